package com.dravodor.accounting.domain.batch;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.persistency.batch.BatchContainer;
import com.dravodor.accounting.persistency.batch.IBatchDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.UUID;

/**
 * A posting batch of a company (table batch_T); the transactions posted in it refer to it. A new
 * batch has its objectid at once and is enlisted to be saved.
 */
public class Batch extends PersistentObject {

    private static final IBatchDao dao = UtilitiesManager.getBean("batchDao", IBatchDao.class);

    private final AccountingCompany mAccountingCompany;
    private final String mCode;

    public Batch(AccountingCompany accountingCompany, String code) {
        mAccountingCompany = accountingCompany;
        mCode = code;
        setObjectid(UUID.randomUUID().toString());
        makeSaveable();
    }

    private Batch(BatchContainer row) {
        super(true);
        mAccountingCompany = AccountingCompanyPersistencyManager.getAccountingCompany(row.oidcompany);
        mCode = row.code;
        PersistentObjectUtils.takeRowStamp(this, row);
    }

    /** The stored batch of that objectid; a missing row is reported as data not found. */
    public static Batch getBatch(String objectid) {
        return new Batch(PersistentObjectUtils.readRow(dao, objectid));
    }

    @Override
    protected void load() {
    }

    @Override
    protected void saveImpl() {
        BatchContainer c = dao.getInitializedInstance();
        c.oidcompany = mAccountingCompany.getObjectid();
        c.code = mCode;
        PersistentObjectUtils.writeRow(dao, this, c);
    }

    public AccountingCompany getAccountingCompany() {
        return mAccountingCompany;
    }
}
