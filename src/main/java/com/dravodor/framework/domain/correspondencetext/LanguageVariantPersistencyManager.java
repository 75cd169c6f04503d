/*
 * Builds a LanguageVariant for an objectid and reads its row straight away; the same load is
 * reached from LanguageVariant.load.
 */
package com.dravodor.framework.domain.correspondencetext;

import com.dravodor.framework.persistency.languagevariant.ILanguagevariantDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads LanguageVariant objects from languagevariant_T.
 */
public class LanguageVariantPersistencyManager {

    /**
     * Looked up once at class initialisation from the bean "languagevariantDao" and shared by all
     * callers.
     */
    private static final ILanguagevariantDao dao = UtilitiesManager.getBean("languagevariantDao", ILanguagevariantDao.class);

    /** A missing row is reported as data not found. */
    public static LanguageVariant getVariantByOid(String objectid) {
        LanguageVariant result = new LanguageVariant(objectid);
        load(result);
        return result;
    }

    static void load(LanguageVariant object) {
        PersistentObjectUtils.readRow(dao, object);
    }
}
