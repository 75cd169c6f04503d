/*
 * Container subclass with a single code string.
 */
package com.dravodor.accounting.persistency.lettertext;

import com.dravodor.base.persistency.dao.Container;

public class LettertextContainer extends Container {
    public String code;
}
