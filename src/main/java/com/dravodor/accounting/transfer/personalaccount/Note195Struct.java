/*
 * A note record whose dates are strings, with two PriorityTypeEnum fields, prio and nextPrio.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class Note195Struct {
    public String date;
    public String dateNextContact;
    public String name;
    public PriorityTypeEnum nextPrio;
    public PriorityTypeEnum prio;
    public String subject;
    public String text;
}
