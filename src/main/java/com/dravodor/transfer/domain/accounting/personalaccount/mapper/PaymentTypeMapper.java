/*
 * Converts payment types between three forms: the PaymentTypeEnum, its int code 0 to 16, and the
 * framework ModeOfPayment. toPaymentType(int) and toInt are strict inverses over codes 0 to 16 and
 * throw IllegalArgumentException outside that range. The ModeOfPayment conversions are lenient
 * instead: anything they cannot pair falls back to an UNKNOWN value. toString and isDefault build
 * on the int code.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

/**
 * Mapping methods for payment type. Contains conversion methods between
 * PaymentTypeEnum, its int values and ModeOfPayment.
 * 
 */
public final class PaymentTypeMapper {

    /**
     * The private constructor and final class keep this a holder of static methods only.
     */
    private PaymentTypeMapper() {
    }

    /**
     * Code 0 gives PTE_DEFAULT, which has no ModeOfPayment counterpart. Any code below 0 or above
     * 16 is rejected with an IllegalArgumentException whose text comes from TextFactory.
     */
    public static PaymentTypeEnum toPaymentType(int payment) {
        switch (payment) {
            case 0:
                return PaymentTypeEnum.PTE_DEFAULT;
            case 1:
                return PaymentTypeEnum.PTE_UNKNOWN;
            case 2:
                return PaymentTypeEnum.PTE_BACS;
            case 3:
                return PaymentTypeEnum.PTE_CHEQUE;
            case 4:
                return PaymentTypeEnum.PTE_DIRECTDEBIT;
            case 5:
                return PaymentTypeEnum.PTE_BANKCOLLECTION;
            case 6:
                return PaymentTypeEnum.PTE_BILLOFEXCHANGE;
            case 7:
                return PaymentTypeEnum.PTE_TRANSFERCHEQUE;
            case 8:
                return PaymentTypeEnum.PTE_CASH;
            case 9:
                return PaymentTypeEnum.PTE_CREDITCARD;
            case 10:
                return PaymentTypeEnum.PTE_STANDINGORDER;
            case 11:
                return PaymentTypeEnum.PTE_INTERCOMPANYALLOCATION;
            case 12:
                return PaymentTypeEnum.PTE_VIA_ASSOCIATION;
            case 13:
                return PaymentTypeEnum.PTE_BACS_BILLOFEXCHANGE;
            case 14:
                return PaymentTypeEnum.PTE_CHEQUE_BILLOFEXCHANGE;
            case 15:
                return PaymentTypeEnum.PTE_BILLOFEXCHANGE_ACCEPTED;
            case 16:
                return PaymentTypeEnum.PTE_FACTORING;
            default:
                throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(payment));
        }
    }

    /**
     * Returns value() unchanged when it lies in 0 to 16, so the method only validates the range
     * and does not renumber. For example, value 8 gives 8 and value 17 throws
     * IllegalArgumentException. A null argument fails with NullPointerException on the value()
     * call.
     */
    public static int toInt(PaymentTypeEnum paymentType) {
        switch (paymentType.value()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            case 16:
                return 16;
            default:
                throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(paymentType));
        }
    }

    /**
     * Null gives an empty string rather than an exception. Otherwise the result is the decimal
     * code, e.g. value 12 gives "12", and an out-of-range value still throws through toInt.
     */
    public static String toString(PaymentTypeEnum paymentType) {
        return paymentType == null ? "" : Integer.toString(toInt(paymentType));
    }

    /**
     * Switching on a null mode throws NullPointerException. DIRECT_DEBIT_ANTICIPATED and every
     * constant not listed end as PTE_UNKNOWN, so converting such a mode to a payment type and back
     * yields UNKNOWN, not the starting mode.
     */
    public static PaymentTypeEnum toPaymentType(ModeOfPayment mode) {
        switch (mode) {
            case UNKNOWN:
                return PaymentTypeEnum.PTE_UNKNOWN;
            case BACS:
                return PaymentTypeEnum.PTE_BACS;
            case CHECK:
                return PaymentTypeEnum.PTE_CHEQUE;
            case DIRECT_DEBIT:
                return PaymentTypeEnum.PTE_DIRECTDEBIT;
            case BANK_COLLECTION:
                return PaymentTypeEnum.PTE_BANKCOLLECTION;
            case BILL_OF_EXCHANGE:
                return PaymentTypeEnum.PTE_BILLOFEXCHANGE;
            case BACS_CHECK:
                return PaymentTypeEnum.PTE_TRANSFERCHEQUE;
            case CASH:
                return PaymentTypeEnum.PTE_CASH;
            case CREDIT_CARD:
                return PaymentTypeEnum.PTE_CREDITCARD;
            case STANDING_ORDER:
                return PaymentTypeEnum.PTE_STANDINGORDER;
            case INTERCOMPANY_ALLOCATION:
                return PaymentTypeEnum.PTE_INTERCOMPANYALLOCATION;
            case VIA_GROUP_ACCOUNTS:
                return PaymentTypeEnum.PTE_VIA_ASSOCIATION;
            case BACS_BILL_OF_EXCHANGE:
                return PaymentTypeEnum.PTE_BACS_BILLOFEXCHANGE;
            case CHECK_BILL_OF_EXCHANGE:
                return PaymentTypeEnum.PTE_CHEQUE_BILLOFEXCHANGE;
            case BILL_WITHOUT_ACCEPTANCE:
                return PaymentTypeEnum.PTE_BILLOFEXCHANGE_ACCEPTED;
            case REVERSE_FACTORING:
                return PaymentTypeEnum.PTE_FACTORING;
            case DIRECT_DEBIT_ANTICIPATED:
                return PaymentTypeEnum.PTE_UNKNOWN;
        }

        // Reached only for ModeOfPayment constants with no case above.
        return PaymentTypeEnum.PTE_UNKNOWN;
    }

    /**
     * Unlike toInt, this method never throws for an unmatched value. Value 0 (PTE_DEFAULT) and
     * anything outside 1 to 16 both map to ModeOfPayment.UNKNOWN, so callers cannot tell default
     * from unknown in the result.
     */
    public static ModeOfPayment toModeOfPayment(PaymentTypeEnum paymentType) {
        switch (paymentType.value()) {
            case 1:
                return ModeOfPayment.UNKNOWN;
            case 2:
                return ModeOfPayment.BACS;
            case 3:
                return ModeOfPayment.CHECK;
            case 4:
                return ModeOfPayment.DIRECT_DEBIT;
            case 5:
                return ModeOfPayment.BANK_COLLECTION;
            case 6:
                return ModeOfPayment.BILL_OF_EXCHANGE;
            case 7:
                return ModeOfPayment.BACS_CHECK;
            case 8:
                return ModeOfPayment.CASH;
            case 9:
                return ModeOfPayment.CREDIT_CARD;
            case 10:
                return ModeOfPayment.STANDING_ORDER;
            case 11:
                return ModeOfPayment.INTERCOMPANY_ALLOCATION;
            case 12:
                return ModeOfPayment.VIA_GROUP_ACCOUNTS;
            case 13:
                return ModeOfPayment.BACS_BILL_OF_EXCHANGE;
            case 14:
                return ModeOfPayment.CHECK_BILL_OF_EXCHANGE;
            case 15:
                return ModeOfPayment.BILL_WITHOUT_ACCEPTANCE;
            case 16:
                return ModeOfPayment.REVERSE_FACTORING;
            default:
                return ModeOfPayment.UNKNOWN;
        }

    }

    /**
     * True only for code 0. A null argument throws NullPointerException on value().
     */
    public static boolean isDefault(PaymentTypeEnum paymentType) {
        return 0 == paymentType.value();
    }

}
