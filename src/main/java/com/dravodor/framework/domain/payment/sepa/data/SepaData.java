/*
 * Root of the data passed to SepaService.getXML: one header, the payment blocks in a final list
 * filled through getPaymentInfos, and a country code.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of one SEPA file: the header and its payment blocks.
 */
public class SepaData {

    private SepaHeaderData header;
    private final List<PaymentInfoData> paymentInfos = new ArrayList<PaymentInfoData>();
    private String countryIsoCode;

    public SepaHeaderData getHeader() {
        return header;
    }

    public void setHeader(SepaHeaderData header) {
        this.header = header;
    }

    /**
     * Returns the live list, which is never null; callers add blocks to it directly.
     */
    public List<PaymentInfoData> getPaymentInfos() {
        return paymentInfos;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }
}
