package com.dravodor.framework.domain.currency;

import com.dravodor.framework.persistency.currency.ICurrencyDao;
import com.dravodor.framework.persistency.currency.CurrencyContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads currencys from currency_T.
 */
public class CurrencyPersistencyManager {

    private static final ICurrencyDao dao = (ICurrencyDao) UtilitiesManager.getBean("currencyDao", ICurrencyDao.class);

    /** The currency of that objectid; a missing row is reported as data not found. */
    public static Currency getCurrency(String objectid) {
        Currency result = new Currency(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(Currency object) {
        CurrencyContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.code, container.importcode);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
