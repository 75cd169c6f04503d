/*
 * Maps transaction search filter structs into the domain TransactionSearchFilterModel and converts
 * transaction type enums between the two enum families. One shared instance is reached through
 * getInstance. The nested holder class creates it only when getInstance is first called, relying
 * on Java's lazy class initialization. toModel feeds the struct's fields into a
 * TransactionSearchFilterModelBuilder. It delegates periods, analysis codes, enum values and the
 * personal account type to other mappers, and uses toTransactionTypesModel for the type filter.
 * The mapper keeps no state between calls.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ExtendedQueryMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.ca.mapper.TimePeriodMapper;
import com.branerix.igf.core.util.Assert;
import com.branerix.igf.fi.model.transactionsearch.TransactionSearchFilterModel;
import com.branerix.igf.fi.model.transactionsearch.TransactionSearchFilterModelBuilder;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionCostCenter;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionState;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTaxType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.servantimpl.transactionsearch.TransactionSearchType;
import com.dravodor.accounting.servantimpl.transactionsearch.TransactionSearchTypeMapper;
import com.dravodor.accounting.transactionsearch.TransactionSearchFilterStruct;
import com.dravodor.accounting.transactionsearch.TransactionSearchStructCallback;
import com.dravodor.accounting.transactionsearch.TransactionTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransactionSearchMapper {

    /**
     * The holder class is initialized only on first access to INSTANCE, which gives lazy, one-time
     * creation without explicit synchronization.
     */
    private static class SingletonHelper {
        private static final TransactionSearchMapper INSTANCE = new TransactionSearchMapper();
    }

    /**
     * The constructor is private, so the holder's INSTANCE is the only object of this class.
     */
    private TransactionSearchMapper() {
    }

    public static TransactionSearchMapper getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * The builder is seeded with the struct's company oid and the search type TRANSACTIONS. Date
     * periods go through TimePeriodMapper, and cost centre, state and tax type go through
     * SimpleMapper. The financial period column is requested with true whatever the struct
     * contains. Each call returns a new model and only reads the struct.
     */
    public TransactionSearchFilterModel toModel(final TransactionSearchFilterStruct in) {

        // The null check comes before any field of the struct is read.
        Assert.notNull(in);

        return new TransactionSearchFilterModelBuilder(in.oidCompany, TransactionSearchType.TRANSACTIONS)
                .withAnalysisCodes(ExtendedQueryMapper.getInstance().toModel(in.analysisCodes)).withBankAccountCode(in.bankAccountCode)
                .withCostCentreCode(in.costCentreCode).withCostUnitCode(in.costUnitCode)
                .withCreationDatePeriod(TimePeriodMapper.getInstance().toModel(in.creationDatePeriod)).withDescription(in.description)
                .withDocumentDatePeriod(TimePeriodMapper.getInstance().toModel(in.documentDatePeriod))
                .withValueDatePeriod(TimePeriodMapper.getInstance().toModel(in.valueDatePeriod))
                .withTaxDatePeriod(TimePeriodMapper.getInstance().toModel(in.taxDatePeriod)).withDocumentTypeCode(in.documentTypeCode)
                .withFinancialYearCode(in.financialYearCode).withFromAmount(in.fromAmount).withJournalNumber(in.journalNumber)
                .withLastChangedUser(in.lastChangedUser).withNlAccountCode(in.nlAccountCode).withNote(in.note)
                .withReferenceNumber(in.referenceNumber).withOidPeriod(in.oidPeriod)
                .withOnlyTransactionsWith(SimpleMapper.getInstance().toJavaEnum(TransactionCostCenter.class, in.onlyTransactionsWith))
                .withPersonalAccountCode(in.personalAccountCode)
                .withPersonalAccountType(PersonalAccountMapper.getInstance().toPersonalAccountType(in.personalAccountType))
                .withProcessID(in.processID).withSequenceNumber(in.sequenceNumber).withTransactionTypes(toTransactionTypesModel(in.type))
                .withTransactionDatePeriod(TimePeriodMapper.getInstance().toModel(in.transactionDatePeriod))
                .withTransactionState(SimpleMapper.getInstance().toJavaEnum(TransactionState.class, in.status))
                .withTaxCodeCode(in.taxCodeCode).withTaxType(SimpleMapper.getInstance().toJavaEnum(TransactionTaxType.class, in.taxType))
                .withToAmount(in.toAmount).withNote(in.note).withReferenceNumber(in.referenceNumber).withSequenceNumber(in.sequenceNumber)
                .withCreator(in.userCode).withVatNumber(in.vatNumber).withShowAllocationNumber(in.showAllocationNumber)
                .withShowCostInformations(in.showCostInformations).withShowDueDate(in.showDueDate)
                .withShowNominalAccounts(in.showNominalAccounts).withShowPersonalAccountName(in.showPersonalAccountName)
                .withShowTaxInformations(in.showTaxInformations).withShowFinancialPeriod(true).build();
    }

    /**
     * TTE_ALL maps to an empty mutable list. Any other value maps to a one-element list from
     * Arrays.asList, which is fixed-size, so elements cannot be added to or removed from it.
     */
    private List<TransactionType> toTransactionTypesModel(final TransactionTypeEnum in) {

        Assert.notNull(in);

        if (in == TransactionTypeEnum.TTE_ALL) {
            return new ArrayList<>();
        }

        return Arrays.asList(TransactionSearchTypeMapper.getInstance().toTransactionType(in));
    }

    /**
     * Takes the nominal-transaction-base enum, not the transactionsearch TransactionTypeEnum used
     * by the filter, and converts it to the domain TransactionType through SimpleMapper.
     */
    public TransactionType toModel(final com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum transactionType) {

        return SimpleMapper.getInstance().toJavaEnum(TransactionType.class, transactionType);
    }

    /**
     * Returns the given callback itself, with no wrapper around it.
     */
    public TransactionSearchStructCallback toWrappedCallback(final TransactionSearchStructCallback callback) {
        return callback;
    }
}
