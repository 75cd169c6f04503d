/*
 * Sort container that declares no fields beyond those of Container.
 */
package com.dravodor.serverbase.persistency.sort;

import com.dravodor.base.persistency.dao.Container;

public class SortContainer extends Container {
}
