/*
 * Turns one tax-return ledger record into a single row of a VAT return report.
 * makeVATReturnCEContainer fills the fields: it looks up the personal account, its address, the
 * tax account, the tax rate and the tax code through helper and persistency classes. It derives
 * the net, tax and gross amounts and applies a special case for the BE jurisdiction.
 * calculateNlEntryData is a separate, later step that reuses the record kept by
 * makeVATReturnCEContainer to fetch its contra ledger entries and build pipe-separated account and
 * description strings. The getters and setters expose the row to report code.
 */
package ce.dravodor.accounting.domain.vatreturn.report;

import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEContraEntryCalculator;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEHelper;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryMapper;
import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodeManager;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.domain.vatreturn.VATReturnHelper;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The constructor is package-private, so instances come from this package and are empty until
 * makeVATReturnCEContainer runs; until then most references are null and only the sums, total and
 * transaction type have values.
 */
public class VATReturnCEContainer {


    private boolean mIsDebit;
    private boolean mIsOutput;
    /**
     * Starts as an empty string and is replaced by the localized document category name in
     * makeVATReturnCEContainer.
     */
    private String mTransactionType = "";

    private ICurrency mBaseCurrency;///Base currency
    private BigDecimal mGrossAmount;
    private BigDecimal mNetAmount;
    private BigDecimal mTaxAmount;
    /**
     * Holds the variance reported by VATReturnCEHelper.getVariance for the record, not a value
     * computed here.
     */
    private BigDecimal mDeviation;
    private BigDecimal mTaxRate;
    private String mOidTaxRate;
    private TaxCode mTaxCode;
    private String mTaxCodeCode;
    private String mTaxCodeDescription;
    private String mTaxType;

    private Date mTaxDate;
    private Date mDocumentDate;
    private Date mTransactionDate;
    private String mReferenceNumber;
    private String mSequenceNumber;
    private String mShortName;
    private String mCustSupAddress;
    private String mTaxNumber;
    private String mECTaxNumber;
    private String mPaCode;
    private String mOidTransaction;

    private String mNLAccountCode;
    private String mNLAccountName;
    private String mFinancialYearCode;

    /**
     * The total comes from the report passed to makeVATReturnCEContainer, not from the record, so
     * it is a report-level figure carried on the row.
     */
    private BigDecimal mTotal = BigDecimal.valueOf(0);
    /**
     * Both sums start at zero so the first add in makeVATReturnCEContainer has a base; exactly one
     * of them receives the record's tax amount.
     */
    private BigDecimal mInputTaxSum = BigDecimal.valueOf(0);
    private BigDecimal mOutputTaxSum = BigDecimal.valueOf(0);
    private boolean mActTaxation;
    /**
     * True only when the report is a correction and the record belongs to that same report.
     */
    private boolean mIsCorrection;
    /**
     * Kept so calculateNlEntryData can find the contra entries later; it is null until
     * makeVATReturnCEContainer runs.
     */
    private TaxreturnnlentryContainer mContainer;
    /**
     * These three builders are reset empty by makeVATReturnCEContainer and replaced with filled
     * ones by calculateNlEntryData.
     */
    private StringBuilder mContraNlAccountCodes;
    private StringBuilder mContraNlAccountNames;
    private StringBuilder mNlEntryDescriptions;

    VATReturnCEContainer() {
    }

    

    /**
     * Preconditions: container.oidtaxrate must resolve to a tax rate and the tax account lookup
     * must return a setting, because both results are dereferenced without checks. The input and
     * output tax sums are not reset, so calling this twice on one instance adds the tax twice.
     */
    public void makeVATReturnCEContainer(AccountingCompany company, 
    	ICurrency baseCurrency, VATReturnCE report, TaxreturnnlentryContainer container,
    	TaxCodeManager taxCodeManager)
            throws BusinessDomainException {

        mContainer = container;
        // Amounts and strings are reset first, so fields that the steps below leave untouched read
        // as zero or "" rather than null.
        mGrossAmount = BigDecimal.valueOf(0);
        mNetAmount = BigDecimal.valueOf(0);
        mTaxAmount = BigDecimal.valueOf(0);
        mDeviation = BigDecimal.valueOf(0);
        mOidTaxRate = "";
        mTaxCodeCode = "";
        mTaxCodeDescription = "";
        mTaxType = "";
        mReferenceNumber = "";
        mSequenceNumber = "";
        mShortName = "";
        mCustSupAddress = "";
        mTaxNumber = "";
        mECTaxNumber = "";
        mPaCode = "";
        mNLAccountCode = "";
        mNLAccountName  = "";
        mFinancialYearCode = "";

        // Without a financial year on the record, the code stays "".
        if(container.oidfinancialyear != null){
            mFinancialYearCode = FinancialYearPersistencyManager.
                    getFinancialYear(container.oidfinancialyear).getCode();
        }

        mContraNlAccountCodes = new StringBuilder();
        mContraNlAccountNames = new StringBuilder();
        mNlEntryDescriptions = new StringBuilder();
        mBaseCurrency = baseCurrency;

        // The one language chosen here is used for the address format, tax type, rate description
        // and document category text.
        Language language = getLanguage(company);
        PersonalAccount personalAccount = VATReturnCEHelper.getPersonalAccount(container);
        CustSupAddress personalAccountAddress = VATReturnCEHelper.getCustSupAddress(container);

        mTaxNumber = VATReturnCEHelper.getVatTaxNumber(personalAccountAddress);
        mECTaxNumber = VATReturnCEHelper.getEcTaxNumber(personalAccountAddress, personalAccount, container);

        // With no address, the short name and the address stay "".
        if(personalAccountAddress!=null){
            mShortName = FactoringHelper.checkField(personalAccountAddress.getPostalAddress().getName1());
            String address = personalAccountAddress.getPostalAddress().getFormatedAddress(company, language);
            address = FactoringHelper.checkField(address);
            mCustSupAddress = address;
        }
        mPaCode = VATReturnCEHelper.getPersonalAccountCode(personalAccount);
        mIsOutput = VATReturnCEHelper.isOutputTax(container);
        mActTaxation = VATReturnCEHelper.isActTaxation(container);

        NLAccountCompanySetting nlAccountCompSetting = VATReturnCEHelper.getTaxAccount(container);

        // The row shows the tax account from the record, while the contra accounts are gathered
        // separately by calculateNlEntryData.
        mNLAccountCode = nlAccountCompSetting.getNominalLedgerItemCode();
        mNLAccountName = nlAccountCompSetting.getShortName();

        mDeviation = VATReturnCEHelper.getVariance(container);

        BigDecimal tax = VATReturnCEHelper.getTaxAmount(container);
        // The raw net amount is adjusted using the tax, the input-tax-deduct flag and the
        // company's jurisdiction; the last argument is passed as null.
        BigDecimal net = VATReturnCEHelper.getNetAmount(VATReturnCEHelper.getNetAmount(container),
        		tax, container.isinputtaxdeduct, company.getJurisdictionType(), null);
        	mNetAmount = net;
        mTaxAmount = tax;
        TaxRate rate = TaxRatePersistencyManager.getTaxRate(container.oidtaxrate);
        TaxCode taxCode = rate.getTaxCode();
        // Gross is built in two stages: the inner call combines the adjusted net and the tax for
        // the tax code with a factor of 1, then the outer call applies the deduct flag and
        // jurisdiction.
        mGrossAmount = VATReturnCEHelper.getGrossAmount(VATReturnCEHelper.getGrossAmount(
        		1, taxCode, net, tax, container.isinputtaxdeduct),
        		container.isinputtaxdeduct, company.getJurisdictionType());

        // The tax goes to one bucket by direction; for example, tax 19.00 on an output record
        // turns the output sum from 0 into 19.00 and leaves the input sum at 0.
        if (getIsOutput()) {
            setOutputTaxSum(getOutputTaxSum().add(getTaxAmount()));
        } else {
            setInputTaxSum(getInputTaxSum().add(getTaxAmount()));
        }

        mTaxDate = VATReturnCEHelper.getTaxDate(container, company.getJurisdictionType());
        mDocumentDate = container.documentdate;
        mTransactionDate = container.transactiondate;
        mReferenceNumber = container.referencenumber;
        mSequenceNumber = container.sequencenumber;
        mTaxType = taxCodeManager.getTaxType(language, taxCode);
        mTaxRate = rate.getRate();
        mOidTaxRate = rate.getObjectid();
        mTaxCode = taxCode;
        mTaxCodeCode = taxCode.getCode();
        mTaxCodeDescription = rate.getDescription(language);
        mTotal = report.getReportedAmount();
        mTransactionType = DocumentCategoryMapper.toString(language,
                container.documentcategory);

        // For BE companies with the software flag on, a deductible record reports zero net and
        // gross but keeps its tax. Otherwise the gross becomes the transaction's base total,
        // signed by the output and debit flags.
        if(company.getJurisdictionType() == JurisdictionType.BE
        		&& ISoftware.getConsiderInputTaxDeductionForTaxReport()) {
	        if (container.isinputtaxdeduct) {
	        	mNetAmount = BigDecimal.ZERO;
	        	mGrossAmount = BigDecimal.ZERO;
	        } else {
	        	mGrossAmount = VATReturnHelper.setSignum(getNominalTransactionBase(
	        			container.oidtransaction).getBaseTotal(), getIsOutput(), container.debit);
	        }
        }

        // The short-circuit means the report's object id is read only when the report is a
        // correction.
        mIsCorrection = report.getIsCorrection() && report.getObjectid().equals(container.oidtaxreturnreport);

        mOidTransaction = container.oidtransaction;
    }

    /**
     * The company default language is used unless UK tax settings exist, in which case their
     * correspondence language wins.
     */
    private Language getLanguage(AccountingCompany company) {
            Language language = (company.getDefaultLanguage());

            if(company.getUKTax()!=null){
                language = company.getUKTax().getCorrespondenceLanguage();
            }
        return language;
    }

    /**
     * Loads the transaction that supplies the base total in the BE branch of
     * makeVATReturnCEContainer.
     */
    private NominalTransactionBase getNominalTransactionBase(String oidtransaction) {
        return NominalTransactionBase.getNominalTransactionBase(oidtransaction, 0);
    }


    public boolean getActTaxation() {
        return(mActTaxation);
    }

	public ICurrency getBaseCurrency() {
		return mBaseCurrency;
	}

    public BigDecimal getDeviation() {
        return mDeviation;
    }

    public Date getDocumentDate() {
        return mDocumentDate;
    }

	public void setDocumentDate(Date documentDate) {
		this.mDocumentDate = documentDate;
	}

	public BigDecimal getGrossAmount() {
		return mGrossAmount;
    }

    public BigDecimal getInputTaxSum() {
        return mInputTaxSum;
    }

    /**
     * makeVATReturnCEContainer accumulates through this setter, so a value set here before that
     * call becomes the base it adds to.
     */
    public void setInputTaxSum(BigDecimal inputTaxSum) {
        mInputTaxSum = inputTaxSum;
    }

    /**
     * makeVATReturnCEContainer never sets this flag; it stays false unless setIsDebit is called,
     * and the debit flag of the record is used directly instead.
     */
    public boolean getIsDebit() {
        return mIsDebit;
    }

    public void setIsDebit(boolean isDebit) {
        mIsDebit = isDebit;
    }

    public boolean getIsOutput() {
        return mIsOutput;
    }

    /**
     * Changing the direction afterwards does not move tax already added to the input or output
     * sum.
     */
    public void setIsOutput(boolean isOutput) {
        mIsOutput = isOutput;
    }

    public BigDecimal getNetAmount() {
        return mNetAmount;
    }

    public void setNetAmount(BigDecimal netAmount) {
        mNetAmount = netAmount;
    }

    public String getNLAccountCode() {
        return mNLAccountCode;
    }

	public void setNLAccountCode(String accountCode) {
		mNLAccountCode = accountCode;
	}

	public String getNLAccountName() {
        return mNLAccountName;
    }

    public void setNLAccountName(String accountName) {
        mNLAccountName = accountName;
    }

    public BigDecimal getOutputTaxSum() {
        return mOutputTaxSum;
    }

    public void setOutputTaxSum(BigDecimal outputTaxSum) {
        mOutputTaxSum = outputTaxSum;
    }

    public String getReferenceNumber() {
        return mReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        mReferenceNumber = referenceNumber;
    }

    public String getSequenceNumber() {
        return mSequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        mSequenceNumber = sequenceNumber;
    }

    public String getShortName() {
        return mShortName;
    }

    public BigDecimal getTaxAmount() {
        return mTaxAmount;
    }


    public void setTaxAmount(BigDecimal taxAmount) {
        mTaxAmount = taxAmount;
    }

    public String getTaxCodeCode() {
        return mTaxCodeCode;
    }


    public void setTaxCodeCode(String taxCodeCode) {
        mTaxCodeCode = taxCodeCode;
    }

    public String getTaxCodeDescription() {
        return mTaxCodeDescription;
    }


    public Date getTaxDate() {
        return mTaxDate;
    }

    public BigDecimal getTaxRate() {
        return mTaxRate;
    }

    public String getOidTaxRate() {
        return mOidTaxRate;
    }

    public String getTaxType() {
        return mTaxType;
    }

    public void setTaxType(final String taxType) {
        mTaxType = taxType;
    }

    public BigDecimal getTotal() {
        return mTotal;
    }

    public void setTotal(BigDecimal total) {
        mTotal = total;
    }

    public Date getTransactionDate() {
        return mTransactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        mTransactionDate = transactionDate;
    }

    public String getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(String transactionType) {
        mTransactionType = transactionType;
    }

    public String getTaxNumber() {
        return(mTaxNumber);
    }

	public String getECTaxNumber() {
		return mECTaxNumber;
	}

	public void setECTaxNumber(String ecTaxNumber) {
		mECTaxNumber = ecTaxNumber;
	}

	public String getPaCode() {
        return(mPaCode);
    }

	public TaxCode getTaxCode() {
		return mTaxCode;
	}

	public void setTaxCode(TaxCode taxCode) {
		this.mTaxCode = taxCode;
	}

	public String getCustSupAddress() {
        return mCustSupAddress;
    }

    public void setCustSupAddress(String custSupAddress) {
        this.mCustSupAddress = custSupAddress;
    }

    public boolean getIsCorrection() {
        return mIsCorrection;
    }

    public void setIsCorrection(boolean isCorrection) {
        this.mIsCorrection = isCorrection;
    }

    public String getOidTransaction() {
        return mOidTransaction;
    }

    public void setOidTransaction(String oidTransaction) {
        this.mOidTransaction = oidTransaction;
    }

    /**
     * Must run after makeVATReturnCEContainer, since it reads the stored record. Accounts are
     * de-duplicated by equals and kept in order of first appearance, but descriptions keep
     * duplicates. For example, entries on accounts A, B, A with descriptions "x", null, "y" give
     * codes "A | B" and descriptions "x | y".
     */
    public void calculateNlEntryData(){
        StringBuilder contraNlAccountCodes = new StringBuilder();
        StringBuilder contraNlAccountNames = new StringBuilder();
        StringBuilder nlEntryDescriptions = new StringBuilder();

        List<NLAccountCompanySetting> contraNlAccountList = new ArrayList<NLAccountCompanySetting>();
        List<String> nlEntryDescriptionList = new ArrayList<String>();
        int counter = 0;

        NlentryContainer[] nlentryContainers = getContraNlentries();
        // When the calculator returns null, all three results are empty builders that still
        // replace the previous ones.
        if (nlentryContainers != null) {
            for (NlentryContainer c : nlentryContainers) {
                NLAccountCompanySetting setting = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(c.oidaccount);
                if (!contraNlAccountList.contains(setting)) {
                    contraNlAccountList.add(setting);
                }
                if (!StringMapper.isNullString(c.description)) {
                    nlEntryDescriptionList.add(c.description);
                }
            }
        }

        for(NLAccountCompanySetting contraNlAccount : contraNlAccountList) {
            // The separator goes before every item except the first, so no leading or trailing " |
            // " appears.
            if (counter >0){
                contraNlAccountCodes.append(" | ");
                contraNlAccountNames.append(" | ");
            }
            contraNlAccountCodes.append(contraNlAccount.getNominalLedgerItemCode());
            contraNlAccountNames.append(contraNlAccount.getShortName());
            counter++;
        }

        // The counter is reset so the description list gets its own first-item check.
        counter = 0;
        for(String nlEntryDescription : nlEntryDescriptionList) {
            if (counter >0){
                nlEntryDescriptions.append(" | ");
            }
            nlEntryDescriptions.append(nlEntryDescription);
            counter++;
        }

        // Whole builders are replaced rather than appended to, so calling this again does not
        // duplicate text.
        setContraNlAccountCodes(contraNlAccountCodes);
        setContraNlAccountNames(contraNlAccountNames);
        setNlEntryDescriptions(nlEntryDescriptions);
    }

    /**
     * Returns the stored builder itself, so appending to it changes this row's value.
     */
    public StringBuilder getContraNlAccountCodes() {
        return mContraNlAccountCodes;
    }

    public void setContraNlAccountCodes(StringBuilder contraNlAccountCodes) {
        this.mContraNlAccountCodes = contraNlAccountCodes;
    }

    public StringBuilder getContraNlAccountNames() {
        return mContraNlAccountNames;
    }

    public void setContraNlAccountNames(StringBuilder contraNlAccountNames) {
        this.mContraNlAccountNames = contraNlAccountNames;
    }

    public StringBuilder getNlEntryDescriptions() {
        return mNlEntryDescriptions;
    }

    public void setNlEntryDescriptions(StringBuilder nlEntryDescriptions) {
        this.mNlEntryDescriptions = nlEntryDescriptions;
    }

    /**
     * The contra entries are found from the record stored by makeVATReturnCEContainer.
     */
    private NlentryContainer[] getContraNlentries() {
        return VATReturnCEContraEntryCalculator.getContraEntries(mContainer);
    }

    /**
     * Returns "" when the record had no financial year.
     */
    public String getFinancialYearCode() {
        return mFinancialYearCode;
    }

    public void setFinancialYearCode(String financialYearCode) {
        this.mFinancialYearCode = financialYearCode;
    }
}
