package com.dravodor.transfer.base;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;

import java.util.Map;

public class TransferHelper {

    /** Whether a transfer field was left out: null or empty. */
    public static boolean isDefault(String s) {
        return s == null || s.isEmpty();
    }

    /** Left out or blank. */
    public static boolean isDefaultOrEmpty(String s) {
        return isDefault(s) || s.trim().isEmpty();
    }

    /** The company of that code; an unknown code is refused. */
    public static AccountingCompany getCompany(String companyID) throws BusinessDomainException {
        CompanyContainer[] rows = UtilitiesManager.getBean("companyDao", ICompanyDao.class).getRows(null, Restrictions.eq("code", companyID));
        if (rows.length == 0) {
            throw TransferExceptionMapper.makeCompanyNotFoundDomainException(companyID);
        }
        return AccountingCompanyPersistencyManager.getAccountingCompany(rows[0].getObjectid());
    }

    /** One struct per language, in the map's order. */
    public static LocalizedStringStruct[] toStruct(Map<String, String> localizedStrings) {
        LocalizedStringStruct[] result = new LocalizedStringStruct[localizedStrings.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : localizedStrings.entrySet()) {
            result[i] = new LocalizedStringStruct();
            result[i].language = entry.getKey();
            result[i++].text = entry.getValue();
        }
        return result;
    }
}
