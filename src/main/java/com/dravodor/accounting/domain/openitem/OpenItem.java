package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManager;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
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
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An open item of a personal account (table openitem_T); it keeps its row.
 */
public class OpenItem extends PersistentObject {

    OpenitemContainer mRow;
    CustSupAddress mOneOffAccountAddress;
    PersonalAccountEntry mPersonalAccountEntry;

    OpenItem(String objectid, int version) {
        super(objectid, version);
    }

    /** A new open item of the personal account entry in the company. */
    public OpenItem(PersonalAccountEntry personalAccountEntry, AccountingCompany company) {
        mRow = OpenItemPersistencyManager.newRow();
        mRow.oidcompany = company.getObjectid();
        mPersonalAccountEntry = personalAccountEntry;
        mRow.oidpersaccentry = personalAccountEntry.getObjectid();
        mRow.oidpersonalacc = PersistentObjectUtils.getObjectidForContainer(personalAccountEntry.getPersonalAccount());
        mRow.oiddownpaytaxcode = PersistentObjectUtils.getObjectidForContainer(personalAccountEntry.getDownPaymentTaxCode());
        mRow.downpaymdiscamount = personalAccountEntry.getDownPaymentDiscountAmount();
    }

    /** The reversal of toCancel for the cancel entry: amounts negated, cancelled, nothing open; toCancel is closed too. */
    public OpenItem(OpenItem toCancel, PersonalAccountEntry cancelEntry) {
        mRow = OpenItemPersistencyManager.copyRow(toCancel.row());
        mPersonalAccountEntry = cancelEntry;
        mRow.oidpersaccentry = cancelEntry.getObjectid();
        mRow.transactiondate = cancelEntry.getTransaction().getTransactionDate();
        mRow.originalamount = BigDecimalMapper.negate(mRow.originalamount);
        mRow.originalbaseamount = BigDecimalMapper.negate(mRow.originalbaseamount);
        mRow.iscancel = true;
        mRow.openamount = BigDecimalMapper.ZERO;
        mRow.openbaseamount = BigDecimalMapper.ZERO;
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

    public ICurrency getEnteredCurrency() {
        return CurrencyPersistencyManager.getCurrency(row().oidenteredcurrency);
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
        row().lastdunningdate = lastDunningDate;
    }

    public void setDunningGrade(DunningGrade dunningGrade) {
        row().oidlastdungrade = dunningGrade.getObjectid();
    }

    public void setOneOffAccountAddress(CustSupAddress address) {
        row();
        mOneOffAccountAddress = address;
    }

    public void setBankAddress(PersonalAccountBankAddress bankAddress) {
        row().oidbankaddress = bankAddress.getObjectid();
    }

    public void setPaymentType(ModeOfPayment paymentType) {
        row().paymenttype = paymentType.name();
    }

    public String[] getAnalysisCodes() {
        return OpenItemPersistencyManager.split(row().analysiscodes);
    }

    public void setAnalysisCodes(String[] codes) {
        row().analysiscodes = OpenItemPersistencyManager.join(codes);
    }

    /** Null where the row holds none; transactiontype is the TransactionType's persistent value. */
    public TransactionType getTransactionType() {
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
        Map<String, TaxCode> result = new LinkedHashMap<>();
        if (!StringMapper.isNullString(row().oidpersaccentry)) {
            for (NominalLedgerEntry entry : NominalLedgerEntryPersistencyManager.getEntriesOfSameTransaction(row().oidpersaccentry)) {
                if (entry.getTaxRate() != null) {
                    TaxCode code = entry.getTaxRate().getTaxCode();
                    result.put(code.getObjectid(), code);
                }
            }
        }
        return result;
    }

    public boolean isPaymentReceipt() {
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
        OpenitemContainer r = row();
        NominalTransactionBase t = entry.getTransaction();
        mPersonalAccountEntry = entry;
        r.oidcompany = t.getCompany().getObjectid();
        r.oidpersonalacc = entry.getPersonalAccount().getObjectid();
        r.oidpersaccentry = entry.getObjectid();
        r.openitemtype = type.ordinal();
        r.isdebit = entry.getIsDebit();
        r.isunfinished = t.getIsUnfinished();
        r.isdownpayment = downPayment;
        r.processid = t.getProcessId();
        r.referencenumber = t.getReferenceNumber();
        r.transactiondate = t.getTransactionDate();
        r.documentdate = t.getDocumentDate();
        r.taxdate = t.getTaxDate();
        r.transactiontype = t.getTransactionType().persistentValue();
        r.oidenteredcurrency = PersistentObjectUtils.getObjectidForContainer(t.getEnteredCurrency());
        r.conversionrate = t.getConversionRate();
    }

    /** The original amounts; a new item is open for all of it. */
    public void setAmounts(BigDecimal originalAmount, BigDecimal originalBaseAmount) {
        row().originalamount = originalAmount;
        row().originalbaseamount = originalBaseAmount;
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
        mRow.openbaseamount = baseOpenAmount;
    }

    public OpenItemType getOpenItemType() {
        return OpenItemType.values()[row().openitemtype];
    }

    public boolean getIsCancel() {
        return row().iscancel;
    }

    public String getProcessID() {
        return row().processid;
    }

    public void setProcessID(String processID) {
        row().processid = processID;
    }

    public OpenItemProcessingProgramType getProcessingProgramType() {
        return row().processingprogram == null ? OpenItemProcessingProgramType.NONE
                : OpenItemProcessingProgramType.valueOf(row().processingprogram);
    }

    public boolean getIsInterestOpenItem() {
        return row().isinterest;
    }

    public void setPurchaseInvoiceRegisterStatus(PurchaseInvoiceRegisterStatus purchaseInvoiceRegisterStatus) {
        row().purchaseregstatus = purchaseInvoiceRegisterStatus == null ? Integer.MIN_VALUE : purchaseInvoiceRegisterStatus.persistentValue();
    }

    public boolean getIsIncludedInPaymentSession() {
        return row().oidgenpaysession != null;
    }

    public int getInstalmentNumber() {
        return row().instalmentnumber;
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

    public void setDirectDebitOrPaymentDetails(String details) {
        row().paymentdetails = details;
    }

    public String getNote() {
        return row().note;
    }

    public void setNote(String note) {
        row().note = note;
    }

    public void setIsDownPayment(boolean isDownPayment) {
        row().isdownpayment = isDownPayment;
    }

    public void setIsDownPaymentFinalInvoice(boolean isDownPaymentFinalInvoice) {
        row().isdpayfinalinvoice = isDownPaymentFinalInvoice;
    }

    public boolean getIsDebit() {
        return row().isdebit;
    }

    public void setOpenItemType(OpenItemType type, boolean isDebit) {
        row().openitemtype = type.ordinal();
        mRow.isdebit = isDebit;
    }

    public ModeOfPayment getPaymentType() {
        return StringMapper.isNullString(row().paymenttype) ? null : ModeOfPayment.valueOf(row().paymenttype);
    }

    public void setImportApplication(String importApplication) {
        row().importapplication = importApplication;
    }
}
