package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.payment.ConversionRateMap;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

/**
 * An allocation of open items of one personal account (table openitemalloc_T): the payment and the
 * items it settles, posted in its batch on its allocation date; it keeps its row.
 */
public class OpenItemAllocation extends PersistentObject {

    OpenitemallocContainer mRow;
    private final ConversionRateMap[] mSeccurrMaps = new ConversionRateMap[4];

    OpenItemAllocation(boolean readOnly) {
        super(readOnly);
    }

    /** A new allocation of the personal account's open items in the transaction's batch, on its date in its year; it is enlisted to be saved. */
    public OpenItemAllocation(NominalTransactionBase transaction, PersonalAccount personalAccount) {
        mRow = OpenItemAllocationPersistencyManager.newRow();
        mRow.oidbatch = transaction.getOidBatch();
        mRow.oidcompany = transaction.getCompany().getObjectid();
        mRow.oidfinancialyear = PersistentObjectUtils.getObjectidForContainer(transaction.getFinancialYear());
        mRow.allocationdate = transaction.getTransactionDate();
        mRow.oidpersonalaccount = personalAccount.getObjectid();
        setObjectid(UUID.randomUUID().toString());
        makeSaveable();
    }

    @Override
    protected void load() {
        OpenItemAllocationPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        OpenItemAllocationPersistencyManager.save(this);
    }

    /** Allocates amount and base amount of the open item, which stay open on it no more; a payment's or receipt's is the allocation's payment receipt. */
    public void allocate(OpenItem openItem, BigDecimal amount, BigDecimal baseAmount) {
        AllocationAmount allocationAmount = new AllocationAmount(this, openItem);
        allocationAmount.setAllocationAmount(null, null, null, OpenItemHelper.getAmountWithSign(amount, openItem.getIsDebit()),
                OpenItemHelper.getAmountWithSign(baseAmount, openItem.getIsDebit()), null);
        if (openItem.isPaymentReceipt()) {
            mRow.oidpayreceipt = allocationAmount.getObjectid();
        }
    }

    private OpenitemallocContainer row() {
        requireLoaded();
        return mRow;
    }

    public PersonalAccount getPersonalAccount() {
        return PersonalAccountPersistencyManager.getPersonalAccount(row().oidpersonalaccount);
    }

    public Batch getBatch() {
        return Batch.getBatch(row().oidbatch);
    }

    public Date getAllocationDate() {
        return row().allocationdate;
    }

    public Date getDiscountDate() {
        return row().discountdate;
    }

    public Date getPaymentDate() {
        return row().paymentdate;
    }

    public FinancialYear getFinancialYear() {
        return StringMapper.isNullString(row().oidfinancialyear) ? null : FinancialYearPersistencyManager.getFinancialYear(row().oidfinancialyear);
    }

    public boolean isPostedBack() {
        return row().ispostedback;
    }

    public boolean isReversalPayment() {
        return row().isreversalpayment;
    }

    /** The date of the conversion rates; the allocation date where none is set. */
    public Date getRatesAsOf() {
        return row().ratesasof != null ? mRow.ratesasof : mRow.allocationdate;
    }

    /** The bank transaction table where none is set. */
    public ConversionTableType getConversionTableType() {
        return row().conversiontabletype == null ? ConversionTableType.BANKTRANSACTION : ConversionTableType.valueOf(mRow.conversiontabletype);
    }

    public FinanceSetup getFinanceSetup() {
        return AccountingCompanyPersistencyManager.getAccountingCompany(row().oidcompany).getFinanceSetup();
    }

    /** The rates to the base currency as of the allocation's rate date. */
    public ConversionRateMap makeConversionRateMap() {
        return new ConversionRateMap(getFinanceSetup(), CurrencyType.BASE_CURRENCY, getRatesAsOf(), null, getConversionTableType());
    }

    public ConversionRateMap getSeccurr1ConversionRateMap() {
        return getSeccurrConversionRateMap(1);
    }

    public ConversionRateMap getSeccurr2ConversionRateMap() {
        return getSeccurrConversionRateMap(2);
    }

    public ConversionRateMap getSeccurr3ConversionRateMap() {
        return getSeccurrConversionRateMap(3);
    }

    public ConversionRateMap getSeccurr4ConversionRateMap() {
        return getSeccurrConversionRateMap(4);
    }

    private ConversionRateMap getSeccurrConversionRateMap(int n) {
        if (mSeccurrMaps[n - 1] == null) {
            mSeccurrMaps[n - 1] = new ConversionRateMap(getFinanceSetup(), CurrencyType.values()[n], getRatesAsOf(), null,
                    getConversionTableType());
        }
        return mSeccurrMaps[n - 1];
    }

    public AllocationAmount[] getAllocationAmounts() {
        return AllocationAmountPersistencyManager.getAllocationAmounts(this);
    }

    /** The amount of the allocation on its payment or receipt, null where it has none. */
    public AllocationAmount getPaymentReceipt() {
        for (AllocationAmount amount : AllocationAmountPersistencyManager.getAllocationAmounts(this)) {
            if (amount.getOpenItem().isPaymentReceipt()) {
                return amount;
            }
        }
        return null;
    }
}
