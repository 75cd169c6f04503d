/*
 * Pairs code with note as public strings, both null until set.
 */
package com.dravodor.accounting.persistency.refusalreason;

import com.dravodor.base.persistency.dao.Container;

public class RefusalreasonContainer extends Container {
    public String code;
    public String note;
}
