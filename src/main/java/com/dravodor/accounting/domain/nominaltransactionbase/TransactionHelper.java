package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.taxcode.ITaxRate;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

public class TransactionHelper {

    /** The side the entry is posted on. */
    public static boolean getIsDebit(PersonalAccountEntry entry) {
        return entry.getIsDebit();
    }

    /**
     * The entry's rate, else the transaction's fixed rate, else the rate valid at taxDate of the
     * fixed tax code or of the down payment's tax code; null where none is given.
     */
    public static ITaxRate getTaxRate(String oidTaxRate, String oidFixTaxRate, String oidFixTaxCode, String oidDownPaymentTaxCode,
            Date taxDate) {
        if (!StringMapper.isNullString(oidTaxRate)) {
            return TaxRatePersistencyManager.getTaxRate(oidTaxRate);
        }
        if (!StringMapper.isNullString(oidFixTaxRate)) {
            return TaxRatePersistencyManager.getTaxRate(oidFixTaxRate);
        }
        String oidTaxCode = StringMapper.isNullString(oidFixTaxCode) ? oidDownPaymentTaxCode : oidFixTaxCode;
        return StringMapper.isNullString(oidTaxCode) ? null
                : TaxRatePersistencyManager.getTaxRate(TaxCodePersistencyManager.getTaxCode(oidTaxCode), taxDate);
    }

    /** Null is not negative. */
    public static boolean isAmountNegative(BigDecimal amount) {
        return amount != null && amount.signum() < 0;
    }
}
