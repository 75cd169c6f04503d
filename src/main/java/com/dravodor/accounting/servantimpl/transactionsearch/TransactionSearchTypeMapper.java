/*
 * Maps the transfer TransactionTypeEnum onto the domain TransactionType through one shared
 * instance obtained from getInstance(). Each of the six concrete constants has its own domain
 * value, and any other input is rejected with IllegalArgumentException. The class holds no fields,
 * so the shared instance carries no state between calls.
 */
package com.dravodor.accounting.servantimpl.transactionsearch;

import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.transactionsearch.TransactionTypeEnum;
import com.dravodor.base.text.TextFactory;

public final class TransactionSearchTypeMapper {

    /**
     * Created eagerly when the class is initialized, and never replaced afterwards.
     */
    private static final TransactionSearchTypeMapper INSTANCE = new TransactionSearchTypeMapper();

    /**
     * The constructor is private, so getInstance() is the only way to obtain the mapper.
     */
    private TransactionSearchTypeMapper() {
    }

    public static TransactionSearchTypeMapper getInstance() {
        return INSTANCE;
    }

    /** TTE_ALL names no single type and is refused. */
    public TransactionType toTransactionType(TransactionTypeEnum in) {
        // A null argument throws NullPointerException here, because switching on a null enum does.
        // A constant added to TransactionTypeEnum later also reaches default and throws until a
        // case is written for it.
        switch (in) {
            case TTE_NOMINALLEDGERTRANSACTION:
                return TransactionType.NOMINAL_LEDGER_TRANSACTION;
            case TTE_CASHTRANSACTION:
                return TransactionType.CASH_TRANSACTION;
            case TTE_INVOICERECEIVABLE:
                return TransactionType.INVOICE_RECEIVABLE;
            case TTE_INVOICEPAYABLE:
                return TransactionType.INVOICE_PAYABLE;
            case TTE_PERSONALACCOUNTADJUSTMENT:
                return TransactionType.PERSONAL_ACCOUNT_ADJUSTMENT;
            case TTE_PURCHASEREGISTERINVOICE:
                return TransactionType.PURCHASE_REGISTER_INVOICE;
            default:
                // The message is built from the rejected constant, for example TTE_ALL.
                throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(in));
        }
    }
}
