package com.dravodor.accounting.servantimpl;

/**
 * The names of the access rights of accounting, as held in userright_T.
 */
public final class AccountingRightList {

    private static final String CHANGE_BANK_DATA_FOR_PAYMENT_PAYMENT_SESSION = "ChangeBankDataForPaymentPaymentSession";
    private static final String CHIEF_ACCOUNTANT = "ChiefAccountant";

    private AccountingRightList() {
    }

    public static String getChangeBankDataForPaymentPaymentSessionRight() {
        return CHANGE_BANK_DATA_FOR_PAYMENT_PAYMENT_SESSION;
    }

    public static String getGET_CHIEF_ACCOUNTANT() {
        return CHIEF_ACCOUNTANT;
    }
}
