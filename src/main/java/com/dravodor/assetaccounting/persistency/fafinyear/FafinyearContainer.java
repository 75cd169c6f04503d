/*
 * Holds one company's year by code, with its validfrom and validuntil dates and a closed flag.
 */
package com.dravodor.assetaccounting.persistency.fafinyear;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class FafinyearContainer extends Container {
    public String oidcompany;
    public String code;
    public Date validfrom;
    public Date validuntil;
    public boolean closed;
}
