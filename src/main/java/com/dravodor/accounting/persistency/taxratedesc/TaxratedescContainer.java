/*
 * Holds a description for each pair of oidtaxrate and oidlanguage, without uniqueness checks here.
 */
package com.dravodor.accounting.persistency.taxratedesc;

import com.dravodor.base.persistency.dao.Container;

public class TaxratedescContainer extends Container {
    public String oidtaxrate;
    public String oidlanguage;
    public String description;
}
