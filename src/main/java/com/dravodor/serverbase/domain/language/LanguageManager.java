package com.dravodor.serverbase.domain.language;

import com.dravodor.serverbase.persistency.language.ILanguageDao;
import com.dravodor.serverbase.persistency.language.LanguageContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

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

    static void load(Language object) {
        LanguageContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.importcode);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
