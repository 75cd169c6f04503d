package com.dravodor.framework.domain.currency;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.persistency.currency.CurrencyContainer;
import com.dravodor.framework.persistency.currency.ICurrencyDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads currencies from currency_T.
 */
public class CurrencyPersistencyManager {

    private static final ICurrencyDao dao = (ICurrencyDao) UtilitiesManager.getBean("currencyDao", ICurrencyDao.class);

    /** The currency of that objectid; a missing row is reported as data not found. */
    public static Currency getCurrency(String objectid) {
        Currency currency = new Currency(true);
        currency.setObjectid(objectid);
        load(currency);
        return currency;
    }

    static void load(Currency currency) {
        CurrencyContainer c = dao.getRowByObjectID(currency.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(currency.getObjectid());
        }
        currency.setData(c.code);
        currency.setTimestamp(c.getObjectTS());
        currency.setLastuser(c.getLastUserid());
        currency.setVersion(c.getVersion());
    }
}
