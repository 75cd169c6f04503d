/*
 * Holds the criteria and display flags of a transaction search as package-private fields that
 * TransactionSearchFilterModelBuilder, in the same package, writes directly, while the public
 * getters only return them. Nothing here checks, copies or defaults a value, so an unset reference
 * field stays null and an unset flag stays false. Lists are kept as the references the builder
 * received, so the caller's later changes to them show up here. Company and search type come from
 * the builder's constructor, and every other field is optional.
 */
package com.branerix.igf.fi.model.transactionsearch;

import com.branerix.igf.ca.model.TimePeriod;
import com.branerix.igf.fi.model.PersonalAccountType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionCostCenter;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionState;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTaxType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.servantimpl.transactionsearch.TransactionSearchType;
import java.util.List;

/**
 * The filter of a transaction search, as its builder was given it.
 */
public final class TransactionSearchFilterModel {

    /**
     * Set only by the builder's constructor, together with searchType; the builder has no other
     * method that changes either.
     */
    String oidCompany;
    TransactionSearchType searchType;
    /**
     * The list the builder was given, stored without a copy, so changes the caller makes to it
     * later show up here.
     */
    List<String> analysisCodes;
    String bankAccountCode;
    String costCentreCode;
    String costUnitCode;
    /**
     * Each of the five periods may be null, or have a null from or to for an open end, which is
     * what TimePeriodMapper produces for empty text.
     */
    TimePeriod creationDatePeriod;
    String description;
    TimePeriod documentDatePeriod;
    TimePeriod valueDatePeriod;
    TimePeriod taxDatePeriod;
    String documentTypeCode;
    String financialYearCode;
    /**
     * Lower amount bound kept as text; nothing here parses it or compares it with toAmount.
     */
    String fromAmount;
    String journalNumber;
    String lastChangedUser;
    String nlAccountCode;
    String note;
    String referenceNumber;
    String oidPeriod;
    TransactionCostCenter onlyTransactionsWith;
    String personalAccountCode;
    PersonalAccountType personalAccountType;
    String processID;
    String sequenceNumber;
    /**
     * Stored by reference like analysisCodes, and null unless the builder set it.
     */
    List<TransactionType> transactionTypes;
    TimePeriod transactionDatePeriod;
    TransactionState transactionState;
    String taxCodeCode;
    TransactionTaxType taxType;
    /**
     * Upper amount bound, kept as unparsed text like fromAmount.
     */
    String toAmount;
    String creator;
    String vatNumber;
    /**
     * Each show flag stays false unless its builder method sets it true.
     */
    boolean showAllocationNumber;
    boolean showCostInformations;
    boolean showDueDate;
    boolean showNominalAccounts;
    boolean showPersonalAccountName;
    boolean showTaxInformations;
    boolean showFinancialPeriod;

    /**
     * The getters return the fields as stored, and build hands out the builder's own instance, so
     * with calls made on that builder after build change what these getters return.
     */
    public String getOidCompany() {
        return oidCompany;
    }

    public TransactionSearchType getSearchType() {
        return searchType;
    }

    public List<String> getAnalysisCodes() {
        return analysisCodes;
    }

    public String getBankAccountCode() {
        return bankAccountCode;
    }

    public String getCostCentreCode() {
        return costCentreCode;
    }

    public String getCostUnitCode() {
        return costUnitCode;
    }

    public TimePeriod getCreationDatePeriod() {
        return creationDatePeriod;
    }

    public String getDescription() {
        return description;
    }

    public TimePeriod getDocumentDatePeriod() {
        return documentDatePeriod;
    }

    public TimePeriod getValueDatePeriod() {
        return valueDatePeriod;
    }

    public TimePeriod getTaxDatePeriod() {
        return taxDatePeriod;
    }

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public String getFinancialYearCode() {
        return financialYearCode;
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public String getJournalNumber() {
        return journalNumber;
    }

    public String getLastChangedUser() {
        return lastChangedUser;
    }

    public String getNlAccountCode() {
        return nlAccountCode;
    }

    public String getNote() {
        return note;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getOidPeriod() {
        return oidPeriod;
    }

    public TransactionCostCenter getOnlyTransactionsWith() {
        return onlyTransactionsWith;
    }

    public String getPersonalAccountCode() {
        return personalAccountCode;
    }

    public PersonalAccountType getPersonalAccountType() {
        return personalAccountType;
    }

    public String getProcessID() {
        return processID;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public List<TransactionType> getTransactionTypes() {
        return transactionTypes;
    }

    public TimePeriod getTransactionDatePeriod() {
        return transactionDatePeriod;
    }

    public TransactionState getTransactionState() {
        return transactionState;
    }

    public String getTaxCodeCode() {
        return taxCodeCode;
    }

    public TransactionTaxType getTaxType() {
        return taxType;
    }

    public String getToAmount() {
        return toAmount;
    }

    public String getCreator() {
        return creator;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public boolean isShowAllocationNumber() {
        return showAllocationNumber;
    }

    public boolean isShowCostInformations() {
        return showCostInformations;
    }

    public boolean isShowDueDate() {
        return showDueDate;
    }

    public boolean isShowNominalAccounts() {
        return showNominalAccounts;
    }

    public boolean isShowPersonalAccountName() {
        return showPersonalAccountName;
    }

    public boolean isShowTaxInformations() {
        return showTaxInformations;
    }

    public boolean isShowFinancialPeriod() {
        return showFinancialPeriod;
    }
}
