/*
 * Row holder that adds no fields to the inherited Container.
 */
package com.dravodor.framework.persistency.languagevariant;

import com.dravodor.base.persistency.dao.Container;

public class LanguagevariantContainer extends Container {
}
