package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.persistency.genpayremit.GenpayremitContainer;
import com.dravodor.accounting.persistency.genpayremit.IGenpayremitDao;
import com.dravodor.accounting.persistency.payment.IPaymentDao;
import com.dravodor.accounting.persistency.payment.PaymentContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The Polish split payment: a domestic transfer of an invoice with VAT whose VAT part goes to the
 * payee's VAT account; an invoice is paid so once.
 */
public final class SplitPaymentPLHelper {

    private SplitPaymentPLHelper() {
    }

    public static boolean isValidPaymentType(ModeOfPayment typeOfPayment) {
        return typeOfPayment == ModeOfPayment.BACS;
    }

    /** A run that pays suppliers. */
    public static boolean isValidSessionType(GeneratePaymentSession session) {
        return session.isPayment() && !session.getIsCustomerRepayment();
    }

    /** The payee's bank is in the company's country. */
    public static boolean isValidBankAddressCountry(Country bankCountry, GeneratePaymentSession session) {
        return bankCountry != null && bankCountry.equals(session.getAccountingCompany().getCountry());
    }

    /** An invoice in the company's base currency with VAT. */
    public static boolean isValidOpenItemType(OpenItem openItem, GeneratePaymentSession session) {
        return !openItem.getIsDownPayment() && !BigDecimalMapper.isZeroOrNull(getVATAmount(openItem))
                && openItem.getEnteredCurrency().equals(session.getFinanceSetup().getBaseCurrency());
    }

    public static BigDecimal getVATAmount(OpenItem openItem) {
        return openItem.getTaxAmount();
    }

    public static String getTaxNumber(OpenItem openItem) {
        return openItem.getTaxNumber();
    }

    /** A posted split payment has paid VAT on the open item. */
    public static boolean isAlreadyPaidViaSplitPayment(OpenItem openItem) {
        for (GenpayremitContainer remittance : getPostedSplitPaymentRemittances(openItem)) {
            if (!BigDecimalMapper.isZeroOrNull(remittance.splitpaymentvat)) {
                return true;
            }
        }
        return false;
    }

    /** The VAT that posted split payments have paid on the open item. */
    public static BigDecimal getAlreadyAllocatedVATAmount(OpenItem openItem) {
        BigDecimal sum = BigDecimalMapper.ZERO;
        for (GenpayremitContainer remittance : getPostedSplitPaymentRemittances(openItem)) {
            sum = BigDecimalMapper.add(sum, remittance.splitpaymentvat);
        }
        return sum;
    }

    private static List<GenpayremitContainer> getPostedSplitPaymentRemittances(OpenItem openItem) {
        IPaymentDao paymentDao = UtilitiesManager.getBean("paymentDao", IPaymentDao.class);
        List<GenpayremitContainer> result = new ArrayList<>();
        for (GenpayremitContainer remittance : UtilitiesManager.getBean("genpayremitDao", IGenpayremitDao.class)
                .getRows(null, Restrictions.eq("oidopenitem", openItem.getObjectid()))) {
            PaymentContainer payment = paymentDao.getRowByObjectID(remittance.oidpayment);
            if (payment != null && payment.issplitpayment && !StringMapper.isNullString(payment.oidcashtransaction)) {
                result.add(remittance);
            }
        }
        return result;
    }
}
