/*
 * Factory for the exceptions the server layer throws or stores: EsbException for application and
 * missing-data errors, and BusinessDomainException for domain errors. It also builds a stack-trace
 * text wrapper and logs errors.
 */
package com.dravodor.serverbase.mapper;

import com.dravodor.base.esb.EsbException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.domain.exception.StoredException;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the exceptions: application errors are unchecked, domain errors checked.
 */
public final class ExceptionMapper {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExceptionMapper.class);

    private ExceptionMapper() {
    }

    public static EsbException makeApplicationException(Throwable cause) {
        return new EsbException(cause);
    }

    public static EsbException makeApplicationException(String message) {
        return new EsbException(message);
    }

    public static EsbException makeDataNotFoundPersistencyException(String objectid) {
        // The objectid goes into the message, and a null id prints as "null".
        return new EsbException("data not found: " + objectid);
    }

    public static BusinessDomainException makeDomainException(String domain, String field, String detail,
            int errorNumber, String text) {
        // An empty field leaves text unchanged; otherwise field "amount" with text "too big" gives
        // "amount: too big". A null field throws NullPointerException.
        return new BusinessDomainException(domain, errorNumber, field.isEmpty() ? text : field + ": " + text, detail);
    }

    public static StoredException makeStoredException(Throwable throwable) {
        StringWriter trace = new StringWriter();
        // The full trace, including causes, is captured into the stored text.
        throwable.printStackTrace(new PrintWriter(trace));
        return new StoredException(trace.toString());
    }

    public static void printException(Throwable throwable) {
        // Logs at error level with the throwable's toString as the message and its trace attached.
        LOGGER.error(throwable.toString(), throwable);
    }
}
