/*
 * A note record of public fields; notedate and nextcontact are mutable Date objects, and the
 * strings start null until set.
 */
package com.dravodor.accounting.persistency.persaccnote;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class PersaccnoteContainer extends Container {
    public String oidpersonalacc;
    public Date notedate;
    public Date nextcontact;
    public String name;
    public String priority;
    public String nextpriority;
    public String subject;
    public String note;
}
