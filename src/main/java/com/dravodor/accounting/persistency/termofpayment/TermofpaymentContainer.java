/*
 * A term-of-payment record with public fields; stop and useultimo start false, and type is an
 * unchecked string.
 */
package com.dravodor.accounting.persistency.termofpayment;

import com.dravodor.base.persistency.dao.Container;

public class TermofpaymentContainer extends Container {
    public String code;
    public String importcode;
    public boolean stop;
    public boolean useultimo;
    public String note;
    public String type;
}
