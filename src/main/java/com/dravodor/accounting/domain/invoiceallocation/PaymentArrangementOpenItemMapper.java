/*
 * Turns the payment arrangements of an open item into client structs, one for each arrangement and
 * in list order. Each struct carries the arrangement's objectid, type, amount, percent and
 * valid-until date. Where the arrangement has an account, the struct also carries that nominal
 * ledger account's objectid and code. For percent arrangements the amount is worked out from the
 * open item rather than taken as stored.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.paymentarrangement.PaymentArrangement;
import com.dravodor.accounting.invoiceallocation.PaymentArrangementOpenItemStruct;
import com.dravodor.accounting.invoiceallocation.PaymentArrangementOpenItemTypeEnum;
import com.dravodor.framework.basictypes.AmountMapper;
import com.dravodor.framework.basictypes.PercentValueMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.List;

public class PaymentArrangementOpenItemMapper {

    /** Each arrangement with the amount it allows on the item: its amount, or its percent of the open amount. */
    public static PaymentArrangementOpenItemStruct[] toIdl(List<PaymentArrangement> arrangements, OpenItem openItem) {
        PaymentArrangementOpenItemStruct[] result = new PaymentArrangementOpenItemStruct[arrangements.size()];
        for (int i = 0; i < result.length; i++) {
            PaymentArrangement arrangement = arrangements.get(i);
            PaymentArrangementOpenItemStruct struct = new PaymentArrangementOpenItemStruct();
            struct.oidPaymentArrangement = arrangement.getObjectid();
            struct.type = arrangement.getType();
            BigDecimal amount = arrangement.getAmount();
            // The stored amount is replaced only when the type is percent and both the percent and
            // the open amount are set. Otherwise the arrangement's own amount is sent, even if it
            // is null.
            if (struct.type == PaymentArrangementOpenItemTypeEnum.PAOITE_PERCENT && arrangement.getPercent() != null
                    && openItem.getOpenAmount() != null) {
                // Example: an open amount of 250.00 at 12.5 percent gives 3125.000 / 100 =
                // 31.25000, which the item's entered currency then rounds. Dividing by 100 always
                // terminates, so divide without a rounding mode cannot throw here.
                amount = openItem.getEnteredCurrency().round(
                        openItem.getOpenAmount().multiply(arrangement.getPercent()).divide(BigDecimal.valueOf(100)));
            }
            struct.amount = AmountMapper.toOptIdl(amount);
            // The percent is sent for every type, not only for percent arrangements.
            struct.percent = PercentValueMapper.toOptIdl(arrangement.getPercent());
            struct.validUntil = DateMapper.toString(arrangement.getValidUntil());
            NLAccountCompanySetting account = arrangement.getAccount();
            // Without an account, oidAccount and accountCode keep the values that a new struct
            // starts with.
            if (account != null) {
                struct.oidAccount = StringMapper.toString(account.getNominalLedgerAccount().getObjectid());
                struct.accountCode = StringMapper.toString(account.getNominalLedgerAccount().getCode());
            }
            result[i] = struct;
        }
        return result;
    }
}
