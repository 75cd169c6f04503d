/*
 * A mutable recipient record with no logic; its validfrom and validuntil dates are neither ordered
 * nor checked against each other here.
 */
package com.dravodor.accounting.persistency.persaccrecipient;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class PersaccrecipientContainer extends Container {
    public String oidpersonalacc;
    public String name;
    public String dispatchaddress;
    public String typeofdispatch;
    public String recipientevent;
    public String oidlettertext;
    public String note;
    public Date validfrom;
    public Date validuntil;
}
