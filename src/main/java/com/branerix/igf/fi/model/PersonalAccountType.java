/*
 * Model kinds of personal account, matched to the source enum by position.
 */
package com.branerix.igf.fi.model;

public enum PersonalAccountType {
    CUSTOMER,
    SUPPLIER
}
