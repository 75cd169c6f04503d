/*
 * Holds one z4paymententry_T row as plain fields with getters and setters.
 * Z4SessionPersistencyManager.getEntries creates each entry for its owning payment and fills every
 * field from the row; Z4Payment.getEntries then keeps the resulting array. Because load does
 * nothing, the getters read the fields directly and never trigger a database read. An entry is
 * therefore complete only after the manager has called all its setters.
 */
package de.dravodor.accounting.domain.z4session;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWV;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import de.dravodor.accounting.z4session.Z4PaymentEntryTypeEnum;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An entry of a Z4 payment (table z4paymententry_T).
 */
public class Z4PaymentEntry extends PersistentObject {

    /**
     * The owning payment, fixed by the constructor; no setter replaces it.
     */
    private Z4Payment mPayment;
    /**
     * Decoded from the constant's stored position, so column value 0 gives ZPETE_OPENITEM. It is
     * null when the column holds Integer.MIN_VALUE.
     */
    private Z4PaymentEntryTypeEnum mEntryType;
    /**
     * This and the following object references are looked up by object id while the entries are
     * read. Each is null when its id column counts as a null string for StringMapper.isNullString.
     */
    private NLItemCompanySetting mNLItemCompanySetting;
    private NominalLedgerEntry mNominalLedgerEntry;
    private ServiceTypeAWV mServiceType;
    /**
     * Resolved by the same ServiceTypeAWV lookup as mServiceType, but from its own column,
     * oidrepservicetype.
     */
    private ServiceTypeAWV mReportedServiceType;
    /**
     * Set only through the package-private setData, so code outside this package cannot link the
     * entry to a different open item.
     */
    private OpenItem mOpenItem;
    private String mReferenceNumber;
    /**
     * Decoded the same way as mEntryType, and the same holds for mOpenItemType and
     * mDocumentCategory: the column value is used as an index into values(), and Integer.MIN_VALUE
     * gives null.
     */
    private TransactionType mTransactionType;
    private OpenItemType mOpenItemType;
    private DocumentCategoryType mDocumentCategory;
    private Date mTransactionDate;
    private Date mAllocationDate;
    private Country mCountry;
    private String mDescription;
    private String mNote;
    /**
     * Resolved by object id through CurrencyPersistencyManager.getCurrency.
     */
    private ICurrency mEnteredCurrency;
    /**
     * This and the other four amounts are copied unchanged from their columns. No rounding,
     * scaling or currency conversion happens in this class.
     */
    private BigDecimal mEnteredAmount;
    private BigDecimal mBaseAmount;
    private BigDecimal mOpenAmount;
    private BigDecimal mOpenBaseAmount;
    private BigDecimal mReportedAmount;
    /**
     * The key that getEntries sorts on in ascending order, so an entry's index in the payment's
     * array follows this value.
     */
    private int mSortNumber;

    /**
     * readOnly is passed to PersistentObject. getEntries passes false, so the entries it returns
     * are not read-only.
     */
    Z4PaymentEntry(Z4Payment payment, boolean readOnly) {
        super(readOnly);
        mPayment = payment;
    }

    /** Nothing to load: an entry is read whole with the entries of its payment. */
    @Override
    protected void load() {
    }

    /**
     * Package-private, so only code in this package, such as getEntries, links the open item. A
     * null argument leaves the entry without one.
     */
    void setData(OpenItem openItem) {
        mOpenItem = openItem;
    }

    /**
     * Returns the owner given to the constructor. No load check is needed because load is empty.
     */
    public Z4Payment getPayment() {
        return mPayment;
    }

    public OpenItem getOpenItem() {
        return mOpenItem;
    }

    public Z4PaymentEntryTypeEnum getEntryType() {
        return mEntryType;
    }

    public void setEntryType(Z4PaymentEntryTypeEnum entryType) {
        mEntryType = entryType;
    }

    public NLItemCompanySetting getNLItemCompanySetting() {
        return mNLItemCompanySetting;
    }

    public void setNLItemCompanySetting(NLItemCompanySetting setting) {
        mNLItemCompanySetting = setting;
    }

    public NominalLedgerEntry getNominalLedgerEntry() {
        return mNominalLedgerEntry;
    }

    public void setNominalLedgerEntry(NominalLedgerEntry entry) {
        mNominalLedgerEntry = entry;
    }

    public ServiceTypeAWV getServiceType() {
        return mServiceType;
    }

    public void setServiceType(ServiceTypeAWV serviceType) {
        mServiceType = serviceType;
    }

    public ServiceTypeAWV getReportedServiceType() {
        return mReportedServiceType;
    }

    public void setReportedServiceType(ServiceTypeAWV serviceType) {
        mReportedServiceType = serviceType;
    }

    public String getReferenceNumber() {
        return mReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        mReferenceNumber = referenceNumber;
    }

    public TransactionType getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        mTransactionType = transactionType;
    }

    public OpenItemType getOpenItemType() {
        return mOpenItemType;
    }

    public void setOpenItemType(OpenItemType openItemType) {
        mOpenItemType = openItemType;
    }

    public DocumentCategoryType getDocumentCategory() {
        return mDocumentCategory;
    }

    public void setDocumentCategoryType(DocumentCategoryType documentCategory) {
        mDocumentCategory = documentCategory;
    }

    public Date getTransactionDate() {
        return mTransactionDate;
    }

    /**
     * Stores the Date reference itself, so later changes to the caller's Date object also show
     * through getTransactionDate.
     */
    public void setTransactionDate(Date transactionDate) {
        mTransactionDate = transactionDate;
    }

    public Date getAllocationDate() {
        return mAllocationDate;
    }

    public void setAllocationDate(Date allocationDate) {
        mAllocationDate = allocationDate;
    }

    public Country getCountry() {
        return mCountry;
    }

    public void setCountry(Country country) {
        mCountry = country;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public ICurrency getEnteredCurrency() {
        return mEnteredCurrency;
    }

    public void setEnteredCurrency(ICurrency currency) {
        mEnteredCurrency = currency;
    }

    public BigDecimal getEnteredAmount() {
        return mEnteredAmount;
    }

    public void setEnteredAmount(BigDecimal amount) {
        mEnteredAmount = amount;
    }

    public BigDecimal getBaseAmount() {
        return mBaseAmount;
    }

    public void setBaseAmount(BigDecimal amount) {
        mBaseAmount = amount;
    }

    public BigDecimal getOpenAmount() {
        return mOpenAmount;
    }

    public void setOpenAmount(BigDecimal amount) {
        mOpenAmount = amount;
    }

    public BigDecimal getOpenBaseAmount() {
        return mOpenBaseAmount;
    }

    public void setOpenBaseAmount(BigDecimal amount) {
        mOpenBaseAmount = amount;
    }

    public BigDecimal getReportedAmount() {
        return mReportedAmount;
    }

    public void setReportedAmount(BigDecimal amount) {
        mReportedAmount = amount;
    }

    /**
     * Holds the value the manager copied from the row's sortnumber column, unless a later
     * setSortNumber call replaced it.
     */
    public int getSortNumber() {
        return mSortNumber;
    }

    public void setSortNumber(int sortNumber) {
        mSortNumber = sortNumber;
    }
}
