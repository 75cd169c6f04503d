/*
 * Holds every setting of a personal account report preset in package-private fields. Each field is
 * filled by its own public setter and read directly by classes in this package, since the class
 * has no getters. Callers may set any subset of fields in any order. A setter only assigns its
 * argument, so no value is checked, converted or copied, and an unset field keeps Java's default
 * of null, false or 0. Many fields come in From/To or From/Until pairs, and the two halves of each
 * pair are set separately.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.dunninggroup.DunningGroup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.representative.Representative;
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
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.filter.ExtendedFilter;
import com.dravodor.serverbase.domain.filter.ExtendedFilterElement;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.sort.Sort;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The values of a personal account report preset, as its persistency manager reads them.
 */
public class PersonalAccountReportPresetData {

    /**
     * No field has an initializer, so a new instance starts with null for every object and array,
     * false for every boolean and 0 for every int and short. A reader cannot tell a field left
     * unset from one set to that default; for example, daysOlderThan holds 0 either way.
     */
    AccountingCompany company;
    PersonalAccountReportTypeEnum reportType;
    /**
     * Stored exactly as passed, so null, an empty string and trailing blanks all survive
     * unchanged; nothing in this class trims it or checks its length.
     */
    String name;
    LanguageVariant balanceStatementText;
    /**
     * originalColumn and currentColumn are independent flags: setting one has no effect on the
     * other, so both, either or neither can be true.
     */
    boolean originalColumn;
    boolean currentColumn;
    boolean isSortByTransactionDate;
    boolean printAccountNotes;
    boolean variances;
    String createdBy;
    String note;
    boolean isSortByControlAccounts;
    boolean printNetBalances;
    boolean printSequenceAndOrderNumber;
    AgingPresentationEnum printAging;
    boolean isAgingPerAccount;
    boolean isAssociation;
    boolean adjustDiscountSeparate;
    boolean printNotes;
    boolean printProtocol;
    boolean printOIHistory;
    boolean printMoreOIInfos;
    boolean printPaymentPerform;
    boolean printPayAmountInBaseCurrency;
    boolean onlyAmount;
    boolean onlyEachAccount;
    /**
     * java.util.Date is mutable and the setter keeps the caller's reference, so a later change to
     * that Date object by the caller shows up in this field. The same holds for every Date field
     * below, such as documentDateFrom or periodUntil.
     */
    Date answerUntil;
    CorrespondenceText answerStatementText;
    AnswerPrintSequenceEnum printAnswerSequence;
    CustSupAddress deviatingAnswerAddress;
    /**
     * A single currency, held apart from the currencies array further down; each has its own
     * setter and neither fills the other.
     */
    ICurrency currency;
    PersonalAccountTypeEnum accountType;
    Date amountsAsOf;
    FinancialYear financialYear;
    /**
     * Holds the array object the caller passed, not a copy. Null and a zero-length array are both
     * accepted and stay distinct, and elements may themselves be null.
     */
    PersonalAccount[] personalAccounts;
    boolean withZeroBalancedAccounts;
    /**
     * daysOlderThan and the nine fields days1 to days8 plus daysMore are plain ints with no
     * ordering or range enforced. Negative values, or a later field smaller than an earlier one
     * such as days1 = 60 and days2 = 30, are stored as given.
     */
    int daysOlderThan;
    int days1;
    int days2;
    int days3;
    int days4;
    int days5;
    int days6;
    int days7;
    int days8;
    int daysMore;
    /**
     * Kept separately from withZeroBalancedAccounts above and from the zeroBalanceAccounts and
     * onlyWhenDebCredBalance enums further down. Each has its own setter, and nothing here keeps
     * them consistent with one another.
     */
    boolean onlyCreditBalanceAccounts;
    Language reportLanguage;
    PAAgingReportTimeFilterEnum timeFilter;
    PAAgingReportSortKeyEnum sortKey;
    PersonalAccountReportNameModeEnum nameMode;
    PAAgingReportAgingModeEnum agingMode;
    DownPaymentFilterEnum downPaymentFilter;
    DownPaymentFilterTypeEnum downPaymentFilterType;
    /**
     * Like the other array fields, this may be null or empty, or contain null elements; the class
     * stores whatever reference its setter receives.
     */
    PersonalAccountAssociation[] personalAccountAssociations;
    ExtendedFilter extendedFilter;
    Representative[] representatives;
    Advisor[] advisors;
    Country[] countries;
    /**
     * First of several From/To pairs held as strings. Each half is set by its own setter and
     * either may stay null. Nothing here compares the two, so a From greater than its To is stored
     * as given.
     */
    String accountFrom;
    String accountTo;
    String postCodeFrom;
    String postCodeTo;
    String regionFrom;
    String regionTo;
    /**
     * These bounds are held as domain objects rather than strings. As with the string pairs,
     * either end may be null and no ordering between the two is checked.
     */
    NominalLedgerAccount nominalAccountFrom;
    NominalLedgerAccount nominalAccountTo;
    DunningGroup dunningGroupFrom;
    DunningGroup dunningGroupTo;
    ITermOfPayment termOfPaymentFrom;
    ITermOfPayment termOfPaymentTo;
    String ownNumberAtPartner;
    PaymentTypeEnum paymentType;
    /**
     * Sort settings are kept per level: sortPersonalAccount and groupTotalPersonalAccount here,
     * and sortOpenItem and groupTotalOpenItem further down, as four independent Sort references.
     */
    Sort sortPersonalAccount;
    Sort groupTotalPersonalAccount;
    /**
     * One of three separate ExtendedFilterElement arrays, alongside analysisCodesOI and
     * analysisCodesPATR; each has its own setter and they share no storage.
     */
    ExtendedFilterElement[] analysisCodesPA;
    ICurrency[] currencies;
    String referenceNumberFrom;
    String referenceNumberTo;
    Date documentDateFrom;
    Date documentDateTo;
    Date dueDateFrom;
    Date dueDateTo;
    String sequenceNumberFrom;
    String sequenceNumberTo;
    String orderNumberFrom;
    String orderNumberTo;
    /**
     * Held as short, so values are limited to -32768 through 32767. An int cast to short wraps
     * when out of range; for example, (short) 40000 gives -25536.
     */
    short dunningGradeFrom;
    short dunningGradeTo;
    /**
     * BigDecimal bounds are stored as given, with their scale unchanged. As a result, 10 and 10.00
     * stay distinct objects: BigDecimal.equals treats them as unequal, although compareTo returns
     * 0.
     */
    BigDecimal amountFrom;
    BigDecimal amountTo;
    TaxCode taxCodeFrom;
    TaxCode taxCodeTo;
    DocumentType[] documentTypes;
    DocumentCategoryType documentCategory;
    OpenItemStatusPrintEnum status;
    BalancedOpenItemsEnum withBalancedOI;
    Sort sortOpenItem;
    Sort groupTotalOpenItem;
    ExtendedFilterElement[] analysisCodesOI;
    Date payDateFrom;
    Date payDateUntil;
    /**
     * Stored by reference with whatever length the caller chose; nothing here checks it against
     * oidsAnalysisCode or any other array.
     */
    boolean[] checkedAnalysisCodes;
    String[] oidsAnalysisCode;
    YesNoEnum withCession;
    String oidCessionBank;
    boolean printLimits;
    Date taxDateFrom;
    Date taxDateTo;
    Date factoringDateFrom;
    Date factoringDateTo;
    boolean printFollowPagesLikeFirstPage;
    boolean withNoteReceivables;
    boolean withSoldReceivables;
    boolean printInsurCustomerNo;
    boolean itemizedListedOI;
    /**
     * YesNoEnum fields such as paymentStop, deliveryStop and withCession stay null until set, so a
     * reader must handle null as well as the enum's own constants.
     */
    YesNoEnum paymentStop;
    YesNoEnum deliveryStop;
    RefusalReason deliveryRefusalReason;
    boolean ignoreAssociationAccounts;
    PrintBalanceEnum printBalanceAndOIs;
    PrintAssociationEnum printAssociation;
    /**
     * A two-level String array; inner arrays may differ in length or be null, since the setter
     * stores the outer reference without inspecting it.
     */
    String[][] insurances;
    BigDecimal fromOverdrawingAmount;
    InsuranceStatusPrintEnum insuranceStatus;
    boolean printAmountsInForeignCurr;
    SumForeignCurrencyEnum sumForeignCurrencies;
    /**
     * financialPeriod, periodFrom and periodUntil are stored independently; this class does not
     * derive the dates from the period object or the reverse.
     */
    FinancialPeriod financialPeriod;
    Date periodFrom;
    Date periodUntil;
    ZeroBalanceEnum zeroBalanceAccounts;
    OnlyWhenDebCredBalanceEnum onlyWhenDebCredBalance;
    /**
     * With financialPeriodComp, periodFromComp, periodUntilComp and conversionRateComp, this
     * mirrors financialYear, financialPeriod, periodFrom, periodUntil and conversionRate. Every
     * field in either set has its own setter, and setting one never fills its counterpart.
     */
    FinancialYear financialYearComp;
    FinancialPeriod financialPeriodComp;
    Date periodFromComp;
    Date periodUntilComp;
    VarianceEnum balanceReportVariance;
    BigDecimal conversionRateComp;
    BigDecimal conversionRate;
    PaperFormatEnum paperFormatEnum;
    boolean withoutCarryOver;
    OIHistoryTypeEnum oiHistoryType;
    BankAccount bankAccount;
    ExtendedFilterElement[] analysisCodesPATR;
    NominalLedgerAccount offsetNLAccountFrom;
    NominalLedgerAccount offsetNLAccountTo;
    CostCentreBase costCenterFrom;
    CostCentreBase costCenterTo;
    CostUnit costUnitFrom;
    CostUnit costUnitTo;
    boolean suppressZeroValues;
    /**
     * An array of payment types, distinct from the single paymentType field above; the two are set
     * by different setters and may hold unrelated values.
     */
    PaymentTypeEnum[] paymentTypesOI;
    PaymentStatusEnum paymentStatusOI;
    boolean includeDirectDebitAnticipated;
    /**
     * printAll and the sendBy flags that follow are separate booleans, so several of them can be
     * true at the same time. defaultSendType below is likewise stored without regard to them.
     */
    boolean printAll;
    boolean sendByEmail;
    boolean sendByFax;
    boolean sendByLetter;
    boolean printLetterInAddToEmail;
    boolean printLetterInAddToFax;
    RemittanceTypeEnum defaultSendType;
    Advisor advisor;
    String phoneAdvisor;
    String emailAdvisor;
    PrintAccBalanceEnum printAccBalance;
    PrintDeliveryStopEnum printDeliveryStop;
    PrintCessionNoteEnum printCessionNote;
    boolean credInsNetCalc;
    Date transactionDateFrom;
    Date transactionDateTo;
    ShowSubReportStatisticEnum showSubReportStatistic;
    /**
     * Extra companies held apart from the single company field; nothing here prevents company from
     * also appearing in this array.
     */
    AccountingCompany[] furtherCompanies;
    PeriodDistributionEnum periodDistribution;
    boolean printEuVATNo;
    boolean printDurationCreditInsLimit;
    BigDecimal balanceFrom;
    BigDecimal balanceTo;
    /**
     * Defaults to 0 when never set, and negative values are accepted unchanged.
     */
    int topX;
    boolean printProcessID;
    PrintAccountingClerkEnum printAccountingClerk;
    PrintOverdueDaysTypeEnum printOverdueDaysType;
    InstalmentOpenItemFilterEnum instalmentOpenItemFilter;
    DRDSelectionPeriodEnum drdSelectionPeriod;

    /**
     * Every setter below follows one pattern: it assigns its argument to the matching field and
     * returns void, with no validation, conversion or copying. A null argument therefore simply
     * clears an object field, and calling a setter twice keeps only the last value.
     */
    public void setCompany(AccountingCompany v) { company = v; }
    public void setReportType(PersonalAccountReportTypeEnum v) { reportType = v; }
    public void setName(String v) { name = v; }
    public void setBalanceStatementText(LanguageVariant v) { balanceStatementText = v; }
    public void setOriginalColumn(boolean v) { originalColumn = v; }
    public void setCurrentColumn(boolean v) { currentColumn = v; }
    /**
     * Setter names mostly follow the field names, but a few differ in form.
     * setIsSortByTransactionDate sets isSortByTransactionDate, setOIHistoryType sets oiHistoryType
     * and setDRDSelectionPeriod sets drdSelectionPeriod, so a search by field name alone can miss
     * them.
     */
    public void setIsSortByTransactionDate(boolean v) { isSortByTransactionDate = v; }
    public void setPrintAccountNotes(boolean v) { printAccountNotes = v; }
    public void setVariances(boolean v) { variances = v; }
    public void setCreatedBy(String v) { createdBy = v; }
    public void setNote(String v) { note = v; }
    public void setIsSortByControlAccounts(boolean v) { isSortByControlAccounts = v; }
    public void setPrintNetBalances(boolean v) { printNetBalances = v; }
    public void setPrintSequenceAndOrderNumber(boolean v) { printSequenceAndOrderNumber = v; }
    public void setPrintAging(AgingPresentationEnum v) { printAging = v; }
    public void setIsAgingPerAccount(boolean v) { isAgingPerAccount = v; }
    public void setIsAssociation(boolean v) { isAssociation = v; }
    public void setAdjustDiscountSeparate(boolean v) { adjustDiscountSeparate = v; }
    public void setPrintNotes(boolean v) { printNotes = v; }
    public void setPrintProtocol(boolean v) { printProtocol = v; }
    public void setPrintOIHistory(boolean v) { printOIHistory = v; }
    public void setPrintMoreOIInfos(boolean v) { printMoreOIInfos = v; }
    public void setPrintPaymentPerform(boolean v) { printPaymentPerform = v; }
    public void setPrintPayAmountInBaseCurrency(boolean v) { printPayAmountInBaseCurrency = v; }
    public void setOnlyAmount(boolean v) { onlyAmount = v; }
    public void setOnlyEachAccount(boolean v) { onlyEachAccount = v; }
    public void setAnswerUntil(Date v) { answerUntil = v; }
    public void setAnswerStatementText(CorrespondenceText v) { answerStatementText = v; }
    public void setPrintAnswerSequence(AnswerPrintSequenceEnum v) { printAnswerSequence = v; }
    public void setDeviatingAnswerAddress(CustSupAddress v) { deviatingAnswerAddress = v; }
    public void setCurrency(ICurrency v) { currency = v; }
    public void setAccountType(PersonalAccountTypeEnum v) { accountType = v; }
    public void setAmountsAsOf(Date v) { amountsAsOf = v; }
    public void setFinancialYear(FinancialYear v) { financialYear = v; }
    /**
     * Because the reference itself is stored, later changes to the passed array, such as replacing
     * an element, are visible through this field.
     */
    public void setPersonalAccounts(PersonalAccount[] v) { personalAccounts = v; }
    public void setWithZeroBalancedAccounts(boolean v) { withZeroBalancedAccounts = v; }
    public void setDaysOlderThan(int v) { daysOlderThan = v; }
    public void setDays1(int v) { days1 = v; }
    public void setDays2(int v) { days2 = v; }
    public void setDays3(int v) { days3 = v; }
    public void setDays4(int v) { days4 = v; }
    public void setDays5(int v) { days5 = v; }
    public void setDays6(int v) { days6 = v; }
    public void setDays7(int v) { days7 = v; }
    public void setDays8(int v) { days8 = v; }
    public void setDaysMore(int v) { daysMore = v; }
    public void setOnlyCreditBalanceAccounts(boolean v) { onlyCreditBalanceAccounts = v; }
    public void setReportLanguage(Language v) { reportLanguage = v; }
    public void setTimeFilter(PAAgingReportTimeFilterEnum v) { timeFilter = v; }
    public void setSortKey(PAAgingReportSortKeyEnum v) { sortKey = v; }
    public void setNameMode(PersonalAccountReportNameModeEnum v) { nameMode = v; }
    public void setAgingMode(PAAgingReportAgingModeEnum v) { agingMode = v; }
    public void setDownPaymentFilter(DownPaymentFilterEnum v) { downPaymentFilter = v; }
    public void setDownPaymentFilterType(DownPaymentFilterTypeEnum v) { downPaymentFilterType = v; }
    public void setPersonalAccountAssociations(PersonalAccountAssociation[] v) { personalAccountAssociations = v; }
    public void setExtendedFilter(ExtendedFilter v) { extendedFilter = v; }
    public void setRepresentatives(Representative[] v) { representatives = v; }
    public void setAdvisors(Advisor[] v) { advisors = v; }
    public void setCountries(Country[] v) { countries = v; }
    public void setAccountFrom(String v) { accountFrom = v; }
    public void setAccountTo(String v) { accountTo = v; }
    public void setPostCodeFrom(String v) { postCodeFrom = v; }
    public void setPostCodeTo(String v) { postCodeTo = v; }
    public void setRegionFrom(String v) { regionFrom = v; }
    public void setRegionTo(String v) { regionTo = v; }
    public void setNominalAccountFrom(NominalLedgerAccount v) { nominalAccountFrom = v; }
    public void setNominalAccountTo(NominalLedgerAccount v) { nominalAccountTo = v; }
    public void setDunningGroupFrom(DunningGroup v) { dunningGroupFrom = v; }
    public void setDunningGroupTo(DunningGroup v) { dunningGroupTo = v; }
    public void setTermOfPaymentFrom(ITermOfPayment v) { termOfPaymentFrom = v; }
    public void setTermOfPaymentTo(ITermOfPayment v) { termOfPaymentTo = v; }
    public void setOwnNumberAtPartner(String v) { ownNumberAtPartner = v; }
    public void setPaymentType(PaymentTypeEnum v) { paymentType = v; }
    public void setSortPersonalAccount(Sort v) { sortPersonalAccount = v; }
    public void setGroupTotalPersonalAccount(Sort v) { groupTotalPersonalAccount = v; }
    public void setAnalysisCodesPA(ExtendedFilterElement[] v) { analysisCodesPA = v; }
    public void setCurrencies(ICurrency[] v) { currencies = v; }
    public void setReferenceNumberFrom(String v) { referenceNumberFrom = v; }
    public void setReferenceNumberTo(String v) { referenceNumberTo = v; }
    public void setDocumentDateFrom(Date v) { documentDateFrom = v; }
    public void setDocumentDateTo(Date v) { documentDateTo = v; }
    public void setDueDateFrom(Date v) { dueDateFrom = v; }
    public void setDueDateTo(Date v) { dueDateTo = v; }
    public void setSequenceNumberFrom(String v) { sequenceNumberFrom = v; }
    public void setSequenceNumberTo(String v) { sequenceNumberTo = v; }
    public void setOrderNumberFrom(String v) { orderNumberFrom = v; }
    public void setOrderNumberTo(String v) { orderNumberTo = v; }
    /**
     * Takes short, so an int variable needs an explicit cast at the call site; see the field for
     * what such a cast does to values beyond the short range.
     */
    public void setDunningGradeFrom(short v) { dunningGradeFrom = v; }
    public void setDunningGradeTo(short v) { dunningGradeTo = v; }
    public void setAmountFrom(BigDecimal v) { amountFrom = v; }
    public void setAmountTo(BigDecimal v) { amountTo = v; }
    public void setTaxCodeFrom(TaxCode v) { taxCodeFrom = v; }
    public void setTaxCodeTo(TaxCode v) { taxCodeTo = v; }
    public void setDocumentTypes(DocumentType[] v) { documentTypes = v; }
    public void setDocumentCategory(DocumentCategoryType v) { documentCategory = v; }
    public void setStatus(OpenItemStatusPrintEnum v) { status = v; }
    public void setWithBalancedOI(BalancedOpenItemsEnum v) { withBalancedOI = v; }
    public void setSortOpenItem(Sort v) { sortOpenItem = v; }
    public void setGroupTotalOpenItem(Sort v) { groupTotalOpenItem = v; }
    public void setAnalysisCodesOI(ExtendedFilterElement[] v) { analysisCodesOI = v; }
    public void setPayDateFrom(Date v) { payDateFrom = v; }
    public void setPayDateUntil(Date v) { payDateUntil = v; }
    public void setCheckedAnalysisCodes(boolean[] v) { checkedAnalysisCodes = v; }
    public void setOidsAnalysisCode(String[] v) { oidsAnalysisCode = v; }
    public void setWithCession(YesNoEnum v) { withCession = v; }
    public void setOidCessionBank(String v) { oidCessionBank = v; }
    public void setPrintLimits(boolean v) { printLimits = v; }
    public void setTaxDateFrom(Date v) { taxDateFrom = v; }
    public void setTaxDateTo(Date v) { taxDateTo = v; }
    public void setFactoringDateFrom(Date v) { factoringDateFrom = v; }
    public void setFactoringDateTo(Date v) { factoringDateTo = v; }
    public void setPrintFollowPagesLikeFirstPage(boolean v) { printFollowPagesLikeFirstPage = v; }
    public void setWithNoteReceivables(boolean v) { withNoteReceivables = v; }
    public void setWithSoldReceivables(boolean v) { withSoldReceivables = v; }
    public void setPrintInsurCustomerNo(boolean v) { printInsurCustomerNo = v; }
    public void setItemizedListedOI(boolean v) { itemizedListedOI = v; }
    public void setPaymentStop(YesNoEnum v) { paymentStop = v; }
    public void setDeliveryStop(YesNoEnum v) { deliveryStop = v; }
    public void setDeliveryRefusalReason(RefusalReason v) { deliveryRefusalReason = v; }
    public void setIgnoreAssociationAccounts(boolean v) { ignoreAssociationAccounts = v; }
    public void setPrintBalanceAndOIs(PrintBalanceEnum v) { printBalanceAndOIs = v; }
    public void setPrintAssociation(PrintAssociationEnum v) { printAssociation = v; }
    public void setInsurances(String[][] v) { insurances = v; }
    public void setFromOverdrawingAmount(BigDecimal v) { fromOverdrawingAmount = v; }
    public void setInsuranceStatus(InsuranceStatusPrintEnum v) { insuranceStatus = v; }
    public void setPrintAmountsInForeignCurr(boolean v) { printAmountsInForeignCurr = v; }
    public void setSumForeignCurrencies(SumForeignCurrencyEnum v) { sumForeignCurrencies = v; }
    public void setFinancialPeriod(FinancialPeriod v) { financialPeriod = v; }
    public void setPeriodFrom(Date v) { periodFrom = v; }
    public void setPeriodUntil(Date v) { periodUntil = v; }
    public void setZeroBalanceAccounts(ZeroBalanceEnum v) { zeroBalanceAccounts = v; }
    public void setOnlyWhenDebCredBalance(OnlyWhenDebCredBalanceEnum v) { onlyWhenDebCredBalance = v; }
    public void setFinancialYearComp(FinancialYear v) { financialYearComp = v; }
    public void setFinancialPeriodComp(FinancialPeriod v) { financialPeriodComp = v; }
    public void setPeriodFromComp(Date v) { periodFromComp = v; }
    public void setPeriodUntilComp(Date v) { periodUntilComp = v; }
    public void setBalanceReportVariance(VarianceEnum v) { balanceReportVariance = v; }
    public void setConversionRateComp(BigDecimal v) { conversionRateComp = v; }
    public void setConversionRate(BigDecimal v) { conversionRate = v; }
    /**
     * The field keeps the Enum suffix, paperFormatEnum, unlike the other enum-typed fields, so the
     * setter name carries it too.
     */
    public void setPaperFormatEnum(PaperFormatEnum v) { paperFormatEnum = v; }
    public void setWithoutCarryOver(boolean v) { withoutCarryOver = v; }
    public void setOIHistoryType(OIHistoryTypeEnum v) { oiHistoryType = v; }
    public void setBankAccount(BankAccount v) { bankAccount = v; }
    public void setAnalysisCodesPATR(ExtendedFilterElement[] v) { analysisCodesPATR = v; }
    public void setOffsetNLAccountFrom(NominalLedgerAccount v) { offsetNLAccountFrom = v; }
    public void setOffsetNLAccountTo(NominalLedgerAccount v) { offsetNLAccountTo = v; }
    public void setCostCenterFrom(CostCentreBase v) { costCenterFrom = v; }
    public void setCostCenterTo(CostCentreBase v) { costCenterTo = v; }
    public void setCostUnitFrom(CostUnit v) { costUnitFrom = v; }
    public void setCostUnitTo(CostUnit v) { costUnitTo = v; }
    public void setSuppressZeroValues(boolean v) { suppressZeroValues = v; }
    public void setPaymentTypesOI(PaymentTypeEnum[] v) { paymentTypesOI = v; }
    public void setPaymentStatusOI(PaymentStatusEnum v) { paymentStatusOI = v; }
    public void setIncludeDirectDebitAnticipated(boolean v) { includeDirectDebitAnticipated = v; }
    public void setPrintAll(boolean v) { printAll = v; }
    public void setSendByEmail(boolean v) { sendByEmail = v; }
    public void setSendByFax(boolean v) { sendByFax = v; }
    public void setSendByLetter(boolean v) { sendByLetter = v; }
    public void setPrintLetterInAddToEmail(boolean v) { printLetterInAddToEmail = v; }
    public void setPrintLetterInAddToFax(boolean v) { printLetterInAddToFax = v; }
    public void setDefaultSendType(RemittanceTypeEnum v) { defaultSendType = v; }
    public void setAdvisor(Advisor v) { advisor = v; }
    public void setPhoneAdvisor(String v) { phoneAdvisor = v; }
    public void setEmailAdvisor(String v) { emailAdvisor = v; }
    public void setPrintAccBalance(PrintAccBalanceEnum v) { printAccBalance = v; }
    public void setPrintDeliveryStop(PrintDeliveryStopEnum v) { printDeliveryStop = v; }
    public void setPrintCessionNote(PrintCessionNoteEnum v) { printCessionNote = v; }
    public void setCredInsNetCalc(boolean v) { credInsNetCalc = v; }
    public void setTransactionDateFrom(Date v) { transactionDateFrom = v; }
    public void setTransactionDateTo(Date v) { transactionDateTo = v; }
    public void setShowSubReportStatistic(ShowSubReportStatisticEnum v) { showSubReportStatistic = v; }
    public void setFurtherCompanies(AccountingCompany[] v) { furtherCompanies = v; }
    public void setPeriodDistribution(PeriodDistributionEnum v) { periodDistribution = v; }
    public void setPrintEuVATNo(boolean v) { printEuVATNo = v; }
    public void setPrintDurationCreditInsLimit(boolean v) { printDurationCreditInsLimit = v; }
    public void setBalanceFrom(BigDecimal v) { balanceFrom = v; }
    public void setBalanceTo(BigDecimal v) { balanceTo = v; }
    public void setTopX(int v) { topX = v; }
    public void setPrintProcessID(boolean v) { printProcessID = v; }
    public void setPrintAccountingClerk(PrintAccountingClerkEnum v) { printAccountingClerk = v; }
    public void setPrintOverdueDaysType(PrintOverdueDaysTypeEnum v) { printOverdueDaysType = v; }
    public void setInstalmentOpenItemFilter(InstalmentOpenItemFilterEnum v) { instalmentOpenItemFilter = v; }
    /**
     * As with the other enum setters, passing null leaves the field null, which readers in this
     * package must handle alongside the enum constants.
     */
    public void setDRDSelectionPeriod(DRDSelectionPeriodEnum v) { drdSelectionPeriod = v; }
}
