/*
 * Two-armed union where discriminator true selects the customer data and false the supplier data;
 * a new instance reports false with both arms null.
 */
package com.dravodor.accounting.nominaltransactionbase;

/** The customer's (discriminator true) or the supplier's data of a personal account entry. */
public final class PersonalAccountTypeUnion {

    private boolean discriminator;
    private CustomerSpecificDataStruct customerSpecificData;
    private SupplierSpecificDataStruct supplierSpecificData;

    public boolean discriminator() {
        return discriminator;
    }

    public CustomerSpecificDataStruct customerSpecificData() {
        return customerSpecificData;
    }

    public void customerSpecificData(CustomerSpecificDataStruct value) {
        discriminator = true;
        customerSpecificData = value;
    }

    public SupplierSpecificDataStruct supplierSpecificData() {
        return supplierSpecificData;
    }

    public void supplierSpecificData(SupplierSpecificDataStruct value) {
        // The customer arm is left as it was, and the customer setter likewise leaves this arm, so
        // check discriminator() before reading either getter.
        discriminator = false;
        supplierSpecificData = value;
    }
}
