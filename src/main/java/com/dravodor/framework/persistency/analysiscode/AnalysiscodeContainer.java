/*
 * Row holder that adds oidcompany and code fields to the inherited Container columns.
 */
package com.dravodor.framework.persistency.analysiscode;

import com.dravodor.base.persistency.dao.Container;

public class AnalysiscodeContainer extends Container {
    public String oidcompany;
    public String code;
}
