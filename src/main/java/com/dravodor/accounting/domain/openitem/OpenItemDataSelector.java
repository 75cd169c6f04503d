/*
 * Selects personal accounts together with their open items for the personal account reports, in
 * two stages: a SQL criterion built from the settings, then per-row checks in Java for what the
 * SQL does not cover. A caller sets the criteria through the setters and then calls getRowCount or
 * getDataSet; these build the table list and the filter and cache both, so setter calls made after
 * the first build no longer change the SQL. Each data set row then goes to validatePersonalAccount
 * and, for the same row, to validateOpenItem. Both share one OpenItemDataSelectorResult that
 * carries the head-account association, the credit limits, the signed open amount and the two
 * validity flags. The flags in mHasSingleFilter are set while the filter is built and tell the
 * validators which ID lists the SQL has already applied.
 */
package com.dravodor.accounting.domain.openitem;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.dunninggroup.DunningGradePersistencyManager;
import com.dravodor.accounting.domain.dunninggroup.DunningGroupPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsurance;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimitPersistencyManager;
import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountReportFilterMapper;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.purchaseregister.PurchaseWorkflowPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.persaccassorel.PersaccassorelContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.persistency.purchaseworkflow.PurchaseworkflowContainer;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterTypeEnum;
import com.dravodor.accounting.personalaccountreport.InstalmentOpenItemFilterEnum;
import com.dravodor.accounting.personalaccountreport.InsuranceStatusPrintEnum;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.OpenItemStatusPrintEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportTimeFilterEnum;
import com.dravodor.accounting.personalaccountreport.PaymentStatusEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.YesNoEnum;
import com.dravodor.framework.mapper.PaymentTypeMapper;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.domain.filter.ExtendedFilterElement;
import com.dravodor.serverbase.domain.sort.SortElement;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Diese Koppelklasse stellt PersonalAccount, Openitem und Persaccasso sowie ihre Verkn?pfungen zum
 * Filtern der Daten bereit (f?r die SelectViews).
 */
public final class OpenItemDataSelector {

    /**
     * Logger-Object.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(OpenItemDataSelector.class.getName());

    /**
     * Company whose open items are selected. Its object ID restricts oi.oidcompany, and it also
     * supplies the previous financial year in init and the years ending with mFinYear in
     * getFilterForYears.
     */
    private final AccountingCompany mCompany;
    /**
     * Null when the constructor gets an empty financial year OID. In that case no year restriction
     * is added, both end-period spans stay null, and the not-balanced SQL falls through to its
     * last branch.
     */
    private final FinancialYear mFinYear;
    /**
     * Reference date of the report. It is the upper bound for the document or transaction date in
     * SQL and the comparison point for allocation dates, withheld dates, credit limits and the
     * ageing filters.
     */
    private final Date mKeyDate;
    /**
     * String form of mKeyDate, built once in the constructor and used in every SQL comparison
     * against the key date, so it must stay in step with mKeyDate.
     */
    private final String mKeyDateString;

    // Selektionsparameter
    private PersonalAccountTypeEnum mAccountType; // isCustomer

    /**
     * Decides the tables and the join. PAE_ONLY_ASSOCIATIONS adds persaccassorel_T and joins it to
     * the account; every other value restricts by account type instead. PAE_ALL and PAE_MIXED also
     * leave isincorpaccount unrestricted.
     */
    private final PrintAssociationEnum mIsAssociation;
    /**
     * Chooses which allocation states are kept. BOIE_NOT_BALANCED adds SQL on the completed
     * allocation date and also rejects items with a zero open amount per row. BOIE_ALLOCATED and
     * BOIE_BALANCED act only in validateOpenItem.
     */
    private BalancedOpenItemsEnum mWithBalancedOI;
    /**
     * When true, the key-date bound uses the document date, and items completed on or after the
     * commission from-date are kept. Receipts and remainder items are limited to the pay period,
     * and down-payment requests with nothing open are dropped.
     */
    private boolean mIsForCommissionReport; // Vertreterprov.
    /**
     * Read only by validateOpenItem. When true, the history type selects strictly by item kind;
     * when false, only fully allocated items of the opposite kind are dropped.
     */
    private boolean mIsForOIHistoryReport;
    /**
     * Like the commission report, makes the key-date bound apply to oi.documentdate instead of
     * oi.transactiondate; getFilter reads it nowhere else.
     */
    private boolean mIsForAgeingListDaily;
    private SortElement[] mSortPersonalAccount;
    // Sachkonten
    private String mCodeNominalAccountFrom;
    private String mCodeNominalAccountTo;
    // Personenkonten
    private String mCodePersonalAccountFrom;
    private String mCodePersonalAccountTo;
    /**
     * Set only by setOneOfAccountDisabled and never cleared again. While true, the SQL keeps only
     * accounts whose oneoffaccount flag is false.
     */
    private boolean mOneOfAccountIsDisabled; // keine EinmalKonten
    /**
     * When set, selects accounts by their factoring flag: value() 0 requires the flag true, any
     * other value requires it false. Only then is mOIDCessionBank considered at all.
     */
    private YesNoEnum mWithCession;
    /**
     * Ignored unless mWithCession is non-null; an empty value adds no bank condition.
     */
    private String mOIDCessionBank;
    private String mOwnAccount;
    private PaymentTypeEnum mPaymentType;
    /**
     * Turned into SQL by PersonalAccountReportFilterMapper when the array is non-empty; a null or
     * empty array adds nothing.
     */
    private ExtendedFilterElement[] mAnalysisCodesPA; // Analysencodes
    /**
     * Association IDs. They are used only in association mode: put into the SQL when there are
     * fewer than 100, otherwise compared per row in checkCorporateAccountSingleList.
     */
    private String[] mOIDsPersonalAccountAssociation;
    /**
     * Account IDs. Outside association mode they become a SQL IN list when there are fewer than
     * 100; otherwise each row is matched in checkPersonalAccountSingleList.
     */
    private String[] mOIDsPersonalAccount;
    /**
     * Representative and advisor IDs share the remaining budget of 100 IN parameters with the
     * lists placed in the filter before them.
     */
    private String[] mOIDsRepresentative;
    private String[] mOIDsAdvisor;
    /**
     * Compared with oi.oidenteredcurrency, either in SQL when the budget allows or per open item
     * in checkCurrencySingleList.
     */
    private String[] mOIDsCurrency;
    /**
     * Never part of the SQL. When country selection is requested, the country of the account's
     * postal address is looked up and compared per row.
     */
    private String[] mOIDsCountry;
    /**
     * Each entry holds the insurance OID at index 0 and an optional contract OID at index 1. An
     * entry without a contract matches any contract of that insurance, both in the SQL text and in
     * checkCreditInsuranceSingleList.
     */
    private String[][] mOIDsCreditInsurances; // Liste von Kreditversicherung-OIDs und
    // dazugeh?rigen Vertrags-OIDs

    private InstalmentOpenItemFilterEnum mInstalmentOpenItemFilter;
    /**
     * Both must be set before getFilter runs. Its down-payment branch reads
     * mDownPaymentFilter.value() unconditionally, and reads mDownPaymentFilterType.value() for
     * filter values 0 and 2.
     */
    private DownPaymentFilterEnum mDownPaymentFilter;
    private DownPaymentFilterTypeEnum mDownPaymentFilterType;

    // Offene Posten
    private String mReferenceNumberFrom;
    private String mReferenceNumberTo;
    /**
     * The open item date bounds stay strings and are compared with the columns directly in SQL.
     * Only the factoring to-date is parsed and moved forward one day.
     */
    private String mDocumentDateFromString;
    private String mDocumentDateToString;
    private String mTransactionDateFromString;
    private String mTransactionDateToString;
    private String mDueDateFromString;
    private String mDueDateToString;
    private String mTaxDateFromString;
    private String mTaxDateToString;
    private String mFactoringDateFromString;
    private String mFactoringDateToString;
    /**
     * Sequence and order number bounds are compared as strings in SQL, against oi.sequencenumber
     * and oi.processid.
     */
    private String mSequenceNoFrom;
    private String mSequenceNoTo;
    private String mOrderNoFrom;
    private String mOrderNoTo;
    /**
     * Only OISPE_WITHHELD and OISPE_DISPUTED add a condition; any other value or null leaves the
     * status unrestricted.
     */
    private OpenItemStatusPrintEnum mOIStatus;
    private ExtendedFilterElement[] mAnalysisCodesOI; // Analysencodes
    /**
     * Set only through setOidFinYearsList. It is passed unchanged to
     * OpenItemManager.getOpenAmountForDate when the open amounts of a regular item are computed.
     */
    private Set<String> mOidFinYearsList; // Liste der offenen Gesch?ftsjahre von
    // Rechnungseingang
    private SimplePeriod mSpaceOfTimeOfEndPeriods_currYear;
    private SimplePeriod mSpaceOfTimeOfEndPeriods_prevYear;
    /**
     * Ageing filter, applied only in validateOpenItem. It covers remainder-only, unchecked
     * purchase register items, undue, overdue, and older than mDaysOlderThan days.
     */
    private PAAgingReportTimeFilterEnum mTimeFilter;
    /**
     * Inclusive bounds on the signed open base amount; items that are not debit are compared with
     * their amount negated.
     */
    private BigDecimal mAmountFrom;
    private BigDecimal mAmountTo;
    /**
     * Postal code and region bounds are compared per row against the account's address, which is
     * fetched at most once per row and shared with the country check.
     */
    private String mPostCodeFrom; // PLZ
    private String mPostCodeTo;
    private String mRegionFrom; // Region
    private String mRegionTo;
    /**
     * Bounds on the code of the account's dunning group, looked up per row; an account without a
     * group compares as the empty string.
     */
    private String mCodeDunningGroupFrom;
    private String mCodeDunningGroupTo;
    // Zahlungsbedingung
    private String mCodeTermOfPaymentFrom;
    private String mCodeTermOfPaymentTo;
    /**
     * Bounds on the process number of the item's last dunning grade; an item that was never dunned
     * counts as 0.
     */
    private Integer mDunningGradeFrom;
    private Integer mDunningGradeTo;
    /**
     * Tax code bounds are checked against every tax code the item uses. Each bound is met by any
     * one of the codes, not necessarily by the same one.
     */
    private String mCodeTaxCodeFrom;
    private String mCodeTaxCodeTo;
    /**
     * Checked per item against the document type of its ledger transaction, never in SQL. An item
     * without a ledger entry reference is rejected while this list is set.
     */
    private String[] mOIDsDocumentTypes;
    private DocumentCategoryType mDocumentCategory;
    /**
     * Read only when mTimeFilter is PAARTF_OLDERTHAN; the item must then be strictly more days
     * overdue than this value.
     */
    private Integer mDaysOlderThan; // Beleg ?lter als XXX Tage
    private String mOIDCurrencyPA; // W?hrung auf Kontoebene
    /**
     * Null leaves the flag unrestricted, YNE_YES requires it set, and any other value requires it
     * cleared; mDeliveryStop follows the same rule.
     */
    private YesNoEnum mPaymentStop;
    private YesNoEnum mDeliveryStop;
    /**
     * Considered only while mDeliveryStop is non-null.
     */
    private String mOIDDeliveryRefusalReason;
    /**
     * Null skips the insurance-limit checks on the account. ISPE_NONE keeps accounts without any
     * limit valid at the key date; every other value requires a valid limit whose status matches.
     */
    private InsuranceStatusPrintEnum mCreditInsStatus;

    // F?r OI-Historie
    private OIHistoryTypeEnum mOIHistoryType;

    /**
     * Open item bank account, payment types and payment-session status are all applied in SQL
     * only.
     */
    private String mOIDBankAccount;
    private PaymentTypeEnum[] mPaymentTypesOI;
    private PaymentStatusEnum mPaymentStatusOI;

    // F?r Vertreterprovisionliste
    private String mFromPayDateStringCommissionList;
    /**
     * Set together with the string form by setFromDateStringCommissionList. The string bounds
     * oi.completedallocdate in SQL, and the date bounds the receipt period per row.
     */
    private Date mFromPayDateCommissionList;
    /**
     * Only a Date form exists for the to-date, because it is used solely in validateOpenItem.
     */
    private Date mToPayDateCommissionList;

    //Report Debitoren - bzw Kreditorenliste
    private boolean mIsForCreditInsuranceReport = false;
    private BigDecimal mFromOverdrawingAmount; //Betrag

    /**
     * When true, unfinished purchase register invoices are selected in addition to finished items
     * with non-zero amounts.
     */
    private boolean mWithPurchaseInvoiceRegister = false;

    // Abfragefelder
    private SelectGeneratorViewDescription[] mViewDescription = null;
    /**
     * Cache of the built criterion, returned unchanged once set. All criteria therefore have to be
     * in place before the first call to getRowCount, getDataSet or getFilter.
     */
    private Criterion mWhere = null;

    // Validation
    private OpenItemDataSelectorResult mValidationResult;

    // indicates, which single lists are already restricted in the SQL filter
    private final boolean[] mHasSingleFilter = new boolean[] { false, false, false, false, false, false, };

    // Indices regarding mHasSingleFilter
    private static final int F__PERS_ACC_IDX = 0; // Personenkonto-List
    /**
     * Slots in mHasSingleFilter; each one is set when its list was put into the SQL, so that
     * validation can skip the matching in-memory check.
     */
    private static final int F__REPRES_IDX = 1; // VertreterP-List
    private static final int F__ADVIS_IDX = 2; // AdvisorP-List
    private static final int F__CURRENCY_IDX = 3; // Waehrungs-List

    // F?r die CorpAcc-Liste in Konstruktor
    private static final int F__CORP_ACC_IDX = 4; // Sammelkonto-List
    // F?r die CreditInsurance-Liste in TabPers
    private static final int F__CREDIT_INSURANCE_IDX = 5; // Kreditversicherung-List

    /**
     * Constructor OpenItemDataSelector
     */
    public OpenItemDataSelector(AccountingCompany company, String oidFinancialYear, Date keyDate,
            PersonalAccountTypeEnum accountType, PrintAssociationEnum isAssociation, BalancedOpenItemsEnum withBalancedOI,
            OIHistoryTypeEnum oiHistoryType) {

        // The company is stored before init, which needs it to find the previous financial year.
        mCompany = company;

        // A null or empty OID leaves mFinYear null, which turns off every year-based condition.
        if (!StringMapper.isNullString(oidFinancialYear)) {
            mFinYear = FinancialYearPersistencyManager.getFinancialYear(oidFinancialYear);
        } else {
            mFinYear = null;
        }

        mKeyDate = keyDate;
        // The string form is taken once here; the key date cannot change later because the field
        // is final.
        mKeyDateString = DateMapper.toString(mKeyDate);

        mAccountType = accountType;
        mIsAssociation = isAssociation;
        mWithBalancedOI = withBalancedOI;
        mOIHistoryType = oiHistoryType;

        // Runs last because it reads mFinYear, mCompany and mOIHistoryType, which are assigned
        // above.
        init();
    }

    /**
     * Method init
     */
    private void init() {
        if (mFinYear != null) {
            // Find previous financial year
            FinancialYear prevFinYear = mCompany.getPreviousFinancialYear(mFinYear);
            mSpaceOfTimeOfEndPeriods_currYear = mFinYear.getSpaceOfTimeOfEndPeriods();
            mSpaceOfTimeOfEndPeriods_prevYear = null;
            if (prevFinYear != null) {
                mSpaceOfTimeOfEndPeriods_prevYear = prevFinYear.getSpaceOfTimeOfEndPeriods();
            }
        }

        // Defaults to invoices, so the history-type checks in getFilter and validateOpenItem
        // always see a non-null value when the constructor got null.
        if (mOIHistoryType == null) {
            mOIHistoryType = OIHistoryTypeEnum.OIHTE_INVOICES;
        }

        // One result object is created per selector and shared by every later validation call; it
        // is never replaced.
        mValidationResult = new OpenItemDataSelectorResult();
    }

    /**
     * Method getRowCount
     * @return int
     */
    public int getRowCount() {

        // Both calls return their cached values after the first build, so counting and loading the
        // data set use the same query.
        mViewDescription = getViewDescription();
        mWhere = getFilter();

        Order[] order = null;

        SelectGenerator select = new SelectGenerator(mViewDescription, order, mWhere, null, false);
        // The number of rows the filter matches. No order is given, because ordering does not
        // affect the count.
        return select.getRowCount();
    }

    /**
     * Method getDataSet
     * @return SelectGeneratorDataSet
     */
    public SelectGeneratorDataSet getDataSet() {

        mViewDescription = getViewDescription();
        mWhere = getFilter();

        // Rows are sorted by account code, and the object ID breaks ties so that accounts sharing
        // a code stay in a fixed order.
        Order[] order = { Order.asc("pa.code"), Order.asc("pa.objectid") };

        SelectGenerator select = new SelectGenerator(mViewDescription, order, mWhere, null, false);
        return select.makeDataset();
    }

    /**
     * Method getViewDescription
     * @return SelectGeneratorViewDescription[]
     */
    private SelectGeneratorViewDescription[] getViewDescription() {

        LOGGER.debug("getViewDescription(...)");

        // Once built, the table list is reused, so a change of mIsAssociation after the first call
        // has no effect.
        if (mViewDescription != null) {
            return mViewDescription;
        }

        ArrayList<SelectGeneratorViewDescription> viewDescList = new ArrayList<SelectGeneratorViewDescription>();
        SelectGeneratorViewDescription viewDescription;

        // The order of these descriptions fixes the row layout the validators expect: personal
        // account at index 0, open item at index 1, then the association container.
        viewDescription = new SelectGeneratorViewDescription("personalaccount_T", "pa", PersonalaccountContainer.class);
        viewDescList.add(viewDescription);

        viewDescription = new SelectGeneratorViewDescription("openitem_T", "oi", OpenitemContainer.class);
        viewDescList.add(viewDescription);

        // The association table is joined only in this mode, matching the join condition that
        // getFilter adds for the same value.
        if (mIsAssociation == PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS) {
            viewDescription = new SelectGeneratorViewDescription("persaccassorel_T", "paassorel", PersaccassorelContainer.class);
            viewDescList.add(viewDescription);
        }
        SelectGeneratorViewDescription[] viewDescriptions = new SelectGeneratorViewDescription[viewDescList.size()];
        viewDescList.toArray(viewDescriptions);
        mViewDescription = viewDescriptions;

        return viewDescriptions;
    }

    /**
     * Method getFilter. Setzt die Filter auf *_T Container.
     * @return Criterion
     */
    public Criterion getFilter() {

        LOGGER.debug("getFilter(...)");

        // The flags in mHasSingleFilter are written only during this first build, so they always
        // describe the cached criterion.
        if (mWhere != null) {
            return mWhere;
        }

        int counterSingleFilter = 0;

        // The base conjunction joins each open item to its personal account and limits the
        // selection to the company; every later condition is ANDed onto it.
        Junction filter = Restrictions
                .conjunction(new Criterion[] { Restrictions.eqProperty("oi.oidpersonalacc", "pa.objectid"), // openitem-join
                        Restrictions.eq("oi.oidcompany", mCompany.getObjectid()), // Firma...
                });

        if (mIsAssociation == PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS) { // join nur bei Auswahl "nur
                                                                            // PA-Verknuepfungen"
            filter.add(Restrictions.eqProperty("paassorel.oidpersonalacc", "pa.objectid"));
        } else { // nur fuer einen Kontotyp
            // The iscustomer flag must be true only for PATE_CUSTOMER; every other account type
            // selects accounts with the flag false.
            filter.add(Restrictions.eq("pa.iscustomer",
                    BooleanMapper.toString(mAccountType == PersonalAccountTypeEnum.PATE_CUSTOMER)));
        }

        // PAE_ONLY_ASSOCIATIONS requires isincorpaccount 'T'. Any other value except PAE_ALL and
        // PAE_MIXED requires 'F'.
        if (!(mIsAssociation == PrintAssociationEnum.PAE_ALL || mIsAssociation == PrintAssociationEnum.PAE_MIXED)) {
            filter.add(
                    Restrictions.eq("pa.isincorpaccount", mIsAssociation == PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS ? "T" : "F"));
        }

        // The account code range is inclusive at both ends, and each bound applies on its own when
        // the other is empty.
        if (!StringMapper.isNullString(mCodePersonalAccountFrom)) {
            filter.add(Restrictions.ge("pa.code", mCodePersonalAccountFrom));
        }

        if (!StringMapper.isNullString(mCodePersonalAccountTo)) {
            filter.add(Restrictions.le("pa.code", mCodePersonalAccountTo));
        }

        if (mOneOfAccountIsDisabled) {
            // Excludes accounts flagged as one-off accounts.
            filter.add(Restrictions.eq("pa.oneoffaccount", BooleanMapper.toString(false)));
        }

        if (mWithCession != null) {
            // Example: YNE_YES with value() 0 gives factoring = true, and the cession bank
            // condition then narrows the result further.
            filter.add(Restrictions.eq("pa.factoring", BooleanMapper.toString((mWithCession.value() == 0))));

            if (!StringMapper.isNullString(mOIDCessionBank)) {
                filter.add(Restrictions.eq("pa.oidcessionbank", mOIDCessionBank));
            }
        }

        if (!StringMapper.isNullString(mOwnAccount)) {
            filter.add(Restrictions.eq("pa.ownnumberatpartner", mOwnAccount));
        }

        if (mPaymentType != null) {
            filter.add(Restrictions.eq("pa.paymenttype", PaymentTypeMapper.toString(mPaymentType)));
        }

        if (!StringMapper.isNullString(mOIDCurrencyPA)) {
            filter.add(Restrictions.eq("pa.oidcurrency", mOIDCurrencyPA));
        }

        if (mAnalysisCodesPA != null && mAnalysisCodesPA.length > 0) {
            // The mapper turns the analysis code elements into one criterion; its shape depends on
            // PersonalAccountReportFilterMapper.
            filter.add(PersonalAccountReportFilterMapper.createAnalysisCodeFilter(mAnalysisCodesPA));
        }

        // IN-lists are only added to the SQL filter while the total number of parameters stays below 100;
        // counterSingleFilter counts the parameters used so far. Lists not added here are checked
        // during validation.

        // building list of Corporate-Accounts to filter, if any
        if (mIsAssociation == PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS) {
            // Budget example: 40 account IDs set the counter to 40. Then 50 representatives pass
            // because 50 < 60, and the counter becomes 90. 15 advisors fail 15 < 10, so advisors
            // are matched per row instead.
            if ((mOIDsPersonalAccountAssociation != null) && (mOIDsPersonalAccountAssociation.length > 0)
                    && (mOIDsPersonalAccountAssociation.length < 100)) {
                filter.add(Restrictions.in("paassorel.oidpersaccasso", mOIDsPersonalAccountAssociation));
                mHasSingleFilter[F__CORP_ACC_IDX] = true;
                // The first list starts the counter, so later lists only get the remaining budget
                // below 100.
                counterSingleFilter = mOIDsPersonalAccountAssociation.length;
            }
        } else {
            if ((mOIDsPersonalAccount != null) && (mOIDsPersonalAccount.length > 0)
                    && (mOIDsPersonalAccount.length < 100)) {
                filter.add(Restrictions.in("pa.objectid", mOIDsPersonalAccount));
                mHasSingleFilter[F__PERS_ACC_IDX] = true;
                counterSingleFilter = mOIDsPersonalAccount.length;
            }
        }

        // working with filter for representative list
        if ((mOIDsRepresentative != null) && (mOIDsRepresentative.length > 0)
                && (mOIDsRepresentative.length < 100 - counterSingleFilter)) {
            // Added only if the list fits into the remaining budget; otherwise
            // checkRepresentativeSingleList runs on each row.
            filter.add(Restrictions.in("pa.oidrepresent", mOIDsRepresentative));
            mHasSingleFilter[F__REPRES_IDX] = true;
            counterSingleFilter += mOIDsRepresentative.length;
        }

        // working with filter for advisor list
        if ((mOIDsAdvisor != null) && (mOIDsAdvisor.length > 0)
                && (mOIDsAdvisor.length < 100 - counterSingleFilter)) {
            // Same budget rule as for representatives; a list too large for the SQL is checked in
            // checkAdvisorSingleList.
            filter.add(Restrictions.in("pa.oidadvisor", mOIDsAdvisor));
            mHasSingleFilter[F__ADVIS_IDX] = true;
            counterSingleFilter += mOIDsAdvisor.length;
        }

        if (mIsForCreditInsuranceReport && (mIsAssociation != PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS)) {
            // In association mode the insurance lives on the head account, so there the check
            // moves to validatePersonalAccount.
            filter.add(Restrictions.isNotNull("pa.oidcreditins"));
        }

        // In case of creditinsurance, we have to filter the contract oid as well.
        if ((mOIDsCreditInsurances != null) && (mOIDsCreditInsurances.length > 0)
                && (mOIDsCreditInsurances.length < (100 - counterSingleFilter))
                && mIsAssociation != PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS) {

            // Example with pairs {A, C} and {B, none}: the text becomes " ( (pa.oidcreditins = 'A'
            // and pa.oidcreinscontr = 'C')  or pa.oidcreditins = 'B')". A pair with a contract is
            // wrapped in its own parentheses.
            StringBuffer strBuffer = new StringBuffer(" (");
            for (int i = 0; i < mOIDsCreditInsurances.length; i++) {

                // The parentheses keep each insurance-and-contract pair together, so that the OR
                // between pairs does not split it.
                if (!StringMapper.isNullString(mOIDsCreditInsurances[i][1])) {
                    strBuffer.append(" (");
                } else {
                    strBuffer.append(' ');
                }
                // quotes are doubled to keep the values inside the SQL literals
                strBuffer.append("pa.oidcreditins = '")
                        .append(String.valueOf(mOIDsCreditInsurances[i][0]).replace("'", "''")).append('\'');
                if (!StringMapper.isNullString(mOIDsCreditInsurances[i][1])) {
                    strBuffer.append(" and pa.oidcreinscontr = '")
                            .append(mOIDsCreditInsurances[i][1].replace("'", "''")).append("') ");
                }
                // The separator is placed between pairs only, so the last pair is followed by the
                // closing parenthesis alone.
                if (i < mOIDsCreditInsurances.length - 1) {
                    strBuffer.append(" or");
                }
            }
            strBuffer.append(')');

            // Added as raw SQL text rather than as an IN criterion, because each pair may need two
            // columns.
            filter.add(Restrictions.sqlRestriction(strBuffer.toString()));
            mHasSingleFilter[F__CREDIT_INSURANCE_IDX] = true;
            // Each pair counts as one entry against the budget of 100.
            counterSingleFilter += mOIDsCreditInsurances.length;
        }

        if (mPaymentStop != null) {
            // Null means no condition; YNE_YES requires withhold to be true.
            filter.add(Restrictions.eq("pa.withhold", BooleanMapper.toString((mPaymentStop == YesNoEnum.YNE_YES))));
        }

        if (mDeliveryStop != null) {
            filter.add(Restrictions.eq("pa.deliverystop", BooleanMapper.toString((mDeliveryStop == YesNoEnum.YNE_YES))));

            if (!StringMapper.isNullString(mOIDDeliveryRefusalReason)) {
                // The refusal reason applies only together with the delivery stop condition.
                filter.add(Restrictions.eq("pa.oidrefusalreason", mOIDDeliveryRefusalReason));
            }
        }

        if (mIsForCommissionReport || mIsForAgeingListDaily) { // only the Belegdate matters
            // Commission and daily ageing reports compare the document date with the key date; all
            // other reports compare the transaction date.
            filter.add(Restrictions.le("oi.documentdate", mKeyDateString));
        } else {
            filter.add(Restrictions.le("oi.transactiondate", mKeyDateString));
        }

        if (mFinYear != null) {
            // restrict to the financial years ending with the selected one
            filter.add(getFilterForYears(true));
        }

        if (mWithPurchaseInvoiceRegister) {
            // Keeps finished items with non-zero amounts, or unfinished items whose transaction
            // type is the purchase register invoice.
            filter.add(Restrictions //
                    .disjunction(new Criterion[] { //
                            Restrictions.conjunction(new Criterion[] { //
                                    Restrictions.eq("oi.isunfinished", BooleanMapper.toString(false)), //
                                    Restrictions.ne("oi.originalamount", "0"),
                                    Restrictions.ne("oi.originalbaseamount", "0") }),
                            Restrictions.and( //
                                    Restrictions.eq("oi.isunfinished", BooleanMapper.toString(true)),
                                    Restrictions.eq("OI.TRANSACTIONTYPE", PersistableEnumUtils
                                            .toSQLPropertyValue(TransactionType.PURCHASE_REGISTER_INVOICE))) }));
        } else {
            // Restrict to entries with non-zero values for amount and basis amount
            filter.add(Restrictions.and( //
                    Restrictions.ne("oi.originalamount", "0"), //
                    Restrictions.ne("oi.originalbaseamount", "0") //
            ));
            // do not consider unfinished open items
            filter.add(Restrictions.eq("oi.isunfinished", BooleanMapper.toString(false)));
        }

        // Anzahlungsfilter (open item type 6)
        if (mDownPaymentFilter.value() == 1) {
            // Filter value 1 excludes both kinds: items flagged as down payments and down-payment
            // request items.
            filter.add(Restrictions.eq("isdownpayment", BooleanMapper.toString(false)));
            filter.add(Restrictions.ne("oi.openitemtype", PersistableEnumUtils.toSQLPropertyValue(OpenItemType.DOWN_PAYMENT_REQUEST)));
        } else if (mDownPaymentFilter.value() == 0) {
            // reguläre Rechnungen
            if (mDownPaymentFilterType.value() == 0) {
                // Filter value 0 with type 0 excludes only the request items; with type 1 it
                // excludes only the flagged down payments.
                filter.add(Restrictions.ne("oi.openitemtype", PersistableEnumUtils.toSQLPropertyValue(OpenItemType.DOWN_PAYMENT_REQUEST)));

                // Anzahlung
            } else if (mDownPaymentFilterType.value() == 1) {
                filter.add(Restrictions.eq("isdownpayment", BooleanMapper.toString(false)));
            }
        } else if (mDownPaymentFilter.value() == 2) {
            // reguläre Rechnungen
            if (mDownPaymentFilterType.value() == 0) {
                // Filter value 2 selects instead: type 0 keeps the flagged down payments, type 1
                // the request items, type 2 either kind. Other filter values add no condition.
                filter.add(Restrictions.eq("isdownpayment", BooleanMapper.toString(true)));

                // Anzahlung
            } else if (mDownPaymentFilterType.value() == 1) {
                filter.add(Restrictions.eq("oi.openitemtype", PersistableEnumUtils.toSQLPropertyValue(OpenItemType.DOWN_PAYMENT_REQUEST)));

                // regulärer OP oder Anzahlung
            } else if (mDownPaymentFilterType.value() == 2) {
                filter.add(Restrictions.or(Restrictions.eq("isdownpayment", BooleanMapper.toString(true)),
                        Restrictions.eq("oi.openitemtype", PersistableEnumUtils.toSQLPropertyValue(OpenItemType.DOWN_PAYMENT_REQUEST))));
            }
        }

        // working with filter for currency list
        if ((mOIDsCurrency != null) && (mOIDsCurrency.length > 0)
                && (mOIDsCurrency.length < 100 - counterSingleFilter)) {
            // The currency list is the last IN list placed in the SQL, so it gets whatever budget
            // the earlier lists leave.
            filter.add(Restrictions.in("oi.oidenteredcurrency", mOIDsCurrency));
            mHasSingleFilter[F__CURRENCY_IDX] = true;
            counterSingleFilter += mOIDsCurrency.length;
        }

        if (!StringMapper.isNullString(mReferenceNumberFrom)) {
            // Reference number bounds are inclusive, and a missing reference number is excluded
            // once any bound is set.
            filter.add(Restrictions.ge("oi.referencenumber", mReferenceNumberFrom));
        }

        if (!StringMapper.isNullString(mReferenceNumberTo)) {
            filter.add(Restrictions.le("oi.referencenumber", mReferenceNumberTo));
        }

        if (!StringMapper.isNullString(mDocumentDateFromString)) {
            filter.add(Restrictions.ge("oi.documentdate", mDocumentDateFromString));
        }

        if (!StringMapper.isNullString(mDocumentDateToString)) {
            // A SQL comparison with NULL is never true, so with only a to-bound, items without the
            // date are kept explicitly. Once a from-bound exists, those items are already
            // excluded.
            if (StringMapper.isNullString(mDocumentDateFromString)) {
                filter.add(Restrictions.or(Restrictions.isNull("oi.documentdate"),
                        Restrictions.le("oi.documentdate", mDocumentDateToString)));
            } else {
                filter.add(Restrictions.le("oi.documentdate", mDocumentDateToString));
            }
        }

        if (!StringMapper.isNullString(mTransactionDateFromString)) {
            // For the tax-statement history type, the transaction date bounds are skipped
            // entirely.
            if (mOIHistoryType == null || mOIHistoryType != OIHistoryTypeEnum.OIHTE_TAXSTATEMENT) {
                filter.add(Restrictions.ge("oi.transactiondate", mTransactionDateFromString));
            }
        }

        // The same null handling as for the document date applies, and the tax-statement history
        // type skips it too.
        if (!StringMapper.isNullString(mTransactionDateToString) && (mOIHistoryType == null || mOIHistoryType != OIHistoryTypeEnum.OIHTE_TAXSTATEMENT)) {
            if (StringMapper.isNullString(mTransactionDateFromString)) {
                filter.add(Restrictions.or(Restrictions.isNull("oi.transactiondate"),
                        Restrictions.le("oi.transactiondate", mTransactionDateToString)));
            } else {
                filter.add(Restrictions.le("oi.transactiondate", mTransactionDateToString));
            }
        }

        if (!StringMapper.isNullString(mDueDateFromString)) {
            filter.add(Restrictions.ge("oi.duedate", mDueDateFromString));
        }

        if (!StringMapper.isNullString(mDueDateToString)) {
            if (StringMapper.isNullString(mDueDateFromString)) {
                // An item without a due date passes a due-date range that has only an upper bound.
                filter.add(Restrictions.or(Restrictions.isNull("oi.duedate"), Restrictions.le("oi.duedate", mDueDateToString)));
            } else {
                filter.add(Restrictions.le("oi.duedate", mDueDateToString));
            }
        }

        if (!StringMapper.isNullString(mTaxDateFromString)) {
            filter.add(Restrictions.ge("oi.taxdate", mTaxDateFromString));
        }

        if (!StringMapper.isNullString(mTaxDateToString)) {
            if (StringMapper.isNullString(mTaxDateFromString)) {
                // Same treatment for the tax date: nulls pass only when no lower bound is set.
                filter.add(Restrictions.or(Restrictions.isNull("oi.taxdate"), Restrictions.le("oi.taxdate", mTaxDateToString)));
            } else {
                filter.add(Restrictions.le("oi.taxdate", mTaxDateToString));
            }
        }

        if (!StringMapper.isNullString(mFactoringDateFromString)) {
            filter.add(Restrictions.ge("oi.factoringesdate", mFactoringDateFromString));
        }

        if (!StringMapper.isNullString(mFactoringDateToString)) {
            // +1 Tag, da '<' und nicht '<='
            Date toDate = DateMapper.toDate(mFactoringDateToString);
            // Example: a to-date of 31.03 becomes 01.04 with a strict less-than, so every value up
            // to the end of 31.03 matches.
            toDate = DateHelper.tomorrow(toDate);
            String factDateTo = DateMapper.toString(toDate);

            if (StringMapper.isNullString(mFactoringDateFromString)) {
                // Without a lower bound, items with no factoring date are kept as well.
                filter.add(Restrictions.or(Restrictions.isNull("oi.factoringesdate"), Restrictions.lt("oi.factoringesdate", factDateTo)));
            } else {
                filter.add(Restrictions.lt("oi.factoringesdate", factDateTo));
            }
        }

        if (!StringMapper.isNullString(mSequenceNoFrom)) {
            filter.add(Restrictions.ge("oi.sequencenumber", mSequenceNoFrom));
        }

        if (!StringMapper.isNullString(mSequenceNoTo)) {
            if (StringMapper.isNullString(mSequenceNoFrom)) {
                // Missing sequence numbers pass an upper-bound-only range, just like the dates.
                filter.add(Restrictions.or(Restrictions.isNull("oi.sequencenumber"), Restrictions.le("oi.sequencenumber", mSequenceNoTo)));
            } else {
                filter.add(Restrictions.le("oi.sequencenumber", mSequenceNoTo));
            }
        }

        if (!StringMapper.isNullString(mOrderNoFrom)) {
            filter.add(Restrictions.ge("oi.processid", mOrderNoFrom));
        }

        if (!StringMapper.isNullString(mOrderNoTo)) {
            if (StringMapper.isNullString(mOrderNoFrom)) {
                // Missing process IDs pass an upper-bound-only range.
                filter.add(Restrictions.or(Restrictions.isNull("oi.processid"), Restrictions.le("oi.processid", mOrderNoTo)));
            } else {
                filter.add(Restrictions.le("oi.processid", mOrderNoTo));
            }
        }

        if (mOIStatus != null) {
            if (mOIStatus == OpenItemStatusPrintEnum.OISPE_WITHHELD) {
                // An item counts as withheld while either its withhold date or its
                // reminder-withhold date is on or after the key date.
                filter.add(Restrictions.or(Restrictions.ge("oi.withholdtodate", mKeyDateString),
                        Restrictions.ge("oi.withholdreminderto", mKeyDateString)));
            } else if (mOIStatus == OpenItemStatusPrintEnum.OISPE_DISPUTED) {
                // The disputed status is matched through the persisted value of the
                // DISPUTED_OPEN_ITEM dunning status.
                filter.add(Restrictions.eq("oi.dunningstatus", PersistableEnumUtils.toSQLPropertyValue(ReminderStatus.DISPUTED_OPEN_ITEM)));
            }
        }

        if (mWithBalancedOI == BalancedOpenItemsEnum.BOIE_NOT_BALANCED) {
            // This branch applies when the key date lies in the end-period span of the selected
            // year; the later allocations are then judged by the years that follow it.
            if (mSpaceOfTimeOfEndPeriods_currYear != null
                    && DateHelper.between(mKeyDate, mSpaceOfTimeOfEndPeriods_currYear.getValidFrom(),
                            mSpaceOfTimeOfEndPeriods_currYear.getValidUntil())) {
                // Pr?fen, ob OP v?llig geschlossen ist (when allocated in following fin years)
                Set<String> oidsFinYears = FinancialYear.getOIDListOfFollowingFinYears(mFinYear.getObjectid());
                // Ab dem 2ten Jahr ist eine SQL-Bedingung mit betrachteten FYs notwendig
                if (oidsFinYears.size() > 1) {
                    // Example: following years {FY1, FY2, FY3} with FY1 selected become {FY2,
                    // FY3}. An item completed in one of those years still counts as open at the
                    // key date.
                    oidsFinYears.remove(mFinYear.getObjectid());
                    filter.add(Restrictions
                            .disjunction(new Criterion[] {
                                    Restrictions.gt("oi.completedallocdate", mKeyDateString), // open item is
                                                                                              // open
                                    Restrictions.isNull("oi.completedallocdate"), // or open item is
                                                                                  // open
                                    Restrictions.in("oi.oidcomplallocyear", oidsFinYears) // or
                                                                                          // allocation
                                                                                          // was made
                                                                                          // in
                                                                                          // following
                                                                                          // FY
                            }));
                } else {
                    // With no following year, an item is open if it was completed after the key
                    // date or not completed at all.
                    filter.add(Restrictions.or(Restrictions.gt("oi.completedallocdate", mKeyDateString),
                            Restrictions.isNull("oi.completedallocdate")));
                }
            } else if (mSpaceOfTimeOfEndPeriods_prevYear != null && DateHelper.between(mKeyDate,
                    mSpaceOfTimeOfEndPeriods_prevYear.getValidFrom(), mSpaceOfTimeOfEndPeriods_prevYear.getValidUntil())) {
                // When the key date lies in the previous year's span, a completion after the key
                // date counts only if it happened in a year following the selected one.
                Set<String> oidsFinYears = FinancialYear.getOIDListOfFollowingFinYears(mFinYear.getObjectid());
                filter.add(Restrictions.or(Restrictions.isNull("oi.completedallocdate"),
                        Restrictions.and(Restrictions.gt("oi.completedallocdate", mKeyDateString),
                                Restrictions.in("oi.oidcomplallocyear", oidsFinYears))));
                // completedallocdate is null or after key date and allocated in a following financial
                // year
            } else {
                // completedallocdate may be null or after key date
                filter.add(Restrictions.or(Restrictions.gt("oi.completedallocdate", mKeyDateString),
                        Restrictions.isNull("oi.completedallocdate")));
            }
        }

        if (mIsForCommissionReport) {
            // Keeps items completed on or after the commission from-date, or not completed at all,
            // so that payments received within the period remain visible.
            filter.add(Restrictions.or(Restrictions.ge("oi.completedallocdate", mFromPayDateStringCommissionList),
                    Restrictions.isNull("oi.completedallocdate")));
        }

        // Analysis codes
        if ((mAnalysisCodesOI != null) && (mAnalysisCodesOI.length > 0)) {
            // The open item analysis codes are built with the same mapper as the account analysis
            // codes.
            filter.add(PersonalAccountReportFilterMapper.createAnalysisCodeFilter(mAnalysisCodesOI));
        }

        if (mDocumentCategory != null) {
            filter.add(Restrictions.eq("oi.documentcategory", PersistableEnumUtils.toSQLPropertyValue(mDocumentCategory)));
        }

        if (!StringMapper.isNullString(mOIDBankAccount)) {
            filter.add(Restrictions.eq("oi.oidbankaccount", mOIDBankAccount));
        }

        if (mPaymentTypesOI != null && mPaymentTypesOI.length > 0) {
            // Anticipated direct debit is searched as plain direct debit, both for a single type
            // here and for each entry of a list.
            if (mPaymentTypesOI.length == 1) {
                PaymentTypeEnum paymentType = mPaymentTypesOI[0];
                if (mPaymentTypesOI[0] == PaymentTypeEnum.PTE_DIRECTDEBIT_ANTICIPATED) {
                    paymentType = PaymentTypeEnum.PTE_DIRECTDEBIT;
                }
                filter.add(Restrictions.eq("oi.paymenttype", PaymentTypeMapper.toString(paymentType)));

            } else {
                // Several types become an OR of equality conditions; a duplicate caused by the
                // mapping only repeats a condition.
                Disjunction disj = Restrictions.disjunction();
                for (int i = 0; i < mPaymentTypesOI.length; i++) {
                    PaymentTypeEnum paymentType = mPaymentTypesOI[i];
                    if (mPaymentTypesOI[i] == PaymentTypeEnum.PTE_DIRECTDEBIT_ANTICIPATED) {
                        paymentType = PaymentTypeEnum.PTE_DIRECTDEBIT;
                    }
                    disj.add(Restrictions.eq("oi.paymenttype", PaymentTypeMapper.toString(paymentType)));
                }
                filter.add(disj);
            }
        }

        if (mPaymentStatusOI != null) {
            if (mPaymentStatusOI == PaymentStatusEnum.PSE_INCLUDED) {
                // Included means the item is linked to a generated payment session; not included
                // means it has none.
                filter.add(Restrictions.isNotNull("oi.oidgenpaysession"));
            } else if (mPaymentStatusOI == PaymentStatusEnum.PSE_NOT_INCLUDED) {
                filter.add(Restrictions.isNull("oi.oidgenpaysession"));
            }
        }

        if (mInstalmentOpenItemFilter != null && mInstalmentOpenItemFilter != InstalmentOpenItemFilterEnum.IOIFE_ALL) {
            // Instalment and reposted instalment items form one IN condition, which is negated for
            // IOIFE_WITHOUT and used as is for IOIFE_ONLY.
            Criterion instalmentFilter = Restrictions
                    .in("oi.openitemtype",
                            new String[] { PersistableEnumUtils.toSQLPropertyValue(OpenItemType.INSTALLMENT_OPENITEM),
                                    PersistableEnumUtils.toSQLPropertyValue(OpenItemType.REPOSTED_INSTALLMENT_OPENITEM) });

            if (mInstalmentOpenItemFilter == InstalmentOpenItemFilterEnum.IOIFE_WITHOUT) {
                filter.add(Restrictions.not(instalmentFilter));
            } else if (mInstalmentOpenItemFilter == InstalmentOpenItemFilterEnum.IOIFE_ONLY) {
                filter.add(instalmentFilter);
            }
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Created filter : {}", filter.toString());
        }

        // Cached for later calls, together with the flags set above.
        mWhere = filter;
        return filter;
    }

    /**
     * Method getFilterForYears. Restricts to the financial years ending with the selected one.
     * @param isForOI_PA_Join weil bei einem Join zw PA und OpenItem alle Filterangaben mit
     *        "oi." versehen werden m?ssen, hier: bei true wird "oi." hinzugef?gt
     * @return Criterion
     */
    private Criterion getFilterForYears(boolean isForOI_PA_Join) {
        Criterion filter = null;
        // The financial years are requested from the company; the length of the array decides
        // between an IN list and a single equality.
        FinancialYear[] years = mCompany.getFinancialYearsEndingWith(mFinYear);

        if (years.length > 1) { // there are more years
            String[] oidsYears = PersistentObjectUtils.getObjectIdsArray(years);
            if (isForOI_PA_Join) {
                // The isForOI_PA_Join parameter only chooses whether the column name gets the oi
                // alias; getFilter always passes true.
                filter = Restrictions.in("oi.oidfinancialyear", oidsYears);
            } else {
                filter = Restrictions.in("oidfinancialyear", oidsYears);
            }
        } else { // only the current year
            if (isForOI_PA_Join) {
                // With a single year, mFinYear itself is compared.
                filter = Restrictions.eq("oi.oidfinancialyear", mFinYear.getObjectid());
            } else {
                filter = Restrictions.eq("oidfinancialyear", mFinYear.getObjectid());
            }
        }

        return filter;
    }

    /**
     * Pr?ft PersonalaccountContainer, wenn Join OpenItem. Ist keine Filter G?ltigkeitspr?fung.
     * @param row a row of the data set (index 0: PersonalaccountContainer)
     * @return OpenItemDataSelectorResult
     */
    public OpenItemDataSelectorResult validatePersonalAccount(Object[] row, boolean singleCorporatePASelection,
            boolean singlePASelection, boolean singleRepresSelection, boolean singleAdvisorSelection,
            boolean singleCountrySelection, boolean singleCreditInsuranceSelection) {

        // Row index 0 is the personal account container, following the table order of
        // getViewDescription.
        PersonalaccountContainer paContainer = (PersonalaccountContainer) row[0];
        // Filtern...
        if (!(mIsAssociation == PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS) && singlePASelection) {
            // Outside association mode, the in-memory account check runs only when the SQL did not
            // already apply the list.
            if (!mHasSingleFilter[F__PERS_ACC_IDX]) {
                if (!checkPersonalAccountSingleList(paContainer)) {
                    return setPersonalAccountValidationResult(false);
                }
            }
        }

        // Representatives and advisors are checked in memory only when their list was too large
        // for the SQL; an empty list with the flag true rejects every row.
        if (singleRepresSelection) {
            if (!mHasSingleFilter[F__REPRES_IDX]) {
                if (!checkRepresentativeSingleList(paContainer)) {
                    return setPersonalAccountValidationResult(false);
                }
            }
        }

        if (singleAdvisorSelection) {
            if (!mHasSingleFilter[F__ADVIS_IDX]) {
                if (!checkAdvisorSingleList(paContainer)) {
                    return setPersonalAccountValidationResult(false);
                }
            }
        }

        String oidCountry = null;
        CustSupAddress custSuplAdr = null;
        if (singleCountrySelection) {
            // The address is fetched once here and reused by the postal code and region checks
            // further down.
            if (!StringMapper.isNullString(paContainer.oidaddress)) {
                custSuplAdr = CustSupAddressPersistencyManagerBase.getCustSupAddress(paContainer.oidcompany,
                        paContainer.oidaddress);
            }

            if ((custSuplAdr != null) && (custSuplAdr.getPostalAddress() != null)
                    && (custSuplAdr.getPostalAddress().getCountry() != null)) {
                oidCountry = custSuplAdr.getPostalAddress().getCountry().getObjectid();
            }

            // An account without an address or country has a null country and fails the check, as
            // does every row when mOIDsCountry is null or empty.
            if (!checkCountrySingleList(oidCountry)) {
                return setPersonalAccountValidationResult(false);
            }

        }

        if (singleCreditInsuranceSelection) {
            // Skipped in association mode, like the SQL credit insurance text.
            if (!mHasSingleFilter[F__CREDIT_INSURANCE_IDX] && !(mIsAssociation == PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS)) {
                if (!checkCreditInsuranceSingleList(paContainer)) {
                    return setPersonalAccountValidationResult(false);
                }
            }
        }

        PersonalAccount headAccount = null;
        if (mIsAssociation == PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS) {
            PersaccassorelContainer paassorelContainer = null;
            // The association container is searched from index 2 onward, because indexes 0 and 1
            // hold the account and the open item.
            for (int i = 2; i < row.length; i++) { // look from index 2 on
                if (row[i] instanceof PersaccassorelContainer) {
                    paassorelContainer = (PersaccassorelContainer) row[i];
                    break;
                }
            }

            // A null association container reaches checkCorporateAccountSingleList only when that
            // list was not placed in the SQL.
            if (singleCorporatePASelection) {
                if (!mHasSingleFilter[F__CORP_ACC_IDX]) {
                    if (!checkCorporateAccountSingleList(paassorelContainer)) {
                        return setPersonalAccountValidationResult(false);
                    }
                }
            }

            if (mIsForCreditInsuranceReport) {
                boolean isValid = false;

                // Bei Sammelkonto ist CreditInsurance auf HeadAccount gespeichert
                if (paassorelContainer != null) {
                    // The association is loaded so that its head account can be reached; the
                    // credit insurance of a collective account is stored there.
                    PersonalAccountAssociation paAss = PersonalAccountAssociationPersistencyManager
                            .getPersonalAccountAssociation(paassorelContainer.oidpersaccasso);

                    // Stored on the shared result so that validateOpenItem can use the same head
                    // account for the insurance limits.
                    mValidationResult.mPaAssociation = paAss;

                    if (paAss != null) {
                        headAccount = paAss.getHeadAccount();
                    }

                    // Valid only if the head account is a customer that has a credit insurance; a
                    // missing association or head account rejects the row.
                    if ((headAccount != null) && (headAccount instanceof Customer)) {
                        if ((((Customer) headAccount).getCreditInsurance()) != null) {
                            isValid = true;
                        }
                    }
                }

                if (!isValid) {
                    return setPersonalAccountValidationResult(false);
                }
            }

        }

        // Sachkontenbereich von/bis
        if (!StringMapper.isNullString(mCodeNominalAccountFrom) || !StringMapper.isNullString(mCodeNominalAccountTo)) {

            // The control account is resolved for the key date and the financial year. An empty
            // code skips both bounds.
            PersonalAccount pa = PersonalAccountPersistencyManager.getPersonalAccount(paContainer.getObjectid());
            NLAccountCompanySetting nlAccCompSet = pa.getControlAccount(false, mKeyDate, mFinYear);
            String codeControlAccount = nlAccCompSet.getNominalLedgerItemCode();
            if (!StringMapper.isNullString(codeControlAccount)) {
                if (!StringMapper.isNullString(mCodeNominalAccountFrom)) {
                    // Plain string comparison: "900".compareTo("1000") is positive because '9' >
                    // '1', so code 900 passes a from-bound of 1000.
                    if (codeControlAccount.compareTo(mCodeNominalAccountFrom) < 0) {
                        return setPersonalAccountValidationResult(false);
                    }

                }

                if (!StringMapper.isNullString(mCodeNominalAccountTo)) {
                    if (codeControlAccount.compareTo(mCodeNominalAccountTo) > 0) {
                        return setPersonalAccountValidationResult(false);
                    }
                }
            }
        }

        // PLZ von/bis
        if (!StringMapper.isNullString(mPostCodeFrom) || !StringMapper.isNullString(mPostCodeTo)) {
            String postalCode = "";
            // Loaded here only when the country check did not already fetch it; without an address
            // the comparison uses the empty string.
            if ((custSuplAdr == null) && !StringMapper.isNullString(paContainer.oidaddress)) {
                custSuplAdr = CustSupAddressPersistencyManagerBase.getCustSupAddress(paContainer.oidcompany,
                        paContainer.oidaddress);
            }
            if (custSuplAdr != null && custSuplAdr.getPostalAddress() != null
                    && custSuplAdr.getPostalAddress().getPostalCode() != null) {
                postalCode = custSuplAdr.getPostalAddress().getPostalCode();
            }

            if (!StringMapper.isNullString(mPostCodeFrom)) {
                if (StringMapper.compareTo(postalCode, mPostCodeFrom) < 0) {
                    return setPersonalAccountValidationResult(false);
                }

            }

            if (!StringMapper.isNullString(mPostCodeTo)) {
                if (StringMapper.compareTo(postalCode, mPostCodeTo) > 0) {
                    return setPersonalAccountValidationResult(false);
                }
            }
        }

        // Region von/bis
        if (!StringMapper.isNullString(mRegionFrom) || !StringMapper.isNullString(mRegionTo)) {
            String region = "";
            // Same reuse of the fetched address as for the postal code; a missing region compares
            // as the empty string.
            if ((custSuplAdr == null) && !StringMapper.isNullString(paContainer.oidaddress)) {
                custSuplAdr = CustSupAddressPersistencyManagerBase.getCustSupAddress(paContainer.oidcompany,
                        paContainer.oidaddress);
            }
            if ((custSuplAdr != null) && (custSuplAdr.getPostalAddress() != null)
                    && (custSuplAdr.getPostalAddress().getRegion() != null)) {
                region = custSuplAdr.getPostalAddress().getRegion();
            }

            if (!StringMapper.isNullString(mRegionFrom)) {
                if (StringMapper.compareTo(region, mRegionFrom) < 0) {
                    return setPersonalAccountValidationResult(false);
                }
            }

            if (!StringMapper.isNullString(mRegionTo)) {
                if (StringMapper.compareTo(region, mRegionTo) > 0) {
                    return setPersonalAccountValidationResult(false);
                }
            }
        }

        // DunningGroup von/bis
        if (!StringMapper.isNullString(mCodeDunningGroupFrom) || !StringMapper.isNullString(mCodeDunningGroupTo)) {
            String dunnGroup = "";
            // Dunning group and term of payment are compared by their codes, which are loaded by
            // object ID for each row.
            if (!StringMapper.isNullString(paContainer.oiddunninggroup)) {
                dunnGroup = DunningGroupPersistencyManager.getDunningGroup(paContainer.oiddunninggroup).getCode();
            }

            if (!StringMapper.isNullString(mCodeDunningGroupFrom)) {
                if (StringMapper.compareTo(dunnGroup, mCodeDunningGroupFrom) < 0) {
                    return setPersonalAccountValidationResult(false);
                }

            }

            if (!StringMapper.isNullString(mCodeDunningGroupTo)) {
                if (StringMapper.compareTo(dunnGroup, mCodeDunningGroupTo) > 0) {
                    return setPersonalAccountValidationResult(false);
                }
            }

        }

        // Zahlungsbedingung
        if (!StringMapper.isNullString(mCodeTermOfPaymentFrom) || !StringMapper.isNullString(mCodeTermOfPaymentTo)) {
            String termOfPayment = "";
            // An account without a term of payment compares as the empty string against both
            // bounds.
            if (!StringMapper.isNullString(paContainer.oidtermofpayment)) {
                termOfPayment = TermOfPaymentPersistencyManager.getTermOfPayment(paContainer.oidtermofpayment).getCode();
            }

            if (!StringMapper.isNullString(mCodeTermOfPaymentFrom)) {
                if (StringMapper.compareTo(termOfPayment, mCodeTermOfPaymentFrom) < 0) {
                    return setPersonalAccountValidationResult(false);
                }

            }

            if (!StringMapper.isNullString(mCodeTermOfPaymentTo)) {
                if (StringMapper.compareTo(termOfPayment, mCodeTermOfPaymentTo) > 0) {
                    return setPersonalAccountValidationResult(false);
                }
            }
        }

        if (mCreditInsStatus != null) {
            String oidPA = paContainer.getObjectid();
            // In association mode with a head account found, the limits of the head account are
            // used instead of the account's own.
            if (headAccount != null) {
                oidPA = headAccount.getObjectid();
            }

            PersonalAccountCreditLimit[] paCreditLimits = PersonalAccountCreditLimitPersistencyManager
                    .getPersonalAccountCreditLimitsOfType(oidPA, CreditLimitType.INSURANCE_LIMIT);

            // Kept on the shared result, so that validateOpenItem reuses these limits instead of
            // loading them again.
            mValidationResult.mPaCreditLimits = paCreditLimits;

            // Without a key date, today is used to decide whether a limit is in force.
            Predicate<PersonalAccountCreditLimit> pDate = entry -> entry
                    .isValidForDate(mKeyDate == null ? DateHelper.today() : mKeyDate);
            Predicate<PersonalAccountCreditLimit> pStatus = entry -> entry
                    .getCreditLimitStatus().externalValue() == mCreditInsStatus.value();

            // status none: only accounts without a credit limit valid at the key date
            if (mCreditInsStatus == InsuranceStatusPrintEnum.ISPE_NONE) {
                // ISPE_NONE rejects an account as soon as any insurance limit is valid on the
                // date, whatever its status.
                if (Arrays.stream(paCreditLimits).anyMatch(pDate)) {
                    setPersonalAccountValidationResult(false);
                }
            } else {
                // Other statuses need at least one limit that is both valid on the date and has a
                // status whose external value equals the selected value.
                if (Arrays.stream(paCreditLimits).noneMatch(pDate.and(pStatus))) {
                    setPersonalAccountValidationResult(false);
                }
            }
        }

        // Rejections above only set the account flag; the account checks here never set the
        // amount.
        return mValidationResult;
    }

    /**
     * Pr?ft OpenItemContainer, wenn Join OpenItem. Ist keine Filter G?ltigkeitspr?fung.
     * @param row a row of the data set (index 0: PersonalaccountContainer, index 1: OpenitemContainer)
     * @param singleCurrencySelection boolean
     * @param includeDirectDebitAnticipated Boolean
     * @return OpenItemDataSelectorResult
     */
    public OpenItemDataSelectorResult validateOpenItem(Object[] row, boolean singleCurrencySelection,
            Boolean includeDirectDebitAnticipated) {
        // Reads index 0 and index 1 of the same row that validatePersonalAccount received; that
        // call must come first so the association and limits are on the result.
        PersonalaccountContainer paContainer = (PersonalaccountContainer) row[0];
        OpenitemContainer oiContainer = (OpenitemContainer) row[1];

        OpenItem oi = null;
        // As for the account lists, the currency is checked in memory only when the SQL did not
        // apply it.
        if (singleCurrencySelection) {
            if (!mHasSingleFilter[F__CURRENCY_IDX]) {
                if (!checkCurrencySingleList(oiContainer)) {
                    return setOpenItemValidationResult(false);
                }
            }
        }
        BigDecimal openBaseAmount = null;
        BigDecimal openForeignAmount = null;

        // transaction type 7 with ledger entry: open amount from the entry, depending on the current
        // purchase workflow status
        if (oiContainer.transactiontype == TransactionType.PURCHASE_REGISTER_INVOICE.persistentValue() && !StringMapper.isNullString(oiContainer.oidpersaccentry)) {
            // Purchase register invoices that have a ledger entry take their open amount from that
            // entry instead of from the allocations.
            NominalLedgerEntry nlEntry = NominalLedgerEntryPersistencyManager
                    .getNominalLedgerEntry(oiContainer.oidpersaccentry, 0);
            if (nlEntry != null) {
                nlEntry.makeReadOnly();
                // Only the current purchase workflow of the entry's transaction is queried.
                Junction filters = Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("OIDTRANSACTION",
                                nlEntry.getTransaction().getObjectid()),
                        Restrictions.eq("ISCURRENT", BooleanMapper.toString(true)) });

                PurchaseworkflowContainer[] purchWFCont = (PurchaseWorkflowPersistencyManager.query(filters));

                // The amounts are taken only when exactly one current workflow exists and its
                // status is neither 6 nor 1. Otherwise both stay null, so BOIE_NOT_BALANCED drops
                // the item and the result amount stays null.
                if (purchWFCont.length == 1
                        && !(purchWFCont[0].workstatus == 6
                                || purchWFCont[0].workstatus == 1)) {

                    // The entry amounts are negated to give the open amounts.
                    openBaseAmount = nlEntry.getBaseAmount().negate();
                    openForeignAmount = nlEntry.getAmount().negate();
                }
            }
        } else {
            // Regular items get their open base and foreign amounts at the key date from
            // OpenItemManager, using the year list, the completion date and both end-period spans.
            OpenAmounts openAmounts = OpenItemManager.getOpenAmountForDate(oiContainer.originalbaseamount,
                    oiContainer.originalamount, oiContainer.orignamountseccur1, oiContainer.orignamountseccur2,
                    oiContainer.orignamountseccur3, oiContainer.orignamountseccur4, oiContainer.getObjectid(), mKeyDate,
                    mOidFinYearsList, oiContainer.completedallocdate, mSpaceOfTimeOfEndPeriods_currYear,
                    mSpaceOfTimeOfEndPeriods_prevYear, includeDirectDebitAnticipated);

            openBaseAmount = openAmounts.getOpenBaseAmount();
            openForeignAmount = openAmounts.getOpenForeignAmount();

        }

        // History reports filter strictly by kind: the invoice and tax-statement types drop
        // receipts, and the payment type keeps only receipts.
        if (mIsForOIHistoryReport) {
            if ((mOIHistoryType == OIHistoryTypeEnum.OIHTE_INVOICES)
                    || (mOIHistoryType == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT)) {
                if (isPaymentReceipt(oiContainer.openitemtype)) {
                    return setOpenItemValidationResult(false);
                }
            } else if (mOIHistoryType == OIHistoryTypeEnum.OIHTE_PAYMENTS) {
                if (!isPaymentReceipt(oiContainer.openitemtype)) {
                    return setOpenItemValidationResult(false);
                }
            }
        } else {
            // Outside history reports, only items of the other kind that are fully allocated in
            // both amounts are dropped.
            if ((mOIHistoryType == OIHistoryTypeEnum.OIHTE_INVOICES)
                    || (mOIHistoryType == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT)) {
                if (isPaymentReceipt(oiContainer.openitemtype) && BigDecimalMapper.isZeroOrNull(openBaseAmount)
                        && BigDecimalMapper.isZeroOrNull(openForeignAmount)) {
                    return setOpenItemValidationResult(false);
                }
            } else if (mOIHistoryType == OIHistoryTypeEnum.OIHTE_PAYMENTS) {
                if (isInvoiceOrCreditNote(oiContainer.openitemtype) && BigDecimalMapper.isZeroOrNull(openBaseAmount)
                        && BigDecimalMapper.isZeroOrNull(openForeignAmount)) {
                    return setOpenItemValidationResult(false);
                }
            }
        }

        // F?r Listung von Offenen-Posten Monatsprov Eingangszahlungen (Vertreterliste)
        if (mIsForCommissionReport == true) {
            // Receipts and remainder items count for the commission list only if their document
            // date lies within the pay period.
            if (isPaymentReceipt(oiContainer.openitemtype) || isRemainderOpenItem(oiContainer.openitemtype)) {
                if (DateHelper.before(oiContainer.documentdate, mFromPayDateCommissionList)
                        || DateHelper.after(oiContainer.documentdate, mToPayDateCommissionList)) {
                    return setOpenItemValidationResult(false);
                }
            }
        }

        // Applied after the history checks, so an item can fail there first.
        switch (mWithBalancedOI) {
        case BOIE_NOT_BALANCED:
            // OP mit 0,- ausblenden
            if (BigDecimalMapper.isZeroOrNull(openBaseAmount) && BigDecimalMapper.isZeroOrNull(openForeignAmount)) {
                return setOpenItemValidationResult(false);
            }
            break;

        // An item whose open amounts still equal both original amounts has no allocation and is
        // dropped.
        case BOIE_ALLOCATED:
            // OP ohne Zuordnung (offener Betrag gleich Originalbetrag) ausblenden
            if (BigDecimalMapper.compareTo(openBaseAmount, oiContainer.originalbaseamount) == 0
                    && BigDecimalMapper.compareTo(openForeignAmount, oiContainer.originalamount) == 0) {
                return setOpenItemValidationResult(false);
            }
            break;

        // Only the base amount must be zero for BOIE_BALANCED; the foreign amount is not checked.
        case BOIE_BALANCED:
            // nur OP mit offenem Betrag 0,-
            if (!BigDecimalMapper.isZeroOrNull(openBaseAmount)) {
                return setOpenItemValidationResult(false);
            }
            break;

        default:
            break;
        }

        // For ageing by rest, items that are not remainder items must be partly allocated.
        // Example: original 100 and open 40 is kept, open 100 or 0 is rejected.
        if ((mTimeFilter != null) && (mTimeFilter == PAAgingReportTimeFilterEnum.PAARTF_REST)
                && !isRemainderOpenItem(oiContainer.openitemtype)) {
            if (BigDecimalMapper.isZeroOrNull(openBaseAmount) // open amount is zero
                    || BigDecimalMapper.compareTo(oiContainer.originalbaseamount, openBaseAmount) == 0) {
                return setOpenItemValidationResult(false);
            }
        }

        // Keeps only items with the purchase register status POSTED_WITHOUT_VERIFICATION;
        // Integer.MIN_VALUE is rejected as well.
        if ((mTimeFilter != null) && (mTimeFilter == PAAgingReportTimeFilterEnum.UNCHECKED_POSTED_IN_PRI)) {
            // only open items posted without verification in the purchase invoice register
            if (oiContainer.purchaseregstatus == Integer.MIN_VALUE
                    || oiContainer.purchaseregstatus != PurchaseInvoiceRegisterStatus.POSTED_WITHOUT_VERIFICATION
                            .persistentValue()) {
                return setOpenItemValidationResult(false);
            }
        }

        // Example: an item that is not debit with an open base of 250 compares as -250 against the
        // amount bounds.
        BigDecimal signedOpenBaseAmount = getAmountForComparison(openBaseAmount, oiContainer.isdebit);

        // The amount bounds are inclusive; a null open amount is handed to
        // BigDecimalMapper.compareTo as it is.
        if (mAmountFrom != null) {
            if (BigDecimalMapper.compareTo(signedOpenBaseAmount, mAmountFrom) < 0) {
                return setOpenItemValidationResult(false);
            }
        }

        if (mAmountTo != null) {
            if (BigDecimalMapper.compareTo(signedOpenBaseAmount, mAmountTo) > 0) {
                return setOpenItemValidationResult(false);
            }
        }

        if ((mDunningGradeFrom != null) || (mDunningGradeTo != null)) {
            // Example: with a from-bound of 1, an item that was never dunned counts as grade 0 and
            // is rejected.
            int dunningGrade = 0;

            if (!StringMapper.isNullString(oiContainer.oidlastdungrade)) {
                dunningGrade = DunningGradePersistencyManager.getDunningGrade(oiContainer.oidlastdungrade)
                        .getProcessNumber();
            }

            if ((mDunningGradeFrom != null) && (dunningGrade < mDunningGradeFrom.intValue())) {
                return setOpenItemValidationResult(false);
            }

            if ((mDunningGradeTo != null) && (dunningGrade > mDunningGradeTo.intValue())) {
                return setOpenItemValidationResult(false);
            }
        }

        // The full open item is loaded only when a tax code bound is set.
        if (!StringMapper.isNullString(mCodeTaxCodeFrom) || !StringMapper.isNullString(mCodeTaxCodeTo)) {
            if (oi == null) {
                oi = OpenItemPersistencyManager.getOpenItem(oiContainer.getObjectid());
            }

            // An item without any tax code fails the filter, whatever the bounds.
            List<TaxCode> taxCodes = getUsedTaxCodes(oi);

            // if upon filtering no tax code is attached to the open item we don't include it
            if (taxCodes.isEmpty()) {
                return setOpenItemValidationResult(false);
            }

            if (!StringMapper.isNullString(mCodeTaxCodeFrom)) {
                boolean taxCodeFromValidationResult = false;
                for (TaxCode taxCode : taxCodes) {
                    // Example: codes {A, Z} with the range M to N pass, because Z >= M and A <= N
                    // satisfy the bounds separately.
                    if (StringMapper.compareTo(taxCode.getCode(), mCodeTaxCodeFrom) >= 0) {
                        taxCodeFromValidationResult = true;
                        break;
                    }
                }

                if (!taxCodeFromValidationResult) {
                    return setOpenItemValidationResult(false);
                }

            }

            if (!StringMapper.isNullString(mCodeTaxCodeTo)) {
                boolean taxCodeToValidationResult = false;
                for (TaxCode taxCode : taxCodes) {
                    if (StringMapper.compareTo(taxCode.getCode(), mCodeTaxCodeTo) <= 0) {
                        taxCodeToValidationResult = true;
                        break;
                    }
                }

                if (!taxCodeToValidationResult) {
                    return setOpenItemValidationResult(false);
                }
            }
        }

        NominalLedgerEntry nlEntry = null;
        NominalTransactionBase nlTransact = null;
        // The document type comes from the transaction of the item's ledger entry; a transaction
        // without a document type is rejected.
        if (mOIDsDocumentTypes != null && mOIDsDocumentTypes.length > 0) {
            if (StringMapper.isNullString(oiContainer.oidpersaccentry)) {
                return setOpenItemValidationResult(false);
            }
            nlEntry = NominalLedgerEntry.getNominalLedgerEntry(oiContainer.oidpersaccentry);
            // If no ledger entry is found for the reference, the item passes this check.
            if (nlEntry != null) {
                nlTransact = nlEntry.getTransaction();
                if ((nlTransact.getDocumentType() == null)
                        || !checkDocumentTypeSingleList(nlTransact.getDocumentType().getObjectid())) {
                    return setOpenItemValidationResult(false);
                }
            }
        }

        Date duedate = oiContainer.duedate;

        // Without a due date, the document date stands in for all ageing comparisons.
        if (oiContainer.duedate == null) {
            duedate = oiContainer.documentdate;
        }

        if (mTimeFilter != null && mTimeFilter == PAAgingReportTimeFilterEnum.PAARTF_UNDUE) {
            // With beforeOrEqual here and afterOrEqual below, an item due exactly on the key date
            // fails both the undue and the overdue filter.
            if (DateHelper.beforeOrEqual(duedate, mKeyDate)) {
                return setOpenItemValidationResult(false);
            }
        } else if (mTimeFilter != null && mTimeFilter == PAAgingReportTimeFilterEnum.PAARTF_OVERDUE) {
            if (DateHelper.afterOrEqual(duedate, mKeyDate)) {
                return setOpenItemValidationResult(false);
            }
        } else if (mTimeFilter != null && mTimeFilter == PAAgingReportTimeFilterEnum.PAARTF_OLDERTHAN && mDaysOlderThan != null) {
            // Example: with mDaysOlderThan 30, an item 30 days overdue is rejected and one 31 days
            // overdue is kept.
            int days = OpenItemHelper.calculateOverdueDays(mKeyDate, duedate);
            if (days <= mDaysOlderThan) {
                return setOpenItemValidationResult(false);
            }
        }

        // for commission report skip open items of type 6 without open amount
        if (mIsForCommissionReport
                && oiContainer.openitemtype == OpenItemType.DOWN_PAYMENT_REQUEST.persistentValue() && //
                BigDecimalMapper.isZeroOrNull(openBaseAmount) && BigDecimalMapper.isZeroOrNull(openForeignAmount)) {
            // Drops commission-report items that are down-payment requests with nothing open in
            // either amount.
            return setOpenItemValidationResult(false);
        }

        // Liste für Kreditversicherung und Vertrag prüfen, wenn gesetzt
        if (mIsForCreditInsuranceReport && (mCreditInsStatus != InsuranceStatusPrintEnum.ISPE_NONE)) {
            // Limit check per item: a limit must be valid on the item's transaction date and, if a
            // status is set, carry that status.
            PersonalAccount paHeadoffice = null;

            //Bei Sammelkonto
            if ((mIsAssociation == PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS) && //
                    (paContainer.isincorpaccount == true) && (mValidationResult.mPaAssociation != null)) {
                paHeadoffice = mValidationResult.mPaAssociation.getHeadAccount();
                if (paHeadoffice != null) {

                    // When the head account is a customer other than the row's own account, the
                    // row container's oidcreditins is overwritten with the head account's
                    // insurance. The check below and any later reader of this container see that
                    // value.
                    if (paHeadoffice.isCustomer() && !paContainer.getObjectid().equals(paHeadoffice.getObjectid())) {
                        CreditInsurance creditins = ((Customer) paHeadoffice).getCreditInsurance();

                        if (creditins != null) {
                            paContainer.oidcreditins = creditins.getObjectid();
                        }
                    }
                }
            }

            if (!StringMapper.isNullString(paContainer.oidcreditins)) {
                // Reuses the limits already on the shared result; otherwise loads them for the
                // head account or for the account and stores them there.
                PersonalAccountCreditLimit[] paCreditLimits = mValidationResult.mPaCreditLimits;
                if (paCreditLimits == null) {
                    paCreditLimits = new PersonalAccountCreditLimit[0];

                    if ((paContainer.isincorpaccount == true) && (paHeadoffice != null)) {
                        paCreditLimits = PersonalAccountCreditLimitPersistencyManager
                                .getPersonalAccountCreditLimitsOfType(paHeadoffice.getObjectid(),
                                        CreditLimitType.INSURANCE_LIMIT);
                    } else {
                        paCreditLimits = PersonalAccountCreditLimitPersistencyManager
                                .getPersonalAccountCreditLimitsOfType(paContainer.getObjectid(),
                                        CreditLimitType.INSURANCE_LIMIT);
                    }
                    mValidationResult.mPaCreditLimits = paCreditLimits;
                }

                boolean isValid = false;

                // A null status accepts any limit whose validity period includes the transaction
                // date.
                for (int i = 0; i < paCreditLimits.length; i++) {
                    if (((mCreditInsStatus == null) || (paCreditLimits[i].getCreditLimitStatus().externalValue() == mCreditInsStatus
                            .value())) && //
                            (DateHelper.beforeOrEqual(paCreditLimits[i].getValidFrom(), oiContainer.transactiondate)) && //
                            (DateHelper.afterOrEqual(paCreditLimits[i].getValidUntil(), oiContainer.transactiondate))) {
                        isValid = true;
                        break;
                    }
                }

                if (!isValid) {
                    return setOpenItemValidationResult(false);
                }
            }
        }

        // Set only when every check passed, so a null amount marks a row that never got this far.
        mValidationResult.mAmount = signedOpenBaseAmount;

        return setOpenItemValidationResult(true);
    }

    /**
     * @param openItemType
     * @return boolean
     */
    private static boolean isPaymentReceipt(int openItemType) {
        // True for four raw open item type values. validateOpenItem uses it for the history,
        // commission and tax code decisions.
        return (openItemType == 3) || //
                (openItemType == 2) || //
                (openItemType == 11) || //
                (openItemType == 10);
    }

    /**
     * @param openItemType
     * @return boolean
     */
    private static boolean isInvoiceOrCreditNote(int openItemType) {
        // True for the four type values that the payments history type treats as the opposite
        // kind.
        return (openItemType == 0) || //
                (openItemType == 1) || //
                (openItemType == 8) || //
                (openItemType == 9);
    }

    /**
     * @param openItemType
     * @return boolean
     */
    private static boolean isRemainderOpenItem(int openItemType) {
        // True for the four type values that the commission period and the rest ageing filter
        // treat separately.
        return (openItemType == 4) || //
                (openItemType == 5) || //
                (openItemType == 12) || //
                (openItemType == 13);
    }

    /**
     * Debit amounts keep their sign and all others are negated; null is returned as null.
     */
    private static BigDecimal getAmountForComparison(BigDecimal amount, boolean isDebit) {
        BigDecimal result = amount;
        if (amount == null) {
            return result;
        }
        if (!isDebit) {
            result = amount.negate();
        }
        return result;
    }

    /**
     * Each check method returns false for a null or empty list, so a true selection flag combined
     * with an empty list rejects every row.
     */
    private boolean checkCorporateAccountSingleList(PersaccassorelContainer cont) {
        for (int i = 0; (mOIDsPersonalAccountAssociation != null) && (i < mOIDsPersonalAccountAssociation.length); i++) {
            if (mOIDsPersonalAccountAssociation[i].equals(cont.oidpersaccasso)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the row's object ID with each configured account ID.
     */
    private boolean checkPersonalAccountSingleList(PersonalaccountContainer cont) {
        for (int i = 0; (mOIDsPersonalAccount != null) && (i < mOIDsPersonalAccount.length); i++) {
            if (mOIDsPersonalAccount[i].equals(cont.getObjectid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on the account's representative OID; an account without one never matches.
     */
    private boolean checkRepresentativeSingleList(PersonalaccountContainer cont) {
        for (int i = 0; (mOIDsRepresentative != null) && (i < mOIDsRepresentative.length); i++) {
            if (mOIDsRepresentative[i].equals(cont.oidrepresent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on the account's advisor OID in the same way.
     */
    private boolean checkAdvisorSingleList(PersonalaccountContainer cont) {
        for (int i = 0; (mOIDsAdvisor != null) && (i < mOIDsAdvisor.length); i++) {
            if (mOIDsAdvisor[i].equals(cont.oidadvisor)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The loop stops at the first full match. Example: an insurance that matches but has a
     * different contract resets the result to false, and the next pair is tried.
     */
    private boolean checkCreditInsuranceSingleList(PersonalaccountContainer cont) {
        boolean result = false;
        for (int i = 0; !result && (mOIDsCreditInsurances != null) && (i < mOIDsCreditInsurances.length); i++) {
            if (mOIDsCreditInsurances[i][0].equals(cont.oidcreditins)) {
                result = true;
            }
            // Wenn es auch eine Vertrags OID gibt, dann muss diese auch "passen"
            if (result && !StringMapper.isNullString(mOIDsCreditInsurances[i][1])) {
                if (!mOIDsCreditInsurances[i][1].equals(cont.oidcreinscontr)) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * A null country never matches, because the comparison calls equals on the list entry.
     */
    private boolean checkCountrySingleList(String oidCountry) {
        for (int i = 0; (mOIDsCountry != null) && (i < mOIDsCountry.length); i++) {
            if (mOIDsCountry[i].equals(oidCountry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the currency in which the item was entered.
     */
    private boolean checkCurrencySingleList(OpenitemContainer cont) {
        for (int i = 0; (mOIDsCurrency != null) && (i < mOIDsCurrency.length); i++) {
            if (mOIDsCurrency[i].equals(cont.oidenteredcurrency)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the OID of the transaction's document type with the configured list.
     */
    private boolean checkDocumentTypeSingleList(String oidDocType) {
        for (int i = 0; (mOIDsDocumentTypes != null) && (i < mOIDsDocumentTypes.length); i++) {

            if (mOIDsDocumentTypes[i].equals(oidDocType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the tax codes of an open item for the tax code bounds in validateOpenItem.
     */
    public List<TaxCode> getUsedTaxCodes(OpenItem openItem) {
        List<TaxCode> result = new ArrayList<>();

        // A fixed tax code is the only result when present; referenced codes are not added then.
        TaxCode fixTaxCode = openItem.getUsedTaxCode();

        if (fixTaxCode != null) {
            result.add(fixTaxCode);
        } else if (!openItem.isPaymentReceipt()) {
            // take them from referenced items/transactions, but only if it is no payment receipt

            Map<String, TaxCode> taxCodes = openItem.getUsedTaxCodes();
            // Payment receipts without a fixed code return an empty list, so they fail any tax
            // code filter.
            if (!taxCodes.isEmpty()) {
                result.addAll(taxCodes.values());
            }
        }

        return result;
    }

    /******************************** GETTERS / SETTERS **********************************************/

    /**
     * Method getAccountType.
     * @return PersonalAccountTypeEnum
     */
    public PersonalAccountTypeEnum getAccountType() {
        return mAccountType;
    }

    /**
     * Method setAccountType.
     * @param accountType PersonalAccountTypeEnum
     */
    public void setAccountType(PersonalAccountTypeEnum accountType) {
        // Only the iscustomer condition reads this value, and only while the filter is being
        // built; a change after caching has no effect.
        this.mAccountType = accountType;
    }

    /**
     * Method getAmountFrom.
     * @return BigDecimal
     */
    public BigDecimal getAmountFrom() {
        return mAmountFrom;
    }

    /**
     * Method setAmountFrom.
     * @param amountFrom BigDecimal
     */
    public void setAmountFrom(BigDecimal amountFrom) {
        // Amount bounds are read per row, so unlike the SQL criteria they still apply when changed
        // between validations.
        this.mAmountFrom = amountFrom;
    }

    /**
     * Method getAmountTo.
     * @return BigDecimal
     */
    public BigDecimal getAmountTo() {
        return mAmountTo;
    }

    /**
     * Method setAmountTo.
     * @param amountTo BigDecimal
     */
    public void setAmountTo(BigDecimal amountTo) {
        this.mAmountTo = amountTo;
    }

    /**
     * Method getAnalysisCodesOI.
     * @return ExtendedFilterElement[]
     */
    public ExtendedFilterElement[] getAnalysisCodesOI() {
        return mAnalysisCodesOI;
    }

    /**
     * Method setAnalysisCodesOI.
     * @param analysisCodesOI ExtendedFilterElement[]
     */
    public void setAnalysisCodesOI(ExtendedFilterElement[] analysisCodesOI) {
        // Turned into SQL, so it must be set before the first filter build.
        this.mAnalysisCodesOI = analysisCodesOI;
    }

    /**
     * Method getAnalysisCodesPA.
     * @return ExtendedFilterElement[]
     */
    public ExtendedFilterElement[] getAnalysisCodesPA() {
        return mAnalysisCodesPA;
    }

    /**
     * Method setAnalysisCodesPA.
     * @param analysisCodesPA ExtendedFilterElement[]
     */
    public void setAnalysisCodesPA(ExtendedFilterElement[] analysisCodesPA) {
        this.mAnalysisCodesPA = analysisCodesPA;
    }

    /**
     * Method getCodeDunningGroupFrom.
     * @return String
     */
    public String getCodeDunningGroupFrom() {
        return mCodeDunningGroupFrom;
    }

    /**
     * Method setCodeDunningGroupFrom.
     * @param codeDunningGroupFrom String
     */
    public void setCodeDunningGroupFrom(String codeDunningGroupFrom) {
        // The dunning group bounds are per-row checks and take effect on the next validation.
        this.mCodeDunningGroupFrom = codeDunningGroupFrom;
    }

    /**
     * Method getCodeDunningGroupTo.
     * @return String
     */
    public String getCodeDunningGroupTo() {
        return mCodeDunningGroupTo;
    }

    /**
     * Method setCodeDunningGroupTo.
     * @param codeDunningGroupTo String
     */
    public void setCodeDunningGroupTo(String codeDunningGroupTo) {
        this.mCodeDunningGroupTo = codeDunningGroupTo;
    }

    /**
     * Method getCodeNominalAccountFrom.
     * @return String
     */
    public String getCodeNominalAccountFrom() {
        return mCodeNominalAccountFrom;
    }

    /**
     * Method setCodeNominalAccountFrom.
     * @param codeNominalAccountFrom String
     */
    public void setCodeNominalAccountFrom(String codeNominalAccountFrom) {
        // The nominal account bounds are per-row checks that resolve the control account each
        // time.
        this.mCodeNominalAccountFrom = codeNominalAccountFrom;
    }

    /**
     * Method getCodeNominalAccountTo.
     * @return String
     */
    public String getCodeNominalAccountTo() {
        return mCodeNominalAccountTo;
    }

    /**
     * Method setCodeNominalAccountTo.
     * @param codeNominalAccountTo String
     */
    public void setCodeNominalAccountTo(String codeNominalAccountTo) {
        this.mCodeNominalAccountTo = codeNominalAccountTo;
    }

    /**
     * Method getCodePersonalAccountFrom.
     * @return String
     */
    public String getCodePersonalAccountFrom() {
        return mCodePersonalAccountFrom;
    }

    /**
     * Method setCodePersonalAccountFrom.
     * @param accountFrom String
     */
    public void setCodePersonalAccountFrom(String accountFrom) {
        // The personal account code bounds are SQL criteria, so they must be set before the filter
        // is built.
        this.mCodePersonalAccountFrom = accountFrom;
    }

    /**
     * Method getCodePersonalAccountTo.
     * @return String
     */
    public String getCodePersonalAccountTo() {
        return mCodePersonalAccountTo;
    }

    /**
     * Method setCodePersonalAccountTo.
     * @param accountTo String
     */
    public void setCodePersonalAccountTo(String accountTo) {
        this.mCodePersonalAccountTo = accountTo;
    }

    /**
     * Method getCodeTaxCodeFrom.
     * @return String
     */
    public String getCodeTaxCodeFrom() {
        return mCodeTaxCodeFrom;
    }

    /**
     * Method setCodeTaxCodeFrom.
     * @param codeTaxCodeFrom String
     */
    public void setCodeTaxCodeFrom(String codeTaxCodeFrom) {
        // The tax code bounds are per-row checks that load the full open item.
        this.mCodeTaxCodeFrom = codeTaxCodeFrom;
    }

    /**
     * Method getCodeTaxCodeTo.
     * @return String
     */
    public String getCodeTaxCodeTo() {
        return mCodeTaxCodeTo;
    }

    /**
     * Method setCodeTaxCodeTo.
     * @param codeTaxCodeTo String
     */
    public void setCodeTaxCodeTo(String codeTaxCodeTo) {
        this.mCodeTaxCodeTo = codeTaxCodeTo;
    }

    /**
     * Method getCodeTermOfPaymentFrom.
     * @return String
     */
    public String getCodeTermOfPaymentFrom() {
        return mCodeTermOfPaymentFrom;
    }

    /**
     * Method setCodeTermOfPaymentFrom.
     * @param codeTermOfPaymentFrom String
     */
    public void setCodeTermOfPaymentFrom(String codeTermOfPaymentFrom) {
        // The term of payment bounds are per-row checks.
        this.mCodeTermOfPaymentFrom = codeTermOfPaymentFrom;
    }

    /**
     * Method getCodeTermOfPaymentTo.
     * @return String
     */
    public String getCodeTermOfPaymentTo() {
        return mCodeTermOfPaymentTo;
    }

    /**
     * Method setCodeTermOfPaymentTo.
     * @param codeTermOfPaymentTo String
     */
    public void setCodeTermOfPaymentTo(String codeTermOfPaymentTo) {
        this.mCodeTermOfPaymentTo = codeTermOfPaymentTo;
    }

    /**
     * Method getDaysOlderThan.
     * @return Integer
     */
    public Integer getDaysOlderThan() {
        return mDaysOlderThan;
    }

    /**
     * Method setDaysOlderThan.
     * @param daysOlderThan Integer
     */
    public void setDaysOlderThan(Integer daysOlderThan) {
        // Used only with PAARTF_OLDERTHAN; a null value disables that filter even when it is
        // selected.
        this.mDaysOlderThan = daysOlderThan;
    }

    /**
     * Method getDocumentCategory.
     * @return DocumentCategoryType
     */
    public DocumentCategoryType getDocumentCategory() {
        return mDocumentCategory;
    }

    /**
     * Method setDocumentCategory.
     * @param documentCategory DocumentCategoryType
     */
    public void setDocumentCategory(DocumentCategoryType documentCategory) {
        // Compared through its persisted SQL value in the filter.
        this.mDocumentCategory = documentCategory;
    }

    /**
     * Method getDocumentDateFromString.
     * @return String
     */
    public String getDocumentDateFromString() {
        return mDocumentDateFromString;
    }

    /**
     * Method setDocumentDateFromString.
     * @param documentDateFromString String
     */
    public void setDocumentDateFromString(String documentDateFromString) {
        // The document date bounds are SQL criteria and also decide how missing dates are treated.
        this.mDocumentDateFromString = documentDateFromString;
    }

    /**
     * Method getDocumentDateToString.
     * @return String
     */
    public String getDocumentDateToString() {
        return mDocumentDateToString;
    }

    /**
     * Method setDocumentDateToString.
     * @param documentDateToString String
     */
    public void setDocumentDateToString(String documentDateToString) {
        this.mDocumentDateToString = documentDateToString;
    }

    /**
     * Method getTransactionDateFromString.
     * @return String
     */
    public String getTransactionDateFromString() {
        return mTransactionDateFromString;
    }

    /**
     * Method setTransactionDateFromString.
     * @param transactionDateFromString String
     */
    public void setTransactionDateFromString(String transactionDateFromString) {
        // The transaction date bounds are ignored for the tax-statement history type.
        this.mTransactionDateFromString = transactionDateFromString;
    }

    /**
     * Method getTransactionDateToString.
     * @return String
     */
    public String getTransactionDateToString() {
        return mTransactionDateToString;
    }

    /**
     * Method setTransactionDateToString.
     * @param transactionDateToString String
     */
    public void setTransactionDateToString(String transactionDateToString) {
        this.mTransactionDateToString = transactionDateToString;
    }

    /**
     * Setzt den Anzahlungs-Filter
     * @param downPaymentFilter DownPaymentFilterEnum
     */
    public void setDownPaymentFilter(DownPaymentFilterEnum downPaymentFilter) {
        // Must be non-null before the first filter build.
        this.mDownPaymentFilter = downPaymentFilter;
    }

    /**
     * @return DownPaymentFilterEnum
     */
    public DownPaymentFilterEnum getDownPaymentFilter() {
        return mDownPaymentFilter;
    }

    /**
     * Setzt den Filter auf Anzahlungstyp
     * @param downPaymentFilterType DownPaymentFilterTypeEnum
     */
    public void setDownPaymentFilterType(DownPaymentFilterTypeEnum downPaymentFilterType) {
        // Read for filter values 0 and 2; must be set before the filter is built in those cases.
        this.mDownPaymentFilterType = downPaymentFilterType;
    }

    /**
     * @return DownPaymentFilterTypeEnum
     */
    public DownPaymentFilterTypeEnum getDownPaymentFilterType() {
        return mDownPaymentFilterType;
    }

    /**
     * @return InstalmentOpenItemFilterEnum
     */
    public InstalmentOpenItemFilterEnum getInstalmentOpenItemFilter() {
        return mInstalmentOpenItemFilter;
    }

    /**
     * @param instalmentOpenItemFilter InstalmentOpenItemFilterEnum
     */
    public void setInstalmentOpenItemFilter(InstalmentOpenItemFilterEnum instalmentOpenItemFilter) {
        // Null or IOIFE_ALL leaves instalment items unrestricted.
        this.mInstalmentOpenItemFilter = instalmentOpenItemFilter;
    }

    /**
     * Setzt Flag f?r keine Einmalkonten
     */
    public void setOneOfAccountDisabled() {
        // There is no way to turn this off again on the same selector.
        mOneOfAccountIsDisabled = true;
    }

    /**
     * Method getDueDateFromString.
     * @return String
     */
    public String getDueDateFromString() {
        return mDueDateFromString;
    }

    /**
     * Method setDueDateFromString.
     * @param dueDateFromString String
     */
    public void setDueDateFromString(String dueDateFromString) {
        // The due date bounds are SQL; missing due dates pass when only the upper bound is set.
        this.mDueDateFromString = dueDateFromString;
    }

    /**
     * Method getDueDateToString.
     * @return String
     */
    public String getDueDateToString() {
        return mDueDateToString;
    }

    /**
     * Method setDueDateToString.
     * @param dueDateToString String
     */
    public void setDueDateToString(String dueDateToString) {
        this.mDueDateToString = dueDateToString;
    }

    /**
     * Method getDunningGradeFrom.
     * @return Integer
     */
    public Integer getDunningGradeFrom() {
        return mDunningGradeFrom;
    }

    /**
     * Method setDunningGradeFrom.
     * @param dunningGradeFrom Integer
     */
    public void setDunningGradeFrom(Integer dunningGradeFrom) {
        // Read per row against the last dunning grade's process number.
        this.mDunningGradeFrom = dunningGradeFrom;
    }

    /**
     * Method getDunningGradeTo.
     * @return Integer
     */
    public Integer getDunningGradeTo() {
        return mDunningGradeTo;
    }

    /**
     * Method setDunningGradeTo.
     * @param dunningGradeTo Integer
     */
    public void setDunningGradeTo(Integer dunningGradeTo) {
        this.mDunningGradeTo = dunningGradeTo;
    }

    /**
     * Method getOIDCessionBank.
     * @return String
     */
    public String getOIDCessionBank() {
        return mOIDCessionBank;
    }

    /**
     * Method setOIDCessionBank.
     * @param cessionBank String
     */
    public void setOIDCessionBank(String cessionBank) {
        // Used only when mWithCession is set.
        mOIDCessionBank = cessionBank;
    }

    /**
     * Method getOIDsAdvisor.
     * @return String[]
     */
    public String[] getOIDsAdvisor() {
        return mOIDsAdvisor;
    }

    /**
     * Method setOIDsAdvisor.
     * @param oidsAdvisor String[]
     */
    public void setOIDsAdvisor(String[] oidsAdvisor) {
        // The reference is stored as given; the SQL and the per-row check both read this array.
        this.mOIDsAdvisor = oidsAdvisor;
    }

    /**
     * Method getOIDsCountry.
     * @return String[]
     */
    public String[] getOIDsCountry() {
        return mOIDsCountry;
    }

    /**
     * Method setOIDsCountry.
     * @param oidsCountry String[]
     */
    public void setOIDsCountry(String[] oidsCountry) {
        // Read only by the per-row country check.
        mOIDsCountry = oidsCountry;

    }

    /**
     * @return String[][]
     */
    public String[][] getOIDsCreditInsurances() {
        return mOIDsCreditInsurances;
    }

    /**
     * @param oidsCreditIns
     */
    public void setOIDsCreditInsurances(String[][] oidsCreditIns) {
        // Indexes 0 and 1 of every entry are read; index 1 may be empty.
        mOIDsCreditInsurances = oidsCreditIns;
    }

    /**
     * Method getOIDsCurrency.
     * @return String[]
     */
    public String[] getOIDsCurrency() {
        return mOIDsCurrency;
    }

    /**
     * Method setOIDsCurrency.
     * @param oidsCurrency String[]
     */
    public void setOIDsCurrency(String[] oidsCurrency) {
        // Whether the SQL or the per-row check handles the list depends on the budget left when
        // the filter is built.
        this.mOIDsCurrency = oidsCurrency;
    }

    /**
     * Method getOIDsDocumentTypes.
     * @return String[]
     */
    public String[] getOIDsDocumentTypes() {
        return mOIDsDocumentTypes;
    }

    /**
     * Method setOIDsDocumentTypes.
     * @param oidsDocumentTypes String[]
     */
    public void setOIDsDocumentTypes(String[] oidsDocumentTypes) {
        // Checked only per row, via the ledger entry's transaction.
        this.mOIDsDocumentTypes = oidsDocumentTypes;
    }

    /**
     * Method getOIDsPersonalAccount.
     * @return String[]
     */
    public String[] getOIDsPersonalAccount() {
        return mOIDsPersonalAccount;
    }

    /**
     * Method setOIDsPersonalAccount.
     * @param oidsPersonalAccount String[]
     */
    public void setOIDsPersonalAccount(String[] oidsPersonalAccount) {
        // Ignored in association mode, where the association list applies instead.
        this.mOIDsPersonalAccount = oidsPersonalAccount;
    }

    /**
     * Method getOIDsPersonalAccountAssociation.
     * @return String[]
     */
    public String[] getOIDsPersonalAccountAssociation() {
        return mOIDsPersonalAccountAssociation;
    }

    /**
     * Method setOIDsPersonalAccountAssociation.
     * @param oidsPersonalAccountAssociation String[]
     */
    public void setOIDsPersonalAccountAssociation(String[] oidsPersonalAccountAssociation) {
        // Used only in association mode.
        this.mOIDsPersonalAccountAssociation = oidsPersonalAccountAssociation;
    }

    /**
     * Method getOIDsRepresentative.
     * @return String[]
     */
    public String[] getOIDsRepresentative() {
        return mOIDsRepresentative;
    }

    /**
     * Method setOIDsRepresentative.
     * @param oidsRepresentative String[]
     */
    public void setOIDsRepresentative(String[] oidsRepresentative) {
        // Shares the IN-parameter budget with the other ID lists.
        this.mOIDsRepresentative = oidsRepresentative;
    }

    /**
     * Method getOIStatus.
     * @return OpenItemStatusPrintEnum
     */
    public OpenItemStatusPrintEnum getOIStatus() {
        return mOIStatus;
    }

    /**
     * Method setOIStatus.
     * @param status OpenItemStatusPrintEnum
     */
    public void setOIStatus(OpenItemStatusPrintEnum status) {
        // Read in SQL with the key date for the withheld status.
        this.mOIStatus = status;
    }

    /**
     * Method getOrderNoFrom.
     * @return String
     */
    public String getOrderNoFrom() {
        return mOrderNoFrom;
    }

    /**
     * Method setOrderNoFrom.
     * @param orderNoFrom String
     */
    public void setOrderNoFrom(String orderNoFrom) {
        // The order number bounds apply to oi.processid.
        this.mOrderNoFrom = orderNoFrom;
    }

    /**
     * Method getOrderNoTo.
     * @return String
     */
    public String getOrderNoTo() {
        return mOrderNoTo;
    }

    /**
     * Method setOrderNoTo.
     * @param orderNoTo String
     */
    public void setOrderNoTo(String orderNoTo) {
        this.mOrderNoTo = orderNoTo;
    }

    /**
     * Method getOwnAccount.
     * @return String
     */
    public String getOwnAccount() {
        return mOwnAccount;
    }

    /**
     * Method setOwnAccount.
     * @param ownAccount String
     */
    public void setOwnAccount(String ownAccount) {
        // Compared for equality with pa.ownnumberatpartner.
        this.mOwnAccount = ownAccount;
    }

    /**
     * Method getPaymentType.
     * @return PaymentTypeEnum
     */
    public PaymentTypeEnum getPaymentType() {
        return mPaymentType;
    }

    /**
     * Method setPaymentType.
     * @param paymentType PaymentTypeEnum
     */
    public void setPaymentType(PaymentTypeEnum paymentType) {
        // Restricts the account's payment type, unlike setPaymentTypesOI, which restricts the open
        // item's.
        mPaymentType = paymentType;
    }

    /**
     * Method getPostCodeFrom.
     * @return String
     */
    public String getPostCodeFrom() {
        return mPostCodeFrom;
    }

    /**
     * Method setPostCodeFrom.
     * @param postCodeFrom String
     */
    public void setPostCodeFrom(String postCodeFrom) {
        // Compared per row against the address postal code.
        mPostCodeFrom = postCodeFrom;
    }

    /**
     * Method getPostCodeTo.
     * @return String
     */
    public String getPostCodeTo() {
        return mPostCodeTo;
    }

    /**
     * Method setPostCodeTo.
     * @param postCodeTo String
     */
    public void setPostCodeTo(String postCodeTo) {
        mPostCodeTo = postCodeTo;
    }

    /**
     * Method getReferenceNumberFrom.
     * @return String
     */
    public String getReferenceNumberFrom() {
        return mReferenceNumberFrom;
    }

    /**
     * Method setReferenceNumberFrom.
     * @param referenceNumberFrom String
     */
    public void setReferenceNumberFrom(String referenceNumberFrom) {
        // The reference number bounds are SQL criteria.
        this.mReferenceNumberFrom = referenceNumberFrom;
    }

    /**
     * Method getReferenceNumberTo.
     * @return String
     */
    public String getReferenceNumberTo() {
        return mReferenceNumberTo;
    }

    /**
     * Method setReferenceNumberTo.
     * @param referenceNumberTo String
     */
    public void setReferenceNumberTo(String referenceNumberTo) {
        this.mReferenceNumberTo = referenceNumberTo;
    }

    /**
     * Method getRegionFrom.
     * @return String
     */
    public String getRegionFrom() {
        return mRegionFrom;
    }

    /**
     * Method setRegionFrom.
     * @param regionFrom String
     */
    public void setRegionFrom(String regionFrom) {
        // Compared per row against the address region.
        mRegionFrom = regionFrom;
    }

    /**
     * Method getRegionTo.
     * @return String
     */
    public String getRegionTo() {
        return mRegionTo;
    }

    /**
     * Method setRegionTo.
     * @param regionTo String
     */
    public void setRegionTo(String regionTo) {
        mRegionTo = regionTo;
    }

    /**
     * Method getSequenceNoFrom.
     * @return String
     */
    public String getSequenceNoFrom() {
        return mSequenceNoFrom;
    }

    /**
     * Method setSequenceNoFrom.
     * @param sequenceNoFrom String
     */
    public void setSequenceNoFrom(String sequenceNoFrom) {
        // The sequence number bounds are SQL criteria.
        this.mSequenceNoFrom = sequenceNoFrom;
    }

    /**
     * Method getSequenceNoTo.
     * @return String
     */
    public String getSequenceNoTo() {
        return mSequenceNoTo;
    }

    /**
     * Method setSequenceNoTo.
     * @param sequenceNoTo String
     */
    public void setSequenceNoTo(String sequenceNoTo) {
        this.mSequenceNoTo = sequenceNoTo;
    }

    /**
     * Method getSortPersonalAccount.
     * @return SortElement[]
     */
    public SortElement[] getSortPersonalAccount() {
        return mSortPersonalAccount;
    }

    /**
     * Method setSortPersonalAccount.
     * @param sortPersonalAccount SortElement[]
     */
    public void setSortPersonalAccount(SortElement[] sortPersonalAccount) {
        this.mSortPersonalAccount = sortPersonalAccount;
    }

    /**
     * Method getTaxDateFromString.
     * @return String
     */
    public String getTaxDateFromString() {
        return mTaxDateFromString;
    }

    /**
     * Method setTaxDateFromString.
     * @param taxDateFromString String
     */
    public void setTaxDateFromString(String taxDateFromString) {
        // The tax date bounds are SQL criteria.
        this.mTaxDateFromString = taxDateFromString;
    }

    /**
     * Method getTaxDateToString.
     * @return String
     */
    public String getTaxDateToString() {
        return mTaxDateToString;
    }

    /**
     * Method setTaxDateToString.
     * @param taxDateToString String
     */
    public void setTaxDateToString(String taxDateToString) {
        this.mTaxDateToString = taxDateToString;
    }

    /**
     * Method getFactoringDateFromString.
     * @return String
     */
    public String getFactoringDateFromString() {
        return mFactoringDateFromString;
    }

    /**
     * Method setFactoringDateFromString.
     * @param factoringDateFromString String
     */
    public void setFactoringDateFromString(String factoringDateFromString) {
        mFactoringDateFromString = factoringDateFromString;
    }

    /**
     * Method getFactoringDateToString.
     * @return String
     */
    public String getFactoringDateToString() {
        return mFactoringDateToString;
    }

    /**
     * Method setFactoringDateToString.
     * @param factoringDateToString String
     */
    public void setFactoringDateToString(String factoringDateToString) {
        // Parsed by DateMapper and moved forward one day when the filter is built.
        mFactoringDateToString = factoringDateToString;
    }

    /**
     * Method getTimeFilter.
     * @return PAAgingReportTimeFilterEnum
     */
    public PAAgingReportTimeFilterEnum getTimeFilter() {
        return mTimeFilter;
    }

    /**
     * Method setTimeFilter.
     * @param timeFilter PAAgingReportTimeFilterEnum
     */
    public void setTimeFilter(PAAgingReportTimeFilterEnum timeFilter) {
        // Read only per row in validateOpenItem.
        this.mTimeFilter = timeFilter;
    }

    /**
     * Method getWithCession.
     * @return YesNoEnum
     */
    public YesNoEnum getWithCession() {
        return mWithCession;
    }

    /**
     * Method setWithCession.
     * @param withCession YesNoEnum
     */
    public void setWithCession(YesNoEnum withCession) {
        // Decides whether the factoring and cession bank conditions apply at all.
        this.mWithCession = withCession;
    }

    public SimplePeriod getSpaceOfTimeOfEndPeriods_currYear() {
        // The spans are computed in init and are only readable from outside.
        return mSpaceOfTimeOfEndPeriods_currYear;
    }

    public SimplePeriod getSpaceOfTimeOfEndPeriods_prevYear() {
        return mSpaceOfTimeOfEndPeriods_prevYear;
    }

    /**
     * Method getOidFinYearsList
     * @return Set<String>
     */
    public Set<String> getOidFinYearsList() {
        return mOidFinYearsList;
    }

    /**
     * Method setOidFinYearsList
     * @param set Set<String>
     */
    public void setOidFinYearsList(Set<String> set) {
        // Passed unchanged to the open amount computation for regular items.
        mOidFinYearsList = set;
    }

    /**
     * @return boolean
     */
    public boolean getIsForCommissionReport() {
        return mIsForCommissionReport;
    }

    /**
     * Method setIsForCommissionReport
     * @param isForCommissionReport boolean
     */
    public void setIsForCommissionReport(boolean isForCommissionReport) {
        // Affects both the SQL and the per-row checks, so it must be set before the filter build.
        this.mIsForCommissionReport = isForCommissionReport;
    }

    /**
     * @return boolean
     */
    public boolean getIsForOIHistoryReport() {
        return mIsForOIHistoryReport;
    }

    /**
     * Method setIsForOIHistoryReport
     * @param isForOIHistoryReport boolean
     */
    public void setIsForOIHistoryReport(boolean isForOIHistoryReport) {
        // Read only by validateOpenItem.
        this.mIsForOIHistoryReport = isForOIHistoryReport;
    }

    /**
     * Method getOIDCurrencyPA
     * @return String
     */
    public String getOIDCurrencyPA() {
        return mOIDCurrencyPA;
    }

    /**
     * Method setOIDCurrencyPA
     * @param currencyPA String
     */
    public void setOIDCurrencyPA(String currencyPA) {
        // Restricts the currency on the account level, not the entered currency of the item.
        this.mOIDCurrencyPA = currencyPA;
    }

    /**
     * @param fromDateCommissionList
     */
    public void setFromDateStringCommissionList(Date fromDateCommissionList) {
        // Sets both forms: the string for the SQL condition on oi.completedallocdate and the date
        // for the per-row period check.
        mFromPayDateStringCommissionList = DateMapper.toString(fromDateCommissionList);
        mFromPayDateCommissionList = fromDateCommissionList;
    }

    /**
     * @param toDateCommissionList
     */
    public void setToDateStringCommissionList(Date toDateCommissionList) {
        // Only the date form is stored, for the per-row period check.
        mToPayDateCommissionList = toDateCommissionList;
    }

    /**
     * Method getPaymentStop
     * @return YesNoEnum
     */
    public YesNoEnum getPaymentStop() {
        return mPaymentStop;
    }

    /**
     * Method setPaymentStop
     * @param paymentStop YesNoEnum
     */
    public void setPaymentStop(YesNoEnum paymentStop) {
        // Null removes the payment stop condition.
        mPaymentStop = paymentStop;
    }

    /**
     * Method getDeliveryStop
     * @return YesNoEnum
     */
    public YesNoEnum getDeliveryStop() {
        return mDeliveryStop;
    }

    /**
     * Method setDeliveryStop
     * @param deliveryStop YesNoEnum
     */
    public void setDeliveryStop(YesNoEnum deliveryStop) {
        // Null removes the delivery stop and the refusal reason conditions.
        mDeliveryStop = deliveryStop;
    }

    /**
     * Method getOIDDeliveryRefusalReason
     * @return String
     */
    public String getOIDDeliveryRefusalReason() {
        return mOIDDeliveryRefusalReason;
    }

    /**
     * Method setOIDDeliveryRefusalReason
     * @param deliveryRefusalReason String
     */
    public void setOIDDeliveryRefusalReason(String deliveryRefusalReason) {
        mOIDDeliveryRefusalReason = deliveryRefusalReason;
    }

    /**
     * @return BigDecimal
     */
    public BigDecimal getFromOverdrawingAmount() {
        return mFromOverdrawingAmount;
    }

    /**
     * Method setFromOverdrawingAmount
     * @param fromOverdrawingAmount BigDecimal
     */
    public void setFromOverdrawingAmount(BigDecimal fromOverdrawingAmount) {
        mFromOverdrawingAmount = fromOverdrawingAmount;
    }

    /**
     * @return InsuranceStatusPrintEnum
     */
    public InsuranceStatusPrintEnum getCreditInsStatus() {
        return mCreditInsStatus;
    }

    /**
     * Method setCreditInsStatus
     * @param creditInsStatus InsuranceStatusPrintEnum
     */
    public void setCreditInsStatus(InsuranceStatusPrintEnum creditInsStatus) {
        mCreditInsStatus = creditInsStatus;
    }

    /**
     * @return boolean
     */
    public boolean getIsForCreditInsuranceReport() {
        return mIsForCreditInsuranceReport;
    }

    /**
     * Method setIsForCreditInsuranceReport
     * @param isForCreditInsuranceReport boolean
     */
    public void setIsForCreditInsuranceReport(boolean isForCreditInsuranceReport) {
        // Adds the SQL insurance condition outside association mode and the per-item limit check.
        mIsForCreditInsuranceReport = isForCreditInsuranceReport;
    }

    /**
     * Method getOIHistoryType
     * @return OIHistoryTypeEnum
     */
    public OIHistoryTypeEnum getOIHistoryType() {
        return mOIHistoryType;
    }

    /**
     * Method setOIHistoryType
     * @param oiHistoryType OIHistoryTypeEnum
     */
    public void setOIHistoryType(OIHistoryTypeEnum oiHistoryType) {
        // Overrides the constructor default; null reaches getFilter and validateOpenItem
        // unchanged, since init has already run.
        mOIHistoryType = oiHistoryType;
    }

    /**
     * Method getOIDBankAccount
     * @return String
     */
    public String getOIDBankAccount() {
        return mOIDBankAccount;
    }

    /**
     * Method setOIDBankAccount
     * @param bankAccount String
     */
    public void setOIDBankAccount(String bankAccount) {
        mOIDBankAccount = bankAccount;
    }

    /**
     * Method getWithBalancedOI
     * @return BalancedOpenItemsEnum
     */
    public BalancedOpenItemsEnum getWithBalancedOI() {
        return mWithBalancedOI;
    }

    /**
     * Method setWithBalancedOI
     * @param withBalancedOI BalancedOpenItemsEnum
     */
    public void setWithBalancedOI(BalancedOpenItemsEnum withBalancedOI) {
        // Read both in SQL and in validateOpenItem's switch.
        mWithBalancedOI = withBalancedOI;
    }

    /**
     * Method getPaymentTypesOI
     * @return PaymentTypeEnum[]
     */
    public PaymentTypeEnum[] getPaymentTypesOI() {
        return mPaymentTypesOI;
    }

    /**
     * Method setPaymentTypesOI
     * @param paymentTypesOI PaymentTypeEnum[]
     */
    public void setPaymentTypesOI(PaymentTypeEnum[] paymentTypesOI) {
        // Anticipated direct debit in this array is searched as direct debit.
        mPaymentTypesOI = paymentTypesOI;
    }

    /**
     * Method getPaymentStatusOI
     * @return PaymentStatusEnum
     */
    public PaymentStatusEnum getPaymentStatusOI() {
        return mPaymentStatusOI;
    }

    /**
     * Method setPaymentStatusOI
     * @param paymentStatusOI PaymentStatusEnum
     */
    public void setPaymentStatusOI(PaymentStatusEnum paymentStatusOI) {
        mPaymentStatusOI = paymentStatusOI;
    }

    /**
     * Method getWithPurchaseInvoiceRegister
     * @return boolean
     */
    public boolean getWithPurchaseInvoiceRegister() {
        return mWithPurchaseInvoiceRegister;
    }

    /**
     * Method setWithPurchaseInvoiceRegister
     * @param withPurchaseInvoiceRegister
     */
    public void setWithPurchaseInvoiceRegister(boolean withPurchaseInvoiceRegister) {
        // Replaces the standard finished, non-zero condition with the purchase register variant.
        mWithPurchaseInvoiceRegister = withPurchaseInvoiceRegister;
    }

    public boolean getIsForAgeingListDaily() {
        return mIsForAgeingListDaily;
    }

    public void setIsForAgeingListDaily(boolean isForAgeingListDaily) {
        // Switches the key-date bound to the document date.
        this.mIsForAgeingListDaily = isForAgeingListDaily;
    }

    public FinancialYear getFinYear() {
        return mFinYear;
    }

    public OpenItemDataSelectorResult setOpenItemValidationResult(boolean value) {
        // Sets the open item flag on the shared result and returns it; a false value stays until
        // the result's init runs.
        mValidationResult.mIsOpenItemValid = value;
        return mValidationResult;
    }

    public OpenItemDataSelectorResult setPersonalAccountValidationResult(boolean value) {
        // Sets the account flag on the shared result and returns it; the selector never resets it.
        mValidationResult.mIsPersAccValid = value;
        return mValidationResult;
    }

    public OpenItemDataSelectorResult getValidationResult() {
        return mValidationResult;
    }

    /**
     * Inner class, so each instance belongs to one selector, and the selector writes its private
     * fields directly.
     */
    public class OpenItemDataSelectorResult {
        private BigDecimal mAmount;
        private boolean mIsPersAccValid;
        private boolean mIsOpenItemValid;
        private PersonalAccountAssociation mPaAssociation;
        /**
         * Package-private, so validateOpenItem can reuse the limits that validatePersonalAccount
         * loaded for the same row.
         */
        PersonalAccountCreditLimit[] mPaCreditLimits;

        public OpenItemDataSelectorResult() {
            init();
        }

        /**
         * Restores the defaults: both flags true and amount, association and limits null; the
         * selector calls it only when the result is created.
         */
        public void init() {
            mAmount = null;
            mIsPersAccValid = true;
            mIsOpenItemValid = true;
            mPaAssociation = null;
            mPaCreditLimits = null;
        }

        public BigDecimal getAmount() {
            return mAmount;
        }

        public boolean getIsPersAccValid() {
            return mIsPersAccValid;
        }

        public boolean getIsOpenItemValid() {
            return mIsOpenItemValid;
        }

        public IPersonalAccountCreditLimit[] getPaCreditLimits() {
            // The stored PersonalAccountCreditLimit array is returned as the interface type, and
            // null when no limits were loaded.
            return mPaCreditLimits;
        }

        public boolean isValid() {
            // A row counts only when validateOpenItem reached the end and set the amount, and
            // neither flag was turned off.
            return mAmount != null && mIsPersAccValid && mIsOpenItemValid;
        }

    }
}
