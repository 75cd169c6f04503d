package com.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.persistency.taxcode.ITaxcodeDao;
import com.dravodor.accounting.persistency.taxcode.TaxcodeContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import pl.dravodor.accounting.domain.taxcode.TaxCodePL;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Reads tax codes from taxcode_T and their rates from taxrate_T.
 */
public class TaxCodePersistencyManager {

    private static final ITaxcodeDao dao = (ITaxcodeDao) UtilitiesManager.getBean("taxcodeDao", ITaxcodeDao.class);

    /** The tax code of that objectid; a missing row is reported as data not found. */
    public static TaxCode getTaxCode(String objectid) {
        TaxcodeContainer container = dao.getRowByObjectID(objectid);
        // Polish codes are TaxCodePL, which also knows whether the code is an import of services.
        TaxCode taxCode = container != null && JurisdictionType.PL.name().equals(container.jurisdictiontype)
                ? new TaxCodePL(container.isimp) : new TaxCode(true);
        taxCode.setObjectid(objectid);
        load(taxCode);
        return taxCode;
    }

    static TaxCode getTaxCodeByImportCode(String importCode, JurisdictionType jurisdictionType) {
        TaxcodeContainer[] rows = dao.getRows(null, Restrictions.conjunction(Restrictions.eq("importcode", importCode),
                Restrictions.eq("jurisdictiontype", jurisdictionType == null ? null : jurisdictionType.name())));
        return rows.length == 0 ? null : getTaxCode(rows[0].getObjectid());
    }

    static BigDecimal getRate(TaxCode taxCode, Date date) {
        return TaxRatePersistencyManager.getTaxRate(taxCode, date).getRate();
    }

    static void load(TaxCode taxCode) {
        TaxcodeContainer container = dao.getRowByObjectID(taxCode.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(taxCode.getObjectid());
        }
        taxCode.setData(container);
        taxCode.setTimestamp(container.getObjectTS());
        taxCode.setLastuser(container.getLastUserid());
        taxCode.setVersion(container.getVersion());
    }
}
