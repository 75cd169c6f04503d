package com.dravodor.base.exception;

/**
 * A checked error of the business rules: the domain (error class), its number and the detail value.
 */
public class BusinessDomainException extends Exception {

    private final String domain;
    private final int errorNumber;

    public BusinessDomainException(String domain, int errorNumber, String text, String detail) {
        super(domain + " " + errorNumber + ": " + text + (detail == null || detail.isEmpty() ? "" : " " + detail));
        this.domain = domain;
        this.errorNumber = errorNumber;
    }

    public String getDomain() {
        return domain;
    }

    public int getErrorNumber() {
        return errorNumber;
    }
}
