/*
 * A payment of a run that generates its payments from open items, built on FinancePayment. Its own
 * fields are package-private and are filled by GeneratePaymentPersistencyManager.load, and the
 * getters call requireLoaded before reading them. saveImpl writes the payment_T row through that
 * manager before the superclass save runs. The remittances are read on first use and then cached.
 * allocate pairs them with the cash transaction's open item, and the down-payment, one-off address
 * and cost unit overrides take their values from the first remittance's open item.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * A payment of a payment run generated from open items (table payment_T, its open items in
 * genpayremit_T).
 */
public class GeneratePayment extends FinancePayment {

    /**
     * Package-private so that GeneratePaymentPersistencyManager, in the same package, can set
     * these fields directly while loading; they have no setters.
     */
    boolean mIsForeignPayment;
    boolean mIsReverseFactoring;
    PersonalAccount mFactoringSupplier;
    String mNumberAtFactoringCompany;
    PersonalAccountAssociation mPersonalAccountAssociation;
    boolean mWithSubAccounts;
    boolean mIsSplitPayment;
    String mTaxNumber;
    /**
     * Null until getGeneratePaymentRemittances first runs; after that it holds the array that was
     * read then.
     */
    private GeneratePaymentRemittance[] mRemittances;

    GeneratePayment(String objectid, GeneratePaymentSession paymentSession) {
        super(objectid, paymentSession);
    }

    @Override
    protected void load() {
        GeneratePaymentPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        GeneratePaymentPersistencyManager.save(this);
        super.saveImpl();
    }

    public GeneratePaymentSession getGeneratePaymentSession() {
        return (GeneratePaymentSession) getFinancePaymentSession();
    }

    /** The open items this payment pays, read at the first call. */
    public GeneratePaymentRemittance[] getGeneratePaymentRemittances() {
        // The array is read once and never refreshed, so remittance rows written later are not
        // seen by this instance. A new payment gets an empty array without any query.
        if (mRemittances == null) {
            mRemittances = GeneratePaymentPersistencyManager.getRemittances(this);
        }
        return mRemittances;
    }

    /**
     * Allocates the payment's open item against the open items of its remittances, each by the amount paid on it,
     * in base currency at the payment's rate.
     */
    @Override
    protected void allocate(CashTransaction cashTransaction) {
        OpenItemAllocation allocation = new OpenItemAllocation(cashTransaction, getPersonalAccount());
        // Element 0 is taken as the payment's own open item, so the personal account entry must
        // have at least one open item.
        OpenItem paymentItem = cashTransaction.getPersonalAccountEntry().getOpenItems()[0];
        // The payment's open item is allocated with its full original amounts. Each remittance's
        // open item is then allocated against it.
        allocation.allocate(paymentItem, paymentItem.getOriginalAmount(), paymentItem.getBaseOriginalAmount());
        for (GeneratePaymentRemittance remittance : getGeneratePaymentRemittances()) {
            BigDecimal amount = remittance.getAmountOfPayment();
            // The base amount of each remittance follows the payment's own rate, base amount
            // divided by amount. Example: amount 100, base amount 80 and 30 paid on an item give
            // 30 × 80 = 2400, and 2400 / 100 = 24.000000000, which the base currency rounds to
            // 24.00. A payment amount of zero makes divide throw ArithmeticException.
            allocation.allocate(remittance.getOpenItem(), amount,
                    getBaseCurrency().round(amount.multiply(getBaseAmount()).divide(getAmount(), 9, RoundingMode.HALF_UP)));
        }
    }

    /** Payment runs pay by transfer, cheque or bill; direct debit runs collect by debit or bill. */
    public boolean isPaymentTypeAllowed() {
        ModeOfPayment type = getTypeOfPayment();
        // With no type set, no type is allowed.
        if (type == null) {
            return false;
        }
        switch (type) {
            // Bills are accepted in every run, whatever its direction.
            case BILL_OF_EXCHANGE:
            case BILL_WITHOUT_ACCEPTANCE:
                return true;
            // Transfers and cheques are allowed only when the run pays out.
            case BACS:
            case BACS_BILL_OF_EXCHANGE:
            case CHECK:
            case CHECK_BILL_OF_EXCHANGE:
                return getFinancePaymentSession().isPayment();
            // Debit types are allowed only in a direct debit run; any type not listed is refused.
            case DIRECT_DEBIT:
            case BANK_COLLECTION:
            case DIRECT_DEBIT_ANTICIPATED:
                return getFinancePaymentSession().getIsDirectDebit();
            default:
                return false;
        }
    }

    public boolean getIsForeignPayment() {
        requireLoaded();
        return mIsForeignPayment;
    }

    /** The payee's bank is in another country than the company. */
    public boolean isForeignAccount() {
        Country companyCountry = getGeneratePaymentSession().getAccountingCompany().getCountry();
        // False whenever either country is unknown, so a missing bank country never counts as
        // foreign.
        return getBankCountry() != null && companyCountry != null && !getBankCountry().equals(companyCountry);
    }

    public ICurrency getBaseCurrency() {
        return getGeneratePaymentSession().getFinanceSetup().getBaseCurrency();
    }

    public boolean getIsReverseFactoring() {
        requireLoaded();
        return mIsReverseFactoring;
    }

    public PersonalAccount getFactoringSupplier() {
        requireLoaded();
        return mFactoringSupplier;
    }

    public String getNumberAtFactoringCompany() {
        requireLoaded();
        return mNumberAtFactoringCompany;
    }

    /** The association whose accounts' open items this payment may pay; null for the payment's account only. */
    public PersonalAccountAssociation getPersonalAccountAssociation() {
        requireLoaded();
        return mPersonalAccountAssociation;
    }

    public boolean getWithSubAccounts() {
        requireLoaded();
        return mWithSubAccounts;
    }

    public boolean isSplitPayment() {
        requireLoaded();
        return mIsSplitPayment;
    }

    @Override
    public String getTaxNumber() {
        requireLoaded();
        return mTaxNumber;
    }

    /** A direct debit is executed on the run's execution date. */
    @Override
    public Date getSepaDirectDebitExecuteDate() {
        // Null for any payment that is not a direct debit.
        return isDirectDebit() ? getFinancePaymentSession().getExecuteDate() : null;
    }

    @Override
    protected CustSupAddress getOneOffAddress() {
        // An empty remittance list yields null here. In the next overrides it yields null or
        // false.
        GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
        return remittances.length == 0 ? null : remittances[0].getOpenItem().getOneOffAccountAddress();
    }

    @Override
    protected boolean isDownPaymentRequest() {
        GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
        return remittances.length > 0 && remittances[0].getOpenItem().getIsDownPayment();
    }

    @Override
    protected boolean postDownPayments() {
        return getGeneratePaymentSession().getPostDownPayments();
    }

    @Override
    protected TaxCode getDownPaymentTaxCode() {
        GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
        return remittances.length == 0 ? null : remittances[0].getOpenItem().getDownPaymentTaxCode();
    }

    @Override
    protected BigDecimal getDownPaymentDiscountAmount() {
        GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
        return remittances.length == 0 ? null : remittances[0].getOpenItem().getDownPaymentDiscountAmount();
    }

    @Override
    protected ICostUnit getConstructionProject() {
        GeneratePaymentRemittance[] remittances = getGeneratePaymentRemittances();
        return remittances.length == 0 ? null : remittances[0].getOpenItem().getCostUnit();
    }

    /**
     * Fixed answers: a generated payment is never an advance payment and always a generated one.
     */
    @Override
    public boolean isAdvancePayment() {
        return false;
    }

    @Override
    public boolean isGeneratePayment() {
        return true;
    }
}
