/*
 * Maps between the integers 0 to 5, the PAAgingReportTimeFilterEnum constants and their display
 * labels. toAgingReportTimeFilter turns an integer into a constant. toInt goes the other way and
 * is shared by both toString overloads: one gives the number as text, the other uses it as the
 * index into the label list. The label order must match those numbers.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.personalaccountreport.PAAgingReportTimeFilterEnum;
import com.dravodor.base.text.TextFactory;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

public final class PAAgingReportTimeFilterMapper {

    /**
     * Six labels indexed 0 to 5, the same numbers toInt returns. getString(lng, 3) therefore
     * yields the entry for "Older than" in the requested language.
     */
    private static TranslateableResourceList mPAAgingReportTimeFilterList = TranslateableResourceList.createTranslateableResourceList("PAAgingReportTimeFilterList", new String[] {
        "All",
        "Due Next",
        "Overdue",
        "Older than",
        "Rest Open Items",
        "Posted without verification"
    });

    /**
     * Any integer outside 0 to 5 throws IllegalArgumentException instead of returning null.
     */
    public static PAAgingReportTimeFilterEnum toAgingReportTimeFilter( int value ) {
        switch ( value ) {
            case 0:
                return PAAgingReportTimeFilterEnum.PAARTF_ALL;

            case 1:
                return PAAgingReportTimeFilterEnum.PAARTF_UNDUE;

            case 2:
                return PAAgingReportTimeFilterEnum.PAARTF_OVERDUE;

            case 3:
                return PAAgingReportTimeFilterEnum.PAARTF_OLDERTHAN;

            case 4:
                return PAAgingReportTimeFilterEnum.PAARTF_REST;

            case 5:
                return PAAgingReportTimeFilterEnum.UNCHECKED_POSTED_IN_PRI;

            default:
                throw new IllegalArgumentException( TextFactory.makeArgumentNotSupported( value ) );
        }
    }

    /**
     * A null filter gives "" rather than an exception. Otherwise the result is the enum's number
     * as text, such as "2".
     */
    public static String toString( PAAgingReportTimeFilterEnum value ) {
        if ( value == null ) {
            return "";
        }
        else {
            return Integer.toString( toInt( value ) );
        }
    }

    /**
     * Returns the enum's value() unchanged if it is 0 to 5 and throws otherwise. Both toString
     * overloads therefore reject any constant whose number has no label.
     */
    private static int toInt( PAAgingReportTimeFilterEnum value ) {
        switch ( value.value() ) {
            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 4;

            case 5:
                return 5;

            default:
                throw new IllegalArgumentException( TextFactory.makeArgumentNotSupported( value ) );
        }
    }

    public static String toString( Language lng, PAAgingReportTimeFilterEnum value ) {
        if ( value == null ) {
            return "";
        }
        else {
            // The label is looked up by number, not by the constant's name.
            return mPAAgingReportTimeFilterList.getString( lng, toInt( value ) );
        }
    }

    private PAAgingReportTimeFilterMapper() {
        super();
    }
}
