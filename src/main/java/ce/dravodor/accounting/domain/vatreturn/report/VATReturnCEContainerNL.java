/*
 * Builds one row of a VAT return report from a single nominal ledger entry row, and computes every
 * value once in the constructor. It resolves the entry's tax rate and code, the counterpart
 * personal account and its address, the ledger account, and signed net, tax, gross, deviation and
 * balance amounts. The amounts branch on the entry type. Type 1 (tax entries) uses summed tax
 * return entry rows tied to open item allocations when act taxation applies, and otherwise the
 * entry's own amounts. Type 4 is derived from the personal account entry. All other types use the
 * base amount plus a calculated tax. Both database lookups go through the one static dao.
 */
package ce.dravodor.accounting.domain.vatreturn.report;

import ce.dravodor.accounting.domain.vatreturn.IVATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEHelper;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryMapper;
import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.DownPaymentHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemTaxManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.taxcode.CalculatedTax;
import com.dravodor.accounting.domain.taxcode.ITaxCode;
import com.dravodor.accounting.domain.taxcode.ITaxRate;
import com.dravodor.accounting.domain.taxcode.TaxCodeManager;
import com.dravodor.accounting.persistency.nominaltransact.NominaltransactContainer;
import com.dravodor.accounting.persistency.taxreturnnlentry.ITaxreturnnlentryDao;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class VATReturnCEContainerNL {

    /**
     * Looked up once when the class loads and shared by all instances; both getActtaxations and
     * getCorrespondingTaxEntry query tax return entry rows through it.
     */
    private static final ITaxreturnnlentryDao dao = (ITaxreturnnlentryDao) UtilitiesManager.getBean(
            "taxreturnnlentryDao", ITaxreturnnlentryDao.class);

    /* position indication */
    private final boolean outputTax;
    /**
     * True only for entry type 1, the same test the constructor uses to choose the amount branch.
     */
    private final boolean isTaxEntry;
    private final boolean ecPurchaseTaxCode;

    /* oids */
    private final String oidTransaction;
    private final String oidNlEntry;
    private final String oidNLAccount;
    private final String oidTaxRate;

    /* source data*/
    private final String taxCodeDescription;
    private final String taxCodeCode;
    private final String taxCodeWithTaxRatePercent;
    private final String taxType;
    private final BigDecimal taxRatePercent;
    private final Date taxDate;

    private final String note;
    private final String referenceNumber;
    private final Date documentDate;
    private final String transactionType;
    private final String sequenceNumber;
    private final Date transactionDate;

    /**
     * Not final because the constructor first sets these to empty strings and overwrites them only
     * when a personal account or address is found.
     */
    private String personalAccountCode;
    private String personalAccountShortName;
    private String personalAccountAddress;
    private String taxNumber;
    private String ecTaxNumber;

    private final String nlAccountCode;
    private final String nlAccountName;

    private final BigDecimal grossAmount;
    private final BigDecimal netAmount;
    private final BigDecimal taxAmount;
    private final BigDecimal deviation;
    private final BigDecimal balanceAmount;

    /**
     * Selects which reported column of a tax return entry row getAmount reads, so one summing loop
     * serves tax, net and variance.
     */
    private enum AmountType {
        TAX_AMOUNT,
        NET_AMOUNT,
        VARIANCE
    }

    /**
     * Fields are filled in a fixed order: tax rate data, party data, then entry data, ledger
     * account and amounts. outputTax must be assigned before the non-tax branch, because the tax
     * calculation there reads it.
     */
    public VATReturnCEContainerNL(
            final NominaltransactContainer nlentry,
            final IVATReturnCE vatReturn,
            final Language reportLanguage,
            final TaxCodeManager taxCodeManager) {

        // The rate is dereferenced at once, so the entry must resolve to a tax rate; the code is
        // taken from the rate rather than from the entry.
        final ITaxRate taxRate = getTaxRate(nlentry);
        final ITaxCode taxCode = taxRate.getTaxCode();

        this.taxCodeCode = taxCode.getCode();
        this.taxCodeDescription = taxRate.getDescription(reportLanguage);
        this.taxType = taxCodeManager.getTaxType(reportLanguage, taxCode);
        this.ecPurchaseTaxCode = taxCodeManager.isECPurchaseListTaxCode(taxCode);
        this.taxDate = getTaxDate(nlentry, taxCode);
        this.taxRatePercent = taxRate.getRate();
        this.oidTaxRate = taxRate.getObjectid();
        // setScale(2) pads the rate to two decimals before it is turned into text, so a rate of 21
        // is shown with 21.00 after the code and a dash.
        this.taxCodeWithTaxRatePercent = taxCode.getCode() + " - " + BigDecimalMapper.toString(taxRatePercent.setScale(2)) + "%";

        // The code stays empty when neither the contra nor the own personal account oid is set.
        this.personalAccountCode = "";
        final PersonalAccount personalAccount = getPersonalAccount(nlentry);
        if (personalAccount != null) {
            this.personalAccountCode = personalAccount.getCode();
        }
        this.personalAccountAddress = "";
        this.personalAccountShortName = "";
        this.taxNumber = "";
        this.ecTaxNumber = "";
        // The address depends on the account found above; for one-off accounts it may come from
        // the entry or its transaction instead (see getCustSupAddress).
        final CustSupAddress custSupAddress = getCustSupAddress(personalAccount, nlentry);
        // The company is needed both for formatting the address and later for its jurisdiction
        // type and base currency.
        final IAccountingCompany company = vatReturn.getAccountingCompany();
        if (custSupAddress != null) {
            this.taxNumber = custSupAddress.getVatTaxNumber();
            this.ecTaxNumber = custSupAddress.getEcTaxNumber();
            this.personalAccountShortName = FactoringHelper.checkField(custSupAddress.getPostalAddress().getName1());
            this.personalAccountAddress = FactoringHelper.checkField(custSupAddress.getPostalAddress().getFormatedAddress(company, reportLanguage));
        }

        this.oidTransaction = nlentry.t_objectid;
        this.oidNlEntry = nlentry.e_objectid;
        // Output tax is the inverse of the entry's input tax flag, and this value is passed on to
        // OpenItemTaxManager.calculateTax for non-tax entries.
        this.outputTax = !nlentry.e_isinputtax;
        this.documentDate = nlentry.documentdate;
        this.referenceNumber = nlentry.referencenumber;
        this.sequenceNumber = nlentry.sequencenumber;
        this.transactionType = DocumentCategoryMapper.toString(reportLanguage, nlentry.documentcategory);
        this.transactionDate = nlentry.transactiondate;
        this.note = nlentry.description;

        // Entry type 1 marks a tax entry; the same literal drives getActtaxations, getNlAccount
        // and getBalanceAmount.
        this.isTaxEntry = nlentry.entrytype == 1;
        // Empty for every entry type other than 1, and for tax entries that are not act taxation,
        // so the amount getters fall back to the entry's own columns.
        final List<TaxreturnnlentryContainer> actTaxations = getActtaxations(taxRate, nlentry, vatReturn);
        // For a tax entry with act taxation rows, the account comes from the first such row
        // instead of the entry's own account oid.
        final NLAccountCompanySetting nlAccount = getNlAccount(nlentry, actTaxations);

        this.oidNLAccount = nlAccount.getObjectid();
        this.nlAccountCode = nlAccount.getNominalLedgerItemCode();
        this.nlAccountName = nlAccount.getShortName();

        // Tax entry: amounts come from the summed allocation rows or the entry, and are then
        // signed by debit/credit side.
        if (nlentry.entrytype == 1) {
            this.taxAmount = setSignum(getTaxAmount(nlentry, actTaxations), nlentry.debit);
            final BigDecimal signedNetAmount = setSignum(getNetAmount(nlentry, actTaxations), nlentry.debit);
            // The net amount is adjusted by the helper using the signed tax, the input tax
            // deduction flag and the company's jurisdiction type.
            this.netAmount = VATReturnCEHelper.getNetAmount(signedNetAmount, this.taxAmount,
                    nlentry.isinputtaxdeduct, company.getJurisdictionType(), null);
            // The deviation is taken as summed or stored, without setSignum, unlike tax and net.
            this.deviation = getTaxVariance(nlentry, actTaxations);
            // Gross is first derived from net and tax for the entry type, then corrected a second
            // time for the input tax deduction flag and jurisdiction.
            final BigDecimal uncorrectedGrossAmount = VATReturnCEHelper.getGrossAmount(nlentry.entrytype, taxCode, this.netAmount, this.taxAmount, nlentry.isinputtaxdeduct);
            this.grossAmount = VATReturnCEHelper.getGrossAmount(uncorrectedGrossAmount, nlentry.isinputtaxdeduct, company.getJurisdictionType());
        } else {

            // Non-tax entries: net and tax are derived here, the deviation is always zero, and
            // gross gets only the first helper step.
            final ICurrency baseCurrency = company.getFinanceSetup().getBaseCurrency();
            BigDecimal calculatedTaxAmount;
            BigDecimal calculatedNetAmount;

            // Entry type 4 works from the linked personal account entry: tax comes from
            // DownPaymentHelper and net is gross minus that tax, e.g. gross 1210 and tax 210 give
            // net 1000.
            if (nlentry.entrytype == 4) {

                final PersonalAccountEntry paEntry = PersonalAccountEntry.getPersonalAccountEntry(nlentry.e_objectid);
                calculatedTaxAmount = DownPaymentHelper.getBaseTaxAmount(paEntry, nlentry.iscanceltransact);
                calculatedNetAmount = BigDecimalMapper.subtract(getGrossAmount(paEntry, nlentry, baseCurrency),
                        calculatedTaxAmount);
            } else {
                // For all other types the entry's base amount is the net amount; the tax depends
                // on the flags below.
                final BigDecimal baseAmount = nlentry.baseamount;
                calculatedNetAmount = baseAmount;
                // With input tax deduction the tax is the negated base, so base 100 gives tax -100
                // before signing.
                if (nlentry.isinputtaxdeduct) {
                    calculatedTaxAmount = BigDecimalMapper.negate(baseAmount);
                } else {
                    // When taxCode.isEuErwerb() holds, no tax is reported for the entry.
                    if (taxCode.isEuErwerb()) {
                        calculatedTaxAmount = BigDecimalMapper.ZERO;
                    } else {
                        // The tax is calculated on the base for this single rate in the base
                        // currency, with the output tax direction and the code's jurisdiction
                        // type.
                        final CalculatedTax calculatedTax = OpenItemTaxManager.calculateTax(baseAmount,
                                false, null, new ITaxRate[]{taxRate}, baseCurrency, outputTax, taxRate.getTaxCode().getJurisdictionType());
                        calculatedTaxAmount = calculatedTax.getTaxAmount();

                        // A negative base negates the calculated tax, so its sign follows the
                        // base; zero or null bases skip this.
                        if (!BigDecimalMapper.isZeroOrNull(baseAmount) && (baseAmount.signum() < 0)) {
                            calculatedTaxAmount = BigDecimalMapper.negate(calculatedTaxAmount);
                        }
                    }
                }
            }
            // Signs are applied only after both amounts are known, so credit entries negate net
            // and tax alike.
            this.netAmount = setSignum(calculatedNetAmount, nlentry.debit);
            this.taxAmount = setSignum(calculatedTaxAmount, nlentry.debit);
            this.deviation = BigDecimalMapper.ZERO;
            this.grossAmount = VATReturnCEHelper.getGrossAmount(nlentry.entrytype, taxCode,
                    this.netAmount, this.taxAmount, nlentry.isinputtaxdeduct);
        }

        // Which amount becomes the balance depends only on the entry type; see getBalanceAmount.
        this.balanceAmount = getBalanceAmount(nlentry.entrytype, this.taxAmount, this.netAmount, this.grossAmount);
    }

    /**
     * Entry type 1 decides by its tax account type, type 4 never qualifies, and other types
     * qualify only for payable or receivable invoices whose rate is flagged. Within this class it
     * is reached only for type 1, because getActtaxations returns early otherwise.
     */
    private boolean isActTaxation(final ITaxRate taxRate, final NominaltransactContainer nlentry) {
        if (nlentry.entrytype == 1) {
            return VATReturnCEHelper.isActTaxation(nlentry.taxaccounttype);
        } else if (nlentry.entrytype == 4) {
            return false;
        } else {
            return (nlentry.transactiontype == TransactionType.INVOICE_PAYABLE.persistentValue()
                    || nlentry.transactiontype == TransactionType.INVOICE_RECEIVABLE.persistentValue())
                    && taxRate.getIsActTaxation();
        }
    }

    /**
     * With allocation rows the tax is the sum of their reported tax amounts; otherwise a tax
     * entry's base amount is its tax.
     */
    private BigDecimal getTaxAmount(
            final NominaltransactContainer nlentry,
            final List<TaxreturnnlentryContainer> actTaxations) {
        if (actTaxations.size() > 0) {
            return getAmount(AmountType.TAX_AMOUNT, actTaxations);
        } else {
            return nlentry.baseamount;
        }
    }

    /**
     * Sums the reported net amounts of the allocation rows, or falls back to the entry's net
     * amount column.
     */
    private BigDecimal getNetAmount(
            final NominaltransactContainer nlentry,
            final List<TaxreturnnlentryContainer> actTaxations) {
        if (actTaxations.size() > 0) {
            return getAmount(AmountType.NET_AMOUNT, actTaxations);
        } else {
            return nlentry.netamount;
        }
    }

    /**
     * Sums the reported tax variances of the allocation rows, or falls back to the entry's tax
     * variance column.
     */
    private BigDecimal getTaxVariance(
            final NominaltransactContainer nlentry,
            final List<TaxreturnnlentryContainer> actTaxations) {
        if (actTaxations.size() > 0) {
            return getAmount(AmountType.VARIANCE, actTaxations);
        } else {
            return nlentry.taxvariance;
        }
    }

    /**
     * Adds the chosen column over all rows, e.g. reported tax 10.00 and 5.50 give 15.50; an empty
     * list yields zero.
     */
    private BigDecimal getAmount(
            final AmountType amountType,
            final List<TaxreturnnlentryContainer> actTaxations) {
        if (actTaxations.size() == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (final TaxreturnnlentryContainer actTaxation : actTaxations) {
            final BigDecimal amount = this.getAmount(amountType, actTaxation);
            sum = BigDecimalMapper.add(sum, amount);
        }
        return sum;
    }

    /**
     * Maps the amount type to the matching reported column of one row; the trailing null is
     * reached only by an AmountType value that has no case.
     */
    private BigDecimal getAmount(
            final AmountType amountType,
            final TaxreturnnlentryContainer actTaxation) {
        switch (amountType) {
            case TAX_AMOUNT:
                return actTaxation.reportedtaxamount;
            case NET_AMOUNT:
                return actTaxation.reportednetamount;
            case VARIANCE:
                return actTaxation.reportedtaxvarianc;
        }
        return null;
    }

    /**
     * The first allocation row's tax account is used only for tax entries that have such rows;
     * otherwise the entry's own account oid is looked up.
     */
    private NLAccountCompanySetting getNlAccount(
            final NominaltransactContainer nlentry,
            final List<TaxreturnnlentryContainer> actTaxations) {

        if (nlentry.entrytype == 1 && actTaxations.size() > 0) {
            return VATReturnCEHelper.getTaxAccount(actTaxations.get(0));
        } else {
            return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(nlentry.oidaccount);
        }
    }

    /**
     * Only act taxation tax entries get rows. The query restricts them to this entry's oid, to the
     * journal report filter of the VAT return and to rows with an open item allocation. A null
     * result becomes an empty list.
     */
    private List<TaxreturnnlentryContainer> getActtaxations(
            final ITaxRate taxRate,
            final NominaltransactContainer nlentry,
            final IVATReturnCE vatReturn) {

        if (nlentry.entrytype != 1) {
            return Collections.emptyList();
        }

        final boolean actTaxation = isActTaxation(taxRate, nlentry);

        if (!actTaxation) {
            return Collections.emptyList();
        }

        final TaxreturnnlentryContainer[] actTaxations = dao.getRows(null,
                Restrictions.conjunction()
                        .add(Restrictions.eq("OIDNLENTRY", nlentry.e_objectid))
                        .add(VATReturnCEHelper.getJournalReportInFilter(vatReturn))
                        .add(Restrictions.isNotNull("oidopenitemalloc")));
        return (actTaxations != null) ? Arrays.asList(actTaxations) : Collections.<TaxreturnnlentryContainer>emptyList();
    }

    /**
     * The contra personal account takes precedence over the entry's own personal account; null
     * when both oids are unset.
     */
    private PersonalAccount getPersonalAccount(final NominaltransactContainer nlentry) {
        if (!StringMapper.isNullString(nlentry.oidcontrapersacc)) {
            return PersonalAccountPersistencyManager.getPersonalAccount(nlentry.oidcontrapersacc);
        } else if (!StringMapper.isNullString(nlentry.oidpersonalacc)) {
            return PersonalAccountPersistencyManager.getPersonalAccount(nlentry.oidpersonalacc);
        }
        return null;
    }

    /**
     * A regular account supplies its own address. A one-off account uses the address oid on the
     * entry, and otherwise the address of the personal account entry on an invoice or personal
     * account adjustment transaction; any other case yields null.
     */
    private CustSupAddress getCustSupAddress(final PersonalAccount personalAccount, final NominaltransactContainer nlentry) {
        if (personalAccount == null) {
            return null;
        }

        if (!personalAccount.getOneOffAccount()) {
            return personalAccount.getAddress();
        }

        if (!StringMapper.isNullString(nlentry.oidcustsupadr)) {
            return CustSupAddressPersistencyManagerBase.getCustSupAddress(nlentry.oidcompany, nlentry.oidcustsupadr);
        }

        final NominalTransactionBase transaction = NominalTransactionBase.getNominalTransactionBase(nlentry.t_objectid, 0);
        PersonalAccountEntry personalAccountEntry = null;
        if (transaction.isInvoiceTransaction()) {
            personalAccountEntry = ((InvoiceTransaction) transaction).getPersonalAccountEntry();
        } else if (transaction.isPersonalAccountAdjustmentTransaction()) {
            personalAccountEntry = ((PersonalAccountAdjustmentTransaction) transaction).getPersonalAccountEntry();
        }

        if (personalAccountEntry != null) {
            return personalAccountEntry.getCustSupAddress();
        }
        return null;
    }

    /**
     * Delegates rate resolution to TransactionHelper, passing the rate oid, the fixed rate and
     * code oids, the down payment code oid and the transaction's tax date.
     */
    private ITaxRate getTaxRate(final NominaltransactContainer nlentry) {
        return TransactionHelper.getTaxRate(nlentry.oidtaxrate,
                nlentry.oidfixtaxrate, nlentry.oidfixtaxcode, nlentry.oiddownpaymtaxcode,
                nlentry.t_taxdate);
    }

    /**
     * Tax entries balance on tax, type 4 entries on gross, and every other type on net.
     */
    private BigDecimal getBalanceAmount(
            final int entryType,
            final BigDecimal taxAmount,
            final BigDecimal netAmount,
            final BigDecimal grossAmount) {
        if (entryType == 1) {
            return taxAmount;
        } else if (entryType == 4) {
            return grossAmount;
        } else {
            return netAmount;
        }
    }

    /**
     * A null amount passes through; otherwise a credit amount of 100 becomes -100 and a debit
     * amount keeps its sign.
     */
    private BigDecimal setSignum(final BigDecimal amount, final boolean debit) {
        if (amount == null) {
            return null;
        }

        // debit = D the sign stays as it was
        // debit = C change the sign
        return (debit == false) ? amount.negate() : amount;
    }

    /**
     * Builds the base gross of a down payment entry. For transaction types other than 1 and 3,
     * exchange gain or loss is removed from the entry's base amount. For types 1 and 3, the first
     * open item's original base amount is used when one exists.
     */
    private BigDecimal getGrossAmount(
            final PersonalAccountEntry personalAccountEntry,
            final NominaltransactContainer nlentry,
            final ICurrency baseCurrency) {
        BigDecimal result = personalAccountEntry.getBaseAmount();
        if (nlentry.transactiontype != 1 && nlentry.transactiontype != 3) {
            // remove exchange gain / loss from the base amount
            final BigDecimal gainLoss = getBaseGainLossTotal(personalAccountEntry, nlentry, baseCurrency);
            if (!BigDecimalMapper.isZeroOrNull(gainLoss)) {
                // A debit entry has the gain or loss subtracted and a credit entry has it added,
                // e.g. base 1210 with gain/loss 10 gives 1200 on debit and 1220 on credit.
                if (personalAccountEntry.getIsDebit()) {
                    result = BigDecimalMapper.subtract(result, gainLoss);
                } else {
                    result = BigDecimalMapper.add(result, gainLoss);
                }
            }
        } else {
            final OpenItem[] downPayments = personalAccountEntry.getOpenItems();
            if (downPayments != null && downPayments.length > 0) {
                result = downPayments[0].getBaseOriginalAmount();
            }
        }
        // The sign is dropped so that only the cancellation flag decides it: a cancelled entry of
        // 1200 yields -1200.
        result = result.abs();
        if (nlentry.iscanceltransact) {
            result = result.negate();
        }
        return result;
    }

    /**
     * Adds the base conversion amount of the down payment allocation's payment receipt to those of
     * all its allocation amounts. It does this only when the entry's foreign currency is set and
     * differs from the base currency; otherwise it returns zero.
     */
    private BigDecimal getBaseGainLossTotal(
            final PersonalAccountEntry paEntry,
            final NominaltransactContainer nlentry,
            final ICurrency baseCurrency) {
        BigDecimal result = BigDecimalMapper.ZERO;
        // only foreign currency entries have conversion amounts
        if (!StringMapper.isNullString(nlentry.oidforeigncurrency)
                && !StringMapper.equalWithTrim(nlentry.oidforeigncurrency, baseCurrency.getObjectid())) {
            final OpenItemAllocation downPaymentAllocation = paEntry.getDownPaymentOiAllocation();
            if (downPaymentAllocation != null) {
                if (downPaymentAllocation.getPaymentReceipt() != null) {
                    result = BigDecimalMapper.add(result,
                            downPaymentAllocation.getPaymentReceipt().getBaseConversionAmount());
                }
                final AllocationAmount[] allocationAmounts = downPaymentAllocation.getAllocationAmounts();
                for (final AllocationAmount allocationAmount : allocationAmounts) {
                    result = BigDecimalMapper.add(result, allocationAmount.getBaseConversionAmount());
                }
            }
        }
        return result;
    }

    /**
     * True when the entry is not flagged as input tax.
     */
    public boolean isOutput() {
        return outputTax;
    }

    public boolean isEcPurchaseTaxCode() {
        return ecPurchaseTaxCode;
    }

    public BigDecimal getGrossAmount() {
        return grossAmount;
    }

    public BigDecimal getNetAmount() {
        return netAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getDeviation() {
        return deviation;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public BigDecimal getTaxRatePercent() {
        return taxRatePercent;
    }

    public Date getTaxDate() {
        return taxDate;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public boolean isTaxEntry() {
        return isTaxEntry;
    }

    public String getNote() {
        return note;
    }

    public String getTaxCodeDescription() {
        return taxCodeDescription;
    }

    public String getTaxCodeCode() {
        return taxCodeCode;
    }

    public String getTaxCodeWithTaxRatePercent() {
        return taxCodeWithTaxRatePercent;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getPersonalAccountCode() {
        return personalAccountCode;
    }

    public String getPersonalAccountShortName() {
        return personalAccountShortName;
    }

    public String getPersonalAccountAddress() {
        return personalAccountAddress;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getEcTaxNumber() {
        return ecTaxNumber;
    }

    public String getNlAccountCode() {
        return nlAccountCode;
    }

    public String getNlAccountName() {
        return nlAccountName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getOidTaxRate() {
        return oidTaxRate;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public String getOidTransaction() {
        return oidTransaction;
    }

    public String getOidNlEntry() {
        return oidNlEntry;
    }

    public String getOidNLAccount() {
        return oidNLAccount;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    /**
     * A confirmation date, where one applies, replaces the transaction's tax date.
     */
    private Date getTaxDate(
            final NominaltransactContainer nlentry,
            final ITaxCode taxCode) {

        final Date taxConfirmationDate = getTaxConfirmationDate(nlentry, taxCode);

        return (taxConfirmationDate != null) ? taxConfirmationDate : nlentry.t_taxdate;
    }

    /**
     * Only tax codes of PL jurisdiction have a confirmation date. For entry type 0 it is read from
     * the matching tax entry row when the code needs confirmation; type 1 carries its own. All
     * other cases return null.
     */
    private Date getTaxConfirmationDate(
            final NominaltransactContainer nlentry,
            final ITaxCode taxCode) {

        if ((taxCode != null) && (taxCode.getJurisdictionType() == JurisdictionType.PL)) {
            switch (nlentry.entrytype) {
                case 0:
                    return ((taxCode != null) && taxCode.isConfirmation()) ? getNlentryTaxConfirmationDate(nlentry) : null;
                case 1:
                    return nlentry.taxconfirmdate;
            }
        }

        return null;
    }

    private Date getNlentryTaxConfirmationDate(final NominaltransactContainer nlentry) {
        final TaxreturnnlentryContainer correspondingTaxEntry = getCorrespondingTaxEntry(nlentry);
        return (correspondingTaxEntry != null) ? correspondingTaxEntry.taxconfirmdate : null;
    }

    /**
     * Loads all tax return entry rows of the same transaction and tax rate, and returns the first
     * whose entered amount has the entry's sign (or is exactly zero) and whose debit side matches.
     * For a negative debit entry, a positive debit row is skipped and a negative or zero debit row
     * is chosen.
     */
    private TaxreturnnlentryContainer getCorrespondingTaxEntry(final NominaltransactContainer nlentry) {

        final TaxreturnnlentryContainer[] taxEntries = dao.getRows(null,
                Restrictions.conjunction()
                        .add(Restrictions.eq("OIDTRANSACTION", nlentry.t_objectid)) // transaction
                        .add(Restrictions.eq("OIDTAXRATE", nlentry.oidtaxrate))); // tax rate

        if ((taxEntries == null) || (taxEntries.length == 0)) {
            return null;
        }

        final boolean netNegative = TransactionHelper.isAmountNegative(nlentry.enteredamount);

        TaxreturnnlentryContainer result = null;
        for (TaxreturnnlentryContainer taxEntry : taxEntries) {
            final boolean taxNegative = TransactionHelper.isAmountNegative(taxEntry.enteredamount);
            // A null entered amount does not count as zero here, so such a row must pass the sign
            // comparison instead.
            final boolean taxZero = (taxEntry.enteredamount != null) && (taxEntry.enteredamount.signum() == 0);
            if (
                    ((netNegative == taxNegative) || taxZero) // if the entered tax amount is not zero - test the negatives
                    && (nlentry.debit == taxEntry.debit)) { // test the debit
                result = taxEntry;
                break;
            }
        }

        return result;
    }

}
