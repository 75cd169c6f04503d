package com.dravodor.accounting.domain.nominaltransactionbase;

/**
 * The kind of an entry of a transaction; EntryTypeMapper gives the stored form.
 */
public enum EntryTypeEnum {
    ETE_NOMINALENTRY,
    ETE_PERSONALACCOUNTENTRY,
    ETE_TAXENTRY
}
