/*
 * Persistent preset whose values all live in one PersonalAccountReportPresetData object rather
 * than in fields of its own. Values arrive through setData, or through load, which passes this
 * instance to PersonalAccountReportPresetPersistencyManager. Every getter reads through data(),
 * which calls the inherited requireLoaded() first. The selected personal accounts and further
 * companies are written as separate link rows by the two PAReportPreset persistency managers. Many
 * of the enum getters return types that this package's mappers build from ints.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.dunninggroup.DunningGroup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccount.RemittanceTypeEnum;
import com.dravodor.accounting.personalaccountreport.AnswerPrintSequenceEnum;
import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;
import com.dravodor.accounting.personalaccountreport.DRDSelectionPeriodEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterTypeEnum;
import com.dravodor.accounting.personalaccountreport.InstalmentOpenItemFilterEnum;
import com.dravodor.accounting.personalaccountreport.InsuranceStatusPrintEnum;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.OnlyWhenDebCredBalanceEnum;
import com.dravodor.accounting.personalaccountreport.OpenItemStatusPrintEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportAgingModeEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportSortKeyEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportTimeFilterEnum;
import com.dravodor.accounting.personalaccountreport.PaymentStatusEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportNameModeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccBalanceEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccountingClerkEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.accounting.personalaccountreport.PrintBalanceEnum;
import com.dravodor.accounting.personalaccountreport.PrintCessionNoteEnum;
import com.dravodor.accounting.personalaccountreport.PrintDeliveryStopEnum;
import com.dravodor.accounting.personalaccountreport.PrintOverdueDaysTypeEnum;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.accounting.personalaccountreport.ZeroBalanceEnum;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.framework.basictypes.VarianceEnum;
import com.dravodor.framework.basictypes.YesNoEnum;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.dravodor.framework.domain.correspondencetext.LanguageVariant;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.filter.ExtendedFilter;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.sort.Sort;
import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A stored selection of a personal account report (table persaccreportpre_T).
 */
public class PersonalAccountReportPreset extends PersistentObject {

    /**
     * The fully qualified class name, computed once from the class literal.
     */
    public static final String CLASSNAME = PersonalAccountReportPreset.class.getName();

    /**
     * Starts as a fresh data object, so mData is not null before setData is called. After
     * setData(null), a getter throws NullPointerException once requireLoaded returns.
     */
    private PersonalAccountReportPresetData mData = new PersonalAccountReportPresetData();

    /** A new preset; its values come with setData. */
    public PersonalAccountReportPreset() {
        super();
    }

    /**
     * These constructors are package-private, so only this package can create a read-only preset
     * or one bound to an existing objectid. Both pass their argument on to PersistentObject.
     */
    PersonalAccountReportPreset(boolean readOnly) {
        super(readOnly);
    }

    PersonalAccountReportPreset(String objectid) {
        super(objectid);
    }

    /**
     * Overrides PersistentObject.load and does no work itself, delegating the reading to the
     * persistency manager with this instance.
     */
    @Override
    protected void load() {
        PersonalAccountReportPresetPersistencyManager.load(this);
    }

    /**
     * Stores the reference without copying it and without calling requireLoaded. Later changes a
     * caller makes to the same data object show through every getter.
     */
    public void setData(PersonalAccountReportPresetData data) {
        mData = data;
    }

    /**
     * This is the single gate for reads: requireLoaded runs on every getter call, so reading ten
     * values runs the check ten times.
     */
    private PersonalAccountReportPresetData data() {
        requireLoaded();
        return mData;
    }

    /**
     * Each getter returns one field of the data object unchanged and does no conversion. Field
     * names match the getter names except getAccountingCompany, which reads company.
     */
    public ShowSubReportStatisticEnum getShowSubReportStatistic() { return data().showSubReportStatistic; }
    public AccountingCompany getAccountingCompany() { return data().company; }
    public PersonalAccountReportTypeEnum getReportType() { return data().reportType; }
    public String getName() { return data().name; }
    public PersonalAccountTypeEnum getAccountType() { return data().accountType; }
    public Date getAmountsAsOf() { return data().amountsAsOf; }
    public FinancialYear getFinancialYear() { return data().financialYear; }
    public boolean getWithZeroBalancedAccounts() { return data().withZeroBalancedAccounts; }
    public PAAgingReportTimeFilterEnum getTimeFilter() { return data().timeFilter; }
    /**
     * daysOlderThan, days1 to days8 and daysMore come back as plain ints, with no range or
     * ascending-order check here.
     */
    public int getDaysOlderThan() { return data().daysOlderThan; }
    public int getDays1() { return data().days1; }
    public int getDays2() { return data().days2; }
    public int getDays3() { return data().days3; }
    public int getDays4() { return data().days4; }
    public int getDays5() { return data().days5; }
    public int getDays6() { return data().days6; }
    public int getDays7() { return data().days7; }
    public int getDays8() { return data().days8; }
    public int getDaysMore() { return data().daysMore; }
    public boolean getOriginalColumn() { return data().originalColumn; }
    public boolean getCurrentColumn() { return data().currentColumn; }
    public boolean getIsSortByTransactionDate() { return data().isSortByTransactionDate; }
    public String getCreatedBy() { return data().createdBy; }
    public boolean getPrintAccountNotes() { return data().printAccountNotes; }
    public boolean getVariances() { return data().variances; }
    public String getNote() { return data().note; }
    /**
     * The currency is typed by the ICurrency interface rather than by a concrete class.
     */
    public ICurrency getCurrency() { return data().currency; }
    public LanguageVariant getBalanceStatementText() { return data().balanceStatementText; }
    public boolean getIsSortByControlAccounts() { return data().isSortByControlAccounts; }
    public boolean getOnlyCreditBalanceAccounts() { return data().onlyCreditBalanceAccounts; }
    public boolean getPrintNetBalances() { return data().printNetBalances; }
    public Language getReportLanguage() { return data().reportLanguage; }
    /**
     * The sort key and name mode are the enum types that PAAgingReportSortKeyMapper and
     * PersonalAccountReportNameModeMapper build from an int by position. These two mappers offer
     * no conversion back to an int.
     */
    public PAAgingReportSortKeyEnum getSortKey() { return data().sortKey; }
    public PersonalAccountReportNameModeEnum getNameMode() { return data().nameMode; }
    public boolean getPrintSequenceAndOrderNumber() { return data().printSequenceAndOrderNumber; }
    public AgingPresentationEnum getPrintAging() { return data().printAging; }
    public boolean getIsAgingPerAccount() { return data().isAgingPerAccount; }
    public boolean getPrintOIHistory() { return data().printOIHistory; }
    public boolean getPrintMoreOIInfos() { return data().printMoreOIInfos; }
    public boolean getPrintPaymentPerform() { return data().printPaymentPerform; }
    public boolean getPrintProcessID() { return data().printProcessID; }
    public PAAgingReportAgingModeEnum getAgingMode() { return data().agingMode; }
    public boolean getPrintPayAmountInBaseCurrency() { return data().printPayAmountInBaseCurrency; }
    /**
     * Returns the data object's own boolean array, so writing into it changes the preset's stored
     * selection. Its length is whatever the data object holds.
     */
    public boolean[] getCheckedAnalysisCodes() { return data().checkedAnalysisCodes; }
    public boolean getIncludeDirectDebitAnticipated() { return data().includeDirectDebitAnticipated; }
    public String getOidCessionBank() { return data().oidCessionBank; }
    public boolean getPrintFollowPagesLikeFirstPage() { return data().printFollowPagesLikeFirstPage; }
    public CorrespondenceText getAnswerStatementText() { return data().answerStatementText; }
    public CustSupAddress getDeviatingAnswerAddress() { return data().deviatingAnswerAddress; }
    /**
     * AnswerPrintSequenceMapper converts this type to and from an int.
     */
    public AnswerPrintSequenceEnum getPrintAnswerSequence() { return data().printAnswerSequence; }
    public boolean getOnlyEachAccount() { return data().onlyEachAccount; }
    public Date getAnswerUntil() { return data().answerUntil; }
    public boolean getPrintProtocol() { return data().printProtocol; }
    public boolean isOnlyAmount() { return data().onlyAmount; }
    /**
     * Two sort orders and two group-total settings, one of each for personal accounts and for open
     * items, returned by reference.
     */
    public Sort getSortPersonalAccount() { return data().sortPersonalAccount; }
    public Sort getSortOpenItem() { return data().sortOpenItem; }
    public Sort getGroupTotalPersonalAccount() { return data().groupTotalPersonalAccount; }
    public Sort getGroupTotalOpenItem() { return data().groupTotalOpenItem; }
    /**
     * DownPaymentFilterMapper and DownPaymentFilterTypeMapper convert these two enums, each by
     * position in values().
     */
    public DownPaymentFilterEnum getDownPaymentFilter() { return data().downPaymentFilter; }
    public DownPaymentFilterTypeEnum getDownPaymentFilterType() { return data().downPaymentFilterType; }
    public boolean getAdjustDiscountSeparate() { return data().adjustDiscountSeparate; }
    public boolean getPrintNotes() { return data().printNotes; }
    public boolean getIsAssociation() { return data().isAssociation; }
    /**
     * Each range is held as two separate fields that are returned as stored. Nothing here checks
     * that a From value comes before its To value, and the same holds for all the From/To and
     * From/Until pairs below.
     */
    public String getAccountFrom() { return data().accountFrom; }
    public String getAccountTo() { return data().accountTo; }
    public String getPostCodeFrom() { return data().postCodeFrom; }
    public String getPostCodeTo() { return data().postCodeTo; }
    public ExtendedFilter getExtendedFilter() { return data().extendedFilter; }
    public String getRegionFrom() { return data().regionFrom; }
    public String getRegionTo() { return data().regionTo; }
    public NominalLedgerAccount getNominalAccountFrom() { return data().nominalAccountFrom; }
    public NominalLedgerAccount getNominalAccountTo() { return data().nominalAccountTo; }
    public DunningGroup getDunningGroupFrom() { return data().dunningGroupFrom; }
    public DunningGroup getDunningGroupTo() { return data().dunningGroupTo; }
    public ITermOfPayment getTermOfPaymentFrom() { return data().termOfPaymentFrom; }
    public ITermOfPayment getTermOfPaymentTo() { return data().termOfPaymentTo; }
    public BigDecimal getBalanceFrom() { return data().balanceFrom; }
    public BigDecimal getBalanceTo() { return data().balanceTo; }
    public int getTopX() { return data().topX; }
    public YesNoEnum getPaymentStop() { return data().paymentStop; }
    public YesNoEnum getWithCession() { return data().withCession; }
    public String getOwnNumberAtPartner() { return data().ownNumberAtPartner; }
    public PaymentTypeEnum getPaymentType() { return data().paymentType; }
    public String getReferenceNumberFrom() { return data().referenceNumberFrom; }
    public String getReferenceNumberTo() { return data().referenceNumberTo; }
    public Date getDocumentDateFrom() { return data().documentDateFrom; }
    public Date getDocumentDateTo() { return data().documentDateTo; }
    public Date getDueDateFrom() { return data().dueDateFrom; }
    public Date getDueDateTo() { return data().dueDateTo; }
    public Date getTaxDateFrom() { return data().taxDateFrom; }
    public Date getTaxDateTo() { return data().taxDateTo; }
    public String getSequenceNumberFrom() { return data().sequenceNumberFrom; }
    public String getSequenceNumberTo() { return data().sequenceNumberTo; }
    public String getOrderNumberFrom() { return data().orderNumberFrom; }
    public String getOrderNumberTo() { return data().orderNumberTo; }
    /**
     * The dunning grades are the only short values in the preset.
     */
    public short getDunningGradeFrom() { return data().dunningGradeFrom; }
    public short getDunningGradeTo() { return data().dunningGradeTo; }
    public BigDecimal getAmountFrom() { return data().amountFrom; }
    public BigDecimal getAmountTo() { return data().amountTo; }
    public TaxCode getTaxCodeFrom() { return data().taxCodeFrom; }
    public TaxCode getTaxCodeTo() { return data().taxCodeTo; }
    public DocumentCategoryType getDocumentCategory() { return data().documentCategory; }
    /**
     * OpenItemStatusPrintMapper converts status by position, but BalancedOpenItemsMapper converts
     * withBalancedOI by value(). An unmatched int therefore fails with
     * ArrayIndexOutOfBoundsException for the first and IllegalArgumentException for the second.
     */
    public OpenItemStatusPrintEnum getStatus() { return data().status; }
    public BalancedOpenItemsEnum getWithBalancedOI() { return data().withBalancedOI; }
    public boolean getPrintLimits() { return data().printLimits; }
    public PrintBalanceEnum getPrintBalanceAndOIs() { return data().printBalanceAndOIs; }
    public PrintAccBalanceEnum getPrintAccBalance() { return data().printAccBalance; }
    public PrintDeliveryStopEnum getPrintDeliveryStop() { return data().printDeliveryStop; }
    public PrintCessionNoteEnum getPrintCessionNote() { return data().printCessionNote; }
    public boolean getIgnoreAssociationAccounts() { return data().ignoreAssociationAccounts; }
    public boolean getWithNoteReceivables() { return data().withNoteReceivables; }
    public boolean getWithSoldReceivables() { return data().withSoldReceivables; }
    public boolean getPrintInsurCustomerNo() { return data().printInsurCustomerNo; }
    public boolean getItemizedListedOI() { return data().itemizedListedOI; }
    public YesNoEnum getDeliveryStop() { return data().deliveryStop; }
    public RefusalReason getDeliveryRefusalReason() { return data().deliveryRefusalReason; }
    /**
     * InsuranceStatusPrintMapper converts this enum by its position in values().
     */
    public InsuranceStatusPrintEnum getInsuranceStatus() { return data().insuranceStatus; }
    public PrintAssociationEnum getPrintAssociation() { return data().printAssociation; }
    public BigDecimal getFromOverdrawingAmount() { return data().fromOverdrawingAmount; }
    public SumForeignCurrencyEnum getSumForeignCurrencies() { return data().sumForeignCurrencies; }
    public boolean getPrintAmountsInForeignCurr() { return data().printAmountsInForeignCurr; }
    /**
     * OpenItemHistoryTypeMapper converts this enum by its position in values().
     */
    public OIHistoryTypeEnum getOIHistoryType() { return data().oiHistoryType; }
    public Date getPayDateFrom() { return data().payDateFrom; }
    public Date getPayDateUntil() { return data().payDateUntil; }
    public Date getTransactionDateFrom() { return data().transactionDateFrom; }
    public Date getTransactionDateTo() { return data().transactionDateTo; }
    public Date getFactoringDateFrom() { return data().factoringDateFrom; }
    public Date getFactoringDateTo() { return data().factoringDateTo; }
    public BankAccount getBankAccount() { return data().bankAccount; }
    public FinancialPeriod getFinancialPeriod() { return data().financialPeriod; }
    public Date getPeriodFrom() { return data().periodFrom; }
    public Date getPeriodUntil() { return data().periodUntil; }
    public ZeroBalanceEnum getZeroBalanceAccounts() { return data().zeroBalanceAccounts; }
    /**
     * OnlyWhenDebCredBalanceMapper converts this enum by position. The getters ending in Comp that
     * follow return a second year, period, date range and conversion rate alongside the primary
     * ones.
     */
    public OnlyWhenDebCredBalanceEnum getOnlyWhenDebCredBalance() { return data().onlyWhenDebCredBalance; }
    public FinancialYear getFinancialYearComp() { return data().financialYearComp; }
    public FinancialPeriod getFinancialPeriodComp() { return data().financialPeriodComp; }
    public Date getPeriodFromComp() { return data().periodFromComp; }
    public Date getPeriodUntilComp() { return data().periodUntilComp; }
    public VarianceEnum getBalanceReportVariance() { return data().balanceReportVariance; }
    public BigDecimal getConversionRateComp() { return data().conversionRateComp; }
    public BigDecimal getConversionRate() { return data().conversionRate; }
    public PaperFormatEnum getPaperFormatEnum() { return data().paperFormatEnum; }
    public boolean isWithoutCarryOver() { return data().withoutCarryOver; }
    public NominalLedgerAccount getOffsetNLAccountFrom() { return data().offsetNLAccountFrom; }
    public NominalLedgerAccount getOffsetNLAccountTo() { return data().offsetNLAccountTo; }
    public CostCentreBase getCostCenterFrom() { return data().costCenterFrom; }
    public CostCentreBase getCostCenterTo() { return data().costCenterTo; }
    public CostUnit getCostUnitFrom() { return data().costUnitFrom; }
    public CostUnit getCostUnitTo() { return data().costUnitTo; }
    public boolean getSuppressZeroValues() { return data().suppressZeroValues; }
    /**
     * PaymentStatusMapper converts this enum by its position in values().
     */
    public PaymentStatusEnum getPaymentStatusOI() { return data().paymentStatusOI; }
    public boolean getPrintAll() { return data().printAll; }
    /**
     * The three send channels are independent booleans, so any combination, including none, can be
     * returned.
     */
    public boolean getSendByEmail() { return data().sendByEmail; }
    public boolean getSendByFax() { return data().sendByFax; }
    public boolean getSendByLetter() { return data().sendByLetter; }
    public boolean getPrintLetterInAddToEmail() { return data().printLetterInAddToEmail; }
    public boolean getPrintLetterInAddToFax() { return data().printLetterInAddToFax; }
    public RemittanceTypeEnum getDefaultSendType() { return data().defaultSendType; }
    public Advisor getAdvisor() { return data().advisor; }
    public String getPhoneAdvisor() { return data().phoneAdvisor; }
    public String getEmailAdvisor() { return data().emailAdvisor; }
    public boolean getCredInsNetCalc() { return data().credInsNetCalc; }
    /**
     * PeriodDistributionEnum persists as its ordinal, so the value read here follows declaration
     * order.
     */
    public PeriodDistributionEnum getPeriodDistribution() { return data().periodDistribution; }
    public boolean getPrintEuVATNo() { return data().printEuVATNo; }
    public boolean getPrintDurationCreditInsLimit() { return data().printDurationCreditInsLimit; }
    public PrintAccountingClerkEnum getPrintAccountingClerk() { return data().printAccountingClerk; }
    public PrintOverdueDaysTypeEnum getPrintOverdueDaysType() { return data().printOverdueDaysType; }
    /**
     * InstalmentOpenItemFilterMapper and DRDSelectionPeriodMapper convert these two enums, each by
     * position in values().
     */
    public InstalmentOpenItemFilterEnum getInstalmentOpenItemFilter() { return data().instalmentOpenItemFilter; }
    public DRDSelectionPeriodEnum getDRDSelectionPeriod() { return data().drdSelectionPeriod; }
    /**
     * Both arrays are returned by reference. If either is null, the matching persistency manager's
     * insert writes no rows, and an entry listed twice produces two link rows.
     */
    public PersonalAccount[] getPersonalAccounts() { return data().personalAccounts; }
    public AccountingCompany[] getFurtherCompanies() { return data().furtherCompanies; }
}
