/*
 * Converts invoice allocation data between accounting domain objects and
 * InvoiceAllocationOpenItemStruct, in both directions. Every method that creates a new struct
 * first calls toDefaultValues, so all fields hold a value. It then sets the amounts, either
 * through fillAmounts, which signs them by debit or credit, or directly. The open item's
 * descriptive and personal account fields come from the shared four-argument toIdl. Inbound
 * methods copy struct data onto allocation amounts, adjustment transactions and remainder open
 * items, loading referenced objects by object id through persistency managers. Several array
 * variants first build a ConversionRateMap, so each open item is shown with the rate looked up for
 * it.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.adviceposting.AdviceRemittance;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementOpenItem;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressMapper;
import com.dravodor.accounting.domain.downpaymentrequestallocation.DownPaymentRequestAllocationAmount;
import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.CurrencyMethodType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntryOpenItemMapper;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDiscount;
import com.dravodor.accounting.domain.openitem.OpenItemDiscountManager;
import com.dravodor.accounting.domain.openitem.OpenItemExceptionMapper;
import com.dravodor.accounting.domain.openitem.OpenItemMapper;
import com.dravodor.accounting.domain.openitem.OpenItemPaymentArrangementManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitem.SessionRemainderOpenItem;
import com.dravodor.accounting.domain.openitembase.OpenItemHelper;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.accounting.domain.payment.ConversionRateMap;
import com.dravodor.accounting.domain.paymentarrangement.PaymentArrangement;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddressMapper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccountreposting.PersonalAccountRepostingOpenItem;
import com.dravodor.accounting.domain.personalaccountreposting.RepostingStatus;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.invoiceallocation.InvoiceAllocationDiscountPercentStruct;
import com.dravodor.accounting.invoiceallocation.InvoiceAllocationOpenItemStruct;
import com.dravodor.accounting.invoiceallocation.PaymentArrangementOpenItemStruct;
import com.dravodor.accounting.invoiceallocation.PaymentArrangementOpenItemTypeEnum;
import com.dravodor.accounting.invoiceallocation.RemainderOpenItemStruct;
import com.dravodor.accounting.invoiceallocation.optAdjustmentTransaction;
import com.dravodor.accounting.invoiceallocation.optInvoiceAllocationDiscountPercent;
import com.dravodor.accounting.invoiceallocation.optRemainderOpenItem;
import com.dravodor.accounting.invoiceorcreditnotetransaction.OpenItemDataStruct;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.accounting.nominaltransactionbase.SecondaryCurrencyAmountStruct;
import com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum;
import com.dravodor.accounting.openitem.OpenItemDiscountStruct;
import com.dravodor.accounting.openitem.OpenItemTypeEnum;
import com.dravodor.accounting.returnpayment.AllocatedPaymentStruct;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.mapper.CorbaEnumMapper;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.AmountMapper;
import com.dravodor.framework.basictypes.ConversionRateMapper;
import com.dravodor.framework.basictypes.OptAmountMapper;
import com.dravodor.framework.basictypes.OptConversionRateMapper;
import com.dravodor.framework.basictypes.OptDaysMapper;
import com.dravodor.framework.basictypes.PercentValueMapper;
import com.dravodor.framework.basictypes.addresses.PostalAddressMapper;
import com.dravodor.framework.basictypes.optAmount;
import com.dravodor.framework.basictypes.optObjectId;
import com.dravodor.framework.basictypes.optPercentValue;
import com.dravodor.framework.basictypes.optPostalAddress;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.currency.CurrencyMapper;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.IDLStructHelper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Maps open item allocation data to and from IDL structs.
 */

public class InvoiceAllocationOpenItemMapper {

    /**
     * fill AllocationAmount
     * @param allocationAmount target AllocationAmount
     * @param struct source InvoiceAllocationOpenItemStruct
     * @throws BusinessDomainException
     */
    public static void fillAllocationAmount(AllocationAmount allocationAmount, InvoiceAllocationOpenItemStruct struct) throws BusinessDomainException {

        // Down payment open items are rejected before any field of the allocation amount or its
        // open item is touched, so this failure leaves both as they were.
        if (allocationAmount.getOpenItem().getIsDownPayment()) {
            throw OpenItemAllocationExceptionMapper.makeDownPaymentCannotBeAllocatedManuellyDomainException();
        }

        BigDecimal forDiscount = null;
        BigDecimal forDiscountPercent = null;
        // The discount percent is read only when a foreign discount is present. Without one, both
        // discount values stay null even if the struct carries a percent, and setAllocationAmount
        // receives null for both.
        if (struct.foreignDiscount.discriminator()) {
            forDiscount = AmountMapper.fromIdl(struct.foreignDiscount.amount());
            forDiscountPercent = getDiscountPercent(struct.hasDiscountPercent);
        }
        PersonalAccountAdjustmentTransaction resiAdju = null;
        // A residue adjustment is built only when the optional union holds one. Personal account
        // and address are passed as null because fillResidueAdjustment takes both from the open
        // item it receives here.
        if (struct.hasResidueAdjustment.discriminator()) {
            resiAdju = fillResidueAdjustment(struct.hasResidueAdjustment, allocationAmount.getOpenItemAllocation(), allocationAmount.getOpenItem(), null, null);
        }
        ConversionRate conversionRate = OptConversionRateMapper.fromIdl(struct.hasConversionRate);
        // The conversion rate, discount, residue adjustment, both settlement amounts and the
        // discount percent are handed to setAllocationAmount in one call, after every conversion
        // from the struct has succeeded.
        allocationAmount.setAllocationAmount(conversionRate,
                forDiscount,
                resiAdju,
                BigDecimalMapper.toBigDecimalZero(struct.foreignSettlementAmount),
                BigDecimalMapper.toBigDecimalZero(struct.baseSettlementAmount),
                forDiscountPercent);
        // Note and process ID are written onto the open item itself rather than the allocation
        // amount, and only after the amounts have been set.
        allocationAmount.getOpenItem().setNote(struct.note);
        allocationAmount.getOpenItem().setProcessID(struct.processID);
    }

    /**
     * Builds a residue adjustment transaction from the struct, or reloads it, and checks that its
     * transaction date and financial year fit the allocation. Either openItem or personalAccount
     * must be non-null; when openItem is given, its personal account replaces the passed one. An
     * empty object id in the transaction head creates a new adjustment in the allocation's batch.
     * Otherwise the stored adjustment is loaded by id and version and prepared for update.
     */
    public static PersonalAccountAdjustmentTransaction fillResidueAdjustment(optAdjustmentTransaction residueAdjustment,
                                                                              OpenItemAllocation openItemAllocation,
                                                                              OpenItem openItem,
                                                                              PersonalAccount personalAccount,
                                                                              CustSupAddress custSupAddress) throws BusinessDomainException {
        PersonalAccountAdjustmentTransaction adjustment;

        // For a one-off account, the open item's own address replaces the custSupAddress argument,
        // even when the argument is non-null. The missing-address check below therefore sees only
        // the open item's address for these callers.
        if (openItem != null) {
            personalAccount = openItem.getPersonalAccount();
            if (personalAccount.getOneOffAccount()) {
                // If one one-off account the address is sent with the open item.
                custSupAddress = openItem.getOneOffAccountAddress();
            }
        }

        // --- check address, if it is a one-off account
        if (personalAccount.getOneOffAccount() && custSupAddress == null) {
            throw OpenItemExceptionMapper.makeAddressMissingDomainException();
        }

        if (StringMapper.isNullString(residueAdjustment.adjustment().transactionBase.transactionHead.oidTs.objectid)) {
            adjustment = new PersonalAccountAdjustmentTransaction(openItemAllocation.getBatch());
        }
        else {
            adjustment = new PersonalAccountAdjustmentTransaction(residueAdjustment.adjustment().transactionBase.transactionHead.oidTs.objectid,
                    residueAdjustment.adjustment().transactionBase.transactionHead.oidTs.version);
            adjustment.prepareForUpdate();
        }

        // Date and financial year are captured before the struct is mapped onto the adjustment.
        // The final check can then tell whether an existing adjustment kept its previous values.
        Date tmpOldTransactionDate = adjustment.getTransactionDate();
        FinancialYear tmpOldFinancialYear = adjustment.getFinancialYear();

        try {
            PersonalAccountAdjustmentTransactionMapper.fillAdjustmentTransaction(residueAdjustment.adjustment(),
                    adjustment,
                    openItem,
                    personalAccount,
                    custSupAddress);
        } catch (BusinessDomainException e) {
            // error 300 of domain "Transaction": the existing adjustment can't be modified, so a new one is created
            if (e.getErrorNumber() == 300 &&
                StringMapper.equal(e.getDomain(), "Transaction") ) {
                // read original adjustment entry if it exists
                PersonalAccountAdjustmentTransaction originalAdjustment = PersonalAccountAdjustmentTransaction
                    .getPersonalAccountAdjustmentTransaction(residueAdjustment.adjustment().transactionBase.transactionHead.oidTs.objectid);

                // addToAccountBalance is called on the stored original, and the current object is
                // made read-only, before a replacement is created. The replacement is therefore
                // the only adjustment that receives the struct's values.
                originalAdjustment.addToAccountBalance();
                adjustment.makeTransactionReadOnly();

                // The replacement starts in the allocation's batch, so the final check compares it
                // against the allocation's date and financial year.
                adjustment = new PersonalAccountAdjustmentTransaction(openItemAllocation.getBatch());
                // Only a nominal ledger split is handled here, because the entries whose ids are
                // cleared are read through nominalSplit(). Any other ledger type raises an
                // application exception.
                if (residueAdjustment.adjustment().adjustmentLedgerType.discriminator().value() != LedgerTypeEnum.LTE_NOMINALACCOUNT.value()) {
                    throw ExceptionMapper.makeApplicationException("wrong ledger type");
                }
                // These calls change the caller's struct in place. Entry object ids are cleared
                // and the sequence number is blanked, so the second fill does not reuse the
                // identities of the now read-only original's entries, and the struct keeps these
                // cleared values after the method returns.
                NominalLedgerEntryMapper.setObjectidToNull(residueAdjustment.adjustment().adjustmentLedgerType.nominalSplit().personalAccountEntry);
                NominalLedgerEntryMapper.setObjectidToNull(residueAdjustment.adjustment().adjustmentLedgerType.nominalSplit().taxEntries);
                NominalLedgerEntryMapper.setObjectidToNull(residueAdjustment.adjustment().adjustmentLedgerType.nominalSplit().entries);
                residueAdjustment.adjustment().transactionBase.transactionHead.sequenceNumber = "";

                PersonalAccountAdjustmentTransactionMapper.fillAdjustmentTransaction(residueAdjustment.adjustment(),
                        adjustment,
                        openItem,
                        personalAccount,
                        custSupAddress);
            }
            else {
                // Any other domain error is rethrown unchanged. An exception from the second fill
                // also leaves the method directly.
                throw e;
            }
        }

        // A missing date or financial year is reported with the date-mismatch exception. This also
        // keeps the year comparison below from running on a null year.
        if (adjustment.getTransactionDate() == null || adjustment.getFinancialYear() == null) {
            throw OpenItemAllocationExceptionMapper.makeTransactionDateOfAdjustmentNotEqualAllocationDateDomainException(
                 StringMapper.toString(adjustment.getReferenceNumber()));
        }

        // Java precedence reads this as (existing adjustment and date unchanged) or (date equals
        // allocation date). An existing adjustment whose stored date differs from the allocation
        // date passes only if the struct left that date as it was; a new adjustment must carry
        // exactly the allocation date. The financial year test below follows the same pattern.
        if (!adjustment.isNew() && DateHelper.equal(adjustment.getTransactionDate(), tmpOldTransactionDate) ||
            DateHelper.equal(adjustment.getTransactionDate(), openItemAllocation.getAllocationDate())) {
            if (!adjustment.isNew() && adjustment.getFinancialYear().equals(tmpOldFinancialYear) ||
                adjustment.getFinancialYear().equals(openItemAllocation.getFinancialYear())) {
                return adjustment;
            } else {
                throw OpenItemAllocationExceptionMapper.makeFinancialYearOfAdjustmentNotEqualFinancialYearOfAllocationDomainException(
                        StringMapper.toString(adjustment.getReferenceNumber()));
            }
        } else {
            throw OpenItemAllocationExceptionMapper.makeTransactionDateOfAdjustmentNotEqualAllocationDateDomainException(
                    StringMapper.toString(adjustment.getReferenceNumber()));
        }
    }

    /**
     * create InvoiceAllocationOpenItemStruct for the given AllocationAmount
     * @param allocationAmount input AllocationAmount
     * @param automaticallyAllocation do automatic allocation
     * @return InvoiceAllocationOpenItemStruct
     * @throws BusinessDomainException
     */
    public static InvoiceAllocationOpenItemStruct toIdl(AllocationAmount allocationAmount,
                                                        boolean automaticallyAllocation,
                                                        AuthorizationToken token,
                                                        FinanceSetup financeSetup,
                                                        boolean isPaymentReceipt) throws BusinessDomainException {
        // Builds the row for one allocation amount. The shared open item mapping runs first, then
        // the allocation's own days overdue, amounts, residue adjustment, rate and secondary
        // currency amounts are written over it.
        InvoiceAllocationOpenItemStruct struct = new InvoiceAllocationOpenItemStruct();
        toDefaultValues(struct);

        struct.oidTsAllocationAmount = ObjectMapper.toIdl(allocationAmount);

        OpenItem openItem = allocationAmount.getOpenItem();

        Date dateForCalculationOfDiscount = null;
        // Payment receipts get no discount date, so the shared mapping yields an empty discount
        // percent for them. The days overdue it sets are replaced below in every case.
        if (! openItem.isPaymentReceipt()) {
            dateForCalculationOfDiscount = allocationAmount.getOpenItemAllocation().getDiscountDate();
        }
        toIdl(struct, openItem, dateForCalculationOfDiscount, allocationAmount.getDiscountPercent(), false, null);

        // This overwrites the days overdue that the shared mapping counted to the discount date.
        // Here they count to the allocation's payment date and are narrowed to short.
        struct.daysOverdue = (short) openItem.getOverdueDays(allocationAmount.getOpenItemAllocation().getPaymentDate());
        struct.baseConversionGainLossAmount = AmountMapper.toOptIdl(allocationAmount.getBaseConversionAmount());

        // The residue starts as the open item's stored open amount. In automatic allocation the
        // allocation totals are subtracted: stored open 100 with foreign total 60 gives a foreign
        // residue of 40, while the open amount shown stays 100.
        BigDecimal baseResiAmount = openItem.getBaseOpenAmount();
        BigDecimal foreignResiAmount = openItem.getOpenAmount();
        if (automaticallyAllocation) {
			baseResiAmount = baseResiAmount.subtract(allocationAmount.getBaseTotalAmount());
			foreignResiAmount = foreignResiAmount.subtract(allocationAmount.getForeignTotalAmount());
		}


        // Outside automatic allocation, the allocation totals are added back to the stored open
        // amount. Posted-back and reversal allocations are excluded unless isPaymentReceipt is
        // true. Example: stored open 40 with total 60 shows open 100 and residue 40.
        BigDecimal baseOpenAmountWithoutResi = openItem.getBaseOpenAmount();
        BigDecimal foreignOpenAmountWithoutResi = openItem.getOpenAmount();
        if (! automaticallyAllocation) {
            if (isPaymentReceipt ||
                ! ((allocationAmount.getOpenItemAllocation().isPostedBack()) ||
                   (allocationAmount.getOpenItemAllocation().isReversalPayment()))) {
                baseOpenAmountWithoutResi = baseOpenAmountWithoutResi.add(allocationAmount.getBaseTotalAmount());
                foreignOpenAmountWithoutResi = foreignOpenAmountWithoutResi.add(allocationAmount.getForeignTotalAmount());
            }
        }

        // The open item's debit flag signs the original, open, deduction, interest and allowed
        // discount amounts. The allocation's own debit flag signs the settlement, discount and
        // residue amounts.
        fillAmounts(struct,
                    openItem.getIsDebit(),
                    allocationAmount.getIsDebit(),
                    openItem.getBaseOriginalAmount(),
                    openItem.getOriginalAmount(),
                    baseOpenAmountWithoutResi,
                    foreignOpenAmountWithoutResi,
                    allocationAmount.getBaseSettlementAmount(),
                    allocationAmount.getForeignSettlementAmount(),
                    allocationAmount.getBaseDiscount(),
                    allocationAmount.getForeignDiscount(),
                    baseResiAmount,
                    foreignResiAmount,
                    allocationAmount.getUnauthorisedBaseDeduction(),
                    allocationAmount.getUnauthorisedDeduction(),
                    allocationAmount.getInterestBaseAmount(),
                    allocationAmount.getInterestAmount(),
                    allocationAmount.getAllowedBaseDiscount(),
                    allocationAmount.getAllowedDiscount());

        // The adjustment, conversion rate and secondary currency amounts replace the empty
        // defaults from toDefaultValues. The token is used only for mapping the adjustment.
        struct.hasResidueAdjustment = PersonalAccountAdjustmentTransactionMapper.toOptIdl(
                allocationAmount.getResidueAdjustment(), token);
		struct.hasConversionRate = OptConversionRateMapper.toIdl(allocationAmount.getConversionRate());
        struct.secondaryCurrencyConversionAmounts = toSecondaryCurrencyAmountStruct(financeSetup, allocationAmount);

        return struct;
    }

    /**
     * Returns one entry per configured secondary currency, in order 1 to 4, pairing each currency
     * with the allocation's matching conversion amount. The array is empty when the finance setup
     * is null or does not use parallel currencies.
     */
    private static SecondaryCurrencyAmountStruct[] toSecondaryCurrencyAmountStruct(FinanceSetup financeSetup,
                                                                                   AllocationAmount allocationAmount) {
        if (financeSetup == null || financeSetup.getCurrencyMethod() != CurrencyMethodType.PARALLEL_CURRENCIES) {
            // no conversion parallel currencies used
            return new SecondaryCurrencyAmountStruct[0];
        }
        List<SecondaryCurrencyAmountStruct> resultList = new ArrayList<SecondaryCurrencyAmountStruct>();
        ICurrency currency = financeSetup.getSeccurrency1();
        BigDecimal conversionAmount = allocationAmount.getSeccurr1ConversionAmount();
        // The loop stops at the first missing currency. With currencies 1 and 2 set and 3 unset,
        // two entries are returned and currency 4 is never read. The counter i chooses which
        // currency and amount to fetch next; after the fourth entry, currency is set to null to
        // end the loop.
        for (int i = 0; currency != null; i++) {
            SecondaryCurrencyAmountStruct secondaryCurrencyConversionAmounts =
                new SecondaryCurrencyAmountStruct(CurrencyMapper.toIdl(currency), AmountMapper.toOptIdl(conversionAmount));
            resultList.add(secondaryCurrencyConversionAmounts);
            if (i == 0) {
                currency = financeSetup.getSeccurrency2();
                conversionAmount = allocationAmount.getSeccurr2ConversionAmount();
            }
            else if (i == 1) {
                currency = financeSetup.getSeccurrency3();
                conversionAmount = allocationAmount.getSeccurr3ConversionAmount();
            }
            else if (i == 2) {
                currency = financeSetup.getSeccurrency4();
                conversionAmount = allocationAmount.getSeccurr4ConversionAmount();
            }
            else {
                currency = null;
            }
        }

        SecondaryCurrencyAmountStruct[] result = new SecondaryCurrencyAmountStruct[resultList.size()];
        resultList.toArray(result);
        return result;
    }

    /**
     * create array of InvoiceAllocationOpenItemStruct for the given array of AllocationAmount
     * @param allocationAmounts input array of AllocationAmount
     * @param automaticallyAllocation do automatic allocation
     * @return array of InvoiceAllocationOpenItemStruct
     * @throws BusinessDomainException
     */
    public static InvoiceAllocationOpenItemStruct[] toIdl(AllocationAmount[] allocationAmounts,
                                                          boolean automaticallyAllocation,
                                                          AuthorizationToken token,
                                                          FinanceSetup financeSetup) throws BusinessDomainException {
        // A null input array maps to an empty array rather than null.
        if (allocationAmounts == null) {
            return new InvoiceAllocationOpenItemStruct[0];
        }

        InvoiceAllocationOpenItemStruct[] result = new InvoiceAllocationOpenItemStruct[allocationAmounts.length];
        for (int i = 0; i < result.length; i++) {
            // Each element is mapped with isPaymentReceipt false. In manual mode, posted-back and
            // reversal allocations therefore show the stored open amount without the allocation
            // totals added back.
            result[i] = toIdl(allocationAmounts[i], automaticallyAllocation, token, financeSetup, false);
        }
        return result;
    }

    /**
     * Rates come from the allocation's own map, extended with the open items' rates. The
     * allocation's discount date is used, and payment arrangements are not loaded.
     */
    public static InvoiceAllocationOpenItemStruct[] toIdl(OpenItem[] openItems, OpenItemAllocation openItemAllocation) throws BusinessDomainException {
        if (openItems == null) {
            return new InvoiceAllocationOpenItemStruct[0];
        }
        ConversionRateMap conversionRates = openItemAllocation.makeConversionRateMap();
        conversionRates.addRates(openItems);
        return toIdl(openItems, conversionRates, openItemAllocation.getDiscountDate(), false, null);
    }

    public static InvoiceAllocationOpenItemStruct[] toIdl(OpenItem[] openItems,
                                                          AccountingCompany company,
                                                          Date dateForDiscountCalculation,
                                                          boolean isDownPaymentRequest,
                                                          Date dateForConversionRateCalculation,
                                                          boolean usePaymentArrangements,
                                                          PersonalAccountAssociation personalAccountAssociation) throws BusinessDomainException {

        if (openItems == null) {
            return new InvoiceAllocationOpenItemStruct[0];
        }
        ConversionRateMap conversionRates = null;
        // For down payment requests no rate map is built, and the private array mapper falls back
        // to each open item's own conversion rate. Otherwise a base currency map from the bank
        // transaction table is built for dateForConversionRateCalculation and extended with the
        // open items' rates.
        if (!isDownPaymentRequest) {
            conversionRates = new ConversionRateMap(company.getFinanceSetup(), CurrencyType.BASE_CURRENCY,
                                                    dateForConversionRateCalculation,
                                                    null,
                                                    ConversionTableType.BANKTRANSACTION);
            conversionRates.addRates(openItems);
        }
        return toIdl(openItems, conversionRates, dateForDiscountCalculation, usePaymentArrangements, personalAccountAssociation);
    }

    private static InvoiceAllocationOpenItemStruct[] toIdl(OpenItem[] openItems,
                                                           ConversionRateMap conversionRates,
                                                           Date dateForDiscountCalculation,
                                                           boolean usePaymentArrangements,
                                                           PersonalAccountAssociation personalAccountAssociation) throws BusinessDomainException {

        if (openItems == null) {
            return new InvoiceAllocationOpenItemStruct[0];
        }
        InvoiceAllocationOpenItemStruct[] result = new InvoiceAllocationOpenItemStruct[openItems.length];
        for (int i = 0; i < result.length; i++) {

            ConversionRate conversionRate;
            // With a map, the rate is looked up per open item; without one, the open item's stored
            // rate is used.
            if (conversionRates != null) {
                conversionRate = conversionRates.getRate(openItems[i]);
            } else {
                conversionRate = openItems[i].getConversionRate();
            }

            // Each item is mapped as an existing open item, not a created remainder. The deduction
            // flag is false, so the unauthorised deductions are filled with the original amounts,
            // signed like them.
            result[i] = toIdl(openItems[i],
                              conversionRate,
                              dateForDiscountCalculation,
                              false,
                              false,
                              usePaymentArrangements,
                              personalAccountAssociation);
        }
        return result;
    }


    /**
     * Create InvoiceAllocationOpenItemStruct object from the given open item.
     */
    public static InvoiceAllocationOpenItemStruct toIdl(OpenItem remainderOpenItem,
                                                        boolean calculatePaymentDifferencesViaRemainderOpenItem) {
        // Maps a remainder open item without a rate or discount date. The struct shows the item's
        // own conversion rate and its original amounts as open amounts. The boolean decides
        // whether the unauthorised deductions stay empty or receive the original amounts.
        return toIdl(remainderOpenItem, null, null, true, calculatePaymentDifferencesViaRemainderOpenItem, false, null);
    }

	/**
	 * Builds the remainder part of a struct: the tax code id when a remainder tax code exists, the
	 * personal account entry data from PersonalAccountEntryOpenItemMapper, and newCreatedObject
	 * false.
	 */
	private static RemainderOpenItemStruct toRemainderOpenItemStruct(OpenItem remainderOpenItem) {

		RemainderOpenItemStruct struct = new RemainderOpenItemStruct();
		struct.hasOidTaxCode = new optObjectId();
		// Without a tax code, the optional id is set to its default branch, so the union is
		// initialised in both cases.
		if (remainderOpenItem.getRemainderTaxCode() != null) {
			struct.hasOidTaxCode.objectId(StringMapper.toString(remainderOpenItem.getRemainderTaxCode().getObjectid()));
		} else {
			struct.hasOidTaxCode.__default();
		}

		PersonalAccountEntryOpenItemMapper personalAccountEntryOpenItemMapper = new PersonalAccountEntryOpenItemMapper();
		struct.personalAccountEntryOpenItem
				= personalAccountEntryOpenItemMapper.toIdl(remainderOpenItem, false);

        struct.newCreatedObject = false;

		return struct;

	}

    /**
     * Reads only the display percent from the optional struct and returns its absolute value, so
     * -2 and 2 both give 2. Returns null when the union is empty or the value maps to null.
     */
    public static BigDecimal getDiscountPercent(optInvoiceAllocationDiscountPercent opt) {

        BigDecimal result = null;
        if (opt.discriminator()) {
            result = AmountMapper.fromIdl(opt.discountPercent().percentDiscountForDisplay);
            if (result != null) {
                result = result.abs();
            }
        }
        return result;
    }


    /**
     * Create InvoiceAllocationOpenItemStruct object from the given open item.
     */
    private static InvoiceAllocationOpenItemStruct toIdl(OpenItem openItem,
                                                         ConversionRate currentRate,
                                                         Date discountDate,
                                                         boolean createdRemainder,
                                                         boolean calculateUnauthorisedDeductionViaRemainderOpenItem,
                                                         boolean usePaymentArrangements,
                                                         PersonalAccountAssociation personalAccountAssociation) {

		InvoiceAllocationOpenItemStruct struct = new InvoiceAllocationOpenItemStruct();

        // toDefaultValues must run before the remainder is set, because it replaces
        // hasRemainderOpenItem with a new empty union and would discard it.
        toDefaultValues(struct);

		if (createdRemainder) {
			struct.hasRemainderOpenItem.remainderOpenItem(toRemainderOpenItemStruct(openItem));
		}

        // A plain open item has no allocation amount, so the allocation reference is the empty
        // object.
        struct.oidTsAllocationAmount = IDLStructHelper.EMPTY_OBJECT;

        // The discount percent is passed as null, so the open item's own percent at discountDate
        // is used. In the amounts that follow, a created remainder shows its original amounts as
        // open amounts with no residue. An existing open item shows its open amount both as open
        // amount and as residue: original 100 and open 30 give open 30 and residue 30.
        toIdl(struct, openItem, discountDate, null, usePaymentArrangements, personalAccountAssociation);

		// amounts get the sign of the open item
        fillAmounts(struct,
                    openItem.getIsDebit(),
                    openItem.getIsDebit(),
                    openItem.getBaseOriginalAmount(),
                    openItem.getOriginalAmount(),
                    createdRemainder ? openItem.getBaseOriginalAmount() : openItem.getBaseOpenAmount(),
                    createdRemainder ? openItem.getOriginalAmount() : openItem.getOpenAmount(),
                    null,
                    null,
                    null,
                    null,
                    createdRemainder ? null : openItem.getBaseOpenAmount(),   // baseResidueAmount
                    createdRemainder ? null : openItem.getOpenAmount(),       // foreignResidueAmount
                    calculateUnauthorisedDeductionViaRemainderOpenItem ? null : openItem.getBaseOriginalAmount(),   // unauthorisedBaseDeduction
                    calculateUnauthorisedDeductionViaRemainderOpenItem ? null : openItem.getOriginalAmount(),       // unauthorisedDeduction
                    null,
                    null,
                    null,
                    null);

        // The gain/loss field, which toDefaultValues set to zero, is replaced by an empty
        // optional.
        struct.baseConversionGainLossAmount = new optAmount();
        struct.baseConversionGainLossAmount.__default();

        // A created remainder keeps its own stored rate. An existing open item shows currentRate,
        // which array callers take from the rate map or from the item itself.
        if (createdRemainder) {
            struct.hasConversionRate = OptConversionRateMapper.toIdl(openItem.getConversionRate());
        } else {
            struct.hasConversionRate = OptConversionRateMapper.toIdl(currentRate);
        }

        return struct;

    }

    private static InvoiceAllocationDiscountPercentStruct toIdl(BigDecimal percentDiscountForDisplay,
                                                                BigDecimal percentDiscount,
                                                                BigDecimal discountableAmount) {

        InvoiceAllocationDiscountPercentStruct struct = new InvoiceAllocationDiscountPercentStruct();
        // All three values are carried as strings produced by BigDecimalMapper.toString.
        struct.percentDiscountForDisplay = BigDecimalMapper.toString(percentDiscountForDisplay);
        struct.percentDiscount = BigDecimalMapper.toString(percentDiscount);
        struct.discountableAmount = BigDecimalMapper.toString(discountableAmount);

        return struct;


    }

    /**
     * Returns an empty optional when both percentDiscount and percentDiscountForDisplay are zero
     * or null, whatever discountableAmount is. For example, (null, 0, 500) gives the default
     * branch, while (2, null, null) gives a populated one.
     */
    public static optInvoiceAllocationDiscountPercent toOptIdl(BigDecimal percentDiscountForDisplay,
                                                               BigDecimal percentDiscount,
                                                               BigDecimal discountableAmount) {

        optInvoiceAllocationDiscountPercent opt = new optInvoiceAllocationDiscountPercent();
        if (
                BigDecimalMapper.isZeroOrNull(percentDiscount)
                &&
                BigDecimalMapper.isZeroOrNull(percentDiscountForDisplay)
           )
        {
            opt.__default();
        } else {
            opt.discountPercent(toIdl(percentDiscountForDisplay, percentDiscount, discountableAmount));
        }
        return opt;

    }


    /**
     * Maps the common open item fields, then the days overdue counted to discountDate and the
     * discount percent valid at that date. Callers that need another basis for overdue days
     * overwrite daysOverdue afterwards.
     */
    private static InvoiceAllocationOpenItemStruct toIdl(InvoiceAllocationOpenItemStruct struct,
                                                         OpenItem openItem,
                                                         Date discountDate,
                                                         BigDecimal discountPercent,
                                                         boolean usePaymentArrangements,
                                                         PersonalAccountAssociation personalAccountAssociation) {

        toIdl(struct, openItem, usePaymentArrangements, personalAccountAssociation);

        // days overdue
        struct.daysOverdue = (short) openItem.getOverdueDays(discountDate);
        struct.hasDiscountPercent = getInvoiceAllocationDiscountPercent(openItem, discountDate, discountPercent);
        return struct;

    }

	private static int getDunningGrade(OpenItem openItem) {
		// An open item without a dunning grade reports grade 0. The process number is narrowed to
		// short by the caller.
		return openItem.getDunningGrade() != null ? openItem.getDunningGrade().getProcessNumber() : 0;
	}

	/**
	 * Payment receipts get no discount data: all three values stay null and the result is the
	 * empty optional. Otherwise a zero or null discountPercent argument is replaced by the open
	 * item's percent at discountDate. The calculated percent is always computed for that date,
	 * whatever argument was passed.
	 */
	private static optInvoiceAllocationDiscountPercent getInvoiceAllocationDiscountPercent(OpenItem openItem,
                                                                                           Date discountDate,
                                                                                           BigDecimal discountPercent) {

		BigDecimal percentDiscount = null;
		BigDecimal calculatedPercentDiscount = null;
		BigDecimal discountableAmount = null;

		if (! openItem.isPaymentReceipt()) {
			percentDiscount = discountPercent;
			if (BigDecimalMapper.isZeroOrNull(percentDiscount)) {
				percentDiscount = OpenItemDiscountManager.getPercentDiscount(openItem, discountDate);
            }
			calculatedPercentDiscount = OpenItemDiscountManager.calculatePercentDiscount(openItem, discountDate);
			discountableAmount = openItem.getDiscountableAmount();
        }
		return toOptIdl(percentDiscount, calculatedPercentDiscount, discountableAmount);

    }

    /**
     * Fills every field that describes the open item and its personal account, leaving amounts,
     * rate, days overdue and discount percent to the caller. It resets isAllocatedPayment,
     * isInDunning and isInPayment to false, so callers must set allocated payment data after
     * calling it.
     */
    public static InvoiceAllocationOpenItemStruct toIdl(InvoiceAllocationOpenItemStruct struct,
                                                        OpenItem openItem,
                                                        boolean usePaymentArrangements,
                                                        PersonalAccountAssociation personalAccountAssociation) {

        struct.oidTsOpenItem = ObjectMapper.toIdl(openItem);

		struct.isDebit = openItem.getIsDebit();

        toPersonalAccountShortIdl(struct, openItem.getPersonalAccount(), openItem.getOneOffAccountAddress());

        struct.discountableAmount = OptAmountMapper.toIdl(openItem.getDiscountableAmount());

        // No fallback value is passed for the open item type, unlike paymentType, which passes
        // PTE_UNKNOWN, and transactionType, which passes TTE_CASHTRANSACTION as a third argument.
        struct.openItemType = (OpenItemTypeEnum) CorbaEnumMapper.getInstance().
                toIDLEnum(OpenItemTypeEnum.class, openItem.getOpenItemType());

        struct.documentDate = DateMapper.toString(openItem.getDocumentDate());
        struct.dueDate = DateMapper.toString(openItem.getDueDate());
        struct.note = StringMapper.toString(openItem.getNote());
        struct.referenceNumber = StringMapper.toString(openItem.getReferenceNumber());
        struct.originalCurrency = CurrencyMapper.toIdl(openItem.getEnteredCurrency());
        // originalConversionRate is filled from getNewConversionRate, not getConversionRate. The
        // rate used for the row itself is set separately by each caller in hasConversionRate.
        struct.originalConversionRate = ConversionRateMapper.toIdl(openItem.getNewConversionRate());
        struct.valueDate = DateMapper.toString(openItem.getValueDate());

       	struct.paymentType = (PaymentTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(PaymentTypeEnum.class, openItem.getPaymentType(), PaymentTypeEnum.PTE_UNKNOWN);

        struct.sequenceNumber = StringMapper.toString(openItem.getSequenceNumber());
        struct.isInCorpAcc = openItem.getPersonalAccount().getIsInCorpAccount();

        // The transaction id is always empty in this mapping. Only the personal account entry id
        // is filled, and only when the open item has an entry.
        struct.oidTransaction = "";
        struct.oidPersonalAccountEntry = "";
        if (openItem.getPersonalAccountEntry() != null) {
            struct.oidPersonalAccountEntry = openItem.getPersonalAccountEntry().getObjectid();
       	}

        struct.transactionType = (TransactionTypeEnum) CorbaEnumMapper.getInstance().
                toIDLEnum(TransactionTypeEnum.class, openItem.getTransactionType(), TransactionTypeEnum.TTE_CASHTRANSACTION);

        // The base currency is read through the chain personal account, accounting company,
        // finance setup.
        struct.baseCurrency = CurrencyMapper.toIdl(openItem.getPersonalAccount().getAccountingCompany().getFinanceSetup().getBaseCurrency());

        struct.processID = StringMapper.toString(openItem.getProcessID());
        struct.taxDate = DateMapper.toString(openItem.getTaxDate());

        // Optional links (bank account, financial year, cost unit, term of payment) start as empty
        // strings and are overwritten only when the link exists.
        struct.bankAccountShortName = "";
        if (openItem.getBankAccount() != null) {
            struct.bankAccountShortName = StringMapper.toString(openItem.getBankAccount().getShortName());
        }
        // See toOpenItemDiscounts: the list always ends with a due-date entry.
        struct.openItemDiscounts = toOpenItemDiscounts(openItem);

        struct.isInDunning = false;
		struct.isInPayment = false;
		struct.oidDownPaymentTaxCode = "";
		if (openItem.getDownPaymentTaxCode() != null) {
			struct.oidDownPaymentTaxCode = openItem.getDownPaymentTaxCode().getObjectid();
        }

        struct.financialYearCode = "";
        if (openItem.getFinancialYear() != null) {
            struct.financialYearCode = StringMapper.toString(openItem.getFinancialYear().getCode());
        }
        struct.transactionDate = DateMapper.toString(openItem.getTransactionDate());
        struct.analysisCodes = StringMapper.toString(openItem.getAnalysisCodes());
        struct.isAllocatedPayment = false;

        struct.costUnitCode = "";
        struct.costUnitOid = "";
        if (openItem.getCostUnit() != null) {
            struct.costUnitCode = StringMapper.toString(openItem.getCostUnit().getCode());
            struct.costUnitOid = StringMapper.toString(openItem.getCostUnit().getObjectid());
        }

        struct.termsOfPaymentCode = "";
        if (openItem.getTermOfPayment() != null) {
            struct.termsOfPaymentCode = StringMapper.toString(openItem.getTermOfPayment().getCode());
        }

        struct.dunningGrade = (short) getDunningGrade(openItem);

		// Payment arrangements are loaded only on request. A null association passes a null id to
		// the lookup. Without the flag, the empty array from toDefaultValues remains.
		if(usePaymentArrangements) {
            String oidPersonalAccountAssociation = null;
            if(personalAccountAssociation != null) {
                oidPersonalAccountAssociation = personalAccountAssociation.getObjectid();
            }
			List<PaymentArrangement> paymentArrangements
					= OpenItemPaymentArrangementManager.getValidPaymentArrangements(
						oidPersonalAccountAssociation, openItem);

			struct.openItemPaymentArrangements = PaymentArrangementOpenItemMapper.toIdl(paymentArrangements, openItem);
		}

		return struct;
	}

    /**
     * Lists whichever of the open item's discounts 1 to 3 are set, then always appends a due-date
     * entry, so the result has between one and four entries.
     */
    private static OpenItemDiscountStruct[] toOpenItemDiscounts(OpenItem openItem) {
        List<OpenItemDiscountStruct> discounts = new ArrayList<OpenItemDiscountStruct>();
        if (openItem.getDiscount1() != null) {
            discounts.add(OpenItemMapper.toIdl(openItem.getDiscount1()));
        }
        if (openItem.getDiscount2() != null) {
            discounts.add(OpenItemMapper.toIdl(openItem.getDiscount2()));
        }
        if (openItem.getDiscount3() != null) {
            discounts.add(OpenItemMapper.toIdl(openItem.getDiscount3()));
        }

        // The due-date entry's day count is DateHelper.compareDate of due date and value date. It
        // is 0 for payment receipts or when either date is missing, and the entry's first
        // constructor argument is null.
        int dueDays = 0;
        if (! openItem.isPaymentReceipt() && openItem.getDueDate() != null && openItem.getValueDate() != null) {
            dueDays = DateHelper.compareDate(openItem.getDueDate(), openItem.getValueDate());
        }
        discounts.add(OpenItemMapper.toIdl(new OpenItemDiscount(null, openItem.getDueDate(), dueDays)));

        OpenItemDiscountStruct[] result = new OpenItemDiscountStruct[discounts.size()];
        discounts.toArray(result);
        return result;
    }


	/**
	 * Signs amounts for display. Amounts describing the open item (original, open, unauthorised
	 * deduction, interest, allowed discount) are negated when the open item is a credit. Amounts
	 * describing the allocation (settlement, discount, residue) are negated when the allocation is
	 * a credit. Nulls stay null. Example: a credit open item with original 100 and a debit
	 * allocation with settlement 40 give original -100 and settlement 40.
	 */
	public static void fillAmounts(InvoiceAllocationOpenItemStruct struct,
								   boolean isOpenItemDebit,
								   boolean isAllocationAmountDebit,
								   BigDecimal baseOriginalAmount,
								   BigDecimal foreignOriginalAmount,
								   BigDecimal baseOpenAmount,
								   BigDecimal foreignOpenAmount,
								   BigDecimal baseSettlementAmount,
								   BigDecimal foreignSettlementAmount,
								   BigDecimal baseDiscount,
								   BigDecimal foreignDiscount,
								   BigDecimal baseResidue,
								   BigDecimal foreignResidue,
								   BigDecimal unauthorisedBaseDeduction,
                                   BigDecimal unauthorisedDeduction,
                                   BigDecimal interestBaseAmount,
                                   BigDecimal interestAmount,
								   BigDecimal allowedBaseDiscount,
                                   BigDecimal allowedDiscount) {

		if (!isOpenItemDebit) {
			if (baseOriginalAmount != null) {
				baseOriginalAmount = baseOriginalAmount.negate();
			}
			if (foreignOriginalAmount != null) {
				foreignOriginalAmount = foreignOriginalAmount.negate();
			}

			if (baseOpenAmount != null) {
				baseOpenAmount = baseOpenAmount.negate();
			}
			if (foreignOpenAmount != null) {
				foreignOpenAmount = foreignOpenAmount.negate();
			}

			if (unauthorisedBaseDeduction != null) {
				unauthorisedBaseDeduction = unauthorisedBaseDeduction.negate();
			}

			if (unauthorisedDeduction != null) {
				unauthorisedDeduction = unauthorisedDeduction.negate();
			}

			if (interestBaseAmount != null) {
				interestBaseAmount = interestBaseAmount.negate();
			}

            if (interestAmount != null) {
				interestAmount = interestAmount.negate();
			}

			if (allowedBaseDiscount != null) {
				allowedBaseDiscount = allowedBaseDiscount.negate();
			}

            if (allowedDiscount != null) {
				allowedDiscount = allowedDiscount.negate();
			}


		}
		if (!isAllocationAmountDebit) {

			if (baseSettlementAmount != null) {
				baseSettlementAmount = baseSettlementAmount.negate();
			}
			if (foreignSettlementAmount != null) {
				foreignSettlementAmount = foreignSettlementAmount.negate();
			}
			if (baseDiscount != null) {
				baseDiscount = baseDiscount.negate();
			}
			if (foreignDiscount != null) {
				foreignDiscount = foreignDiscount.negate();
			}
			if (baseResidue != null) {
				baseResidue = baseResidue.negate();
			}
			if (foreignResidue != null) {
				foreignResidue = foreignResidue.negate();
			}

		}

		// amounts
		struct.baseDiscount = AmountMapper.toOptIdl(baseDiscount);
		// Discounts, deductions, interest and allowed discounts go into optional amount fields.
		// Open, original, settlement and residue use plain amount fields.
		struct.foreignDiscount = AmountMapper.toOptIdl(foreignDiscount);
		struct.baseOpenAmount = AmountMapper.toIdl(baseOpenAmount);
		struct.foreignOpenAmount = AmountMapper.toIdl(foreignOpenAmount);
		struct.baseOriginalAmount = AmountMapper.toIdl(baseOriginalAmount);
		struct.foreignOriginalAmount = AmountMapper.toIdl(foreignOriginalAmount);
		struct.baseSettlementAmount = AmountMapper.toIdl(baseSettlementAmount);
		struct.foreignSettlementAmount = AmountMapper.toIdl(foreignSettlementAmount);
		struct.baseResidue = AmountMapper.toIdl(baseResidue);
		struct.foreignResidue = AmountMapper.toIdl(foreignResidue);
		struct.unauthorisedBaseDeduction = OptAmountMapper.toIdl(unauthorisedBaseDeduction);
		struct.unauthorisedForeignDeduction = OptAmountMapper.toIdl(unauthorisedDeduction);
		struct.baseInterest = OptAmountMapper.toIdl(interestBaseAmount);
		struct.foreignInterest = OptAmountMapper.toIdl(interestAmount);
		struct.allowedBaseDiscount = OptAmountMapper.toIdl(allowedBaseDiscount);
		struct.allowedForeignDiscount = OptAmountMapper.toIdl(allowedDiscount);
	}

	/**
	 * Copies a remainder open item from the struct onto remainderOpenItem, taking financial year
	 * and transaction date from the allocation rather than the struct. The struct must carry the
	 * remainder union, since its tax code and entry data are read without checking the
	 * discriminator.
	 */
	public static void fillRemainderOpenItem(OpenItem remainderOpenItem, InvoiceAllocationOpenItemStruct struct,
			OpenItemAllocation openItemAllocation) throws BusinessDomainException {

		// Fill remainder open item (only open item types 5 and 4 are accepted)
		if (struct.openItemType.value() != OpenItemTypeEnum.OITE_REMAINDER_CREDITNOTE.value()
                && struct.openItemType.value() != OpenItemTypeEnum.OITE_REMAINDER_INVOICE.value())
        {
			// The type check runs before any change to remainderOpenItem, so a wrong type leaves
			// it untouched.
			throw ExceptionMapper.makeApplicationException("Wrong open item type");
		}

		// set from struct
		PersonalAccount persAcc = PersonalAccountPersistencyManager
				.getPersonalAccount(struct.oidPersonalAccount);

        OpenItemType openItemType = (OpenItemType) CorbaEnumMapper.getInstance().
        toJavaEnum(OpenItemType.class, struct.openItemType);
		// The debit flag is derived from the type and from whether the personal account is a
		// customer; the struct's isDebit is not read.
		boolean isDebit = OpenItemHelper.getIsDebitForOpenItemWithoutTransaction(openItemType,
				persAcc.isCustomer(), false);

		remainderOpenItem.setOpenItemType(openItemType, isDebit);

		remainderOpenItem.setPersonalAccount(persAcc);
		remainderOpenItem.setFinancialYear(openItemAllocation.getFinancialYear());
		remainderOpenItem.setTransactionDate(openItemAllocation.getAllocationDate());

		remainderOpenItem.setConversionRate(ConversionRateMapper.fromIdl(struct.originalConversionRate));
		// The entered currency is looked up by the object id in the struct's original currency. It
		// is reused below for the secondary currency conversion.
		ICurrency currency = CurrencyPersistencyManager.getCurrency(struct.originalCurrency.oidTimestamp.objectid);
		remainderOpenItem.setEnteredCurrency(currency);
		remainderOpenItem.setReferenceNumber(struct.referenceNumber);
		remainderOpenItem.setProcessID(struct.processID);
		remainderOpenItem.setSequenceNumber(struct.sequenceNumber);
		// Input tax is set exactly when the personal account is a supplier.
		remainderOpenItem.setIsInputTax(persAcc.isSupplier());

		// -- set tax code
		TaxCode remainderTaxCode = null;
		// The remainder tax code stays null unless the optional id holds a value.
		if (struct.hasRemainderOpenItem.remainderOpenItem().hasOidTaxCode.discriminator()) {
			remainderTaxCode = TaxCodePersistencyManager.getTaxCode(struct.hasRemainderOpenItem.remainderOpenItem().hasOidTaxCode.objectId());
		}
		remainderOpenItem.setRemainderTaxCode(remainderTaxCode);
		remainderOpenItem.setDocumentDate(DateMapper.toDate(struct.documentDate));
        // The tax date is taken from the document date, not from the struct's taxDate field.
        remainderOpenItem.setTaxDate(DateMapper.toDate(struct.documentDate));

		PersonalAccountEntryOpenItemMapper personalAccountEntryOpenItemMapper = new PersonalAccountEntryOpenItemMapper();
		personalAccountEntryOpenItemMapper.fillOpenItem(remainderOpenItem,
				persAcc,
				struct.hasRemainderOpenItem.remainderOpenItem().personalAccountEntryOpenItem,
				false);

        // Amounts arrive signed as fillAmounts produced them and are stored as absolute values. A
        // foreign original of -250 is stored as 250; if the item is not yet allocated, its open
        // amount becomes 250 as well.
        BigDecimal originalAmount = AmountMapper.fromIdl(struct.foreignOriginalAmount);
        BigDecimal baseOriginalAmount = AmountMapper.fromIdl(struct.baseOriginalAmount);

		remainderOpenItem.setOriginalAmount(originalAmount.abs());
        // Secondary currency amounts are converted from the absolute foreign original amount in
        // the entered currency. The conversion uses the allocation's rates date, table type and
        // four rate maps, and the result is stored both with the base amount and as the item's
        // conversion rates.
        OpenItemSecondaryCurrencyAmounts seccurrOriginalAmounts = OpenItemSecondaryCurrencyAmounts.convert(openItemAllocation.getFinanceSetup(), 
        		originalAmount.abs(), currency, openItemAllocation.getRatesAsOf(), openItemAllocation.getConversionTableType(), 
				openItemAllocation.getSeccurr1ConversionRateMap(), 
				openItemAllocation.getSeccurr2ConversionRateMap(),  
				openItemAllocation.getSeccurr3ConversionRateMap(), 
				openItemAllocation.getSeccurr4ConversionRateMap());
		remainderOpenItem.setBaseOriginalAmount(baseOriginalAmount.abs(), seccurrOriginalAmounts);
		remainderOpenItem.setSeccurrConversionRates(seccurrOriginalAmounts);
		
		// An already allocated remainder keeps its open amounts, so mapping the struct again does
		// not reset them to the original amount.
		if (!remainderOpenItem.getIsAllocated()) {
		    remainderOpenItem.setOpenAmount(originalAmount.abs());
		    remainderOpenItem.setBaseOpenAmount(baseOriginalAmount.abs(), seccurrOriginalAmounts);
		}
        // adjustDiscount runs after all amounts are set, and checkOpenItem runs last, so it checks
        // the final state.
        remainderOpenItem.adjustDiscount();

		remainderOpenItem.checkOpenItem();
	}

    /**
     * Builds the row for a bank statement open item. Amounts and rate come from the bank statement
     * item, descriptive fields from its open item. The shared mapping called below sets no
     * amounts, so these survive it.
     */
    public static InvoiceAllocationOpenItemStruct toIdl(BankStatementOpenItem bankStatementOpenItem) {

        InvoiceAllocationOpenItemStruct struct = new InvoiceAllocationOpenItemStruct();
        toDefaultValues(struct);

        struct.oidTsAllocationAmount = ObjectMapper.toIdl(bankStatementOpenItem);

        struct.baseOpenAmount = AmountMapper.toIdl(bankStatementOpenItem.getBaseOpenAmount());
        struct.baseOriginalAmount = AmountMapper.toIdl(bankStatementOpenItem.getBaseOriginalAmount());
        struct.baseSettlementAmount = AmountMapper.toIdl(bankStatementOpenItem.getBaseSettlement());
        struct.baseDiscount = AmountMapper.toOptIdl(bankStatementOpenItem.getBaseDiscount());
        // The base residue is always zero here, while the foreign residue is derived by
        // getForeignResidueAmount.
        struct.baseResidue = AmountMapper.toIdl(BigDecimal.ZERO);

        struct.foreignResidue = AmountMapper.toIdl(getForeignResidueAmount(bankStatementOpenItem));
        struct.foreignDiscount = AmountMapper.toOptIdl(bankStatementOpenItem.getForeignDiscount());
        struct.foreignSettlementAmount = AmountMapper.toIdl(bankStatementOpenItem.getForeignSettlement());
        struct.foreignOriginalAmount = AmountMapper.toIdl(bankStatementOpenItem.getOriginalAmount());
        struct.foreignOpenAmount = AmountMapper.toIdl(bankStatementOpenItem.getOpenAmount());
        struct.hasConversionRate = OptConversionRateMapper.toIdl(bankStatementOpenItem.getConversionRate());

        toIdl(struct, bankStatementOpenItem.getOpenItem(), false, null);

        // the discount percent of the bank statement open item replaces the one of the open item
        struct.hasDiscountPercent = toOptIdl(bankStatementOpenItem.getDiscountPercent(), null, null);

        // An allocated payment marks the row and reuses the already mapped settlement amounts as
        // return amounts. This must follow the shared mapping, which resets isAllocatedPayment.
        if (bankStatementOpenItem.getAllocatedPayment() != null) {
            struct.isAllocatedPayment = true;
            struct.oidAllocatedPayment = StringMapper.toString(bankStatementOpenItem.getAllocatedPayment().getObjectid());
            struct.returnPaymentAmount = struct.foreignSettlementAmount;
            struct.returnPaymentBaseAmount = struct.baseSettlementAmount;
        }

        return struct;
    }

    /**
     * Treats the row as posted when it has an allocated payment or its bank statement entry has a
     * bank transaction. For unposted rows the residue is open minus settlement minus discount, for
     * example 100 - 90 - 5 = 5. Posted rows return the open amount as stored.
     */
    private static BigDecimal getForeignResidueAmount(BankStatementOpenItem bankStatementOpenItem) {

        boolean isPosted;
        if (bankStatementOpenItem.getAllocatedPayment() != null) {
            isPosted = true;
        } else {
            isPosted = bankStatementOpenItem.getBankStatementEntry().getBankTransaction() != null;
        }
        BigDecimal residueAmount = bankStatementOpenItem.getOpenAmount();
        if (residueAmount != null && ! isPosted) {
            residueAmount = BigDecimalMapper.subtract(residueAmount, bankStatementOpenItem.getForeignSettlement());
            residueAmount = BigDecimalMapper.subtract(residueAmount, bankStatementOpenItem.getForeignDiscount());
        }
        return residueAmount;
    }

    /**
     * Builds at most one row for an advice remittance; with no open item, the result is empty.
     * Foreign amounts come from the remittance, base settlement and base discount stay empty, and
     * the rate is 1.
     */
    public static InvoiceAllocationOpenItemStruct[] toIdl(AdviceRemittance adviceRemittance, boolean alreadyPosted){

        OpenItem openItem = adviceRemittance.getOpenItem();
        if (openItem == null) {
            // no open item to allocate
            return new InvoiceAllocationOpenItemStruct[0];
        }
        InvoiceAllocationOpenItemStruct struct = new InvoiceAllocationOpenItemStruct();
        toDefaultValues(struct);

        struct.oidTsAllocationAmount = ObjectMapper.toIdl(openItem);

        struct.baseOpenAmount = AmountMapper.toIdl(openItem.getBaseOpenAmount());
        struct.baseOriginalAmount = AmountMapper.toIdl(openItem.getBaseOriginalAmount());
        struct.baseSettlementAmount = AmountMapper.toIdl(null);
        struct.baseDiscount = AmountMapper.toOptIdl(null);
        struct.baseResidue = AmountMapper.toIdl(BigDecimal.ZERO);

        struct.foreignResidue = AmountMapper.toIdl(BigDecimal.ZERO);
        struct.foreignDiscount = AmountMapper.toOptIdl(adviceRemittance.getDiscountAmount());
        struct.foreignSettlementAmount = AmountMapper.toIdl(adviceRemittance.getPaymentAmount());
        struct.foreignOriginalAmount = AmountMapper.toIdl(adviceRemittance.getOriginalAmount());
        struct.foreignOpenAmount = AmountMapper.toIdl(getForeignOpenAmount(adviceRemittance, alreadyPosted));
        struct.hasConversionRate = OptConversionRateMapper.toIdl(BigDecimal.valueOf(1L), false);

        toIdl(struct, openItem, false, null);
        struct.hasDiscountPercent = toOptIdl(adviceRemittance.getDiscountPercent(), null, null);

        // Payment arrangement data is copied only when present. The account id and code are filled
        // only when an account is set; otherwise the empty strings from toDefaultValues remain.
        if (adviceRemittance.getPaymentArrangementData() != null) {
            struct.paymentArrangementAmount = AmountMapper.toOptIdl(adviceRemittance.getPaymentArrangementData().getAmount());
            struct.paymentArrangementPercent = PercentValueMapper.toOptIdl(adviceRemittance.getPaymentArrangementData().getPercent());
            struct.paymentArrangementValidUntil = DateMapper.toString(adviceRemittance.getPaymentArrangementData().getValidUntil());
            struct.paymentArrangementType = adviceRemittance.getPaymentArrangementData().getType();

            NLAccountCompanySetting paymentArrangementAccount = adviceRemittance.getPaymentArrangementData().getAccount();
            if (paymentArrangementAccount != null) {
                struct.oidAccountForPaymentArrangementTransaction = StringMapper.toString(paymentArrangementAccount
                    .getNominalLedgerAccount().getObjectid());
                struct.accountForPaymentArrangementTransactionCode = StringMapper.toString(paymentArrangementAccount
                    .getNominalLedgerAccount().getCode());
            }
        }

        return new InvoiceAllocationOpenItemStruct[] {struct};
    }

    private static BigDecimal getForeignOpenAmount(AdviceRemittance adviceRemittance, boolean alreadyPosted) {
        BigDecimal openAmount = adviceRemittance.getOpenAmount();

        if (alreadyPosted) {
            // the open amount of an already posted remittance no longer contains the posted amounts,
            // so they are added back to get the open amount before the allocation
            openAmount = openAmount.add(adviceRemittance.getPaymentAmount());
            if (adviceRemittance.getDiscountAmount() != null) {
                openAmount = openAmount.add(adviceRemittance.getDiscountAmount());
            }
            if (adviceRemittance.getAdjustmentAmount() != null) {
                openAmount = openAmount.add(adviceRemittance.getAdjustmentAmount());
            }
            if (adviceRemittance.getRemainderOpenItemAmount() != null) {
                openAmount = openAmount.add(adviceRemittance.getRemainderOpenItemAmount());
            }
            if (adviceRemittance.getPaymentArrangementData() != null
                && ! BigDecimalMapper.isZeroOrNull(adviceRemittance.getPaymentArrangementData().getAmount())) {
                openAmount = openAmount.add(adviceRemittance.getPaymentArrangementData().getAmount());
            }
        }
        return openAmount;
    }

    public static InvoiceAllocationOpenItemStruct[] toInvoiceAllocationOpenItemStruct(
    		SessionRemainderOpenItem remainderOpenItem) {
    	// Wraps the session remainder as a one-element array, mapped without the payment proposal
    	// reversal.
    	return new InvoiceAllocationOpenItemStruct[] {toIdl(remainderOpenItem, false)};
    }

	/**
	 * Maps a remainder held in the session. No stored open item exists, so both object references
	 * are empty, and transaction, financial year, dunning and discount fields are fixed to empty
	 * or zero values.
	 */
	public static InvoiceAllocationOpenItemStruct toIdl(SessionRemainderOpenItem remainderOpenItem,
            boolean isPaymentProposalAllocation) {

		InvoiceAllocationOpenItemStruct struct = new InvoiceAllocationOpenItemStruct();
		toDefaultValues(struct);

		// use remainder open item as open item
		struct.oidTsOpenItem = IDLStructHelper.EMPTY_OBJECT;

		// use remainderOpenItem struct
        struct.hasRemainderOpenItem = new optRemainderOpenItem();
        // A fresh union replaces the default branch set by toDefaultValues.
        struct.hasRemainderOpenItem.remainderOpenItem(toRemainderOpenItemStruct(remainderOpenItem));

        struct.oidTsAllocationAmount = IDLStructHelper.EMPTY_OBJECT;

        toPersonalAccountShortIdl(struct, remainderOpenItem.getPersonalAccount(), null);
        struct.discountableAmount = OptAmountMapper.toIdl(null);
        struct.documentDate = DateMapper.toString(remainderOpenItem.getDocumentDate());
        struct.dueDate = DateMapper.toString(remainderOpenItem.getDueDate());
        struct.note = StringMapper.toString(remainderOpenItem.getNote());
        struct.referenceNumber = StringMapper.toString(remainderOpenItem.getReferenceNumber());
        struct.originalCurrency = CurrencyMapper.toIdl(remainderOpenItem.getCurrency());
        struct.originalConversionRate = ConversionRateMapper.toIdl(remainderOpenItem.getConversionRate());
        struct.valueDate = DateMapper.toString(remainderOpenItem.getValueDate());
        // The payment type is taken as it is and replaced by PTE_UNKNOWN only when null.
        struct.paymentType = remainderOpenItem.getPaymentType();
        if (struct.paymentType == null) {
            struct.paymentType = PaymentTypeEnum.PTE_UNKNOWN;
        }
        struct.sequenceNumber = StringMapper.toString(remainderOpenItem.getSequenceNumber());
		struct.isInCorpAcc = remainderOpenItem.getPersonalAccount().getIsInCorpAccount();

		struct.oidTransaction = "";
		struct.oidPersonalAccountEntry = "";
		struct.transactionType = TransactionTypeEnum.TTE_CASHTRANSACTION;
		struct.baseCurrency = CurrencyMapper.toIdl(remainderOpenItem.getPersonalAccount().getAccountingCompany()
				.getFinanceSetup().getBaseCurrency());
		struct.processID = StringMapper.toString(remainderOpenItem.getProcessID());
		struct.taxDate = DateMapper.toString(remainderOpenItem.getTaxDate());

		struct.bankAccountShortName = "";
		struct.openItemDiscounts = new OpenItemDiscountStruct[0];

		struct.isInDunning = false;
		struct.isInPayment = false;
		struct.oidDownPaymentTaxCode = "";

        struct.financialYearCode = "";
        struct.transactionDate = "";
		struct.daysOverdue = 0;
        struct.dunningGrade = 0;
        // no discount
        struct.hasDiscountPercent = new optInvoiceAllocationDiscountPercent();
        struct.hasDiscountPercent.__default();
        struct.baseDiscount = AmountMapper.toOptIdl(null);
        struct.foreignDiscount = AmountMapper.toOptIdl(null);


		BigDecimal baseAmount = remainderOpenItem.getBaseAmount();
        BigDecimal amount = remainderOpenItem.getAmount();
        boolean isDebit = remainderOpenItem.getIsDebit();
        OpenItemTypeEnum openItemType = remainderOpenItem.getOpenItemType();

        // For payment proposal allocations the remainder is shown from the opposite side: amounts
        // negated, debit flag inverted and type swapped. A debit remainder invoice of 50 becomes a
        // credit remainder credit note of -50. Any type other than remainder credit note becomes
        // remainder credit note.
        if (isPaymentProposalAllocation) {
        	if (baseAmount != null) {
                baseAmount = baseAmount.negate();
            }
        	if (amount != null) {
                amount = amount.negate();
            }
            isDebit = ! isDebit;
            if (openItemType.value() == OpenItemTypeEnum.OITE_REMAINDER_CREDITNOTE.value()) {
                openItemType = OpenItemTypeEnum.OITE_REMAINDER_INVOICE;
            }
            else {
                openItemType = OpenItemTypeEnum.OITE_REMAINDER_CREDITNOTE;
            }
        }

        struct.openItemType = openItemType;
        struct.isDebit = isDebit;

        struct.analysisCodes = StringMapper.toString(remainderOpenItem.getAnalysisCodes());

		// Open and original fields carry the same amounts, while settlement and residue stay
		// empty.
		struct.baseOpenAmount = AmountMapper.toIdl(baseAmount);
		struct.foreignOpenAmount = AmountMapper.toIdl(amount);
		struct.baseOriginalAmount = AmountMapper.toIdl(baseAmount);
		struct.foreignOriginalAmount = AmountMapper.toIdl(amount);
		struct.baseSettlementAmount = AmountMapper.toIdl(null);
		struct.foreignSettlementAmount = AmountMapper.toIdl(null);
		struct.baseResidue = AmountMapper.toIdl(null);
		struct.foreignResidue = AmountMapper.toIdl(null);
		struct.baseConversionGainLossAmount = new optAmount();
		struct.baseConversionGainLossAmount.__default();
		struct.hasConversionRate = OptConversionRateMapper.toIdl(remainderOpenItem.getConversionRate());

		return struct;
	}

	/**
	 * Remainder part for a session item: the tax code id when set, and the entry data from
	 * PersonalAccountEntryOpenItemMapper. newCreatedObject is not assigned here.
	 */
	private static RemainderOpenItemStruct toRemainderOpenItemStruct(SessionRemainderOpenItem sessionRemainderOpenItem) {

		RemainderOpenItemStruct struct = new RemainderOpenItemStruct();
		struct.hasOidTaxCode = new optObjectId();
		if (sessionRemainderOpenItem.getTaxCode() != null) {
			struct.hasOidTaxCode.objectId(StringMapper.toString(sessionRemainderOpenItem.getTaxCode().getObjectid()));
		} else {
			struct.hasOidTaxCode.__default();
		}

		struct.personalAccountEntryOpenItem = new PersonalAccountEntryOpenItemMapper().toIdl(sessionRemainderOpenItem);

		return struct;
	}

	/**
	 * Copies struct data onto a session remainder. Unlike fillRemainderOpenItem, it checks no open
	 * item type and stores amounts with the sign they arrive with. The remainder union must be
	 * present, since its fields are read without checking the discriminator.
	 */
	public static void fillSessionRemainderOpenItem(SessionRemainderOpenItem bo, InvoiceAllocationOpenItemStruct struct)
			throws BusinessDomainException {

		// set from struct
		PersonalAccount persAcc = PersonalAccountPersistencyManager.getPersonalAccount(struct.oidPersonalAccount);
		bo.setPersonalAccount(persAcc);

		ICurrency currency = CurrencyPersistencyManager.getCurrency(struct.originalCurrency.oidTimestamp.objectid);
		bo.setCurrency(currency);
		bo.setReferenceNumber(struct.referenceNumber);
		bo.setProcessID(struct.processID);
		bo.setSequenceNumber(struct.sequenceNumber);

		TaxCode taxCode = null;
		if (struct.hasRemainderOpenItem.remainderOpenItem().hasOidTaxCode.discriminator()) {
			taxCode = TaxCodePersistencyManager.getTaxCode(struct.hasRemainderOpenItem.remainderOpenItem().hasOidTaxCode.objectId());
		}
		bo.setTaxCode(taxCode);
		bo.setDocumentDate(DateMapper.toDate(struct.documentDate));
		// The tax date follows the document date, as in fillRemainderOpenItem.
		bo.setTaxDate(DateMapper.toDate(struct.documentDate));

		bo.setAmount(AmountMapper.fromIdl(struct.foreignOriginalAmount));
		bo.setConversionRate(ConversionRateMapper.fromIdl(struct.originalConversionRate));
		bo.setBaseAmount(AmountMapper.fromIdl(struct.baseOriginalAmount));

		// The one-off address is mapped using the personal account's accounting company id.
		bo.setOneOffAccountAddress(CustSupAddressMapper.fromOptIdl(struct.hasRemainderOpenItem.remainderOpenItem().personalAccountEntryOpenItem.oneOffAddress,
				persAcc.getAccountingCompany().getObjectid()));

		bo.setAnalysisCodes(struct.hasRemainderOpenItem.remainderOpenItem().personalAccountEntryOpenItem.analcodes);
		bo.setWithholdDirectDebitOrPaymentToDate(DateMapper.toDate(struct.hasRemainderOpenItem.remainderOpenItem().personalAccountEntryOpenItem.withholdToDate));

		bo.setValueDate(DateMapper.toDate(struct.hasRemainderOpenItem.remainderOpenItem().personalAccountEntryOpenItem.invoiceValueDate));

		// data of the first open item
		OpenItemDataStruct openItemDataStruct = struct.hasRemainderOpenItem.remainderOpenItem().personalAccountEntryOpenItem.firstOpenItem;

		// Term of payment, note, due date, payment type, bank address and details all come from
		// the first open item data of the entry.
		ITermOfPayment termOfPayment = null;
		if (openItemDataStruct.hasOidTermOfPayment.discriminator()) {
			termOfPayment = TermOfPaymentPersistencyManager.getTermOfPayment(openItemDataStruct.hasOidTermOfPayment.objectId());
		}
		bo.setTermOfPayment(termOfPayment);
		bo.setNote(openItemDataStruct.openItemNote);
		bo.setDueDate(DateMapper.toDate(openItemDataStruct.dueDate));
		bo.setPaymentType(openItemDataStruct.paymentType);

		// set personal account bank address
		PersonalAccountBankAddressMapper personalAccountBankAddressMapper = new PersonalAccountBankAddressMapper();
		PersonalAccountBankAddress bankAddress = personalAccountBankAddressMapper.getPersonalAccountBankAddress(openItemDataStruct.hasBankAddress, persAcc);
		bo.setBankAddress(bankAddress);

		bo.setDirectDebitOrPaymentDetails(openItemDataStruct.details);

		Date withholdReminderToDate = null;
		boolean forcedPayment = false;

		// The personal account type union decides the last two values. Customer data supplies the
		// reminder withhold date, and forced payment stays false. Otherwise supplier data supplies
		// forced payment, and the withhold date stays null.
		if (struct.hasRemainderOpenItem.remainderOpenItem().personalAccountEntryOpenItem.personalAccountType.discriminator()) {
			withholdReminderToDate = DateMapper.toDate(struct.hasRemainderOpenItem.remainderOpenItem().personalAccountEntryOpenItem.personalAccountType.customerSpecificData().withholdReminderToDate);
		} else {
			forcedPayment = struct.hasRemainderOpenItem.remainderOpenItem().personalAccountEntryOpenItem.personalAccountType.supplierSpecificData().forcedPayment;
		}

		// Both setters run in every case, so values left from an earlier fill are overwritten with
		// null or false.
		bo.setWithholdReminderToDate(withholdReminderToDate);
		bo.setForcedPayment(forcedPayment);

	}

	/**
	 * Like the company-based variant, but it always builds a base currency rate map from the bank
	 * transaction table. When the bank statement entry has a rate, that rate is registered for its
	 * payment currency before the open items' rates are added.
	 */
	public static InvoiceAllocationOpenItemStruct[] toIdl(OpenItem[] openItems,
                                                          AccountingCompany company,
                                                          Date dateForDiscountCalculation,
                                                          BankStatementEntry bankStatementEntry,
                                                          Date dateForConversionRateCalculation,
                                                          boolean usePaymentArrangements,
                                                          PersonalAccountAssociation personalAccountAssociation) throws BusinessDomainException {

        if (openItems == null) {
            return new InvoiceAllocationOpenItemStruct[0];
        }

        ConversionRateMap conversionRates = new ConversionRateMap(company.getFinanceSetup(), CurrencyType.BASE_CURRENCY,
                                                                  dateForConversionRateCalculation,
                                                                  null,
                                                                  ConversionTableType.BANKTRANSACTION);
        if(bankStatementEntry != null && bankStatementEntry.getConversionRate() != null) {
            conversionRates.addRate(bankStatementEntry.getPaymentCurrency(), bankStatementEntry.getConversionRate());
        }
        conversionRates.addRates(openItems);

        return toIdl(openItems, conversionRates, dateForDiscountCalculation, usePaymentArrangements, personalAccountAssociation);
    }

	/**
	 * Fills the personal account fields of a row. A null oneOffAddress leaves the address union on
	 * its default branch; otherwise the address's postal address is mapped.
	 */
	private static void toPersonalAccountShortIdl(InvoiceAllocationOpenItemStruct struct, PersonalAccount personalAccount, CustSupAddress oneOffAddress) {
        // open item detail
        struct.oidPersonalAccount = StringMapper.toString(personalAccount.getObjectid());
        struct.isCustomer = personalAccount.isCustomer();
        struct.personalAccountCode = StringMapper.toString(personalAccount.getCode());
        struct.personalAccountShortAddress = StringMapper.toString(personalAccount.getShortAddress());
        struct.personalAccountPaymentType = (PaymentTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(PaymentTypeEnum.class, personalAccount.getPaymentType());
        struct.isNegotiatedExchangeRate = personalAccount.getNegotiatedExchangeRate();

        struct.personalAccountControlAccountCode = StringMapper.toString(personalAccount.getNominalAccountCode());
		struct.personalAccountControlAccountShortName = StringMapper.toString(personalAccount.getNominalAccountShortname());
        // The control account id comes from getCurrentNominalAccount, while its code and short
        // name come from separate getters on the personal account.
        struct.oidPersonalAccountControlAccount = StringMapper.toString(personalAccount.getCurrentNominalAccount().getObjectid());

        struct.toleranceForOverduePayments = OptDaysMapper.toIdl(personalAccount.getToleranceForOverduePayments());

		struct.personalAccountName = StringMapper.toString(getPersonalAccountName(personalAccount, oneOffAddress));

		struct.address = new optPostalAddress();

		if (oneOffAddress == null) {
			struct.address.__default();
		} else {
			struct.address.postalAddress(PostalAddressMapper.toIdl(oneOffAddress.getPostalAddress()));
		}
		// The address id is taken from getObjectidForContainer on the one-off address, which is
		// null for callers that pass none.
		struct.oidCustSupAddress = StringMapper.toString(PersistentObjectUtils.getObjectidForContainer(oneOffAddress));



	}

	/**
	 * One-off accounts take the name from the given address, other accounts from their own
	 * address. The result is null when the chosen address or its postal address is missing.
	 */
	private static String getPersonalAccountName(PersonalAccount personalAccount, CustSupAddress oneOffAddress) {

		CustSupAddress address;
		if (personalAccount.getOneOffAccount()) {
			address = oneOffAddress;
		} else {
			address = personalAccount.getAddress();
		}

		return address != null && address.getPostalAddress() != null ? address.getPostalAddress().getName() : null;
	}

	public static InvoiceAllocationOpenItemStruct[] toIdl(OpenItem[] openItems) {

		if (openItems == null) {
			return new InvoiceAllocationOpenItemStruct[0];
		}

		InvoiceAllocationOpenItemStruct[] result = new InvoiceAllocationOpenItemStruct[openItems.length];
		for (int i = 0; i < openItems.length; i++) {

			// Each open item is mapped with its stored conversion rate and today as the discount
			// date, as an existing item without payment arrangements.
			result[i] = toIdl(openItems[i], openItems[i].getConversionRate(), DateHelper.today(), false, false, false, null);
		}
		return result;
	}

    /**
     * Builds the row for a payment already allocated elsewhere, shown as a return payment. The
     * allocation is loaded by the id in the struct, and its payment receipt's open item supplies
     * the amounts. bankStatementEntry must be non-null, since its rate is read directly.
     */
    public static InvoiceAllocationOpenItemStruct toIdl(AllocatedPaymentStruct allocatedPayment, BankStatementEntry bankStatementEntry) {

        InvoiceAllocationOpenItemStruct struct = new InvoiceAllocationOpenItemStruct();
        toDefaultValues(struct);

        OpenItemAllocation openItemAllocation = OpenItemAllocationPersistencyManager.getOpenItemAllocation(allocatedPayment.oidTsInvoiceAllocation.objectid);
        AllocationAmount paymentReceipt = openItemAllocation.getPaymentReceipt();

        struct.oidTsAllocationAmount = IDLStructHelper.EMPTY_OBJECT;

        // allocated payments have no discounts
        struct.baseDiscount = AmountMapper.toOptIdl(null);
        // allocated payments have no residues
        struct.baseResidue = AmountMapper.toIdl(BigDecimal.ZERO);
        // Foreign and base residues are zero, while the base discount is empty and the foreign
        // discount is zero.
        struct.foreignResidue = AmountMapper.toIdl(BigDecimal.ZERO);

        // allocated payments have no discounts
        struct.foreignDiscount = AmountMapper.toOptIdl(BigDecimal.ZERO);

        // use open item of allocated payment as open item
        OpenItem openItem = paymentReceipt.getOpenItem();

        BigDecimal baseOpenAmount = openItem.getBaseOpenAmount();
        BigDecimal baseOriginalAmount = openItem.getBaseOriginalAmount();
        BigDecimal originalAmount = openItem.getOriginalAmount();
        BigDecimal openAmount = openItem.getOpenAmount();
        BigDecimal foreignSettlementAmount = paymentReceipt.getForeignSettlementAmount();


        // the base settlement amount is converted with the rate of the bank statement entry, if there is one
        ConversionRate conversionRate = bankStatementEntry.getConversionRate();
        // The base settlement starts as the foreign settlement. It is converted only when the open
        // item's currency differs from the base currency and a rate exists. Example: 100 at rate
        // 1.1 gives 110, rounded by the base currency; with equal currencies it stays 100.
        BigDecimal baseSettlementAmount = paymentReceipt.getForeignSettlementAmount();
        if ( ! openItemAllocation.getFinanceSetup().getBaseCurrency().equals(openItem.getEnteredCurrency()) && conversionRate != null) {
            baseSettlementAmount = baseSettlementAmount.multiply(conversionRate.getRate());
            // round
            baseSettlementAmount = openItemAllocation.getFinanceSetup().getBaseCurrency().round(baseSettlementAmount);
        }

        // amounts get the sign of the open item
        if (! openItem.getIsDebit()) {
            baseOpenAmount = BigDecimalMapper.negate(baseOpenAmount);
            baseOriginalAmount = BigDecimalMapper.negate(baseOriginalAmount);
            originalAmount = BigDecimalMapper.negate(originalAmount);
            openAmount = BigDecimalMapper.negate(openAmount);
            foreignSettlementAmount = BigDecimalMapper.negate(foreignSettlementAmount);
            baseSettlementAmount = BigDecimalMapper.negate(baseSettlementAmount);
        }

        struct.baseOpenAmount = AmountMapper.toIdl(baseOpenAmount);
        struct.baseOriginalAmount = AmountMapper.toIdl(baseOriginalAmount);
        struct.foreignSettlementAmount = AmountMapper.toIdl(foreignSettlementAmount);
        struct.foreignOriginalAmount = AmountMapper.toIdl(originalAmount);
        struct.foreignOpenAmount = AmountMapper.toIdl(openAmount);
        struct.hasConversionRate = OptConversionRateMapper.toIdl(conversionRate);

        // The base settlement is written with the converted and signed value computed above.
        struct.baseSettlementAmount = AmountMapper.toIdl(baseSettlementAmount);

        toIdl(struct, openItem, false, null);

        // Set after the shared mapping, which resets isAllocatedPayment. The return amounts repeat
        // the signed settlement amounts.
        struct.isAllocatedPayment = true;
        struct.oidAllocatedPayment = StringMapper.toString(paymentReceipt.getObjectid());
        struct.returnPaymentAmount = AmountMapper.toIdl(foreignSettlementAmount);
        struct.returnPaymentBaseAmount = AmountMapper.toIdl(baseSettlementAmount);

        return struct;
    }

    /**
     * Builds the row for an open item in a personal account reposting. Original and open amounts
     * are signed by the open item's debit flag. Settlement amounts are taken unsigned from the
     * reposting item, and discounts and residues are zero.
     */
    public static InvoiceAllocationOpenItemStruct toIdl(PersonalAccountRepostingOpenItem personalAccountRepostingOpenItem) {

        InvoiceAllocationOpenItemStruct struct = new InvoiceAllocationOpenItemStruct();
        toDefaultValues(struct);

        struct.oidTsAllocationAmount = ObjectMapper.toIdl(personalAccountRepostingOpenItem);



        OpenItem openItem = personalAccountRepostingOpenItem.getOpenItem();
        boolean isDebit = openItem.getIsDebit();
        BigDecimal baseOpenAmount = OpenItemHelper.getAmountWithSign(openItem.getBaseOpenAmount(), isDebit);
        BigDecimal foreignOpenAmount = OpenItemHelper.getAmountWithSign(openItem.getOpenAmount(), isDebit);
        // Example for a posted reposting: a debit item with open 30 and settlement 70 shows open
        // 100.
        if (personalAccountRepostingOpenItem.getPersonalAccountReposting().getRepostingStatus().value()
                == RepostingStatus.POSTED.value()) {
            // add the settlement amounts back to the open amounts for reposting status 1
            baseOpenAmount = BigDecimalMapper.add(baseOpenAmount, personalAccountRepostingOpenItem.getBaseSettlementAmount());
            foreignOpenAmount = BigDecimalMapper.add(foreignOpenAmount, personalAccountRepostingOpenItem.getSettlementAmount());
        }
        struct.baseOpenAmount = AmountMapper.toIdl(baseOpenAmount);

        struct.baseOriginalAmount = AmountMapper.toIdl(
            OpenItemHelper.getAmountWithSign(openItem.getBaseOriginalAmount(), isDebit));
        struct.baseSettlementAmount = AmountMapper.toIdl(personalAccountRepostingOpenItem.getBaseSettlementAmount());
        struct.baseDiscount = AmountMapper.toOptIdl(BigDecimal.ZERO);
        struct.baseResidue = AmountMapper.toIdl(BigDecimal.ZERO);

        struct.foreignResidue = AmountMapper.toIdl(BigDecimal.ZERO);
        struct.foreignDiscount = AmountMapper.toOptIdl(BigDecimal.ZERO);
        struct.foreignSettlementAmount = AmountMapper.toIdl(personalAccountRepostingOpenItem.getSettlementAmount());
        struct.foreignOriginalAmount = AmountMapper.toIdl(
            OpenItemHelper.getAmountWithSign(openItem.getOriginalAmount(), isDebit));
        struct.foreignOpenAmount = AmountMapper.toIdl(foreignOpenAmount);
        // The rate shown is the open item's stored rate, not one looked up for the reposting.
        struct.hasConversionRate = OptConversionRateMapper.toIdl(openItem.getConversionRate());

        toIdl(struct, openItem, false, null);

        return struct;
    }

 	/**
 	 * Builds the row for a down payment request allocation. A down payment request open item
 	 * contributes its regular amounts; any other open item contributes its down payment amounts.
 	 * All amounts are signed by the allocation amount's debit flag, not the open item's.
 	 */
 	public static InvoiceAllocationOpenItemStruct toIdl(DownPaymentRequestAllocationAmount allocationAmount) {

		InvoiceAllocationOpenItemStruct struct = new InvoiceAllocationOpenItemStruct();
		toDefaultValues(struct);

		OpenItem openItem = allocationAmount.getOpenItem();
		boolean isDebit = allocationAmount.getIsDebit();

		struct.oidTsAllocationAmount = ObjectMapper.toIdl(allocationAmount);

		BigDecimal baseOpenAmount;
		BigDecimal foreignOpenAmount;
		BigDecimal baseOriginalAmount;
		BigDecimal foreignOriginalAmount;
		if (openItem.isDownPaymentRequest()) {
			baseOpenAmount = openItem.getBaseOpenAmount();
			foreignOpenAmount = openItem.getOpenAmount();
			baseOriginalAmount = openItem.getBaseOriginalAmount();
			foreignOriginalAmount = openItem.getOriginalAmount();
		} else {
			baseOpenAmount = openItem.getDownPaymentBaseOpenAmount();
			foreignOpenAmount = openItem.getDownPaymentOpenAmount();
			baseOriginalAmount = openItem.getDownPaymentBaseAmount();
			foreignOriginalAmount = openItem.getDownPaymentAmount();
		}

		// The allocation's signed totals are added back to the signed open amount. Example: a
		// debit allocation with open 20 and total 80 shows open 100.
		baseOpenAmount = OpenItemHelper.getAmountWithSign(baseOpenAmount, isDebit);
		BigDecimal baseTotalAmount =  OpenItemHelper.getAmountWithSign(allocationAmount.getBaseTotalAmount(), isDebit);
        baseOpenAmount = BigDecimalMapper.add(baseOpenAmount, baseTotalAmount);
        struct.baseOpenAmount = AmountMapper.toIdl(baseOpenAmount);

        foreignOpenAmount = OpenItemHelper.getAmountWithSign(foreignOpenAmount, isDebit);
        BigDecimal totalAmount  = OpenItemHelper.getAmountWithSign(allocationAmount.getForeignTotalAmount(), isDebit);
        foreignOpenAmount = BigDecimalMapper.add(foreignOpenAmount, totalAmount);
        struct.foreignOpenAmount = AmountMapper.toIdl(foreignOpenAmount);

        struct.baseOriginalAmount = AmountMapper.toIdl(
                OpenItemHelper.getAmountWithSign(baseOriginalAmount, isDebit));
        struct.baseSettlementAmount = AmountMapper.toIdl(
                OpenItemHelper.getAmountWithSign(allocationAmount.getBaseSettlementAmount(), isDebit));
        struct.baseDiscount = AmountMapper.toOptIdl(
                OpenItemHelper.getAmountWithSign(allocationAmount.getBaseDiscount(), isDebit));
        // Residues are always zero here, while discounts and settlements come from the allocation
        // amount.
        struct.baseResidue = AmountMapper.toIdl(BigDecimal.ZERO);

        struct.foreignResidue = AmountMapper.toIdl(BigDecimal.ZERO);
        struct.foreignDiscount = AmountMapper.toOptIdl(
                OpenItemHelper.getAmountWithSign(allocationAmount.getForeignDiscount(), isDebit));
        struct.foreignSettlementAmount = AmountMapper.toIdl(
                OpenItemHelper.getAmountWithSign(allocationAmount.getForeignSettlementAmount(), isDebit));
        struct.foreignOriginalAmount = AmountMapper.toIdl(
                OpenItemHelper.getAmountWithSign(foreignOriginalAmount, isDebit));
        struct.hasConversionRate = OptConversionRateMapper.toIdl(allocationAmount.getConversionRate());

        struct.baseConversionGainLossAmount = AmountMapper.toOptIdl(allocationAmount.getBaseConversionAmount());

        // Descriptive fields, days overdue and discount percent use the down payment request
        // allocation's discount date and the allocation amount's own percent.
        toIdl(struct, openItem, allocationAmount.getDownPaymentRequestAllocation().getDiscountDate(),
            allocationAmount.getDiscountPercent(), false, null);

        return struct;
	}

    /**
     * Puts a value into the amount, optional, array and string fields that individual mappers may
     * skip, so every new struct starts from the same baseline. Amounts are empty except the
     * conversion gain/loss, which starts at zero. Optional unions sit on their default branch, and
     * the payment arrangement type is PAOITE_NONE.
     */
    public static void toDefaultValues(InvoiceAllocationOpenItemStruct struct) {
        struct.baseOpenAmount = AmountMapper.toIdl(null);
        struct.foreignOpenAmount = AmountMapper.toIdl(null);
        struct.baseOriginalAmount = AmountMapper.toIdl(null);
        struct.baseSettlementAmount = AmountMapper.toIdl(null);
        struct.baseDiscount = AmountMapper.toOptIdl(null);
        struct.baseResidue = AmountMapper.toIdl(null);
        struct.foreignResidue = AmountMapper.toIdl(null);
        struct.foreignDiscount = AmountMapper.toOptIdl(null);
        struct.foreignSettlementAmount = AmountMapper.toIdl(null);
        struct.foreignOriginalAmount = AmountMapper.toIdl(null);
        struct.hasConversionRate = OptConversionRateMapper.toIdl(null);
        struct.baseConversionGainLossAmount = AmountMapper.toOptIdl(BigDecimalMapper.ZERO);

        // toOptIdl with three nulls yields the empty optional discount percent.
        struct.hasDiscountPercent = InvoiceAllocationOpenItemMapper.toOptIdl(null, null, null);
        struct.hasRemainderOpenItem = new optRemainderOpenItem();
        struct.hasRemainderOpenItem.__default();
        struct.hasResidueAdjustment = new optAdjustmentTransaction();
        struct.hasResidueAdjustment.__default();

        struct.secondaryCurrencyConversionAmounts = new SecondaryCurrencyAmountStruct[0];

        struct.unauthorisedForeignDeduction = AmountMapper.toOptIdl(null);
        struct.unauthorisedBaseDeduction = AmountMapper.toOptIdl(null);
        struct.allowedBaseDiscount = AmountMapper.toOptIdl(null);
        struct.allowedForeignDiscount = AmountMapper.toOptIdl(null);
        struct.baseInterest = AmountMapper.toOptIdl(null);
        struct.foreignInterest = AmountMapper.toOptIdl(null);

        struct.isAllocatedPayment = false;
        struct.oidAllocatedPayment = "";
        struct.returnPaymentAmount = "";
        struct.returnPaymentBaseAmount = "";

        struct.accountForPaymentArrangementTransactionCode = "";
        struct.oidAccountForPaymentArrangementTransaction = "";

        // The payment arrangement percent and amount are empty, and the arrangement list is an
        // empty array until the shared mapping loads arrangements on request.
        struct.paymentArrangementPercent = new optPercentValue();
        struct.paymentArrangementPercent.__default();
        struct.paymentArrangementValidUntil = "";
        struct.paymentArrangementAmount = OptAmountMapper.toIdl(null);
        struct.paymentArrangementType = PaymentArrangementOpenItemTypeEnum.PAOITE_NONE;

        struct.openItemPaymentArrangements = new PaymentArrangementOpenItemStruct[0];
    }
}
