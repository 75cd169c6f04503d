/*
 * One company row: each public field maps to the column with the same lower-case name, after the
 * base Container columns.
 */
package com.dravodor.common.persistency.company;

import com.dravodor.base.persistency.dao.Container;

public class CompanyContainer extends Container {
    public String code;
    public String oidcountry;
    public String uniquecreditorid;
    public String oiddefaultlanguage;
    public String jurisdictiontype;
    public String oidaddress;
}
