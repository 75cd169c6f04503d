package com.dravodor.accounting.domain.lettertext;

import com.dravodor.accounting.persistency.lettertext.ILettertextDao;
import com.dravodor.accounting.persistency.lettertext.LettertextContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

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
        LettertextContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.code);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
