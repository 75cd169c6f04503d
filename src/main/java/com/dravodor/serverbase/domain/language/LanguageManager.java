package com.dravodor.serverbase.domain.language;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.language.ILanguageDao;

/**
 * Reads languages from language_T.
 */
public class LanguageManager {

    private static final LanguageManager INSTANCE = new LanguageManager();

    private static final ILanguageDao dao = (ILanguageDao) UtilitiesManager.getBean("languageDao", ILanguageDao.class);

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    /** The language of that objectid; a missing row is reported as data not found. */
    public Language getLanguage(String objectid) {
        Language result = new Language(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(Language language) {
        language.setData(PersistentObjectUtils.readRow(dao, language).importcode);
    }
}
