package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.framework.domain.balance.BalanceSum;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Reads and writes customers and suppliers in personalaccount_T. The accounts it returns are
 * loaded from their row at their first use.
 */
public class PersonalAccountPersistencyManager {

    private static final IPersonalaccountDao dao =
            (IPersonalaccountDao) UtilitiesManager.getBean("personalaccountDao", IPersonalaccountDao.class);
    private static final INlentryDao nlEntryDao = (INlentryDao) UtilitiesManager.getBean("nlentryDao", INlentryDao.class);

    /** Analysis codes and presets are stored in one column each, joined by this. */
    private static final String SEPARATOR = ";";

    /** The account of that objectid; a missing row is reported as data not found. */
    public static PersonalAccount getPersonalAccount(String objectid) {
        return make(read(objectid));
    }

    /** The customer (isCustomer) or supplier of that code in the company, null where there is none. */
    public static PersonalAccount getTypedPersonalAccountByCode(AccountingCompany company, boolean isCustomer, String code) {
        PersonalAccount[] result = getPersonalAccounts(company, isCustomer, Restrictions.eq("code", code));
        return result.length == 0 ? null : result[0];
    }

    public static PersonalAccount getTypedPersonalAccountByCodeForTransfer(AccountingCompany company, boolean isCustomer,
            String code, String nominalAccountNo) {
        return getTypedPersonalAccountByCodeForTransfer(company, isCustomer, code, nominalAccountNo, true);
    }

    /**
     * The account of that code, the code compared with or without case; where several have it, the
     * one whose nominal account has the code nominalAccountNo, else null.
     */
    public static PersonalAccount getTypedPersonalAccountByCodeForTransfer(AccountingCompany company, boolean isCustomer,
            String code, String nominalAccountNo, boolean caseSensitive) {
        PersonalAccount[] result = getPersonalAccounts(company, isCustomer, Restrictions.eq("code", code, !caseSensitive));
        if (result.length == 1) {
            return result[0];
        }
        for (PersonalAccount account : result) {
            NLAccountCompanySetting nominalAccount = account.getCurrentNominalAccount();
            if (nominalAccount != null && nominalAccount.getNominalLedgerAccount().getCode().equals(nominalAccountNo)) {
                return account;
            }
        }
        return null;
    }

    /** The company's customers (isCustomer) or suppliers matching criterion (null for all), by code. */
    public static PersonalAccount[] getPersonalAccounts(AccountingCompany company, boolean isCustomer, Criterion criterion) {
        Junction filter = Restrictions.conjunction(Restrictions.eq("oidcompany", company.getObjectid()),
                Restrictions.eq("iscustomer", isCustomer));
        if (criterion != null) {
            filter.add(criterion);
        }
        PersonalaccountContainer[] rows = dao.getRows(new Order[] {Order.asc("code")}, filter);
        PersonalAccount[] result = new PersonalAccount[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = make(rows[i]);
        }
        return result;
    }

    static void load(PersonalAccount pa) {
        PersonalaccountContainer c = read(pa.getObjectid());
        pa.mAccountingCompany = AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany);
        pa.mCode = c.code;
        pa.mNominalAccount = setting(c.oidnominalaccount);
        pa.mDefaultAccount = setting(c.oiddefaultaccount);
        pa.mDownPaymentAccount = setting(c.oiddownpayaccount);
        pa.mPaymentType = ModeOfPayment.valueOf(c.paymenttype);
        pa.mOneOffAccount = c.oneoffaccount;
        pa.mStop = c.stop;
        pa.mWithhold = c.withhold;
        pa.mCodes = split(c.analysiscodes);
        String[] presets = split(c.analpresets);
        pa.mAnalPresets = new AnalysisCodePreset[presets.length];
        for (int i = 0; i < presets.length; i++) {
            pa.mAnalPresets[i] = new AnalysisCodePreset(presets[i]);
        }
        pa.mIsParentAccount = c.isparentaccount;
        pa.mIsChildAccount = c.ischildaccount;
        pa.mOidParentAccount = c.oidparentaccount;
        pa.mAddress = StringMapper.isNullString(c.oidaddress) ? null : CustSupAddressPersistencyManager.getCustSupAddress(c.oidaddress);
        if (pa.isCustomer()) {
            ((Customer) pa).mOidDunningGroup = c.oiddunninggroup;
            ((Customer) pa).mDeliveryStop = c.deliverystop;
        }
        if (pa.isSupplier()) {
            ((Supplier) pa).setData(new SupplierData(c.forcedpayment,
                    StringMapper.isNullString(c.oidritenutataxcode) ? null : TaxCodePersistencyManager.getTaxCode(c.oidritenutataxcode),
                    StringMapper.isNullString(c.oidtransitorycust) ? null : (Customer) getPersonalAccount(c.oidtransitorycust),
                    c.liablefortaxation, c.certofexemption, c.certvalidto, null));
        }
        pa.setTimestamp(c.getObjectTS());
        pa.setLastuser(c.getLastUserid());
        pa.setVersion(c.getVersion());
    }

    public static void save(PersonalAccount pa) {
        PersonalaccountContainer c = dao.getInitializedInstance();
        c.oidcompany = pa.getAccountingCompany().getObjectid();
        c.code = pa.getCode();
        c.iscustomer = pa.isCustomer();
        c.oidnominalaccount = PersistentObjectUtils.getObjectidForContainer(pa.getCurrentNominalAccount());
        c.oiddefaultaccount = PersistentObjectUtils.getObjectidForContainer(pa.getDefaultAccount());
        c.oiddownpayaccount = PersistentObjectUtils.getObjectidForContainer(pa.getCurrentDownPaymentAccount());
        c.paymenttype = pa.getPaymentType().name();
        c.oneoffaccount = pa.getOneOffAccount();
        c.stop = pa.getStop();
        c.withhold = pa.getWithhold();
        c.analysiscodes = join(pa.getAnalysisCodes());
        String[] presets = new String[pa.getAnalPresets().length];
        for (int i = 0; i < presets.length; i++) {
            presets[i] = pa.getAnalPresets()[i].getPreset();
        }
        c.analpresets = join(presets);
        c.isparentaccount = pa.getIsParentAccount();
        c.ischildaccount = pa.getIsChildAccount();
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
        c.setObjectid(pa.getObjectid());
        c.setVersion(pa.getVersion());
        String user = SessionContext.getInstance().getSession().getUserCode();
        c = pa.isNew() ? dao.insert(user, c) : dao.update(user, c);
        pa.setObjectid(c.getObjectid());
        pa.setTimestamp(c.getObjectTS());
        pa.setLastuser(c.getLastUserid());
        pa.setVersion(c.getVersion());
        if (pa.mBankAddresses != null) {
            PersonalAccountBankAddressPersistencyManager.save(pa, pa.mBankAddresses);
        }
    }

    /** The sum of the account's entries (debit less credit) in year up to date, rounded by currency. */
    static BalanceSum getBalance(PersonalAccount pa, ICurrency currency, FinancialYear year, Date date) {
        BigDecimal balance = BigDecimal.ZERO;
        for (NlentryContainer entry : nlEntryDao.getRows(null, Restrictions.conjunction(Restrictions.eq("oidpersonalacc", pa.getObjectid()),
                Restrictions.eq("entrytype", 4), Restrictions.ge("transactiondate", year.getStartDate()), Restrictions.le("transactiondate", date)))) {
            balance = entry.debit ? balance.add(entry.baseamount) : balance.subtract(entry.baseamount);
        }
        return new BalanceSum(currency.round(balance));
    }

    private static PersonalaccountContainer read(String objectid) {
        PersonalaccountContainer c = dao.getRowByObjectID(objectid);
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return c;
    }

    private static PersonalAccount make(PersonalaccountContainer c) {
        return c.iscustomer ? new Customer(c.getObjectid(), c.getVersion()) : new Supplier(c.getObjectid(), c.getVersion());
    }

    private static NLAccountCompanySetting setting(String objectid) {
        return StringMapper.isNullString(objectid) ? null : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(objectid);
    }

    private static String join(String[] values) {
        String[] texts = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            texts[i] = StringMapper.toString(values[i]);
        }
        return String.join(SEPARATOR, texts);
    }

    private static String[] split(String value) {
        return StringMapper.isNullString(value) ? new String[0] : value.split(SEPARATOR, -1);
    }
}
