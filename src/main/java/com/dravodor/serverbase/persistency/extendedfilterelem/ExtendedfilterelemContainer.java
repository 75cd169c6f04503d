/*
 * Container with three public string fields: oidextendedfilter, attributecode and stringvalue.
 */
package com.dravodor.serverbase.persistency.extendedfilterelem;

import com.dravodor.base.persistency.dao.Container;

public class ExtendedfilterelemContainer extends Container {
    public String oidextendedfilter;
    public String attributecode;
    public String stringvalue;
}
