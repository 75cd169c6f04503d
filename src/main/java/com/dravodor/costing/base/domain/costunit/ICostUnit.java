/*
 * Exposes a cost unit's code on top of IPersistentObject; CostUnit implements it.
 */
package com.dravodor.costing.base.domain.costunit;

import com.dravodor.serverbase.persistency.IPersistentObject;

public interface ICostUnit extends IPersistentObject {

    String getCode();
}
