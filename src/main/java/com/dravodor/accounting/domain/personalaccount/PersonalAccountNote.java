/*
 * Immutable value for one note on a personal account. PersonalAccountPersistencyManager.getNotes
 * builds these from persaccnote_T rows, ordered by note date, and nothing here touches the
 * database.
 */
package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;

/**
 * A note on a personal account (table persaccnote_T).
 */
public class PersonalAccountNote {

    private final Date mDate;
    private final Date mDateOfNextContact;
    private final String mName;
    /**
     * Both priority types are null where their column is blank; a non-blank value must name a
     * PriorityType constant.
     */
    private final PriorityType mPriorityType;
    private final PriorityType mNextPriorityType;
    private final String mSubject;
    private final String mNote;

    /**
     * Arguments come in the order getNotes reads the columns. The two dates share a type, as do
     * the two priority types, so swapped arguments still compile.
     */
    public PersonalAccountNote(Date date, Date dateOfNextContact, String name, PriorityType priorityType,
            PriorityType nextPriorityType, String subject, String note) {
        mDate = date;
        mDateOfNextContact = dateOfNextContact;
        mName = name;
        mPriorityType = priorityType;
        mNextPriorityType = nextPriorityType;
        mSubject = subject;
        mNote = note;
    }

    public Date getDate() {
        return mDate;
    }

    public Date getDateOfNextContact() {
        return mDateOfNextContact;
    }

    public String getName() {
        return mName;
    }

    public PriorityType getPriorityType() {
        return mPriorityType;
    }

    public PriorityType getNextPriorityType() {
        return mNextPriorityType;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getNote() {
        return mNote;
    }
}
