package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.persistency.openitem.IOpenitemDao;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Reads open items from openitem_T; transactiontype holds the TransactionType's position, NULL for none.
 */
public class OpenItemPersistencyManager {

    private static final IOpenitemDao dao = (IOpenitemDao) UtilitiesManager.getBean("openitemDao", IOpenitemDao.class);

    /** The open item of that objectid; a missing row is reported as data not found. */
    public static OpenItem getOpenItem(String objectid) {
        OpenItem openItem = new OpenItem(true);
        openItem.setObjectid(objectid);
        load(openItem);
        return openItem;
    }

    static void load(OpenItem openItem) {
        OpenitemContainer c = dao.getRowByObjectID(openItem.getObjectid());
        if (c == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(openItem.getObjectid());
        }
        openItem.setData(c.transactiontype == Integer.MIN_VALUE ? null : TransactionType.values()[c.transactiontype],
                StringMapper.isNullString(c.oidfixtaxrate) ? null : TaxRatePersistencyManager.getTaxRate(c.oidfixtaxrate));
        openItem.setTimestamp(c.getObjectTS());
        openItem.setLastuser(c.getLastUserid());
        openItem.setVersion(c.getVersion());
    }
}
