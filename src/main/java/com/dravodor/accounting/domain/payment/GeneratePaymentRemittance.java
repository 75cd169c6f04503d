package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.exception.BusinessDomainException;

import java.math.BigDecimal;

/**
 * An open item paid by a generated payment, with the amount paid on it (table genpayremit_T).
 */
public class GeneratePaymentRemittance {

    private final GeneratePayment mGeneratePayment;
    private final OpenItem mOpenItem;
    private final BigDecimal mAmountOfPayment;
    private final BigDecimal mSplitPaymentVAT;

    GeneratePaymentRemittance(GeneratePayment generatePayment, OpenItem openItem, BigDecimal amountOfPayment,
            BigDecimal splitPaymentVAT) {
        mGeneratePayment = generatePayment;
        mOpenItem = openItem;
        mAmountOfPayment = amountOfPayment;
        mSplitPaymentVAT = splitPaymentVAT;
    }

    public GeneratePayment getGeneratePayment() {
        return mGeneratePayment;
    }

    public OpenItem getOpenItem() {
        return mOpenItem;
    }

    public BigDecimal getAmountOfPayment() {
        return mAmountOfPayment;
    }

    /** The VAT paid to the VAT account of the split payment (PL). */
    public BigDecimal getSplitPaymentVAT() {
        return mSplitPaymentVAT;
    }

    /** The amount paid must not exceed the open amount of the open item. */
    public void checkData() throws BusinessDomainException {
        BigDecimal openAmount = mOpenItem.getOpenAmount();
        if (openAmount != null && mAmountOfPayment.abs().compareTo(openAmount.abs()) > 0) {
            throw FinancePaymentExceptionMapper.makeAmountExceedsOpenAmountDomainException(mOpenItem.getReferenceNumber());
        }
    }
}
