package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;

/**
 * The posting of the bank statements of one bank account of a company.
 */
public class BankStatementPostingSession {

    private final AccountingCompany accountingCompany;
    private final BankAccount bankAccount;
    private final String asciiTransferFormat;

    /** asciiTransferFormat: the code of the ASCII format the statements were read in, null for a bank format. */
    public BankStatementPostingSession(AccountingCompany accountingCompany, BankAccount bankAccount,
            String asciiTransferFormat) {
        this.accountingCompany = accountingCompany;
        this.bankAccount = bankAccount;
        this.asciiTransferFormat = asciiTransferFormat;
    }

    public AccountingCompany getAccountingCompany() {
        return accountingCompany;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public String getASCIITransferFormat() {
        return asciiTransferFormat;
    }
}
