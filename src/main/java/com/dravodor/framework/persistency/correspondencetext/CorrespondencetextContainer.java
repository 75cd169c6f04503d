/*
 * Row holder that adds no fields to the inherited Container.
 */
package com.dravodor.framework.persistency.correspondencetext;

import com.dravodor.base.persistency.dao.Container;

public class CorrespondencetextContainer extends Container {
}
