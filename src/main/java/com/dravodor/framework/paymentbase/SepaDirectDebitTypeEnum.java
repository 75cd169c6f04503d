/*
 * Declares an enum type with no constants, so values() is empty.
 */
package com.dravodor.framework.paymentbase;

public enum SepaDirectDebitTypeEnum {
}
