/*
 * Fills a TransactionSearchFilterModel step by step: the constructor takes the company objectid
 * and search type, and each with method writes one field straight into the single model it holds
 * and returns the builder for chaining. The methods can be called in any order and any number of
 * times; a later call overwrites an earlier one for the same field. No method checks its argument,
 * so null is stored as given. build hands out that same model instance rather than a copy, so
 * calls after build still change the model already returned, and repeated build calls return one
 * shared object.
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

public final class TransactionSearchFilterModelBuilder {

    /**
     * Created with the builder and never replaced; every with method and build work on this one
     * instance, so one builder yields one model.
     */
    private final TransactionSearchFilterModel model = new TransactionSearchFilterModel();

    /**
     * Neither argument is checked, so a null oidCompany or searchType ends up in the model as
     * null.
     */
    public TransactionSearchFilterModelBuilder(String oidCompany, TransactionSearchType searchType) {
        model.oidCompany = oidCompany;
        model.searchType = searchType;
    }

    /**
     * Stores the list reference itself, so changing the caller's list afterwards changes the
     * model's criteria too.
     */
    public TransactionSearchFilterModelBuilder withAnalysisCodes(List<String> analysisCodes) {
        model.analysisCodes = analysisCodes;
        return this;
    }

    public TransactionSearchFilterModelBuilder withBankAccountCode(String bankAccountCode) {
        model.bankAccountCode = bankAccountCode;
        return this;
    }

    public TransactionSearchFilterModelBuilder withCostCentreCode(String costCentreCode) {
        model.costCentreCode = costCentreCode;
        return this;
    }

    public TransactionSearchFilterModelBuilder withCostUnitCode(String costUnitCode) {
        model.costUnitCode = costUnitCode;
        return this;
    }

    /**
     * Periods are stored as given; nothing here compares from with to or rejects an open end.
     */
    public TransactionSearchFilterModelBuilder withCreationDatePeriod(TimePeriod creationDatePeriod) {
        model.creationDatePeriod = creationDatePeriod;
        return this;
    }

    public TransactionSearchFilterModelBuilder withDescription(String description) {
        model.description = description;
        return this;
    }

    public TransactionSearchFilterModelBuilder withDocumentDatePeriod(TimePeriod documentDatePeriod) {
        model.documentDatePeriod = documentDatePeriod;
        return this;
    }

    public TransactionSearchFilterModelBuilder withValueDatePeriod(TimePeriod valueDatePeriod) {
        model.valueDatePeriod = valueDatePeriod;
        return this;
    }

    public TransactionSearchFilterModelBuilder withTaxDatePeriod(TimePeriod taxDatePeriod) {
        model.taxDatePeriod = taxDatePeriod;
        return this;
    }

    public TransactionSearchFilterModelBuilder withDocumentTypeCode(String documentTypeCode) {
        model.documentTypeCode = documentTypeCode;
        return this;
    }

    public TransactionSearchFilterModelBuilder withFinancialYearCode(String financialYearCode) {
        model.financialYearCode = financialYearCode;
        return this;
    }

    /**
     * Amount bounds are text and are neither parsed nor compared with toAmount here.
     */
    public TransactionSearchFilterModelBuilder withFromAmount(String fromAmount) {
        model.fromAmount = fromAmount;
        return this;
    }

    public TransactionSearchFilterModelBuilder withJournalNumber(String journalNumber) {
        model.journalNumber = journalNumber;
        return this;
    }

    public TransactionSearchFilterModelBuilder withLastChangedUser(String lastChangedUser) {
        model.lastChangedUser = lastChangedUser;
        return this;
    }

    public TransactionSearchFilterModelBuilder withNlAccountCode(String nlAccountCode) {
        model.nlAccountCode = nlAccountCode;
        return this;
    }

    public TransactionSearchFilterModelBuilder withNote(String note) {
        model.note = note;
        return this;
    }

    public TransactionSearchFilterModelBuilder withReferenceNumber(String referenceNumber) {
        model.referenceNumber = referenceNumber;
        return this;
    }

    public TransactionSearchFilterModelBuilder withOidPeriod(String oidPeriod) {
        model.oidPeriod = oidPeriod;
        return this;
    }

    /**
     * Stores the cost center criterion as given, and a later call with null overwrites an earlier
     * value.
     */
    public TransactionSearchFilterModelBuilder withOnlyTransactionsWith(TransactionCostCenter onlyTransactionsWith) {
        model.onlyTransactionsWith = onlyTransactionsWith;
        return this;
    }

    public TransactionSearchFilterModelBuilder withPersonalAccountCode(String personalAccountCode) {
        model.personalAccountCode = personalAccountCode;
        return this;
    }

    /**
     * Takes the model enum; PersonalAccountMapper converts the interface enum into this type by
     * ordinal.
     */
    public TransactionSearchFilterModelBuilder withPersonalAccountType(PersonalAccountType personalAccountType) {
        model.personalAccountType = personalAccountType;
        return this;
    }

    public TransactionSearchFilterModelBuilder withProcessID(String processID) {
        model.processID = processID;
        return this;
    }

    public TransactionSearchFilterModelBuilder withSequenceNumber(String sequenceNumber) {
        model.sequenceNumber = sequenceNumber;
        return this;
    }

    /**
     * Keeps the caller's list itself, like withAnalysisCodes.
     */
    public TransactionSearchFilterModelBuilder withTransactionTypes(List<TransactionType> transactionTypes) {
        model.transactionTypes = transactionTypes;
        return this;
    }

    public TransactionSearchFilterModelBuilder withTransactionDatePeriod(TimePeriod transactionDatePeriod) {
        model.transactionDatePeriod = transactionDatePeriod;
        return this;
    }

    public TransactionSearchFilterModelBuilder withTransactionState(TransactionState transactionState) {
        model.transactionState = transactionState;
        return this;
    }

    public TransactionSearchFilterModelBuilder withTaxCodeCode(String taxCodeCode) {
        model.taxCodeCode = taxCodeCode;
        return this;
    }

    public TransactionSearchFilterModelBuilder withTaxType(TransactionTaxType taxType) {
        model.taxType = taxType;
        return this;
    }

    public TransactionSearchFilterModelBuilder withToAmount(String toAmount) {
        model.toAmount = toAmount;
        return this;
    }

    public TransactionSearchFilterModelBuilder withCreator(String creator) {
        model.creator = creator;
        return this;
    }

    public TransactionSearchFilterModelBuilder withVatNumber(String vatNumber) {
        model.vatNumber = vatNumber;
        return this;
    }

    /**
     * Each show method sets one display flag: passing false after true resets it, and a flag whose
     * method is never called stays false.
     */
    public TransactionSearchFilterModelBuilder withShowAllocationNumber(boolean showAllocationNumber) {
        model.showAllocationNumber = showAllocationNumber;
        return this;
    }

    public TransactionSearchFilterModelBuilder withShowCostInformations(boolean showCostInformations) {
        model.showCostInformations = showCostInformations;
        return this;
    }

    public TransactionSearchFilterModelBuilder withShowDueDate(boolean showDueDate) {
        model.showDueDate = showDueDate;
        return this;
    }

    public TransactionSearchFilterModelBuilder withShowNominalAccounts(boolean showNominalAccounts) {
        model.showNominalAccounts = showNominalAccounts;
        return this;
    }

    public TransactionSearchFilterModelBuilder withShowPersonalAccountName(boolean showPersonalAccountName) {
        model.showPersonalAccountName = showPersonalAccountName;
        return this;
    }

    public TransactionSearchFilterModelBuilder withShowTaxInformations(boolean showTaxInformations) {
        model.showTaxInformations = showTaxInformations;
        return this;
    }

    public TransactionSearchFilterModelBuilder withShowFinancialPeriod(boolean showFinancialPeriod) {
        model.showFinancialPeriod = showFinancialPeriod;
        return this;
    }

    /**
     * Returns the held model itself, not a copy: with calls made after build still change it, so a
     * separate filter needs a new builder.
     */
    public TransactionSearchFilterModel build() {
        return model;
    }
}
