package com.dravodor.transfer.servantimpl.accounting.personalaccount;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.dunninggroup.DunningGradePersistencyManager;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.persistency.allocationamount.AllocationamountContainer;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.accounting.persistency.personalaccoi.PersonalaccoiContainer;
import com.dravodor.accounting.transfer.personalaccount.DownPaymentRequestStruct;
import com.dravodor.accounting.transfer.personalaccount.DownPaymentRequestsStruct;
import com.dravodor.accounting.transfer.personalaccount.OpenItem120Struct;
import com.dravodor.accounting.transfer.personalaccount.OpenItem245Struct;
import com.dravodor.accounting.transfer.personalaccount.OpenItemCISStruct;
import com.dravodor.accounting.transfer.personalaccount.OpenItemDownPaymentStruct;
import com.dravodor.accounting.transfer.personalaccount.OpenItemStruct;
import com.dravodor.accounting.transfer.personalaccount.OpenItemTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;
import com.dravodor.transfer.base.TimestampUtils;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.PaymentTypeMapper;

import java.math.BigDecimal;
import java.util.Date;

public class OpenItemMapper {

	/**
	 * The bean is resolved once when the class is loaded, so it must be registered before this
	 * class is first used.
	 */
	private static final INlentryDao daoNlEntry = (INlentryDao) UtilitiesManager.getBean("nlentryDao", INlentryDao.class);

	/**
	 * Get the open item filter for the given company and the current rows
	 * @param company The transfer application's company
	 * @param importApplication The import application
	 * @param oldTimestamp The old timestamp
	 * @return The filter's criterion
	 */
	public static Criterion getOpenItemFilter(AccountingCompany company, String importApplication, String oldTimestamp) {
		// Type 6 rows and unfinished postings are always left out. A null company or an empty
		// import application simply drops that restriction.
		Junction filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.ne("openitemtype", PersistableEnumUtils.toSQLPropertyValue(OpenItemType.DOWN_PAYMENT_REQUEST)),
				Restrictions.eq("isunfinished", BooleanMapper.toString(false))
		});
		if (company != null) {
			filter.add(Restrictions.eq("oidcompany", company.getObjectid()));
		}
		if (!StringMapper.isNullString(importApplication)) {
			filter.add(Restrictions.eq("oi_importappl", importApplication));
		}
		// Without an old timestamp, only items that are still open are sent. With one, settled
		// items are sent as well, so a change that closed an item still reaches the importer.
		if (StringMapper.isNullString(oldTimestamp)) {
			filter.add(Restrictions.gt("openbaseamount", "0"));
		} else {
			// Take all open items of a personal account entry that has an open item changed after the old timestamp
			filter.add(Restrictions.sqlRestriction("oidpersaccentry in (select oidpersaccentry from openitem_T where objectts > ?)", oldTimestamp));
		}
		return filter;
	}

	/**
	 * Get the open item filter for the given personal accounts and the current rows
	 * @param personalAccountOIDs The personal account OIDs
	 * @param processID The process ID
	 * @param isFinalInvoiceWithDownPaymentRequest True if the export is to import down payment requests with a final invoice that offsets this down payment requests
	 * @param importApplication The import application
	 * @param oldTimestamp The old timestamp
	 * @return The filter's criterion
	 */
	public static Criterion getOpenItemFilter(String[] personalAccountOIDs, String processID, boolean isFinalInvoiceWithDownPaymentRequest, String importApplication, String oldTimestamp) {
		// There are three cases. With a process ID and the final invoice flag, only type 6 rows of
		// that process are taken. With a process ID alone, only finished down payment rows of
		// other types are taken. Without a process ID, all finished rows of the given accounts are
		// taken.
		Junction filter;
		if (!StringMapper.isNullString(processID)) {
			if (isFinalInvoiceWithDownPaymentRequest) {
				filter = Restrictions.conjunction(new Criterion[] {
						Restrictions.in("pa_objectid", personalAccountOIDs), 					// for the personal accounts (also iscustomer)
						Restrictions.eq("processid", processID),								// with the right process ID
						Restrictions.eq("openitemtype", PersistableEnumUtils.toSQLPropertyValue(OpenItemType.DOWN_PAYMENT_REQUEST))					// but only open items of type 6
				});
			} else {
				filter = Restrictions.conjunction(new Criterion[] {
						Restrictions.in("pa_objectid", personalAccountOIDs), 					// for the personal accounts (also iscustomer)
						Restrictions.eq("processid", processID),								// with the right process ID (to get down payment requests)
						Restrictions.eq("isdownpayment", BooleanMapper.toString(true)),			// and the type is down payment request
						Restrictions.ne("openitemtype", PersistableEnumUtils.toSQLPropertyValue(OpenItemType.DOWN_PAYMENT_REQUEST)), 					// but all types besides type 6
						Restrictions.eq("isunfinished", BooleanMapper.toString(false))			// all finished posting entries
				});
			}
		} else {
			filter = Restrictions.conjunction(new Criterion[] {
					Restrictions.in("pa_objectid", personalAccountOIDs), 					// for the personal accounts (also iscustomer)
					Restrictions.eq("isunfinished", BooleanMapper.toString(false))			// all finished posting entries
			});
		}
		if (!StringMapper.isNullString(importApplication)) {
			filter.add(Restrictions.eq("oi_importappl", importApplication));
		}
		// As in the company filter, no timestamp means only items with an open base amount above
		// zero.
		if (StringMapper.isNullString(oldTimestamp)) {
			filter.add(Restrictions.gt("openbaseamount", "0"));
		} else {
			// Take the open items that have an allocation amount changed after the old timestamp
			filter.add(Subqueries.exists(new SubSelect("select objectid from allocationamount_T",
					Restrictions.and(Restrictions.eqProperty("personalaccoi_v.oi_objectid", "allocationamount_T.oidopenitem"), Restrictions.gt("allocationamount_T.objectts", oldTimestamp)))));
		}
		return filter;
	}

	/**
	 * Get the down payment request filter for the given personal account and the current row
	 * @param pa The personal account
	 * @param processID The process ID
	 * @param importApplication The import application
	 * @return The filter's criterion
	 */
	public static Criterion getDownPaymentRequestFilter(PersonalAccount pa, String processID, String importApplication) {
		// The personal account must not be null. Neither the open amount nor the finished state is
		// restricted, so settled type 6 rows of the process are returned as well.
		Junction filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidpersonalacc", pa.getObjectid()), 						// for the given personal account
				Restrictions.eq("processid", processID),									// and process ID
				Restrictions.eq("openitemtype", PersistableEnumUtils.toSQLPropertyValue(OpenItemType.DOWN_PAYMENT_REQUEST))						// with open items of type 6
		});
		if (!StringMapper.isNullString(importApplication)) {
			filter.add(Restrictions.eq("importapplication", importApplication));
		}
		return filter;
	}

	/**
	 * Transferes a database row into a open item
	 * @param oi The database row
	 * @return The open item
	 */
	private static OpenItemStruct toIDL(PersonalaccoiContainer oi) {
		// Every row does its own company and currency lookups. The timestamp is taken per struct,
		// at mapping time.
		OpenItemStruct result = new OpenItemStruct();
		result.timestamp = TimestampUtils.getValidTimestamp();

		AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oi.oidcompany);
		FinanceSetup financeSetup = company.getFinanceSetup();

		result.companyID = StringMapper.toString(company.getCode());
		result.type = oi.iscustomer ? PersonalAccountTypeEnum.PATE_CUSTOMER : PersonalAccountTypeEnum.PATE_SUPPLIER;
		result.code = StringMapper.toString(oi.code);
		result.referencenumber = StringMapper.toString(oi.referencenumber);
		result.openAmountBaseCurrency = BigDecimalMapper.toString(oi.openbaseamount);
		result.openAmountForeignCurrency = BigDecimalMapper.toString(oi.openamount);

		// Also get the open net amounts
		String[] openNetAmounts = getOpenNetAmounts(oi, financeSetup.getBaseCurrency());
		if (openNetAmounts != null) {
			result.openNetAmountBaseCurrency = openNetAmounts[0];
			result.openNetAmountForeignCurrency = openNetAmounts[1];
		}

		// Next, get the currency. It is possible that the Import Code of the currency is empty.
		// In this case, the normal code of the currency will be used.
		ICurrency currency = CurrencyPersistencyManager.getCurrency(oi.oidenteredcurrency);
		String currencyID = currency.getImportCode();
		if (StringMapper.isNullString(currencyID)) {
			currencyID = currency.getCode();
		}
		result.currencyID = StringMapper.toString(currencyID);
		return result;
	}

	/**
	 * Transferes database rows into open items
	 * @param ois The database rows
	 * @return The open items
	 */
	public static OpenItemStruct[] toIDL(PersonalaccoiContainer[] ois) {
		// A null input gives an empty array, never null. An exception from any row aborts the
		// whole array.
		if (ois == null)
			return new OpenItemStruct[0];
		OpenItemStruct[] result = new OpenItemStruct[ois.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = toIDL(ois[i]);
		}
		return result;
	}

	/**
	 * Transferes a database row into a open item
	 * @param oi The database row
	 * @return The open item
	 */
	private static OpenItemCISStruct toCisIDL(PersonalaccoiContainer oi) {
		OpenItemCISStruct result = new OpenItemCISStruct();

		result.openItemType = OpenItemTypeMapper.toOpenItemType(oi.openitemtype);
		result.sequencenumber = StringMapper.toString(oi.sequencenumber);
		result.processID = StringMapper.toString(oi.processid);
		result.transactiondate = DateMapper.toString(oi.transactiondate);
		result.documentdate = DateMapper.toString(oi.documentdate);
		result.valuedate = DateMapper.toString(oi.valuedate);
		result.duedate = DateMapper.toString(oi.duedate);

		// Zero means no dunning grade is recorded on the item.
		result.dunninglevel = 0;
		if (!StringMapper.isNullString(oi.oidlastdungrade)) {
			DunningGrade dg = DunningGradePersistencyManager.getDunningGrade(oi.oidlastdungrade);
			result.dunninglevel = dg.getProcessNumber();
		}
		result.dunningdate = DateMapper.toString(oi.lastdunningdate);

		SelectGeneratorViewDescription[] viewDesc = new SelectGeneratorViewDescription[] {
				new SelectGeneratorViewDescription("allocationamount_T", "a", AllocationamountContainer.class),
				new SelectGeneratorViewDescription("openitemalloc_T", "o", OpenitemallocContainer.class),
		};

		// Rows are sorted by allocation date, newest first. Only the first row is used, so the
		// payment fields show the latest allocation only.
		SelectGenerator select = new SelectGenerator(viewDesc, new Order[] { Order.desc("o.allocationdate") }, Restrictions.and(Restrictions.eq("a.oidopenitem", oi.oi_objectid),
				Restrictions.eqProperty("a.oidallocation", "o.objectid")), null, false);

		Object[][] allocs = select.select();
		// With no allocation, the payment amounts and date are mapped from null.
		BigDecimal paymentAmountBaseCurrency = null;
		BigDecimal paymentAmountForeignCurrency = null;
		Date paymentdate = null;
		if (allocs != null && allocs.length > 0) {
			// Column positions follow the order of viewDesc: 0 is the allocation amount row, 1 is
			// the allocation row.
			AllocationamountContainer aac = (AllocationamountContainer) allocs[0][0];
			OpenitemallocContainer oac = (OpenitemallocContainer) allocs[0][1];
			paymentAmountBaseCurrency = aac.basetotalamount;
			paymentAmountForeignCurrency = aac.foreigntotalamount;
			paymentdate = oac.allocationdate;
		}
		result.paymentAmountBaseCurrency = BigDecimalMapper.toString(paymentAmountBaseCurrency);
		result.paymentAmountForeignCurrency = BigDecimalMapper.toString(paymentAmountForeignCurrency);
		result.paymentdate = DateMapper.toString(paymentdate);

		result.modeOfPayment = getPaymentType(oi);
		result.originalAmountBaseCurrency = BigDecimalMapper.toString(oi.originalbaseamount);
		result.originalAmountForeignCurrency = BigDecimalMapper.toString(oi.originalamount);
		result.discount1amount = BigDecimalMapper.toString(oi.disc1baseamount);
		result.discount1percent = BigDecimalMapper.toString(oi.discount1percent);
		result.dicsount1date = DateMapper.toString(oi.settlement1date);
		result.discount2amount = BigDecimalMapper.toString(oi.disc2baseamount);
		result.discount2percent = BigDecimalMapper.toString(oi.discount2percent);
		result.dicsount2date = DateMapper.toString(oi.settlement2date);
		result.discount3amount = BigDecimalMapper.toString(oi.disc3baseamount);
		result.discount3percent = BigDecimalMapper.toString(oi.discount3percent);
		result.dicsount3date = DateMapper.toString(oi.settlement3date);
		result.note = StringMapper.toString(oi.note);
		result.timestamp = TimestampUtils.getValidTimestamp();

		AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oi.oidcompany);
		FinanceSetup financeSetup = company.getFinanceSetup();

		result.companyID = StringMapper.toString(company.getCode());
		result.accountType = oi.iscustomer ? PersonalAccountTypeEnum.PATE_CUSTOMER : PersonalAccountTypeEnum.PATE_SUPPLIER;
		result.code = StringMapper.toString(oi.code);
		NLAccountCompanySetting setting = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(oi.oidnominalaccount);
		// An item whose nominal account has no company setting gets an empty control account.
		if (setting == null) {
			result.controlaccountID = "";
		} else {
			result.controlaccountID = StringMapper.toString(setting.getNominalLedgerItemCode());
		}
		result.referencenumber = StringMapper.toString(oi.referencenumber);
		result.openAmountBaseCurrency = BigDecimalMapper.toString(oi.openbaseamount);
		result.openAmountForeignCurrency = BigDecimalMapper.toString(oi.openamount);

		// Also get the open net amounts
		String[] openNetAmounts = getOpenNetAmounts(oi, financeSetup.getBaseCurrency());
		if (openNetAmounts != null) {
			result.openNetAmountBaseCurrency = openNetAmounts[0];
			result.openNetAmountForeignCurrency = openNetAmounts[1];
		}

		// Next, get the currency. It is possible that the Import Code of the currency is empty.
		// In this case, the normal code of the currency will be used.
		ICurrency currency = CurrencyPersistencyManager.getCurrency(oi.oidenteredcurrency);
		String currencyID = currency.getImportCode();
		if (StringMapper.isNullString(currencyID)) {
			currencyID = currency.getCode();
		}
		result.currencyID = StringMapper.toString(currencyID);
		return result;
	}

	/**
	 * Transferes database rows into open items
	 * @param ois The database rows
	 * @return The open items
	 */
	public static OpenItemCISStruct[] toCisIDL(PersonalaccoiContainer[] ois) {
		// A null input gives an empty array, never null. An exception from any row aborts the
		// whole array.
		if (ois == null)
			return new OpenItemCISStruct[0];
		OpenItemCISStruct[] result = new OpenItemCISStruct[ois.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = toCisIDL(ois[i]);
		}
		return result;
	}

	/**
	 * Convert the open item
	 * @param container The database row
	 * @return The open item
	 */
	private static OpenItem245Struct toIDL245(PersonalaccoiContainer container) throws BusinessDomainException {
		// All amounts go through toIDL245Amount and are negated for cancelled items. Percentages
		// and dates are never negated.
		OpenItem245Struct result = new OpenItem245Struct();
		result.timestamp = TimestampUtils.getValidTimestamp();
		result.openItemType = OpenItemTypeMapper.toOpenItemType(container.openitemtype);
		result.sequencenumber = StringMapper.toString(container.sequencenumber);
		result.processID = StringMapper.toString(container.processid);
		result.transactiondate = DateMapper.toString(container.transactiondate);
		result.documentdate = DateMapper.toString(container.documentdate);
		result.valuedate = DateMapper.toString(container.valuedate);
		result.duedate = DateMapper.toString(container.duedate);
		result.dunninglevel = 0;
		if (!StringMapper.isNullString(container.oidlastdungrade)) {
			DunningGrade dg = DunningGradePersistencyManager.getDunningGrade(container.oidlastdungrade);
			result.dunninglevel = dg.getProcessNumber();
		}
		result.dunningdate = DateMapper.toString(container.lastdunningdate);
		// The payment amounts carry the open amounts, and the payment date is always empty in this
		// format.
		result.paymentAmountBaseCurrency = toIDL245Amount(container.openbaseamount, container);
		result.paymentAmountForeignCurrency = toIDL245Amount(container.openamount, container);
		result.paymentdate = "";
		result.modeOfPayment = getPaymentType(container);
		result.originalAmountBaseCurrency = toIDL245Amount(container.originalbaseamount, container);
		result.originalAmountForeignCurrency = toIDL245Amount(container.originalamount, container);
		result.discount1amount = toIDL245Amount(container.disc1baseamount, container);
		result.discount1percent = BigDecimalMapper.toString(container.discount1percent);
		result.dicsount1date = DateMapper.toString(container.settlement1date);
		result.discount2amount = toIDL245Amount(container.disc2baseamount, container);
		result.discount2percent = BigDecimalMapper.toString(container.discount2percent);
		result.dicsount2date = DateMapper.toString(container.settlement2date);
		result.discount3amount = toIDL245Amount(container.disc3baseamount, container);
		result.discount3percent = BigDecimalMapper.toString(container.discount3percent);
		result.dicsount3date = DateMapper.toString(container.settlement3date);
		result.note = StringMapper.toString(container.note);

		AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany);
		FinanceSetup financeSetup = company.getFinanceSetup();

		// Here the control account comes from the personal account, not from the nominal account
		// company setting used by the CIS mapping.
		String controlAccountCode = PersonalAccountPersistencyManager.getPersonalAccount(container.oidpersonalacc).getNominalAccountCode();
		result.companyCode = StringMapper.toString(company.getCode());
		result.personalAccountCode = StringMapper.toString(container.code);
		result.isCustomer = container.iscustomer;
		result.controlAccountCode = controlAccountCode;
		result.referencenumber = StringMapper.toString(container.referencenumber);
		result.openAmountBaseCurrency = toIDL245Amount(container.openbaseamount, container);
		result.openAmountForeignCurrency = toIDL245Amount(container.openamount, container);

		// Also get the open net amounts
		String[] openNetAmounts = getOpenNetAmounts(container, financeSetup.getBaseCurrency());
		if (openNetAmounts != null) {
			// The net amounts are parsed back from strings only so they can be negated for
			// cancelled items.
			result.openNetAmountBaseCurrency = toIDL245Amount(BigDecimalMapper.toBigDecimal(openNetAmounts[0]), container);
			result.openNetAmountForeignCurrency = toIDL245Amount(BigDecimalMapper.toBigDecimal(openNetAmounts[1]), container);
		}

		// Next, Get the currency. It is possible that the Import Code of the currency is empty.
		// In this case, the normal code of the currency will be used.
		ICurrency currency = CurrencyPersistencyManager.getCurrency(container.oidenteredcurrency);
		String currencyID = currency.getImportCode();
		if (StringMapper.isNullString(currencyID)) {
			currencyID = currency.getCode();
		}
		result.currencyCode = StringMapper.toString(currencyID);

		boolean isFinalInvoice = container.isdpayfinalinvoice;
		// Types 0 and 1 flagged as down payment final invoices are sent as final invoice and final
		// credit note. This must stay after the generic type mapping at the start, or it would be
		// overwritten.
		if ((container.openitemtype == OpenItemType.INVOICE.persistentValue()) && isFinalInvoice) {
			result.openItemType = OpenItemTypeEnum.OITE_FINALINVOICE;
		} else if ((container.openitemtype == OpenItemType.CREDITNOTE.persistentValue()) && isFinalInvoice) {
			result.openItemType = OpenItemTypeEnum.OITE_FINALCREDITNOTE;
		}
		result.objectID = container.oi_objectid;

		// The tax-code and -rate of the down payment might need to be set
		String downPaymentTaxCodeID = "";
		String downPaymentTaxRateAmount = "";
		if (!StringMapper.isNullString(container.oiddownpaytaxcode)) {
			TaxCode downPaymentTaxCode = TaxCodePersistencyManager.getTaxCode(container.oiddownpaytaxcode);
			// Only the tax code's import code is sent. Unlike the currency, there is no fallback
			// to the plain code.
			downPaymentTaxCodeID = downPaymentTaxCode.getImportCode();
			java.util.Date taxDate = container.taxdate;
			// The rate is looked up at the tax date, or at the document date when no tax date is
			// stored.
			if (taxDate == null)
				taxDate = container.documentdate;
			TaxRate downPaymentTaxRate = downPaymentTaxCode.getTaxRate(taxDate);
			downPaymentTaxRateAmount = BigDecimalMapper.toString(downPaymentTaxRate.getRate());
		}
		result.downPaymentDiscountAmount = toIDL245Amount(container.downpaymdiscamount, container);
		result.downPaymentTaxCode = downPaymentTaxCodeID;
		result.downPaymentTaxRateAmount = downPaymentTaxRateAmount;
		result.downPaymentTaxAmount = toIDL245Amount(container.downpaymtaxamount, container);
		return result;
	}

	/**
	 * Convert the open item
	 * @param oi The database row
	 * @return The open item
	 */
	private static OpenItem120Struct toIDL120(PersonalaccoiContainer oi) {
		OpenItem120Struct result = new OpenItem120Struct();

		// The 1.2 type mapping also uses the debit and customer flags. The final invoice override
		// below must come after it.
		result.openItemType = OpenItemTypeMapper.toOpenItemType(oi.openitemtype, oi.isdebit, oi.iscustomer);
		boolean isFinalInvoice = oi.isdpayfinalinvoice;
		if ((oi.openitemtype == OpenItemType.INVOICE.persistentValue()) && isFinalInvoice) {
			result.openItemType = OpenItemTypeEnum.OITE_FINALINVOICE;
		} else if ((oi.openitemtype == OpenItemType.CREDITNOTE.persistentValue()) && isFinalInvoice) {
			result.openItemType = OpenItemTypeEnum.OITE_FINALCREDITNOTE;
		}
		result.sequencenumber = StringMapper.toString(oi.sequencenumber);
		result.processID = StringMapper.toString(oi.processid);
		result.transactiondate = DateMapper.toString(oi.transactiondate);
		result.documentdate = DateMapper.toString(oi.documentdate);
		result.valuedate = DateMapper.toString(oi.valuedate);
		result.duedate = DateMapper.toString(oi.duedate);
		result.dunninglevel = 0;
		if (!StringMapper.isNullString(oi.oidlastdungrade)) {
			DunningGrade dg = DunningGradePersistencyManager.getDunningGrade(oi.oidlastdungrade);
			result.dunninglevel = dg.getProcessNumber();
		}
		result.dunningdate = DateMapper.toString(oi.lastdunningdate);
		result.paymentAmountBaseCurrency = BigDecimalMapper.toString(oi.openbaseamount);
		result.paymentAmountForeignCurrency = BigDecimalMapper.toString(oi.openamount);
		result.paymentdate = "";
		result.modeOfPayment = getPaymentType(oi);
		result.originalAmountBaseCurrency = BigDecimalMapper.toString(oi.originalbaseamount);
		result.originalAmountForeignCurrency = BigDecimalMapper.toString(oi.originalamount);
		result.discount1amount = BigDecimalMapper.toString(oi.disc1baseamount);
		result.discount1percent = BigDecimalMapper.toString(oi.discount1percent);
		result.dicsount1date = DateMapper.toString(oi.settlement1date);
		result.discount2amount = BigDecimalMapper.toString(oi.disc2baseamount);
		result.discount2percent = BigDecimalMapper.toString(oi.discount2percent);
		result.dicsount2date = DateMapper.toString(oi.settlement2date);
		result.discount3amount = BigDecimalMapper.toString(oi.disc3baseamount);
		result.discount3percent = BigDecimalMapper.toString(oi.discount3percent);
		result.dicsount3date = DateMapper.toString(oi.settlement3date);
		result.note = StringMapper.toString(oi.note);
		result.timestamp = TimestampUtils.getValidTimestamp();

		AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oi.oidcompany);
		FinanceSetup financeSetup = company.getFinanceSetup();

		result.companyID = StringMapper.toString(company.getCode());
		result.accountType = oi.iscustomer ? PersonalAccountTypeEnum.PATE_CUSTOMER : PersonalAccountTypeEnum.PATE_SUPPLIER;
		result.code = StringMapper.toString(oi.code);
		result.referencenumber = StringMapper.toString(oi.referencenumber);
		result.openAmountBaseCurrency = BigDecimalMapper.toString(oi.openbaseamount);
		result.openAmountForeignCurrency = BigDecimalMapper.toString(oi.openamount);

		// Also get the open net amounts
		String[] openNetAmounts = getOpenNetAmounts(oi, financeSetup.getBaseCurrency());
		if (openNetAmounts != null) {
			result.openNetAmountBaseCurrency = openNetAmounts[0];
			result.openNetAmountForeignCurrency = openNetAmounts[1];
		}

		// Next, Get the currency. It is possible that the Import Code of the currency is empty.
		// In this case, the normal code of the currency will be used.
		ICurrency currency = CurrencyPersistencyManager.getCurrency(oi.oidenteredcurrency);
		String currencyID = currency.getImportCode();
		if (StringMapper.isNullString(currencyID)) {
			currencyID = currency.getCode();
		}
		result.currencyID = StringMapper.toString(currencyID);
		return result;
	}

	/**
	 * Transferes database rows into open items (1.2)
	 * @param ois The database rows
	 * @return The open items
	 */
	public static OpenItem120Struct[] toIDL120(PersonalaccoiContainer[] ois) {
		// A null input gives an empty array, never null. An exception from any row aborts the
		// whole array.
		if (ois == null)
			return new OpenItem120Struct[0];
		OpenItem120Struct[] result = new OpenItem120Struct[ois.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = toIDL120(ois[i]);
		}
		return result;
	}

	/**
	 * Transferes database rows into open items
	 * @param ois The database rows
	 * @return The open items
	 */
	public static OpenItem245Struct[] toIDL245(PersonalaccoiContainer[] ois) throws BusinessDomainException {
		// A null input gives an empty array. A failing row aborts the whole array with its
		// exception.
		if (ois == null)
			return new OpenItem245Struct[0];
		OpenItem245Struct[] result = new OpenItem245Struct[ois.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = toIDL245(ois[i]);
		}
		return result;
	}

	/**
	 * Transferes a database row into a open item down payment
	 * @param oi The database row
	 * @return The open item down payment
	 */
	private static OpenItemDownPaymentStruct toIDLDownPayment(PersonalaccoiContainer oi) throws BusinessDomainException {
		// Same fields as the 245 mapping, but amounts keep their stored sign even for cancelled
		// items.
		OpenItemDownPaymentStruct result = new OpenItemDownPaymentStruct();

		result.openItemType = OpenItemTypeMapper.toOpenItemType(oi.openitemtype);
		result.sequencenumber = StringMapper.toString(oi.sequencenumber);
		result.processID = StringMapper.toString(oi.processid);
		result.transactiondate = DateMapper.toString(oi.transactiondate);
		result.documentdate = DateMapper.toString(oi.documentdate);
		result.valuedate = DateMapper.toString(oi.valuedate);
		result.duedate = DateMapper.toString(oi.duedate);
		result.dunninglevel = 0;
		if (!StringMapper.isNullString(oi.oidlastdungrade)) {
			DunningGrade dg = DunningGradePersistencyManager.getDunningGrade(oi.oidlastdungrade);
			result.dunninglevel = dg.getProcessNumber();
		}
		result.dunningdate = DateMapper.toString(oi.lastdunningdate);
		result.paymentAmountBaseCurrency = BigDecimalMapper.toString(oi.openbaseamount);
		result.paymentAmountForeignCurrency = BigDecimalMapper.toString(oi.openamount);
		result.paymentdate = "";
		result.modeOfPayment = getPaymentType(oi);
		result.originalAmountBaseCurrency = BigDecimalMapper.toString(oi.originalbaseamount);
		result.originalAmountForeignCurrency = BigDecimalMapper.toString(oi.originalamount);
		result.discount1amount = BigDecimalMapper.toString(oi.disc1baseamount);
		result.discount1percent = BigDecimalMapper.toString(oi.discount1percent);
		result.dicsount1date = DateMapper.toString(oi.settlement1date);
		result.discount2amount = BigDecimalMapper.toString(oi.disc2baseamount);
		result.discount2percent = BigDecimalMapper.toString(oi.discount2percent);
		result.dicsount2date = DateMapper.toString(oi.settlement2date);
		result.discount3amount = BigDecimalMapper.toString(oi.disc3baseamount);
		result.discount3percent = BigDecimalMapper.toString(oi.discount3percent);
		result.dicsount3date = DateMapper.toString(oi.settlement3date);
		result.note = StringMapper.toString(oi.note);
		result.timestamp = TimestampUtils.getValidTimestamp();

		AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oi.oidcompany);
		FinanceSetup financeSetup = company.getFinanceSetup();

		result.companyID = StringMapper.toString(company.getCode());
		result.accountType = oi.iscustomer ? PersonalAccountTypeEnum.PATE_CUSTOMER : PersonalAccountTypeEnum.PATE_SUPPLIER;
		result.code = StringMapper.toString(oi.code);
		result.referencenumber = StringMapper.toString(oi.referencenumber);
		result.openAmountBaseCurrency = BigDecimalMapper.toString(oi.openbaseamount);
		result.openAmountForeignCurrency = BigDecimalMapper.toString(oi.openamount);

		// Also get the open net amounts
		String[] openNetAmounts = getOpenNetAmounts(oi, financeSetup.getBaseCurrency());
		if (openNetAmounts != null) {
			result.openNetAmountBaseCurrency = openNetAmounts[0];
			result.openNetAmountForeignCurrency = openNetAmounts[1];
		}

		// Next, get the currency. It is possible that the Import Code of the currency is empty.
		// In this case, the normal code of the currency will be used.
		ICurrency currency = CurrencyPersistencyManager.getCurrency(oi.oidenteredcurrency);
		String currencyID = currency.getImportCode();
		if (StringMapper.isNullString(currencyID)) {
			currencyID = currency.getCode();
		}
		result.currencyID = StringMapper.toString(currencyID);
		result.objectID = oi.oi_objectid;

		// The tax-code and -rate of the down payment might need to be set
		String downPaymentTaxCodeID = "";
		String downPaymentTaxRateAmount = "";
		if (!StringMapper.isNullString(oi.oiddownpaytaxcode)) {
			TaxCode downPaymentTaxCode = TaxCodePersistencyManager.getTaxCode(oi.oiddownpaytaxcode);
			downPaymentTaxCodeID = downPaymentTaxCode.getImportCode();
			// The rate date falls back to the document date when the item has no tax date.
			java.util.Date taxDate = oi.taxdate;
			if (taxDate == null)
				taxDate = oi.documentdate;
			TaxRate downPaymentTaxRate = downPaymentTaxCode.getTaxRate(taxDate);
			downPaymentTaxRateAmount = BigDecimalMapper.toString(downPaymentTaxRate.getRate());
		}
		result.downPaymentDiscountAmount = BigDecimalMapper.toString(oi.downpaymdiscamount);
		result.downPaymentTaxCodeID = downPaymentTaxCodeID;
		result.downPaymentTaxRateAmount = downPaymentTaxRateAmount;
		result.downPaymentTaxAmount = BigDecimalMapper.toString(oi.downpaymtaxamount);
		return result;
	}

	/**
	 * Transferes database rows into open item down payments
	 * @param ois The database rows
	 * @return The open item down payments
	 */
	public static OpenItemDownPaymentStruct[] toIDLDownPayment(PersonalaccoiContainer[] ois) throws BusinessDomainException {
		// A null input gives an empty array. A failing row aborts the whole array with its
		// exception.
		if (ois == null)
			return new OpenItemDownPaymentStruct[0];
		OpenItemDownPaymentStruct[] result = new OpenItemDownPaymentStruct[ois.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = toIDLDownPayment(ois[i]);
		}
		return result;
	}

	/**
	 * Gets the open net amounts of the open item
	 * @param oi The open item container
	 * @param baseCurrency The base currency
	 * @return The open net amounts[0 = base, 1=foreign]
	 */
	private static String[] getOpenNetAmounts(PersonalaccoiContainer oi, ICurrency baseCurrency) {
		String[] openNetAmounts = new String[2];
		if (!StringMapper.isNullString(oi.oidpersaccentry)) {
			try {
				// Loads every ledger entry of the transaction that holds the personal account
				// entry, so the tax lines posted with it are found too.
				NlentryContainer[] entries = daoNlEntry.getRows(null,
						Restrictions.sqlRestriction("oidtransaction = (select oidtransaction from nlentry_T where objectid = ?)", oi.oidpersaccentry));
				BigDecimal persAmountBase = BigDecimalMapper.ZERO;
				BigDecimal taxAmountBaseDebit = BigDecimalMapper.ZERO;
				BigDecimal taxAmountBaseCredit = BigDecimalMapper.ZERO;
				BigDecimal persAmountForeign = BigDecimalMapper.ZERO;
				BigDecimal taxAmountForeignDebit = BigDecimalMapper.ZERO;
				BigDecimal taxAmountForeignCredit = BigDecimalMapper.ZERO;
				boolean persIsDebit = true;

				ICurrency foreignCurrency = CurrencyPersistencyManager.getCurrency(oi.oidenteredcurrency);

				// Sum the amounts (entry type 4: personal account entry, entry type 1: tax entry)
				for (NlentryContainer entry : entries) {
					// If a transaction holds more than one type 4 entry, the last one read sets
					// the sign and both amounts. They are not summed.
					if (entry.entrytype == 4) {
						persIsDebit = entry.debit;
						persAmountBase = entry.baseamount;
						persAmountForeign = entry.enteredamount;
					} else if (entry.entrytype == 1) {
						if (entry.debit) {
							taxAmountBaseDebit = taxAmountBaseDebit.add(entry.baseamount);
							taxAmountForeignDebit = taxAmountForeignDebit.add(entry.enteredamount);
						} else {
							taxAmountBaseCredit = taxAmountBaseCredit.add(entry.baseamount);
							taxAmountForeignCredit = taxAmountForeignCredit.add(entry.enteredamount);
						}
					}
				}

				BigDecimal netBase;
				BigDecimal netForeign;
				// Tax on the same side as the personal account entry is added, and tax on the
				// other side is taken off. Example: a PA entry of 119.00 debit with a 19.00 tax
				// credit gives 119.00 + 0 - 19.00 = 100.00.
				if (persIsDebit) {
					netBase = persAmountBase.add(taxAmountBaseDebit).subtract(taxAmountBaseCredit);
					netForeign = persAmountForeign.add(taxAmountForeignDebit).subtract(taxAmountForeignCredit);
				} else {
					netBase = persAmountBase.add(taxAmountBaseCredit).subtract(taxAmountBaseDebit);
					netForeign = persAmountForeign.add(taxAmountForeignCredit).subtract(taxAmountForeignDebit);
				}

				// Create the open net amounts - the amount = net amount * open amount / PA amount
				if (BigDecimalMapper.isZero(persAmountBase)) {
					openNetAmounts[0] = BigDecimalMapper.toString(BigDecimalMapper.ZERO);
				} else {
					// Example: net 100.00, open 59.50 and PA amount 119.00 give 100.00 * 59.50 /
					// 119.00 = 50.000000000 (nine places, half up). The result is then rounded by
					// the base currency.
					openNetAmounts[0] = BigDecimalMapper.toString(baseCurrency.round(netBase.multiply(oi.openbaseamount).divide(persAmountBase, 9, BigDecimal.ROUND_HALF_UP)));
				}

				if (BigDecimalMapper.isZero(persAmountForeign)) {
					openNetAmounts[1] = BigDecimalMapper.toString(BigDecimalMapper.ZERO);
				} else {
					// The foreign side uses the entered amounts and is rounded by the item's
					// entered currency, not the base currency.
					openNetAmounts[1] = BigDecimalMapper.toString(foreignCurrency.round(netForeign.multiply(oi.openamount).divide(persAmountForeign, 9, BigDecimal.ROUND_HALF_UP)));
				}
			} catch (Exception e) {
				throw ExceptionMapper.makeApplicationException(e);
			}
		} else {
			openNetAmounts[0] = BigDecimalMapper.toString(BigDecimalMapper.ZERO);
			openNetAmounts[1] = BigDecimalMapper.toString(BigDecimalMapper.ZERO);
		}
		return openNetAmounts;
	}

	/**
	 * Creates a struct with down payment requests from a given parameter set
	 * @param companyID The company ID
	 * @param personalAccountCode The personal account code
	 * @param controlAccountCode The control account code
	 * @param processID The process ID
	 * @param isCustomer True if the personal account is an customer
	 * @param baseCurrency The base currency to set in the struct
	 * @param downPaymentRequests The down payment requests
	 * @return The struct
	 */
	public static DownPaymentRequestsStruct fillDownPaymentRequestsStruct(String companyID, boolean isCustomer, String personalAccountCode, String controlAccountCode, String processID,
			ICurrency baseCurrency, OpenItem[] downPaymentRequests) {
		// The header fields are filled in every case. The request lines and totals are only filled
		// when a base currency and at least one request are given.
		DownPaymentRequestsStruct result = new DownPaymentRequestsStruct();
		result.companyID = StringMapper.toString(companyID);
		result.isCustomer = isCustomer;
		result.personalAccountCode = StringMapper.toString(personalAccountCode);
		result.controlAccountCode = StringMapper.toString(controlAccountCode);
		result.processID = StringMapper.toString(processID);
		// With no base currency or no requests, the totals and currency are empty strings rather
		// than zero, and the request array is empty.
		if ((baseCurrency == null) || (downPaymentRequests == null) || (downPaymentRequests.length == 0)) {
			result.downPaymentRequests = new DownPaymentRequestStruct[0];
			result.currencyID = "";
			result.originalTotal = "";
			result.openTotal = "";
			result.paidTotal = "";
		} else {
			// Initialize the struct array
			result.downPaymentRequests = new DownPaymentRequestStruct[downPaymentRequests.length];

			// Determine which amounts to use in the open item
			ICurrency currency = downPaymentRequests[0].getEnteredCurrency();
			// When the requests use different entered currencies, their amounts cannot be added
			// up. In that case every line and total switches to base currency. A single request
			// always stays in its own currency, because the loop starts at the second one.
			boolean isBaseCurrency = false;
			for (int i = 1; i < downPaymentRequests.length; i++) {
				if (!currency.equals(downPaymentRequests[i].getEnteredCurrency())) {
					isBaseCurrency = true;
					break;
				}
			}

			// Initialize the totals
			BigDecimal openTotal = BigDecimalMapper.ZERO;
			BigDecimal originalTotal = BigDecimalMapper.ZERO;
			BigDecimal paidTotal = BigDecimalMapper.ZERO;

			// Compute the (struct object per open item + sum up totals)
			for (int i = 0; i < downPaymentRequests.length; i++) {
				DownPaymentRequestStruct s = new DownPaymentRequestStruct();
				s.documentDate = DateMapper.toString(downPaymentRequests[i].getDocumentDate());
				s.dueDate = DateMapper.toString(downPaymentRequests[i].getDueDate());
				s.valueDate = DateMapper.toString(downPaymentRequests[i].getValueDate());
				s.referenceNumber = StringMapper.toString(downPaymentRequests[i].getReferenceNumber());

				BigDecimal openAmount;
				BigDecimal originalAmount;
				BigDecimal paidAmount;
				if (isBaseCurrency) {
					openAmount = downPaymentRequests[i].getBaseOpenAmount();
					originalAmount = downPaymentRequests[i].getBaseOriginalAmount();
					paidAmount = downPaymentRequests[i].getDownPaymentAmount();

					// Check if there is a difference between open amount + paid and original amount
					if (!BigDecimalMapper.isZeroOrNull(paidAmount)) {
						// Only in the base currency case, the down payment amount is multiplied by
						// the request's conversion rate and rounded by the base currency. For
						// example, 50.00 at rate 1.2 gives 60.00.
						paidAmount = paidAmount.multiply(downPaymentRequests[i].getConversionRate().getRate());
						paidAmount = baseCurrency.round(paidAmount);
						BigDecimal openForeignAmount = downPaymentRequests[i].getBaseOpenAmount();
						BigDecimal originalForeignAmount = downPaymentRequests[i].getBaseOriginalAmount();
						if ((openForeignAmount != null) && (originalForeignAmount != null)) {
							BigDecimal openPaidSum = openForeignAmount.add(paidAmount);
							BigDecimal diffAmount = originalForeignAmount.subtract(openPaidSum);
							if (diffAmount.compareTo(BigDecimalMapper.ZERO) != 0) {
								// Correct the paid amount with the amount of the difference
								paidAmount = paidAmount.add(diffAmount);
							}
						}
					}
				} else {
					openAmount = downPaymentRequests[i].getOpenAmount();
					originalAmount = downPaymentRequests[i].getOriginalAmount();
					paidAmount = downPaymentRequests[i].getDownPaymentAmount();
				}

				// Missing amounts count as zero, so the line strings and the totals are never
				// built from null.
				openAmount = (openAmount == null ? BigDecimal.ZERO : openAmount);
				originalAmount = (originalAmount == null ? BigDecimal.ZERO : originalAmount);
				paidAmount = (paidAmount == null ? BigDecimal.ZERO : paidAmount);

				s.openAmount = BigDecimalMapper.toString(openAmount);
				s.originalAmount = BigDecimalMapper.toString(originalAmount);
				s.paidAmount = BigDecimalMapper.toString(paidAmount);

				// Sum the open amounts
				if (openAmount != null) {
					openTotal = openTotal.add(openAmount);
				}

				// Sum the original amounts
				if (originalAmount != null) {
					originalTotal = originalTotal.add(originalAmount);
				}

				// And also sum the paid amounts
				if (paidAmount != null) {
					paidTotal = paidTotal.add(paidAmount);
				}

				// Set finally the struct into the result struct
				result.downPaymentRequests[i] = s;
			}

			// Set now the totals and the currency
			result.originalTotal = BigDecimalMapper.toString(originalTotal);
			result.openTotal = BigDecimalMapper.toString(openTotal);
			result.paidTotal = BigDecimalMapper.toString(paidTotal);
			// The plain currency code is sent here, not the import code that the open item
			// mappings prefer.
			if (isBaseCurrency) {
				result.currencyID = StringMapper.toString(baseCurrency.getCode());
			} else {
				result.currencyID = StringMapper.toString(currency.getCode());
			}
		}
		return result;
	}

	/**
	 * Transferes a amount (BigDecimal)
	 * @param amount The amount to transfer
	 * @param oi The open item
	 * @return The string to transfer to the 245 transfer
	 */
	private static String toIDL245Amount(BigDecimal amount, PersonalaccoiContainer oi) {
		// Cancelled items are sent with the opposite sign, so 100.00 becomes -100.00.
		if (oi.iscancel) {
			// Reversed (the amount is negated)

			// Return the negated amount
			return BigDecimalMapper.toString(BigDecimalMapper.negate(amount));
		} else {
			// Not reversed (takes the amount as it is)

			// Return the amount as it is
			return BigDecimalMapper.toString(amount);
		}
	}

	/**
	 * The persisted payment type value is turned into a ModeOfPayment and then mapped to the
	 * transfer enum.
	 */
	private static PaymentTypeEnum getPaymentType(PersonalaccoiContainer oi) {
		return PaymentTypeMapper.toPaymentType(PersistableEnumUtils.toEnum(ModeOfPayment.class, oi.oi_paymenttype));
	}
}
