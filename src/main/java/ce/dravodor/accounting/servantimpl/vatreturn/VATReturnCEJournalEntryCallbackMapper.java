/*
 * Converts VAT-return journal rows (TaxreturnnlentryContainer) into VATReturnCEJournalEntryStruct
 * values, one struct per row. The public list toIdl walks the rows in order and calls the private
 * per-row toIdl. That method resolves the jurisdiction once and passes it to the tax date, account
 * name, net amount and gross amount derivations. The optional report entry supplies the company,
 * the tax assignment number and the correction flag. When it is null, the company is loaded from
 * the row's oidcompany, the assignment number is null and the correction flag is false.
 */
package ce.dravodor.accounting.servantimpl.vatreturn;

import ce.dravodor.accounting.domain.vatreturn.VATReturnCEEntry;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEHelper;
import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;
import ce.dravodor.accounting.vatreturn.VATReturnCEJournalEntryStruct;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.base.mapper.CorbaEnumMapper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.List;

public class VATReturnCEJournalEntryCallbackMapper
{
    /**
     * Builds one struct from a row. The jurisdiction is resolved before any other field because
     * the tax date, account short name, net amount and gross amount all depend on it. Tax code and
     * tax rate are loaded by the oids stored on the row.
     */
    private static VATReturnCEJournalEntryStruct toIdl(final TaxreturnnlentryContainer container,
            VATReturnCEEntry reportEntry)
    {
        final VATReturnCEJournalEntryStruct result = new VATReturnCEJournalEntryStruct();

        result.oidTransaction = StringMapper.toString(container.oidtransaction);
        result.referenceNumber = StringMapper.toString(container.referencenumber);
        result.sequenceNumber = StringMapper.toString(container.sequencenumber);
        JurisdictionType jurisdictionType = getJurisdictionType(reportEntry, container);
        result.taxDate = com.dravodor.serverbase.mapper.DateMapper
                .toString(VATReturnCEHelper.getTaxDate(container, jurisdictionType));
        result.documentDate = com.dravodor.serverbase.mapper.DateMapper.toString(container.documentdate);
        result.transactionDate = com.dravodor.serverbase.mapper.DateMapper.toString(container.transactiondate);

        TaxCode taxCode = TaxCodePersistencyManager.getTaxCode(container.oidtaxcode);
        result.taxCode = StringMapper.toString(taxCode.getCode());

        TaxRate taxRate = TaxRatePersistencyManager.getTaxRate(container.oidtaxrate);
        result.taxRate = com.dravodor.framework.basictypes.AmountMapper.toIdl(taxRate.getRate());
        result.transactionType = (TransactionTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(
                TransactionTypeEnum.class, TransactionType.class, container.transactiontype);
        result.isDebit = VATReturnCEJournalEntryCallbackMapper.isDebit(container.documentcategory);

        PersonalAccount personalAccount = VATReturnCEHelper.getPersonalAccount(container);

        CustSupAddress paAddress = VATReturnCEHelper.getCustSupAddress(container);
        result.vatNumber = StringMapper.toString(VATReturnCEHelper.getVatTaxNumber(paAddress));
        result.accountShortName = StringMapper.toString(getAccountShortName(jurisdictionType, paAddress));
        result.ecTaxNumber = StringMapper.toString(VATReturnCEHelper.getEcTaxNumber(paAddress, personalAccount, container));

        result.accountCode = StringMapper.toString(VATReturnCEHelper.getPersonalAccountCode(personalAccount));

        // Tax account fields start as empty strings, so the struct still carries non-null values
        // when the row has no tax account.
        result.taxAccountCode = "";
        result.taxAccountShortName = "";

        NLAccountCompanySetting taxAccount = VATReturnCEHelper.getTaxAccount(container);
        if (taxAccount != null)
        {
            result.taxAccountCode = StringMapper.toString(taxAccount.getNominalLedgerItemCode());
            result.taxAccountShortName = StringMapper.toString(taxAccount.getShortName());
        }

        final BigDecimal taxAmount = VATReturnCEHelper.getTaxAmount(container);
        final BigDecimal variance = VATReturnCEHelper.getVariance(container);
        final BigDecimal preliminaryNetAmount = VATReturnCEHelper.getNetAmount(container);
        // Net amount is derived in two steps. A preliminary value is read from the row, then
        // adjusted using the tax amount, the input-tax-deduct flag, the jurisdiction and the tax
        // assignment number, which is null without a report entry.
        final BigDecimal netAmount = VATReturnCEHelper.getNetAmount(preliminaryNetAmount, taxAmount,
                container.isinputtaxdeduct, jurisdictionType, getTaxAssignmentNumber(reportEntry));
        result.variance = com.dravodor.framework.basictypes.AmountMapper.toIdl(variance);
        result.taxAmount = com.dravodor.framework.basictypes.AmountMapper.toIdl(taxAmount);
        result.netAmount = com.dravodor.framework.basictypes.AmountMapper.toIdl(netAmount);

        // Gross amount is built from the adjusted net amount, not the preliminary one.
        final BigDecimal grossAmount = getGrossAmount(netAmount, taxAmount, container, jurisdictionType, taxCode);
        result.grossAmount = com.dravodor.framework.basictypes.AmountMapper.toIdl(grossAmount);

        // A row is marked as a correction only when three things hold: a report entry is given,
        // its VAT return is flagged as a correction, and the row's oidtaxreturnreport equals that
        // return's objectid. Rows belonging to other returns stay false even inside a correction
        // report.
        result.isCorrection = (reportEntry != null) && reportEntry.getVATReturnCE().getIsCorrection()
                && container.oidtaxreturnreport.equals(reportEntry.getVATReturnCE().getObjectid());

        return result;
    }

    /**
     * Romania simply sums net and tax. Every other jurisdiction first gets a tax-code-based gross
     * from the helper, then a jurisdiction-specific adjustment of that result. Both helper calls
     * receive the input-tax-deduct flag.
     */
    private static BigDecimal getGrossAmount(BigDecimal netAmount, BigDecimal taxAmount,
            TaxreturnnlentryContainer container, JurisdictionType jurisdictionType, TaxCode taxCode)
    {
        switch (jurisdictionType)
        {
        case RO:
            return getGrossAmountRO(netAmount, taxAmount);
        default:
            final BigDecimal grossAmount = VATReturnCEHelper.getGrossAmount(
                    1, taxCode, netAmount, taxAmount, container.isinputtaxdeduct);
            return VATReturnCEHelper.getGrossAmount(grossAmount,
                    container.isinputtaxdeduct, jurisdictionType);
        }
    }


    /**
     * Yields null when no report entry is given, and that null is passed on to the net amount
     * calculation.
     */
    private static ITaxAssignmentNumber getTaxAssignmentNumber(VATReturnCEEntry vatReturnEntry)
    {
        ITaxAssignmentNumber taxAssignmentNumber = null;

        if (vatReturnEntry != null)
        {
            taxAssignmentNumber = vatReturnEntry.getTaxAssignmentNumber();
        }

        return taxAssignmentNumber;
    }

    /**
     * Picks the display name for the customer/supplier address. RO and HU use the postal name. CZ
     * joins the postal name and town with one space, so name "Alfa" and town "Beta" give "Alfa
     * Beta". Other jurisdictions use the short address. A null address gives an empty string
     * before the jurisdiction is checked.
     */
    private static String getAccountShortName(JurisdictionType jurisdictionType, CustSupAddress paAddress)
    {
        if (paAddress == null)
        {
            return "";
        }
        switch (jurisdictionType)
        {
        case RO:
            return StringMapper.toString(paAddress.getPostalAddress().getName());
        case HU:
            return StringMapper.toString(paAddress.getPostalAddress().getName());
        case CZ:
            return StringMapper.toString(paAddress.getPostalAddress().getName() + " "
                    + paAddress.getPostalAddress().getTown());
        default:
            return StringMapper.toString(paAddress.getShortAddress());
        }
    }

    /**
     * A null net amount returns the tax amount alone, so null and 21 give 21. Otherwise the two
     * are added, so 100 and 21 give 121.
     */
    private static BigDecimal getGrossAmountRO(BigDecimal netAmount, BigDecimal taxAmount)
    {
        if (netAmount != null)
        {
            return netAmount.add(taxAmount);
        }
        else
        {
            return taxAmount;
        }
    }

    /**
     * Converts the stored int to a DocumentCategoryType first. Purchase invoices, sales credit
     * notes, bank payments and cash payments return false. Every other category returns true.
     */
    public static boolean isDebit(final int documentCategory)
    {
        DocumentCategoryType documentCategoryType = PersistableEnumUtils.toEnum(DocumentCategoryType.class,
                documentCategory);
        switch (documentCategoryType)
        {
        case PURCHASEINVOICES:
        case SALESCREDITNOTES:
        case BANKPAYMENTS:
        case CASHPAYMENTS:
            return false;
        default:
            return true;
        }
    }

    /**
     * A null list gives an empty array. Otherwise the array follows the list order index for
     * index, and the same report entry is used for every row.
     */
    public static VATReturnCEJournalEntryStruct[] toIdl(final List<TaxreturnnlentryContainer> containers, VATReturnCEEntry reportEntry)
    {
        if (containers == null)
        {
            return new VATReturnCEJournalEntryStruct[0];
        }

        final VATReturnCEJournalEntryStruct[] result = new VATReturnCEJournalEntryStruct[containers.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = toIdl(containers.get(i), reportEntry);
        }

        return result;
    }

    /**
     * Prefers the report entry's company. Without a report entry, the accounting company is loaded
     * by each row's own oidcompany, so rows may resolve to different jurisdictions.
     */
    private static JurisdictionType getJurisdictionType(VATReturnCEEntry reportEntry, final TaxreturnnlentryContainer container)
    {
        return (reportEntry != null) ? reportEntry.getCompany().getJurisdictionType() : AccountingCompanyPersistencyManager
                .getAccountingCompany(container.oidcompany).getJurisdictionType();
    }

}
