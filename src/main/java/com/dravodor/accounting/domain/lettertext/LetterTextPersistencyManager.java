package com.dravodor.accounting.domain.lettertext;

import com.dravodor.accounting.persistency.lettertext.ILettertextDao;
import com.dravodor.accounting.persistency.lettertext.LettertextContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads letter texts from lettertext_T.
 */
public class LetterTextPersistencyManager {

    private static final ILettertextDao dao = (ILettertextDao) UtilitiesManager.getBean("lettertextDao", ILettertextDao.class);

    /** The letter text of that objectid; a missing row is reported as data not found. */
    public static LetterText getLetterText(String objectid) {
        LetterText result = new LetterText(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(LetterText object) {
        LettertextContainer container = PersistentObjectUtils.readRow(dao, object.getObjectid());
        object.setData(container.code);
        PersistentObjectUtils.takeRowStamp(object, container);
    }
}
