/*
 * An int processnumber under an oiddunninggroup string.
 */
package com.dravodor.accounting.persistency.dunninggrade;

import com.dravodor.base.persistency.dao.Container;

public class DunninggradeContainer extends Container {
    public String oiddunninggroup;
    public int processnumber;
}
