/*
 * Holds, as constants exposed through static getters, the column names that the attribute codes of
 * a report's filter elements refer to. It also turns analysis-code elements into one database
 * criterion. Account codes sit in pa.analysiscodes and open-item codes in oi.analysiscodes, each
 * as a ';'-separated list. createAnalysisCodeFilter takes the column and the list position from
 * each element's attribute code and matches the element's value with a regular expression. The
 * class holds only constants and cannot be instantiated.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.domain.filter.ExtendedFilterElement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The attribute codes of the extended filter elements that hold the list selections of a personal
 * account report: the columns they select on.
 */
public final class PersonalAccountReportFilterMapper {

    /**
     * Plain columns of the account (pa.) and open item (oi.). createAnalysisCodeFilter can parse
     * only codes ending in acN with N an integer.
     */
    private static final String FIELD_CORPORATEACCOUNT = "pa.oidcorpaccount";
    private static final String FIELD_REPRESENTATIVE = "pa.oidrepresent";
    private static final String FIELD_ADVISOR = "pa.oidadvisor";
    private static final String FIELD_COUNTRYCODE = "pa.countrycode";
    private static final String FIELD_CURRENCY = "oi.oidcurrency";
    private static final String FIELD_DOCUMENTTYPE = "oi.oiddocumenttype";
    private static final String FIELD_CREDITINSURANCE = "pa.creditinsurance";
    private static final String FIELD_PAYMENTTYPE = "oi.paymenttype";
    /**
     * In createAnalysisCodeFilter, pa.acN and oi.pa_acN both select position N of
     * pa.analysiscodes, because only the oi.ac prefix is tested for. oi.acN selects position N of
     * oi.analysiscodes. Positions count from 0, so pa.ac4 and oi.pa_ac4 both match the fifth
     * account code.
     */
    private static final String FIELD_PA_AC0 = "pa.ac0";
    private static final String FIELD_PA_AC1 = "pa.ac1";
    private static final String FIELD_PA_AC2 = "pa.ac2";
    private static final String FIELD_PA_AC3 = "pa.ac3";
    private static final String FIELD_PA_AC4 = "pa.ac4";
    private static final String FIELD_PA_AC5 = "pa.ac5";
    private static final String FIELD_PA_AC6 = "pa.ac6";
    private static final String FIELD_PA_AC7 = "pa.ac7";
    private static final String FIELD_PA_AC8 = "pa.ac8";
    private static final String FIELD_PA_AC9 = "pa.ac9";
    private static final String FIELD_PATR_AC0 = "oi.pa_ac0";
    private static final String FIELD_PATR_AC1 = "oi.pa_ac1";
    private static final String FIELD_PATR_AC2 = "oi.pa_ac2";
    private static final String FIELD_PATR_AC3 = "oi.pa_ac3";
    private static final String FIELD_PATR_AC4 = "oi.pa_ac4";
    private static final String FIELD_PATR_AC5 = "oi.pa_ac5";
    private static final String FIELD_PATR_AC6 = "oi.pa_ac6";
    private static final String FIELD_PATR_AC7 = "oi.pa_ac7";
    private static final String FIELD_PATR_AC8 = "oi.pa_ac8";
    private static final String FIELD_PATR_AC9 = "oi.pa_ac9";
    private static final String FIELD_OI_AC0 = "oi.ac0";
    private static final String FIELD_OI_AC1 = "oi.ac1";
    private static final String FIELD_OI_AC2 = "oi.ac2";
    private static final String FIELD_OI_AC3 = "oi.ac3";
    private static final String FIELD_OI_AC4 = "oi.ac4";
    private static final String FIELD_OI_AC5 = "oi.ac5";
    private static final String FIELD_OI_AC6 = "oi.ac6";
    private static final String FIELD_OI_AC7 = "oi.ac7";
    private static final String FIELD_OI_AC8 = "oi.ac8";
    private static final String FIELD_OI_AC9 = "oi.ac9";

    /**
     * Each getter returns its constant, which is the same String instance on every call.
     */
    public static String getFIELD_CORPORATEACCOUNT() {
        return FIELD_CORPORATEACCOUNT;
    }

    public static String getFIELD_REPRESENTATIVE() {
        return FIELD_REPRESENTATIVE;
    }

    public static String getFIELD_ADVISOR() {
        return FIELD_ADVISOR;
    }

    public static String getFIELD_COUNTRYCODE() {
        return FIELD_COUNTRYCODE;
    }

    public static String getFIELD_CURRENCY() {
        return FIELD_CURRENCY;
    }

    public static String getFIELD_DOCUMENTTYPE() {
        return FIELD_DOCUMENTTYPE;
    }

    public static String getFIELD_CREDITINSURANCE() {
        return FIELD_CREDITINSURANCE;
    }

    public static String getFIELD_PAYMENTTYPE() {
        return FIELD_PAYMENTTYPE;
    }

    public static String getFIELD_PA_AC0() {
        return FIELD_PA_AC0;
    }

    public static String getFIELD_PA_AC1() {
        return FIELD_PA_AC1;
    }

    public static String getFIELD_PA_AC2() {
        return FIELD_PA_AC2;
    }

    public static String getFIELD_PA_AC3() {
        return FIELD_PA_AC3;
    }

    public static String getFIELD_PA_AC4() {
        return FIELD_PA_AC4;
    }

    public static String getFIELD_PA_AC5() {
        return FIELD_PA_AC5;
    }

    public static String getFIELD_PA_AC6() {
        return FIELD_PA_AC6;
    }

    public static String getFIELD_PA_AC7() {
        return FIELD_PA_AC7;
    }

    public static String getFIELD_PA_AC8() {
        return FIELD_PA_AC8;
    }

    public static String getFIELD_PA_AC9() {
        return FIELD_PA_AC9;
    }

    public static String getFIELD_PATR_AC0() {
        return FIELD_PATR_AC0;
    }

    public static String getFIELD_PATR_AC1() {
        return FIELD_PATR_AC1;
    }

    public static String getFIELD_PATR_AC2() {
        return FIELD_PATR_AC2;
    }

    public static String getFIELD_PATR_AC3() {
        return FIELD_PATR_AC3;
    }

    public static String getFIELD_PATR_AC4() {
        return FIELD_PATR_AC4;
    }

    public static String getFIELD_PATR_AC5() {
        return FIELD_PATR_AC5;
    }

    public static String getFIELD_PATR_AC6() {
        return FIELD_PATR_AC6;
    }

    public static String getFIELD_PATR_AC7() {
        return FIELD_PATR_AC7;
    }

    public static String getFIELD_PATR_AC8() {
        return FIELD_PATR_AC8;
    }

    public static String getFIELD_PATR_AC9() {
        return FIELD_PATR_AC9;
    }

    /**
     * These are the only codes that filter on oi.analysiscodes: oi.ac0 matches the first open-item
     * code and oi.ac9 the tenth.
     */
    public static String getFIELD_OI_AC0() {
        return FIELD_OI_AC0;
    }

    public static String getFIELD_OI_AC1() {
        return FIELD_OI_AC1;
    }

    public static String getFIELD_OI_AC2() {
        return FIELD_OI_AC2;
    }

    public static String getFIELD_OI_AC3() {
        return FIELD_OI_AC3;
    }

    public static String getFIELD_OI_AC4() {
        return FIELD_OI_AC4;
    }

    public static String getFIELD_OI_AC5() {
        return FIELD_OI_AC5;
    }

    public static String getFIELD_OI_AC6() {
        return FIELD_OI_AC6;
    }

    public static String getFIELD_OI_AC7() {
        return FIELD_OI_AC7;
    }

    public static String getFIELD_OI_AC8() {
        return FIELD_OI_AC8;
    }

    public static String getFIELD_OI_AC9() {
        return FIELD_OI_AC9;
    }

    /**
     * The analysis codes selected: an element with attribute pa.acN or oi.pa_acN selects the Nth code
     * of the account (pa.analysiscodes), oi.acN the Nth code of the open item (oi.analysiscodes),
     * codes joined by ';'. Elements of one attribute are ORed, the attributes ANDed.
     */
    public static Criterion createAnalysisCodeFilter(ExtendedFilterElement[] elements) {
        // The LinkedHashMap groups elements by their exact attribute code and keeps each code's
        // first appearance in order, so the criteria are ANDed in input order. An empty array
        // returns a conjunction with nothing added.
        Map<String, Disjunction> byAttribute = new LinkedHashMap<>();
        for (ExtendedFilterElement element : elements) {
            String attribute = element.getAttributeCode();
            // Every attribute not starting with oi.ac, including oi.pa_acN, goes to
            // pa.analysiscodes.
            String column = attribute.startsWith("oi.ac") ? "oi.analysiscodes" : "pa.analysiscodes";
            // The number is whatever follows the last "ac". For "oi.pa_ac2", lastIndexOf gives 6
            // and substring(8) is "2". For pa.countrycode, no "ac" is found, so substring(1)
            // yields "a.countrycode" and parseInt throws NumberFormatException.
            int position = Integer.parseInt(attribute.substring(attribute.lastIndexOf("ac") + 2));
            // The pattern skips exactly position fields, each made of non-';' characters followed
            // by ';', then requires the quoted value followed by ';' or the end. For pa.ac1 with
            // value "B", ^([^;]*;){1}\QB\E(;|$) matches "A;B;C" but not "B;A" or "A;BC".
            // Pattern.quote makes any regex characters in the value literal. The pattern is passed
            // as the value for the ? placeholder, and only the column name, one of two fixed
            // strings, is concatenated into the SQL.
            byAttribute.computeIfAbsent(attribute, a -> Restrictions.disjunction()).add(Restrictions.sqlRestriction(
                    "REGEXP_LIKE(" + column + ", ?)", "^([^;]*;){" + position + "}" + Pattern.quote(element.getStringValue()) + "(;|$)"));
        }
        // A row must match at least one value for every attribute given. For example, pa.ac0 "A"
        // and "B" plus oi.ac1 "C" becomes (account code 0 is A or B) and (open-item code 1 is C).
        Junction result = Restrictions.conjunction();
        byAttribute.values().forEach(result::add);
        return result;
    }

    private PersonalAccountReportFilterMapper() {
    }
}
