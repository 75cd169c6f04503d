package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;

/**
 * The finance setup of a company (table financesetup_T).
 */
public class FinanceSetup {

    private final ICurrency mBaseCurrency;
    private final NominalLedger mNominalLedger;
    private ReAllocationOfReferenceNumberActionType mActionPostingSalesType;
    private ReAllocationOfReferenceNumberActionType mActionPostingPurchaseType;
    private BigDecimal mSalesInvoiceTolerance;
    private BigDecimal mPurchaseInvoiceTolerance;
    private final boolean mCostingForConstructionWorkCustomers;
    private final boolean mCostingForConstructionWorkSuppliers;
    private final boolean mBlockPurchaseRegisterInvoices;
    private CurrencyMethodType mCurrencyMethod;
    private ICurrency[] mSeccurrencies = new ICurrency[4];

    public FinanceSetup(ICurrency baseCurrency, NominalLedger nominalLedger) {
        this(baseCurrency, nominalLedger, false, false, false);
    }

    public FinanceSetup(ICurrency baseCurrency, NominalLedger nominalLedger, boolean costingForConstructionWorkCustomers,
            boolean costingForConstructionWorkSuppliers, boolean blockPurchaseRegisterInvoices) {
        mBaseCurrency = baseCurrency;
        mNominalLedger = nominalLedger;
        mCostingForConstructionWorkCustomers = costingForConstructionWorkCustomers;
        mCostingForConstructionWorkSuppliers = costingForConstructionWorkSuppliers;
        mBlockPurchaseRegisterInvoices = blockPurchaseRegisterInvoices;
    }

    /** Costs of construction work are kept by construction project for the customers, or the suppliers. */
    public boolean getCostingForConstructionWork(PersonalAccount personalAccount) {
        return personalAccount.isCustomer() ? mCostingForConstructionWorkCustomers : mCostingForConstructionWorkSuppliers;
    }

    /** Invoices of the purchase register posted without verification are blocked for payment. */
    public boolean getBlockPurchaseRegisterInvoices() {
        return mBlockPurchaseRegisterInvoices;
    }

    public ICurrency getBaseCurrency() {
        return mBaseCurrency;
    }

    /** The company's standard ledger. */
    public NominalLedger getNominalLedger() {
        return mNominalLedger;
    }

    /** What posting a sales or purchase invoice with a used reference number does, and the conversion tolerances. */
    public void setPostingRules(ReAllocationOfReferenceNumberActionType actionPostingSalesType,
            ReAllocationOfReferenceNumberActionType actionPostingPurchaseType, BigDecimal salesInvoiceTolerance,
            BigDecimal purchaseInvoiceTolerance) {
        mActionPostingSalesType = actionPostingSalesType;
        mActionPostingPurchaseType = actionPostingPurchaseType;
        mSalesInvoiceTolerance = salesInvoiceTolerance;
        mPurchaseInvoiceTolerance = purchaseInvoiceTolerance;
    }

    public ReAllocationOfReferenceNumberActionType getActionPostingSalesType() {
        return mActionPostingSalesType;
    }

    public ReAllocationOfReferenceNumberActionType getActionPostingPurchaseType() {
        return mActionPostingPurchaseType;
    }

    /** How far a base amount may differ from its converted amount; none where the setup has no tolerance. */
    public BigDecimal getConversionTolerance(ConversionTableType conversionTableType) {
        BigDecimal tolerance = conversionTableType == ConversionTableType.SALESINVOICE ? mSalesInvoiceTolerance : mPurchaseInvoiceTolerance;
        return tolerance == null ? BigDecimalMapper.ZERO : tolerance;
    }

    /** The currency method and the secondary currencies 1 to 4 (null where unset). */
    public void setSecondaryCurrencies(CurrencyMethodType currencyMethod, ICurrency[] seccurrencies) {
        mCurrencyMethod = currencyMethod;
        mSeccurrencies = seccurrencies;
    }

    /** Null where the company keeps no parallel currencies. */
    public CurrencyMethodType getCurrencyMethod() {
        return mCurrencyMethod;
    }

    public ICurrency getSeccurrency1() {
        return mSeccurrencies[0];
    }

    public ICurrency getSeccurrency2() {
        return mSeccurrencies[1];
    }

    public ICurrency getSeccurrency3() {
        return mSeccurrencies[2];
    }

    public ICurrency getSeccurrency4() {
        return mSeccurrencies[3];
    }
}
