/*
 * One costunit row: the code column plus the base Container columns.
 */
package com.dravodor.costing.persistency.costunit;

import com.dravodor.base.persistency.dao.Container;

public class CostunitContainer extends Container {
    public String code;
}
