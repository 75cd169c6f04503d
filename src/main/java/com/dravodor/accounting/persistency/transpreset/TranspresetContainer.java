/*
 * Carries only a code string on top of what Container provides.
 */
package com.dravodor.accounting.persistency.transpreset;

import com.dravodor.base.persistency.dao.Container;

public class TranspresetContainer extends Container {
    public String code;
}
