package com.dravodor.accounting.domain.openitembase;

import com.dravodor.accounting.domain.openitem.OpenItemType;

import java.math.BigDecimal;
import java.time.temporal.ChronoUnit;
import java.time.ZoneId;
import java.util.Date;

public final class OpenItemHelper {

    private OpenItemHelper() {
    }

    /** The calendar days from dueDate to keyDate; negative where the item is not yet due. */
    public static int calculateOverdueDays(Date keyDate, Date dueDate) {
        return (int) ChronoUnit.DAYS.between(day(dueDate), day(keyDate));
    }

    private static java.time.LocalDate day(Date date) {
        return date instanceof java.sql.Date sqlDate ? sqlDate.toLocalDate()
                : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * The side of an item entered without a transaction: a payment is debit and a receipt credit;
     * a customer's invoices are debit and his credit notes credit, a supplier's the other way round;
     * a reversal takes the other side.
     */
    public static boolean getIsDebitForOpenItemWithoutTransaction(OpenItemType type, boolean isCustomer, boolean isReversal) {
        boolean debit;
        switch (type) {
            case PAYMENT:
                debit = true;
                break;
            case RECEIPT:
                debit = false;
                break;
            case CREDITNOTE:
            case REMAINDER_CREDITNOTE:
                debit = !isCustomer;
                break;
            default:
                debit = isCustomer;
        }
        return debit != isReversal;
    }

    /** The amount as is for a debit item, negated for a credit item; null stays null. */
    public static BigDecimal getAmountWithSign(BigDecimal amount, boolean isDebit) {
        return amount == null || isDebit ? amount : amount.negate();
    }
}
