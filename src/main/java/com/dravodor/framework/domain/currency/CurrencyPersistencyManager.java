package com.dravodor.framework.domain.currency;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.persistency.currency.CurrencyContainer;
import com.dravodor.framework.persistency.currency.ICurrencyDao;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads currencies from currency_T.
 */
public class CurrencyPersistencyManager {

    private static final ICurrencyDao dao = (ICurrencyDao) UtilitiesManager.getBean("currencyDao", ICurrencyDao.class);

    /** The currency of that objectid; a missing row is reported as data not found. */
    public static ICurrency getCurrency(String objectid) {
        ICurrency currency = getCurrencyByOID(objectid);
        if (currency == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return currency;
    }

    /** The currency of that objectid; null where there is none. */
    public static ICurrency getCurrencyByOID(String objectid) {
        CurrencyContainer c = dao.getRowByObjectID(objectid);
        if (c == null) {
            return null;
        }
        Currency currency = new Currency(true);
        currency.setData(c.code, c.importcode, c.decimals == Integer.MIN_VALUE ? 2 : c.decimals);
        PersistentObjectUtils.takeRowStamp(currency, c);
        return currency;
    }
}
