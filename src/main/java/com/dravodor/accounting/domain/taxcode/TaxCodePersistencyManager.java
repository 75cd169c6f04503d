package com.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.persistency.taxcode.ITaxcodeDao;
import com.dravodor.accounting.persistency.taxcode.TaxcodeContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads tax codes from taxcode_T.
 */
public class TaxCodePersistencyManager {

    private static final ITaxcodeDao dao = (ITaxcodeDao) UtilitiesManager.getBean("taxcodeDao", ITaxcodeDao.class);

    /** The tax code of that objectid; a missing row is reported as data not found. */
    public static TaxCode getTaxCode(String objectid) {
        TaxCode taxCode = new TaxCode(true);
        taxCode.setObjectid(objectid);
        load(taxCode);
        return taxCode;
    }

    static void load(TaxCode taxCode) {
        TaxcodeContainer container = dao.getRowByObjectID(taxCode.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(taxCode.getObjectid());
        }
        taxCode.setData(container.code, container.isritenuta, container.importcode);
        taxCode.setTimestamp(container.getObjectTS());
        taxCode.setLastuser(container.getLastUserid());
        taxCode.setVersion(container.getVersion());
    }
}
