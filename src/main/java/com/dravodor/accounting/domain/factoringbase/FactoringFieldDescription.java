/*
 * Immutable description of one field of a fixed-length factoring record: its name, its length,
 * whether it holds text or a number, and whether it is signed.
 */
package com.dravodor.accounting.domain.factoringbase;

/**
 * One field of a fixed-length factoring record.
 */
public class FactoringFieldDescription {

    private final String name;
    private final boolean alphanumeric;
    private final boolean signed;
    private final int length;

    public FactoringFieldDescription(String name, boolean alphanumeric, boolean signed, int length) {
        this.name = name;
        this.alphanumeric = alphanumeric;
        this.signed = signed;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public boolean isAlphanumeric() {
        return alphanumeric;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getLength() {
        return length;
    }
}
