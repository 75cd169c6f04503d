/*
 * Events a recipient can be attached to: reminder, statement or remittance.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

public enum RecipientEvent {
    REMINDER,
    STATEMENT,
    REMITTANCE
}
