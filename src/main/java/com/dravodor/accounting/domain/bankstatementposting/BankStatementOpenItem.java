/*
 * Wraps one bankstatoi_T row that links a bank statement entry to an open item or to an earlier
 * allocated payment, with base and foreign amounts and a conversion rate. A new item starts from
 * the DAO's initialized row with the entry's objectid filled in. A stored item reads its row at
 * first use through row(). Setters write into the row held in memory, and referenced objects are
 * looked up by objectid on every call.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.persistency.bankstatoi.BankstatoiContainer;
import com.dravodor.accounting.persistency.bankstatoi.IBankstatoiDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;

/**
 * An open item settled by a bank statement entry (table bankstatoi_T), or a payment allocated
 * earlier that the entry returns.
 */
public class BankStatementOpenItem extends PersistentObject {

    private static final IBankstatoiDao dao = UtilitiesManager.getBean("bankstatoiDao", IBankstatoiDao.class);

    private BankstatoiContainer mRow;

    /** A new item of entry. */
    public BankStatementOpenItem(BankStatementEntry entry) {
        // The DAO supplies an initialized row, and the entry's objectid is then written into it to
        // tie the item to that entry.
        mRow = dao.getInitializedInstance();
        mRow.oidbankstatentry = entry.getObjectid();
    }

    /** The stored item, loaded at its first use. */
    public BankStatementOpenItem(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        mRow = PersistentObjectUtils.readRow(dao, this);
    }

    private BankstatoiContainer row() {
        requireLoaded();
        return mRow;
    }

    public BankStatementEntry getBankStatementEntry() {
        return new BankStatementEntry(row().oidbankstatentry);
    }

    public OpenItem getOpenItem() {
        // Unlike getAllocatedPayment, the objectid is passed to the lookup without a null-string
        // check.
        return OpenItemPersistencyManager.getOpenItem(row().oidopenitem);
    }

    public void setOpenItem(OpenItem openItem) {
        // Only the objectid is stored, so a null openItem throws NullPointerException here.
        row().oidopenitem = openItem.getObjectid();
    }

    /** The allocation amount of the returned payment, null where the item is no allocated payment. */
    public AllocationAmount getAllocatedPayment() {
        // After row() has loaded, mRow is read directly. A null-string objectid gives null without
        // a lookup.
        return StringMapper.isNullString(row().oidallocatedpayment) ? null
                : AllocationAmountPersistencyManager.getAllocationAmount(mRow.oidallocatedpayment);
    }

    public void setAllocatedPayment(AllocationAmount allocatedPayment) {
        // Only the objectid is stored, so a null argument throws NullPointerException.
        row().oidallocatedpayment = allocatedPayment.getObjectid();
    }

    public BigDecimal getBaseOpenAmount() {
        return row().baseopenamount;
    }

    public BigDecimal getBaseOriginalAmount() {
        return row().baseoriginalamount;
    }

    public BigDecimal getBaseSettlement() {
        return row().basesettlement;
    }

    public void setBaseSettlement(BigDecimal baseSettlement) {
        row().basesettlement = baseSettlement;
    }

    public BigDecimal getBaseDiscount() {
        return row().basediscount;
    }

    public BigDecimal getForeignDiscount() {
        return row().foreigndiscount;
    }

    public BigDecimal getForeignSettlement() {
        return row().foreignsettlement;
    }

    public void setForeignSettlement(BigDecimal foreignSettlement) {
        row().foreignsettlement = foreignSettlement;
    }

    public BigDecimal getOriginalAmount() {
        return row().originalamount;
    }

    public BigDecimal getOpenAmount() {
        return row().openamount;
    }

    public ConversionRate getConversionRate() {
        // A null rate stays null. Otherwise a new ConversionRate wraps the stored rate on each
        // call.
        return row().conversionrate == null ? null : new ConversionRate(mRow.conversionrate);
    }

    public void setConversionRate(ConversionRate conversionRate) {
        // The rate value itself is stored, so setConversionRate(null) clears the column and
        // getConversionRate then returns null.
        row().conversionrate = conversionRate == null ? null : conversionRate.getRate();
    }

    public BigDecimal getDiscountPercent() {
        return row().discountpercent;
    }
}
