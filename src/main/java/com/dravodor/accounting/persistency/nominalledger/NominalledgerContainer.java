/*
 * A mutable record; codelength is a plain int that reads 0 when it is never assigned.
 */
package com.dravodor.accounting.persistency.nominalledger;

import com.dravodor.base.persistency.dao.Container;

public class NominalledgerContainer extends Container {
    public String code;
    public int codelength;
}
