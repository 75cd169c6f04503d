package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.persistency.bankstatsession.BankstatsessionContainer;
import com.dravodor.accounting.persistency.bankstatsession.IBankstatsessionDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * The posting of the bank statements of one bank account of a company (table bankstatsession_T).
 */
public class BankStatementPostingSession extends PersistentObject {

    private static final IBankstatsessionDao dao = UtilitiesManager.getBean("bankstatsessionDao", IBankstatsessionDao.class);

    private BankstatsessionContainer mRow;

    /** The stored session, loaded at its first use. */
    public BankStatementPostingSession(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        mRow = PersistentObjectUtils.readRow(dao, this);
    }

    private BankstatsessionContainer row() {
        requireLoaded();
        return mRow;
    }

    public AccountingCompany getAccountingCompany() {
        return AccountingCompanyPersistencyManager.getAccountingCompany(row().oidcompany);
    }

    public BankAccount getBankAccount() {
        return UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class)
                .getBankAccount(row().oidbankaccount);
    }

    /** The code of the ASCII format the statements were read in; null for a bank's own format. */
    public String getASCIITransferFormat() {
        return row().asciitransferformat;
    }
}
