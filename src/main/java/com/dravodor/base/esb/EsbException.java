/*
 * Unchecked error, built from a message or by wrapping a cause.
 */
package com.dravodor.base.esb;

/**
 * The unchecked application error.
 */
public class EsbException extends RuntimeException {

    public EsbException(String message) {
        super(message);
    }

    public EsbException(Throwable cause) {
        super(cause);
    }
}
