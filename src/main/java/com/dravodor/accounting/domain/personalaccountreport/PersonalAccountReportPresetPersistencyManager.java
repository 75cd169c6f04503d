/*
 * Converts personal account report presets between the domain preset object and the flat row
 * container of the persaccreportpre DAO, and offers static query, load, save, delete and cached
 * lookup operations on them. Reads go through query or load into fillPersonalAccountReportPreset,
 * which turns each stored object id into a domain object through other persistency managers,
 * decodes integer and flag columns into enums, and packs everything into one
 * PersonalAccountReportPresetData. Writes go the other way through fillContainer, and then save
 * inserts or updates the row and rewrites the preset's account and further-company child rows.
 * Several columns hold different settings depending on the report type, so the read and write
 * sides must branch on the report type in the same way. The DAO, the extended filter manager and
 * the local cache provider are shared static collaborators, fetched once when the class is
 * initialised.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager;
import com.dravodor.accounting.domain.dunninggroup.DunningGroup;
import com.dravodor.accounting.domain.dunninggroup.DunningGroupPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialPeriodPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountTypeMapper;
import com.dravodor.accounting.domain.personalaccount.RemittanceTypeMapper;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.refusalreason.RefusalReasonPersistencyManager;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.representative.RepresentativePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.persaccreportpre.IPersaccreportpreDao;
import com.dravodor.accounting.persistency.persaccreportpre.PersaccreportpreContainer;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.OpenItemStatusPrintEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportSortKeyEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportTimeFilterEnum;
import com.dravodor.accounting.personalaccountreport.PaymentStatusEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportFormTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccBalanceEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.accounting.personalaccountreport.PrintBalanceEnum;
import com.dravodor.base.CacheUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.cache.Cache;
import com.dravodor.base.cache.CacheProvider;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.enums.PersistentEnumUtils;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.framework.basictypes.YesNoEnum;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.advisor.AdvisorPersistencyManager;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceTextPersistencyManager;
import com.dravodor.framework.domain.correspondencetext.LanguageVariant;
import com.dravodor.framework.domain.correspondencetext.LanguageVariantPersistencyManager;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.mapper.AgingPresentationMapper;
import com.dravodor.framework.mapper.PAAgingReportAgingModeMapper;
import com.dravodor.framework.mapper.PaperFormatMapper;
import com.dravodor.framework.mapper.PaymentTypeMapper;
import com.dravodor.framework.mapper.VarianceMapper;
import com.dravodor.framework.mapper.YesNoMapper;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.filter.ExtendedFilter;
import com.dravodor.serverbase.domain.filter.ExtendedFilterElement;
import com.dravodor.serverbase.domain.filter.IExtendedFilterPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.domain.sort.Sort;
import com.dravodor.serverbase.domain.sort.SortPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.IPersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Stateless apart from its three static collaborators, so every operation is a static method and
 * the class is never instantiated by the shown code.
 */
public class PersonalAccountReportPresetPersistencyManager {

    /**
     * Row-level access to the preset table, fetched from the bean registry once at class
     * initialisation; every query, load, insert, update and delete in this class goes through this
     * single instance.
     */
    private static final IPersaccreportpreDao dao = (IPersaccreportpreDao) UtilitiesManager.getBean("persaccreportpreDao",
            IPersaccreportpreDao.class);
    /**
     * Resolves the stored extended filter object id into an ExtendedFilter while a preset is
     * loaded; that filter's elements are then decoded into the preset's list-valued selections.
     */
    private static final IExtendedFilterPersistencyManager extendedFilterPersistencyManager = (IExtendedFilterPersistencyManager) UtilitiesManager.getBean("extendedFilterPersistencyManager",
            IExtendedFilterPersistencyManager.class);
    /**
     * Supplies the cache used by the object-id lookup at the end of the class; presets are kept
     * there under the preset class name.
     */
    private static final CacheProvider cacheManager = (CacheProvider) UtilitiesManager.getBean("localCacheManager",
            CacheProvider.class);

    /**
     * Function reads the personal account report presets of a company and account type from the database.
     *
     * @param company
     * @param accountType
     * @return The received presets sorted by report name.
     */
    public static PersonalAccountReportPreset[] getPersonalAccountReportPresets(AccountingCompany company, PersonalAccountTypeEnum accountType) {

        // Orders ascending by report name and restricts to the company's object id and the account
        // type; the account type is compared in its string form produced by
        // PersonalAccountTypeMapper.toString, so the column is matched as text here.
        return query(new Order[]{
                    Order.asc("reportname")
                },
                Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("accounttype",
                PersonalAccountTypeMapper.toString(accountType))));
    }

    /**
     * Function gets a preset by its name. Only customer presets of the aging open item report are searched.
     *
     * @param company
     * @param presetName
     * @return The found preset or null if there is not exactly one preset with this name.
     */
    public static PersonalAccountReportPreset getPersonalAccountReportPreset(AccountingCompany company, String presetName) {
        // No ordering is passed because at most one row is used; all four conditions must hold,
        // and the report type and account type are fixed to the aging open item report and
        // customers regardless of the caller.
        PersonalAccountReportPreset[] result = query(null,
                Restrictions.conjunction(new Criterion[]{
                    Restrictions.eq("oidcompany", company.getObjectid()),
                    Restrictions.eq("reporttype",
                    PersonalAccountReportTypeMapper.toString(PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM)),
                    Restrictions.eq("reportname", presetName),
                    Restrictions.eq("accounttype",
                    PersonalAccountTypeMapper.toString(PersonalAccountTypeEnum.PATE_CUSTOMER))
                }));
        // Both no match and duplicate names give null; for example two customer aging presets both
        // named the same in one company return null rather than either one.
        if (result.length != 1) {
            return null;
        }
        return result[0];
    }

    /**
     * Function reads the personal account report presets of a company and account type whose report type
     * belongs to the given form type.
     *
     * @param company
     * @param accountType
     * @param formType
     * @return The received presets sorted by report name.
     */
    public static PersonalAccountReportPreset[] getPersonalAccountReportPresets(AccountingCompany company,
            PersonalAccountTypeEnum accountType, PersonalAccountReportFormTypeEnum formType) {

        // A conjunction is built here rather than a plain and because a report type restriction
        // may be appended to it further down.
        Junction filters = Restrictions.conjunction(new Criterion[]{
                    Restrictions.eq("oidcompany", company.getObjectid()),
                    Restrictions.eq("accounttype", PersonalAccountTypeMapper.toString(accountType))
                });

        // Asks the mapper which report types belong to the form type; the result decides whether a
        // report type restriction is added at all.
        PersonalAccountReportTypeEnum[] types = PersonalAccountReportTypeMapper.getReportTypes(formType);

        // A null array from the mapper adds no report type condition, so the query then returns
        // the presets of every report type for the company and account type.
        if (types != null) {
            // Each enum is converted to its string form so the in-restriction compares the report
            // type column as text, matching how the single-preset lookup compares it.
            String[] reportTypes = new String[types.length];
            for (int i = 0; i < types.length; i++) {
                reportTypes[i] = PersonalAccountReportTypeMapper.toString(types[i]);
            }
            // An empty type list is treated like null, because an in-restriction with no values
            // would match no rows instead of all of them.
            if (reportTypes.length > 0) {
                filters.add(Restrictions.in("reporttype", reportTypes));
            }
        }

        return query(new Order[]{
                    Order.asc("reportname")
                }, filters);
    }

    /**
     * Shared by the public lookups: fetches matching rows and turns each one into a fully resolved
     * preset; zero rows gives an empty array, never null.
     */
    private static PersonalAccountReportPreset[] query(Order[] order, Criterion filters) {
        try {
            // Any failure in the DAO, or in resolving a row's references, is caught below and
            // rethrown as an application exception, so callers only see that exception type.
            PersaccreportpreContainer[] containers = dao.getRows(order, filters);
            int count = containers.length;
            PersonalAccountReportPreset[] result = new PersonalAccountReportPreset[count];
            for (int i = 0; i < count; i++) {
                // Every preset built here is read-only, and building one loads every object it
                // references, so the cost grows with both the row count and the number of filled
                // references per row.
                result[i] = buildObjectFromContainer(containers[i], true);
            }

            return result;
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Reloads an existing preset in place by its object id: the row's identity fields and a
     * freshly built data object replace what the preset held.
     */
    public static void load(PersonalAccountReportPreset c) {
        PersaccreportpreContainer container;

        try {
            // Only the DAO call is wrapped; exceptions from resolving the row's references inside
            // fillPersonalAccountReportPreset propagate unwrapped.
            container = dao.getRowByObjectID(c.getObjectid());
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }

        // A missing row is not silently ignored: it becomes a data-not-found exception carrying
        // the object id that was asked for.
        if (container != null) {
            fillPersonalAccountReportPreset(c, container);
        } else {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(c.getObjectid());
        }
    }

    /**
     * Writes a preset and its child rows; the DAO returns a container whose identity and version
     * are copied back onto the preset so a following save uses the current version.
     */
    public static void save(PersonalAccountReportPreset preset) {
        // The DAO supplies a pre-initialised container, and fillContainer then overwrites it; this
        // mapping runs outside the try, so a failure while mapping escapes without being wrapped.
        PersaccreportpreContainer container = dao.getInitializedInstance();
        fillContainer(container, preset);

        try {
            // A new preset is inserted and an existing one updated, both recorded under the user
            // code of the current session.
            if (preset.isNew()) {
                container = dao.insert(
                        SessionContext.getInstance().getSession().getUserCode(),
                        container);
            } else {
                container = dao.update(
                        SessionContext.getInstance().getSession().getUserCode(),
                        container);
                // For an existing preset the old account and further-company child rows are
                // removed first, so the inserts after the identity copy replace them instead of
                // adding duplicates.
                PAReportPresetAccountsPersistencyManager.delete(preset);
                PAReportPresetFurtherCompaniesPersistencyManager.delete(preset);
            }

            // Copied back before the child rows are written, because a new preset has its object
            // id only from this point on.
            preset.setObjectid(container.getObjectid());
            preset.setTimestamp(container.getObjectTS());
            preset.setLastuser(container.getLastUserid());
            preset.setVersion(container.getVersion());

            // Runs for both new and updated presets, writing the child rows from the preset's
            // current account and further-company selections.
            PAReportPresetAccountsPersistencyManager.insert(preset);
            PAReportPresetFurtherCompaniesPersistencyManager.insert(preset);

        } catch (Exception e) {
            // A failure in insert, update or any child operation is rethrown as an application
            // exception; child rows already deleted by then are not restored by this method.
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Removes only the preset row, identified by object id and the version the preset currently
     * holds, under the current session's user code; any DAO failure is rethrown as an application
     * exception.
     */
    public static void delete(PersonalAccountReportPreset preset) {
        try {
            dao.delete(
                    SessionContext.getInstance().getSession().getUserCode(),
                    preset.getObjectid(),
                    preset.getVersion());
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Builds the preset's data from one row: object id columns become domain objects, -1 or
     * Integer.MIN_VALUE columns become null or defaults, flag combinations become enums, and
     * shared columns are read according to the report type.
     */
    private static void fillPersonalAccountReportPreset(PersonalAccountReportPreset preset, PersaccreportpreContainer container) {
        // fill super class data
        preset.setObjectid(container.getObjectid());
        // The identity fields are copied first, so they are already set on the preset even if a
        // later reference lookup throws.
        preset.setTimestamp(container.getObjectTS());
        preset.setLastuser(container.getLastUserid());
        preset.setVersion(container.getVersion());

        // fill member data
        AccountingCompany company = null;
        // An object id column counts as empty when StringMapper.isNullString says so, and the
        // reference then stays null; the same test is used for every other object id column below.
        if (!StringMapper.isNullString(container.oidcompany)) {
            // The company is resolved early because the deviating answer address further down can
            // only be looked up with the company's object id.
            company = AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany);
        }

        FinancialYear financialYear = null;
        // The main and the comparison financial year are kept in separate columns and resolved
        // independently, so either can be set without the other.
        if (!StringMapper.isNullString(container.oidfinancialyear)) {
            financialYear = FinancialYearPersistencyManager.getFinancialYear(container.oidfinancialyear);
        }

        FinancialYear financialYearComp = null;
        if (!StringMapper.isNullString(container.oidfinyearcomp)) {
            financialYearComp = FinancialYearPersistencyManager.getFinancialYear(container.oidfinyearcomp);
        }

        ICurrency currency = null;
        if (!StringMapper.isNullString(container.oidcurrency)) {
            currency = CurrencyPersistencyManager.getCurrencyByOID(container.oidcurrency);
        }

        // A language variant that cannot be loaded is treated like an empty reference.
        LanguageVariant balanceStatementText = null;
        if (!StringMapper.isNullString(container.oidstatementtext)) {
            try {
                balanceStatementText = LanguageVariantPersistencyManager.getVariantByOid(container.oidstatementtext);
            } catch (Exception e) {
                balanceStatementText = null;
            }
        }

        // A language that cannot be loaded is treated like an empty reference.
        Language language = null;
        if (!StringMapper.isNullString(container.oidlanguage)) {
            try {
                language = LanguageManager.getInstance().getLanguage(container.oidlanguage);
            } catch (Exception e) {
                language = null;
            }
        }

        // Decodes the three flags written by fillContainer; the tests run in this order and the
        // first one that matches wins. Example: alloi true, both due flags false and daysolderthan
        // 30 fails the first four tests and ends as PAARTF_OLDERTHAN; with daysolderthan 0 it
        // stays PAARTF_ALL.
        PAAgingReportTimeFilterEnum timeFilter = PAAgingReportTimeFilterEnum.PAARTF_ALL;
        // Tested before the single-flag cases because duecurrent alone would otherwise decode as
        // overdue; this is the combination that the sixth case of the write switch produces.
        if (container.alloi && container.duecurrent) {
            timeFilter = PAAgingReportTimeFilterEnum.UNCHECKED_POSTED_IN_PRI;
        } else if (container.duecurrent && container.dueimediately) {
            timeFilter = PAAgingReportTimeFilterEnum.PAARTF_REST;
        } else if (container.dueimediately) {
            timeFilter = PAAgingReportTimeFilterEnum.PAARTF_UNDUE;
        } else if (container.duecurrent) {
            timeFilter = PAAgingReportTimeFilterEnum.PAARTF_OVERDUE;
        } else if (container.daysolderthan > 0) {
            timeFilter = PAAgingReportTimeFilterEnum.PAARTF_OLDERTHAN;
        }

        PAAgingReportSortKeyEnum sortKeyType = null;
        // Integer.MIN_VALUE marks a row without a sort key and leaves the sort key null; any other
        // value, including 0, goes through the mapper.
        if (container.sortkey != Integer.MIN_VALUE) {
            sortKeyType = PAAgingReportSortKeyMapper.toAgingReportSortKey(container.sortkey);
        }

        // personal account analysis codes
        boolean[] checkedAnalysisCodesPA = new boolean[10];
        // Always exactly ten entries, one per stored checked flag, matching the ten positions the
        // write side stores through isAnalysisCodeChecked.
        checkedAnalysisCodesPA[0] = container.ac_pa0checked;
        checkedAnalysisCodesPA[1] = container.ac_pa1checked;
        checkedAnalysisCodesPA[2] = container.ac_pa2checked;
        checkedAnalysisCodesPA[3] = container.ac_pa3checked;
        checkedAnalysisCodesPA[4] = container.ac_pa4checked;
        checkedAnalysisCodesPA[5] = container.ac_pa5checked;
        checkedAnalysisCodesPA[6] = container.ac_pa6checked;
        checkedAnalysisCodesPA[7] = container.ac_pa7checked;
        checkedAnalysisCodesPA[8] = container.ac_pa8checked;
        checkedAnalysisCodesPA[9] = container.ac_pa9checked;

        // A correspondence text that cannot be loaded is treated like an empty reference.
        CorrespondenceText answerStatementText = null;
        // The answer text is looked up the same way as the two references above: a failed lookup
        // leaves it null instead of aborting the load.
        if (!StringMapper.isNullString(container.oidanswertext)) {
            try {
                answerStatementText = CorrespondenceTextPersistencyManager.getTextByOid(container.oidanswertext);
            } catch (Exception e) {
                answerStatementText = null;
            }
        }

        CustSupAddress answerAddress = null;
        // Needs both the address id and a resolved company, because the address is looked up
        // within that company; without a company the address stays null even when its id is
        // stored.
        if (!StringMapper.isNullString(container.oidansweraddress) && company != null) {
            answerAddress = CustSupAddressPersistencyManagerBase.getCustSupAddress(company.getObjectid(), container.oidansweraddress);
        }
        
        PersonalAccount[] personalAccounts = null;
        AccountingCompany[] furtherCompanies = null;
        NominalLedgerAccount nlAccountFrom = null;
        // Each from/to reference pair below is resolved independently, so a range can be stored
        // open on either end.
        if (!StringMapper.isNullString(container.oidnlaccountfrom)) {
            nlAccountFrom = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(container.oidnlaccountfrom);
        }
        NominalLedgerAccount nlAccountTo = null;
        if (!StringMapper.isNullString(container.oidnlaccountto)) {
            nlAccountTo = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(container.oidnlaccountto);
        }
        DunningGroup dunningGroupFrom = null;
        if (!StringMapper.isNullString(container.oiddungroupfrom)) {
            dunningGroupFrom = DunningGroupPersistencyManager.getDunningGroup(container.oiddungroupfrom);
        }
        DunningGroup dunningGroupTo = null;
        if (!StringMapper.isNullString(container.oiddungroupto)) {
            dunningGroupTo = DunningGroupPersistencyManager.getDunningGroup(container.oiddungroupto);
        }
        ITermOfPayment termOfPaymentFrom = null;
        if (!StringMapper.isNullString(container.oidtermofpaymfrom)) {
            termOfPaymentFrom = TermOfPaymentPersistencyManager.getTermOfPayment(container.oidtermofpaymfrom);
        }
        ITermOfPayment termOfPaymentTo = null;
        if (!StringMapper.isNullString(container.oidtermofpaymto)) {
            termOfPaymentTo = TermOfPaymentPersistencyManager.getTermOfPayment(container.oidtermofpaymto);
        }

        TaxCode taxCodeFrom = null;
        if (!StringMapper.isNullString(container.oidtaxcodefrom)) {
            taxCodeFrom = TaxCodePersistencyManager.getTaxCode(container.oidtaxcodefrom);
        }
        TaxCode taxCodeTo = null;
        if (!StringMapper.isNullString(container.oidtaxcodeto)) {
            taxCodeTo = TaxCodePersistencyManager.getTaxCode(container.oidtaxcodeto);
        }

        YesNoEnum withCession = null;
        // Columns of this kind use -1 for "not set": only values of 0 or more go through a mapper,
        // and -1 leaves the enum null. fillContainer writes -1 for a null enum, so null survives a
        // save and reload.
        if (container.factoring > -1) {
            withCession = YesNoMapper.toYesNoEnum(container.factoring);
        }

        PaymentTypeEnum paymentType = null;
        if (container.paymenttype > -1) {
            paymentType = PaymentTypeMapper.toPaymentType(container.paymenttype);
        }

        DocumentCategoryType documentCategory = null;
        if (container.transactiontype > -1) {
            // The document category is converted by its persisted integer through the generic enum
            // utility rather than through a dedicated mapper.
            documentCategory = PersistableEnumUtils
                    .toEnum(DocumentCategoryType.class, container.transactiontype);
        }

        OpenItemStatusPrintEnum oiStatus = null;
        if (container.oistatus > -1) {
            oiStatus = OpenItemStatusPrintMapper.toOpenItemStatusPrint(container.oistatus);
        }

        YesNoEnum paymentStop = null;
        if (container.paymentstop > -1) {
            paymentStop = YesNoMapper.toYesNoEnum(container.paymentstop);
        }

        YesNoEnum deliveryStop = null;
        if (container.deliverystop > -1) {
            deliveryStop = YesNoMapper.toYesNoEnum(container.deliverystop);
        }

        RefusalReason deliveryRefusalReason = null;
        if (!StringMapper.isNullString(container.oidrefusalreason)) {
            deliveryRefusalReason = RefusalReasonPersistencyManager.getRefusalReason(container.oidrefusalreason);
        }

        ExtendedFilter extendedFilter = null;
        if (!StringMapper.isNullString(container.oidextendedfilter)) {
            // The extended filter is loaded through the shared manager; its elements are the only
            // source of the list-valued selections decoded below.
            extendedFilter = extendedFilterPersistencyManager.getExtendedFilter(container.oidextendedfilter);
        }

        // The lists start empty so that every array handed to the data object is non-null even
        // when no extended filter is stored.
        ArrayList<PersonalAccountAssociation> listCorporateAcc = new ArrayList<PersonalAccountAssociation>();
        ArrayList<Representative> listRepres = new ArrayList<Representative>();
        ArrayList<Advisor> listAdvisor = new ArrayList<Advisor>();
        ArrayList<Country> listCountries = new ArrayList<Country>();
        ArrayList<ICurrency> listCurrencies = new ArrayList<ICurrency>();
        ArrayList<DocumentType> listDocTypes = new ArrayList<DocumentType>();
        ArrayList<ExtendedFilterElement> listAnalysisCodesPA = new ArrayList<ExtendedFilterElement>();
        ArrayList<ExtendedFilterElement> listAnalysisCodesPATR = new ArrayList<ExtendedFilterElement>();
        ArrayList<ExtendedFilterElement> listAnalysisCodesOI = new ArrayList<ExtendedFilterElement>();
        ArrayList<ExtendedFilterElement> listInsurances = new ArrayList<ExtendedFilterElement>();
        ArrayList<PaymentTypeEnum> listPaymentTypes = new ArrayList<PaymentTypeEnum>();

        // Without an extended filter every list stays empty and all the list-valued selections end
        // up as zero-length arrays.
        if (extendedFilter != null) {
            // fill lists with restored extended filter informations
            ExtendedFilterElement[] elements = extendedFilter.getExtendedFilterElements();
            // The category tests are independent ifs, not an else-if chain, so an element is
            // checked against every category; an element whose attribute code matches none of them
            // is dropped.
            for (ExtendedFilterElement element : elements) {
                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_CORPORATEACCOUNT())) {
                    PersonalAccountAssociation corpAcc = PersonalAccountAssociationPersistencyManager
                            .getPersonalAccountAssociationByOID(element.getStringValue());
                    // Elements whose referenced object cannot be found are skipped, so a deleted
                    // association, representative, advisor, country, currency or document type
                    // quietly disappears from the loaded selection.
                    if (corpAcc != null) {
                        listCorporateAcc.add(corpAcc);
                    }
                }

                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_REPRESENTATIVE())) {
                    Representative repres = RepresentativePersistencyManager.getRepresentativeByOID(element.getStringValue());
                    if (repres != null) {
                        listRepres.add(repres);
                    }
                }

                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_ADVISOR())) {
                    Advisor advisor = AdvisorPersistencyManager.getAdvisorByOID(element.getStringValue());
                    if (advisor != null) {
                        listAdvisor.add(advisor);
                    }
                }

                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_COUNTRYCODE())) {
                    Country country = CountryPersistencyManager.getCountryByOID(element.getStringValue());
                    if (country != null) {
                        listCountries.add(country);
                    }
                }

                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_CURRENCY())) {
                    ICurrency curr = CurrencyPersistencyManager.getCurrencyByOID(element.getStringValue());
                    if (curr != null) {
                        listCurrencies.add(curr);
                    }
                }

                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_DOCUMENTTYPE())) {
                    DocumentType docType = DocumentTypePersistencyManager.getDocumentTypeByOID(element.getStringValue());
                    if (docType != null) {
                        listDocTypes.add(docType);
                    }
                }

                // Credit insurance elements are kept as raw elements here; their string values are
                // split into two parts after the loop.
                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_CREDITINSURANCE())) {
                    listInsurances.add(element);
                }

                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PAYMENTTYPE())) {
                    // Payment type elements store the integer as a string; Integer.valueOf throws
                    // NumberFormatException for a non-numeric value, which escapes the load.
                    listPaymentTypes.add(PaymentTypeMapper.toPaymentType(Integer.valueOf(element.getStringValue())));
                }

                // Any of the ten personal account analysis code fields puts the element into one
                // list; the element keeps its attribute code, so the field it belongs to can still
                // be told apart.
                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC0())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC1())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC2())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC3())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC4())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC5())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC6())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC7())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC8())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PA_AC9())) {
                    listAnalysisCodesPA.add(element);
                }

                // Same grouping for the ten analysis code fields of the second group, kept
                // separately from the first.
                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC0())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC1())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC2())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC3())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC4())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC5())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC6())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC7())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC8())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_PATR_AC9())) {
                    listAnalysisCodesPATR.add(element);
                }

                // Same grouping for the ten open item analysis code fields.
                if (element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC0())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC1())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC2())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC3())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC4())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC5())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC6())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC7())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC8())
                        || element.getAttributeCode().equals(PersonalAccountReportFilterMapper.getFIELD_OI_AC9())) {
                    listAnalysisCodesOI.add(element);
                }
            }
        }

        // Each list is copied into an array of exactly its size, so an empty list gives a
        // zero-length array rather than null.
        PersonalAccountAssociation[] personalAccountAssociations = new PersonalAccountAssociation[listCorporateAcc.size()];
        listCorporateAcc.toArray(personalAccountAssociations);

        Representative[] represent = new Representative[listRepres.size()];
        listRepres.toArray(represent);

        Advisor[] advisors = new Advisor[listAdvisor.size()];
        listAdvisor.toArray(advisors);

        Country[] countries = new Country[listCountries.size()];
        listCountries.toArray(countries);

        ICurrency[] currencies = new ICurrency[listCurrencies.size()];
        listCurrencies.toArray(currencies);

        DocumentType[] documentTypes = new DocumentType[listDocTypes.size()];
        listDocTypes.toArray(documentTypes);

        PaymentTypeEnum[] paymentTypesOI = new PaymentTypeEnum[listPaymentTypes.size()];
        listPaymentTypes.toArray(paymentTypesOI);

        // each insurance value holds two parts separated by "//"
        String[][] insurances = new String[listInsurances.size()][2];
        // Splits each insurance value at its first "//". Example: "A//B" gives delimiterPos 1,
        // first part "A" and, since 3 < 4, second part "B".
        for (int i = 0; i < insurances.length; i++) {
            String value = listInsurances.get(i).getStringValue();
            int delimiterPos = value.indexOf("//");
            insurances[i][0] = value.substring(0, delimiterPos);
            // When the delimiter ends the value, for example "A//" with length 3, delimiterPos + 2
            // equals the length and the second part becomes an empty string instead of calling
            // substring past the end.
            if ((delimiterPos + 2) < value.length()) {
                insurances[i][1] = value.substring(delimiterPos + 2);
            } else {
                // nothing follows the delimiter
                insurances[i][1] = "";
            }
        }
        
        ExtendedFilterElement[] analysisCodesPA = new ExtendedFilterElement[listAnalysisCodesPA.size()];
        listAnalysisCodesPA.toArray(analysisCodesPA);

        ExtendedFilterElement[] analysisCodesPATR = new ExtendedFilterElement[listAnalysisCodesPATR.size()];
        listAnalysisCodesPATR.toArray(analysisCodesPATR);

        ExtendedFilterElement[] analysisCodesOI = new ExtendedFilterElement[listAnalysisCodesOI.size()];
        listAnalysisCodesOI.toArray(analysisCodesOI);


        // The four sort and group-total references are separate optional columns, each resolved to
        // a Sort only when its id is set.
        Sort sortPersonalAccount = null;
        if (!StringMapper.isNullString(container.oidpersaccsort)) {
            sortPersonalAccount = SortPersistencyManager.getSort(container.oidpersaccsort);
        }

        Sort groupTotalPersAccount = null;
        if (!StringMapper.isNullString(container.oidpersacctotal)) {
            groupTotalPersAccount = SortPersistencyManager.getSort(container.oidpersacctotal);
        }

        Sort sortOpenItem = null;
        if (!StringMapper.isNullString(container.oidoisort)) {
            sortOpenItem = SortPersistencyManager.getSort(container.oidoisort);
        }

        Sort groupTotalOpenItem = null;
        if (!StringMapper.isNullString(container.oidoitotal)) {
            groupTotalOpenItem = SortPersistencyManager.getSort(container.oidoitotal);
        }
        
        // -1 means no dunning grade and passes through unchanged; any other non-negative value is
        // narrowed to short, so the column is expected to stay within the short range.
        short dungradefrom = -1;
        if (container.dungradefrom > -1) {
            dungradefrom = (short) container.dungradefrom;
        }

        short dungradeto = -1;
        if (container.dungradeto > -1) {
            dungradeto = (short) container.dungradeto;
        }

        // Checked on the raw column values before the defaults below replace nulls. When neither
        // amount bound is stored, cession, payment type, open item status and document category
        // are all cleared, whatever their own columns hold.
        if (container.amountfrom == null && container.amountto == null) {
            withCession = null;
            paymentType = null;
            oiStatus = null;
            documentCategory = null;
        }

        // A missing lower balance bound becomes -999999999999.0 and a missing upper bound
        // 999999999999.0, so the data object always holds a closed range.
        BigDecimal balanceFrom = container.balancefrom;
        if (balanceFrom == null) {
            balanceFrom = new BigDecimal("-999999999999.0");
        }

        BigDecimal balanceTo = container.balanceto;
        if (balanceTo == null) {
            balanceTo = new BigDecimal("999999999999.0");
        }
        
        // Amount bounds get the same wide defaults as the balance bounds; fillContainer stores the
        // defaults back as real values, so after one save the amounts are no longer null on the
        // next load.
        BigDecimal amountFrom = container.amountfrom;
        if (amountFrom == null) {
            amountFrom = new BigDecimal("-999999999999.0");
        }

        BigDecimal amountTo = container.amountto;
        if (amountTo == null) {
            amountTo = new BigDecimal("999999999999.0");
        }
        
        BankAccount bankAccount = null;
        if (!StringMapper.isNullString(container.oidbankaccount)) {
            // The bank account manager is fetched from the bean registry at the moment a bank
            // account id is present, rather than held in a static field like the other
            // collaborators.
            bankAccount = ((BankAccountPersistencyManager) UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class))
                    .getBankAccount(container.oidbankaccount);
        }
        
        FinancialPeriod finPeriod = null;
        if (!StringMapper.isNullString(container.oidfinperiod)) {
            finPeriod = FinancialPeriodPersistencyManager.getFinancialPeriod(container.oidfinperiod);
        }
        
        FinancialPeriod finPeriodComp = null;
        if (!StringMapper.isNullString(container.oidfinperiodcomp)) {
            finPeriodComp = FinancialPeriodPersistencyManager.getFinancialPeriod(container.oidfinperiodcomp);
        }
        
        NominalLedgerAccount offsetNLAccountFrom = null;
        if (!StringMapper.isNullString(container.nlacccontraaccfrom)) {
            offsetNLAccountFrom = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(container.nlacccontraaccfrom);
        }
        
        NominalLedgerAccount offsetNLAccountTo = null;
        if (!StringMapper.isNullString(container.nlacccontraaccto)) {
            offsetNLAccountTo = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(container.nlacccontraaccto);
        }

        CostCentreBase costCenterFrom = null;
        if (!StringMapper.isNullString(container.costcenterfrom)) {
            costCenterFrom = CostCentreBasePersistencyManager.getCostCentreBase(container.costcenterfrom);
        }

        CostCentreBase costCenterTo = null;
        if (!StringMapper.isNullString(container.costcenterto)) {
            costCenterTo = CostCentreBasePersistencyManager.getCostCentreBase(container.costcenterto);
        }

        CostUnit costUnitFrom = null;
        if (!StringMapper.isNullString(container.costunitfrom)) {
            costUnitFrom = CostUnitPersistencyManager.getCostUnit(container.costunitfrom);
        }

        CostUnit costUnitTo = null;
        if (!StringMapper.isNullString(container.costunitto)) {
            costUnitTo = CostUnitPersistencyManager.getCostUnit(container.costunitto);
        }

        PaymentStatusEnum paymentStatusOI = null;
        if (container.paymentstatusoi > -1) {
            paymentStatusOI = PaymentStatusMapper.toPaymentStatus(container.paymentstatusoi);
        }
        
        Advisor advisor = null;
        if (!StringMapper.isNullString(container.oidadvisor)) {
            advisor = AdvisorPersistencyManager.getAdvisor(container.oidadvisor);
        }
        
        // The single printbalance column is read by the aging statement through the balance mapper
        // and by every other report type through the account balance mapper; the enum that is not
        // read keeps the default set here.
        PrintBalanceEnum printBalance = PrintBalanceEnum.PBE_YES_WITHOI;
        PrintAccBalanceEnum printAccBalance = PrintAccBalanceEnum.PABE_NO;
        // The report type is decoded from its integer column here, because it decides how the
        // shared column is read.
        PersonalAccountReportTypeEnum reportType = PersonalAccountReportTypeMapper.toPersonalAccountReportType(container.reporttype);
        if (reportType == PersonalAccountReportTypeEnum.PART_AGING_STATEMENT) {
            printBalance = PersonalAccountReportPrintBalanceMapper.toPrintBalanceEnum(container.printbalance);
        } else {
            printAccBalance = PersonalAccountReportPrintAccountBalanceMapper.toPrintAccBalanceEnum(container.printbalance);
        }
        
        // fill data object and set it as the data of a preset
        PersonalAccountReportPresetData data = new PersonalAccountReportPresetData();

        // From here on every decoded value is set on one new data object, which replaces the
        // preset's data only at the very end.
        data.setCompany(company);
        data.setReportType(reportType);

        // Plain columns are copied as they are; only references, enums and sentinel-encoded
        // columns needed the preparation above.
        data.setName(container.reportname);
        data.setBalanceStatementText(balanceStatementText);
        data.setOriginalColumn(container.originalcolumn);
        data.setCurrentColumn(container.currentcolumn);
        data.setIsSortByTransactionDate(container.sortbydate);
        data.setPrintAccountNotes(container.printaccountnotes);
        data.setVariances(container.printvariances);
        data.setCreatedBy(container.createdby);
        data.setNote(container.note);
        data.setIsSortByControlAccounts(container.sortbycontrolacc);
        data.setPrintNetBalances(container.printnetbalances);
        data.setPrintSequenceAndOrderNumber(container.prtseqorderno);
        // Mapper-based settings without a null sentinel, like this one, are passed straight from
        // the integer column to their mapper.
        data.setPrintAging(AgingPresentationMapper.toAgingPresentationEnum(container.agingpresentation));
        data.setIsAgingPerAccount(container.isagingperaccount);
        data.setIsAssociation(container.isassociation);
        data.setAdjustDiscountSeparate(container.adjustmentseperate);
        data.setPrintNotes(container.printnotes);
        data.setPrintProtocol(container.printprotocol);
        data.setPrintOIHistory(container.printoihistory);
        data.setPrintMoreOIInfos(container.printmoreoiinfos);
        data.setPrintPaymentPerform(container.printpaymperform);
        data.setPrintPayAmountInBaseCurrency(container.printinbasecurr);
        data.setOnlyAmount(container.onlyaccbalance);
        data.setOnlyEachAccount(container.xaccount);
        data.setAnswerUntil(container.ansrequestdate);
        data.setAnswerStatementText(answerStatementText);
        data.setPrintAnswerSequence(AnswerPrintSequenceMapper.toAnswerPrintSequence(container.answerhandletype));
        data.setDeviatingAnswerAddress(answerAddress);
        data.setCurrency(currency);
        data.setAccountType(PersonalAccountTypeMapper.toPersonalAccountType(container.accounttype));
        data.setAmountsAsOf(container.amountsasof);
        data.setFinancialYear(financialYear);
        data.setPersonalAccounts(personalAccounts);
        data.setWithZeroBalancedAccounts(container.zerobalanced);
        data.setDaysOlderThan(container.daysolderthan);
        data.setDays1(container.days1);
        data.setDays2(container.days2);
        data.setDays3(container.days3);
        data.setDays4(container.days4);
        data.setDays5(container.days5);
        data.setDays6(container.days6);
        data.setDays7(container.days7);
        data.setDays8(container.days8);
        data.setDaysMore(container.daysmore);
        data.setOnlyCreditBalanceAccounts(container.onlycreditbalance);
        data.setReportLanguage(language);
        data.setTimeFilter(timeFilter);
        data.setSortKey(sortKeyType);
        data.setNameMode(PersonalAccountReportNameModeMapper.toPersonalAccountReportNameMode(container.namemode));
        data.setAgingMode(PAAgingReportAgingModeMapper.toPersonalAccountReportAgingMode(container.agingmode));
        data.setDownPaymentFilter(DownPaymentFilterMapper.toDownPaymentFilter(container.downpayment));
        data.setDownPaymentFilterType(DownPaymentFilterTypeMapper.toDownPaymentFilterType(container.downpayminvoice));
        data.setPersonalAccountAssociations(personalAccountAssociations);
        data.setExtendedFilter(extendedFilter);
        data.setRepresentatives(represent);
        data.setAdvisors(advisors);
        data.setCountries(countries);
        data.setAccountFrom(container.persaccfrom);
        data.setAccountTo(container.persaccto);
        data.setPostCodeFrom(container.postcodefrom);
        data.setPostCodeTo(container.postcodeto);
        data.setRegionFrom(container.regionfrom);
        data.setRegionTo(container.regionto);
        data.setNominalAccountFrom(nlAccountFrom);
        data.setNominalAccountTo(nlAccountTo);
        data.setDunningGroupFrom(dunningGroupFrom);
        data.setDunningGroupTo(dunningGroupTo);
        data.setTermOfPaymentFrom(termOfPaymentFrom);
        data.setTermOfPaymentTo(termOfPaymentTo);
        data.setOwnNumberAtPartner(container.ownnoatpartner);
        data.setPaymentType(paymentType);
        data.setSortPersonalAccount(sortPersonalAccount);
        data.setGroupTotalPersonalAccount(groupTotalPersAccount);
        data.setAnalysisCodesPA(analysisCodesPA);
        data.setCurrencies(currencies);
        data.setReferenceNumberFrom(container.referencenofrom);
        data.setReferenceNumberTo(container.referencenoto);
        data.setDocumentDateFrom(container.documentdatefrom);
        data.setDocumentDateTo(container.documentdateto);
        data.setDueDateFrom(container.duedatefrom);
        data.setDueDateTo(container.duedateto);
        data.setSequenceNumberFrom(container.sequencenofrom);
        data.setSequenceNumberTo(container.sequencenoto);
        data.setOrderNumberFrom(container.ordernofrom);
        data.setOrderNumberTo(container.ordernoto);
        data.setDunningGradeFrom(dungradefrom);
        data.setDunningGradeTo(dungradeto);
        data.setAmountFrom(amountFrom);
        data.setAmountTo(amountTo);
        data.setTaxCodeFrom(taxCodeFrom);
        data.setTaxCodeTo(taxCodeTo);
        data.setDocumentTypes(documentTypes);
        data.setDocumentCategory(documentCategory);
        data.setStatus(oiStatus);
        // The balanced open item choice is stored in the printallocatedoi column and always
        // decoded, with no null sentinel.
        data.setWithBalancedOI(BalancedOpenItemsMapper.toBalancedOpenItems(container.printallocatedoi));
        data.setSortOpenItem(sortOpenItem);
        data.setGroupTotalOpenItem(groupTotalOpenItem);
        data.setAnalysisCodesOI(analysisCodesOI);
        data.setPayDateFrom(container.datefrom);
        data.setPayDateUntil(container.dateuntil);
        data.setCheckedAnalysisCodes(checkedAnalysisCodesPA);
        // Always starts with an empty object id list, since no analysis code object ids are kept
        // in this table.
        data.setOidsAnalysisCode(new String[0]);
        data.setWithCession(withCession);
        // The cession bank is kept as a raw object id and not resolved to an object, unlike the
        // other references.
        data.setOidCessionBank(container.oidcessionbank);
        data.setPrintLimits(container.printlimits);
        data.setTaxDateFrom(container.taxdatefrom);
        data.setTaxDateTo(container.taxdateto);
        data.setFactoringDateFrom(container.factoringsdatefrom);
        data.setFactoringDateTo(container.factoringsdateto);
        data.setPrintFollowPagesLikeFirstPage(container.audittrail);
        data.setWithNoteReceivables(container.withnotereceiv);
        data.setWithSoldReceivables(container.withsoldreceiv);
        data.setPrintInsurCustomerNo(container.insurcustomerno);
        data.setItemizedListedOI(container.itemizedlistedoi);
        data.setPaymentStop(paymentStop);
        data.setDeliveryStop(deliveryStop);
        data.setDeliveryRefusalReason(deliveryRefusalReason);
        data.setIgnoreAssociationAccounts(container.ignoreassociation);
        data.setPrintBalanceAndOIs(printBalance);
        // Integer.MIN_VALUE in the column means no stored choice and falls back to printing all
        // associations.
        data.setPrintAssociation((container.printassociation != Integer.MIN_VALUE) ?
            PrintAssociationMapper.toPrintAssociationEnum(container.printassociation) : PrintAssociationEnum.PAE_ALL);
        data.setInsurances(insurances);
        data.setFromOverdrawingAmount(container.overdraftamount);
        // Uses the -1 sentinel inline: negative values give a null insurance status.
        data.setInsuranceStatus((container.printinsurstatus > -1) ? InsuranceStatusPrintMapper.toInsuranceStatusPrint(container.printinsurstatus) : null);
        data.setPrintAmountsInForeignCurr(container.printforeiamounts);
        data.setSumForeignCurrencies(SumForeignCurrenciesMapper.toSumForeignCurrency(container.printsumoforigcurr));
        data.setFinancialPeriod(finPeriod);
        // Period from and until are read from the same tax date columns as the tax date range
        // above, because fillContainer stores the period there for the balance, DRD and expenses
        // report types.
        data.setPeriodFrom(container.taxdatefrom);
        data.setPeriodUntil(container.taxdateto);
        data.setZeroBalanceAccounts(PersonalAccountZeroBalanceMapper.toZeroBalanceEnum(container.zerobalanceacc));
        data.setOnlyWhenDebCredBalance(OnlyWhenDebCredBalanceMapper.toOnlyWhenDebCredBalanceEnum(container.onlywhendebcredbal));
        data.setFinancialYearComp(financialYearComp);
        data.setFinancialPeriodComp(finPeriodComp);
        // The comparison period reuses the document date columns, which fillContainer overwrites
        // with the comparison period only for the comparison balance report.
        data.setPeriodFromComp(container.documentdatefrom);
        data.setPeriodUntilComp(container.documentdateto);
        data.setBalanceReportVariance(VarianceMapper.toVariance(container.printvariancesenum));
        data.setConversionRateComp(container.currencyratecomp);
        data.setConversionRate(container.currencyrate);
        // fall back to portrait when the container holds no paper format (Integer.MIN_VALUE)
        data.setPaperFormatEnum((container.paperformat != Integer.MIN_VALUE) ? 
            PaperFormatMapper.toPaperFormat(container.paperformat) : PaperFormatEnum.PFE_PORTRAIT);
        data.setWithoutCarryOver(container.withoutopeningbal);
        data.setOIHistoryType(OpenItemHistoryTypeMapper.toOIHistoryType(container.historylisttype));
        data.setBankAccount(bankAccount);
        data.setAnalysisCodesPATR(analysisCodesPATR);
        data.setOffsetNLAccountFrom(offsetNLAccountFrom);
        data.setOffsetNLAccountTo(offsetNLAccountTo);
        data.setCostCenterFrom(costCenterFrom);
        data.setCostCenterTo(costCenterTo);
        data.setCostUnitFrom(costUnitFrom);
        data.setCostUnitTo(costUnitTo);
        data.setSuppressZeroValues(container.suppresszerovalues);
        data.setPaymentTypesOI(paymentTypesOI);
        data.setPaymentStatusOI(paymentStatusOI);
        data.setIncludeDirectDebitAnticipated(container.incdirectdebitant);
        data.setPrintAll(container.printall);
        data.setSendByEmail(container.sendbyemail);
        data.setSendByFax(container.sendbyfax);
        data.setSendByLetter(container.sendbyletter);
        data.setPrintLetterInAddToEmail(container.printinaddtoemail);
        data.setPrintLetterInAddToFax(container.printinaddtofax);
        data.setDefaultSendType(RemittanceTypeMapper.toRemittanceType(container.defaultsendtype));
        data.setAdvisor(advisor);
        data.setPhoneAdvisor(container.phonenoadvisor);
        data.setEmailAdvisor(container.emailadvisor);
        data.setPrintAccBalance(printAccBalance);
        data.setPrintDeliveryStop(PersonalAccountReportPrintDeliveryStopMapper.toPrintDeliveryStopEnum(container.printdeliverystop));
        data.setPrintCessionNote(PersonalAccountReportPrintCessionNoteMapper.toPrintCessionNoteEnum(container.printcessiontext));
        data.setCredInsNetCalc(container.credinsnetcalc);
        data.setTransactionDateFrom(container.transactdatefrom);
        data.setTransactionDateTo(container.transactdateto);
        // The sub-report statistic and the period distribution are decoded by their persisted
        // values through the generic enum utility.
        data.setShowSubReportStatistic(PersistentEnumUtils.persistentValueOf(ShowSubReportStatisticEnum.class, container.showsumaccstatist));
        data.setFurtherCompanies(furtherCompanies);
        data.setPeriodDistribution(PersistentEnumUtils.persistentValueOf(PeriodDistributionEnum.class, container.printperioddistrib));
        data.setPrintEuVATNo(container.printeuvatno);
        data.setPrintDurationCreditInsLimit(container.printdurationinsli);
        data.setBalanceFrom(balanceFrom);
        data.setBalanceTo(balanceTo);
        // Integer.MIN_VALUE means no top-X limit was stored and is turned into 0.
        if(container.topx == Integer.MIN_VALUE) {
            data.setTopX(0);
        } else {
            data.setTopX(container.topx);
        }
        data.setPrintProcessID(container.printprocessid);
        data.setPrintAccountingClerk(PrintAccountingClerkMapper.toPrintAccountingClerk(container.printaccountclerk));
        data.setPrintOverdueDaysType(PrintOverdueDaysTypeMapper.toPrintOverdueDaysTypeEnum(container.overduedaystype));
        data.setInstalmentOpenItemFilter(InstalmentOpenItemFilterMapper.toInstalmentOpenItemFilterEnum(container.instalmentoitype));
        data.setDRDSelectionPeriod(DRDSelectionPeriodMapper.toDRDSelectionPeriod(container.drdperiodtype));

        // Assigned last, so if any earlier lookup throws, the preset keeps its previous data while
        // its identity fields have already been overwritten.
        preset.setData(data);
    }

    /**
     * Writes every stored setting of the preset into the container; enums without a value become
     * -1 or 0, some columns are filled with fixed values, and some columns receive different
     * settings depending on the report type.
     */
    private static void fillContainer(PersaccreportpreContainer container, PersonalAccountReportPreset preset) {
        // The sub-report statistic must be set on the preset: a null value fails here with a
        // NullPointerException because persistentValue is called on it directly.
        container.showsumaccstatist = preset.getShowSubReportStatistic().persistentValue();
        // Each reference is stored as the object id that PersistentObjectUtils produces for the
        // container; the read side turns these ids back into objects.
        container.oidcompany = PersistentObjectUtils.getObjectidForContainer(preset.getAccountingCompany());
        container.reporttype = PersonalAccountReportTypeMapper.toInt(preset.getReportType());
        container.reportname = preset.getName();
        container.accounttype = PersonalAccountTypeMapper.toInt(preset.getAccountType());
        container.amountsasof = preset.getAmountsAsOf();
        container.oidfinancialyear = PersistentObjectUtils.getObjectidForContainer(preset.getFinancialYear());
        container.zerobalanced = preset.getWithZeroBalancedAccounts();
        // the time filter is stored as a combination of three flags
        int timeFilter = preset.getTimeFilter().value();
        switch (timeFilter) {
            // Only alloi set: on reload none of the flag tests match, so this reads back as
            // PAARTF_OLDERTHAN when the day count is positive and as PAARTF_ALL otherwise.
            case 0:
                container.alloi = true;
                container.duecurrent = false;
                container.dueimediately = false;
                break;
            // Only dueimediately set, which reads back as PAARTF_UNDUE.
            case 1:
                container.alloi = false;
                container.duecurrent = false;
                container.dueimediately = true;
                break;
            // Only duecurrent set, which reads back as PAARTF_OVERDUE.
            case 2:
                container.alloi = false;
                container.duecurrent = true;
                container.dueimediately = false;
                break;
            // No flag set: on reload the day count alone decides between PAARTF_OLDERTHAN and
            // PAARTF_ALL.
            case 3:
                container.alloi = false;
                container.duecurrent = false;
                container.dueimediately = false;
                break;
            // Both due flags set, which reads back as PAARTF_REST because that combination is
            // tested before either flag alone.
            case 4:
                container.alloi = false;
                container.duecurrent = true;
                container.dueimediately = true;
                break;
            // alloi together with duecurrent, which reads back as UNCHECKED_POSTED_IN_PRI because
            // that pair is tested first.
            case 5:
                container.alloi = true;
                container.duecurrent = true;
                container.dueimediately = false;
                break;

        }
        // The day count is stored independently of the flags; when the flags do not match on
        // reload, it alone decides whether the filter is the older-than one.
        container.daysolderthan = preset.getDaysOlderThan();
        container.days1 = preset.getDays1();
        container.days2 = preset.getDays2();
        container.days3 = preset.getDays3();
        container.days4 = preset.getDays4();
        container.days5 = preset.getDays5();
        container.days6 = preset.getDays6();
        container.days7 = preset.getDays7();
        container.days8 = preset.getDays8();
        container.daysmore = preset.getDaysMore();
        container.originalcolumn = preset.getOriginalColumn();
        container.currentcolumn = preset.getCurrentColumn();
        container.sortbydate = preset.getIsSortByTransactionDate();
        container.createdby = preset.getCreatedBy();
        container.printaccountnotes = preset.getPrintAccountNotes();
        container.printvariances = preset.getVariances();
        container.note = preset.getNote();
        container.oidcurrency = PersistentObjectUtils.getObjectidForContainer(preset.getCurrency());
        container.oidstatementtext = PersistentObjectUtils.getObjectidForContainer(preset.getBalanceStatementText());
        container.sortbycontrolacc = preset.getIsSortByControlAccounts();
        container.onlycreditbalance = preset.getOnlyCreditBalanceAccounts();
        container.printnetbalances = preset.getPrintNetBalances();
        container.oidlanguage = PersistentObjectUtils.getObjectidForContainer(preset.getReportLanguage());
        // A null sort key is stored as 0, not as Integer.MIN_VALUE, so on reload it goes through
        // the sort key mapper instead of staying null.
        if (preset.getSortKey() == null) {
            container.sortkey = 0;
        } else {
            container.sortkey = preset.getSortKey().value();
        }
        // The name mode and the aging mode are encoded with value() directly, so the preset must
        // have both set or this throws a NullPointerException.
        container.namemode = preset.getNameMode().value();
        container.prtseqorderno = preset.getPrintSequenceAndOrderNumber();
        container.agingpresentation = AgingPresentationMapper.toInt(preset.getPrintAging());
        container.isagingperaccount = preset.getIsAgingPerAccount();
        container.printoihistory = preset.getPrintOIHistory();
        container.printmoreoiinfos = preset.getPrintMoreOIInfos();
        container.printpaymperform = preset.getPrintPaymentPerform();
        container.printprocessid = preset.getPrintProcessID();

        // analysis code values are not stored in the container
        container.ac0 = null;
        container.ac1 = null;
        container.ac2 = null;
        container.ac3 = null;
        container.ac4 = null;
        container.ac5 = null;
        container.ac6 = null;
        container.ac7 = null;
        container.ac8 = null;
        container.ac9 = null;
        // The aging mode is written between the blocks of cleared analysis code columns; where it
        // sits has no effect on the result.
        container.agingmode = preset.getAgingMode().value();
        container.ac_pa0 = null;
        container.ac_pa1 = null;
        container.ac_pa2 = null;
        container.ac_pa3 = null;
        container.ac_pa4 = null;
        container.ac_pa5 = null;
        container.ac_pa6 = null;
        container.ac_pa7 = null;
        container.ac_pa8 = null;
        container.ac_pa9 = null;
        
        container.printinbasecurr = preset.getPrintPayAmountInBaseCurrency();
        // Reads positions 0 to 9 safely: a null or shorter array yields false for the missing
        // positions, so for example a four-element array leaves positions 4 to 9 unchecked.
        boolean[] checkedACs = preset.getCheckedAnalysisCodes();
        container.ac_pa0checked = isAnalysisCodeChecked(checkedACs, 0);
        container.ac_pa1checked = isAnalysisCodeChecked(checkedACs, 1);
        container.ac_pa2checked = isAnalysisCodeChecked(checkedACs, 2);
        container.ac_pa3checked = isAnalysisCodeChecked(checkedACs, 3);
        container.ac_pa4checked = isAnalysisCodeChecked(checkedACs, 4);
        container.ac_pa5checked = isAnalysisCodeChecked(checkedACs, 5);
        container.ac_pa6checked = isAnalysisCodeChecked(checkedACs, 6);
        container.ac_pa7checked = isAnalysisCodeChecked(checkedACs, 7);
        container.ac_pa8checked = isAnalysisCodeChecked(checkedACs, 8);
        container.ac_pa9checked = isAnalysisCodeChecked(checkedACs, 9);

        container.incdirectdebitant = preset.getIncludeDirectDebitAnticipated();
        // These columns receive fixed values on every save and are not read back by
        // fillPersonalAccountReportPreset.
        container.persaccsort = 0;
        container.withcession = false;
        container.oidcessionbank = preset.getOidCessionBank();
        
        container.audittrail = preset.getPrintFollowPagesLikeFirstPage();
        container.oidanswertext = PersistentObjectUtils.getObjectidForContainer(preset.getAnswerStatementText());
        container.oidansweraddress = PersistentObjectUtils.getObjectidForContainer(preset.getDeviatingAnswerAddress());
        container.answerhandletype = AnswerPrintSequenceMapper.toInt(preset.getPrintAnswerSequence());
        container.xaccount = preset.getOnlyEachAccount();
        container.ansrequestdate = preset.getAnswerUntil();
        container.printprotocol = preset.getPrintProtocol();
        // The only-amount setting is read through an is-getter and lands in the onlyaccbalance
        // column.
        container.onlyaccbalance = preset.isOnlyAmount();

        // The four sort and group-total references go in as object ids, mirroring the four Sort
        // lookups on the read side.
        container.oidpersaccsort = PersistentObjectUtils.getObjectidForContainer(preset.getSortPersonalAccount());
        container.oidoisort = PersistentObjectUtils.getObjectidForContainer(preset.getSortOpenItem());
        container.oidpersacctotal = PersistentObjectUtils.getObjectidForContainer(preset.getGroupTotalPersonalAccount());
        container.oidoitotal = PersistentObjectUtils.getObjectidForContainer(preset.getGroupTotalOpenItem());
        container.downpayment = DownPaymentFilterMapper.toInt(preset.getDownPaymentFilter());
        container.downpayminvoice = DownPaymentFilterTypeMapper.toInt(preset.getDownPaymentFilterType());
        container.adjustmentseperate = preset.getAdjustDiscountSeparate();
        container.printnotes = preset.getPrintNotes();
        container.isassociation = preset.getIsAssociation();
        container.persaccfrom = preset.getAccountFrom();
        container.persaccto = preset.getAccountTo();
        container.postcodefrom = preset.getPostCodeFrom();
        container.postcodeto = preset.getPostCodeTo();
        container.oidextendedfilter = PersistentObjectUtils.getObjectidForContainer(preset.getExtendedFilter());
        container.regionfrom = preset.getRegionFrom();
        container.regionto = preset.getRegionTo();
        container.oidnlaccountfrom = PersistentObjectUtils.getObjectidForContainer(preset.getNominalAccountFrom());
        container.oidnlaccountto = PersistentObjectUtils.getObjectidForContainer(preset.getNominalAccountTo());
        container.oiddungroupfrom = PersistentObjectUtils.getObjectidForContainer(preset.getDunningGroupFrom());
        container.oiddungroupto = PersistentObjectUtils.getObjectidForContainer(preset.getDunningGroupTo());
        container.oidtermofpaymfrom = PersistentObjectUtils.getObjectidForContainer(preset.getTermOfPaymentFrom());
        container.oidtermofpaymto = PersistentObjectUtils.getObjectidForContainer(preset.getTermOfPaymentTo());
        // Balance bounds are written as they are; a preset loaded from a row without bounds
        // carries the ±999999999999.0 defaults and saves them as real values.
        container.balancefrom = preset.getBalanceFrom();
        container.balanceto = preset.getBalanceTo();
        // A top-X of 0, which is also what an Integer.MIN_VALUE column loads as, is stored as 0.
        container.topx = preset.getTopX();

        // Optional yes/no and enum settings are stored as -1 when null, which the read side's > -1
        // checks turn back into null.
        if (preset.getPaymentStop() == null) {
            container.paymentstop = -1;
        } else {
            container.paymentstop = YesNoMapper.toInt(preset.getPaymentStop());
        }
        if (preset.getWithCession() == null) {
            container.factoring = -1;
        } else {
            container.factoring = YesNoMapper.toInt(preset.getWithCession());
        }
        container.ownnoatpartner = preset.getOwnNumberAtPartner();
        if (preset.getPaymentType() == null) {
            container.paymenttype = -1;
        } else {
            container.paymenttype = PaymentTypeMapper.toInt(preset.getPaymentType());
        }
        container.referencenofrom = preset.getReferenceNumberFrom();
        container.referencenoto = preset.getReferenceNumberTo();
        container.documentdatefrom = preset.getDocumentDateFrom();
        container.documentdateto = preset.getDocumentDateTo();
        container.duedatefrom = preset.getDueDateFrom();
        container.duedateto = preset.getDueDateTo();
        // Written here from the tax dates but overwritten further down with the period for the
        // balance, DRD and expenses report types.
        container.taxdatefrom = preset.getTaxDateFrom();
        container.taxdateto = preset.getTaxDateTo();
        container.sequencenofrom = preset.getSequenceNumberFrom();
        container.sequencenoto = preset.getSequenceNumberTo();
        container.ordernofrom = preset.getOrderNumberFrom();
        container.ordernoto = preset.getOrderNumberTo();
        // Grades are stored as they are, including the -1 the read side uses for no grade.
        container.dungradefrom = preset.getDunningGradeFrom();
        container.dungradeto = preset.getDunningGradeTo();
        // Null amount bounds stay null here; on reload that case also clears cession, payment
        // type, open item status and document category.
        container.amountfrom = preset.getAmountFrom();
        container.amountto = preset.getAmountTo();
        container.oidtaxcodefrom = PersistentObjectUtils.getObjectidForContainer(preset.getTaxCodeFrom());
        container.oidtaxcodeto = PersistentObjectUtils.getObjectidForContainer(preset.getTaxCodeTo());
        if (preset.getDocumentCategory() == null) {
            container.transactiontype = -1;
        } else {
            // The document category is stored by its persisted value, the same value
            // PersistableEnumUtils converts back on load.
            container.transactiontype = preset.getDocumentCategory().persistentValue();
        }
        if (preset.getStatus() == null) {
            container.oistatus = -1;
        } else {
            container.oistatus = OpenItemStatusPrintMapper.toInt(preset.getStatus());
        }
        container.printallocatedoi = BalancedOpenItemsMapper.toInt(preset.getWithBalancedOI());
        // Another column that always receives a fixed value on save and is not read back by this
        // class.
        container.invandcrednotes = 0;
        container.printlimits = preset.getPrintLimits();

        // Mirrors the read side: only the aging statement stores its balance-and-open-items choice
        // in printbalance, and every other report type stores the account balance choice in that
        // same column.
        if (preset.getReportType() == PersonalAccountReportTypeEnum.PART_AGING_STATEMENT) {            
            container.printbalance = PersonalAccountReportPrintBalanceMapper.toInt(preset.getPrintBalanceAndOIs());
        } else {
            container.printbalance = PersonalAccountReportPrintAccountBalanceMapper.toInt(preset.getPrintAccBalance());
        }
        
        container.printdeliverystop = PersonalAccountReportPrintDeliveryStopMapper.toInt(preset.getPrintDeliveryStop());
        container.printcessiontext = PersonalAccountReportPrintCessionNoteMapper.toInt(preset.getPrintCessionNote());
        container.ignoreassociation = preset.getIgnoreAssociationAccounts();
        container.withnotereceiv = preset.getWithNoteReceivables();
        container.withsoldreceiv = preset.getWithSoldReceivables();
        container.insurcustomerno = preset.getPrintInsurCustomerNo();
        container.itemizedlistedoi = preset.getItemizedListedOI();
        if (preset.getDeliveryStop() == null) {
            container.deliverystop = -1;
        } else {
            container.deliverystop = YesNoMapper.toInt(preset.getDeliveryStop());
        }
        container.oidrefusalreason = PersistentObjectUtils.getObjectidForContainer(preset.getDeliveryRefusalReason());
        container.ignoreassociation = preset.getIgnoreAssociationAccounts();
        if (preset.getInsuranceStatus() == null) {
            container.printinsurstatus = -1;
        } else {
            container.printinsurstatus = InsuranceStatusPrintMapper.toInt(preset.getInsuranceStatus());
        }
        // A null association choice is stored as 0 and goes through the association mapper on
        // reload; only an Integer.MIN_VALUE column falls back to printing all.
        if (preset.getPrintAssociation() == null) {
            container.printassociation = 0;
        } else {
            container.printassociation = PrintAssociationMapper.toInt(preset.getPrintAssociation());
        }
        container.overdraftamount = preset.getFromOverdrawingAmount();
        // Null foreign-currency summing and a null open item history type are both stored as 0,
        // and 0 is then decoded by their mappers on reload.
        if (preset.getSumForeignCurrencies() == null) {
            container.printsumoforigcurr = 0;
        } else {
            container.printsumoforigcurr = SumForeignCurrenciesMapper.toInt(preset.getSumForeignCurrencies());
        }
        container.printforeiamounts = preset.getPrintAmountsInForeignCurr();
        container.balancereporttype = 0;
        if (preset.getOIHistoryType() == null) {
            container.historylisttype = 0;
        } else {
            container.historylisttype = OpenItemHistoryTypeMapper.toInt(preset.getOIHistoryType());
        }


        // Payment, transaction and factoring date ranges each have their own pair of columns and
        // are copied straight across.
        container.datefrom = preset.getPayDateFrom();
        container.dateuntil = preset.getPayDateUntil();
        container.transactdatefrom = preset.getTransactionDateFrom();
        container.transactdateto = preset.getTransactionDateTo();
        container.factoringsdatefrom = preset.getFactoringDateFrom();
        container.factoringsdateto = preset.getFactoringDateTo();
        container.oidbankaccount = PersistentObjectUtils.getObjectidForContainer(preset.getBankAccount());
        container.oidfinperiod = PersistentObjectUtils.getObjectidForContainer(preset.getFinancialPeriod());

        // For these four report types the period replaces the tax date range written above, so the
        // two settings share the tax date columns and the read side sets both from them.
        if (preset.getReportType() == PersonalAccountReportTypeEnum.PART_BALANCEREPORT_NEW_CURRENT
                || preset.getReportType() == PersonalAccountReportTypeEnum.PART_BALANCEREPORT_NEW_COMPARISION
                || preset.getReportType() == PersonalAccountReportTypeEnum.PART_DRD_REPORT
                || preset.getReportType() == PersonalAccountReportTypeEnum.PART_EXPENSESREPORT) {
            container.taxdatefrom = preset.getPeriodFrom();
            container.taxdateto = preset.getPeriodUntil();
        }
        
        container.zerobalanceacc = PersonalAccountZeroBalanceMapper.toInt(preset.getZeroBalanceAccounts());
        container.onlywhendebcredbal = OnlyWhenDebCredBalanceMapper.toInt(preset.getOnlyWhenDebCredBalance());
        container.oidfinyearcomp = PersistentObjectUtils.getObjectidForContainer(preset.getFinancialYearComp());
        container.oidfinperiodcomp = PersistentObjectUtils.getObjectidForContainer(preset.getFinancialPeriodComp());
        
        // Only the comparison balance report overwrites the document date range; for every other
        // report type those columns keep the document dates.
        if (preset.getReportType() == PersonalAccountReportTypeEnum.PART_BALANCEREPORT_NEW_COMPARISION) {
            // the comparison period is stored in the document date fields
            container.documentdatefrom = preset.getPeriodFromComp();
            container.documentdateto = preset.getPeriodUntilComp();
        }        
        
        container.printvariancesenum = VarianceMapper.toInt(preset.getBalanceReportVariance());
        container.currencyratecomp = preset.getConversionRateComp();
        container.currencyrate = preset.getConversionRate();
        
        // Always written through the mapper; on load, Integer.MIN_VALUE is the only value that
        // falls back to portrait.
        container.paperformat = PaperFormatMapper.toInt(preset.getPaperFormatEnum());
        container.withoutopeningbal = preset.isWithoutCarryOver();
        container.nlacccontraaccfrom = PersistentObjectUtils.getObjectidForContainer(preset.getOffsetNLAccountFrom());
        container.nlacccontraaccto = PersistentObjectUtils.getObjectidForContainer(preset.getOffsetNLAccountTo());
        container.costcenterfrom = PersistentObjectUtils.getObjectidForContainer(preset.getCostCenterFrom());
        container.costcenterto = PersistentObjectUtils.getObjectidForContainer(preset.getCostCenterTo());
        container.costunitfrom = PersistentObjectUtils.getObjectidForContainer(preset.getCostUnitFrom());
        container.costunitto = PersistentObjectUtils.getObjectidForContainer(preset.getCostUnitTo());
        container.suppresszerovalues = preset.getSuppressZeroValues();
        if (preset.getPaymentStatusOI() == null) {
            container.paymentstatusoi = -1;
        } else {
            container.paymentstatusoi = PaymentStatusMapper.toInt(preset.getPaymentStatusOI());
        }
        container.printall = preset.getPrintAll();
        container.sendbyemail = preset.getSendByEmail();
        container.sendbyfax = preset.getSendByFax();
        container.sendbyletter = preset.getSendByLetter();
        container.printinaddtoemail = preset.getPrintLetterInAddToEmail();
        container.printinaddtofax = preset.getPrintLetterInAddToFax();
        container.defaultsendtype = RemittanceTypeMapper.toInt(preset.getDefaultSendType());
        container.oidadvisor = PersistentObjectUtils.getObjectidForContainer(preset.getAdvisor());
        container.phonenoadvisor = preset.getPhoneAdvisor();
        container.emailadvisor = preset.getEmailAdvisor();
        container.credinsnetcalc = preset.getCredInsNetCalc();
        // Fixed value on every save, not read back on load.
        container.multicompprintout = 0;
        // The period distribution must be set on the preset, because persistentValue is called on
        // it directly.
        container.printperioddistrib = preset.getPeriodDistribution().persistentValue();
        container.printeuvatno = preset.getPrintEuVATNo();
        container.printdurationinsli = preset.getPrintDurationCreditInsLimit();
        container.printaccountclerk = PrintAccountingClerkMapper.toInt(preset.getPrintAccountingClerk());
        container.overduedaystype = PrintOverdueDaysTypeMapper.toInt(preset.getPrintOverdueDaysType());
        container.instalmentoitype = InstalmentOpenItemFilterMapper.toInt(preset.getInstalmentOpenItemFilter());
        container.drdperiodtype = DRDSelectionPeriodMapper.toInt(preset.getDRDSelectionPeriod());
        
        // The identity fields come from the preset last, so the DAO can tell which row and version
        // an update refers to.
        container.setObjectid(preset.getObjectid());
        container.setObjectTS(preset.getTimestamp());
        container.setLastUserid(preset.getLastuser());
        container.setVersion(preset.getVersion());
    }

    /**
     * Wraps the fill routine for query results: creates a preset with the given read-only flag and
     * fills identity and data from the container.
     */
    private static PersonalAccountReportPreset buildObjectFromContainer(PersaccreportpreContainer container, boolean readOnly) {
        PersonalAccountReportPreset result = new PersonalAccountReportPreset(readOnly);
        fillPersonalAccountReportPreset(result, container);
        return result;
    }

    /**
     * Returns the flag at pos, or false when the array is null or has no entry at that position,
     * so callers never index past the end.
     */
    private static boolean isAnalysisCodeChecked(boolean[] analysisCodes, int pos) {
        if (analysisCodes != null && analysisCodes.length > pos) {
            return analysisCodes[pos];
        }
        return false;
    }

    /**
     * Returns the cached preset for an object id, creating one from the id alone and caching it on
     * a miss; repeated calls return the same instance while the cache keeps it.
     */
    public static PersonalAccountReportPreset getPersonalAccountReportPreset(String objectid) {
        Cache cache = cacheManager.getCache(PersonalAccountReportPreset.CLASSNAME);
        // CacheUtil.value unwraps the cache entry; a missing entry comes back as null and triggers
        // creation below.
        IPersistentObject po = CacheUtil.value(cache.get(objectid));
        PersonalAccountReportPreset result;
        if (po == null) {
            // The new preset is built from its object id only, and nothing in this method loads
            // its row; it is put into the cache before being returned, so later callers get this
            // same instance.
            result = new PersonalAccountReportPreset(objectid);
            cache.put(CacheUtil.element(result));
        } else {
            result = (PersonalAccountReportPreset)po;
        }
        return result;
    }

}
