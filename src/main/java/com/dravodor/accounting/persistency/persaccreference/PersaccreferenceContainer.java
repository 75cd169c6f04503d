/*
 * A reference record of public fields with no validation; refdate is a mutable Date and the
 * strings start null.
 */
package com.dravodor.accounting.persistency.persaccreference;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class PersaccreferenceContainer extends Container {
    public String oidpersonalacc;
    public Date refdate;
    public String referencetype;
    public String details;
    public String informant;
    public String phone;
    public String shortaddress;
}
