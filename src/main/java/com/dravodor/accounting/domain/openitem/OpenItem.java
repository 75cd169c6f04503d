/*
 * Wraps one openitem_T row (OpenitemContainer) as a persistent object. Every accessor reaches the
 * row through row(), which calls requireLoaded first, so an item made from an objectid and version
 * loads its row at first use. Links to other objects are stored as objectid strings and resolved
 * through persistency managers on each get; a null string means none. One constructor starts a new
 * row for a personal account entry, and another builds the reversal of a stored item and closes
 * that item as well. OpenItemPersistencyManager does load, save and delete. setAmounts,
 * adjustDiscount and checkOpenItem derive and check the amounts.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.dunninggroup.DunningGradePersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.RoundingMode;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManager;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.types.enums.PersistentEnumUtils;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * An open item of a personal account (table openitem_T); it keeps its row.
 */
public class OpenItem extends PersistentObject {

    /**
     * Null until load or a constructor fills it. Code outside the constructors reads it through
     * row(), or directly only after a row() call in the same method.
     */
    OpenitemContainer mRow;
    /**
     * Cache of the address. The setter fills it, or else getOneOffAccountAddress fills it at first
     * use from oidoneoffaddress.
     */
    CustSupAddress mOneOffAccountAddress;
    /**
     * Set by the two public constructors and by setTransactionData. It is never read from the row.
     */
    PersonalAccountEntry mPersonalAccountEntry;

    /**
     * Only records the identity. The row is loaded later by load(), at the first row() call.
     */
    OpenItem(String objectid, int version) {
        super(objectid, version);
    }

    /** A new open item of the personal account entry in the company; it has its objectid at once. */
    public OpenItem(PersonalAccountEntry personalAccountEntry, AccountingCompany company) {
        setObjectid(UUID.randomUUID().toString());
        // Fields not set in this constructor keep whatever newRow gives them until
        // setTransactionData and setAmounts fill them.
        mRow = OpenItemPersistencyManager.newRow();
        mRow.oidcompany = company.getObjectid();
        mPersonalAccountEntry = personalAccountEntry;
        mRow.oidpersaccentry = personalAccountEntry.getObjectid();
        // Account and down payment tax code come from the entry here, so a new item carries them
        // before setTransactionData runs.
        mRow.oidpersonalacc = PersistentObjectUtils.getObjectidForContainer(personalAccountEntry.getPersonalAccount());
        mRow.oiddownpaytaxcode = PersistentObjectUtils.getObjectidForContainer(personalAccountEntry.getDownPaymentTaxCode());
        mRow.downpaymdiscamount = personalAccountEntry.getDownPaymentDiscountAmount();
    }

    /** The reversal of toCancel for the cancel entry: amounts negated, cancelled, nothing open; toCancel is closed too. */
    public OpenItem(OpenItem toCancel, PersonalAccountEntry cancelEntry) {
        // toCancel.row() loads the source row if needed, then every field is copied. The following
        // lines overwrite only what the reversal changes.
        mRow = OpenItemPersistencyManager.copyRow(toCancel.row());
        mPersonalAccountEntry = cancelEntry;
        mRow.oidpersaccentry = cancelEntry.getObjectid();
        mRow.transactiondate = cancelEntry.getTransaction().getTransactionDate();
        // Both original amounts change sign. For example, an item of 250.00 with base 230.00
        // becomes -250.00 and -230.00.
        mRow.originalamount = BigDecimalMapper.negate(mRow.originalamount);
        mRow.originalbaseamount = BigDecimalMapper.negate(mRow.originalbaseamount);
        mRow.iscancel = true;
        mRow.openamount = BigDecimalMapper.ZERO;
        mRow.openbaseamount = BigDecimalMapper.ZERO;
        // The source item is changed in its own row as well, so after this constructor both items
        // are cancelled with 0 open. The change to toCancel is kept only when toCancel itself is
        // saved.
        toCancel.mRow.iscancel = true;
        toCancel.mRow.openamount = BigDecimalMapper.ZERO;
        toCancel.mRow.openbaseamount = BigDecimalMapper.ZERO;
    }

    @Override
    protected void load() {
        OpenItemPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        OpenItemPersistencyManager.save(this);
    }

    @Override
    protected void destroyImpl() {
        OpenItemPersistencyManager.delete(this);
    }

    /**
     * Every accessor goes through this method, so loading happens before any field is read or
     * written.
     */
    OpenitemContainer row() {
        requireLoaded();
        return mRow;
    }

    public String getReferenceNumber() {
        return row().referencenumber;
    }

    public Date getDocumentDate() {
        return row().documentdate;
    }

    public Date getDueDate() {
        return row().duedate;
    }

    public Date getValueDate() {
        return row().valuedate;
    }

    /** The company's base currency where the item was entered in it and keeps none. */
    public ICurrency getEnteredCurrency() {
        // An empty or null currency objectid stands for the company's base currency, as given by
        // its finance setup.
        return StringMapper.isNullString(row().oidenteredcurrency) ? getCompany().getFinanceSetup().getBaseCurrency()
                : CurrencyPersistencyManager.getCurrency(row().oidenteredcurrency);
    }

    public ConversionRate getConversionRate() {
        return new ConversionRate(row().conversionrate);
    }

    public BigDecimal getOriginalAmount() {
        return row().originalamount;
    }

    public BigDecimal getBaseOriginalAmount() {
        return row().originalbaseamount;
    }

    public BigDecimal getOpenAmount() {
        return row().openamount;
    }

    public BigDecimal getBaseOpenAmount() {
        return row().openbaseamount;
    }

    /** The amount paid on this down payment request, in its entered currency. */
    public BigDecimal getDownPaymentAmount() {
        return row().downpaymentamount;
    }

    public void setLastDunningDate(Date lastDunningDate) {
        // A null date is stored as is, which clears the last dunning date.
        row().lastdunningdate = lastDunningDate;
    }

    public void setDunningGrade(DunningGrade dunningGrade) {
        // The grade must not be null: calling getObjectid on null throws NullPointerException.
        row().oidlastdungrade = dunningGrade.getObjectid();
    }

    public void setOneOffAccountAddress(CustSupAddress address) {
        // Called only so that the row is loaded before the address is cached.
        row();
        mOneOffAccountAddress = address;
    }

    public void setBankAddress(PersonalAccountBankAddress bankAddress) {
        row().oidbankaddress = bankAddress.getObjectid();
    }

    public void setPaymentType(ModeOfPayment paymentType) {
        // Stored by constant name and read back with valueOf in getPaymentType, so renaming a
        // ModeOfPayment constant breaks rows already stored.
        row().paymenttype = paymentType.name();
    }

    public String[] getAnalysisCodes() {
        // The codes are kept in one column. split and join turn that column into an array and
        // back.
        return OpenItemPersistencyManager.split(row().analysiscodes);
    }

    public void setAnalysisCodes(String[] codes) {
        row().analysiscodes = OpenItemPersistencyManager.join(codes);
    }

    /** Null where the row holds none; transactiontype is the TransactionType's persistent value. */
    public TransactionType getTransactionType() {
        // Integer.MIN_VALUE marks an empty int column. Any other value is looked up by persistent
        // value, so a stored 7 gives PURCHASE_REGISTER_INVOICE.
        return row().transactiontype == Integer.MIN_VALUE ? null
                : PersistentEnumUtils.persistentValueOf(TransactionType.class, row().transactiontype);
    }

    /** The tax code of the item's fixed tax rate, null where it has none. */
    public TaxCode getUsedTaxCode() {
        TaxRate rate = getFixTaxRate();
        return rate == null ? null : rate.getTaxCode();
    }

    /** The tax codes of the entries of the item's transaction, by objectid. */
    public Map<String, TaxCode> getUsedTaxCodes() {
        // Keyed by tax code objectid, so several entries sharing a code give one map entry. The
        // LinkedHashMap keeps the order in which codes are first met.
        Map<String, TaxCode> result = new LinkedHashMap<>();
        // Without an entry objectid the method returns an empty map, not null.
        if (!StringMapper.isNullString(row().oidpersaccentry)) {
            for (NominalLedgerEntry entry : NominalLedgerEntryPersistencyManager.getEntriesOfSameTransaction(row().oidpersaccentry)) {
                // Entries without a tax rate, for example on a nominal account without tax, add
                // nothing to the map.
                if (entry.getTaxRate() != null) {
                    TaxCode code = entry.getTaxRate().getTaxCode();
                    result.put(code.getObjectid(), code);
                }
            }
        }
        return result;
    }

    public boolean isPaymentReceipt() {
        // openitemtype stores the ordinal of OpenItemType, so the order of that enum's constants
        // is part of the stored data.
        return row().openitemtype == OpenItemType.PAYMENT.ordinal() || row().openitemtype == OpenItemType.RECEIPT.ordinal();
    }

    public TaxRate getFixTaxRate() {
        return StringMapper.isNullString(row().oidfixtaxrate) ? null : TaxRatePersistencyManager.getTaxRate(row().oidfixtaxrate);
    }

    public PersonalAccount getPersonalAccount() {
        return PersonalAccountPersistencyManager.getPersonalAccount(row().oidpersonalacc);
    }

    public ICostUnit getCostUnit() {
        return StringMapper.isNullString(row().oidcostunit) ? null : CostUnitPersistencyManager.getCostUnit(row().oidcostunit);
    }

    public PurchaseInvoiceRegisterStatus getPurchaseInvoiceRegisterStatus() {
        return row().purchaseregstatus == Integer.MIN_VALUE ? null
                : PersistentEnumUtils.persistentValueOf(PurchaseInvoiceRegisterStatus.class, row().purchaseregstatus);
    }

    public BigDecimal getTaxAmount() {
        return row().taxamount;
    }

    /** The tax number of the issuer of the invoice. */
    public String getTaxNumber() {
        return row().taxnumber;
    }

    public boolean getIsDownPayment() {
        return row().isdownpayment;
    }

    public TaxCode getDownPaymentTaxCode() {
        return StringMapper.isNullString(row().oiddownpaytaxcode) ? null : TaxCodePersistencyManager.getTaxCode(row().oiddownpaytaxcode);
    }

    public BigDecimal getDownPaymentDiscountAmount() {
        return row().downpaymdiscamount;
    }

    /** The address of a one-off account's open item, null where it has none. */
    public CustSupAddress getOneOffAccountAddress() {
        // Once an address is found it is kept and not read again. When none is linked, each call
        // checks the row again.
        if (mOneOffAccountAddress == null && !StringMapper.isNullString(row().oidoneoffaddress)) {
            mOneOffAccountAddress = CustSupAddressPersistencyManager.getCustSupAddress(row().oidoneoffaddress);
        }
        return mOneOffAccountAddress;
    }

    /** Null where the item has no term of payment of its own. */
    public ITermOfPayment getTermOfPayment() {
        return StringMapper.isNullString(row().oidtermofpayment) ? null
                : TermOfPaymentPersistencyManager.getTermOfPayment(row().oidtermofpayment);
    }

    /** The item's ESR payment slip, null where it has no ESR reference. */
    public EsrPayment getEsrPayment() {
        // The object carries no data, so the result only tells whether an ESR reference is
        // present.
        return StringMapper.isNullString(row().esrreference) ? null : new EsrPayment();
    }

    /** The OCR-B line of the item's payment slip, null where it has none. */
    public String getOcrBData() {
        return row().ocrbdata;
    }

    /** Null for an item not read through its entry. */
    public PersonalAccountEntry getPersonalAccountEntry() {
        return mPersonalAccountEntry;
    }

    /** Takes account, side, type, dates, reference and currency from the personal account entry and its transaction. */
    public void setTransactionData(PersonalAccountEntry entry, OpenItemType type, boolean downPayment) {
        // Loads the row once into a local and writes every field through it.
        OpenitemContainer r = row();
        NominalTransactionBase t = entry.getTransaction();
        mPersonalAccountEntry = entry;
        r.oidcompany = t.getCompany().getObjectid();
        r.oidpersonalacc = entry.getPersonalAccount().getObjectid();
        r.oidpersaccentry = entry.getObjectid();
        // Stored as an ordinal, as isPaymentReceipt and getOpenItemType read it back.
        r.openitemtype = type.ordinal();
        r.isdebit = entry.getIsDebit();
        r.isunfinished = t.getIsUnfinished();
        r.isdownpayment = downPayment;
        r.processid = t.getProcessId();
        r.referencenumber = t.getReferenceNumber();
        r.transactiondate = t.getTransactionDate();
        r.documentdate = t.getDocumentDate();
        r.taxdate = t.getTaxDate();
        // Stored as the persistent value, not the ordinal, matching getTransactionType.
        r.transactiontype = t.getTransactionType().persistentValue();
        r.oidenteredcurrency = PersistentObjectUtils.getObjectidForContainer(t.getEnteredCurrency());
        r.conversionrate = t.getConversionRate();
    }

    /** The original amounts; a new item is open for all of it. */
    public void setAmounts(BigDecimal originalAmount, BigDecimal originalBaseAmount) {
        // row() loads the row here, so the direct mRow writes below can rely on it being present.
        row().originalamount = originalAmount;
        row().originalbaseamount = originalBaseAmount;
        // Only a new item starts fully open. A new item of 500.00, base 450.00, is open 500.00 and
        // 450.00. A stored item keeps its open amounts, because allocations may already have
        // reduced them.
        if (isNew()) {
            mRow.openamount = originalAmount;
            mRow.openbaseamount = originalBaseAmount;
        }
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        row().originalamount = originalAmount;
    }

    public void setOpen(BigDecimal openAmount, BigDecimal baseOpenAmount) {
        row().openamount = openAmount;
        // Uses mRow directly, since row() on the line before has already loaded it.
        mRow.openbaseamount = baseOpenAmount;
    }

    public boolean isDownPaymentRequest() {
        return row().openitemtype == OpenItemType.DOWN_PAYMENT_REQUEST.ordinal();
    }

    /** The days the item is overdue at date; 0 where it is not due then or a date is missing. */
    public int getOverdueDays(Date date) {
        // A negative day count from calculateOverdueDays, for an item not yet due, is raised to 0
        // by Math.max.
        return date == null || row().duedate == null ? 0 : Math.max(0, OpenItemHelper.calculateOverdueDays(date, row().duedate));
    }

    public boolean getIsDebit() {
        return row().isdebit;
    }

    public OpenItemType getOpenItemType() {
        // Reads the stored ordinal back. A value outside the range of OpenItemType throws
        // ArrayIndexOutOfBoundsException.
        return OpenItemType.values()[row().openitemtype];
    }

    public boolean getIsCancel() {
        return row().iscancel;
    }

    public void setOpenItemType(OpenItemType type, boolean isDebit) {
        row().openitemtype = type.ordinal();
        mRow.isdebit = isDebit;
    }

    public void setPersonalAccount(PersonalAccount personalAccount) {
        row().oidpersonalacc = personalAccount.getObjectid();
        // The company is taken from the account, so the item and its personal account stay in the
        // same company.
        mRow.oidcompany = personalAccount.getAccountingCompany().getObjectid();
    }

    public String getNote() {
        return row().note;
    }

    public void setNote(String note) {
        row().note = note;
    }

    public String getProcessID() {
        return row().processid;
    }

    public void setProcessID(String processID) {
        row().processid = processID;
    }

    public OpenItemProcessingProgramType getProcessingProgramType() {
        // Stored by constant name. A null column reads as NONE, and a name with no matching
        // constant makes valueOf throw IllegalArgumentException.
        return row().processingprogram == null ? OpenItemProcessingProgramType.NONE
                : OpenItemProcessingProgramType.valueOf(row().processingprogram);
    }

    public boolean getIsInterestOpenItem() {
        return row().isinterest;
    }

    public void setPurchaseInvoiceRegisterStatus(PurchaseInvoiceRegisterStatus purchaseInvoiceRegisterStatus) {
        // A null status is written as Integer.MIN_VALUE, the same empty marker that the getter
        // reads as null.
        row().purchaseregstatus = purchaseInvoiceRegisterStatus == null ? Integer.MIN_VALUE : purchaseInvoiceRegisterStatus.persistentValue();
    }

    public boolean getIsIncludedInPaymentSession() {
        // Counts as included as soon as the payment session objectid is not null.
        return row().oidgenpaysession != null;
    }

    public int getInstalmentNumber() {
        return row().instalmentnumber;
    }

    public String getSequenceNumber() {
        return row().sequencenumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        row().sequencenumber = sequenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        row().referencenumber = referenceNumber;
    }

    public void setDocumentDate(Date documentDate) {
        row().documentdate = documentDate;
    }

    public void setInstalmentNumber(int instalmentNumber) {
        row().instalmentnumber = instalmentNumber;
    }

    public AccountingCompany getCompany() {
        return AccountingCompanyPersistencyManager.getAccountingCompany(row().oidcompany);
    }

    public void setIsCreatedByTransfer(boolean isCreatedByTransfer) {
        row().iscreatedbytransfer = isCreatedByTransfer;
    }

    public void setTermOfPayment(ITermOfPayment termOfPayment) {
        row().oidtermofpayment = PersistentObjectUtils.getObjectidForContainer(termOfPayment);
    }

    public void setDueDate(Date dueDate) {
        row().duedate = dueDate;
    }

    public void setValueDate(Date valueDate) {
        row().valuedate = valueDate;
    }

    public Date getTaxDate() {
        return row().taxdate;
    }

    public void setTaxDate(Date taxDate) {
        row().taxdate = taxDate;
    }

    public Date getTransactionDate() {
        return row().transactiondate;
    }

    public void setTransactionDate(Date transactionDate) {
        row().transactiondate = transactionDate;
    }

    public FinancialYear getFinancialYear() {
        return StringMapper.isNullString(row().oidfinancialyear) ? null : FinancialYearPersistencyManager.getFinancialYear(row().oidfinancialyear);
    }

    public void setFinancialYear(FinancialYear financialYear) {
        row().oidfinancialyear = PersistentObjectUtils.getObjectidForContainer(financialYear);
    }

    public void setEnteredCurrency(ICurrency currency) {
        row().oidenteredcurrency = currency.getObjectid();
    }

    /** The rate of the entered currency to the base currency as the item was entered. */
    public ConversionRate getNewConversionRate() {
        // Returns the same value as getConversionRate.
        return getConversionRate();
    }

    public void setConversionRate(ConversionRate conversionRate) {
        // A null rate object clears the column.
        row().conversionrate = conversionRate == null ? null : conversionRate.getRate();
    }

    public void setDirectDebitOrPaymentDetails(String details) {
        row().paymentdetails = details;
    }

    public void setIsDownPayment(boolean isDownPayment) {
        row().isdownpayment = isDownPayment;
    }

    public void setIsDownPaymentFinalInvoice(boolean isDownPaymentFinalInvoice) {
        row().isdpayfinalinvoice = isDownPaymentFinalInvoice;
    }

    public ModeOfPayment getPaymentType() {
        return StringMapper.isNullString(row().paymenttype) ? null : ModeOfPayment.valueOf(row().paymenttype);
    }

    public PersonalAccountBankAddress getBankAddress() {
        // Searches the account's bank addresses by objectid. The result is null when
        // oidbankaddress is null or when no address matches.
        for (PersonalAccountBankAddress address : getPersonalAccount().getAllBankAddresses()) {
            if (address.getObjectid().equals(row().oidbankaddress)) {
                return address;
            }
        }
        return null;
    }

    public BankAccount getBankAccount() {
        // The bank account persistency manager is fetched as a named bean, unlike the static
        // managers used elsewhere in this class.
        return StringMapper.isNullString(row().oidbankaccount) ? null
                : UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class).getBankAccount(row().oidbankaccount);
    }

    public DunningGrade getDunningGrade() {
        return StringMapper.isNullString(row().oidlastdungrade) ? null : DunningGradePersistencyManager.getDunningGrade(row().oidlastdungrade);
    }

    public TaxCode getRemainderTaxCode() {
        return StringMapper.isNullString(row().oidremaindertaxcode) ? null : TaxCodePersistencyManager.getTaxCode(row().oidremaindertaxcode);
    }

    public void setRemainderTaxCode(TaxCode taxCode) {
        row().oidremaindertaxcode = PersistentObjectUtils.getObjectidForContainer(taxCode);
    }

    public void setIsInputTax(boolean isInputTax) {
        row().isinputtax = isInputTax;
    }

    /** The part of the original amount that a discount is granted on; null where it is all of it. */
    public BigDecimal getDiscountableAmount() {
        return row().discountableamount;
    }

    public OpenItemDiscount getDiscount1() {
        // row() loads the row first, so discount can then read mRow directly.
        return discount(row().discount1percent, mRow.settlement1date);
    }

    public OpenItemDiscount getDiscount2() {
        return discount(row().discount2percent, mRow.settlement2date);
    }

    public OpenItemDiscount getDiscount3() {
        return discount(row().discount3percent, mRow.settlement3date);
    }

    /** Null where the stage has no percent; its days count from the value date. */
    private OpenItemDiscount discount(BigDecimal percent, Date date) {
        if (percent == null) {
            return null;
        }
        // The day count is computed as calculateOverdueDays(settlement date, value date). It is 0
        // when either date is missing.
        int days = date == null || mRow.valuedate == null ? 0 : OpenItemHelper.calculateOverdueDays(date, mRow.valuedate);
        return new OpenItemDiscount(percent, date, days);
    }

    /** The base discount of each stage anew from its percent of the discountable (or original) base amount. */
    public void adjustDiscount() {
        OpenitemContainer r = row();
        BigDecimal base = r.originalbaseamount;
        // The base is scaled by discountable over original amount, at 4 decimals with HALF_UP. For
        // example, original 1000.00, base 900.00 and discountable 500.00 give a base of 450.0000.
        // When the original amount is zero, the scaling is skipped so there is no division by
        // zero.
        if (r.discountableamount != null && r.originalamount != null && r.originalamount.signum() != 0 && base != null) {
            base = base.multiply(r.discountableamount).divide(r.originalamount, 4, RoundingMode.HALF_UP);
        }
        // Each stage is recomputed on its own. A stage without a percent gets a null base amount.
        r.disc1baseamount = discountAmount(base, r.discount1percent);
        r.disc2baseamount = discountAmount(base, r.discount2percent);
        r.disc3baseamount = discountAmount(base, r.discount3percent);
    }

    private BigDecimal discountAmount(BigDecimal base, BigDecimal percent) {
        // The amount is base times percent over 100, rounded to 2 decimals with HALF_UP. For
        // example, 450.0000 at 2 percent gives 9.00.
        return base == null || percent == null ? null : base.multiply(percent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** Refuses an item without original amount or with more open than original. */
    public void checkOpenItem() throws BusinessDomainException {
        OpenitemContainer r = row();
        // Both original amounts must be set. The reference number is the detail of the exception.
        if (r.originalamount == null || r.originalbaseamount == null) {
            throw OpenItemExceptionMapper.makeAmountMissingDomainException(r.referencenumber);
        }
        // Absolute values are compared, so credit items with negative amounts are checked the same
        // way: an original of -200.00 with -250.00 open is refused. A null open amount passes this
        // check.
        if (r.openamount != null && r.openamount.abs().compareTo(r.originalamount.abs()) > 0) {
            throw OpenItemExceptionMapper.makeOpenAmountGreaterThanOriginalDomainException(r.referencenumber);
        }
    }

    public void setBaseOriginalAmount(BigDecimal baseOriginalAmount, OpenItemSecondaryCurrencyAmounts seccurrAmounts) {
        row().originalbaseamount = baseOriginalAmount;
        // Secondary currencies are numbered 1 to 4, and each has its own column.
        mRow.orignamountseccur1 = seccurrAmounts.getAmount(1);
        mRow.orignamountseccur2 = seccurrAmounts.getAmount(2);
        mRow.orignamountseccur3 = seccurrAmounts.getAmount(3);
        mRow.orignamountseccur4 = seccurrAmounts.getAmount(4);
    }

    public void setOpenAmount(BigDecimal openAmount) {
        row().openamount = openAmount;
    }

    /** Nothing of the item is open from date on, allocated in year; both null while some is. */
    public void setCompletedAllocation(Date date, FinancialYear year) {
        row().completedallocdate = date;
        // The year is stored as its objectid, and a null year clears the column.
        mRow.oidcomplallocyear = PersistentObjectUtils.getObjectidForContainer(year);
    }

    public void setBaseOpenAmount(BigDecimal baseOpenAmount, OpenItemSecondaryCurrencyAmounts seccurrAmounts) {
        row().openbaseamount = baseOpenAmount;
        mRow.seccurr1openamount = seccurrAmounts.getAmount(1);
        mRow.seccurr2openamount = seccurrAmounts.getAmount(2);
        mRow.seccurr3openamount = seccurrAmounts.getAmount(3);
        mRow.seccurr4openamount = seccurrAmounts.getAmount(4);
    }

    public void setSeccurrConversionRates(OpenItemSecondaryCurrencyAmounts seccurrAmounts) {
        row().seccurr1rate = seccurrAmounts.getRate(1);
        mRow.seccurr2rate = seccurrAmounts.getRate(2);
        mRow.seccurr3rate = seccurrAmounts.getRate(3);
        mRow.seccurr4rate = seccurrAmounts.getRate(4);
    }

    /** Whether an amount of an allocation is on the item. */
    public boolean getIsAllocated() {
        // A new item is treated as unallocated without asking the persistency manager.
        return !isNew() && OpenItemPersistencyManager.hasAllocation(this);
    }

    public BigDecimal getDownPaymentBaseAmount() {
        return row().downpaymentbaseamount;
    }

    public BigDecimal getDownPaymentOpenAmount() {
        return row().downpaymopenamount;
    }

    public BigDecimal getDownPaymentBaseOpenAmount() {
        return row().downpaymbaseopenamount;
    }

    /**
     * Stores the name of the application that imported the item.
     */
    public void setImportApplication(String importApplication) {
        row().importapplication = importApplication;
    }
}
