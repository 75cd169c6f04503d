/*
 * Validates one GeneratePayment before it can be paid out and reports problems in two ways.
 * checkForErrors runs every rule and returns all failures as a list of message enums without
 * throwing. checkFreeForPayment throws a BusinessDomainException instead, raising a specific
 * exception for the limit, sign and stop rules and a generic one for any other listed error before
 * it checks amounts. checkPersonalAccount checks separately that the open item of each remittance
 * belongs to the session company and to the payment's account, sub-account or association. The
 * only state held is the wrapped payment, which every private rule reads.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationExceptionMapper;
import com.dravodor.accounting.domain.payment.sepa.SepaDataMapper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.purchaseregister.PurchaseInvoiceRegisterStatus;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.domain.paymentbase.IbanCalculator;
import com.dravodor.framework.domain.paymentbase.PaymentExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GeneratePaymentDataChecker {

    /**
     * The payment being checked; set once in the constructor and read by every rule below.
     */
    private final GeneratePayment payment;

    public GeneratePaymentDataChecker(GeneratePayment payment) {
        this.payment = payment;
    }

    /**
     * Order matters: the limit, sign and stop rules come first so that each raises its own
     * exception, even though checkForErrors would also list the first two. Any other entry in the
     * error list then produces the generic "not free for payment" exception. checkPaymentAmount
     * runs only after the list comes back empty.
     */
    public void checkFreeForPayment() throws BusinessDomainException {
        if (exceedsMaxAmount()) {
            throw PaymentExceptionMapper.makePaymentExceedsMaxAmountDomainException();
        }
        if (!payment.positiveAmount()) {
            throw PaymentExceptionMapper.makeNegativeAmountDomainException(null);
        }
        if (payment.getStop()) {
            throw PaymentExceptionMapper.makeStoppedPaymentDomainException();
        }
        // A non-empty list is turned into one exception; the individual messages are not passed
        // on.
        List<GeneratePaymentErrormessageEnum> errorMessages = checkForErrors();
        if (errorMessages.size() > 0) {
            throw FinancePaymentExceptionMapper.makeNoFreeForPaymentBecauseOfErrorsDomainException();
        }
        checkPaymentAmount();
        if (!checkConstructionProject()) {
            throw FinancePaymentExceptionMapper.makeOpenItemsHaveDifferentConstructionProjectsDomainException(payment.getPersonalAccount().getCode());
        }
        if (!checkPurchaseInvoiceStatus()) {
            throw FinancePaymentExceptionMapper.makeOpenItemPostedWithoutVerificationBlockedForPaymentDomainException(payment.getPersonalAccount().getCode());
        }
        checkIfSplitPaymentMadeOnce();
    }

    /**
     * Rules are independent and each appends its own message, so one payment can collect several
     * entries; an empty list means nothing was found.
     */
    public List<GeneratePaymentErrormessageEnum> checkForErrors() {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();
        // A withheld account yields the customer message when isCustomer is true and the supplier
        // message otherwise.
        if (payment.getPersonalAccount().getWithhold()) {
            if (payment.getPersonalAccount().isCustomer()) {
                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_CUSTOMER_BLOCKED);
            } else {
                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_SUPPLIER_BLOCKED);
            }
        }
        if (exceedsMaxAmount()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_PAYMENTAMOUNT_EXCEEDS_LIMIT);
        }
        if (!payment.positiveAmount()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_PAYMENTAMOUNT_IS_ZERO_OR_NEGATIVE);
        }
        if (!payment.isPaymentTypeAllowed()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_UNKNOWN_PAYMENT_TYPE);
        }
        if (checkDueDateMissing()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_DUE_DATE_MISSING);
        }
        if (checkBankAddressIsNoLongerValid()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANK_ADDRESS_IS_NO_LONGER_VALID);
        }
        // Bank-data, reverse-factoring, split-payment and whitelist rules return their own lists,
        // which are appended in this order.
        errorMessages.addAll(checkBankData());

        if (!checkConstructionProject()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_OPEN_ITEMS_OF_PAYMENT_HAVE_DIFFERENT_CONSTRUCTION_PROJECTS);
        }
        if (!checkPurchaseInvoiceStatus()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_OPEN_ITEM_POSTED_WHITOUT_VERIFICATION_IS_BLOCKED);
        }
        errorMessages.addAll(checkReverseFactoringData());

        errorMessages.addAll(checkSplitPaymentPL());

        errorMessages.addAll(checkWhitelistCheck());
        return errorMessages;
    }

    private List<GeneratePaymentErrormessageEnum> checkWhitelistCheck() {
        // A null state, NOT_REQUIRED or VALID needs no further whitelist check, and neither does a
        // session flagged to generate payments without it.
        if (payment.getWhitelistCheckState() == null || payment.getWhitelistCheckState() == WhitelistCheckState.NOT_REQUIRED
                || payment.getWhitelistCheckState() == WhitelistCheckState.VALID) {
            return new ArrayList<>();
        }
        if (payment.getFinancePaymentSession().getGeneratePaymentsWithoutWhitelistCheck()) {
            return new ArrayList<>();
        }

        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();
        // Only NOT_CHECKED adds the unchecked message; other states still run the tax-number and
        // bank-account tests below.
        if (payment.getWhitelistCheckState() == WhitelistCheckState.NOT_CHECKED) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GRET_WHITE_LIST_UNCHECKED_PAYMENT);
        }
        // An invalid tax number and a missing one share a single message.
        if (WhitelistCheckHelper.isTaxNumberInvalid(payment) || WhitelistCheckHelper.isTaxNumberMissing(payment)) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GRET_MISSING_TAX_NUMBER_FOR_WHITELIST_CHECK);
        }
        if (WhitelistCheckHelper.isBankAccountNumberInvalid(payment)) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GRET_BANK_ACCOUNT_NUMBER_IS_INCORRECT);
        }
        if (WhitelistCheckHelper.isBankAccountNumberMissing(payment)) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANKACCOUNTNUMBER_MISSING);
        }

        return errorMessages;
    }

    private List<GeneratePaymentErrormessageEnum> checkSplitPaymentPL() {
        // Rules apply only to split payments; for any other payment this returns an empty list.
        if (!payment.isSplitPayment()) {
            return new ArrayList<>();
        }

        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();

        // A failure of the payment type, the session type or the bank country gives the same
        // single message.
        if (!SplitPaymentPLHelper.isValidPaymentType(payment.getTypeOfPayment())
                || !SplitPaymentPLHelper.isValidSessionType(payment.getGeneratePaymentSession())
                || !SplitPaymentPLHelper.isValidBankAddressCountry(payment.getBankCountry(), payment.getGeneratePaymentSession())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GRET_SPLIT_PAYMENT_IS_ONLY_POSSIBLE_FOR_DOMESTIC_BACS_TRANSFER);
        }

        GeneratePaymentRemittance[] generatePaymentRemittances = payment.getGeneratePaymentRemittances();
        // Exactly one remittance is required. With null or none the method returns after this
        // message, because the rules below read element 0. With two or more the message stays and
        // the first remittance is still checked.
        if (generatePaymentRemittances == null || generatePaymentRemittances.length != 1) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GRET_ONLY_ONE_INVOICE_PER_SPLIT_PAYMENT_POSSIBLE);
        }
        if (generatePaymentRemittances == null || generatePaymentRemittances.length == 0) {
            return errorMessages;
        }

        GeneratePaymentRemittance generatePaymentRemittance = payment.getGeneratePaymentRemittances()[0];
        if (!SplitPaymentPLHelper.isValidOpenItemType(generatePaymentRemittance.getOpenItem(), payment.getGeneratePaymentSession())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GRET_SPLIT_PAYMENT_ONLY_FOR_INVOICES_IN_BASE_CURRENCY_WITH_TAX_POSSIBLE);
        }

        // A missing VAT share is reported instead of the size check. Otherwise the VAT already
        // allocated to the open item plus this share must not exceed the open item's tax amount.
        if (BigDecimalMapper.isZeroOrNull(generatePaymentRemittance.getSplitPaymentVAT())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GRET_SPLIT_PAYMENT_VAT_IS_MISSING);
        } else {
            BigDecimal openItemTaxAmount = SplitPaymentPLHelper.getVATAmount(generatePaymentRemittance.getOpenItem());
            BigDecimal splitPaymentVATTotal = getSplitPaymentVATTotal(generatePaymentRemittance);
            if (isGreater(splitPaymentVATTotal, openItemTaxAmount)) {
                errorMessages.add(GeneratePaymentErrormessageEnum.GRET_SPLIT_PAYMENT_VAT_IS_GREATER_THAN_ORIGINAL_TAX_AMOUNT);
            }
        }

        String taxIDNumber = SplitPaymentPLHelper.getTaxNumber(generatePaymentRemittance.getOpenItem());
        if (StringMapper.isNullString(taxIDNumber)) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GRET_TAX_NUMBER_IS_MISSING);
        }

        if (SplitPaymentPLHelper.isAlreadyPaidViaSplitPayment(generatePaymentRemittance.getOpenItem())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GRET_INVOICE_CAN_ONLY_BE_PAID_ONCE_VIA_SPLIT_PAYMENT);
        }

        return errorMessages;
    }

    // Compares by magnitude, taking the sign of the base amount into account
    private static boolean isGreater(BigDecimal amountForCheck, BigDecimal baseAmount) {
        if (amountForCheck == null || baseAmount == null) {
            return false;
        }
        // The difference is taken as the base amount minus the amount checked. For a base of 100
        // and a check of 120 it is -20, so the result is true. For a base of -100 and a check of
        // -120 it is +20, which is also true. A check of -80 against -100 gives -20, so the result
        // is false. A null on either side is never greater.
        BigDecimal difference = BigDecimalMapper.subtract(baseAmount, amountForCheck);
        return baseAmount.signum() >= 0 ? difference.signum() < 0 : difference.signum() > 0;
    }

    /**
     * Throwing counterpart of the "already paid via split payment" rule in checkSplitPaymentPL. It
     * looks only at the first remittance and skips a null or empty array.
     */
    private void checkIfSplitPaymentMadeOnce() throws BusinessDomainException {
        if (!payment.isSplitPayment()) {
            return;
        }

        if (payment.getGeneratePaymentRemittances() != null && payment.getGeneratePaymentRemittances().length > 0
                && SplitPaymentPLHelper.isAlreadyPaidViaSplitPayment(payment.getGeneratePaymentRemittances()[0].getOpenItem())) {
            throw FinancePaymentExceptionMapper.makeInvoiceCanOnlyBePaidOnceViaSplitPaymentDomainException(payment.getGeneratePaymentRemittances()[0].getOpenItem().getReferenceNumber());
        }
    }

    private BigDecimal getSplitPaymentVATTotal(GeneratePaymentRemittance generatePaymentRemittance) {
        BigDecimal splitPaymentVATTotal = SplitPaymentPLHelper.getAlreadyAllocatedVATAmount(generatePaymentRemittance.getOpenItem());
        // The remittance's own split VAT is added only while the payment has no cash transaction.
        // Once one exists, the allocated amount is used alone.
        if (generatePaymentRemittance.getGeneratePayment().getCashTransaction() == null) {
            splitPaymentVATTotal = BigDecimalMapper.add(splitPaymentVATTotal, generatePaymentRemittance.getSplitPaymentVAT());
        }

        return splitPaymentVATTotal;
    }

    private List<GeneratePaymentErrormessageEnum> checkReverseFactoringData() {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();

        // Both the factoring supplier and the number at the factoring company are needed, so a
        // reverse-factoring payment can get both messages.
        if (payment.getIsReverseFactoring()) {
            if (payment.getFactoringSupplier() == null) {
                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_FACTORING_SUPPLIER_MISSING);
            }
            if (StringMapper.isNullString(payment.getNumberAtFactoringCompany())) {
                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_NUMBER_AT_FACTORING_COMPANY_MISSING);
            }
        }
        return errorMessages;
    }

    private boolean checkConstructionProject() {
        // The rule applies only when the session posts down payments, construction-work costing is
        // enabled for the account and there is at least one remittance; otherwise it passes.
        if (!payment.getGeneratePaymentSession().getPostDownPayments()
                || !payment.getGeneratePaymentSession().getAccountingCompany()
                .getFinanceSetup().getCostingForConstructionWork(payment.getPersonalAccount())
                || payment.getGeneratePaymentRemittances().length == 0) {
            return true;
        }

        GeneratePaymentRemittance[] generatePaymentRemittances = payment.getGeneratePaymentRemittances();
        // The first open item's cost unit is the reference. If it is null the check fails, and
        // every open item must have a non-null cost unit equal to it. For example, units A, A, B
        // fail and A, A, A pass.
        ICostUnit costUnit = generatePaymentRemittances[0].getOpenItem().getCostUnit();
        if (costUnit == null) {
            return false;
        }
        for (GeneratePaymentRemittance generatePaymentRemittance : generatePaymentRemittances) {
            if (generatePaymentRemittance.getOpenItem().getCostUnit() == null
                    || !generatePaymentRemittance.getOpenItem().getCostUnit().equals(costUnit)) {
                return false;
            }
        }
        return true;
    }

    private boolean checkPurchaseInvoiceStatus() {
        // The rule is skipped with no remittances or when the finance setup does not block
        // purchase register invoices. Otherwise one open item POSTED_WITHOUT_VERIFICATION fails
        // the whole payment.
        if (payment.getGeneratePaymentRemittances().length == 0
                || !payment.getGeneratePaymentSession().getFinanceSetup().getBlockPurchaseRegisterInvoices()) {
            return true;
        }

        GeneratePaymentRemittance[] generatePaymentRemittances = payment.getGeneratePaymentRemittances();
        for (GeneratePaymentRemittance generatePaymentRemittance : generatePaymentRemittances) {
            if (generatePaymentRemittance.getOpenItem().getPurchaseInvoiceRegisterStatus() == PurchaseInvoiceRegisterStatus.POSTED_WITHOUT_VERIFICATION) {
                return false;
            }
        }
        return true;
    }

    private boolean checkDueDateMissing() {
        // A due date is required only for bills and reverse bills; other payment types pass
        // without one.
        return (payment.isBill() || payment.isReverseBill())
                && payment.getDueDate() == null;
    }

    private List<GeneratePaymentErrormessageEnum> checkBankData() {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();
        // Bill types need an account number, a sort code and a bank name. BACS and direct-debit
        // types go to their own checks, cheque types need a complete postal address, and any other
        // type adds nothing here.
        switch (payment.getTypeOfPayment()) {
            case BILL_OF_EXCHANGE:
            case BILL_WITHOUT_ACCEPTANCE:
                if (isBillBankDataMissing()) {
                    errorMessages.add(GeneratePaymentErrormessageEnum.GPET_BANK_DATA_FOR_BILL_MISSING);
                }
                break;
            case BACS:
            case BACS_BILL_OF_EXCHANGE:
                errorMessages.addAll(checkBacsData());
                break;
            case DIRECT_DEBIT:
            case BANK_COLLECTION:
            case DIRECT_DEBIT_ANTICIPATED:
                errorMessages.addAll(checkDirectDebitData());
                break;
            case CHECK:
            case CHECK_BILL_OF_EXCHANGE:
                if (!payment.getPostalAddress().isComplete()) {
                    errorMessages.add(GeneratePaymentErrormessageEnum.GPET_CHEQUEADDRESS_NOT_COMPLETE);
                }
                break;
            default:
                break;
        }

        // For every payment type, a non-empty short address owner is validated as an IBAN with
        // IbanCalculator. An empty one is not reported here; only the SEPA checks treat it as a
        // missing IBAN.
        if (!StringMapper.isNullString(payment.getShortAddressOwner()) &&
                !IbanCalculator.checkIBAN(payment.getShortAddressOwner())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_IBAN_IS_INCORRECT);
        }
        return errorMessages;
    }

    private List<GeneratePaymentErrormessageEnum> checkBacsData() {
        // SEPA payments get no BACS messages. A payment with an ESR payment always goes to the
        // national BACS validation.
        if (payment.isSepaPayment()) {
            return new ArrayList<>();
        }
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();
        if (payment.getEsrPayment() != null) {
            errorMessages.addAll(checkBacs());
        } else {
            boolean isSepa = payment.isSepa();
            // If the session forces the SEPA format for a domestic, SEPA-capable payment, the
            // only-SEPA message is added together with the SEPA data checks.
            if (useSepaFormat(isSepa)) {
                errorMessages.add(GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED);
                errorMessages.addAll(checkSepaBacs());
            } else if ((!payment.getIsForeignPayment() && payment.isForeignAccount()) ||
                    (payment.getIsForeignPayment() && !payment.isForeignAccount() && payment.getCurrency().equals(payment.getBaseCurrency()))) {
                errorMessages.add(makeOnlySepaPaymentAllowedErrorMessage(payment.isForeignAccount()));
                if (isSepa) {
                    errorMessages.addAll(checkSepaBacs());
                }
            } else {
                errorMessages.addAll(checkBacs());
            }
        }
        return errorMessages;
    }

    private List<GeneratePaymentErrormessageEnum> checkSepaDirectDebit() {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();
        // A SEPA direct debit needs the SEPA BACS data plus the creditor identifier from the
        // company, the mandate and the mandate date.
        errorMessages.addAll(checkSepaBacs());
        if (StringMapper.isNullString(payment.getGeneratePaymentSession().getAccountingCompany().getUniqueCreditorIdent())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_SEPA_DIRECT_DEBIT_NUMBER_IS_MISSING_IN_COMPANY_MASTER_DATA);
        }
        if (StringMapper.isNullString(payment.getSepaMandate())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_SEPA_MANDATE_IS_MISSING_IN_BANK_ADDRESS);
        }

        if (payment.getSepaMandateDate() == null) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_SEPA_MANDATE_DATE_IS_MISSING_IN_BANK_ADDRESS);
        }
        return errorMessages;
    }

    private List<GeneratePaymentErrormessageEnum> checkSepaBacs() {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();
        // SWIFT validity is decided by PaymentHelper from the SWIFT code, the account and the bank
        // country. The short address owner is the value reported as a missing IBAN.
        if (!PaymentHelper.checkSepaSwift(payment.getSwift(), payment.getBankAccount(), payment.getBankCountry())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_SWIFT_IS_MISSING);
        }
        if (StringMapper.isNullString(payment.getShortAddressOwner())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_IBAN_IS_MISSING);
        }
        return errorMessages;
    }

    private List<GeneratePaymentErrormessageEnum> checkSepaMandate() {
        List<GeneratePaymentErrormessageEnum> errorList = new ArrayList<>();
        // If the mandate has been used before, a one-off mandate is always reported as already
        // used. A recurring mandate expires 36 months after its last use.
        if (payment.getSepaLastUsage() != null) {
            if (payment.getIsSepaOneOffDirectDebit()) {
                errorList.add(GeneratePaymentErrormessageEnum.GPET_ONE_OFF_DIRECT_DEBIT_HAS_ALREADY_BEEN_USED);
            } else {
                VDate baseDate = new VDate(payment.getSepaLastUsage());
                // The mandate is reported only when the execute date lies after this point. For a
                // last use in month M, an execute date in month M+37 fails, while one in month
                // M+35 passes. A missing execute date never fails.
                VDate validUntil = baseDate.addMonths(36);
                Date executeDate = payment.getSepaDirectDebitExecuteDate();
                if (executeDate != null && DateHelper.after(executeDate, validUntil.getDate())) {
                    errorList.add(GeneratePaymentErrormessageEnum.GPET_LAST_USE_OF_SEPA_MANDATE_WAS_36_MONTHS_AGO);
                }
            }
        } else if (payment.getSepaMandateDate() != null) {
            VDate baseDate = new VDate(payment.getSepaMandateDate());
            VDate validUntil = baseDate.addMonths(36);
            Date executeDate = payment.getSepaDirectDebitExecuteDate();
            if (executeDate != null && DateHelper.after(executeDate, validUntil.getDate())) {
                errorList.add(GeneratePaymentErrormessageEnum.GPET_LAST_USE_OF_SEPA_MANDATE_WAS_36_MONTHS_AGO);
            }
        }

        return errorList;
    }

    private void checkPaymentAmount() throws BusinessDomainException {
        BigDecimal paymentSum = BigDecimalMapper.ZERO;
        GeneratePaymentRemittance[] generatePaymentRemittances = payment.getGeneratePaymentRemittances();
        for (GeneratePaymentRemittance generatePaymentRemittance : generatePaymentRemittances) {
            BigDecimal amountOfPayment = generatePaymentRemittance.getAmountOfPayment();
            // Each remittance must carry a non-zero amount and is validated by its own checkData
            // before its amount is added to the running sum.
            if (BigDecimalMapper.isZeroOrNull(amountOfPayment)) {
                throw PaymentExceptionMapper.makeOpenItemHasNoPaymentAmountDomainException();
            }

            generatePaymentRemittance.checkData();
            paymentSum = paymentSum.add(amountOfPayment);
        }
        // compareTo ignores scale, so a payment amount of 10.0 matches remittances summing to
        // 10.00. A null payment amount skips the comparison.
        if (payment.getAmount() != null && payment.getAmount().compareTo(paymentSum) != 0) {
            throw FinancePaymentExceptionMapper.makeWrongPaymentAmountDomainException(payment.getPersonalAccount().getCode());
        }
    }

    private boolean useSepaFormat(boolean isSepa) {
        // SEPA is forced only for a SEPA-capable, domestic payment in a session that ignores the
        // national payment format.
        return isSepa && !payment.getIsForeignPayment()
                && payment.getGeneratePaymentSession().getIgnoreNationalPaymentFormat();
    }

    private List<GeneratePaymentErrormessageEnum> checkDirectDebitData() {
        List<GeneratePaymentErrormessageEnum> errorMessages = new ArrayList<>();
        // A SEPA direct debit checks only the mandate's age and usage. A forced SEPA format adds
        // the only-SEPA message and the SEPA direct-debit data. A foreign account adds the
        // foreign-customer message, plus the SEPA data when the payment is SEPA-capable. Anything
        // else is validated as a national direct debit.
        boolean isSepaDirectDebit = payment.isSepaPayment();
        if (isSepaDirectDebit) {
            errorMessages.addAll(checkSepaMandate());
        } else if (useSepaFormat(payment.isSepa())) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED);
            errorMessages.addAll(checkSepaDirectDebit());
        } else if (payment.isForeignAccount()) {
            errorMessages.add(GeneratePaymentErrormessageEnum.GPET_FOR_FOREIGN_CUSTOMERS_ONLY_SEPA_DIRECT_DEBIT_IS_ALLOWED);
            if (payment.isSepa()) {
                errorMessages.addAll(checkSepaDirectDebit());
            }
        } else {
            errorMessages.addAll(new BankDataValidator(payment).checkDirectDebit());
        }
        return errorMessages;
    }

    private boolean checkBankAddressIsNoLongerValid() {
        // Payment types without an execute date, such as cheques, are never reported as having an
        // expired bank address.
        Date executeDate = getExecuteDate();
        return executeDate != null && !checkValidUntil(executeDate);
    }

    private Date getExecuteDate() {
        Date executeDate = null;
        // Bills and BACS take the session's execution date. Direct debits use their own SEPA
        // execute date when they are SEPA payments and the session date otherwise. Any other type
        // yields null.
        switch (payment.getTypeOfPayment()) {
            case BILL_OF_EXCHANGE:
            case BILL_WITHOUT_ACCEPTANCE:
            case BACS:
            case BACS_BILL_OF_EXCHANGE:
                executeDate = SepaDataMapper.getExecutionDate(payment.getGeneratePaymentSession());
                break;
            case DIRECT_DEBIT:
            case BANK_COLLECTION:
            case DIRECT_DEBIT_ANTICIPATED:
                if (payment.isSepaPayment()) {
                    executeDate = payment.getSepaDirectDebitExecuteDate();
                } else {
                    executeDate = SepaDataMapper.getExecutionDate(payment.getGeneratePaymentSession());
                }
                break;
            default:
                break;
        }
        return executeDate;
    }

    private boolean checkValidUntil(Date executeDate) {
        // An address with no validUntil never expires. Otherwise it is invalid only if the execute
        // date lies after validUntil, so executing on that date itself is still allowed.
        if (payment.getValidUntil() != null && DateHelper.after(executeDate, payment.getValidUntil())) {
            return false;
        }
        return true;
    }

    private GeneratePaymentErrormessageEnum makeOnlySepaPaymentAllowedErrorMessage(boolean isForeignAccount) {
        // A foreign account gets the customer or supplier variant according to isCustomer. A
        // domestic account always gets the domestic-supplier message.
        if (isForeignAccount) {
            if (payment.getPersonalAccount().isCustomer()) {
                return GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_FOREIGN_CUSTOMER;
            } else {
                return GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_FOREIGN_SUPPLIER;
            }

        }
        return GeneratePaymentErrormessageEnum.GPET_ONLY_SEPA_PAYMENT_IS_ALLOWED_FOR_A_DOMESTIC_SUPPLIER;
    }

    private boolean isBillBankDataMissing() {
        // Any one of the three empty values counts as missing bill bank data.
        return StringMapper.isNullString(payment.getBankAccountNumber()) ||
                StringMapper.isNullString(payment.getBankSortingCode()) ||
                StringMapper.isNullString(payment.getBankName());
    }

    private boolean exceedsMaxAmount() {
        // The limit applies to the base amount, and a null on either side means no limit. The
        // limit itself is allowed: with a maximum of 1000, a base amount of 1000 passes and
        // 1000.01 exceeds it.
        BigDecimal maxAmount = payment.getGeneratePaymentSession().getMaxAmountPayment();
        return maxAmount != null
                && payment.getBaseAmount() != null
                && maxAmount.compareTo(payment.getBaseAmount()) < 0;
    }

    public void checkPersonalAccount() throws BusinessDomainException {
        // Each open item's own personal account is checked; the first mismatch throws and stops
        // the loop.
        GeneratePaymentRemittance[] generatePaymentRemittances = payment.getGeneratePaymentRemittances();

        for (GeneratePaymentRemittance generatePaymentRemittance : generatePaymentRemittances) {
            checkPersonalAccount(generatePaymentRemittance.getOpenItem()
                    .getPersonalAccount());
        }
    }

    private void checkPersonalAccount(PersonalAccount openItemPA) throws BusinessDomainException {
        // The account's company must equal the session company. After that, an association on the
        // payment takes precedence over the payment's own account.
        if (!openItemPA.getAccountingCompany().equals(payment.getGeneratePaymentSession().getCompany())) {
            throw OpenItemAllocationExceptionMapper.makeOpenItemNotInCompanyDomainException(openItemPA.getCode());
        }
        if (payment.getPersonalAccountAssociation() != null) {
            if (!payment.getPersonalAccountAssociation().hasAccount(openItemPA)) {
                throw OpenItemAllocationExceptionMapper.makePersonalAccountNotInAssociationDomainException(openItemPA.getCode());
            }
        } else {
            // Without an association the account must be the payment's account itself. When
            // sub-accounts are allowed it may instead be a direct child whose parent equals that
            // account; any other account throws.
            if (!openItemPA.equals(payment.getPersonalAccount())) {
                if (payment.getWithSubAccounts()) {
                    if (openItemPA.getParentAccount() == null || !openItemPA.getParentAccount().equals(payment.getPersonalAccount())) {
                        throw OpenItemAllocationExceptionMapper.makeAllocationForDifferentPersonalAccountsNotAllowedDomainException(payment.getPersonalAccount().getCode());
                    }
                } else {
                    throw OpenItemAllocationExceptionMapper.makeAllocationForDifferentPersonalAccountsNotAllowedDomainException(payment.getPersonalAccount().getCode());
                }
            }
        }
    }

    private List<GeneratePaymentErrormessageEnum> checkBacs() {
        // A new BankDataValidator is built for each call, so no validator state carries over
        // between checks.
        return new BankDataValidator(payment).checkBacs();
    }
}
