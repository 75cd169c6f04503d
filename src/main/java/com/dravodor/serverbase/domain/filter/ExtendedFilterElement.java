package com.dravodor.serverbase.domain.filter;

/**
 * One selected value of an extended filter: the attribute it selects on and the value.
 */
public class ExtendedFilterElement {

    private final String mAttributeCode;
    private final String mStringValue;

    ExtendedFilterElement(String attributeCode, String stringValue) {
        mAttributeCode = attributeCode;
        mStringValue = stringValue;
    }

    public String getAttributeCode() {
        return mAttributeCode;
    }

    public String getStringValue() {
        return mStringValue;
    }
}
