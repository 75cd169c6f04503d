/*
 * States a PersonalAccountAgreement can hold, read through its getState.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

public enum AgreementState {
    OPEN,
    KEPT,
    BROKEN
}
