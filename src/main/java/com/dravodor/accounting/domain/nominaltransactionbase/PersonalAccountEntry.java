package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;

/**
 * The entry of a transaction on a customer or supplier (nlentry_T, entrytype 4) with its open
 * items. A prepaid entry (a down payment entry) settles a down payment on a final invoice and
 * carries the prepaid tax.
 */
public class PersonalAccountEntry extends NominalLedgerEntry {

    private PersonalAccount mPersonalAccount;
    private OpenItem[] mOpenItems;
    private PrepaidTax mPrepaidTax;
    private CustSupAddress mOneOffAccountAddress;
    private TaxCode mDownPaymentTaxCode;
    private BigDecimal mDownPaymentDiscountAmount;

    PersonalAccountEntry(boolean readOnly) {
        super(readOnly);
    }

    public PersonalAccountEntry(NominalTransactionBase transaction) {
        super(transaction);
    }

    /** The reversal: the open items are reversed with it, and so is the prepaid tax. */
    public PersonalAccountEntry(PersonalAccountEntry toCancel, NominalTransactionBase transaction, CancelData cancelData) {
        super(toCancel, transaction, cancelData);
        mPersonalAccount = toCancel.getPersonalAccount();
        OpenItem[] openItems = toCancel.getOpenItems();
        mOpenItems = new OpenItem[openItems.length];
        for (int i = 0; i < openItems.length; i++) {
            mOpenItems[i] = new OpenItem(openItems[i], this);
        }
        if (toCancel.getPrepaidTax() != null) {
            setPrepaidTax(new PrepaidTax(toCancel.getPrepaidTax(), transaction, cancelData));
        }
    }

    /** The entry of that objectid, null where there is none. */
    public static PersonalAccountEntry getPersonalAccountEntry(String objectid) {
        return (PersonalAccountEntry) NominalLedgerEntryPersistencyManager.getNominalLedgerEntry(objectid, 0);
    }

    /** The allocation that posted the down payment entry, null where none did. */
    public OpenItemAllocation getDownPaymentOiAllocation() {
        return mOidOpenItemAllocation == null ? null : OpenItemAllocationPersistencyManager.getOpenItemAllocation(mOidOpenItemAllocation);
    }

    @Override
    int getEntryType() {
        return 4;
    }

    /** Saves the entry, then its open items. */
    @Override
    protected void saveImpl() {
        super.saveImpl();
        for (OpenItem openItem : getOpenItems()) {
            try {
                openItem.execute();
            } catch (BusinessDomainException e) {
                throw ExceptionMapper.makeApplicationException(e);
            }
        }
    }

    public PersonalAccount getPersonalAccount() {
        requireLoaded();
        return mPersonalAccount;
    }

    public void setPersonalAccount(PersonalAccount personalAccount) {
        mPersonalAccount = personalAccount;
    }

    /** The personal account and the side of the entry. */
    public void setPersonalAccount(PersonalAccount personalAccount, boolean isDebit) {
        mPersonalAccount = personalAccount;
        setIsDebit(isDebit);
    }

    public AccountingCompany getAccountingCompany() {
        return getTransaction().getCompany();
    }

    /** The one-off address of the entry; toOpenItems: its open items take it too. */
    public void setOneOffAccountAddress(CustSupAddress address, boolean toOpenItems) {
        mOneOffAccountAddress = address;
        if (toOpenItems) {
            for (OpenItem openItem : getOpenItems()) {
                openItem.setOneOffAccountAddress(address);
            }
        }
    }

    /** The tax code of a down payment, null where it has none; new open items take it. */
    public TaxCode getDownPaymentTaxCode() {
        return mDownPaymentTaxCode;
    }

    public void setDownPaymentTaxCode(TaxCode downPaymentTaxCode) {
        mDownPaymentTaxCode = downPaymentTaxCode;
    }

    public BigDecimal getDownPaymentDiscountAmount() {
        return mDownPaymentDiscountAmount;
    }

    public void setDownPaymentDiscountAmount(BigDecimal downPaymentDiscountAmount) {
        mDownPaymentDiscountAmount = downPaymentDiscountAmount;
    }

    /** The open items of the entry; a stored entry reads them at the first call. */
    public OpenItem[] getOpenItems() {
        if (mOpenItems == null) {
            mOpenItems = isNew() ? new OpenItem[0] : OpenItemPersistencyManager.getOpenItems(this);
        }
        return mOpenItems;
    }

    public void setOpenItems(OpenItem[] openItems) {
        mOpenItems = openItems;
    }

    public PrepaidTax getPrepaidTax() {
        requireLoaded();
        return mPrepaidTax;
    }

    public void setPrepaidTax(PrepaidTax prepaidTax) {
        mPrepaidTax = prepaidTax;
        if (prepaidTax != null) {
            prepaidTax.linkTo(this);
        }
    }

    /** Gives the open items the entry's account, side, dates and reference; a single item gets its amount. */
    public void adjustInvoices() {
        adjust(false);
    }

    /** As adjustInvoices, for the open item of a prepaid entry. */
    public void adjustPrepaidOpenItems() {
        adjust(true);
    }

    private void adjust(boolean downPayment) {
        if (getOpenItems().length == 0) {
            mOpenItems = new OpenItem[] {new OpenItem(this, getTransaction().getCompany())};
        }
        OpenItemType type = getIsDebit() == getPersonalAccount().isCustomer() ? OpenItemType.INVOICE : OpenItemType.CREDITNOTE;
        for (OpenItem openItem : mOpenItems) {
            openItem.setTransactionData(this, type, downPayment);
        }
        if (mOpenItems.length == 1) {
            mOpenItems[0].setAmounts(getEnteredAmount(), getBaseAmount());
        }
    }

    /** The open items must add up to the entered amount. */
    public void checkOpenItems() throws BusinessDomainException {
        OpenItem[] openItems = getOpenItems();
        if (openItems.length < 2) {
            return;
        }
        BigDecimal total = BigDecimalMapper.ZERO;
        for (OpenItem openItem : openItems) {
            total = BigDecimalMapper.add(total, openItem.getOriginalAmount());
        }
        if (total.compareTo(getEnteredAmount()) != 0) {
            throw TransactionExceptionMapper.makeOpenItemsNotEqualToEntryDomainException();
        }
    }

    /** A prepaid entry is on the personal account of the invoice's personal account entry. */
    public void checkPrepaidPaEntry() throws BusinessDomainException {
        PersonalAccountEntry invoiceEntry = getTransaction().getAllPersonalAccountEntries()[0];
        if (getAccount() == null || !invoiceEntry.getPersonalAccount().equals(getPersonalAccount())) {
            throw TransactionExceptionMapper.makePrepaidEntryWrongAccountDomainException();
        }
    }

    public boolean hasAllocatedOpenItem() {
        for (OpenItem openItem : getOpenItems()) {
            if (openItem.getIsAllocated()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOpenItemIncludedInPaymentSession() {
        for (OpenItem openItem : getOpenItems()) {
            if (openItem.getIsIncludedInPaymentSession()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOpenItemIncludedInInstalment() {
        for (OpenItem openItem : getOpenItems()) {
            if (openItem.getInstalmentNumber() > 0) {
                return true;
            }
        }
        return false;
    }

    /** The one-off address of the first open item, null where it has none. */
    public CustSupAddress getOneOffAddressFromOpenItem() {
        OpenItem[] openItems = getOpenItems();
        return openItems.length == 0 ? null : openItems[0].getOneOffAccountAddress();
    }

    /** The one-off address of the entry or its open item, or else the address of the personal account. */
    public CustSupAddress getCustSupAddress() {
        CustSupAddress address = mOneOffAccountAddress != null ? mOneOffAccountAddress : getOneOffAddressFromOpenItem();
        return address != null ? address : getPersonalAccount().getAddress();
    }
}
