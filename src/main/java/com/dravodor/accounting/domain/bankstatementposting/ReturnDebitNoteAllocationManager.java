package com.dravodor.accounting.domain.bankstatementposting;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementEntryStateEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementErrorMessageEnum;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountPersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceallocation.ReturnPaymentStatusEnum;
import com.dravodor.accounting.domain.invoiceallocation.ReturnPaymentStatusMapper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.openitemalloc.IOpenitemallocDao;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Tries to match a return debit note bank statement entry to the single earlier payment it
 * reverses. The charges and settlements it finds are stored on the entry.
 */
public class ReturnDebitNoteAllocationManager {
	private static final IOpenitemallocDao dao;
	static {
		dao = (IOpenitemallocDao) UtilitiesManager.getBean("openitemallocDao",
				IOpenitemallocDao.class);
	}
	/**
	 * Search keys in the reasons for payment. The first key found decides which value is used.
	 */
	private static final String[] ORIGINAL_AMOUNTS = new String[] { "ORIGINALBETRAG", "OAMT+" };
	private static final String[] REFERENCE_NUMBERS = new String[] { "EREF+" };
	private final BankStatementEntry entry;

	public ReturnDebitNoteAllocationManager(BankStatementEntry entry) {
		this.entry = entry;
	}

	/**
	 * Calculate necessary information for allocation of return debit note payments.
	 * 
	 * @throws BusinessDomainException
	 */
	public void allocate(
			Map<String, AllocationAmount> allocatedPaymentMap) throws BusinessDomainException {
		BankStatementErrorMessageEnum errorMessage = BankStatementErrorMessageEnum.BSME_NO_ERROR_MESSAGE;
		AllocationAmount allocatedPayment = null;

		// The charges are found first, because the original amount used in the search is derived
		// from them.
		BigDecimal charges = getCharges();
		// Return debit note can only be processed if charges amount could be determined
		if (charges == null) {
			errorMessage = BankStatementErrorMessageEnum.BSME_RETURN_DEBIT_NOTE_CHARGES_COULD_NOT_BE_DETERMINED;
		} else {
			String referenceNumber = getReferenceNumber();
			// Return debit note can only be processed if reference number could be determined
			if (StringMapper.isNullString(referenceNumber)) {
				errorMessage = BankStatementErrorMessageEnum.BSME_ALLOCATED_PAYMENTS_NOT_FOUND;
			} else {
				// Return debit note can only be processed if original invoice amount could be
        // determined
      	BigDecimal originalAmount = entry.getPaymentAmount().abs().subtract(charges);
        OpenitemallocContainer[] openitemallocContainers = dao.getRows(null, getAllocatedPaymentFilter(originalAmount, referenceNumber));
        // Return debit note can only be processed if allocation is unambiguous
        if (openitemallocContainers != null && openitemallocContainers.length == 1) {
           String oidAllocatedPayment = openitemallocContainers[0].oidpayreceipt;
           // A payment already in the map is not fetched again, and allocatedPayment stays null
           // for this entry.
           if (allocatedPaymentMap.get(oidAllocatedPayment) == null) {
        	  // Cache the retrieved allocation payment so it can be accessed by
        	  // possible subsequent BankStatementEntries in the same session without
        	  // having to retrieve it again from the DB
              allocatedPayment = AllocationAmountPersistencyManager.getAllocationAmount(oidAllocatedPayment, null);
              allocatedPaymentMap.put(oidAllocatedPayment, allocatedPayment);
           }
        	 
      	}
        // Return debit note can only be processed if allocation is not zero
        if (allocatedPayment == null) {
        	errorMessage = BankStatementErrorMessageEnum.BSME_ALLOCATED_PAYMENTS_NOT_FOUND;
        }
      }
		}
		// The entry is always marked as a return debit note and filled in, even when an error
		// message was set. In that case the entry is left uncleared, with no personal account and
		// no open items.
		entry.setCharges(charges);
		BigDecimal baseCharges = getBaseCharges(charges, allocatedPayment);
		entry.setBaseCharges(baseCharges);
		entry.setErrorMessage(errorMessage);
		entry.setIsReturnDebitNote(true);
		PersonalAccount personalAccount = getPersonalAccount(allocatedPayment);
		entry.setPersonalAccount(personalAccount);
		BankStatementAllocationTypeEnum allocationType = getAllocationType(personalAccount);
		entry.setAllocationType(allocationType);
		BankStatementOpenItem[] bsOis = createBankStatementOpenItem(allocatedPayment);
		entry.setBankStatementOpenItems(bsOis);
		BigDecimal foreignSettlement = getForeignSettlement(allocatedPayment);
		entry.setForeignSettlement(foreignSettlement);
		BigDecimal baseSettlement = getBaseSettlement(allocatedPayment);
		entry.setBaseSettlement(baseSettlement);
		BankStatementEntryStateEnum entryState = getEntryState(allocatedPayment);
		entry.setEntryState(entryState);
	}

	/**
	 * Create allocation for allocated payment
	 * 
	 * @param allocatedPayment
	 * @return Assesed allocation
	 */
	private BankStatementOpenItem[] createBankStatementOpenItem(AllocationAmount allocatedPayment) {
		if (allocatedPayment != null) {
			BankStatementOpenItem result = new BankStatementOpenItem(entry);
			result.setOpenItem(allocatedPayment.getOpenItem());
			BigDecimal foreignSettlement = allocatedPayment.getForeignSettlementAmountWithSign();
			result.setForeignSettlement(foreignSettlement);
			BigDecimal baseSettlement = getBaseAmount(foreignSettlement);
			result.setBaseSettlement(baseSettlement);
			result.setConversionRate(entry.getConversionRate());
			result.setAllocatedPayment(allocatedPayment);
			return new BankStatementOpenItem[] { result };
		}
		return new BankStatementOpenItem[] {};
	}

	/**
	 * Get allocation type by checking if the retrieved PersonalAccount is a customer.
	 * 
	 * @param personalAccount
	 * @return Assesed allocation type so salesInvoiceAllocation can determine the right calls to
	 *         make
	 */
	private BankStatementAllocationTypeEnum getAllocationType(PersonalAccount personalAccount) {
		BankStatementAllocationTypeEnum result;
		// A null account, meaning nothing was allocated, defaults to customer.
		if (personalAccount != null && !personalAccount.isCustomer()) {
			result = BankStatementAllocationTypeEnum.BSATE_SUPPLIER;
		} else {
			result = BankStatementAllocationTypeEnum.BSATE_CUSTOMER;
		}
		return result;
	}

	/**
	 * Get foreign settlement from the allocation if it was found
	 * @param allocatedPayment
	 * @return
	 */
	private BigDecimal getForeignSettlement(AllocationAmount allocatedPayment) {
		BigDecimal result = null;
		if (allocatedPayment != null) {
			result = allocatedPayment.getForeignSettlementAmountWithSign();
		}
		return result;
	}

	/**
	 * Get base settlement from the allocation if it was found
	 * @param allocatedPayment
	 * @return
	 */
	private BigDecimal getBaseSettlement(AllocationAmount allocatedPayment) {
		BigDecimal result = null;
		if (allocatedPayment != null) {
			result = allocatedPayment.getBaseSettlementAmountWithSign();
		}
		return result;
	}

	/**
	 * Determine entry state
	 * 
	 * @return determined entry state
	 */
	private BankStatementEntryStateEnum getEntryState(AllocationAmount allocatedPayment) {
		BankStatementEntryStateEnum result;
		if (allocatedPayment != null) {
			result = BankStatementEntryStateEnum.BSESE_ALLOCATED;
		} else {
			result = BankStatementEntryStateEnum.BSESE_UNCLEARED;
		}
		return result;
	}

	/**
	 * Return charge amount that was deducted from the invoice amount or null if it could not be
	 * determined
	 * 
	 * @return charges
	 */
	private BigDecimal getCharges() {
		BigDecimal charges = null;
		// With an ASCII transfer format, charges are the payment minus the original amount found
		// in the text. Example: |-103.50| - 100.00 = 3.50. A missing or zero original amount
		// leaves the charges null.
		if (entry.getBankStatementPostingSession().getASCIITransferFormat() != null) {
			BigDecimal originalAmount = getOriginalAmount();
			if (!BigDecimalMapper.isZeroOrNull(originalAmount)) {
				charges = entry.getPaymentAmount().abs().subtract(originalAmount);
			}
		} else {
			// Otherwise the charges amount is taken from the bank statement fields
			charges = entry.getBankStatementFieldManager().getCharges();
		}
		return charges;
	}

	/**
	 * 
	 * Extract original amount string (original invoice amount) from reasons for payment and
	 * cast it to valid BigDecimal
	 * 
	 * @return invoice amount
	 */
	private BigDecimal getOriginalAmount() {
		String amountS = extractOriginalAmountString();
		if (StringMapper.isNullString(amountS)) {
			return null;
		}
		BigDecimal result = null;
		try {
			// An amount that cannot be parsed counts as not found, so the charges stay
			// undetermined instead of the exception being passed on.
			result = BigDecimalMapper.toBigDecimal(amountS, ',', '.');
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/**
	 * 
	 * Extract original amount string (original invoice amount) from reasons for payment
	 * 
	 * @return invoice amount or null if not found
	 */
	private String extractOriginalAmountString() {
		return extractString(ORIGINAL_AMOUNTS);
	}

	/**
	 * 
	 * Extract reference number string from reasons for payment
	 * 
	 * @return referencenumber or null if not found
	 */
	private String getReferenceNumber() {
		return extractString(REFERENCE_NUMBERS);
	}

	private String extractString(String[] searchStrings) {
		String reasonsForPayment = entry.getReasonsForPaymentManager().getReasonsForPaymentWithoutYear();
		if (StringMapper.isNullString(reasonsForPayment)) {
			return null;
		}
		// Identify length of separator by checking the search strings and adding their length
		// to position
		int pos = 0;
		for (String s : searchStrings) {
			// If no key matches, pos ends at -1 from the last indexOf, and null is returned.
			pos = reasonsForPayment.indexOf(s);
			if (pos >= 0) {
				pos += s.length();
				break;
			}
		}
		if (pos < 0) {
			return null;
		}
		// Need two steps to discard leading spaces (but not spaces inside the string i.e. in the
		// number
		// parsed to BigDecimal
		StringBuffer textAfterKey = new StringBuffer();
		char[] reasonsForPaymentChars = reasonsForPayment.toCharArray();
		// Spaces directly after the key are skipped. If only spaces follow it, the result is an
		// empty string.
		for (int i = pos; i < reasonsForPaymentChars.length; i++) {
			if (reasonsForPaymentChars[i] != ' ') {
				String s = reasonsForPayment.substring(i, reasonsForPayment.length());
				textAfterKey.append(s);
				break;
			}
		}
		// Cut rest after the first space
		char[] textAfterKeyChars = textAfterKey.toString().toCharArray();
		StringBuffer value = new StringBuffer();
		// The value ends at the first space. Example: "OAMT+  100,00 EREF+..." gives "100,00".
		for (int i = 0; i < textAfterKeyChars.length; i++) {
			if (textAfterKeyChars[i] == ' ') {
				break;
			}
			value.append(textAfterKeyChars[i]);
		}
		return value.toString();
	}

	private BigDecimal getBaseCharges(BigDecimal charges,
			AllocationAmount allocatedPayment) {
		BigDecimal baseCharges;
		if (allocatedPayment != null) {
			// With a matched payment, base charges are whatever remains of the base payment after
			// the base settlement. Example: 113.85 - 110.00 = 3.85. Rounding then ends up in the
			// charges instead of being converted separately.
			baseCharges = entry.getPaymentBaseAmount().abs().subtract(
					allocatedPayment.getBaseSettlementAmount().abs());
		} else {
			baseCharges = getBaseAmount(charges);
		}
		return baseCharges;
	}

	private PersonalAccount getPersonalAccount(AllocationAmount allocatedPayment) {
		PersonalAccount result = null;
		if (allocatedPayment != null) {
			result = allocatedPayment.getOpenItem().getPersonalAccount();
		}
		return result;
	}

	/**
	 * Get non-ambiguous criterion for determining matching allocated payments.
	 * 
	 * @param originalAmount
	 * @param referenceNumber
	 * @return Criterion for filtering allocated payments
	 */
	private Criterion getAllocatedPaymentFilter(BigDecimal originalAmount,
			String referenceNumber) {
		Junction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidcompany",
				entry.getBankStatementPostingSession().getAccountingCompany().getObjectid()));
		// Only allocations with a payment that are done and not yet returned qualify.
		filter.add(Restrictions.isNotNull("oidpayreceipt"));
		filter.add(Restrictions.eq("allocationtype",
				PersistableEnumUtils.toSQLPropertyValue(InvoiceAllocationType.DONE)));
		filter.add(Restrictions.eq("retpaymstatus",
				ReturnPaymentStatusMapper.toString(ReturnPaymentStatusEnum.RPSE_NONE)));
		Junction openItemFilter = Restrictions.conjunction();
		// The open item's debit side must be the opposite of isPayment, and its bank account and
		// entered currency must match the entry.
		openItemFilter.add(Restrictions.eq("isdebit", BooleanMapper.toString(!entry.isPayment())));
		openItemFilter.add(Restrictions.eq("oidbankaccount", entry.getBankStatementPostingSession().getBankAccount().getObjectid()));
		openItemFilter.add(Restrictions.eq("oidenteredcurrency", entry.getPaymentCurrency().getObjectid()));
		if (!StringMapper.isNullString(referenceNumber)) {
			openItemFilter.add(Restrictions.eq("referencenumber", referenceNumber, true));
		}
		// Payments already allocated on a bank statement are excluded.
		filter.add(Subqueries.notIn("oidpayreceipt",
				new SubSelect("SELECT OIDALLOCATEDPAYMEN FROM BANKSTATALLOCPAY_T ")));
		// The foreign settlement must equal the derived original amount exactly, as a string.
		filter.add(Subqueries.in("oidpayreceipt",
				new SubSelect("SELECT objectid FROM allocationamount_T ", Restrictions.conjunction(
						Restrictions.eq("FOREIGNSETTLEMENT", BigDecimalMapper.toString(originalAmount)),
						Subqueries.in("oidopenitem",
								new SubSelect("SELECT objectid from openitem_T ", openItemFilter))))));
		return filter;
	}

	/**
	 * Get base amount if transaction currency is not the same as base currency, otherwise return
	 * entered amount
	 * 
	 * @param amount
	 * @return determined base amount
	 */
	private BigDecimal getBaseAmount(BigDecimal amount) {
		BigDecimal result = amount;
		// Zero and null pass through unchanged. Otherwise the amount is converted only when the
		// payment currency differs from the base currency. Example: 10.00 at rate 1.1 gives 11.00,
		// rounded in the base currency.
		if (!BigDecimalMapper.isZeroOrNull(amount)) {
			ICurrency baseCurrency = entry.getBankStatementPostingSession().getAccountingCompany().getFinanceSetup().getBaseCurrency();
			if (!entry.getPaymentCurrency().equals(baseCurrency)) {
				result = baseCurrency.round(result.multiply(entry.getConversionRate().getRate()));
				}
		}
		return result;
	}

}
