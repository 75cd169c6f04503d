/*
 * Checks PaymentTypeMapper in both directions. Each integer code from 0 to 16 must come back
 * unchanged through PaymentTypeEnum, both as an int and as a decimal string, and only code 0 may
 * count as default. Every ModeOfPayment must likewise survive a trip through PaymentTypeEnum,
 * except anticipated direct debit. A code past 16 must raise IllegalArgumentException naming that
 * code.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import org.junit.jupiter.api.Test;

class PaymentTypeMapperTest {

    @Test
    void codesRoundTripAndOnlyZeroIsDefault() {
        for (int code = 0; code <= 16; code++) {
            PaymentTypeEnum type = PaymentTypeMapper.toPaymentType(code);
            assertEquals(code, PaymentTypeMapper.toInt(type));
            assertEquals(Integer.toString(code), PaymentTypeMapper.toString(type));
            assertEquals(code == 0, PaymentTypeMapper.isDefault(type));
        }
        assertEquals(PaymentTypeEnum.PTE_FACTORING, PaymentTypeMapper.toPaymentType(16));
        assertEquals("", PaymentTypeMapper.toString(null));
    }

    @Test
    void modesOfPaymentRoundTripExceptAnticipatedDirectDebit() {
        for (ModeOfPayment mode : ModeOfPayment.values()) {
            // Anticipated direct debit is skipped because it maps to PTE_UNKNOWN, as checked
            // below, so it cannot come back as itself.
            if (mode != ModeOfPayment.DIRECT_DEBIT_ANTICIPATED) {
                assertEquals(mode, PaymentTypeMapper.toModeOfPayment(PaymentTypeMapper.toPaymentType(mode)));
            }
        }
        assertEquals(PaymentTypeEnum.PTE_UNKNOWN, PaymentTypeMapper.toPaymentType(ModeOfPayment.DIRECT_DEBIT_ANTICIPATED));
        assertEquals(ModeOfPayment.UNKNOWN, PaymentTypeMapper.toModeOfPayment(PaymentTypeEnum.PTE_DEFAULT));
    }

    @Test
    void aCodeOutsideTheRangeIsRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PaymentTypeMapper.toPaymentType(17));
        assertTrue(e.getMessage().contains("17"));
    }
}
