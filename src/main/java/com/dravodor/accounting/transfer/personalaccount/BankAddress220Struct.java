/*
 * A mutable bank address record that holds its identifiers and SEPA mandate data as strings.
 * defaultBank and oneOffDirectDebit use the three-state BooleanTypeEnum, so each can also be
 * BTE_DEFAULT.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class BankAddress220Struct {
    public String abaNumber;
    public String branch;
    public String name;
    public String sortingCode;
    public String iban;
    public String swiftBic;
    public String address;
    public String country;
    public String county;
    public String postCode;
    public String town;
    public String accountNumber;
    public BooleanTypeEnum defaultBank;
    public String currencyID;
    public String deviatingOwner;
    public String postChequeAccount;
    public String sepaLastUsage;
    public String sepaMandate;
    public String sepaMandateDate;
    /**
     * Unlike the BooleanTypeEnum fields in this class, DirectDebitTypeEnum has no DEFAULT constant
     * and offers only core and B2B.
     */
    public DirectDebitTypeEnum sepaDirectDebit;
    public BooleanTypeEnum oneOffDirectDebit;
}
