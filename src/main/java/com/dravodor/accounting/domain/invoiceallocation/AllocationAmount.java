/*
 * Holds the amounts of one allocation on one open item as a row, either loaded lazily by objectid
 * or created new with a random UUID. setAllocationAmount is the only method that sets amounts: it
 * turns the client's signed amounts into magnitudes on the item's side, recomputes what stays open
 * on the item, stores totals and the conversion gain or loss, and marks the amount and the item to
 * be saved. The item, allocation and residue adjustment are read from the row's oids at first use
 * and cached; getters read the row through row(), which requires it loaded.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.persistency.allocationamount.AllocationamountContainer;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * The amount of an allocation on one open item (table allocationamount_T): settlement, discount and
 * residue adjustment, their base amounts and the conversion gain or loss. Amounts are kept as
 * magnitudes; the side is isdebit.
 */
public class AllocationAmount extends PersistentObject {

    /**
     * Package-visible so AllocationAmountPersistencyManager can set it on load and write it on
     * save; null until loaded for an amount made by objectid.
     */
    AllocationamountContainer mRow;
    private OpenItem mOpenItem;
    /**
     * Package-visible so the persistency manager can preset the allocation and spare a read.
     */
    OpenItemAllocation mOpenItemAllocation;
    private PersonalAccountAdjustmentTransaction mResidueAdjustment;

    /** The stored amount, loaded at its first use. */
    protected AllocationAmount(String objectid) {
        super(objectid);
    }

    /** A new amount of the allocation on the open item, on the item's side. */
    AllocationAmount(OpenItemAllocation allocation, OpenItem openItem) {
        // The row's side comes from the open item, and every later sign conversion uses it.
        // Nothing is enlisted for saving until setAllocationAmount calls makeSaveable.
        mRow = AllocationAmountPersistencyManager.newRow();
        mRow.oidallocation = allocation.getObjectid();
        mRow.oidopenitem = openItem.getObjectid();
        mRow.isdebit = openItem.getIsDebit();
        mOpenItemAllocation = allocation;
        mOpenItem = openItem;
        setObjectid(UUID.randomUUID().toString());
    }

    @Override
    protected void load() {
        AllocationAmountPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        AllocationAmountPersistencyManager.save(this);
    }

    /**
     * Every getter reads the row through here, so it is never read before requireLoaded.
     */
    protected AllocationamountContainer row() {
        requireLoaded();
        return mRow;
    }

    /**
     * A new amount already has the item from its constructor; otherwise it is read once and
     * cached.
     */
    public OpenItem getOpenItem() {
        if (mOpenItem == null) {
            mOpenItem = OpenItemPersistencyManager.getOpenItem(row().oidopenitem);
        }
        return mOpenItem;
    }

    public OpenItemAllocation getOpenItemAllocation() {
        if (mOpenItemAllocation == null) {
            mOpenItemAllocation = OpenItemAllocationPersistencyManager.getOpenItemAllocation(row().oidallocation);
        }
        return mOpenItemAllocation;
    }

    /**
     * Sets the amounts the client entered, signed as the client shows them (credit amounts negative):
     * the base discount at the given rate (else the item's), the totals with the residue adjustment,
     * the conversion gain or loss against the item's rate, and what stays open on the item.
     */
    public void setAllocationAmount(ConversionRate conversionRate, BigDecimal foreignDiscount,
            PersonalAccountAdjustmentTransaction residueAdjustment, BigDecimal foreignSettlementAmount,
            BigDecimal baseSettlementAmount, BigDecimal discountPercent) {
        AllocationamountContainer r = row();
        OpenItem openItem = getOpenItem();
        OpenItemAllocation allocation = getOpenItemAllocation();
        FinanceSetup financeSetup = allocation.getFinanceSetup();
        ICurrency baseCurrency = financeSetup.getBaseCurrency();
        BigDecimal itemRate = openItem.getConversionRate().getRate();
        // The client's rate counts only when it has a value; otherwise the item's rate converts
        // the discount.
        BigDecimal rate = conversionRate != null && conversionRate.getRate() != null ? conversionRate.getRate() : itemRate;

        // Signs follow the item's side, so client amounts become magnitudes; e.g. a foreign
        // discount of 10 at rate 1.2 gives a base discount of 12 rounded by the base currency.
        foreignDiscount = OpenItemHelper.getAmountWithSign(foreignDiscount, r.isdebit);
        BigDecimal baseDiscount = foreignDiscount == null ? null : baseCurrency.round(foreignDiscount.multiply(rate));
        BigDecimal foreignSettlement = OpenItemHelper.getAmountWithSign(foreignSettlementAmount, r.isdebit);
        BigDecimal baseSettlement = OpenItemHelper.getAmountWithSign(baseSettlementAmount, r.isdebit);
        BigDecimal foreignTotal = BigDecimalMapper.add(foreignSettlement, foreignDiscount);
        BigDecimal baseTotal = BigDecimalMapper.add(baseSettlement, baseDiscount);
        // The adjustment counts by absolute value, whatever its sign, so it always raises both
        // totals.
        if (residueAdjustment != null) {
            foreignTotal = BigDecimalMapper.add(foreignTotal, abs(residueAdjustment.getAmount()));
            baseTotal = BigDecimalMapper.add(baseTotal, abs(residueAdjustment.getBaseAmount()));
        }

        // This amount's previous total, still in the row, is added back before the new one is
        // taken off, so a repeated call replaces instead of counting twice; e.g. open 100,
        // previous total 30, new total 50 leaves 100 + 30 − 50 = 80.
        BigDecimal open = BigDecimalMapper.subtract(BigDecimalMapper.add(openItem.getOpenAmount(), r.foreigntotalamount), foreignTotal);
        BigDecimal baseOpen = BigDecimalMapper.subtract(BigDecimalMapper.add(openItem.getBaseOpenAmount(), r.basetotalamount), baseTotal);
        openItem.setOpenAmount(open);
        // Only an open amount of exactly zero marks the item completed with the allocation's date
        // and year; any other value clears both.
        openItem.setCompletedAllocation(open.signum() == 0 ? allocation.getAllocationDate() : null,
                open.signum() == 0 ? allocation.getFinancialYear() : null);
        // Secondary currency open amounts are recomputed from the new foreign open amount at the
        // allocation's rate date, table type and cached rate maps.
        openItem.setBaseOpenAmount(baseOpen, OpenItemSecondaryCurrencyAmounts.convert(financeSetup, open, openItem.getEnteredCurrency(),
                allocation.getRatesAsOf(), allocation.getConversionTableType(), allocation.getSeccurr1ConversionRateMap(),
                allocation.getSeccurr2ConversionRateMap(), allocation.getSeccurr3ConversionRateMap(),
                allocation.getSeccurr4ConversionRateMap()));

        // The row is overwritten only here, after the open amounts above used its previous totals;
        // moving these writes earlier would lose the add-back. A null rate is stored when the
        // client gave none.
        r.conversionrate = conversionRate == null ? null : conversionRate.getRate();
        r.foreigndiscount = foreignDiscount;
        r.basediscount = baseDiscount;
        r.foreignsettlement = foreignSettlement;
        r.basesettlement = baseSettlement;
        r.discountpercent = discountPercent;
        r.foreigntotalamount = foreignTotal;
        r.basetotalamount = baseTotal;
        // Base total less the foreign total at the item's rate; e.g. foreign 100 at 1.10 with base
        // total 112 gives 112 − 110 = 2, a gain.
        r.baseconversionamount = itemRate == null ? null : baseTotal.subtract(baseCurrency.round(foreignTotal.multiply(itemRate)));
        mResidueAdjustment = residueAdjustment;
        r.oidresidueadjustment = PersistentObjectUtils.getObjectidForContainer(residueAdjustment);
        // The open item was changed too, so both are enlisted to be saved.
        makeSaveable();
        openItem.makeSaveable();
    }

    private static BigDecimal abs(BigDecimal amount) {
        return amount == null ? null : amount.abs();
    }

    public boolean getIsDebit() {
        return row().isdebit;
    }

    public BigDecimal getBaseTotalAmount() {
        return row().basetotalamount;
    }

    public BigDecimal getForeignTotalAmount() {
        return row().foreigntotalamount;
    }

    public BigDecimal getBaseSettlementAmount() {
        return row().basesettlement;
    }

    public BigDecimal getForeignSettlementAmount() {
        return row().foreignsettlement;
    }

    /** The settlement as is for a debit item, negated for a credit item. */
    public BigDecimal getForeignSettlementAmountWithSign() {
        return OpenItemHelper.getAmountWithSign(getForeignSettlementAmount(), getIsDebit());
    }

    public BigDecimal getBaseSettlementAmountWithSign() {
        return OpenItemHelper.getAmountWithSign(getBaseSettlementAmount(), getIsDebit());
    }

    public BigDecimal getBaseDiscount() {
        return row().basediscount;
    }

    public BigDecimal getForeignDiscount() {
        return row().foreigndiscount;
    }

    public BigDecimal getDiscountPercent() {
        return row().discountpercent;
    }

    /** The rate the client set, null where the item's rate applies. */
    public ConversionRate getConversionRate() {
        // row() makes sure the row is loaded, so mRow can be read directly afterwards.
        return row().conversionrate == null ? null : new ConversionRate(mRow.conversionrate);
    }

    /** The conversion gain (positive) or loss in base currency against the item's rate. */
    public BigDecimal getBaseConversionAmount() {
        return row().baseconversionamount;
    }

    public PersonalAccountAdjustmentTransaction getResidueAdjustment() {
        // Read only when not cached and the row names an adjustment; a null-string oid gives null.
        if (mResidueAdjustment == null && !StringMapper.isNullString(row().oidresidueadjustment)) {
            mResidueAdjustment = PersonalAccountAdjustmentTransaction.getPersonalAccountAdjustmentTransaction(mRow.oidresidueadjustment);
        }
        return mResidueAdjustment;
    }

    public BigDecimal getUnauthorisedBaseDeduction() {
        return row().unauthbasededuction;
    }

    public BigDecimal getUnauthorisedDeduction() {
        return row().unauthdeduction;
    }

    public BigDecimal getInterestBaseAmount() {
        return row().interestbaseamount;
    }

    public BigDecimal getInterestAmount() {
        return row().interestamount;
    }

    public BigDecimal getAllowedBaseDiscount() {
        return row().allowedbasediscount;
    }

    public BigDecimal getAllowedDiscount() {
        return row().alloweddiscount;
    }

    public BigDecimal getSeccurr1ConversionAmount() {
        return row().seccurr1convamount;
    }

    public BigDecimal getSeccurr2ConversionAmount() {
        return row().seccurr2convamount;
    }

    public BigDecimal getSeccurr3ConversionAmount() {
        return row().seccurr3convamount;
    }

    public BigDecimal getSeccurr4ConversionAmount() {
        return row().seccurr4convamount;
    }
}
