/*
 * Container subclass with String fields oidcompany, code, note, oidcurrency, iban, swift,
 * shortname and oidnominalaccount, each null until set.
 */
package com.dravodor.accounting.persistency.bankaccount;

import com.dravodor.base.persistency.dao.Container;

public class BankaccountContainer extends Container {
    public String oidcompany;
    public String code;
    public String note;
    public String oidcurrency;
    public String iban;
    public String swift;
    public String shortname;
    public String oidnominalaccount;
}
