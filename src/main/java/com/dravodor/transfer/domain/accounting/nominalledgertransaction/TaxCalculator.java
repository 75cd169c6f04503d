package com.dravodor.transfer.domain.accounting.nominalledgertransaction;

import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The tax in the amounts of an entry, at the rate its tax code (by import code) has on the
 * transaction date, in base and in foreign currency.
 */
public class TaxCalculator {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private final Tax mBaseTax;
    private final Tax mForeignTax;

    public TaxCalculator(TransferNLTransaction transaction, TransferNLEntry entry) {
        TaxCode taxCode = TaxCode.getTaxCodeByImportCode(entry.getTaxcodeID(),
                TransferHelper.getCompany(transaction.getCompanyID()).getJurisdictionType());
        BigDecimal rate = taxCode.getRate(transaction.getTransactionDate());
        mBaseTax = new Tax(entry.getBaseAmount(), rate, entry.isGross());
        mForeignTax = new Tax(entry.getForeignAmount(), rate, entry.isGross());
    }

    public Tax getBaseTax() {
        return mBaseTax;
    }

    public Tax getForeignTax() {
        return mForeignTax;
    }

    /** Net and tax of one amount; a gross amount holds the tax, a net one gets it on top. A null amount counts as zero. */
    public static final class Tax {

        private final BigDecimal mNetAmount;
        private final BigDecimal mTaxAmount;

        Tax(BigDecimal amount, BigDecimal rate, boolean isGross) {
            BigDecimal value = amount == null ? BigDecimalMapper.ZERO : amount;
            if (isGross) {
                mTaxAmount = value.multiply(rate).divide(HUNDRED.add(rate), 2, RoundingMode.HALF_UP);
                mNetAmount = value.subtract(mTaxAmount);
            } else {
                mTaxAmount = value.multiply(rate).divide(HUNDRED, 2, RoundingMode.HALF_UP);
                mNetAmount = value;
            }
        }

        public BigDecimal getNetAmount() {
            return mNetAmount;
        }

        public BigDecimal getTaxAmount() {
            return mTaxAmount;
        }
    }
}
