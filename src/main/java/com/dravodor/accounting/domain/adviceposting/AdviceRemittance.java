package com.dravodor.accounting.domain.adviceposting;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPaymentArrangementManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.paymentarrangement.PaymentArrangement;
import com.dravodor.accounting.persistency.adviceremit.AdviceremitContainer;
import com.dravodor.accounting.persistency.adviceremit.IAdviceremitDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;

/**
 * A remittance of a payment advice (table adviceremit_T): what the payer says he pays, deducts and
 * leaves open on one open item, with the payment arrangement he applied.
 */
public class AdviceRemittance extends PersistentObject {

    private static final IAdviceremitDao dao = UtilitiesManager.getBean("adviceremitDao", IAdviceremitDao.class);

    private AdviceremitContainer mRow;

    /** The stored remittance, loaded at its first use. */
    public AdviceRemittance(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        mRow = PersistentObjectUtils.readRow(dao, this);
    }

    private AdviceremitContainer row() {
        requireLoaded();
        return mRow;
    }

    /** Null where the remittance names no open item. */
    public OpenItem getOpenItem() {
        return StringMapper.isNullString(row().oidopenitem) ? null : OpenItemPersistencyManager.getOpenItem(mRow.oidopenitem);
    }

    public BigDecimal getOriginalAmount() {
        return row().originalamount;
    }

    public BigDecimal getOpenAmount() {
        return row().openamount;
    }

    public BigDecimal getPaymentAmount() {
        return row().paymentamount;
    }

    public BigDecimal getDiscountAmount() {
        return row().discountamount;
    }

    public BigDecimal getDiscountPercent() {
        return row().discountpercent;
    }

    public BigDecimal getAdjustmentAmount() {
        return row().adjustmentamount;
    }

    public BigDecimal getRemainderOpenItemAmount() {
        return row().remainderamount;
    }

    /** Null where the payer applied none. */
    public PaymentArrangement getPaymentArrangementData() {
        return StringMapper.isNullString(row().oidpayarrangement) ? null
                : OpenItemPaymentArrangementManager.getPaymentArrangement(mRow.oidpayarrangement);
    }
}
