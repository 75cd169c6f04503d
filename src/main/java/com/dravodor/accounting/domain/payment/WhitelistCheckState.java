package com.dravodor.accounting.domain.payment;

/** The state of the check of the payee's bank account against the tax office's whitelist. */
public enum WhitelistCheckState {
    NOT_REQUIRED,
    NOT_CHECKED,
    VALID,
    INVALID
}
