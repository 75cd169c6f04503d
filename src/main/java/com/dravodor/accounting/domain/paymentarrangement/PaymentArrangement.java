package com.dravodor.accounting.domain.paymentarrangement;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.invoiceallocation.PaymentArrangementOpenItemTypeEnum;
import com.dravodor.accounting.persistency.payarrangement.PayarrangementContainer;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A payment arrangement with a personal account or an association (table payarrangement_T): an
 * amount or a percent of its open items that may be deducted, posted to its account, until a date.
 */
public class PaymentArrangement extends PersistentObject {

    private final PayarrangementContainer mRow;

    public PaymentArrangement(PayarrangementContainer row) {
        super(true);
        mRow = row;
        PersistentObjectUtils.takeRowStamp(this, row);
    }

    @Override
    protected void load() {
    }

    public PaymentArrangementOpenItemTypeEnum getType() {
        return mRow.arrangementtype == null ? PaymentArrangementOpenItemTypeEnum.PAOITE_NONE
                : PaymentArrangementOpenItemTypeEnum.valueOf(mRow.arrangementtype);
    }

    public BigDecimal getAmount() {
        return mRow.amount;
    }

    public BigDecimal getPercent() {
        return mRow.percent;
    }

    public Date getValidUntil() {
        return mRow.validuntil;
    }

    /** Null where the arrangement names no account. */
    public NLAccountCompanySetting getAccount() {
        return StringMapper.isNullString(mRow.oidaccount) ? null : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(mRow.oidaccount);
    }
}
