/*
 * Converts open item data between domain objects and the client struct
 * PersonalAccountEntryOpenItemStruct, and fills the items of instalments. Both public toIdl
 * methods start from a private helper that sets the one-off address, the analysis codes and the
 * customer or supplier branch of the account union; they then add dates, the note and payment
 * data. fillOpenItem reads the struct back onto an open item. fillInvoiceOrCreditNote copies a
 * template item onto a new instalment item, with a due date from dueDate and an amount that is
 * either given or taken as a percentage of the entry.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressMapper;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.SessionRemainderOpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddressMapper;
import com.dravodor.accounting.domain.termsofpayment.IDueDays;
import com.dravodor.accounting.domain.termsofpayment.IInstalmentPaymentCondition;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

/** The open item data of a personal account entry to the client's struct and back, and the items of instalments. */
public class PersonalAccountEntryOpenItemMapper {

    /** withoutPaymentData: the first open item's term, dates, payment type and bank address are left empty. */
    public PersonalAccountEntryOpenItemStruct toIdl(OpenItem openItem, boolean withoutPaymentData) {
        // The item's personal account decides whether the struct gets the customer or the supplier
        // branch.
        PersonalAccountEntryOpenItemStruct result = toIdl(openItem.getPersonalAccount(), openItem.getOneOffAccountAddress(),
                openItem.getAnalysisCodes());
        result.invoiceValueDate = DateMapper.toString(openItem.getValueDate());
        result.firstOpenItem.openItemNote = StringMapper.toString(openItem.getNote());
        if (!withoutPaymentData) {
            result.firstOpenItem.hasOidTermOfPayment = toOptIdl(openItem.getTermOfPayment());
            result.firstOpenItem.dueDate = DateMapper.toString(openItem.getDueDate());
            // The domain payment type is converted to the client enum, with PTE_UNKNOWN passed as
            // the fallback.
            result.firstOpenItem.paymentType = (PaymentTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(PaymentTypeEnum.class,
                    openItem.getPaymentType(), PaymentTypeEnum.PTE_UNKNOWN);
            result.firstOpenItem.hasBankAddress = toOptIdl(openItem.getBankAddress());
        }
        return result;
    }

    /**
     * Fills more than the open item variant does: withhold dates, payment details and the field of
     * the account's own branch, and its payment data is always included.
     */
    public PersonalAccountEntryOpenItemStruct toIdl(SessionRemainderOpenItem remainder) {
        PersonalAccountEntryOpenItemStruct result = toIdl(remainder.getPersonalAccount(), remainder.getOneOffAccountAddress(),
                remainder.getAnalysisCodes());
        result.withholdToDate = DateMapper.toString(remainder.getWithholdDirectDebitOrPaymentToDate());
        result.invoiceValueDate = DateMapper.toString(remainder.getValueDate());
        result.firstOpenItem.openItemNote = StringMapper.toString(remainder.getNote());
        result.firstOpenItem.hasOidTermOfPayment = toOptIdl(remainder.getTermOfPayment());
        result.firstOpenItem.dueDate = DateMapper.toString(remainder.getDueDate());
        // The remainder already holds the client enum, so only null needs replacing, here by
        // PTE_UNKNOWN.
        result.firstOpenItem.paymentType = remainder.getPaymentType() == null ? PaymentTypeEnum.PTE_UNKNOWN : remainder.getPaymentType();
        result.firstOpenItem.hasBankAddress = toOptIdl(remainder.getBankAddress());
        result.firstOpenItem.details = StringMapper.toString(remainder.getDirectDebitOrPaymentDetails());
        // The discriminator is true for the customer branch, which the helper set from
        // account.isCustomer(), so each branch is read only where it was set.
        if (result.personalAccountType.discriminator()) {
            result.personalAccountType.customerSpecificData().withholdReminderToDate = DateMapper.toString(remainder.getWithholdReminderToDate());
        } else {
            result.personalAccountType.supplierSpecificData().forcedPayment = remainder.getForcedPayment();
        }
        return result;
    }

    /**
     * The account must not be null, since isCustomer is called on it.
     */
    private static PersonalAccountEntryOpenItemStruct toIdl(PersonalAccount account, CustSupAddress oneOffAddress, String[] analysisCodes) {
        PersonalAccountEntryOpenItemStruct result = new PersonalAccountEntryOpenItemStruct();
        result.oneOffAddress = CustSupAddressMapper.toOptIdl(oneOffAddress);
        // A null code array becomes an empty one, so the struct never carries null here.
        result.analcodes = analysisCodes == null ? new String[0] : StringMapper.toString(analysisCodes);
        if (account.isCustomer()) {
            result.personalAccountType.customerSpecificData(new CustomerSpecificDataStruct());
        } else {
            result.personalAccountType.supplierSpecificData(new SupplierSpecificDataStruct());
        }
        return result;
    }

    /**
     * A null object selects the union's default branch, and any other object sets the objectId
     * branch to its id.
     */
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
        // The address is resolved in the personal account's accounting company; where the struct
        // carries none, the item keeps the address it had.
        CustSupAddress address = CustSupAddressMapper.fromOptIdl(struct.oneOffAddress, personalAccount.getAccountingCompany().getObjectid());
        if (address != null) {
            openItem.setOneOffAccountAddress(address);
        }
        // The analysis codes, value date and note are always overwritten, even with empty values
        // from the struct.
        openItem.setAnalysisCodes(struct.analcodes);
        openItem.setValueDate(DateMapper.toDate(struct.invoiceValueDate));
        openItem.setNote(struct.firstOpenItem.openItemNote);
        if (!withoutPaymentData) {
            // Unlike the addresses, the term of payment is set to null where the struct names no
            // id, which clears any earlier term.
            ITermOfPayment term = struct.firstOpenItem.hasOidTermOfPayment.discriminator()
                    ? TermOfPaymentPersistencyManager.getTermOfPayment(struct.firstOpenItem.hasOidTermOfPayment.objectId()) : null;
            openItem.setTermOfPayment(term);
            openItem.setDueDate(DateMapper.toDate(struct.firstOpenItem.dueDate));
            openItem.setPaymentType((ModeOfPayment) CorbaEnumMapper.getInstance().toJavaEnum(ModeOfPayment.class, struct.firstOpenItem.paymentType));
            // A bank address the struct does not name leaves the item's current one in place.
            PersonalAccountBankAddress bankAddress = new PersonalAccountBankAddressMapper()
                    .getPersonalAccountBankAddress(struct.firstOpenItem.hasBankAddress, personalAccount);
            if (bankAddress != null) {
                openItem.setBankAddress(bankAddress);
            }
        }
    }

    /**
     * Divisor that turns a percentage into a share of the amount.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * An instalment item after the template, the entry's main item: its type, side, down payment
     * flag, analysis codes, one-off address and payment type (the condition's where it has one);
     * due after the condition's months and days from the transaction's document date; of amount,
     * or else of the condition's percentage of the entry's amount. With takeFromTemplate the
     * amount is taken off the template's, so that the items keep adding up to the entry.
     */
    public void fillInvoiceOrCreditNote(OpenItem openItem, IInstalmentPaymentCondition condition, BigDecimal amount, OpenItem template,
            boolean takeFromTemplate) {
        PersonalAccountEntry entry = template.getPersonalAccountEntry();
        openItem.setOpenItemType(template.getOpenItemType(), template.getIsDebit());
        openItem.setIsDownPayment(template.getIsDownPayment());
        openItem.setAnalysisCodes(template.getAnalysisCodes());
        openItem.setOneOffAccountAddress(template.getOneOffAccountAddress());
        // The condition's mode of payment wins over the template's; where both are null, the
        // item's payment type is left untouched.
        if (condition.getModeOfPayment() != null || template.getPaymentType() != null) {
            openItem.setPaymentType(condition.getModeOfPayment() != null ? condition.getModeOfPayment() : template.getPaymentType());
        }
        // The due date counts from the transaction's document date, not from the item's value
        // date.
        openItem.setDueDate(dueDate(entry.getTransaction().getDocumentDate(), condition.getPaymentDueDays()));
        // The entry amount is taken as absolute, so the percentage share does not take its sign.
        BigDecimal total = entry.getAmount().abs();
        if (amount == null) {
            // For example, a total of 1000.00 at 33.333 percent gives 33333.00000, which divided
            // by 100 and rounded half up to two places is 333.33.
            amount = total.multiply(condition.getPercentageOfInvoicesAmount()).divide(HUNDRED, 2, RoundingMode.HALF_UP);
        }
        openItem.setOriginalAmount(amount);
        if (takeFromTemplate) {
            // A template without an original amount starts from the entry total. With a total of
            // 1000.00 and an amount of 333.33, it is left with 666.67, and the next call takes
            // from that.
            template.setOriginalAmount((template.getOriginalAmount() == null ? total : template.getOriginalAmount()).subtract(amount));
        }
    }

    private static Date dueDate(Date from, IDueDays dueDays) {
        // A null start date or null due days returns the start date unchanged.
        if (from == null || dueDays == null) {
            return from;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        // Integer.MIN_VALUE marks an unset month or day count and adds nothing. Months are added
        // before days, so from the 31st of a month, one month lands on the last day of a shorter
        // month and the days count on from there.
        calendar.add(Calendar.MONTH, dueDays.getMonth() == Integer.MIN_VALUE ? 0 : dueDays.getMonth());
        calendar.add(Calendar.DAY_OF_MONTH, dueDays.getDueDays() == Integer.MIN_VALUE ? 0 : dueDays.getDueDays());
        return calendar.getTime();
    }
}
