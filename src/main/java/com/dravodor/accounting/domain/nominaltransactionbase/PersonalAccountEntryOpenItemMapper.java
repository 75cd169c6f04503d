package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressMapper;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.SessionRemainderOpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddressMapper;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.nominaltransactionbase.CustomerSpecificDataStruct;
import com.dravodor.accounting.nominaltransactionbase.PersonalAccountEntryOpenItemStruct;
import com.dravodor.accounting.nominaltransactionbase.SupplierSpecificDataStruct;
import com.dravodor.base.mapper.CorbaEnumMapper;
import com.dravodor.framework.basictypes.optObjectId;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.IPersistentObject;

/** The open item data of a personal account entry to the client's struct and back. */
public class PersonalAccountEntryOpenItemMapper {

    /** withoutPaymentData: the first open item's term, dates, payment type and bank address are left empty. */
    public PersonalAccountEntryOpenItemStruct toIdl(OpenItem openItem, boolean withoutPaymentData) {
        PersonalAccountEntryOpenItemStruct result = toIdl(openItem.getPersonalAccount(), openItem.getOneOffAccountAddress(),
                openItem.getAnalysisCodes());
        result.invoiceValueDate = DateMapper.toString(openItem.getValueDate());
        result.firstOpenItem.openItemNote = StringMapper.toString(openItem.getNote());
        if (!withoutPaymentData) {
            result.firstOpenItem.hasOidTermOfPayment = toOptIdl(openItem.getTermOfPayment());
            result.firstOpenItem.dueDate = DateMapper.toString(openItem.getDueDate());
            result.firstOpenItem.paymentType = (PaymentTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(PaymentTypeEnum.class,
                    openItem.getPaymentType(), PaymentTypeEnum.PTE_UNKNOWN);
            result.firstOpenItem.hasBankAddress = toOptIdl(openItem.getBankAddress());
        }
        return result;
    }

    public PersonalAccountEntryOpenItemStruct toIdl(SessionRemainderOpenItem remainder) {
        PersonalAccountEntryOpenItemStruct result = toIdl(remainder.getPersonalAccount(), remainder.getOneOffAccountAddress(),
                remainder.getAnalysisCodes());
        result.withholdToDate = DateMapper.toString(remainder.getWithholdDirectDebitOrPaymentToDate());
        result.invoiceValueDate = DateMapper.toString(remainder.getValueDate());
        result.firstOpenItem.openItemNote = StringMapper.toString(remainder.getNote());
        result.firstOpenItem.hasOidTermOfPayment = toOptIdl(remainder.getTermOfPayment());
        result.firstOpenItem.dueDate = DateMapper.toString(remainder.getDueDate());
        result.firstOpenItem.paymentType = remainder.getPaymentType() == null ? PaymentTypeEnum.PTE_UNKNOWN : remainder.getPaymentType();
        result.firstOpenItem.hasBankAddress = toOptIdl(remainder.getBankAddress());
        result.firstOpenItem.details = StringMapper.toString(remainder.getDirectDebitOrPaymentDetails());
        if (result.personalAccountType.discriminator()) {
            result.personalAccountType.customerSpecificData().withholdReminderToDate = DateMapper.toString(remainder.getWithholdReminderToDate());
        } else {
            result.personalAccountType.supplierSpecificData().forcedPayment = remainder.getForcedPayment();
        }
        return result;
    }

    private static PersonalAccountEntryOpenItemStruct toIdl(PersonalAccount account, CustSupAddress oneOffAddress, String[] analysisCodes) {
        PersonalAccountEntryOpenItemStruct result = new PersonalAccountEntryOpenItemStruct();
        result.oneOffAddress = CustSupAddressMapper.toOptIdl(oneOffAddress);
        result.analcodes = analysisCodes == null ? new String[0] : StringMapper.toString(analysisCodes);
        if (account.isCustomer()) {
            result.personalAccountType.customerSpecificData(new CustomerSpecificDataStruct());
        } else {
            result.personalAccountType.supplierSpecificData(new SupplierSpecificDataStruct());
        }
        return result;
    }

    private static optObjectId toOptIdl(IPersistentObject object) {
        optObjectId result = new optObjectId();
        if (object == null) {
            result.__default();
        } else {
            result.objectId(object.getObjectid());
        }
        return result;
    }

    /** Sets the item's one-off address, analysis codes, value date and, unless withoutPaymentData, its payment data. */
    public void fillOpenItem(OpenItem openItem, PersonalAccount personalAccount, PersonalAccountEntryOpenItemStruct struct,
            boolean withoutPaymentData) {
        CustSupAddress address = CustSupAddressMapper.fromOptIdl(struct.oneOffAddress, personalAccount.getAccountingCompany().getObjectid());
        if (address != null) {
            openItem.setOneOffAccountAddress(address);
        }
        openItem.setAnalysisCodes(struct.analcodes);
        openItem.setValueDate(DateMapper.toDate(struct.invoiceValueDate));
        openItem.setNote(struct.firstOpenItem.openItemNote);
        if (!withoutPaymentData) {
            ITermOfPayment term = struct.firstOpenItem.hasOidTermOfPayment.discriminator()
                    ? TermOfPaymentPersistencyManager.getTermOfPayment(struct.firstOpenItem.hasOidTermOfPayment.objectId()) : null;
            openItem.setTermOfPayment(term);
            openItem.setDueDate(DateMapper.toDate(struct.firstOpenItem.dueDate));
            openItem.setPaymentType((ModeOfPayment) CorbaEnumMapper.getInstance().toJavaEnum(ModeOfPayment.class, struct.firstOpenItem.paymentType));
            PersonalAccountBankAddress bankAddress = new PersonalAccountBankAddressMapper()
                    .getPersonalAccountBankAddress(struct.firstOpenItem.hasBankAddress, personalAccount);
            if (bankAddress != null) {
                openItem.setBankAddress(bankAddress);
            }
        }
    }
}
