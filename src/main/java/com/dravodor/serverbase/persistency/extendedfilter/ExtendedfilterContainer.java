/*
 * Extended filter container that declares no fields beyond Container.
 */
package com.dravodor.serverbase.persistency.extendedfilter;

import com.dravodor.base.persistency.dao.Container;

public class ExtendedfilterContainer extends Container {
}
