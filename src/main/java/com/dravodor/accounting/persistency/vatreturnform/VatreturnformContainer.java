/*
 * A Container that carries two public strings, code and jurisdiction.
 */
package com.dravodor.accounting.persistency.vatreturnform;

import com.dravodor.base.persistency.dao.Container;

public class VatreturnformContainer extends Container {
    public String code;
    public String jurisdiction;
}
