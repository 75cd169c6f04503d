package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.persistency.creditinsurance.ICreditinsuranceDao;
import com.dravodor.accounting.persistency.creditinsurance.CreditinsuranceContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads credit insurers from creditinsurance_T.
 */
public class CreditInsurancePersistencyManager {

    private static final ICreditinsuranceDao dao = (ICreditinsuranceDao) UtilitiesManager.getBean("creditinsuranceDao", ICreditinsuranceDao.class);

    /** The credit insurer of that objectid; a missing row is reported as data not found. */
    public static CreditInsurance getCreditInsurance(String objectid) {
        CreditInsurance result = new CreditInsurance(true);
        result.setObjectid(objectid);
        load(result);
        return result;
    }

    static void load(CreditInsurance object) {
        CreditinsuranceContainer container = dao.getRowByObjectID(object.getObjectid());
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
        }
        object.setData(container.code);
        object.setTimestamp(container.getObjectTS());
        object.setLastuser(container.getLastUserid());
        object.setVersion(container.getVersion());
    }
}
