/*
 * Turns java.util.Date values into XMLGregorianCalendar values for JAXB-bound schemas. The fields
 * are read in the JVM's default time zone, and the timezone field is left undefined so no offset
 * is written. Each call builds a fresh DatatypeFactory.
 */
package com.dravodor.framework.domain.payment.sepa.base;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts dates to the XML date types of the schemas.
 */
public class DateAdapter {

    /** Date and time to the second, without time zone (yyyy-MM-dd'T'HH:mm:ss). */
    public XMLGregorianCalendar getCalendar(Date date) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);
        // Calendar months run from 0 to 11, hence the +1. The two FIELD_UNDEFINED arguments drop
        // the milliseconds and the time zone, so a time of 14:05:09.250 comes out as 14:05:09.
        return factory().newXMLGregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND), DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);
    }

    /** Date alone, without time zone (yyyy-MM-dd). */
    public XMLGregorianCalendar getCalendarInYYYYMMDD(Date date) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);
        return factory().newXMLGregorianCalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED);
    }

    public XMLGregorianCalendar getCalendarInYYYYMMDDHHmmSS(Date date) {
        return getCalendar(date);
    }

    private static DatatypeFactory factory() {
        try {
            return DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            // A missing DatatypeFactory implementation is rethrown as an unchecked exception, so
            // callers need no catch block.
            throw new IllegalStateException(e);
        }
    }
}
