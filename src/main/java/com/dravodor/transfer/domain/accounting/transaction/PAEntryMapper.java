/*
 * Fills a domain PersonalAccountEntry from its imported TransferPersonalAccountEntry, along two
 * separate paths. The invoice path, fillPersonalAccountEntry, expects the personal account to
 * already be on the entry. It fills the nominal fields through NLEntryMapper and builds a primary
 * OpenItem through OIMapper. It then adds instalment open items, taken either from imported
 * instalment records or from the term of payment's instalment conditions. The cash path,
 * fillCashPersonalAccountEntry, looks up the personal account itself and resolves the down-payment
 * tax code and control account. It attaches one payment or receipt open item. Both paths end by
 * storing the finished open items on the entry with setOpenItems.
 */
package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntryOpenItemMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.termsofpayment.IInstalmentPaymentCondition;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.fileimport.FileImportExceptionMapper;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.base.TransferExceptionMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.accounting.address.AddressMapper;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferInvoice;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferPersonalAccountEntry;
import com.dravodor.transfer.domain.accounting.openitem.OIMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.PaymentTypeMapper;

import java.util.ArrayList;
import java.util.List;

public class PAEntryMapper {

    /**
     * Fill personal account entry
     * 
     * @param paEntry
     * @param transferPaEntry
     * @throws BusinessDomainException
     */
    public static void fillPersonalAccountEntry(PersonalAccountEntry paEntry, TransferPersonalAccountEntry transferPaEntry) throws BusinessDomainException {
        // set account. This is ok because personal account has been set
        // before calling this
        NominalTransactionBase nTransaction = paEntry.getTransaction();
        // Invoice entries always use the ordinary control account: false is passed to the lookup
        // and also written to the entry's down-payment flag.
        boolean isDownPayment = false;
        // The control account is chosen for the transaction's date and financial year, so the same
        // personal account may give different accounts across years.
        NLAccountCompanySetting controlAccount = paEntry.getPersonalAccount().getControlAccount(isDownPayment,
                                                                                 nTransaction.getTransactionDate(),
                                                                                 nTransaction.getFinancialYear());
        paEntry.setAccount(controlAccount);
        paEntry.setIsDownPayment(false);

        // set common nominal ledger fields

        NLEntryMapper.fillNominalLedgerEntry(paEntry, transferPaEntry, "");
        // create openItem
        TransferOpenItem oi = transferPaEntry.getOpenItem();
        // The primary transfer open item is mandatory here. NLEntryMapper has already run at this
        // point, but no open item has been created yet.
        if (oi == null) {
            throw ExceptionMapper.makeApplicationException("no openitem");
        }
        // The type is set from the invoice before OIMapper copies the imported fields.
        // transferPaEntry.getInvoice() is dereferenced here and again below without a null check.
        OpenItem openItem = new OpenItem(paEntry, nTransaction.getCompany());
        setOpenItemType(openItem, transferPaEntry.getInvoice());
        // set fields
        new OIMapper().fillOpenItem(openItem, oi);
        // The entry takes over whatever one-off address OIMapper put on the open item. That
        // address is null unless OIMapper set one.
        paEntry.setOneOffAccountAddress(openItem.getOneOffAccountAddress(),false);
        openItem.setIsDownPaymentFinalInvoice(transferPaEntry.getInvoice().isFinalInvoice());
        // create openItems array
        List<OpenItem> oiList = new ArrayList<OpenItem>();
        // The primary open item is always first in the list and so ends up at index 0 of the
        // entry's array.
        oiList.add(openItem);

        // create the other instalment open item(s)
        ITermOfPayment termOfPayment = openItem.getTermOfPayment();
        // Three cases apply. Instalment by amount uses the imported instalment records, and an
        // instalment term uses its payment conditions. Otherwise a single open item gets
        // Integer.MIN_VALUE as its instalment number.
        if (termOfPayment != null && termOfPayment.isInstalmentByAmount()) {
            // This flag later decides whether each imported instalment takes its foreign or its
            // base amount.
            boolean isForeignCurrency = new NLTransactionHelper().isForeignCurrency(paEntry.getTransaction());
            createInstalmentOpenItems(transferPaEntry, isForeignCurrency, openItem, oiList);
        } else if (termOfPayment != null && termOfPayment.isInstalment()) {
            createInstalmentOpenItem(openItem, oiList);
        } else {
            openItem.setInstalmentNumber(Integer.MIN_VALUE);
        }

        paEntry.setOpenItems(oiList.toArray(new OpenItem[oiList.size()]));
    }

    /**
     * The primary item becomes instalment 0 and stands for condition 0. Conditions 1 to n-1 each
     * get a new open item, filled from that condition and the primary item. For example, 3
     * conditions give the primary item plus items numbered 1 and 2. With zero or one condition, no
     * item is added.
     */
    private static void createInstalmentOpenItem(OpenItem openItem, List<OpenItem> oiList) throws BusinessDomainException {
        openItem.setInstalmentNumber(0);
        IInstalmentPaymentCondition[] instalmentConditions = openItem.getTermOfPayment().getInstalmentPaymentConditions();
        PersonalAccountEntryOpenItemMapper personalAccountEntryOpenItemMapper = new PersonalAccountEntryOpenItemMapper();
        for (int pos = 1; pos < instalmentConditions.length; pos++) {
            OpenItem o = new OpenItem(openItem.getPersonalAccountEntry(), openItem.getCompany());
            o.setInstalmentNumber(pos);
            // Only these generated items are flagged as created by transfer.
            o.setIsCreatedByTransfer(true);
            personalAccountEntryOpenItemMapper.fillInvoiceOrCreditNote(o, 
                                                                       instalmentConditions[pos], 
                                                                       null, 
                                                                       openItem,
                                                                       true);
            oiList.add(o);
        }
    }

    /**
     * Create OpenItem for each TransferOpenItem, one OpenItem already
     * exists.
     * 
     * @param transferPaEntry
     * @param isForeignCurrency
     * @param openItem
     * @param oiList
     * @throws BusinessDomainException
     */
    private static void createInstalmentOpenItems(TransferPersonalAccountEntry transferPaEntry, boolean isForeignCurrency,
            OpenItem openItem, List<OpenItem> oiList) throws BusinessDomainException {
        // Only transfer invoices carry instalment records. For other transactions the primary item
        // keeps its term of payment and gets no instalment number.
        if (!(transferPaEntry.getTransaction() instanceof TransferInvoice)) {
            return;
        }
        // An exception is thrown when individual instalments are not imported and there are no
        // instalment records. If individual import is on and the records are missing, processing
        // continues: the term of payment moves to the transaction, but the primary item gets no
        // instalment number.
        if (!((TransferInvoice) (transferPaEntry.getTransaction())).getImportIndividualInstalment()
                && ((transferPaEntry.getInstalmentOIs() == null) || (transferPaEntry.getInstalmentOIs().length == 0))) {
            throw TransferExceptionMapper.makeEnterInstalmentAmountsManuallyDomainException();
        }

        // set PE
        PersonalAccountEntry pe = openItem.getPersonalAccountEntry();
        NominalTransactionBase transaction = pe.getTransaction();

        // Only an invoice transaction can hold the instalment term of payment set next.
        if (!transaction.isInvoiceTransaction()) {
            return;
        }

        ((InvoiceTransaction) transaction).setInstalmentTermOfPayment(openItem.getTermOfPayment());
        openItem.setTermOfPayment(null);

        // set open item
        openItem.setOriginalAmount(pe.getAmount().abs());

        TransferOpenItem[] openItems = transferPaEntry.getInstalmentOIs();
        if ((openItems != null) && (openItems.length > 0)) {
            // The first instalment record refills the primary item, overwriting the fields taken
            // earlier from the main transfer open item. That item then becomes instalment 0.
            setOpenItemType(openItem, transferPaEntry.getInvoice());
            OIMapper mapper = new OIMapper();
            mapper.fillOpenItem(openItem, openItems[0]);
            fillInstalmentOI(isForeignCurrency, openItem, openItems[0]);
            openItem.setInstalmentNumber(0);

            // set all other Open Items
            for (int i = 1; i < openItems.length; i++) {
                OpenItem o = new OpenItem(pe, transaction.getCompany());
                setOpenItemType(o, transferPaEntry.getInvoice());
                mapper.fillOpenItem(o, openItems[i]);
                fillInstalmentOI(isForeignCurrency, o, openItems[i]);
                o.setAnalysisCodes(openItem.getAnalysisCodes());
                o.setInstalmentNumber(i);
                oiList.add(o);
            }
        }
    }

    /**
     * The amount comes from the foreign or the base figure according to the transaction currency.
     * Details and note are overwritten only when StringMapper does not report them as null
     * strings, so values from OIMapper survive otherwise.
     */
    private static void fillInstalmentOI(boolean isForeignCurrency, OpenItem openItem, TransferOpenItem imp) throws BusinessDomainException {
        // in mapping, it doesn't matter whether we deal with an invoice or
        // credit note
        if (isForeignCurrency) {
            openItem.setOriginalAmount(imp.getForeignAmount());
        } else {
            openItem.setOriginalAmount(imp.getBaseAmount());
        }
        if (!StringMapper.isNullString(imp.getDetails())) {
            openItem.setDirectDebitOrPaymentDetails(imp.getDetails());
        }
        if (!StringMapper.isNullString(imp.getNote())) {
            openItem.setNote(imp.getNote());
        }
    }

    /**
     * Cash path: builds exactly one open item, typed payment or receipt, and does not create
     * instalments.
     */
    public static void fillCashPersonalAccountEntry(PersonalAccountEntry paEntry,
            TransferPersonalAccountEntry transferPaEntry) throws BusinessDomainException {

        // OpenItem
        TransferOpenItem tOpenItem = transferPaEntry.getOpenItem();
        // Without a transfer open item there is no personal account ID to look up, so the method
        // fails first.
        if (tOpenItem == null) {
            throw ExceptionMapper.makeApplicationException("No open item");
        }

        // PersonalAccount, Customer or Supplier
        PersonalAccount personalAccount = TransferHelper.getPersonalAccount(paEntry.getAccountingCompany(),
                transferPaEntry.getOpenItem().getPersonalaccountID(),
                TransferTransactionTypeEnum.TTTE_CASHTRANSACTION_CUSTOMER.equals(transferPaEntry.getTransaction().getType())
                        ? true : false, transferPaEntry.getOpenItem().getControlAccountID());
        paEntry.setPersonalAccount(personalAccount, transferPaEntry.isDebit());

        // not allowed for payment to a transitory customer
        if (personalAccount.isCustomer() && ((Customer) personalAccount).getIsTransitoryCustomer()) {
            throw TransactionExceptionMapper.makeNoTransitoryCustomerRequiredDomainException();
        }

        paEntry.setIsDownPayment(transferPaEntry.getIsDownPayment());
        if (transferPaEntry.getIsDownPayment()) {

            // Set down payment TaxCode
            TaxCode downPaymentTaxCode = null;
            // The tax code is optional. When an ID is given, it must resolve by import code in the
            // company's jurisdiction, otherwise a domain exception is thrown. A blank ID leaves
            // the down-payment tax code null.
            if (!StringMapper.isNullString(transferPaEntry.getDownPaymentTaxCodeID())) {
                downPaymentTaxCode = TaxCode.getTaxCodeByImportCode(transferPaEntry.getDownPaymentTaxCodeID(),
                        paEntry.getTransaction().getCompany().getJurisdictionType());
                if (downPaymentTaxCode == null) {
                    throw FileImportExceptionMapper.makeTaxCodeNotFoundDomainException(transferPaEntry.getDownPaymentTaxCodeID());
                }
            }
            paEntry.setDownPaymentTaxCode(downPaymentTaxCode);

            // The discount amount is copied only for down payments.
            paEntry.setDownPaymentDiscountAmount(transferPaEntry.getDownPaymentDiscountAmount());
        }

        // Set Personalaccount.ControlAccount in transaction/paentry
        boolean isDownPayment = paEntry.getIsDownPayment();
        NLAccountCompanySetting controlAccount = personalAccount.getControlAccount(isDownPayment,
                paEntry.getTransaction().getTransactionDate(),
                paEntry.getTransaction().getFinancialYear());
        if (isDownPayment && controlAccount == null) {
            throw TransactionExceptionMapper.makeNoDownPaymentAccountFoundDomainException(personalAccount.getCode());
        }
        paEntry.setAccount(controlAccount);

        paEntry.setDescription(transferPaEntry.getDescription());
        // the entered amount is the transaction total
        paEntry.setEnteredAmount(paEntry.getTransaction().getTotal());
        paEntry.setIsDebit(transferPaEntry.isDebit());

        // OpenItem: PAY (payment) for debit, REC (receipt) for credit
        OpenItem openItem = new OpenItem(paEntry, paEntry.getTransaction().getCompany());
        // Debit gives a PAYMENT open item and credit gives a RECEIPT, and the debit flag is passed
        // along with the type.
        OpenItemType oiType = paEntry.getIsDebit() ? OpenItemType.PAYMENT : OpenItemType.RECEIPT;
        openItem.setOpenItemType(oiType, paEntry.getIsDebit());

        // OneOff address, only for one-off accounts;
        // same for PersonalAccountEntry because it also has oneOffAccountAddress
        CustSupAddress address = null;
        // Only one-off accounts get an address, built from the transfer open item. For all other
        // accounts, null is set on both the open item and the entry.
        if (personalAccount.getOneOffAccount()) {
        	address = new CustSupAddress(personalAccount.getAccountingCompany().getObjectid());
        	AddressMapper.fillCustSupAddress(tOpenItem, address, personalAccount.getAccountingCompany(), false);
        }
        openItem.setOneOffAccountAddress(address);                
        paEntry.setOneOffAccountAddress(address, false);
        
        // Miscellaneous
        openItem.setIsDownPayment(paEntry.getIsDownPayment());
        openItem.setNote(transferPaEntry.getDescription());

        // A missing transfer mode becomes UNKNOWN, and so do value 0 and unmatched values through
        // toModeOfPayment.
        ModeOfPayment modeOfPayment = null;
        if (tOpenItem.getModeOfPayment() != null) {
            modeOfPayment = PaymentTypeMapper.toModeOfPayment(tOpenItem.getModeOfPayment());
        }
        if (modeOfPayment == null) {
            modeOfPayment = ModeOfPayment.UNKNOWN;
        }
        openItem.setPaymentType(modeOfPayment);

        // Analysiscodes
        String[] analysisCodes = TransferHelper.replaceAsteriskWithPreset(personalAccount.getAnalPresets(),
                transferPaEntry.getAnalysisCodes());
        openItem.setAnalysisCodes(analysisCodes);
        
        // Import application
    	openItem.setImportApplication(transferPaEntry.getTransaction().getSession().getImportApplication());

        // Set PeOi
        paEntry.setOpenItems(new OpenItem[]{openItem});

    }

    /**
     * Set the open item type (invoice, credit note or down payment request)
     * from the invoice, using the debit side of the open item's entry.
     * 
     * @param openItem
     * @param invoice
     * @throws BusinessDomainException
     */

    private static void setOpenItemType(OpenItem openItem, TransferInvoice invoice) throws BusinessDomainException {

        // determine openItemType
        OpenItemType oiType = invoice.getIsCreditnote() ? OpenItemType.CREDITNOTE : OpenItemType.INVOICE;
        // set to DOWN_PAYMENT_REQUEST if appropriate
        if (invoice.isDownPaymentRequest()) {
            // A down-payment request overrides the credit-note choice.
            oiType = OpenItemType.DOWN_PAYMENT_REQUEST;
        }

        // The debit side is taken from the open item's own entry, not from the invoice.
        boolean isDebit = TransactionHelper.getIsDebit(openItem.getPersonalAccountEntry());
        openItem.setOpenItemType(oiType, isDebit);

    }
}
