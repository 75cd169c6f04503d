/*
 * Maps rows of personalaccount_T to Customer and Supplier objects and back. It also reads the rows
 * that hang off an account by its oid in oidpersonalacc: contacts, notes, agreements, recipients,
 * references, payment-free periods and balances. Lookups build a bare account through make,
 * holding only objectid and version, and load later fills the remaining fields from a fresh read
 * of the row, resolving each referenced oid through the matching persistency manager. save writes
 * the account row first, then its bank addresses. Balances come either from summed
 * persaccbalance_T rows, which addToBalance keeps, or straight from the account's entries in the
 * nominal ledger table.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManager;
import com.dravodor.accounting.domain.dunninggroup.DunningGroupPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.lettertext.LetterTextPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementPaymentType;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementState;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsuranceContractPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsurancePersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountAgreement;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountRecipient;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountReference;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.RecipientEvent;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.ReferenceType;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.TypeOfDispatch;
import com.dravodor.accounting.domain.refusalreason.RefusalReasonPersistencyManager;
import com.dravodor.accounting.domain.representative.RepresentativePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxregister.TaxRegisterPersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.persaccagreement.IPersaccagreementDao;
import com.dravodor.accounting.persistency.persaccagreement.PersaccagreementContainer;
import com.dravodor.accounting.persistency.persaccbalance.IPersaccbalanceDao;
import com.dravodor.accounting.persistency.persaccbalance.PersaccbalanceContainer;
import com.dravodor.accounting.persistency.persacccontact.IPersacccontactDao;
import com.dravodor.accounting.persistency.persacccontact.PersacccontactContainer;
import com.dravodor.accounting.persistency.persaccfreepay.IPersaccfreepayDao;
import com.dravodor.accounting.persistency.persaccfreepay.PersaccfreepayContainer;
import com.dravodor.accounting.persistency.persaccnote.IPersaccnoteDao;
import com.dravodor.accounting.persistency.persaccnote.PersaccnoteContainer;
import com.dravodor.accounting.persistency.persaccrecipient.IPersaccrecipientDao;
import com.dravodor.accounting.persistency.persaccrecipient.PersaccrecipientContainer;
import com.dravodor.accounting.persistency.persaccreference.IPersaccreferenceDao;
import com.dravodor.accounting.persistency.persaccreference.PersaccreferenceContainer;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.domain.advisor.AdvisorPersistencyManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.framework.domain.balance.BalanceSum;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.function.Function;
import java.util.Date;

/**
 * Reads and writes customers and suppliers in personalaccount_T. The accounts it returns are
 * loaded from their row at their first use.
 */
public class PersonalAccountPersistencyManager {

    /**
     * Every DAO is fetched from the bean registry once, when the class is first loaded, and all
     * calls share it.
     */
    private static final IPersonalaccountDao dao =
            (IPersonalaccountDao) UtilitiesManager.getBean("personalaccountDao", IPersonalaccountDao.class);
    private static final INlentryDao nlEntryDao = (INlentryDao) UtilitiesManager.getBean("nlentryDao", INlentryDao.class);

    private static final IPersacccontactDao daoContact =
            (IPersacccontactDao) UtilitiesManager.getBean("persacccontactDao", IPersacccontactDao.class);
    private static final IPersaccnoteDao daoNote = (IPersaccnoteDao) UtilitiesManager.getBean("persaccnoteDao", IPersaccnoteDao.class);
    private static final IPersaccagreementDao daoAgreement =
            (IPersaccagreementDao) UtilitiesManager.getBean("persaccagreementDao", IPersaccagreementDao.class);
    private static final IPersaccrecipientDao daoRecipient =
            (IPersaccrecipientDao) UtilitiesManager.getBean("persaccrecipientDao", IPersaccrecipientDao.class);
    private static final IPersaccreferenceDao daoReference =
            (IPersaccreferenceDao) UtilitiesManager.getBean("persaccreferenceDao", IPersaccreferenceDao.class);
    private static final IPersaccfreepayDao daoFreePay =
            (IPersaccfreepayDao) UtilitiesManager.getBean("persaccfreepayDao", IPersaccfreepayDao.class);
    private static final IPersaccbalanceDao daoBalance =
            (IPersaccbalanceDao) UtilitiesManager.getBean("persaccbalanceDao", IPersaccbalanceDao.class);

    /** Analysis codes and presets are stored in one column each, joined by this. */
    private static final String SEPARATOR = ";";

    /** The account of that objectid; a missing row is reported as data not found. */
    public static PersonalAccount getPersonalAccount(String objectid) {
        // read throws where the row is missing, so this never returns null; the result is a
        // Customer or a Supplier, chosen by the row's iscustomer flag.
        return make(read(objectid));
    }

    /** The customer (isCustomer) or supplier of that code in the company, null where there is none. */
    public static PersonalAccount getTypedPersonalAccountByCode(AccountingCompany company, boolean isCustomer, String code) {
        PersonalAccount[] result = getPersonalAccounts(company, isCustomer, Restrictions.eq("code", code));
        // Only the first match is returned; where several accounts share the code, the query does
        // not fix the order among them.
        return result.length == 0 ? null : result[0];
    }

    public static PersonalAccount getTypedPersonalAccountByCodeForTransfer(AccountingCompany company, boolean isCustomer,
            String code, String nominalAccountNo) {
        // Delegates with caseSensitive true, so the code must match exactly.
        return getTypedPersonalAccountByCodeForTransfer(company, isCustomer, code, nominalAccountNo, true);
    }

    /**
     * The account of that code, the code compared with or without case; where several have it, the
     * one whose nominal account has the code nominalAccountNo, else null.
     */
    public static PersonalAccount getTypedPersonalAccountByCodeForTransfer(AccountingCompany company, boolean isCustomer,
            String code, String nominalAccountNo, boolean caseSensitive) {
        // The third argument asks eq to ignore case when caseSensitive is false.
        PersonalAccount[] result = getPersonalAccounts(company, isCustomer, Restrictions.eq("code", code, !caseSensitive));
        // A single match is returned without looking at its nominal account; with no match the
        // loop does nothing and the result is null.
        if (result.length == 1) {
            return result[0];
        }
        for (PersonalAccount account : result) {
            // Example: codes K1 and k1 both match a case-blind lookup of K1. With nominalAccountNo
            // 1400, the account whose current nominal account has code 1400 wins; if neither has
            // it, the result is null. An account without a current nominal account is skipped.
            NLAccountCompanySetting nominalAccount = account.getCurrentNominalAccount();
            if (nominalAccount != null && nominalAccount.getNominalLedgerAccount().getCode().equals(nominalAccountNo)) {
                return account;
            }
        }
        return null;
    }

    /** The company's customers (isCustomer) or suppliers matching criterion (null for all), by code. */
    public static PersonalAccount[] getPersonalAccounts(AccountingCompany company, boolean isCustomer, Criterion criterion) {
        // Company and customer flag always restrict; the caller's criterion joins the same
        // conjunction, so it narrows the result and never widens it.
        Junction filter = Restrictions.conjunction(Restrictions.eq("oidcompany", company.getObjectid()),
                Restrictions.eq("iscustomer", isCustomer));
        if (criterion != null) {
            filter.add(criterion);
        }
        PersonalaccountContainer[] rows = dao.getRows(new Order[] {Order.asc("code")}, filter);
        PersonalAccount[] result = new PersonalAccount[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Each element is a bare account from make; load later reads its row once more to fill
            // the other fields.
            result[i] = make(rows[i]);
        }
        return result;
    }

    /**
     * Fills every field of pa from a fresh read of its row and throws data not found where the row
     * has gone. The customer and supplier blocks below cast pa, so its class must agree with the
     * row's flag, as make ensures.
     */
    static void load(PersonalAccount pa) {
        PersonalaccountContainer c = read(pa.getObjectid());
        pa.mAccountingCompany = AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany);
        pa.mCode = c.code;
        // Ledger settings go through setting and other references through ref, so a blank oid
        // gives null instead of a failed lookup.
        pa.mNominalAccount = setting(c.oidnominalaccount);
        pa.mDefaultAccount = setting(c.oiddefaultaccount);
        pa.mDownPaymentAccount = setting(c.oiddownpayaccount);
        // Unlike the referenced values, the payment type does not go through ref: the column must
        // hold a ModeOfPayment constant name, or valueOf throws.
        pa.mPaymentType = ModeOfPayment.valueOf(c.paymenttype);
        pa.mOneOffAccount = c.oneoffaccount;
        pa.mStop = c.stop;
        // Codes and presets are each kept in one column as a list joined by SEPARATOR; split turns
        // a blank column into an empty array.
        pa.mCodes = split(c.analysiscodes);
        String[] presets = split(c.analpresets);
        // One preset object per stored part, in stored order, so the array length matches the
        // split result.
        pa.mAnalPresets = new AnalysisCodePreset[presets.length];
        for (int i = 0; i < presets.length; i++) {
            pa.mAnalPresets[i] = new AnalysisCodePreset(presets[i]);
        }
        pa.mIsParentAccount = c.isparentaccount;
        pa.mIsChildAccount = c.ischildaccount;
        pa.mOidParentAccount = c.oidparentaccount;
        pa.mShortAddress = c.shortaddress;
        pa.mAddress = ref(c.oidaddress, CustSupAddressPersistencyManager::getCustSupAddress);
        pa.mDeviatingAddress = ref(c.oiddevaddress, CustSupAddressPersistencyManager::getCustSupAddress);
        pa.mCurrency = ref(c.oidcurrency, CurrencyPersistencyManager::getCurrency);
        pa.mTermOfPayment = ref(c.oidtermofpayment, TermOfPaymentPersistencyManager::getTermOfPayment);
        pa.mTaxCode = ref(c.oidtaxcode, TaxCodePersistencyManager::getTaxCode);
        pa.mDiscountAccount = setting(c.oiddiscountaccount);
        pa.mAdjustmentAccount = setting(c.oidadjustaccount);
        pa.mTaxRegister = ref(c.oidtaxregister, TaxRegisterPersistencyManager::getTaxRegister);
        pa.mAdvisor = ref(c.oidadvisor, AdvisorPersistencyManager::getAdvisor);
        pa.mOwnNumberAtPartner = c.ownnumberatpartner;
        pa.mCommentForStop = c.stopcomment;
        pa.mStopRefusalReason = ref(c.oidstopreason, RefusalReasonPersistencyManager::getRefusalReason);
        pa.mProfitCostCenter = ref(c.oidcostcentre, CostCentreBasePersistencyManager::getCostCentreBase);
        pa.mNegotiatedExchangeRate = c.negexchangerate;
        pa.mTermOfPaymentForBillOfExchange = ref(c.oidtermofpaybill, TermOfPaymentPersistencyManager::getTermOfPayment);
        pa.mToleranceForOverduePayments = toShort(c.toleranceoverdue);
        pa.mWithhold = c.withhold;
        pa.mCommentForWithhold = c.withholdcomment;
        pa.mExcludeFromCentralizedPayment = c.exclcentralpay;
        pa.mCountryCode = c.countrycode;
        pa.mCountryShortname = c.countryshortname;
        // A non-blank value must name a DeclarationType constant; valueOf throws for any other
        // text.
        pa.mDeclarationType = ref(c.declarationtype, DeclarationType::valueOf);
        pa.mPaymentDetails = c.paymentdetails;
        pa.mPaymentDetailsCode = c.paymentdetailscode;
        pa.mExpenseArrangementType = ref(c.expensearrangement, ExpenseArrangementType::valueOf);
        // Customer-only columns are read only for customer accounts, so these fields stay unset on
        // a supplier.
        if (pa.isCustomer()) {
            Customer cu = (Customer) pa;
            cu.mDeliveryStopComment = c.deliverystopcomment;
            cu.mDeliveryRefusalReason = ref(c.oidrefusalreason, RefusalReasonPersistencyManager::getRefusalReason);
            cu.mRepresentative = ref(c.oidrepresent, RepresentativePersistencyManager::getRepresentative);
            cu.mToleranceForBillOfExchangeRisk = toShort(c.tolerancebillrisk);
            cu.mReminderByEmail = c.reminderbyemail;
            cu.mReminderByFax = c.reminderbyfax;
            cu.mReminderByLetter = c.reminderbyletter;
            cu.mReminderByPhone = c.reminderbyphone;
            cu.mCreditInsurance = ref(c.oidcreditins, CreditInsurancePersistencyManager::getCreditInsurance);
            cu.mCreditInsuranceContract = ref(c.oidcreinscontr,
                    CreditInsuranceContractPersistencyManager::getCreditInsuranceContract);
            cu.mInsCustNumber = c.inscustnumber;
            cu.mOidCession = c.oidcessionbank;
            cu.mFactoring = c.factoring;
            cu.mFactoringNote = c.factoringnote;
            cu.mNotificationCustomerRegister = c.notifcustregister;
            cu.mCREFONumber = c.crefonumber;
            cu.mOidDunningGroup = c.oiddunninggroup;
            cu.mDeliveryStop = c.deliverystop;
        }
        // The supplier fields are handed over in one SupplierData. The transitory customer is a
        // bare account from getPersonalAccount, and its row must be a customer row, because make
        // builds a Supplier for any other row and the cast would then fail.
        if (pa.isSupplier()) {
            ((Supplier) pa).setData(new SupplierData(c.forcedpayment,
                    StringMapper.isNullString(c.oidritenutataxcode) ? null : TaxCodePersistencyManager.getTaxCode(c.oidritenutataxcode),
                    StringMapper.isNullString(c.oidtransitorycust) ? null : (Customer) getPersonalAccount(c.oidtransitorycust),
                    c.liablefortaxation, c.certofexemption, c.certvalidto, null));
        }
        // Stamps are set last, so an exception thrown above leaves pa partly filled but still
        // carrying its earlier version.
        pa.setTimestamp(c.getObjectTS());
        pa.setLastuser(c.getLastUserid());
        pa.setVersion(c.getVersion());
    }

    /**
     * Inserts a new account or updates a stored one from pa's getters, then writes its bank
     * addresses. Of a customer's own fields only the dunning group and delivery stop are written;
     * for a supplier, the six supplier values that load reads.
     */
    public static void save(PersonalAccount pa) {
        // A stored account keeps the columns this class does not write.
        PersonalaccountContainer c = pa.isNew() ? dao.getInitializedInstance() : read(pa.getObjectid());
        c.oidcompany = pa.getAccountingCompany().getObjectid();
        c.code = pa.getCode();
        c.iscustomer = pa.isCustomer();
        // Referenced objects are stored as objectids through getObjectidForContainer.
        c.oidnominalaccount = PersistentObjectUtils.getObjectidForContainer(pa.getCurrentNominalAccount());
        c.oiddefaultaccount = PersistentObjectUtils.getObjectidForContainer(pa.getDefaultAccount());
        c.oiddownpayaccount = PersistentObjectUtils.getObjectidForContainer(pa.getCurrentDownPaymentAccount());
        c.paymenttype = pa.getPaymentType().name();
        c.oneoffaccount = pa.getOneOffAccount();
        c.stop = pa.getStop();
        c.withhold = pa.getWithhold();
        // Written with join, the inverse of split in load; a code containing SEPARATOR would come
        // back from load as two codes.
        c.analysiscodes = join(pa.getAnalysisCodes());
        String[] presets = new String[pa.getAnalPresets().length];
        for (int i = 0; i < presets.length; i++) {
            presets[i] = pa.getAnalPresets()[i].getPreset();
        }
        c.analpresets = join(presets);
        c.isparentaccount = pa.getIsParentAccount();
        c.ischildaccount = pa.getIsChildAccount();
        c.isincorpaccount = pa.getIsInCorpAccount();
        c.oidparentaccount = pa.mOidParentAccount;
        c.oidaddress = PersistentObjectUtils.getObjectidForContainer(pa.mAddress);
        if (pa.isCustomer()) {
            c.oiddunninggroup = ((Customer) pa).mOidDunningGroup;
            c.deliverystop = ((Customer) pa).mDeliveryStop;
        }
        if (pa.isSupplier()) {
            Supplier supplier = (Supplier) pa;
            c.forcedpayment = supplier.getForcedPayment();
            c.oidritenutataxcode = PersistentObjectUtils.getObjectidForContainer(supplier.getRitenutaTaxCode());
            c.oidtransitorycust = PersistentObjectUtils.getObjectidForContainer(supplier.getTransitoryCustomer());
            c.liablefortaxation = supplier.getLiableForTaxation();
            c.certofexemption = supplier.getCertificateOfExemption();
            c.certvalidto = supplier.getCertificateValidTo();
        }
        // Objectid and version come from pa, so an update targets the row and the version that pa
        // was read with.
        c.setObjectid(pa.getObjectid());
        c.setVersion(pa.getVersion());
        String user = SessionContext.getInstance().getSession().getUserCode();
        // isNew decides between insert and update; the DAO returns the container with its new
        // stamps.
        c = pa.isNew() ? dao.insert(user, c) : dao.update(user, c);
        // Copied back so that a second save updates instead of inserting and carries the version
        // just written.
        pa.setObjectid(c.getObjectid());
        pa.setTimestamp(c.getObjectTS());
        pa.setLastuser(c.getLastUserid());
        pa.setVersion(c.getVersion());
        // Bank addresses are written after the account because a new account gets its objectid
        // only from the insert above, and each address row stores it. A null list leaves stored
        // addresses alone; an empty one deletes them all.
        if (pa.mBankAddresses != null) {
            PersonalAccountBankAddressPersistencyManager.save(pa, pa.mBankAddresses);
        }
    }

    static PersonalAccountContact[] getContacts(PersonalAccount pa) {
        // One contact per row of the account, in no requested order; blank language or send type
        // columns give null.
        PersacccontactContainer[] rows = daoContact.getRows(null, Restrictions.eq("oidpersonalacc", pa.getObjectid()));
        PersonalAccountContact[] result = new PersonalAccountContact[rows.length];
        for (int i = 0; i < rows.length; i++) {
            PersacccontactContainer r = rows[i];
            result[i] = new PersonalAccountContact(r.contactperson, r.title, r.profession, r.phone, r.mobilenumber, r.fax,
                    r.email, r.town, r.note, ref(r.oidlanguage, LanguageManager.getInstance()::getLanguage),
                    r.reminderdefault, ref(r.balstatsendtype, SendType::valueOf), ref(r.remitsendtype, SendType::valueOf));
        }
        return result;
    }

    static PersonalAccountNote[] getNotes(PersonalAccount pa) {
        // Notes come back oldest note date first.
        PersaccnoteContainer[] rows = daoNote.getRows(new Order[] {Order.asc("notedate")},
                Restrictions.eq("oidpersonalacc", pa.getObjectid()));
        PersonalAccountNote[] result = new PersonalAccountNote[rows.length];
        for (int i = 0; i < rows.length; i++) {
            PersaccnoteContainer r = rows[i];
            result[i] = new PersonalAccountNote(r.notedate, r.nextcontact, r.name, ref(r.priority, PriorityType::valueOf),
                    ref(r.nextpriority, PriorityType::valueOf), r.subject, r.note);
        }
        return result;
    }

    static PersonalAccountAgreement[] getAgreements(PersonalAccount pa) {
        // Agreements come ordered by agreement date; currency, payment type and state are null
        // where their column is blank.
        PersaccagreementContainer[] rows = daoAgreement.getRows(new Order[] {Order.asc("agreementdate")},
                Restrictions.eq("oidpersonalacc", pa.getObjectid()));
        PersonalAccountAgreement[] result = new PersonalAccountAgreement[rows.length];
        for (int i = 0; i < rows.length; i++) {
            PersaccagreementContainer r = rows[i];
            result[i] = new PersonalAccountAgreement(r.contact, ref(r.oidcurrency, CurrencyPersistencyManager::getCurrency),
                    r.agreementdate, r.note, r.openamount, ref(r.paymenttype, AgreementPaymentType::valueOf),
                    r.promisedamount, r.promiseddate, ref(r.state, AgreementState::valueOf), r.taskreminder);
        }
        return result;
    }

    static PersonalAccountRecipient[] getRecipients(PersonalAccount pa) {
        // No order is requested, and the letter text is looked up only where its oid is set.
        PersaccrecipientContainer[] rows = daoRecipient.getRows(null, Restrictions.eq("oidpersonalacc", pa.getObjectid()));
        PersonalAccountRecipient[] result = new PersonalAccountRecipient[rows.length];
        for (int i = 0; i < rows.length; i++) {
            PersaccrecipientContainer r = rows[i];
            result[i] = new PersonalAccountRecipient(r.name, r.dispatchaddress, ref(r.typeofdispatch, TypeOfDispatch::valueOf),
                    ref(r.recipientevent, RecipientEvent::valueOf), ref(r.oidlettertext, LetterTextPersistencyManager::getLetterText),
                    r.note, r.validfrom, r.validuntil);
        }
        return result;
    }

    static PersonalAccountReference[] getReferences(PersonalAccount pa) {
        // References come ordered by reference date, earliest first.
        PersaccreferenceContainer[] rows = daoReference.getRows(new Order[] {Order.asc("refdate")},
                Restrictions.eq("oidpersonalacc", pa.getObjectid()));
        PersonalAccountReference[] result = new PersonalAccountReference[rows.length];
        for (int i = 0; i < rows.length; i++) {
            PersaccreferenceContainer r = rows[i];
            result[i] = new PersonalAccountReference(r.refdate, ref(r.referencetype, ReferenceType::valueOf), r.details,
                    r.informant, r.phone, r.shortaddress);
        }
        return result;
    }

    static PeriodFreeFromPayment[] getPeriodsFreeFromPayment(PersonalAccount pa) {
        PersaccfreepayContainer[] rows = daoFreePay.getRows(null, Restrictions.eq("oidpersonalacc", pa.getObjectid()));
        PeriodFreeFromPayment[] result = new PeriodFreeFromPayment[rows.length];
        for (int i = 0; i < rows.length; i++) {
            PersaccfreepayContainer r = rows[i];
            // A NULL day column makes that end of the period null through dayMonth; the term of
            // payment is null where its oid is blank.
            result[i] = new PeriodFreeFromPayment(dayMonth(r.fromday, r.frommonth), dayMonth(r.untilday, r.untilmonth),
                    ref(r.oidtermofpayment, TermOfPaymentPersistencyManager::getTermOfPayment));
        }
        return result;
    }

    /** The sum of the account's rows in persaccbalance_T that match; a null argument does not restrict. */
    static BalanceSum getBalance(PersonalAccount pa, ICurrency currency, BalanceCurrencyTypeEnum type,
            FinancialYear year, boolean net) {
        // A null type selects base currency rows and not every type, unlike currency and year,
        // where null adds no restriction.
        Junction filter = Restrictions.conjunction(Restrictions.eq("oidpersonalacc", pa.getObjectid()),
                Restrictions.eq("currencytype", (type == null ? BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY : type).name()));
        if (currency != null) {
            filter.add(Restrictions.eq("oidcurrency", currency.getObjectid()));
        }
        if (year != null) {
            filter.add(Restrictions.eq("oidfinancialyear", year.getObjectid()));
        }
        // Starts at zero, so an account without matching rows has a balance of zero.
        BigDecimal sum = BigDecimal.ZERO;
        for (PersaccbalanceContainer row : daoBalance.getRows(null, filter)) {
            // net picks the netbalance column instead of balance. Example: rows of 100 and 50 in
            // two years give 150 with year null, and 100 with the first year.
            sum = sum.add(net ? row.netbalance : row.balance);
        }
        return new BalanceSum(sum);
    }

    /** Adds balance and net balance to the account's base currency balance in currency of the year (persaccbalance_T). */
    public static void addToBalance(String oidPersonalAccount, String oidFinancialYear, String oidCurrency, BigDecimal balance,
            BigDecimal netBalance) {
        String currencyType = BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY.name();
        // Looks for the one row of this account, year, currency and base currency type; if several
        // match, only the first is used.
        PersaccbalanceContainer[] rows = daoBalance.getRows(null, Restrictions.conjunction(Restrictions.eq("oidpersonalacc", oidPersonalAccount),
                Restrictions.eq("oidfinancialyear", oidFinancialYear), Restrictions.eq("oidcurrency", oidCurrency),
                Restrictions.eq("currencytype", currencyType)));
        String user = SessionContext.getInstance().getSession().getUserCode();
        // A missing row starts from a fresh DAO instance and is inserted below with its four key
        // columns; an existing row is updated in place.
        PersaccbalanceContainer row = rows.length == 0 ? daoBalance.getInitializedInstance() : rows[0];
        // Example: a stored balance of 100 plus an added 25 gives 125; the net balance is added
        // the same way.
        row.balance = BigDecimalMapper.add(row.balance, balance);
        row.netbalance = BigDecimalMapper.add(row.netbalance, netBalance);
        if (rows.length == 0) {
            row.oidpersonalacc = oidPersonalAccount;
            row.oidfinancialyear = oidFinancialYear;
            row.oidcurrency = oidCurrency;
            row.currencytype = currencyType;
            daoBalance.insert(user, row);
        } else {
            daoBalance.update(user, row);
        }
    }

    /** The sum of the account's entries (debit less credit) in year up to date, rounded by currency. */
    static BalanceSum getBalance(PersonalAccount pa, ICurrency currency, FinancialYear year, Date date) {
        // Reads entries instead of persaccbalance_T, so the result holds for any date inside the
        // year; currency and year must not be null.
        BigDecimal balance = BigDecimal.ZERO;
        // Only entries of entry type 4 count, dated from the year's validFrom up to date, with
        // both ends included.
        for (NlentryContainer entry : nlEntryDao.getRows(null, Restrictions.conjunction(Restrictions.eq("oidpersonalacc", pa.getObjectid()),
                Restrictions.eq("entrytype", 4), Restrictions.ge("transactiondate", year.getValidFrom()), Restrictions.le("transactiondate", date)))) {
            // Debits add and credits subtract their base amounts: a debit of 100 and a credit of
            // 30 give 70, before rounding by currency.
            balance = entry.debit ? balance.add(entry.baseamount) : balance.subtract(entry.baseamount);
        }
        return new BalanceSum(currency.round(balance));
    }

    /**
     * Every read of an account row goes through here, so a missing row always surfaces as the same
     * data-not-found exception naming the objectid.
     */
    private static PersonalaccountContainer read(String objectid) {
        PersonalaccountContainer c = dao.getRowByObjectID(objectid);
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return c;
    }

    private static PersonalAccount make(PersonalaccountContainer c) {
        // Only objectid and version are set; the row's iscustomer flag chooses the class, and the
        // casts in load rely on it.
        return c.iscustomer ? new Customer(c.getObjectid(), c.getVersion()) : new Supplier(c.getObjectid(), c.getVersion());
    }

    private static NLAccountCompanySetting setting(String objectid) {
        // Applies the same blank check as ref, but for ledger settings.
        return StringMapper.isNullString(objectid) ? null : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(objectid);
    }

    /**
     * Shared by load and the list readers: a blank column gives null, and anything else goes to
     * reader, which for enums is valueOf and throws on an unknown name.
     */
    private static <T> T ref(String value, Function<String, T> reader) {
        return StringMapper.isNullString(value) ? null : reader.apply(value);
    }

    /** An int column's NULL is Short.MIN_VALUE, the mark of an unset tolerance. */
    private static short toShort(int value) {
        return value == Integer.MIN_VALUE ? Short.MIN_VALUE : (short) value;
    }

    private static DayMonth dayMonth(int day, int month) {
        // Only the day decides whether a DayMonth is built; the month is passed on as read.
        return day == Integer.MIN_VALUE ? null : new DayMonth(day, month);
    }

    private static String join(String[] values) {
        String[] texts = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            texts[i] = StringMapper.toString(values[i]);
        }
        // Example: codes A and B give A;B, and an empty array gives an empty string.
        return String.join(SEPARATOR, texts);
    }

    private static String[] split(String value) {
        // The limit of -1 keeps empty parts: A;;B gives three parts and A; gives two, so positions
        // survive a round trip through join.
        return StringMapper.isNullString(value) ? new String[0] : value.split(SEPARATOR, -1);
    }
}
