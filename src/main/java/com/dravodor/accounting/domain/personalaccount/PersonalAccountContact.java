/*
 * Immutable value for one contact person of a personal account.
 * PersonalAccountPersistencyManager.getContacts builds one per row of persacccontact_T and passes
 * every column through the constructor. Nothing here reads or writes the database; the getters
 * only hand back what the constructor received.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.serverbase.domain.language.Language;

/**
 * A contact person of a personal account (table persacccontact_T).
 */
public class PersonalAccountContact {

    private final String mContactPerson;
    private final String mTitle;
    private final String mProfession;
    private final String mPhone;
    private final String mMobileNumber;
    private final String mFax;
    private final String mEmail;
    private final String mTown;
    private final String mNote;
    /**
     * Null where the row's language oid is blank, since getContacts reads it through ref.
     */
    private final Language mCorrespondenceLanguage;
    private final boolean mReminderDefault;
    /**
     * Either send type is null where its column is blank; a non-blank value must name a SendType
     * constant for getContacts to succeed.
     */
    private final SendType mBalanceStatementSendType;
    private final SendType mRemittanceSendType;

    /**
     * The arguments follow the column order read in getContacts. Since many of them are Strings,
     * swapping two still compiles, so keep the order when adding a field.
     */
    public PersonalAccountContact(String contactPerson, String title, String profession, String phone,
            String mobileNumber, String fax, String email, String town, String note, Language correspondenceLanguage,
            boolean reminderDefault, SendType balanceStatementSendType, SendType remittanceSendType) {
        mContactPerson = contactPerson;
        mTitle = title;
        mProfession = profession;
        mPhone = phone;
        mMobileNumber = mobileNumber;
        mFax = fax;
        mEmail = email;
        mTown = town;
        mNote = note;
        mCorrespondenceLanguage = correspondenceLanguage;
        mReminderDefault = reminderDefault;
        mBalanceStatementSendType = balanceStatementSendType;
        mRemittanceSendType = remittanceSendType;
    }

    public String getContactPerson() {
        return mContactPerson;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getProfession() {
        return mProfession;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public String getFax() {
        return mFax;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getTown() {
        return mTown;
    }

    public String getNote() {
        return mNote;
    }

    public Language getCorrespondenceLanguage() {
        return mCorrespondenceLanguage;
    }

    public boolean getReminderDefault() {
        return mReminderDefault;
    }

    public SendType getBalanceStatementSendType() {
        return mBalanceStatementSendType;
    }

    public SendType getRemittanceSendType() {
        return mRemittanceSendType;
    }
}
