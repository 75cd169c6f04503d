/*
 * Names document categories stored as integers, through a translatable list whose entries follow
 * the order of DocumentCategoryType's constants.
 */
package com.dravodor.accounting.domain.documenttype;

import com.dravodor.base.types.enums.PersistentEnumUtils;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

/** The names of the document categories. */
public final class DocumentCategoryMapper {

    private static final TranslateableResourceList NAMES = TranslateableResourceList.createTranslateableResourceList(
            "DocumentCategoryList", new String[] {"Sales invoices", "Sales credit notes", "Purchase invoices",
                "Purchase credit notes", "Adjustments", "Bank payments", "Cash payments"});

    private DocumentCategoryMapper() {
    }

    /** The name of the category stored as documentCategory. */
    public static String toString(Language language, int documentCategory) {
        // The stored value is mapped to its constant, and the constant's ordinal indexes the list.
        // For example, 2 gives PURCHASEINVOICES, which is entry 2, "Purchase invoices".
        return NAMES.getString(language,
                PersistentEnumUtils.persistentValueOf(DocumentCategoryType.class, documentCategory).ordinal());
    }
}
