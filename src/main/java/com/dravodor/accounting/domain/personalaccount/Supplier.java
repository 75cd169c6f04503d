/*
 * Supplier is a personal account that adds supplier-only data: forced payment, liability for
 * taxation, an exemption certificate with its end date, a ritenuta tax code, a transitory customer
 * and reverse factoring. Stored values arrive in bulk through setData, and each getter calls
 * requireLoaded before reading its field. Most setters first record the old and new value through
 * protocol(), under keys from this class's protocol list. check() rejects nominal, default and
 * down-payment accounts and payment types that a supplier may not use. firstExecuteImpl pushes a
 * parent's data into its child accounts, and static finders cast PersonalAccountPersistencyManager
 * results to Supplier.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.AccountType;
import com.dravodor.accounting.domain.nominalledger.AssetCategory;
import com.dravodor.accounting.domain.nominalledger.LiabilityCategory;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.protocol.ProtocolList;
import com.dravodor.base.protocol.ProtocolText;
import com.dravodor.base.protocol.ProtocolTexts;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Supplier extends PersonalAccount implements ISupplier {

    /**
     * Supplier-specific state, filled by setData; the mStop and mBankAddresses fields used below
     * belong to PersonalAccount.
     */
    private boolean mForcedPayment;
    /**
     * Through setRitenutaTaxCode this holds only null or a code whose isRitenuta() is true;
     * setData assigns it without that test.
     */
    private TaxCode mRitenutaTaxCode;
    private Customer mTransitoryCustomer;
    private boolean mLiableForTaxation;
    private boolean mCertificateOfExemption;
    private Date mCertificateValidTo;
    private ReverseFactoring mReverseFactoring;

    /**
     * The fully qualified class name, unlike getClassName, which returns the short
     * PROTOCOL_CLASSNAME.
     */
    static final String CLASSNAME = Supplier.class.getName();
    
    // *********************** BEGIN PROTOCOL LIST *******************************************
    private static final String PROTOCOL_CLASSNAME = "Supplier";
    /**
     * These keys appear both in mProtocolList and in the protocol() calls of the setters, so
     * renaming one means renaming the other.
     */
    private static final String FORCED_PAYMENT = "forcedpayment";
    private static final String LIABLEFORTAXATION = "liablefortaxation";
    private static final String CERTIFICATEOFEXEMP = "certificateofexemption";
    private static final String CERTIFICATEVALIDTO = "certificatevalidto";

    /**
     * Pairs each protocol key with its display text; the static block below appends the parent's
     * defaults.
     */
    @Translatable(type = Translatable.Type.PROTOCOLLIST)
    @ProtocolTexts
    public static final ProtocolList mProtocolList = new ProtocolList(PROTOCOL_CLASSNAME, new ProtocolText[]{
        new ProtocolText(FORCED_PAYMENT, "Forced Payment"),
        new ProtocolText(LIABLEFORTAXATION, "Liable for Taxation"),
        new ProtocolText(CERTIFICATEOFEXEMP, "Certificate of Exemption"),
        new ProtocolText(CERTIFICATEVALIDTO, "Certificate validto")
    });

    static { // add defaults from parent
        // Runs once at class load, after the four supplier entries, so the list holds both the
        // supplier and the shared personal-account entries.
        mProtocolList.add(personalAccountDefaults);
     }

    public Supplier(AccountingCompany company) {
        super(company);
    }

    public Supplier(AccountingCompany company, boolean withKoreCustomer) {
        super(company, withKoreCustomer);
    }

    public Supplier(boolean readOnly) {
        super(readOnly);
    }

    public Supplier(PersonalAccount originalPersonalAccount, FinanceSetup financeSetup, AccountingCompany accountingCompany) throws BusinessDomainException {
        super(originalPersonalAccount, financeSetup, accountingCompany);
    }

    /**
     * All copying is done by the PersonalAccount copy constructor reached through new Supplier;
     * the new instance is not kept or returned.
     */
    public void copyPersonalAccount(PersonalAccount originalPersonalAccount, FinanceSetup financeSetup, AccountingCompany accountingCompany) throws BusinessDomainException {
        new Supplier(originalPersonalAccount, financeSetup, accountingCompany);
    }

    Supplier(String uuid) {
        super(uuid);
    }

    /**
     * Of all the constructors, only this one calls registerForFirstExecute.
     */
    public Supplier(String uuid, int createVersion) {
        super(uuid, createVersion);
        registerForFirstExecute();
    }

    /**
     * Plain field assignment: no protocol entries are written and the ritenuta tax code is not
     * validated here.
     */
    protected void setData(SupplierData data) {
        mForcedPayment = data.isForcedPayment();
        mRitenutaTaxCode = data.getRitenutaTaxCode();
        mTransitoryCustomer = data.getTransitoryCustomer();
        mLiableForTaxation = data.isLiableForTaxation();
        mCertificateOfExemption = data.isCertificateOfExemption();
        mCertificateValidTo = data.getCertificateValidTo();

        mReverseFactoring = data.getReverseFactoring();
    }

    /**
     * Only a parent account does anything: each child copies from this parent, and children that
     * are still new are then marked as child accounts; a non-parent returns without changes.
     */
    protected void firstExecuteImpl() throws BusinessDomainException {
        if (getIsParentAccount()) { // this is only valid for parent accounts!
            List<PersonalAccount> personalAccounts = getChildAccounts();
            for (PersonalAccount personalAccount : personalAccounts) {
                personalAccount.makeCompleteCopyForChildAccount(this);
                // The copy runs first, so while it runs a new child is not yet flagged as a child
                // account.
                if (personalAccount.isNew()) {
                    personalAccount.setIsChildAccount(true);
                }

            } // for
        }
    }

    protected void saveImpl() {
        PersonalAccountPersistencyManager.save(this);
    }

    /**
     * Together with isSupplier, this lets makeCompleteCopyForChildAccount decide whether the
     * parent may be cast to Supplier.
     */
    @Override
    public boolean isCustomer() {
        return false;
    }

    @Override
    public boolean isSupplier() {
        return true;
    }

    /**
     * Called on the child with the parent as argument (see firstExecuteImpl); the shared
     * PersonalAccount fields are copied before the supplier fields.
     */
    @Override
    protected void makeCompleteCopyForChildAccount(PersonalAccount personalAccount) throws BusinessDomainException {
        LOGGER.debug("Supplier.makeCompleteCopyForChildAccount");

        // call super copy first
        super.makeCompleteCopyForChildAccount(personalAccount);

        // The test guards the cast; a parent that is not a supplier leaves the child with only the
        // data copied by the super call.
        if (personalAccount.isSupplier()) {
            Supplier supplier = (Supplier) personalAccount;

            // The one-time copy of forced payment and the ritenuta tax code happens only while this
            // child account is new; stop is copied on every call.
            if (isNew()) {
                makeInitialCopyForChildAccount(supplier);
            }

            // these are always in sync between parent and child
            setStop(supplier.getStop());

        } // if
    }

    /**
     * Forced payment is logged through protocol, while the tax code goes through
     * setRitenutaTaxCode, so a parent code that is not ritenuta makes this throw and the exception
     * reaches the caller.
     */
    private void makeInitialCopyForChildAccount(Supplier supplier) throws BusinessDomainException {
        LOGGER.debug("Supplier.makeInitialCopyForChildAccount");

        // copy some data from parent
        setForcedPayment(supplier.getForcedPayment());
        
        setRitenutaTaxCode(supplier.getRitenutaTaxCode());
        
    }

    /**
     * requireLoaded comes before the read, so the value returned is the loaded one and not the
     * field's default.
     */
    public boolean getForcedPayment() {
        requireLoaded();
        return mForcedPayment;
    }

    /**
     * protocol runs before the assignment so it still sees the old value; changing false to true
     * records (FORCED_PAYMENT, false, true).
     */
    public void setForcedPayment(boolean forcedPayment) {
        protocol(FORCED_PAYMENT, mForcedPayment, forcedPayment);
        mForcedPayment = forcedPayment;
    }

    /**
     * Logs under the literal key "stop", not under one of this class's constants; the field itself
     * is declared in PersonalAccount.
     */
    public void setStop(boolean stop) {
        protocol("stop", mStop, stop);
        mStop = stop;
    }

    @Override
    public TaxCode getRitenutaTaxCode() {
        requireLoaded();
        return mRitenutaTaxCode;
    }

    /**
     * Null is accepted and clears the code; a non-null code that is not ritenuta throws before the
     * field changes. No protocol entry is written.
     */
    public void setRitenutaTaxCode(TaxCode ritenutaTaxCode) throws BusinessDomainException {
        if (ritenutaTaxCode != null && !ritenutaTaxCode.isRitenuta()) {
            throw PersonalAccountExceptionMapper.makeTaxCodeNotRitenutaDomainException();
        }
        mRitenutaTaxCode = ritenutaTaxCode;
    }

    /**
     * @return the mLiableForTaxation
     */
    public boolean getLiableForTaxation() {
        requireLoaded();
        return mLiableForTaxation;
    }

    /**
     * @param liableForTaxation the mLiableForTaxation to set
     */
    public void setLiableForTaxation(boolean liableForTaxation) {
        // Same pattern as setForcedPayment: record old and new value, then assign.
        protocol(LIABLEFORTAXATION, mLiableForTaxation, liableForTaxation);
        mLiableForTaxation = liableForTaxation;
    }

    /**
     * @return the mCertificateOfExemption
     */
    public boolean getCertificateOfExemption() {
        requireLoaded();
        return mCertificateOfExemption;
    }

    /**
     * @param certofexemp the mCertificateOfExemption to set
     */
    public void setCertificateOfExemption(boolean certofexemp) {
        // Records the change under CERTIFICATEOFEXEMP before the field is overwritten.
        protocol(CERTIFICATEOFEXEMP, mCertificateOfExemption, certofexemp);
        mCertificateOfExemption = certofexemp;
    }

    /**
     * @return the mCertificateValidTo
     */
    public Date getCertificateValidTo() {
        requireLoaded();
        return mCertificateValidTo;
    }

    /**
     * @param certvalto the mCertificateValidTo to set
     */
    public void setCertificateValidTo(Date certvalto) {
        // Both the old and the new date, either of which may be null, are passed to protocol
        // before assignment.
        protocol(CERTIFICATEVALIDTO, mCertificateValidTo, certvalto);
        mCertificateValidTo = certvalto;
    }

    /**
     * Lazy: the first call with no addresses fetches the parent's list and stores it filtered;
     * later calls return the cached array.
     */
    @Override
    public PersonalAccountBankAddress[] getAllBankAddresses() {
        if (mBankAddresses == null) {
            // no bank address set yet, take them from super
            setAllBankAddresses(super.getAllBankAddresses());
        }
        return mBankAddresses;
    }

    /**
     * Keeps only entries whose type is BANK_ADDRESS, keeping their order; with 3 addresses of
     * which 2 match, a new array of length 2 is stored.
     */
    @Override
    protected void setAllBankAddresses(PersonalAccountBankAddress[] addresses) {
        // keep only addresses of type BANK_ADDRESS
        List<PersonalAccountBankAddress> bankAddresses = new ArrayList<PersonalAccountBankAddress>(addresses.length);
        for (int i = 0; i < addresses.length; i++) {
            if (addresses[i].getBankAddressType() == BankAddressType.BANK_ADDRESS) {
                bankAddresses.add(addresses[i]);
            }
        }
        // A new array is built only when something was dropped; if all 3 of 3 match, the caller's
        // array itself is passed on.
        if (bankAddresses.size() != addresses.length) {
            addresses = new PersonalAccountBankAddress[bankAddresses.size()];
            bankAddresses.toArray(addresses);
        }

        super.setAllBankAddresses(addresses);
    }

    /**
     * The company's supplier rules check the codes first; a BusinessDomainException from that
     * check leaves the stored codes unchanged.
     */
    @Override
    public void setAnalysisCodes(String codes[]) throws BusinessDomainException {
        super.setCodes(AnalysisCodeManager.getInstance().checkSupplierAccountCodes(getAccountingCompany(), codes));
    }

    /**
     * @return the mTransitoryCustomer
     */
    public Customer getTransitoryCustomer() {
        requireLoaded();
        return mTransitoryCustomer;
    }

    /**
     * @param transitoryCustomer the transitoryCustomer to set
     */
    public void setTransitoryCustomer(Customer transitoryCustomer) {
        mTransitoryCustomer = transitoryCustomer;
    }

    /**
     * Checks run in order and the first failure throws, so a wrong nominal account is reported
     * before any payment problem.
     */
    @Override
    protected void check() throws BusinessDomainException {
        super.check();

        // In a Supplier, only a payables account is allowed.

        NLAccountCompanySetting nominalAccount = getCurrentNominalAccount();
        // The nominal account must be a LIABILITY with category PAYABLES or
        // PAYABLESTOAFFILIATEDCOMPANIES; a LIABILITY of any other category fails.
        if ((nominalAccount.getNominalLedgerAccount().getAccountType() != AccountType.LIABILITY)
                || ((nominalAccount.getNominalLedgerAccount().getAccountCategory() != LiabilityCategory.PAYABLES)
                && (nominalAccount.getNominalLedgerAccount().getAccountCategory() != LiabilityCategory.PAYABLESTOAFFILIATEDCOMPANIES))) {
            throw PersonalAccountExceptionMapper.makeMustBePayablesAccountDomainException("Supplier.check");
        }

        // no control account
        NLAccountCompanySetting defaultAccount = getDefaultAccount();
        // A missing default account passes; one that exists must not be a control account.
        if ((defaultAccount != null) && defaultAccount.getNominalLedgerAccount().getControlAccount()) {
            throw PersonalAccountExceptionMapper.makeDefaultAccountMustNotBeAControlAccountDomainException();
        }

        // The down-payment account is optional; when set it must be an ASSET in category
        // EARNEDPREPAYMENT or FIXEDASSET_EARNEDPREPAYMENT.
        NLAccountCompanySetting downPaymentAccount = getCurrentDownPaymentAccount();
        if ((downPaymentAccount != null) && ((downPaymentAccount.getNominalLedgerAccount().getAccountType() != AccountType.ASSET)
                || ((downPaymentAccount.getNominalLedgerAccount().getAccountCategory() != AssetCategory.EARNEDPREPAYMENT)
                && (downPaymentAccount.getNominalLedgerAccount().getAccountCategory() != AssetCategory.FIXEDASSET_EARNEDPREPAYMENT)))) {
            throw PersonalAccountExceptionMapper.makeDownPaymentNoAssetDomainException("Supplier.check");
        }

        // Only BACS and BACS_BILL_OF_EXCHANGE need a default bank address, and one-off accounts
        // are exempt; BACS_CHECK is not tested here.
        if (((getPaymentType() == ModeOfPayment.BACS) || (getPaymentType() == ModeOfPayment.BACS_BILL_OF_EXCHANGE))
                && (getDefaultBankAddress() == null) && !getOneOffAccount()) {
            // no defaultaddress on account set!
            throw PersonalAccountExceptionMapper.makeDefaultBankAddressRequiredDomainException("Supplier.check");
        }

        // Run last, so it only reports a payment type that passed all the earlier checks.
        if (!paymentTypeValid(getPaymentType())) {
            throw PersonalAccountExceptionMapper.makePaymentTypeNotAllowedException();
        }

    }

    /**
     * Get Supplier with a specified code.
     *
     * @param accountingCompany company
     * @param code Supplier code
     * @return The Supplier with the specified code in the
     * specified accounting company.
     */
    public static Supplier getSupplierByCode(AccountingCompany accountingCompany, String code) {
        // The result is cast to Supplier; the false argument matches the one passed by
        // getSuppliers and the transfer lookup.
        return (Supplier) PersonalAccountPersistencyManager.getTypedPersonalAccountByCode(accountingCompany, false, code);
    }

    /**
     * Get Supplier with a specified code, checking also the nominal account
     * number if there is more than one Supplier with same code. If none is
     * found and searches are not case sensitive, the lookup is repeated.
     *
     * @param accountingCompany company
     * @param accountCode the account's code to search for
     * @param nominalAccountNo nominal accountno in in Finance Setup to check for
     * if there is more than one Supplier with same code
     * @return The Supplier with the specified code in the
     * specified accounting company.
     */
    public static Supplier getSupplierByCodeForTransfer(AccountingCompany accountingCompany, String accountCode, String nominalAccountNo) {
        Supplier supplier = (Supplier) PersonalAccountPersistencyManager.getTypedPersonalAccountByCodeForTransfer(accountingCompany, false, accountCode, nominalAccountNo);
        // A second lookup, with an extra false argument, is made only when the first found nothing
        // and searches are not case sensitive.
        if (supplier == null && !ISoftware.getSearchCaseSensitive()) {
            // not found and searches are not case sensitive: look up again
            supplier = (Supplier) PersonalAccountPersistencyManager.getTypedPersonalAccountByCodeForTransfer(accountingCompany, false, accountCode, nominalAccountNo, false);
        }
        return supplier;
    }

    /**
     * Returns all Suppliers of the company, for which the passed criterion
     * matches.
     *
     * @param accountingCompany company
     * @param criterion The Criterion with WHERE Filters and optional SortCriterions
     * @return All matching Suppliers
     */
    public static Supplier[] getSuppliers(AccountingCompany accountingCompany, Criterion criterion) {
        return convert(PersonalAccountPersistencyManager.getPersonalAccounts(accountingCompany, false, criterion));
    }

    /**
     * Null becomes an empty array, so callers of getSuppliers never get null; arraycopy raises
     * ArrayStoreException if any element is not a Supplier.
     */
    private static Supplier[] convert(PersonalAccount[] accounts) {
        if (accounts == null) {
            return new Supplier[0];
        } else {
            Supplier[] result = new Supplier[accounts.length];
            System.arraycopy(accounts, 0, result, 0, accounts.length);
            return result;
        }
    }

    /**
     * Each constant listed returns true; any ModeOfPayment constant not listed falls to default
     * and returns false.
     */
    public static boolean paymentTypeValid(ModeOfPayment paymentType) {
        boolean bValid = false;
        switch (paymentType) {
            case UNKNOWN:
                bValid = true;
                break;
            case CHECK:
                bValid = true;
                break;
            case BACS:
                bValid = true;
                break;
            case DIRECT_DEBIT:
                bValid = true;
                break;
            case BANK_COLLECTION:
                bValid = true;
                break;
            case BILL_OF_EXCHANGE:
                bValid = true;
                break;
            case BILL_WITHOUT_ACCEPTANCE:
                bValid = true;
                break;
            case BACS_CHECK:
                bValid = true;
                break;
            case VIA_GROUP_ACCOUNTS:
                bValid = true;
                break;
            case BACS_BILL_OF_EXCHANGE:
                bValid = true;
                break;
            case CHECK_BILL_OF_EXCHANGE:
                bValid = true;
                break;
            case REVERSE_FACTORING:
                bValid = true;
                break;
            // Catches the constants not listed above, so a new ModeOfPayment constant is rejected
            // until a case is added for it.
            default:
                bValid = false;
                break;
        }
        return bValid;
    }

    @Override
    public void setAnalPresets(AnalysisCodePreset[] presets) throws BusinessDomainException {
        // The presets are checked against the company's supplier rules and the returned array is
        // stored directly, without a protocol entry.
        mAnalPresets = AnalysisCodeManager.getInstance().checkSupplierOpenItemPresets(getAccountingCompany(), presets);
    }

    /**
     * Null presets are replaced by an empty array, so the manager always gets a non-null presets
     * argument.
     */
    public String[] checkPersonalAccountOpenItemCodes(String[] codes, boolean multiCheck) throws BusinessDomainException {
        AnalysisCodePreset[] presets = getAnalPresets();
        if (presets == null) {
            presets = new AnalysisCodePreset[0];
        }
        return AnalysisCodeManager.getInstance().checkSupplierOpenItemCodes(getAccountingCompany(), codes, presets, multiCheck);
    }

    /**
     * Returns the short protocol name, not the fully qualified CLASSNAME.
     */
    public String getClassName() {
        return PROTOCOL_CLASSNAME;
    }

    public ReverseFactoring getReverseFactoring() {
        requireLoaded();
        return mReverseFactoring;
    }

    /**
     * Plain assignment without a protocol entry, like setTransitoryCustomer.
     */
    public void setReverseFactoring(ReverseFactoring mReverseFactoring) {
        this.mReverseFactoring = mReverseFactoring;
    }

}
