package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;

public class NLTransactionHelper {

    /** Whether the transaction is entered in another currency than the company's base currency. */
    public boolean isForeignCurrency(NominalTransactionBase transaction) {
        return transaction.isForeignCurrency();
    }
}
