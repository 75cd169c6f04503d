/*
 * Converts Z4 payment entries between the business object and the CORBA IDL struct. toIdl copies
 * one entry into a new struct: references become object ids, enums go through CorbaEnumMapper,
 * dates and amounts go through the framework mappers, and a display tax code is built. The array
 * overload applies it to every entry of a payment. fillZ4PaymentEntry goes the other way, loading
 * referenced objects by id from their persistency managers into an existing entry. In both
 * directions the entry type decides whether the transaction type or the open item type is carried
 * over; the other is derived in toIdl and left alone in fillZ4PaymentEntry.
 */
package de.dravodor.accounting.domain.z4session;

import com.dravodor.accounting.documenttype.DocumentCategoryEnum;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItem;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWV;
import com.dravodor.accounting.domain.servicetypeawv.ServiceTypeAWVPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum;
import com.dravodor.accounting.openitem.OpenItemTypeEnum;
import com.dravodor.base.mapper.CorbaEnumMapper;
import com.dravodor.framework.basictypes.AmountMapper;
import com.dravodor.framework.basictypes.OptAmountMapper;
import com.dravodor.framework.domain.country.CountryMapper;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.currency.CurrencyMapper;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import de.dravodor.accounting.z4session.Z4PaymentEntryStruct;
import de.dravodor.accounting.z4session.Z4PaymentEntryTypeEnum;

public class Z4PaymentEntryMapper {

	public static Z4PaymentEntryStruct toIdl(Z4PaymentEntry bo) {
		Z4PaymentEntryStruct result = new Z4PaymentEntryStruct();
		result.oidTs = ObjectMapper.toIdl(bo);
		NLItemCompanySetting nlAccountCompanySetting = bo.getNLItemCompanySetting();
		// Resolved once up front because the ledger account fields below read both the setting and
		// its ledger item.
		NominalLedgerItem nlAccount = nlAccountCompanySetting != null ? nlAccountCompanySetting.getNominalLedgerItem() : null;
		if (bo.getServiceType() != null)
			result.oidServiceType = bo.getServiceType().getObjectid();
		// When a reported service type exists, its id overwrites the one from the service type, so
		// the struct carries the reported value whenever both are set.
		if (bo.getReportedServiceType() != null)
			result.oidServiceType = bo.getReportedServiceType().getObjectid();
		if (bo.getNLItemCompanySetting() != null)
			result.oidNLAccountCompanySetting = bo.getNLItemCompanySetting().getObjectid();
		if (bo.getNominalLedgerEntry() != null)
			result.oidNLEntry = bo.getNominalLedgerEntry().getObjectid();
		// entry types 0 and 2 carry no nominal ledger account
		if ((bo.getEntryType().value() != Z4PaymentEntryTypeEnum.ZPETE_OPENITEM.value())
				&& (bo.getEntryType().value() != Z4PaymentEntryTypeEnum.ZPETE_MANUAL.value())) {
			// Other entry types read the company setting and its ledger item directly, so such
			// entries must have both set.
			result.nlAccountShort = nlAccountCompanySetting.getShortName();
			result.nlAccountCode = nlAccount.getCode();
		} else {
			result.nlAccountShort = "";
			result.nlAccountCode = "";
		}
		result.referenceNumber = StringMapper.toString(bo.getReferenceNumber());

		result.entryType = bo.getEntryType();

		// For entries other than OPENITEMNOMINALLEDGER and OPENITEM, the entry's own transaction
		// type is mapped and the open item type is derived from it: INVOICE_PAYABLE yields
		// OITE_PAYMENT, and any other transaction type yields OITE_RECEIPT.
		if ((bo.getEntryType().value() != Z4PaymentEntryTypeEnum.ZPETE_OPENITEMNOMINALLEDGER.value())
				&& (bo.getEntryType().value() != Z4PaymentEntryTypeEnum.ZPETE_OPENITEM.value())) {

			// Java to IDL
			result.transactionType = (TransactionTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(TransactionTypeEnum.class,
					bo.getTransactionType());

			if (bo.getTransactionType() == TransactionType.INVOICE_PAYABLE) {
				result.openItemType = OpenItemTypeEnum.OITE_PAYMENT;
			} else {
				result.openItemType = OpenItemTypeEnum.OITE_RECEIPT;
			}
		} else {

			// Java to IDL
			result.openItemType = (OpenItemTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(OpenItemTypeEnum.class, bo.getOpenItemType());

			// Open item entries take the transaction type from the linked open item, so such
			// entries need an open item. If that open item has no transaction type,
			// REMAINDER_INVOICE maps to TTE_INVOICEPAYABLE and every other open item type to
			// TTE_INVOICERECEIVABLE.
			if (bo.getOpenItem().getTransactionType() == null) {
				if (bo.getOpenItemType() == OpenItemType.REMAINDER_INVOICE) {
					result.transactionType = TransactionTypeEnum.TTE_INVOICEPAYABLE;
				} else {
					result.transactionType = TransactionTypeEnum.TTE_INVOICERECEIVABLE;
				}
			} else {
				// Java to IDL
				result.transactionType = (TransactionTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(TransactionTypeEnum.class,
						bo.getOpenItem().getTransactionType());
			}
		}

		result.documentCategory = (DocumentCategoryEnum) CorbaEnumMapper.getInstance().toIDLEnum(DocumentCategoryEnum.class,
				bo.getDocumentCategory());

		result.transactionDate = DateMapper.toString(bo.getTransactionDate());
		// A null allocation date is skipped, leaving the struct field at whatever the struct
		// constructor assigned.
		if (bo.getAllocationDate() != null) {
			result.allocationDate = DateMapper.toString(bo.getAllocationDate());
		}
		result.country = CountryMapper.toShortIdl(bo.getCountry());
		result.description = StringMapper.toString(bo.getDescription());
		result.note = StringMapper.toString(bo.getNote());
		result.enteredCurrency = CurrencyMapper.toIdl(bo.getEnteredCurrency());
		result.enteredAmount = AmountMapper.toOptIdl(bo.getEnteredAmount());
		result.baseAmount = AmountMapper.toOptIdl(bo.getBaseAmount());
		result.openAmount = AmountMapper.toOptIdl(bo.getOpenAmount());
		result.openBaseAmount = AmountMapper.toOptIdl(bo.getOpenBaseAmount());
		result.reportedAmount = AmountMapper.toOptIdl(bo.getReportedAmount());

		// Narrowing to short keeps only the low 16 bits, so a sort number above 32767 wraps; for
		// example, 40000 becomes -25536.
		result.sortNumber = (short) bo.getSortNumber();

		TaxRate taxRate = null;
		String langTaxCode = "";
		// The tax rate description is rendered in the company's default language, reached through
		// the payment and its Z4 session.
		Language lang = bo.getPayment().getZ4Session().getCompany().getDefaultLanguage();
		
		// A tax rate on the nominal ledger entry wins over the open item's fixed rate, and with
		// neither the tax code stays empty. For example, code V19 with description Vorsteuer gives
		// "V19 - Vorsteuer".
		if ((bo.getNominalLedgerEntry() != null) && (bo.getNominalLedgerEntry().getTaxRate() != null)) {
			taxRate = bo.getNominalLedgerEntry().getTaxRate();

		} else if ((bo.getOpenItem() != null) && (bo.getOpenItem().getFixTaxRate() != null)) {
			taxRate = bo.getOpenItem().getFixTaxRate();

		}

		if (taxRate != null) {
			langTaxCode = taxRate.getTaxCode().getCode().concat(" - ").concat(StringMapper.toString(taxRate.getDescription(lang)));
		}
		result.taxCode = StringMapper.toString(langTaxCode);

		return result;
	}

	public static Z4PaymentEntryStruct[] toIdl(Z4Payment corbaBo) {

		// The result keeps the length and order of the payment's entries, so a payment without
		// entries yields an empty array.
		Z4PaymentEntry[] allListEntries = corbaBo.getEntries();
		Z4PaymentEntryStruct[] result = new Z4PaymentEntryStruct[allListEntries.length];

		int index = 0;
		for (Z4PaymentEntry paymentEntry : allListEntries) {
			result[index] = toIdl(paymentEntry);
			index++;
		}
		return result;
	}

	/**
	 * Writes client data into an entry. The ledger setting, ledger entry and allocation date are
	 * replaced only when the struct carries an id or date, so an empty value keeps what the entry
	 * already has. Reference number, description, note and amounts are overwritten every time.
	 */
	public static void fillZ4PaymentEntry(Z4PaymentEntryStruct corbaStruct, Z4PaymentEntry bo) {

		// Nominalkonto
		if (!StringMapper.isNullString(corbaStruct.oidNLAccountCompanySetting)) {
			bo.setNLItemCompanySetting(
					NLItemCompanySettingPersistencyManager.getNLItemCompanySetting(corbaStruct.oidNLAccountCompanySetting));
		}
		if (!StringMapper.isNullString(corbaStruct.oidNLEntry)) {
			bo.setNominalLedgerEntry(NominalLedgerEntryPersistencyManager.getNominalLedgerEntry(corbaStruct.oidNLEntry, 0));
		}
		bo.setReferenceNumber(corbaStruct.referenceNumber);
		bo.setDescription(corbaStruct.description);
		bo.setNote(corbaStruct.note);

		bo.setTransactionDate(DateMapper.toDate(corbaStruct.transactionDate));
		if (!StringMapper.isNullString(corbaStruct.allocationDate)) {
			bo.setAllocationDate(DateMapper.toDate(corbaStruct.allocationDate));
		}
		// Country and currency are looked up by the object id inside their nested structs, so both
		// nested structs must be present.
		bo.setCountry(CountryPersistencyManager.getCountry(corbaStruct.country.oidTs.objectid));

		bo.setEntryType(corbaStruct.entryType);

		// Only one of the two types is written. Entries other than OPENITEM and
		// OPENITEMNOMINALLEDGER take the transaction type, those two take the open item type, and
		// the other field keeps its previous value.
		if ((corbaStruct.entryType.value() != Z4PaymentEntryTypeEnum.ZPETE_OPENITEMNOMINALLEDGER.value())
				&& (corbaStruct.entryType.value() != Z4PaymentEntryTypeEnum.ZPETE_OPENITEM.value())) {
			// IDL to Java
			bo.setTransactionType(
					(TransactionType) CorbaEnumMapper.getInstance().toJavaEnum(TransactionType.class, corbaStruct.transactionType));
		} else {
			// IDL to Java
			bo.setOpenItemType(
					(OpenItemType) CorbaEnumMapper.getInstance().toJavaEnum(OpenItemType.class, corbaStruct.openItemType));
		}

		bo.setDocumentCategoryType((DocumentCategoryType) CorbaEnumMapper.getInstance()
				.toJavaEnum(DocumentCategoryType.class, corbaStruct.documentCategory));

		// Unlike the ledger references, the service type is cleared when the struct has no id.
		// Both the service type and the reported service type receive the same object.
		ServiceTypeAWV serviceTypeAWV = null;
		if (!StringMapper.isNullString(corbaStruct.oidServiceType)) {
			serviceTypeAWV = ServiceTypeAWVPersistencyManager.getServiceTypeAWV(corbaStruct.oidServiceType);
		}
		bo.setServiceType(serviceTypeAWV);
		bo.setReportedServiceType(serviceTypeAWV);

		bo.setEnteredCurrency(CurrencyPersistencyManager.getCurrency(corbaStruct.enteredCurrency.oidTimestamp.objectid));
		bo.setEnteredAmount(OptAmountMapper.fromIdl(corbaStruct.enteredAmount));
		bo.setOpenAmount(OptAmountMapper.fromIdl(corbaStruct.openAmount));
		bo.setBaseAmount(OptAmountMapper.fromIdl(corbaStruct.baseAmount));
		bo.setOpenBaseAmount(OptAmountMapper.fromIdl(corbaStruct.openBaseAmount));
		bo.setReportedAmount(OptAmountMapper.fromIdl(corbaStruct.reportedAmount));
		// The sort number is taken only for entries not yet persisted, so existing entries keep
		// their stored order whatever the client sends.
		if (bo.isNew()) {
			bo.setSortNumber(corbaStruct.sortNumber);
		}

	}

}
