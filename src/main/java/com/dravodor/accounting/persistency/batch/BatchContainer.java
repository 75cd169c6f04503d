/*
 * Container subclass with only oidcompany and code strings.
 */
package com.dravodor.accounting.persistency.batch;

import com.dravodor.base.persistency.dao.Container;

public class BatchContainer extends Container {
    public String oidcompany;
    public String code;
}
