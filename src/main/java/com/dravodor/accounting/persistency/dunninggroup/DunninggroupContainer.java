/*
 * Container subclass with oidcompany and code strings.
 */
package com.dravodor.accounting.persistency.dunninggroup;

import com.dravodor.base.persistency.dao.Container;

public class DunninggroupContainer extends Container {
    public String oidcompany;
    public String code;
}
