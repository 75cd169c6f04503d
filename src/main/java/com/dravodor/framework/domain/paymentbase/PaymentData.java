/*
 * Plain public-field carrier of a payment's stored values, handed to Payment.setPaymentData;
 * Payment's copy constructor also fills one from an existing payment. Only Java's defaults apply:
 * references start as null and stop starts as false.
 */
package com.dravodor.framework.domain.paymentbase;

import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The stored values of a payment, as its persistency manager reads them.
 */
public class PaymentData {
    public Date documentDate;
    public BigDecimal amount;
    public BigDecimal baseAmount;
    public ICurrency currency;
    public ModeOfPayment typeOfPayment;
    public String bankSortingCode;
    public String bankAccountNumber;
    public String bankName;
    public String shortAddressOwner;
    public String swift;
    public Country bankCountry;
    public PostalAddress postalAddress;
    public boolean stop;
}
