/*
 * A mutable set of transaction search criteria. Codes and texts are strings, date ranges are
 * TimePeriodStruct, choices are enums, and the show flags ask for extra output columns. Amount
 * bounds travel as strings in fromAmount and toAmount.
 */
package com.dravodor.accounting.transactionsearch;

import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;

public final class TransactionSearchFilterStruct {

    public String oidCompany;
    public String[] analysisCodes;
    public String bankAccountCode;
    public String costCentreCode;
    public String costUnitCode;
    public TimePeriodStruct creationDatePeriod;
    public String description;
    public TimePeriodStruct documentDatePeriod;
    public TimePeriodStruct valueDatePeriod;
    public TimePeriodStruct taxDatePeriod;
    public String documentTypeCode;
    public String financialYearCode;
    /**
     * This lower amount bound is held as text, and nothing in this class parses or checks it
     * against toAmount.
     */
    public String fromAmount;
    public String journalNumber;
    public String lastChangedUser;
    public String nlAccountCode;
    public String note;
    public String referenceNumber;
    public String oidPeriod;
    public TransactionCostCenterEnum onlyTransactionsWith;
    public String personalAccountCode;
    /**
     * This uses the personalaccount package's two-value enum, not the transfer enum that adds
     * PATE_ALL.
     */
    public PersonalAccountTypeEnum personalAccountType;
    public String processID;
    public String sequenceNumber;
    /**
     * TransactionSearchTypeMapper.toTransactionType throws on TTE_ALL, so that value has no single
     * domain type.
     */
    public TransactionTypeEnum type;
    public TimePeriodStruct transactionDatePeriod;
    public TransactionStateEnum status;
    public String taxCodeCode;
    public TransactionTaxTypeEnum taxType;
    public String toAmount;
    public String userCode;
    public String vatNumber;
    /**
     * Each show flag is a primitive, so it is false unless it is set.
     */
    public boolean showAllocationNumber;
    public boolean showCostInformations;
    public boolean showDueDate;
    public boolean showNominalAccounts;
    public boolean showPersonalAccountName;
    public boolean showTaxInformations;

    /**
     * Leaves every reference field null and every boolean false.
     */
    public TransactionSearchFilterStruct() {
    }
}
