/*
 * One costcentre row: the costcentrecode column plus the base Container columns.
 */
package com.dravodor.costing.persistency.costcentre;

import com.dravodor.base.persistency.dao.Container;

public class CostcentreContainer extends Container {
    public String costcentrecode;
}
