/*
 * States of a transfer session; value() returns the declaration position, 0 to 2.
 */
package com.dravodor.transfer.session;

public enum SessionStateEnum {
    SSE_NEW,
    SSE_PARTLY_IMPORTED,
    SSE_COMPLETED;

    public int value() {
        return ordinal();
    }
}
