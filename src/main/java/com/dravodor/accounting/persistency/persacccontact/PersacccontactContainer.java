/*
 * A contact record of public strings and one flag, with no validation of the phone, fax or email
 * formats.
 */
package com.dravodor.accounting.persistency.persacccontact;

import com.dravodor.base.persistency.dao.Container;

public class PersacccontactContainer extends Container {
    public String oidpersonalacc;
    public String contactperson;
    public String title;
    public String profession;
    public String phone;
    public String mobilenumber;
    public String fax;
    public String email;
    public String town;
    public String note;
    public String oidlanguage;
    /**
     * Defaults to false; nothing here keeps it unique per oidpersonalacc.
     */
    public boolean reminderdefault;
    public String balstatsendtype;
    public String remitsendtype;
}
