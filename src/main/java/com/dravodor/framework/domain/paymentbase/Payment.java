/*
 * Abstract persistent payment tied to a PaymentSession that is fixed at construction. Its values
 * arrive in one step through setPaymentData, which also records the bank account number as stored.
 * The save hook saveImpl moves that mark to the current number, so changedBankAccountNumber tells
 * whether the number was edited since the last load or save. The setters for sorting code, account
 * number, IBAN, SWIFT and stop pass the old and new values to protocol, which logs differences for
 * payments that are not new.
 */
package com.dravodor.framework.domain.paymentbase;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A payment of a payment run: amount, payment type, the payee's bank data and address.
 */
public abstract class Payment extends PersistentObject {

    /**
     * Receives protocol's change messages at info level.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Payment.class);

    /**
     * Final, and set by every constructor, so a payment stays with the session it was built with.
     */
    private final PaymentSession mPaymentSession;
    private Date mDocumentDate;
    private BigDecimal mAmount;
    private BigDecimal mBaseAmount;
    private ICurrency mCurrency;
    private ModeOfPayment mTypeOfPayment;
    private String mBankSortingCode;
    private String mBankAccountNumber;
    /**
     * Snapshot of the account number as last loaded or saved; only changedBankAccountNumber reads
     * it.
     */
    private String mStoredBankAccountNumber;
    private String mBankName;
    private String mShortAddressOwner;
    private String mSwift;
    private Country mBankCountry;
    private PostalAddress mPostalAddress;
    private boolean mStop;

    /** A new payment of the old one's session with its values. */
    protected Payment(Payment oldPayment) {
        mPaymentSession = oldPayment.getPaymentSession();
        // Going through setPaymentData copies the values by reference and makes the old payment's
        // current account number the copy's stored one. As a result, changedBankAccountNumber is
        // false on the new payment even if the old one had been edited.
        PaymentData data = new PaymentData();
        data.documentDate = oldPayment.getDocumentDate();
        data.amount = oldPayment.getAmount();
        data.baseAmount = oldPayment.getBaseAmount();
        data.currency = oldPayment.getCurrency();
        data.typeOfPayment = oldPayment.getTypeOfPayment();
        data.bankSortingCode = oldPayment.getBankSortingCode();
        data.bankAccountNumber = oldPayment.getBankAccountNumber();
        data.bankName = oldPayment.getBankName();
        data.shortAddressOwner = oldPayment.getShortAddressOwner();
        data.swift = oldPayment.getSwift();
        data.bankCountry = oldPayment.getBankCountry();
        data.postalAddress = oldPayment.getPostalAddress();
        data.stop = oldPayment.getStop();
        setPaymentData(data);
    }

    protected Payment(PaymentSession paymentSession) {
        mPaymentSession = paymentSession;
    }

    protected Payment(String objectid, int version, PaymentSession paymentSession) {
        super(objectid, version);
        mPaymentSession = paymentSession;
    }

    protected Payment(boolean readOnly, PaymentSession paymentSession) {
        super(readOnly);
        mPaymentSession = paymentSession;
    }

    protected Payment(String objectid, PaymentSession paymentSession) {
        super(objectid);
        mPaymentSession = paymentSession;
    }

    /** Takes the stored values; the bank account number read is the one changedBankAccountNumber compares with. */
    public void setPaymentData(PaymentData data) {
        mDocumentDate = data.documentDate;
        mAmount = data.amount;
        mBaseAmount = data.baseAmount;
        mCurrency = data.currency;
        mTypeOfPayment = data.typeOfPayment;
        mBankSortingCode = data.bankSortingCode;
        mBankAccountNumber = data.bankAccountNumber;
        // Both fields receive the same number, so changedBankAccountNumber is false right after
        // loading. For example, loading "123" and then calling setBankAccountNumber("456") makes
        // it true until the next save.
        mStoredBankAccountNumber = data.bankAccountNumber;
        mBankName = data.bankName;
        mShortAddressOwner = data.shortAddressOwner;
        mSwift = data.swift;
        mBankCountry = data.bankCountry;
        mPostalAddress = data.postalAddress;
        mStop = data.stop;
    }

    /** The values just saved are the stored ones. */
    @Override
    protected void saveImpl() {
        mStoredBankAccountNumber = mBankAccountNumber;
    }

    /** Logs the change of a field of a stored payment. */
    protected void protocol(String key, Object oldValue, Object newValue) {
        requireLoaded();
        // Nothing is logged for a new payment, or when old and new are equal by Objects.equals.
        // For example, setStop(true) on an already stopped payment logs nothing.
        if (!isNew() && !Objects.equals(oldValue, newValue)) {
            LOGGER.info("Payment {}: {} changed from {} to {}", getObjectid(), key, oldValue, newValue);
        }
    }

    public PaymentSession getPaymentSession() {
        return mPaymentSession;
    }

    public Date getDocumentDate() {
        requireLoaded();
        return mDocumentDate;
    }

    public BigDecimal getAmount() {
        requireLoaded();
        return mAmount;
    }

    public BigDecimal getBaseAmount() {
        requireLoaded();
        return mBaseAmount;
    }

    /** The amount is above zero. */
    public boolean positiveAmount() {
        // Null counts as not positive. signum ignores scale, so 0.00 is also not positive, while
        // 0.01 is.
        return getAmount() != null && getAmount().signum() > 0;
    }

    public ICurrency getCurrency() {
        requireLoaded();
        return mCurrency;
    }

    public ModeOfPayment getTypeOfPayment() {
        requireLoaded();
        return mTypeOfPayment;
    }

    public String getBankSortingCode() {
        requireLoaded();
        return mBankSortingCode;
    }

    public void setBankSortingCode(String bankSortingCode) {
        // protocol runs before the assignment so that it sees the old value; in the reverse order
        // both values would match and nothing would be logged.
        protocol("banksortingcode", getBankSortingCode(), bankSortingCode);
        mBankSortingCode = bankSortingCode;
    }

    public String getBankAccountNumber() {
        requireLoaded();
        return mBankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        protocol("bankaccountnumber", getBankAccountNumber(), bankAccountNumber);
        mBankAccountNumber = bankAccountNumber;
    }

    /** The bank account number differs from the one stored. */
    protected boolean changedBankAccountNumber() {
        // StringMapper.equal does the comparison, so its treatment of null and empty strings
        // decides whether clearing a number counts as a change.
        return !StringMapper.equal(getBankAccountNumber(), mStoredBankAccountNumber);
    }

    public String getBankName() {
        requireLoaded();
        return mBankName;
    }

    /** The IBAN. */
    public String getShortAddressOwner() {
        requireLoaded();
        return mShortAddressOwner;
    }

    /** Sets the IBAN; with checkIban a filled IBAN that fails its check is refused. */
    public void setShortAddressOwner(String shortAddressOwner, boolean checkIban) throws BusinessDomainException {
        // The check runs before protocol and the assignment, so a refused IBAN leaves both the
        // field and the log untouched. A value that StringMapper.isNullString accepts skips the
        // check, and with checkIban false any value is stored.
        if (checkIban && !StringMapper.isNullString(shortAddressOwner) && !IbanCalculator.checkIBAN(shortAddressOwner)) {
            throw PaymentExceptionMapper.makeIbanIsIncorrectDomainException(shortAddressOwner);
        }
        protocol("shortaddressowner", getShortAddressOwner(), shortAddressOwner);
        mShortAddressOwner = shortAddressOwner;
    }

    public String getSwift() {
        requireLoaded();
        return mSwift;
    }

    public void setSwift(String swift) {
        protocol("swift", getSwift(), swift);
        mSwift = swift;
    }

    public Country getBankCountry() {
        requireLoaded();
        return mBankCountry;
    }

    public PostalAddress getPostalAddress() {
        requireLoaded();
        return mPostalAddress;
    }

    public void setPostalAddress(PostalAddress postalAddress) {
        // Unlike the other setters, the address change goes through no protocol call, so it is not
        // logged.
        requireLoaded();
        mPostalAddress = postalAddress;
    }

    public boolean getStop() {
        requireLoaded();
        return mStop;
    }

    public void setStop(boolean stop) {
        // The booleans are boxed for protocol, and Objects.equals compares them by value.
        protocol("stop", getStop(), stop);
        mStop = stop;
    }
}
