/*
 * Abstract base for invoice and credit note transactions. It holds one main personal account entry
 * with its open items, the nominal and tax entries, and the personal account entries and prepaid
 * taxes of settled down payment requests. Stored entries are read once by loadEntries and sorted
 * into those arrays by setLoadedEntries. Each entry setter then rebuilds the combined
 * mEnteredEntries list so that the arrays and the list stay in step. Before a new transaction is
 * saved, checkFinishedTransaction runs the total, date, balance, currency, tax and down payment
 * checks, while setContraAccounts, setEuVatNumber, setNoNetBalance and calculateTaxTotals derive
 * values on the entries and the header. Down payment request open items tie the invoice to the
 * requests it settles: setDownPaymentRequests, destroyImpl and the cancel constructor post or
 * reset them and record a post-back reason.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationManager;
import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.ReAllocationOfReferenceNumberActionType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.BaseDifferenceEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.DownPaymentHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.EUVATNumberHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.IEUVATNumber;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PrepaidTax;
import com.dravodor.accounting.domain.nominaltransactionbase.ProcessingStatus;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDiscountManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemProcessingProgramType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.jpkvat.IJPKVAT;
import com.dravodor.framework.domain.jpkvat.JPKVATPersistentUtils;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class InvoiceTransaction extends NominalTransactionBase implements IInvoiceTransaction
{
    /**
     * Main customer or supplier entry that carries the open items; setLoadedEntries fills it from
     * the personal account entry without the down payment flag, and setPersonalAccountEntry gives
     * it entry number 0.
     */
    private PersonalAccountEntry mPersonalAccountEntry;
    /**
     * Nominal and tax entries here never include entries flagged as down payment; those are
     * reached only through mPrepaidPaEntries and their PrepaidTax objects.
     */
    private NominalLedgerEntry[] mNominalEntries;
    private NominalTaxEntry[] mTaxEntries;
    private InvoiceTransaction mPuraIvaTo;
    private DiscountType mDiscountType;
    /**
     * Combined list in the order main entry, nominal, tax, prepaid personal account, prepaid tax
     * entries; rebuilt by adjustEnteredEntries after every entry change, and the base difference
     * entry is not part of it.
     */
    private NominalLedgerEntry[] mEnteredEntries;
    private PersonalAccount mPersonalAccount;
    /**
     * Header flag; setNoNetBalance() can raise it to true when every nominal entry already carries
     * the flag, and then copies it to the main entry.
     */
    private boolean mNoNetBalance;
    /**
     * Both totals are left null by calculateTaxTotals unless a fixed tax rate is set or this is a
     * purchase register invoice; the cancel constructor stores their negated values.
     */
    private BigDecimal mTaxTotal;
    private BigDecimal mBaseTaxTotal;
    private ITermOfPayment mInstalmentTermOfPayment;
    private Date mDeliveryDate;
    private boolean mIsDownPaymentFinalInvoice;
    /**
     * Prepaid arrays stay null until loaded or set; their getters replace null with empty arrays
     * so that loops over the fields do not need a null check.
     */
    private PersonalAccountEntry[] mPrepaidPaEntries;
    private PrepaidTax[] mPrepaidTaxes;
    private NominalLedgerEntry[] mPrepaidTaxEntries;
    /**
     * Cached items and the boolean flag below are separate: the flag comes from setData or from
     * setDownPaymentRequestOpenItems, not from the array length at read time.
     */
    private DownPaymentRequestOpenItem[] mDownPaymentRequestOpenItems;
    private boolean mHasDownPaymentRequestOpenItems;
    private DownPaymentHelper mDownPaymentHelper = null;
    /**
     * Shared counter for setNominalEntries, setTaxEntries and setPrepaidPaEntries; it only
     * increases, so entry numbers above 0 are unique within this object's lifetime.
     */
    private int mCurrentEntryNo = 0;
    /**
     * Cached result of getDiscountPercent1; null means not yet computed, and nothing in this class
     * resets it.
     */
    private BigDecimal mDiscountPercent1 = null;
    /**
     * Tells the posting code why down payment request items must be posted back; set to reversing,
     * deleting or removing by the cancel constructor, destroyImpl and setDownPaymentRequests.
     */
    private PostBackDownPaymentRequestReasonEnum mPostBackDownPaymentRequestReason = PostBackDownPaymentRequestReasonEnum.PBDPRR_UNKNOWN;
    /**
     * Outcome of setDownPaymentRequestsToDone; the processing program field keeps the last program
     * found on a matching request that could not be set to done.
     */
    private SetOpenDownPaymentRequestsToDoneMessageEnum mSetOpenDownPaymentRequestsToDoneMessage = SetOpenDownPaymentRequestsToDoneMessageEnum.NONE;
    private OpenItemProcessingProgramType mSetToDoneProcessingProgram = OpenItemProcessingProgramType.NONE;
    private IJPKVAT jpkVAT;
    /**
     * Value as received by setData, used by changedJPKVAT as the baseline, so only a real change
     * of the stored value triggers the VAT return closed check.
     */
    private IJPKVAT jpkVAT_old;
    /**
     * Only consulted by referenceNumberMustBeUnique() when the finance setup action is
     * ADMITAFTERNOTIFICATION.
     */
    private boolean referenceNumberMustBeUnique = true;
    /**
     * Cleared through setJPKVATMustBeFilled to switch off the JPK VAT requirement for this
     * transaction.
     */
    private boolean jpkVATMustBeFilled = true;
    
    /** Constructs InvoiceTransaction object */
    public InvoiceTransaction(Batch batch, int transactionPersistencyType)
            throws BusinessDomainException
    {
        super(batch, transactionPersistencyType);
    }

    /** Constructs InvoiceTransaction object */
    public InvoiceTransaction(AccountingCompany company, int transactionPersistencyType)
    {
        super(company, transactionPersistencyType);
    }

    /** Constructs InvoiceTransaction object */
    public InvoiceTransaction(boolean readOnly, int transactionPersistencyType)
    {
        super(readOnly, transactionPersistencyType);
    }

    /** Constructs InvoiceTransaction object */
    protected InvoiceTransaction(String objectid, int transactionPersistencyType)
    {
        super(objectid, transactionPersistencyType);
    }
    
    /** Constructs InvoiceTransaction object */
    public InvoiceTransaction(String objectid, int version, int transactionPersistencyType)
    {
        super(objectid, version, transactionPersistencyType);
    }

    /** Constructs InvoiceTransaction object */
    public InvoiceTransaction(String objectid, int version, Batch batch, int transactionPersistencyType)
    {
        super(objectid, version, batch, transactionPersistencyType);
    }

    /** Creates a cancel transaction from this transaction. */
    protected InvoiceTransaction(InvoiceTransaction toCancel, CancelData cancelData)
            throws BusinessDomainException
    {
        // The super constructor builds the cancel header first; the rest copies header flags and
        // builds one reversing entry per original entry through the copy constructors that take
        // cancelData.
        super(toCancel, cancelData);
        
        setNoNetBalance(toCancel.getNoNetBalance());
        setPersonalAccount(toCancel.getPersonalAccount());
        setDiscountType(toCancel.getDiscountType());
        setDeliveryDate(toCancel.getDeliveryDate());
        // Totals are negated, so an original tax total of 19.00 becomes -19.00 on the cancel
        // transaction.
        setTaxTotal(BigDecimalMapper.negate(toCancel.getTaxTotal()));
        setBaseTaxTotal(BigDecimalMapper.negate(toCancel.getBaseTaxTotal()));
        
        // Entry order matches the original: main entry, nominal entries, tax entries, then prepaid
        // entries, each created against this transaction.
        setPersonalAccountEntry(new PersonalAccountEntry (toCancel.getPersonalAccountEntry(), this, cancelData));
        NominalLedgerEntry[] entries = new NominalLedgerEntry[toCancel.getNominalEntries().length];
        for (int i=0; i<toCancel.getNominalEntries().length; i++)
        {
            entries[i] = new NominalLedgerEntry(toCancel.getNominalEntries()[i], this, cancelData);
        }
        setNominalEntries(entries);
        NominalTaxEntry[] taxEntries = new NominalTaxEntry[toCancel.getTaxEntries().length];
        for (int i=0; i<toCancel.getTaxEntries().length; i++)
        {
            taxEntries[i] = new NominalTaxEntry(toCancel.getTaxEntries()[i], this, cancelData);
        }
        setTaxEntries(taxEntries);
        
        // Down payment info
        setIsDownPaymentFinalInvoice(toCancel.getIsDownPaymentFinalInvoice());
        // Prepaid personal account entries are reversed one by one; their PrepaidTax data comes
        // with each copied entry, so no separate prepaid tax copy is needed.
        setInstalmentTermOfPayment(toCancel.getInstalmentTermOfPayment());
        PersonalAccountEntry[] prepaidPaEntries = new PersonalAccountEntry[toCancel.getPrepaidPaEntries().length];
        for (int i=0; i < prepaidPaEntries.length; i++)
        {
            prepaidPaEntries[i] = new PersonalAccountEntry(toCancel.getPrepaidPaEntries()[i], this, cancelData);
        }
        setPrepaidPaEntries(prepaidPaEntries);

        // Reverse old, undo down payment requests
        DownPaymentRequestPostingManager.resetInvoices(cancelData,
                toCancel.getDownPaymentRequestOpenItems());
        // The original is marked as reversed and loses its down payment request items after their
        // invoices are reset, so the requests are no longer tied to the cancelled invoice.
        toCancel.setPostBackDownPaymentRequestReason(PostBackDownPaymentRequestReasonEnum.PBDPRR_REVERSING);
        toCancel.setDownPaymentRequestOpenItems(null);

        //Link existing JPK VAT to cancel transaction
        setJpkVAT(toCancel.getJpkVAT());

        // Balance update runs only after all reversing entries and the JPK VAT link are in place.
        addToAccountBalance();
    }

    /** Abstract method for creating corresponding cancel transaction */
    protected abstract void deleteCancelTransaction() throws BusinessDomainException;

    /** Creates cancelling data (journal copy, postings, new cancel transaction) */
    protected abstract void createCancelTransaction(CancelData cancelData) throws BusinessDomainException;

    @Override
    protected void destroyImpl() throws BusinessDomainException
    {
        // Use type 25: down payment invoice
        if ((getUseType() != null) && (getUseType().value() == 25))
        {
            // If invoice was generated by prepaid down payment then throw the given exception
            if (!getIsAutomaticProcessing())
            {
                // A use type 25 invoice can only be removed while automatic processing is active;
                // a manual delete fails here before anything is changed.
                throw TransactionExceptionMapper.makeInvoiceGeneratedDueToDownPaymentRequestCannotBeDeletedDomainException();
            }
        }

        // Remove this invoice from the found down payment request open items
        if ((getDownPaymentRequestOpenItems() != null) && (getDownPaymentRequestOpenItems().length > 0))
        {
            // Reset invoices of the down payment requests
            DownPaymentRequestPostingManager.resetInvoices(getCancelData(),
                    getDownPaymentRequestOpenItems());
            // Reason is set before the items are destroyed so that the deletion of each item can
            // see why it is posted back.
            setPostBackDownPaymentRequestReason(PostBackDownPaymentRequestReasonEnum.PBDPRR_DELETING);
            for (int i=0; i < getDownPaymentRequestOpenItems().length; i++)
            {
                getDownPaymentRequestOpenItems()[i].makeSaveable();
                getDownPaymentRequestOpenItems()[i].destroy();
            }
        }
        // Inherited removal runs last, after the down payment request items are detached from this
        // invoice.
        super.destroyImpl();
    }

    /** Sets all data of heaer */
    public void setData(InvoiceTransaction puraIvaTo, boolean isDownPaymentFinalInvoice,
            boolean noNetBalance, DiscountType discountType, PersonalAccount personalAccount,
            BigDecimal taxTotal, BigDecimal baseTaxTotal, ITermOfPayment instalmentTermOfPayment,
            boolean hasDownPaymentRequestOpenItems, Date deliveryDate, IJPKVAT jpkVAT)
    {
        // Fields are assigned directly, without protocol entries or amendment checks, as used when
        // filling a loaded header.
        mPuraIvaTo = puraIvaTo;
        mIsDownPaymentFinalInvoice = isDownPaymentFinalInvoice;
        mNoNetBalance = noNetBalance;
        mDiscountType = discountType;
        mPersonalAccount = personalAccount;
        mTaxTotal = taxTotal;
        mBaseTaxTotal = baseTaxTotal;
        mInstalmentTermOfPayment = instalmentTermOfPayment;
        mHasDownPaymentRequestOpenItems = hasDownPaymentRequestOpenItems;
        mDeliveryDate = deliveryDate;
        // Both the current and the baseline JPK VAT value get the same object, so changedJPKVAT
        // reports no change until setJpkVAT stores a different value.
        this.jpkVAT = jpkVAT;
        this.jpkVAT_old = jpkVAT;
    }

    /** Returns calculated total */
    protected BigDecimal getCalculatedTotal()
    {
        // The entered amount of the main entry is the total; only when it is zero does the balance
        // of the entries decide it.
        BigDecimal result = getPersonalAccountEntry().getEnteredAmount();
        try
        {
            // For a zero entered amount, checkBalanced() also throws when there are no nominal,
            // tax or prepaid entries at all.
            if (result.signum() == 0)
            {
                // No entered amount, use the balance of the entries
                result = checkBalanced();
            }
            return result;
        }
        catch (BusinessDomainException e)
        {
            // The checked exception is turned into an application exception, because this method
            // declares none.
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /** Adjusts all open items on invoice */
    protected void adjustOpenItems() throws BusinessDomainException
    {        
        // Nothing to adjust for cancelled transactions
        if (getReverseTransactionBase() != null)
        {
            // A transaction that already has a reverse transaction leaves its open items
            // untouched.
            return;
        }

        // Invoices on the main entry are adjusted first, then the prepaid open items of each down
        // payment entry.
        mPersonalAccountEntry.adjustInvoices();

        // Down payment request
        getPrepaidPaEntries();
        // The getPrepaidPaEntries() call just above loads the field, so this loop can read
        // mPrepaidPaEntries directly even on a persisted transaction.
        for (int i=0; i<mPrepaidPaEntries.length; i++)
        {
            mPrepaidPaEntries[i].adjustPrepaidOpenItems();
        }
    }

    /** Sets all open down payments to done */
    protected void setDownPaymentRequestsToDone() throws BusinessDomainException
    {
        // Only finished down payment final invoices go on; unfinished ones and ordinary invoices
        // return at once.
        if (getIsUnfinished() || !getIsDownPaymentFinalInvoice())
        {
        	return;
        }
        
        // Applies to a customer on the debit side when the software setting allows it, or a
        // supplier on the credit side when the configuration bean allows it; any other combination
        // does nothing.
        if ((getPersonalAccountEntry().getPersonalAccount().isCustomer()
                    && getPersonalAccountEntry().getIsDebit() && ISoftware.
                        getSetOpenDownPaymentRequestsOfCustomersAutomaticallyToDoneWhenSavingFinalInvoice())
                || (getPersonalAccountEntry().getPersonalAccount().isSupplier()
                    && !getPersonalAccountEntry().getIsDebit() && UtilitiesManager.
                        getBean("com.branerix.igf.configuration", Configuration.class).
                            isEnabledSetOpenDownPaymentRequestsOfSuppliersAutomaticallyToDoneWhenSavingFinalInvoice()))
        {
            // Find open down payments for invoice's personal account and set them to done
            OpenItem[] downPaymentRequests = OpenItemPersistencyManager.
                    getOpenDownPaymentRequests(getPersonalAccountEntry().getPersonalAccount());
            if (downPaymentRequests != null && downPaymentRequests.length > 0)
            {
                // Counts only open requests whose process id equals this invoice's process id
                // after trimming; requests of other processes are ignored.
                int numberOfAllOpenDownPaymentRequests = 0;
                for (OpenItem openItem : downPaymentRequests)
                {
                    if (StringMapper.equalWithTrim(openItem.getProcessID(), getProcessId()))
                    {
                        numberOfAllOpenDownPaymentRequests++;
                        OpenItemProcessingProgramType processingProgram = openItem.getProcessingProgramType();
                        // A request bound to a processing program is left open and its program
                        // remembered; with two such requests, the later one in the array wins.
                        if (processingProgram != OpenItemProcessingProgramType.NONE)
                        {
                            mSetToDoneProcessingProgram = processingProgram;
                        }
                        else
                        {
                            // Only requests without a processing program are made saveable and set
                            // to done.
                            openItem.makeSaveable();
                            DownPaymentRequestAllocationManager.setDownPaymentRequestToDone(openItem, false);
                        } 
                    }
                }
                // With no matching request the message keeps its previous value, which starts as
                // NONE.
                if (numberOfAllOpenDownPaymentRequests != 0)
                {
                    if (mSetToDoneProcessingProgram == OpenItemProcessingProgramType.NONE)
                    {
                        mSetOpenDownPaymentRequestsToDoneMessage = SetOpenDownPaymentRequestsToDoneMessageEnum.
                                ALL_SET_TO_DONE;
                    }
                    else
                    {
                        mSetOpenDownPaymentRequestsToDoneMessage = SetOpenDownPaymentRequestsToDoneMessageEnum.
                                NOT_SET_BECAUSE_OF_PROCESSING_PROGRAM;
                    }
                }
            }
        }
    }

    /** Sets contra accounts on all entries */
    protected void setContraAccounts()
    {
        // The three getter calls load the entry arrays into the fields read directly below.
        getPersonalAccountEntry();
        getNominalEntries();
        getTaxEntries();
        NLAccountCompanySetting contraNLAccount = null;
        // The contra account for the main entry starts as the account of the first nominal entry,
        // or of the first tax entry when there are no nominal entries; a down payment final
        // invoice always keeps it null.
        if (!getIsDownPaymentFinalInvoice())
        {
            if (mNominalEntries.length > 0)
            {
                contraNLAccount = mNominalEntries[0].getAccount();
            }
            else if (mTaxEntries.length > 0)
            {
                contraNLAccount = mTaxEntries[0].getAccount();
            }
        }
        for (int i=0; i<mNominalEntries.length; i++)
        {
            // Any nominal entry with another account clears the candidate; for example accounts
            // 4000, 4000, 4100 give null, while 4000, 4000 keep 4000.
            if (contraNLAccount != null
                    && !contraNLAccount.equals(mNominalEntries[i].getAccount()))
            {
                contraNLAccount = null;
            }
            mNominalEntries[i].setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
            mNominalEntries[i].setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
            mNominalEntries[i].setContraNLAccount(mPersonalAccountEntry.getAccount());
        }
        // Every tax entry, like every nominal entry, gets the main entry's personal account,
        // one-off address and account as its contra data.
        for (int i=0; i<mTaxEntries.length; i++)
        {
            // Tax entry accounts only decide the candidate when there are no nominal entries;
            // otherwise the nominal entries alone decide it.
            if (contraNLAccount != null
                    && mNominalEntries.length == 0
                    && !contraNLAccount.equals(mTaxEntries[i].getAccount()))
            {
                contraNLAccount = null;
            }
            mTaxEntries[i].setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
            mTaxEntries[i].setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
            mTaxEntries[i].setContraNLAccount(mPersonalAccountEntry.getAccount());
        }
        // The main entry gets the single shared account found above, or null when the accounts
        // differ or nothing was found.
        mPersonalAccountEntry.setContraNLAccount(contraNLAccount);
        // The base difference entry is optional and is only updated when present.
        if (getBaseDifferenceEntry() != null)
        {
            getBaseDifferenceEntry().setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
            getBaseDifferenceEntry().setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
            getBaseDifferenceEntry().setContraNLAccount(mPersonalAccountEntry.getAccount());
        }

        // Down payment request
        getPrepaidPaEntries();
        // Prepaid nominal and tax entries get the same contra data; entries without PrepaidTax are
        // skipped.
        for (int i=0; i<mPrepaidPaEntries.length; i++)
        {
            PrepaidTax prepaidTax = mPrepaidPaEntries[i].getPrepaidTax();
            if (prepaidTax != null)
            {
                NominalLedgerEntry[] prepaidNLEntries = prepaidTax.getNominalEntries();
                for (NominalLedgerEntry prepaidNLEntry : prepaidNLEntries)
                {
                    prepaidNLEntry.setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
                    prepaidNLEntry.setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
                    prepaidNLEntry.setContraNLAccount(mPersonalAccountEntry.getAccount());
                }
                NominalTaxEntry[] prepaidTaxEntries = prepaidTax.getTaxEntries();
                for (NominalTaxEntry prepaidTaxEntry : prepaidTaxEntries)
                {
                    prepaidTaxEntry.setContraPersonalAccount(mPersonalAccountEntry.getPersonalAccount());
                    prepaidTaxEntry.setContraOneOffAddress(mPersonalAccountEntry.getOneOffAddressFromOpenItem());
                    prepaidTaxEntry.setContraNLAccount(mPersonalAccountEntry.getAccount());
                }
            }
        }
    }

    /** Sets euvatnumbers on all entrues */
    protected void setEuVatNumber() throws BusinessDomainException
    {
        // Each nominal and tax entry gets the number returned by EUVATNumberHelper for that entry,
        // then each prepaid tax entry does too; prepaid nominal entries are not updated.
        getNominalEntries();
        getTaxEntries();
        for (int i=0; i<mNominalEntries.length; i++)
        {
            IEUVATNumber euVatNumber = EUVATNumberHelper.getEUVATNumber(mNominalEntries[i]);
            mNominalEntries[i].setEuVatNumber(euVatNumber);
        }
        for (int i=0; i<mTaxEntries.length; i++)
        {
            IEUVATNumber euVatNumber = EUVATNumberHelper.getEUVATNumber(mTaxEntries[i]);
            mTaxEntries[i].setEuVatNumber(euVatNumber);
        }

        // Down payment request
        getPrepaidPaEntries();
        for (int i=0; i<mPrepaidPaEntries.length; i++)
        {
            PrepaidTax prepaidTax = mPrepaidPaEntries[i].getPrepaidTax();
            if (prepaidTax != null)
            {
                NominalTaxEntry[] prepaidTaxEntries = prepaidTax.getTaxEntries();
                for (NominalTaxEntry prepaidTaxEntry : prepaidTaxEntries)
                {
                    IEUVATNumber euVatNumber = EUVATNumberHelper.getEUVATNumber(prepaidTaxEntry);
                    prepaidTaxEntry.setEuVatNumber(euVatNumber);
                }
            }
        }
    }

    /** Sets no net balance flag on all entries */
    protected void setNoNetBalance()
    {
        // When the header flag is set, every entry gets it; otherwise each entry takes the flag of
        // its own account.
        NominalLedgerEntry[] entries = getNominalEntries();
        for (int i=0; i<entries.length; i++)
        {
            if (getNoNetBalance())
            {
                entries[i].setNoNetBalance(true);
            }
            else
            {
                // Only this branch can leave an entry without the flag, which then blocks the
                // header update below.
                entries[i].setNoNetBalance(entries[i].getAccount().getNoNetBalance());
            }
        }
        // For example two entries whose accounts both carry the flag make the header flag true
        // even though it was false before.
        boolean allEntriesHasNoNetbalance = true;
        for (int i=0; i<entries.length; i++)
        {
            if (!entries[i].getNoNetBalance())
            {
                allEntriesHasNoNetbalance = false;
            }
        }
        // An invoice with no nominal entries keeps its header flag unchanged.
        if (entries.length > 0 && allEntriesHasNoNetbalance)
        {
            setNoNetBalance(true);
        }
        // The main entry follows the header flag, which may have just been raised.
        getPersonalAccountEntry().setNoNetBalance(getNoNetBalance());
    }

    /** Get customer or supplier */
    public PersonalAccount getPersonalAccount()
    {
        // Once read from the main entry, the account is cached; a value set through
        // setPersonalAccount takes precedence.
        requireLoaded();
        if (mPersonalAccount == null)
        {
            mPersonalAccount = getPersonalAccountEntry().getPersonalAccount();
        }
        return mPersonalAccount;
    }

    /** Set personal account */
    public void setPersonalAccount(PersonalAccount personalAccount)
    {
        mPersonalAccount = personalAccount;
    }

    /** Returns total tax amount of tax entries */
    public BigDecimal getTaxTotal()
    {
        // The value is the one stored by setData, setTaxTotal or calculateTaxTotals and is not
        // recomputed here; it may be null.
        requireLoaded();
        return mTaxTotal;
    }

    /** Sets total tax */
    protected void setTaxTotal(BigDecimal taxTotal)
    {
        mTaxTotal = taxTotal;
    }

    /** Returns total tax amount of tax entries */
    public BigDecimal getBaseTaxTotal()
    {
        requireLoaded();
        return mBaseTaxTotal;
    }

    /** Sets base total tax */
    protected void setBaseTaxTotal(BigDecimal baseTaxTotal)
    {
        mBaseTaxTotal = baseTaxTotal;
    }

    /** Returns term of payment that was used for down payment instalments */
    public ITermOfPayment getInstalmentTermOfPayment()
    {
        requireLoaded();
        return mInstalmentTermOfPayment;
    }

    /** Sets top that is used for down payment instalments */
    public void setInstalmentTermOfPayment(ITermOfPayment instalmentTermOfPayment)
    {
        mInstalmentTermOfPayment = instalmentTermOfPayment;
    }

    /** Checks if transaction has reconciled items*/
    protected boolean getHasReconciledItem()
    {
        // Invoices have no reconciled items here.
        return false;
    }

    /** Checks if transaction has allocated items*/
    protected boolean getHasAllocatedItem()
    {
        // A missing main entry counts as no allocated item.
        return ((getPersonalAccountEntry() != null) && getPersonalAccountEntry().hasAllocatedOpenItem());
    }

    /** Checks if transaction has allocated down payment items*/
    protected boolean getHasAllocatedDownPaymentItem()
    {
        // Any prepaid personal account entry counts as an allocated down payment item.
        PersonalAccountEntry[] prepaidPaEntries = getPrepaidPaEntries();
        return ((prepaidPaEntries != null) && (prepaidPaEntries.length > 0));
    }

    /** Checks if transaction has open item which is included in a payment session*/
    protected boolean getHasItemIncludedInPaymentSession()
    {
        return ((getPersonalAccountEntry() != null) &&
                getPersonalAccountEntry().hasOpenItemIncludedInPaymentSession());
    }

    /** Checks if transaction has open item which is included in an instalment*/
    protected boolean getHasItemIncludedInInstalment()
    {
        return ((getPersonalAccountEntry() != null) && getPersonalAccountEntry().hasOpenItemIncludedInInstalment());
    }

    /** Get Pura IVA to linked to credit notes */
    public InvoiceTransaction getPuraIvaTo()
    {
        requireLoaded();
        return mPuraIvaTo;
    }

    /** Set Pura IVA to linkage for credit note */
    public void setPuraIvaTo(InvoiceTransaction puraIvaTo)
    {
        // The change is logged through protocol with its old and new value before the field is
        // replaced.
        protocol("puraivato", mPuraIvaTo, puraIvaTo);
        mPuraIvaTo  = puraIvaTo;
    }

    /** Returns discount type of invoice */
    public DiscountType getDiscountType()
    {
        requireLoaded();
        if (mDiscountType == null)
        {
            // Lazily derived by InvoiceTransactionHelper when neither setData nor a setter
            // provided a value.
            mDiscountType = InvoiceTransactionHelper.getDiscountType(this);
        }
        return mDiscountType;
    }

    /** Sets discount type of invoice */
    public void setDiscountType(DiscountType discountType)
    {
        mDiscountType = discountType;
    }

    /** Returns cancel transaction if transaction was cancelled */
    public abstract NominalTransactionBase getReverseTransactionBase();

    /** Returns all entered entries */
    public NominalLedgerEntry[] getAllEnteredEntries()
    {
        // For a new transaction nothing is loaded from storage and an unset list becomes empty.
        if (mEnteredEntries == null)
        {
            if (!isNew())
            {
                loadEntries();
            }
            if (mEnteredEntries == null)
            {
                mEnteredEntries = new NominalLedgerEntry[0];
            }
        }
        return mEnteredEntries;
    }

    @Override
    public NominalLedgerEntry[] getSortedAllEnteredEntries()
    {
        // Same lazy load as getAllEnteredEntries, but the result is built freshly in sorted order.
        if (mEnteredEntries == null)
        {
            if (!isNew())
            {
                loadEntries();
            }
            if (mEnteredEntries == null)
            {
                mEnteredEntries = new NominalLedgerEntry[0];
            }
        }
        // The sorted array is not stored, so mEnteredEntries keeps its unsorted order.
        return getSortedEnteredEntries();
    }

    /**
     * Same layout as adjustEnteredEntries, except that nominal and tax entries come from the
     * inherited sorted getters; prepaid entries keep their stored order.
     */
    private NominalLedgerEntry[] getSortedEnteredEntries()
    {
        List<NominalLedgerEntry> enteredEntries = new LinkedList<>();
        if (mPersonalAccountEntry != null)
        {
            enteredEntries.add(mPersonalAccountEntry);
        }
        if (mNominalEntries != null && mNominalEntries.length != 0)
        {
            enteredEntries.addAll(Arrays.asList(getSortedNominalEntries()));
        }
        if (mTaxEntries != null && mTaxEntries.length != 0)
        {
            enteredEntries.addAll(Arrays.asList(getSortedTaxEntries()));
        }

        // Prepaid tax entries are only added when there are prepaid personal account entries.
        if (mPrepaidPaEntries != null && mPrepaidPaEntries.length != 0)
        {
            // Down payment entries
            enteredEntries.addAll(Arrays.asList(mPrepaidPaEntries));
            if (mPrepaidTaxEntries != null && mPrepaidTaxEntries.length != 0)
            {
                enteredEntries.addAll(Arrays.asList(mPrepaidTaxEntries));
            }
        }

        return enteredEntries.toArray(new NominalLedgerEntry[0]);
    }


    /** Checks if down payment final invoice */
    public boolean getIsDownPaymentFinalInvoice()
    {
        requireLoaded();
        return mIsDownPaymentFinalInvoice;
    }

    /** Set: transaction references downpayments */
    public void setIsDownPaymentFinalInvoice(boolean isDownPaymentFinalInvoice)
    {
        // The old and new value are logged through protocol before the flag is changed.
        protocol("isdownpaymentfinalinvoice", (mIsDownPaymentFinalInvoice), isDownPaymentFinalInvoice);
        mIsDownPaymentFinalInvoice = isDownPaymentFinalInvoice;
    }

    /** Returns no net balance flag on header */
    public boolean getNoNetBalance()
    {
        requireLoaded();
        return mNoNetBalance;
    }

    /** Set no net balance flag on header */
    public void setNoNetBalance(boolean noNetBalance)
    {
        protocol("nonetbalance", mNoNetBalance, noNetBalance);
        mNoNetBalance = noNetBalance;
    }

    /** Returns personal account entry with open item */
    public PersonalAccountEntry getPersonalAccountEntry()
    {
        // Unlike the array getters, this loads even for a new transaction; loadEntries does
        // nothing once mLoadedEntries is set.
        loadEntries();
        return mPersonalAccountEntry;
    }

    /** Set entry and open item */
    public void setPersonalAccountEntry(PersonalAccountEntry personalAccountEntry)
    {
        // Null is refused at once with an application exception.
        if (personalAccountEntry == null)
        {
            throw ExceptionMapper.makeApplicationException("InvoiceTransaction.setPersonalAccountEntry: PersonalAccountEntry is null");
        }
        getPersonalAccountEntry();
        // A persisted transaction may only receive an entry with the same object id as its current
        // one, so the main entry can be updated but not replaced by another.
        if (!isNew())
        {
            if (!PersistentObjectUtils.haveEqualObjectids(personalAccountEntry, mPersonalAccountEntry))
            {
                throw ExceptionMapper.makeApplicationException("InvoiceTransaction.setPersonalAccountEntry: wrong personalaccount entry for transaction");
            }
        }
        mPersonalAccountEntry = personalAccountEntry;
        // Number 0 keeps the main entry ahead of all others, which the counter numbers from 1 up.
        mPersonalAccountEntry.setEntryNumber(0);
        // The combined list is rebuilt so that it holds the new entry object.
        adjustEnteredEntries();
    }

    /** Implementation of IInvoice, returns nominal entries */
    @Override
    public NominalLedgerEntry[] getNominalEntries()
    {
        // Lazy load for persisted transactions; otherwise, or if loading yields nothing, an empty
        // array.
        if (mNominalEntries == null)
        {
            if (!isNew())
            {
                loadEntries();
            }
            if (mNominalEntries == null)
            {
                mNominalEntries = new NominalLedgerEntry[0];
            }
        }
        return mNominalEntries;
    }

    /** Implementation of IInvoice, set nominal entries */
    @Override
    public void setNominalEntries(NominalLedgerEntry[] nominalEntries)
    throws BusinessDomainException
    {
        // For a persisted transaction a changed set of entries is refused when the transaction is
        // journalised, cancelled, in a VAT return or EC sales list, or has an allocated item; an
        // unchanged set skips the check.
        if (!isNew()
            && !PersistentObjectUtils.equalDetailObjects(getNominalEntries(), nominalEntries))
        {
            checkIfAmendingAllowed(ProcessingStatus.TransactionStatusType.JOURNALISED,
                                   ProcessingStatus.TransactionStatusType.CANCEL,
                                   ProcessingStatus.TransactionStatusType.CREATED_VAT_RETURN,
                                   ProcessingStatus.TransactionStatusType.CREATED_EC_SALES_LIST,
                                   ProcessingStatus.TransactionStatusType.HAS_ALLOCATED_ITEM);
        }

        // Numbers come from the shared counter, so with a fresh counter three nominal entries get
        // 1, 2, 3 and tax entries set afterwards continue at 4.
        for (int i=0; i<nominalEntries.length; i++)
        {
            nominalEntries[i].setEntryNumber(getNextEntryNo());
        }
        // The list returned by removeUnusedObjects for the current and the new entries becomes the
        // stored array.
        List<NominalLedgerEntry> changed = PersistentObjectUtils.
                removeUnusedObjects(getNominalEntries(),
                                    nominalEntries);
        mNominalEntries = new NominalLedgerEntry[changed.size()];
        mNominalEntries = changed.toArray(mNominalEntries);
        adjustEnteredEntries();
    }

    /** Implementation of IInvoice, returns tax entries */
    @Override
    public NominalTaxEntry[] getTaxEntries()
    {
        if (mTaxEntries == null)
        {
            if (!isNew())
            {
                loadEntries();
            }
            if (mTaxEntries == null)
            {
                mTaxEntries = new NominalTaxEntry[0];
            }
        }
        return mTaxEntries;
    }

    /** Implementation of IInvoice, set tax entries */
    @Override
    public void setTaxEntries(NominalTaxEntry[] taxEntries)
    throws BusinessDomainException
    {
        // Same check as setNominalEntries, plus a refusal when an open item has been paid by split
        // payment.
        if (!isNew()
            && !PersistentObjectUtils.equalDetailObjects(getTaxEntries(), taxEntries))
        {
            checkIfAmendingAllowed(ProcessingStatus.TransactionStatusType.JOURNALISED,
                                   ProcessingStatus.TransactionStatusType.CANCEL,
                                   ProcessingStatus.TransactionStatusType.CREATED_VAT_RETURN,
                                   ProcessingStatus.TransactionStatusType.CREATED_EC_SALES_LIST,
                                   ProcessingStatus.TransactionStatusType.HAS_ALLOCATED_ITEM,
                                   ProcessingStatus.TransactionStatusType.HAS_OPEN_ITEM_PAID_BY_SPLIT_PAYMENT);
        }

        // Tax entries draw from the same counter as nominal entries, so their numbers follow on
        // from them.
        for (int i=0; i<taxEntries.length; i++)
        {
            taxEntries[i].setEntryNumber(getNextEntryNo());
        }
        List<NominalTaxEntry> changed = PersistentObjectUtils.
                removeUnusedObjects(getTaxEntries(),
                                    taxEntries);
        mTaxEntries = new NominalTaxEntry[changed.size()];
        mTaxEntries = changed.toArray(mTaxEntries);
        adjustEnteredEntries();
    }

    /** Returns personal account entries for met down payment requests */
    public PersonalAccountEntry[] getPrepaidPaEntries()
    {
        // Same lazy pattern as getNominalEntries; never returns null.
        if (mPrepaidPaEntries == null)
        {
            if (!isNew())
            {
                loadEntries();
            }
            if (mPrepaidPaEntries == null)
            {
                mPrepaidPaEntries = new PersonalAccountEntry[0];
            }
        }
        return mPrepaidPaEntries;
    }
    
    /** Set personal account entries for met down payment requests */
    public void setPrepaidPaEntries(PersonalAccountEntry[] prepaidPaEntries)
    throws BusinessDomainException
    {
        // Prepaid changes on a persisted transaction are only refused when it is journalised,
        // cancelled or in an EC sales list.
        if (!isNew()
            && !PersistentObjectUtils.equalDetailObjects(getPrepaidPaEntries(), prepaidPaEntries))
        {
            checkIfAmendingAllowed(ProcessingStatus.TransactionStatusType.JOURNALISED,
                                   ProcessingStatus.TransactionStatusType.CANCEL,
                                   ProcessingStatus.TransactionStatusType.CREATED_EC_SALES_LIST);
        }

        // Prepaid taxes
        List<PrepaidTax> prepaidTaxesList = new LinkedList<>();
        // A null argument is treated as an empty array, so all stored prepaid entries are handed
        // to removeUnusedObjects as unused.
        if (prepaidPaEntries == null)
        {
            prepaidPaEntries = new PersonalAccountEntry[0];
        }
        // Each incoming entry is numbered and its PrepaidTax, if any, collected for mPrepaidTaxes.
        for (int i=0; i<prepaidPaEntries.length; i++)
        {
            prepaidPaEntries[i].setEntryNumber(getNextEntryNo());
            PrepaidTax prepaidTax = prepaidPaEntries[i].getPrepaidTax();
            if (prepaidTax != null)
            {
                prepaidTaxesList.add(prepaidTax);
            }
        }
        List<PersonalAccountEntry> changed = PersistentObjectUtils.
                removeUnusedObjects(getPrepaidPaEntries(),
                                    prepaidPaEntries);
        mPrepaidPaEntries = new PersonalAccountEntry[changed.size()];
        mPrepaidPaEntries = changed.toArray(mPrepaidPaEntries);
        
        // Prepaid tax entries are rebuilt from the stored entries in the order nominal entry, tax
        // entry, then the additional pair when present, giving two or four entries per PrepaidTax.
        List<NominalLedgerEntry> prepaidTaxes = new LinkedList<>();
        for (int i=0; i<mPrepaidPaEntries.length; i++)
        {
            PrepaidTax prepaidTax = mPrepaidPaEntries[i].getPrepaidTax();
            if (prepaidTax != null)
            {
                prepaidTaxes.add(prepaidTax.getNominalEntry());
                prepaidTaxes.add(prepaidTax.getTaxEntry());
                if (prepaidTax.getAdditionalNominalEntry() != null)
                {
                    prepaidTaxes.add(prepaidTax.getAdditionalNominalEntry());
                    prepaidTaxes.add(prepaidTax.getAdditionalTaxEntry());
                }
            }
        }
        NominalLedgerEntry[] prepaidTaxEntries = new NominalLedgerEntry[prepaidTaxes.size()];
        prepaidTaxes.toArray(prepaidTaxEntries);
        // The rebuilt prepaid tax entries go through removeUnusedObjects against the current ones
        // before they are stored.
        List<NominalLedgerEntry> changed2 = PersistentObjectUtils.
                removeUnusedObjects(getPrepaidTaxEntries(),
                                    prepaidTaxEntries);
        mPrepaidTaxEntries = new NominalLedgerEntry[changed2.size()];
        mPrepaidTaxEntries = changed2.toArray(mPrepaidTaxEntries);

        // mPrepaidTaxes comes from the incoming array, while mPrepaidTaxEntries comes from the
        // stored entries above.
        mPrepaidTaxes = new PrepaidTax[prepaidTaxesList.size()];
        prepaidTaxesList.toArray(mPrepaidTaxes);
        adjustEnteredEntries();
    }

    /** Returns prepaid down payment request taxes */
    public PrepaidTax[] getPrepaidTaxes()
    {
        // Derived from the prepaid entries only when neither setLoadedEntries nor
        // setPrepaidPaEntries has filled it.
        if (mPrepaidTaxes == null)
        {
            // The call ensures mPrepaidPaEntries is not null before the loop.
            getPrepaidPaEntries();

            List<PrepaidTax> prepaidTaxes = new LinkedList<>();
            for (int i=0; i<mPrepaidPaEntries.length; i++)
            {
                PrepaidTax prepaidTax = mPrepaidPaEntries[i].getPrepaidTax();
                if (prepaidTax != null)
                {
                    prepaidTaxes.add(prepaidTax);
                }
            }
            mPrepaidTaxes = new PrepaidTax[prepaidTaxes.size()];
            prepaidTaxes.toArray(mPrepaidTaxes);
        }
        return mPrepaidTaxes;
    }

    /** Returns prepaid down payment request tax entries */
    public NominalLedgerEntry[] getPrepaidTaxEntries()
    {
        if (mPrepaidTaxEntries == null)
        {
            if (!isNew())
            {
                loadEntries();
            }
            if (mPrepaidTaxEntries == null)
            {
                mPrepaidTaxEntries = new NominalLedgerEntry[0];
            }
        }
        return mPrepaidTaxEntries;
    }

    /** Load all entries */
    private void loadEntries()
    {
        // mLoadedEntries stops a second read from storage; setLoadedEntries sets it once the
        // arrays are filled.
        if (! mLoadedEntries)
        {
            NominalLedgerEntry[] entries = NominalLedgerEntry.getEntries(this);
            setLoadedEntries(entries);
        }
    }

    /** Set loaded entries */
    public void setLoadedEntries(NominalLedgerEntry[] entries)
    {
        // Splits one flat array of stored entries into the typed arrays and sets the loaded flag,
        // so later getters do not read storage again.
        List<NominalLedgerEntry> nominalEntries = new LinkedList<>();
        List<NominalTaxEntry> taxEntries = new LinkedList<>();
        List<NominalLedgerEntry> prepaidPersonalAccountEntries = new LinkedList<>();
        List<PrepaidTax> prepaidTaxes = new LinkedList<>();
        List<NominalLedgerEntry> prepaidTaxEntries = new LinkedList<>();

        for (NominalLedgerEntry entry : entries)
        {
            // Personal account entries are checked first: those flagged as down payment become
            // prepaid entries, any other one becomes the main entry.
            if (entry instanceof PersonalAccountEntry)
            {
                if (entry.getIsDownPayment())
                {
                    // Prepaid entries
                    prepaidPersonalAccountEntries.add(entry);
                    PrepaidTax prepaidTax = ((PersonalAccountEntry) entry).getPrepaidTax();
                    if (prepaidTax != null)
                    {
                        prepaidTaxes.add(prepaidTax);
                        prepaidTaxEntries.add(prepaidTax.getNominalEntry());
                        prepaidTaxEntries.add(prepaidTax.getTaxEntry());
                        if (prepaidTax.getAdditionalNominalEntry() != null)
                        {
                            prepaidTaxEntries.add(prepaidTax.getAdditionalNominalEntry());
                            prepaidTaxEntries.add(prepaidTax.getAdditionalTaxEntry());
                        }
                    }
                }
                else
                {
                    // If several non-prepaid personal account entries arrive, the last one in the
                    // array stays as the main entry.
                    mPersonalAccountEntry = (PersonalAccountEntry) entry;
                }
            }
            else if (entry instanceof NominalTaxEntry)
            {
                // Tax entries flagged as down payment are left out here, because they are already
                // collected through their PrepaidTax.
                if (!entry.getIsDownPayment())
                {
                taxEntries.add((NominalTaxEntry) entry);
                }
            }
            else if (entry instanceof BaseDifferenceEntry)
            {
                // The base difference entry goes to the inherited field and is kept out of every
                // list.
                mBaseDifferenceEntry = (BaseDifferenceEntry) entry;
            }
            else
            {
                // Remaining entries are plain nominal entries; those flagged as down payment
                // belong to a PrepaidTax and are skipped.
                if (!entry.getIsDownPayment())
                {
                    nominalEntries.add(entry);
                }
            }
        }
        // Load entries
        mNominalEntries = new NominalLedgerEntry[nominalEntries.size()];
        nominalEntries.toArray(mNominalEntries);
        mTaxEntries = new NominalTaxEntry[taxEntries.size()];
        taxEntries.toArray(mTaxEntries);
        mPrepaidPaEntries = new PersonalAccountEntry[prepaidPersonalAccountEntries.size()];
        prepaidPersonalAccountEntries.toArray(mPrepaidPaEntries);
        mPrepaidTaxes = new PrepaidTax[prepaidTaxes.size()];
        prepaidTaxes.toArray(mPrepaidTaxes);
        mPrepaidTaxEntries = new NominalLedgerEntry[prepaidTaxEntries.size()];
        prepaidTaxEntries.toArray(mPrepaidTaxEntries);

        // The combined list is rebuilt from the new arrays before the loaded flag is set.
        adjustEnteredEntries();

        mLoadedEntries = true;
    }

    /** Adjusts list of all enterd entries */
    private void adjustEnteredEntries()
    {
        // Reads the fields directly, so it never triggers loading; null or empty arrays are
        // skipped.
        List<NominalLedgerEntry> enteredEntries = new LinkedList<>();
        if (mPersonalAccountEntry != null)
        {
            enteredEntries.add(mPersonalAccountEntry);
        }
        if (mNominalEntries != null && mNominalEntries.length != 0)
        {
            enteredEntries.addAll(Arrays.asList(mNominalEntries));
        }
        if (mTaxEntries != null && mTaxEntries.length != 0)
        {
            enteredEntries.addAll(Arrays.asList(mTaxEntries));
        }
        // Prepaid tax entries only appear together with prepaid personal account entries.
        if (mPrepaidPaEntries != null && mPrepaidPaEntries.length != 0)
        {
            enteredEntries.addAll(Arrays.asList(mPrepaidPaEntries));
            if (mPrepaidTaxEntries != null && mPrepaidTaxEntries.length != 0)
            {
                enteredEntries.addAll(Arrays.asList(mPrepaidTaxEntries));
            }
        }

        // A fresh array replaces the old one, so arrays returned earlier keep their former
        // contents.
        mEnteredEntries = new NominalLedgerEntry[enteredEntries.size()];
        mEnteredEntries = enteredEntries.toArray(mEnteredEntries);
    }

    /** Check transaction before real savings of new transactions happens */
    protected void checkFinishedTransaction() throws BusinessDomainException
    {
        // Check total
        checkTotal();
        // These checks run in a fixed order and the first failure throws, so later checks never
        // see an invoice with a wrong total.
        checkForeignCurrencyRate();
        checkTransactionDate();
        checkDocumentDate();
        checkReferenceNumber();
        checkPersonalAccountAndVoucherType();
        // Throws when there are no nominal, tax or prepaid entries; its returned balance is not
        // used here.
        checkBalanced();

        // Currency tolerances (single currency indicator and diff against base currency amount)
        if (isInvoiceReceivableTransaction())
        {
            // Receivable invoices are checked against the sales invoice conversion table, all
            // others against the purchase invoice table.
            checkCurrencyTolerance(ConversionTableType.SALESINVOICE);
        }
        else
        {
            checkCurrencyTolerance(ConversionTableType.PURCHASEINVOICE);
        }

        // Tax, tax date and costing checks follow once balance and currency are known to be valid.
        checkTaxes();
        checkTaxDate();
        checkCostingForEntries();

        // Down payments checks
        checkDownPaymentFinalInvoice();

        // Open items
        mPersonalAccountEntry.checkOpenItems();
    }

    /** Returns helper for down payment request booking */
    public DownPaymentHelper getDownPaymentHelper()
    {
        // Created on first use and then reused by the same transaction.
        if (mDownPaymentHelper == null)
        {
            mDownPaymentHelper = new DownPaymentHelper();
        }
        return mDownPaymentHelper;
    }

    /** Check data all down payments */
    private void checkDownPaymentFinalInvoice() throws BusinessDomainException
    {
        // No down payment booking? Nothing to check
        if (!getIsDownPaymentFinalInvoice())
        {
            // Ordinary invoices skip the down payment checks.
            return;
        }

        // If down payment booking exist, process id must be filled
        if (StringMapper.isNullString(getProcessId()))
        {
            // A down payment final invoice without a process id is refused before its prepaid
            // entries are checked.
            throw TransactionExceptionMapper.makeDownPaymentProcessidMissingDomainException();
        }

        // Prepaid pa entries
        if (mPrepaidPaEntries != null)
        {
            // Each prepaid entry checks itself; the field is read directly and a null array is
            // skipped.
            for (int i=0; i<mPrepaidPaEntries.length; i++)
            {
                mPrepaidPaEntries[i].checkPrepaidPaEntry();
            }
        }
    }

    /** Check if invoice is balanced */
    protected BigDecimal checkBalanced() throws BusinessDomainException
    {
        //Checking from server can be null and length is 0 too
        if ((getNominalEntries() == null || getNominalEntries().length == 0)
                && (getTaxEntries() == null || getTaxEntries().length == 0)
                && (getPrepaidPaEntries() == null || getPrepaidPaEntries().length == 0))
        {
            // For example an invoice with only a main entry and no other lines fails here rather
            // than in the inherited balance check.
            throw TransactionExceptionMapper.makeNotBalancedDomainException();
        }
        // The inherited check decides the balance for all other cases and returns it to
        // getCalculatedTotal.
        return super.checkBalanced();
    }

    /** Abstract method for checking person account and voucher type */
    protected abstract void checkPersonalAccountAndVoucherType() throws BusinessDomainException;

    /**
     * Changing the unfinished flag is always followed by converting import tax entries, in that
     * order.
     */
    public void setInvoiceIsUnfinished(boolean isUnfinished)
        throws BusinessDomainException
    {
        super.setIsUnfinished(isUnfinished);
        super.convertForImportTaxEntries();
    }

    /** Check total of heder (total must be equal to sum entered amount) */
    private void checkTotal() throws BusinessDomainException
    {
        // compareTo ignores scale, so 100.0 and 100.00 count as equal; any other difference
        // throws.
        if (getPersonalAccountEntry().getEnteredAmount().compareTo(getTotal()) != 0)
        {
            throw TransactionExceptionMapper.makeWrongInvoiceTotalDomainException();
        }
    }

    /** Returns next entry number */
    private int getNextEntryNo()
    {
        // Pre-increment, so the first number handed out is 1 and 0 stays reserved for the main
        // entry.
        mCurrentEntryNo++;
        return mCurrentEntryNo;
    }

    /** Can be overriden to return false that entries cannot be checked for taxuseable while posting */
    public boolean getUseNotDueTaxAccount()
    {
        // Always true here; a subclass can override it to return false.
        return true;
    }

    /** Returns discount in percent of first discount
     * @return discount in percent
     */
    public BigDecimal getDiscountPercent1()
    {
        // Rounding mode 4 is half up
        if (mDiscountPercent1 == null)
        {
            // Each open item adds its first discount percent weighted by its share of the entered
            // amount; for items of 600 and 400 with 2 percent each on a total of 1000, this gives
            // 1.2 plus 0.8, so 2.0.
            mDiscountPercent1 = BigDecimalMapper.ZERO;
            OpenItem[] openItems = getPersonalAccountEntry().getOpenItems();
            BigDecimal total = getPersonalAccountEntry().getEnteredAmount();
            for (int i=0; i<openItems.length; i++)
            {
                BigDecimal discountPercent = OpenItemDiscountManager.getFirstPercentDiscount(openItems[i]);
                BigDecimal originalAmount = openItems[i].getOriginalAmount();
                // With a zero or null total or a null original amount, the percent is added
                // unweighted.
                if (!BigDecimalMapper.isZeroOrNull(discountPercent) && originalAmount != null && !BigDecimalMapper.isZeroOrNull(total))
                {
                    // Computed as original amount times percent divided by total, kept at nine
                    // decimal places.
                    discountPercent = originalAmount.multiply(discountPercent).divide(total,9,RoundingMode.HALF_UP);
                }
                // Zero or null percents are skipped, so an invoice without discounts yields zero.
                if (!BigDecimalMapper.isZeroOrNull(discountPercent))
                {
                    mDiscountPercent1 = mDiscountPercent1.add(discountPercent);
                }
            }
        }
        return mDiscountPercent1;
    }

    /* Returns base total, the base amount of the personal account entry */
    public BigDecimal makeBaseTotal()

    {
        // This method is only used to calculate the baseDifferenceEntry for conversion rate, so return
        // the base amount from the enteredentry
        return getPersonalAccountEntry().getBaseAmount();
    }

    /** Negative postings allowed*/
    public boolean getNegativePostingsAllowed()
    {
        // The answer depends only on the jurisdiction setting, not on the entries.
        return getJurisdiction().getAllowNegativePostings();
    }

    /** Returns true if PersonalAccount or OneOffAddress is a foreign address */
    public boolean getIsForeignPersonalAccount() throws BusinessDomainException
    {
        // False when the address has no postal address or no country; otherwise true when the
        // country differs from the own country.
        CustSupAddress address = getPersonalAccountEntry().getCustSupAddress();
        return (address.getPostalAddress() != null && (address.getPostalAddress().getCountry() != null
                && !address.getPostalAddress().getCountry().equals(getOwnCountry())));
    }

    /** Returns true if transaction is an interest invoice */
    public boolean getIsInterestInvoice()
    {
    	// Only the first open item decides; an invoice without open items is not an interest
    	// invoice.
    	OpenItem[] openItems = getPersonalAccountEntry().getOpenItems();
    	return (openItems != null && openItems.length > 0 ? openItems[0].getIsInterestOpenItem() : false);
    }

    /** Returns all downpaymentrequestitems of invoicetransaction */
    public DownPaymentRequestOpenItem[] getDownPaymentRequestOpenItems()
    {
        // Persisted invoices load their items from the persistency manager on first use; new ones
        // start empty.
        if (mDownPaymentRequestOpenItems == null)
        {
            if (!isNew())
            {
                mDownPaymentRequestOpenItems = DownPaymentRequestOpenItemPersistencyManager.getDownPaymentRequestOpenItems(this);
            }
            if (mDownPaymentRequestOpenItems == null)
            {
                mDownPaymentRequestOpenItems = new DownPaymentRequestOpenItem [0];
            }
        }
        return mDownPaymentRequestOpenItems;
    }

    /** Only use this method if you want to remove down payment request open items because of deletion of an invoice. 
     *  In all other cases use setDownPaymentRequests method.*/
    public void setDownPaymentRequestOpenItems(DownPaymentRequestOpenItem[] downPaymentRequestOpenItems)
   throws BusinessDomainException
    {
        // The list returned by removeUnusedObjects against the current items becomes the stored
        // array; this runs before the sort numbers are set.
        List<DownPaymentRequestOpenItem> changed = PersistentObjectUtils.removeUnusedObjects(
                getDownPaymentRequestOpenItems(), downPaymentRequestOpenItems);
        mDownPaymentRequestOpenItems = new DownPaymentRequestOpenItem[changed.size()];
        changed.toArray(mDownPaymentRequestOpenItems);
        // Sort numbers run from 0 in array order; each item is saved with its number.
        for (int i=0; i<mDownPaymentRequestOpenItems.length; i++)
        {
            mDownPaymentRequestOpenItems[i].makeSaveable();
            mDownPaymentRequestOpenItems[i].setSortNo(i);
        }
        // The flag follows the array, so an empty array clears it.
        setHasDownPaymentRequestOpenItems(mDownPaymentRequestOpenItems.length > 0);
    }

	/**
	 * A new invoice posts all selected requests. An existing one keeps items for requests still
	 * selected, resets those no longer selected and posts only the new ones; for old items A and B
	 * and a new selection B and C, A is reset, B kept and C posted.
	 */
	public void setDownPaymentRequests(OpenItem[] downPaymentRequests, Date transactionDate, FinancialYear financialYear)
	    throws BusinessDomainException
	{
		DownPaymentRequestOpenItem[] downPaymentRequestOpenItems;
		// On a new invoice there are no old items to compare with, so every selected request is
		// posted.
		if (isNew())
		{
			// One or more down payments are checkmarked to be settled by the invoice which will be saved
			downPaymentRequestOpenItems = DownPaymentRequestPostingManager.
			postDownPaymentRequests(this, transactionDate, financialYear, downPaymentRequests);
		}
		else
		{
			// An already existing but changed invoice get checkmarked down payment requests to settle
			DownPaymentRequestOpenItem[] oldDownPaymentRequestOpenItems = getDownPaymentRequestOpenItems();
			// Old items are keyed by the object id of their down payment request, which is how
			// they are matched against the selection.
			Map<String, DownPaymentRequestOpenItem> oldMap = new HashMap<>();
			for (int i=0; i<oldDownPaymentRequestOpenItems.length; i++)
			{
				oldMap.put(oldDownPaymentRequestOpenItems[i].getDownPaymentRequest().getObjectid(), oldDownPaymentRequestOpenItems[i]);
			}
			List<DownPaymentRequestOpenItem> keepList = new ArrayList<>();
			List<OpenItem> newList = new ArrayList<>();
			// A null selection matches nothing, so every old item ends up in the reset list.
			if (downPaymentRequests != null)
			{
			    for (int i=0; i<downPaymentRequests.length; i++)
			    {
			        String oidDownPaymentRequest = downPaymentRequests[i].getObjectid();
			        DownPaymentRequestOpenItem downPaymentRequestOpenItem = oldMap.get(oidDownPaymentRequest);
			        // Matched entries are removed from the map, so what remains there afterwards
			        // is exactly the set of items to reset.
			        if (downPaymentRequestOpenItem == null)
			        {
			            newList.add(downPaymentRequests[i]);
			        }
			        else
			        {
			            keepList.add(downPaymentRequestOpenItem);
			            oldMap.remove(oidDownPaymentRequest);
			        }
			    }
			}
			Collection<DownPaymentRequestOpenItem> c = oldMap.values();
			DownPaymentRequestOpenItem[] deleteList = new DownPaymentRequestOpenItem[c.size()];
			c.toArray(deleteList);
			// Invoices of requests no longer selected are reset before the new ones are posted.
			DownPaymentRequestPostingManager.resetInvoices(getCancelData(), deleteList);
			OpenItem[] newDownPaymentRequests = new OpenItem[newList.size()];
			newList.toArray(newDownPaymentRequests);
			DownPaymentRequestOpenItem[] newDownPaymentRequestOpenItems = DownPaymentRequestPostingManager.
			postDownPaymentRequests(this, transactionDate, financialYear, newDownPaymentRequests);
			// Kept items come first and new ones after them, so the sort numbers set later follow
			// that order.
			int length = newDownPaymentRequestOpenItems.length+keepList.size();
			downPaymentRequestOpenItems = new DownPaymentRequestOpenItem[length];
			int i;
			for (i=0; i<keepList.size(); i++)
			{
			    downPaymentRequestOpenItems[i] = keepList.get(i);
			    InvoiceTransaction invoice = downPaymentRequestOpenItems[i].getInvoiceTransaction();
			    if (invoice != null)
			    {
			    	// An invoice of a kept item takes over the new transaction date and financial
			    	// year, and is made saveable only when one of them differs.
			    	if (!DateHelper.equal(invoice.getTransactionDate(), transactionDate))
			    	{
			    		invoice.makeSaveable();
			    		invoice.setTransactionDate(transactionDate);
			    	}
			    	if (!invoice.getFinancialYear().equals(financialYear))
			    	{
						invoice.makeSaveable();
						invoice.setFinancialYear(financialYear);
					}
			    }
			    
			}
			// The index continues from the end of the kept items, so new item k lands at
			// keepList.size() plus k.
			for (; i<length; i++)
			{
			    downPaymentRequestOpenItems[i] = newDownPaymentRequestOpenItems[i-keepList.size()];
			}
			// Only the branch for an existing invoice marks the post-back reason as removing.
			setPostBackDownPaymentRequestReason(PostBackDownPaymentRequestReasonEnum.PBDPRR_REMOVING);
		}
		// Both branches end by storing the items, which also sets their sort numbers and the
		// has-items flag.
		setDownPaymentRequestOpenItems(downPaymentRequestOpenItems);
	}

    /** Returns true if down payment request open items exist */
    public boolean getHasDownPaymentRequestOpenItems()
    {
        // Returns the stored flag, not a check of the current item array.
        requireLoaded();
        return mHasDownPaymentRequestOpenItems;
    }

    /** Sets whether down payment request open items exist */
    private void setHasDownPaymentRequestOpenItems(boolean hasDownPaymentRequestOpenItems)
    {
        mHasDownPaymentRequestOpenItems = hasDownPaymentRequestOpenItems;
    }

    /** Returns value of why downpaymentrequitems should be post back */
    public PostBackDownPaymentRequestReasonEnum getPostBackDownPaymentRequestReason()
    {
        // Starts as PBDPRR_UNKNOWN until one of the flows sets a reason.
        return mPostBackDownPaymentRequestReason;
        }

    /** Sets value with why downpaymentrequitems should be post back */
    public void setPostBackDownPaymentRequestReason(PostBackDownPaymentRequestReasonEnum reason)
        {
        mPostBackDownPaymentRequestReason = reason;
    }

    /** Returns true because concrete instance is a invoice transaction */
    public boolean isInvoiceTransaction()
    {
        return true;
    }
    
    /** Returns true if this is a down payment credit note transaction (use type 26) */
    public boolean getIsDownPaymentCreditNote()
    {
        // Use type 26 is tested in the same way as use type 25 in getIsDownPaymentInvoice below; a
        // missing use type gives false.
        return (getUseType() != null) && getUseType().value() == 26;
    }
    
    /** Returns true if this is a down payment invoice transaction (use type 25) */
    public boolean getIsDownPaymentInvoice()
    {
        return (getUseType() != null) && getUseType().value() == 25;
    }

    /** Sets the purchase invoice register status for all open items of this invoice */
    public void setPurchaseInvoiceRegisterStatus(PurchaseInvoiceRegisterStatus purchaseInvoiceRegisterStatus)
    {
        // Without a main entry nothing changes; otherwise each open item is made saveable before
        // its status is set.
        PersonalAccountEntry personalAccountEntry = getPersonalAccountEntry();
        if (personalAccountEntry == null)
            { return; }
        OpenItem[] openItems = personalAccountEntry.getOpenItems();
        if (openItems != null)
        {
            for (OpenItem openItem : openItems)
            {
                openItem.makeSaveable();
                openItem.setPurchaseInvoiceRegisterStatus(purchaseInvoiceRegisterStatus);
            }
        }
    }

    /**
     * NONE unless setDownPaymentRequestsToDone found matching open requests.
     */
    public SetOpenDownPaymentRequestsToDoneMessageEnum getSetOpenDownPaymentRequestsToDoneMessage()
    {
        return mSetOpenDownPaymentRequestsToDoneMessage;
    }

    /**
     * NONE unless a matching request was bound to a processing program.
     */
    public OpenItemProcessingProgramType getSetToDoneProcessingProgram()
    {
        return mSetToDoneProcessingProgram;
    }

    /** Implementation of IInvoice, invoices have no bank account entries */
    public BankAccountEntry[] getBankAccountEntries()
    {
        // Nothing to do
        return new BankAccountEntry[0];
    }

    /**
     * Method to set creatorid.
     * @param creatorId
     */
    public void setCreatorId(String creatorId)
    {
        // Assigns the inherited creator id field directly.
        mCreatorID = creatorId;
    }
    
    @Override
    protected boolean getHasOpenItemPaidBySplitPayment()
    {
        // True as soon as one tax entry has a non-empty split payment collection; prepaid tax
        // entries are not looked at.
        if (getTaxEntries() != null && getTaxEntries().length != 0)
        {
            for (NominalTaxEntry nominalTaxEntry : getTaxEntries())
                {
                if (nominalTaxEntry.getSplitPayments() != null && nominalTaxEntry.getSplitPayments().size() > 0)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /** Returns delivery date */
    public Date getDeliveryDate()
    {
        requireLoaded();
        return mDeliveryDate;
    }

    /** Set delivery date */
    public void setDeliveryDate(Date deliveryDate)
    {
        // The change is logged through protocol before the date is replaced.
        protocol("deliverydate", mDeliveryDate, deliveryDate);
        this.mDeliveryDate = deliveryDate;
    }

    @Override
    public PersonalAccountEntry[] getAllPersonalAccountEntries()
    {
        // Main entry first, then the prepaid entries in their stored order.
        List<PersonalAccountEntry> personalAccountEntries = new ArrayList<>();
        if (getPersonalAccountEntry() != null)
        {
            personalAccountEntries.add(getPersonalAccountEntry());
        }
        if (getPrepaidPaEntries() != null)
        {
            personalAccountEntries.addAll(Arrays.asList(getPrepaidPaEntries()));
        }
        return personalAccountEntries.toArray(new PersonalAccountEntry[0]);
    }

    /** Returns the JPK VAT field ("Rodzaj podatku VAT").
     * @return Option selected or null if none is selected
     */
    public IJPKVAT getJpkVAT()
    {
        requireLoaded();
        return this.jpkVAT;
    }

    /** Sets the value of the JPK VAT field ("Rodzaj podatku VAT"). */
    public void setJpkVAT(IJPKVAT jpkVAT) throws BusinessDomainException
    {
      // only check if field must be changed
      if (!isNew() && changedJPKVAT(jpkVAT))
      {
          // On a persisted transaction only a real change of the stored value is checked, and only
          // against the closed VAT return status; setting the same value again passes.
          checkIfAmendingAllowed(ProcessingStatus.TransactionStatusType.VAT_RETURN_CLOSED);
      }
      // jpkVAT_old is not updated, so later changes are still compared with the value from
      // setData.
      this.jpkVAT = jpkVAT ;
    }

    /**
     * Compares the persistent forms after trimming, so two objects with the same stored value
     * count as unchanged.
     */
    private boolean changedJPKVAT(IJPKVAT newJPKVAT)
    {
        requireLoaded();
        return ! StringMapper.equalWithTrim(JPKVATPersistentUtils.toPersistentValue(newJPKVAT),JPKVATPersistentUtils.toPersistentValue(jpkVAT_old));
    }

    public void setReferenceNumberMustBeUnique(boolean referenceNumberMustBeUnique)
    {
        this.referenceNumberMustBeUnique = referenceNumberMustBeUnique;
    }

    public boolean referenceNumberMustBeUnique()
    {
        // Sales invoices use the finance setup's sales posting action, all others the purchase
        // posting action.
        ReAllocationOfReferenceNumberActionType reAllocationOfReferenceNumberAction =
                isInvoiceReceivableTransaction() ? getFinanceSetup().getActionPostingSalesType()
                : getFinanceSetup().getActionPostingPurchaseType();
        
        switch (reAllocationOfReferenceNumberAction)
        {
            // REJECT always requires uniqueness and NO_ACTION never does.
            case REJECT:
                return true;

            // Here the answer comes from the per-transaction flag, which is true unless
            // setReferenceNumberMustBeUnique changed it.
            case ADMITAFTERNOTIFICATION:
                return referenceNumberMustBeUnique;
                
            case NO_ACTION:
                return false;
                
           // Any other action type raises an application exception instead of returning a value.
           default:
                throw ExceptionMapper.makeApplicationException("unknown action type");
        }
    }

    @Override
    protected void calculateTaxTotals()
    {
        // Without fixed tax rate, tax totals are only kept for purchase register invoices
        if ((getFixTaxRate() == null) && !isPurchaseRegisterInvoice())
        {
            setTaxTotal(null);
            setBaseTaxTotal(null);
            return;
        }

        // Each tax entry on the opposite side of the main entry is added and each one on the same
        // side is subtracted; for a debit main entry, a credit tax entry of 19 and a debit tax
        // entry of 5 give 14.
        BigDecimal originalTaxTotal = BigDecimalMapper.ZERO;
        BigDecimal baseTaxTotal = BigDecimalMapper.ZERO;
        List<NominalTaxEntry> allTaxEntries = getAllTaxEntries();
        for (NominalTaxEntry nominalTaxEntry : allTaxEntries)
        {
            // Prepaid tax entries are included through getAllTaxEntries and counted by the same
            // rule.
            if (getPersonalAccountEntry().getIsDebit() != nominalTaxEntry.getIsDebit())
            {
                // Don't subtract if the taxentry is different to the debit/credit indicator
                originalTaxTotal = originalTaxTotal.add(nominalTaxEntry.getEnteredAmount());
                baseTaxTotal = baseTaxTotal.add(nominalTaxEntry.getBaseAmount());
            }
            else
            {
                originalTaxTotal = originalTaxTotal.subtract(nominalTaxEntry.getEnteredAmount());
                baseTaxTotal = baseTaxTotal.subtract(nominalTaxEntry.getBaseAmount());
            }
        }
        setTaxTotal(originalTaxTotal);
        setBaseTaxTotal(baseTaxTotal);
    }

    /**
     * Main tax entries come first, then the tax entries of every PrepaidTax; prepaid entries
     * without PrepaidTax add nothing.
     */
    public List<NominalTaxEntry> getAllTaxEntries()
    {
        List<NominalTaxEntry> result = new ArrayList<>();
        
        // Add tax entries
        result.addAll(Arrays.asList(getTaxEntries()));

        // Add down payment tax entries
        for (PersonalAccountEntry prepaidPaEntry : getPrepaidPaEntries())
        {
            PrepaidTax prepaidTax = prepaidPaEntry.getPrepaidTax();
            if (prepaidTax != null)
            {
                result.addAll(Arrays.asList(prepaidTax.getTaxEntries()));
            }
        }
        return result;
    }

    public void setJPKVATMustBeFilled(boolean jpkVATMustBeFilled) {
        this.jpkVATMustBeFilled = jpkVATMustBeFilled;
    }

    /**
     * Every condition must hold, so for example a recurring invoice never requires the field,
     * whatever the flag says.
     */
    public boolean jpkVATMustBeFilled()
    {
        // JPK VAT is required for Polish non-recurring invoices unless disabled by flag or software variant
        return isPL() && !getIsRecurring() && !getFromRecurringToTrue() && jpkVATMustBeFilled && !ISoftware.isKronospan();
    }

    /**
     * checks if this transaction has a not unique reference number
     * @return true - if reference number is empty or a saved invoice in the Database has the same reference number
     *         false - otherwise
     */
    protected boolean isReferenceNumberNotUnique()
    {
        // An empty reference number counts as not unique; otherwise only a count above 1 does, so
        // a count of exactly 1 is treated as unique.
        return StringMapper.isNullString(getReferenceNumber()) || (NominalTransactionBasePersistencyManager.checkReferenceNumberOfInvoice(this) > 1L);
    }
}
