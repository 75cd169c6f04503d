/*
 * Decides the mode of payment for an imported open item and rejects modes that do not fit the
 * item's personal account. An ESR or OCR-B supplier item always gets BACS. A default mode in the
 * import falls back to the account's own payment type, and any other mode is mapped directly. An
 * UNKNOWN result then tries the standard payment condition in the item's terms of payment, and the
 * final mode must be valid for a customer or a supplier.
 */
package com.dravodor.transfer.domain.accounting.openitem;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.transfer.base.TransferExceptionMapper;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.PaymentTypeMapper;

public class PaymentTypeHelper {
    
    public static ModeOfPayment getPaymentType(final TransferOpenItem transferOpenItem, final OpenItem openItem) throws BusinessDomainException {
        ModeOfPayment result;
        if (isEsrPayment(openItem)) {
            result = ModeOfPayment.BACS;
        } else if (PaymentTypeMapper.isDefault(transferOpenItem.getModeOfPayment())) {
            result = openItem.getPersonalAccount().getPaymentType();
        } else {
            result = PaymentTypeMapper.toModeOfPayment(transferOpenItem.getModeOfPayment());
        }

        // The terms-of-payment fallback returns UNKNOWN unless its mode is valid for the account,
        // so whether UNKNOWN itself is allowed is decided by the check below.
        if (result == ModeOfPayment.UNKNOWN) {
            result = lookupInTermsOfPayment(openItem);
        }

        if (!isValidPaymentType(openItem.getPersonalAccount().isCustomer(), result)) {
            throw TransferExceptionMapper.makeModeOfPaymentDoesNotFitDomainException(result);
        }

        return result;
    }

    private static ModeOfPayment lookupInTermsOfPayment(final OpenItem openItem) {
        final ITermOfPayment termOfPayment = openItem.getTermOfPayment();
        return (termOfPayment != null && termOfPayment.getStandardPaymentCondition() != null
                && isValidPaymentType(openItem.getPersonalAccount().isCustomer(), termOfPayment.getStandardPaymentCondition().getModeOfPayment()))
                    ? termOfPayment.getStandardPaymentCondition().getModeOfPayment() : ModeOfPayment.UNKNOWN;
    }

    /**
     * Only supplier items count, and either an ESR payment or OCR-B data is enough.
     */
    private static boolean isEsrPayment(final OpenItem openItem) {
        return (openItem.getEsrPayment() != null || openItem.getOcrBData() != null)
                && openItem.getPersonalAccount().isSupplier();
    }

    private static boolean isValidPaymentType(boolean isCustomer, final ModeOfPayment modeOfPayment) {
        return isCustomer ? Customer.paymentTypeValid(modeOfPayment) : Supplier.paymentTypeValid(modeOfPayment);
    }
}
