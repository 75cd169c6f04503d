/*
 * A mutable contact record. Both send-type fields use RemittanceSendTypeEnum and reminderDefault
 * uses BooleanTypeEnum, and each of these enums has a DEFAULT constant at ordinal 0.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class Contact195Struct {
    public RemittanceSendTypeEnum balanceStatementSendType;
    public String email;
    public String fax;
    public String languageID;
    public String mobileNumber;
    public String name;
    public String note;
    public String phone;
    public String profession;
    public BooleanTypeEnum reminderDefault;
    public RemittanceSendTypeEnum remittanceSendType;
    public String title;
    public String town;
}
