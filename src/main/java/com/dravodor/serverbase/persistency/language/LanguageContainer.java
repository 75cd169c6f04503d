/*
 * Language container adding one public string field, importcode, to Container.
 */
package com.dravodor.serverbase.persistency.language;

import com.dravodor.base.persistency.dao.Container;

public class LanguageContainer extends Container {
    public String importcode;
}
