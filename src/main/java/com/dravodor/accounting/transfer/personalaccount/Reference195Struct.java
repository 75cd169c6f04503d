/*
 * A reference entry made of strings, with its kind given as a ReferenceTypeEnum.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class Reference195Struct {
    public String date;
    public String details;
    public String informant;
    public String phone;
    public String shortAddress;
    public ReferenceTypeEnum type;
}
