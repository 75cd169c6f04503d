/*
 * Declares no fields, so it carries only what Container itself provides.
 */
package com.dravodor.accounting.persistency.documenttype;

import com.dravodor.base.persistency.dao.Container;

public class DocumenttypeContainer extends Container {
}
