package com.dravodor.transfer.domain.assetaccounting.common;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * What the fixed asset import shares: the company of a code and the progress sent to the client.
 */
public class FATransferHelper {

    private static final ICompanyDao companyDao = (ICompanyDao) UtilitiesManager.getBean("companyDao", ICompanyDao.class);

    /** The progress is sent about every hundredth record. */
    private static final int PROGRESS_REPORTS = 100;

    /** The company of that code; an unknown code is a domain error. */
    public static AccountingCompany getCompany(String companyID) throws BusinessDomainException {
        CompanyContainer[] rows = companyDao.getRows(null, Restrictions.eq("code", companyID));
        if (rows.length == 0) {
            throw FATransferExceptionMapper.makeCompanyNotFoundDomainException(companyID);
        }
        return AccountingCompanyPersistencyManager.getAccountingCompany(rows[0].getObjectid());
    }

    /** Sends the client that position of total records is done, with the message and the record's code. */
    public static void sendCallbackMessage(ReportFileStructCallback callback, int total, int position, String code,
            String message) {
        callback.sendProgress(total, position, StringMapper.isNullString(code) ? message : message + " " + code);
    }

    /** Every how many records of count the progress is sent. */
    public static int getStepForProgressBar(int count) {
        return Math.max(1, count / PROGRESS_REPORTS);
    }
}
