/*
 * Immutable value for one recipient of a customer's correspondence: who receives it, the address
 * and channel used, the event it applies to, the letter text, a note and a validity window. The
 * constructor stores every argument as given, and the getters return each one unchanged. The Date
 * objects are shared with the caller, so changing them from outside alters the recipient.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.lettertext.LetterText;
import java.util.Date;

/**
 * A recipient of a customer's reminders and statements (table persaccrecipient_T).
 */
public class PersonalAccountRecipient {

    private final String mName;
    private final String mDispatchAddress;
    private final TypeOfDispatch mTypeOfDispatch;
    private final RecipientEvent mRecipientEvent;
    private final LetterText mLetterText;
    private final String mNote;
    /**
     * Neither bound is checked for null, and nothing here requires mValidFrom to come before
     * mValidUntil.
     */
    private final Date mValidFrom;
    private final Date mValidUntil;

    public PersonalAccountRecipient(String name, String dispatchAddress, TypeOfDispatch typeOfDispatch,
            RecipientEvent recipientEvent, LetterText letterText, String note, Date validFrom, Date validUntil) {
        mName = name;
        mDispatchAddress = dispatchAddress;
        mTypeOfDispatch = typeOfDispatch;
        mRecipientEvent = recipientEvent;
        mLetterText = letterText;
        mNote = note;
        mValidFrom = validFrom;
        mValidUntil = validUntil;
    }

    public String getName() {
        return mName;
    }

    public String getDispatchAddress() {
        return mDispatchAddress;
    }

    public TypeOfDispatch getTypeOfDispatch() {
        return mTypeOfDispatch;
    }

    public RecipientEvent getRecipientEvent() {
        return mRecipientEvent;
    }

    public LetterText getLetterText() {
        return mLetterText;
    }

    public String getNote() {
        return mNote;
    }

    public Date getValidFrom() {
        return mValidFrom;
    }

    public Date getValidUntil() {
        return mValidUntil;
    }
}
