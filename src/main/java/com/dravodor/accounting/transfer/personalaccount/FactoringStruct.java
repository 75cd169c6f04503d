/*
 * Factoring settings: a cessionbankID, a three-way FactoringTypeEnum and a note.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class FactoringStruct {
    public String cessionbankID;
    public FactoringTypeEnum factoring;
    public String factoringnote;
}
