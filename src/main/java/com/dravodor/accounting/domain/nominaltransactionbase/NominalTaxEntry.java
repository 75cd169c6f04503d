package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nominalledger.TaxAccountTypeEnum;
import com.dravodor.accounting.domain.nominalledger.TaxAccountTypeMapper;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodeType;
import com.dravodor.accounting.persistency.splitpayment.SplitpaymentContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.List;

/**
 * A tax entry of a transaction (nlentry_T, entrytype 1): the tax of its tax rate.
 */
public class NominalTaxEntry extends NominalLedgerEntry {

    NominalTaxEntry(boolean readOnly) {
        super(readOnly);
    }

    public NominalTaxEntry(NominalTransactionBase transaction) {
        super(transaction);
    }

    public NominalTaxEntry(NominalTaxEntry toCancel, NominalTransactionBase transaction, CancelData cancelData) {
        super(toCancel, transaction, cancelData);
    }

    @Override
    int getEntryType() {
        return 1;
    }

    /** The split payments (Polish split payment) that paid this tax, none for a new entry. */
    public List<SplitpaymentContainer> getSplitPayments() {
        return NominalLedgerEntryPersistencyManager.getSplitPayments(this);
    }

    /**
     * The stored number of its tax account type: split payment where its tax code is a split-payment
     * code, else output or input tax by the code's type; the act-taxation kind under act taxation.
     */
    int getTaxAccountType() {
        if (getTaxRate() == null) {
            return Integer.MIN_VALUE;
        }
        TaxCode code = getTaxRate().getTaxCode();
        boolean act = getTransaction().isActTaxation();
        TaxAccountTypeEnum type = code.isSplitPayment()
                ? (act ? TaxAccountTypeEnum.TATE_SPLIT_PAYMENT_ACTTAXATION : TaxAccountTypeEnum.TATE_SPLIT_PAYMENT)
                : code.getTaxCodeType() == TaxCodeType.OUTPUT
                ? (act ? TaxAccountTypeEnum.TATE_OUTPUTTAX_ACTTAXATION : TaxAccountTypeEnum.TATE_OUTPUTTAX)
                : (act ? TaxAccountTypeEnum.TATE_INPUTTAX_ACTTAXATION : TaxAccountTypeEnum.TATE_INPUTTAX);
        return TaxAccountTypeMapper.toInt(type);
    }

    /** The base amount of the transaction's nominal entries at its tax rate (down payment ones for a down payment tax), on its side. */
    BigDecimal getNetAmount() {
        BigDecimal net = BigDecimalMapper.ZERO;
        for (NominalLedgerEntry entry : getTransaction().getAllEnteredEntries()) {
            if (entry.getEntryType() == 0 && entry.getIsDownPayment() == getIsDownPayment() && getTaxRate() != null
                    && getTaxRate().equals(entry.getTaxRate())) {
                net = BigDecimalMapper.add(net, entry.getSignedBaseAmount());
            }
        }
        return getIsDebit() ? net : net.negate();
    }
}
