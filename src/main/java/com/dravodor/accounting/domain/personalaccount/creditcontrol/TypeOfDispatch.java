/*
 * Channels by which a recipient's correspondence is sent.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

public enum TypeOfDispatch {
    LETTER,
    FAX,
    EMAIL
}
