package com.dravodor.transfer.domain.accounting.openitem;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.accounting.address.AddressMapper;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;

/**
 * Fills an open item of a transferred entry.
 */
public class OIMapper {

    /**
     * The account's term of payment (none where the invoice holds the term of its instalments), the payment type of the transferred item, its due date,
     * details, note and analysis codes (an asterisk takes the account's preset) and, on a one-off
     * account, its address.
     */
    public void fillOpenItem(OpenItem openItem, TransferOpenItem transferOpenItem) throws BusinessDomainException {
        PersonalAccount account = openItem.getPersonalAccount();
        openItem.setIsCreatedByTransfer(true);
        NominalTransactionBase transaction = openItem.getPersonalAccountEntry().getTransaction();
        if (!transaction.isInvoiceTransaction() || ((InvoiceTransaction) transaction).getInstalmentTermOfPayment() == null) {
            openItem.setTermOfPayment(account.getTermOfPayment());
        }
        openItem.setPaymentType(PaymentTypeHelper.getPaymentType(transferOpenItem, openItem));
        if (transferOpenItem.getDueDate() != null) {
            openItem.setDueDate(transferOpenItem.getDueDate());
        }
        openItem.setDirectDebitOrPaymentDetails(transferOpenItem.getDetails());
        openItem.setNote(transferOpenItem.getNote());
        openItem.setAnalysisCodes(TransferHelper.replaceAsteriskWithPreset(account.getAnalPresets(), transferOpenItem.getAnalysisCodes()));
        if (account.getOneOffAccount()) {
            CustSupAddress address = new CustSupAddress(account.getAccountingCompany().getObjectid());
            AddressMapper.fillCustSupAddress(transferOpenItem, address, account.getAccountingCompany(), true);
            openItem.setOneOffAccountAddress(address);
        }
    }
}
