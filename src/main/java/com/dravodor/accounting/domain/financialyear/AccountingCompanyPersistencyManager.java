package com.dravodor.accounting.domain.financialyear;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads accounting companies from company_T.
 */
public class AccountingCompanyPersistencyManager {

    private static final ICompanyDao dao = (ICompanyDao) UtilitiesManager.getBean("companyDao", ICompanyDao.class);

    /** The company of that objectid; a missing row is reported as data not found. */
    public static AccountingCompany getAccountingCompany(String objectid) {
        AccountingCompany company = new AccountingCompany(true);
        fill(company, read(objectid));
        return company;
    }

    public static void load(AccountingCompany company) {
        fill(company, read(company.getObjectid()));
    }

    private static CompanyContainer read(String objectid) {
        CompanyContainer container = dao.getRowByObjectID(objectid);
        if (container == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return container;
    }

    private static void fill(AccountingCompany company, CompanyContainer container) {
        company.setData(container.code,
                container.jurisdictiontype == null ? null : JurisdictionType.valueOf(container.jurisdictiontype));
        company.setObjectid(container.getObjectid());
        company.setTimestamp(container.getObjectTS());
        company.setLastuser(container.getLastUserid());
        company.setVersion(container.getVersion());
    }
}
