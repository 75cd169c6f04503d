package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.termsofpayment.IDueDays;
import com.dravodor.accounting.domain.termsofpayment.IInstalmentPaymentCondition;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

/** The open item data of a personal account entry. */
public class PersonalAccountEntryOpenItemMapper {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * An instalment item after the template, the entry's main item: its type, side, down payment
     * flag, analysis codes, one-off address and payment type (the condition's where it has one);
     * due after the condition's months and days from the transaction's document date; of amount,
     * or else of the condition's percentage of the entry's amount. With takeFromTemplate the
     * amount is taken off the template's, so that the items keep adding up to the entry.
     */
    public void fillInvoiceOrCreditNote(OpenItem openItem, IInstalmentPaymentCondition condition, BigDecimal amount, OpenItem template,
            boolean takeFromTemplate) {
        PersonalAccountEntry entry = template.getPersonalAccountEntry();
        openItem.setOpenItemType(template.getOpenItemType(), template.getIsDebit());
        openItem.setIsDownPayment(template.getIsDownPayment());
        openItem.setAnalysisCodes(template.getAnalysisCodes());
        openItem.setOneOffAccountAddress(template.getOneOffAccountAddress());
        if (condition.getModeOfPayment() != null || template.getPaymentType() != null) {
            openItem.setPaymentType(condition.getModeOfPayment() != null ? condition.getModeOfPayment() : template.getPaymentType());
        }
        openItem.setDueDate(dueDate(entry.getTransaction().getDocumentDate(), condition.getPaymentDueDays()));
        BigDecimal total = entry.getAmount().abs();
        if (amount == null) {
            amount = total.multiply(condition.getPercentageOfInvoicesAmount()).divide(HUNDRED, 2, RoundingMode.HALF_UP);
        }
        openItem.setOriginalAmount(amount);
        if (takeFromTemplate) {
            template.setOriginalAmount((template.getOriginalAmount() == null ? total : template.getOriginalAmount()).subtract(amount));
        }
    }

    private static Date dueDate(Date from, IDueDays dueDays) {
        if (from == null || dueDays == null) {
            return from;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        calendar.add(Calendar.MONTH, dueDays.getMonth() == Integer.MIN_VALUE ? 0 : dueDays.getMonth());
        calendar.add(Calendar.DAY_OF_MONTH, dueDays.getDueDays() == Integer.MIN_VALUE ? 0 : dueDays.getDueDays());
        return calendar.getTime();
    }
}
