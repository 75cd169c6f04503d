/*
 * Maps generated payments to and from payment_T rows and reads their remittances from
 * genpayremit_T. load copies one row into three places: a PaymentData for the shared payment
 * fields, a FinancePaymentData for the finance fields, and the payment's own fields. save builds a
 * fresh container from the payment's getters and writes it back. Object-id columns become null
 * references when empty, and each enum column is stored by name() and read back with valueOf. A
 * value written by save therefore loads back as the same constant.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.cashtransaction.CashTransactionPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.accounting.persistency.genpayremit.GenpayremitContainer;
import com.dravodor.accounting.persistency.genpayremit.IGenpayremitDao;
import com.dravodor.accounting.persistency.payment.IPaymentDao;
import com.dravodor.accounting.persistency.payment.PaymentContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.PaymentData;
import com.dravodor.framework.paymentbase.PaymentTransactionTypeEnum;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.sql.Timestamp;

/**
 * Reads and writes generated payments in payment_T and reads their open items from genpayremit_T.
 */
public class GeneratePaymentPersistencyManager {

    /**
     * Both DAO beans are looked up once, when the class is initialised, and are shared by every
     * call.
     */
    private static final IPaymentDao dao = UtilitiesManager.getBean("paymentDao", IPaymentDao.class);
    private static final IGenpayremitDao remittanceDao = UtilitiesManager.getBean("genpayremitDao", IGenpayremitDao.class);

    /** The payment of that objectid with its run, loaded at its first use. */
    public static GeneratePayment getGeneratePayment(String objectid) {
        // The row is read here only to find the run's objectid, which selects the session
        // subclass. The payment's own fields are read again later by load.
        return new GeneratePayment(objectid,
                (GeneratePaymentSession) PaymentSessionPersistencyManager.getPaymentSession(PersistentObjectUtils.readRow(dao, objectid).oidpaymentsession));
    }

    static void load(GeneratePayment p) {
        // Reads the row whose objectid is the payment's.
        PaymentContainer c = PersistentObjectUtils.readRow(dao, p);
        PaymentData data = new PaymentData();
        data.documentDate = c.documentdate;
        data.amount = c.amount;
        data.baseAmount = c.baseamount;
        // valueOf throws IllegalArgumentException when a stored name matches no constant of the
        // enum.
        data.currency = StringMapper.isNullString(c.oidcurrency) ? null : CurrencyPersistencyManager.getCurrency(c.oidcurrency);
        data.typeOfPayment = StringMapper.isNullString(c.typeofpayment) ? null : ModeOfPayment.valueOf(c.typeofpayment);
        data.bankSortingCode = c.banksortingcode;
        data.bankAccountNumber = c.bankaccountnumber;
        data.bankName = c.bankname;
        data.shortAddressOwner = c.shortaddressowner;
        data.swift = c.swift;
        data.bankCountry = StringMapper.isNullString(c.oidbankcountry) ? null : CountryPersistencyManager.getCountry(c.oidbankcountry);
        // Only name, street, postal code and town are stored; the other four address parts are
        // always null after loading.
        data.postalAddress = new PostalAddress(c.name1, c.street, c.postalcode, c.town, null, null, null, null);
        data.stop = c.stop;
        p.setPaymentData(data);

        FinancePaymentData finance = new FinancePaymentData();
        finance.mLedgerType = StringMapper.isNullString(c.ledgertype) ? null : LedgerTypeEnum.valueOf(c.ledgertype);
        finance.mNominalAccount = StringMapper.isNullString(c.oidnominalaccount) ? null
                : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidnominalaccount);
        finance.mPersonalAccount = personalAccount(c.oidpersonalacc);
        finance.mCashTransaction = StringMapper.isNullString(c.oidcashtransaction) ? null
                : CashTransactionPersistencyManager.getCashTransaction(c.oidcashtransaction);
        // The bank account object is only created here. It is set on the payment after setData, in
        // the try below.
        PaymentSessionBankAccount sessionBankAccount = StringMapper.isNullString(c.oidpaysessbankacc) ? null
                : new PaymentSessionBankAccount(c.oidpaysessbankacc);
        finance.mPaymentTransactionCode = c.paymenttranscode;
        finance.mPaymentTransactionType = StringMapper.isNullString(c.paymenttranstype) ? null
                : PaymentTransactionTypeEnum.valueOf(c.paymenttranstype);
        finance.mSepaDirectDebitType = StringMapper.isNullString(c.sepaddtype) ? null : SepaDirectDebitTypeEnum.valueOf(c.sepaddtype);
        finance.mDueDate = c.duedate;
        finance.mZ5a = c.z5a;
        finance.mProcessId = c.processid;
        finance.mSepaMandate = c.sepamandate;
        finance.mSepaMandateDate = c.sepamandatedate;
        finance.mSepaOneOffDirectDebit = c.sepaoneoffdd;
        finance.mSepaLastUsage = c.sepalastusage;
        finance.mValidUntil = c.validuntil;
        finance.mWhitelistCheckState = StringMapper.isNullString(c.wlcheckstate) ? null : WhitelistCheckState.valueOf(c.wlcheckstate);
        finance.mWhitelistCheckedOn = c.wlcheckedon;
        finance.mWhitelistCheckRequestId = c.wlrequestid;
        finance.mWhitelistCheckErrorCode = c.wlerrorcode;
        p.setData(finance);
        // setPaymentSessionBankAccount declares BusinessDomainException, which load cannot throw,
        // so the exception is converted by ExceptionMapper and rethrown.
        try {
            p.setPaymentSessionBankAccount(sessionBankAccount);
        } catch (BusinessDomainException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }

        // The payment's own columns go straight into its package-private fields, after the shared
        // and finance data are set.
        p.mIsForeignPayment = c.isforeignpayment;
        p.mIsReverseFactoring = c.isreversefactoring;
        p.mFactoringSupplier = personalAccount(c.oidfactoringsupp);
        p.mNumberAtFactoringCompany = c.numberatfactoring;
        p.mPersonalAccountAssociation = StringMapper.isNullString(c.oidpersaccassoc) ? null
                : PersonalAccountAssociationPersistencyManager.getPersonalAccountAssociation(c.oidpersaccassoc);
        p.mWithSubAccounts = c.withsubaccounts;
        p.mIsSplitPayment = c.issplitpayment;
        p.mTaxNumber = c.taxnumber;
    }

    static void save(GeneratePayment p) {
        // Each save starts from a freshly initialised container. Any column not assigned below
        // keeps its initialised value. For example, the four address columns are left untouched
        // when the payment has no postal address.
        PaymentContainer c = dao.getInitializedInstance();
        // The run's objectid is written, which is what getGeneratePayment reads to rebuild the
        // session.
        c.oidpaymentsession = p.getFinancePaymentSession().getObjectid();
        c.documentdate = p.getDocumentDate();
        c.amount = p.getAmountToIdl();
        c.baseamount = p.getBaseAmountToIdl();
        c.oidcurrency = p.getCurrency() == null ? null : p.getCurrency().getObjectid();
        c.typeofpayment = p.getTypeOfPayment() == null ? null : p.getTypeOfPayment().name();
        c.banksortingcode = p.getBankSortingCode();
        c.bankaccountnumber = p.getBankAccountNumber();
        c.bankname = p.getBankName();
        c.shortaddressowner = p.getShortAddressOwner();
        c.swift = p.getSwift();
        c.oidbankcountry = PersistentObjectUtils.getObjectidForContainer(p.getBankCountry());
        PostalAddress address = p.getPostalAddress();
        if (address != null) {
            c.name1 = address.getName();
            c.street = address.getStreet();
            c.postalcode = address.getPostalCode();
            c.town = address.getTown();
        }
        c.stop = p.getStop();
        c.ledgertype = p.getLedgerType() == null ? null : p.getLedgerType().name();
        c.oidnominalaccount = PersistentObjectUtils.getObjectidForContainer(p.getNominalAccount());
        c.oidpersonalacc = PersistentObjectUtils.getObjectidForContainer(p.getPersonalAccount());
        c.oidcashtransaction = PersistentObjectUtils.getObjectidForContainer(p.getCashTransaction());
        c.oidpaysessbankacc = PersistentObjectUtils.getObjectidForContainer(p.getPaymentSessionBankAccount());
        c.paymenttranscode = p.getPaymentTransactionCode();
        c.paymenttranstype = p.getPaymentTransactionType() == null ? null : p.getPaymentTransactionType().name();
        c.sepaddtype = p.getSepaDirectDebitType() == null ? null : p.getSepaDirectDebitType().name();
        c.duedate = p.getDueDate();
        c.z5a = p.getZ5a();
        c.processid = p.getProcessId();
        c.sepamandate = p.getSepaMandate();
        c.sepamandatedate = p.getSepaMandateDate();
        c.sepaoneoffdd = p.getIsSepaOneOffDirectDebit();
        c.sepalastusage = p.getSepaLastUsage();
        c.validuntil = p.getValidUntil();
        c.wlcheckstate = p.getWhitelistCheckState() == null ? null : p.getWhitelistCheckState().name();
        // The checked-on date is converted to a Timestamp; null stays null.
        c.wlcheckedon = p.getWhitelistCheckedOn() == null ? null : new Timestamp(p.getWhitelistCheckedOn().getTime());
        c.wlrequestid = p.getWhitelistCheckRequestId();
        c.wlerrorcode = p.getWhitelistCheckErrorCode();
        c.isforeignpayment = p.getIsForeignPayment();
        c.isreversefactoring = p.getIsReverseFactoring();
        c.oidfactoringsupp = PersistentObjectUtils.getObjectidForContainer(p.getFactoringSupplier());
        c.numberatfactoring = p.getNumberAtFactoringCompany();
        c.oidpersaccassoc = PersistentObjectUtils.getObjectidForContainer(p.getPersonalAccountAssociation());
        c.withsubaccounts = p.getWithSubAccounts();
        c.issplitpayment = p.isSplitPayment();
        c.taxnumber = p.getTaxNumber();
        // Writes the filled container as the row of this payment.
        PersistentObjectUtils.writeRow(dao, p, c);
    }

    static GeneratePaymentRemittance[] getRemittances(GeneratePayment p) {
        // A new payment has no stored rows yet, so no query is run and the result is empty.
        if (p.isNew()) {
            return new GeneratePaymentRemittance[0];
        }
        // Every genpayremit_T row pointing at this payment, in the order the DAO returns them.
        GenpayremitContainer[] rows = remittanceDao.getRows(null, Restrictions.eq("oidpayment", p.getObjectid()));
        GeneratePaymentRemittance[] result = new GeneratePaymentRemittance[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Each row yields one remittance: the open item is loaded by its objectid, and the
            // amount paid and split payment VAT are taken from the row as they are.
            result[i] = new GeneratePaymentRemittance(p, OpenItemPersistencyManager.getOpenItem(rows[i].oidopenitem),
                    rows[i].amountofpayment, rows[i].splitpaymentvat);
        }
        return result;
    }

    /**
     * Turns an empty or null objectid into a null account instead of a lookup.
     */
    private static PersonalAccount personalAccount(String objectid) {
        return StringMapper.isNullString(objectid) ? null : PersonalAccountPersistencyManager.getPersonalAccount(objectid);
    }
}
