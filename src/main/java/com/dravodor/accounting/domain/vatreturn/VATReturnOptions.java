package com.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.persistency.vatreturnoptions.VatreturnoptionsContainer;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * The VAT return options of a company (table vatreturnoptions_T): the VAT account, the account
 * payments are posted to, and whether closing a return posts its payment. A company without
 * options has none of them.
 */
public class VATReturnOptions extends PersistentObject {

    private final AccountingCompany mAccountingCompany;
    private NLAccountCompanySetting mVATAccount;
    private NLAccountCompanySetting mPaymentAccount;
    private boolean mAutomaticPosting;
    private BigDecimal mVarianceLimit;
    private Language mCorrespondenceLanguage;

    /** The options of the company, read at their first use where deferredLoad is set. */
    public VATReturnOptions(AccountingCompany accountingCompany, Boolean readOnly, Boolean deferredLoad) {
        super((String) null);
        mAccountingCompany = accountingCompany;
        if (!deferredLoad) {
            requireLoaded();
        }
    }

    @Override
    protected void load() {
        VATReturnOptionsPersistencyManager.load(this);
    }

    protected void setData(VatreturnoptionsContainer container) {
        mVATAccount = VATReturnOptionsPersistencyManager.getAccount(container.oidvataccount);
        mPaymentAccount = VATReturnOptionsPersistencyManager.getAccount(container.oidpaymentaccount);
        mAutomaticPosting = container.automaticposting;
        mVarianceLimit = container.variancelimit;
        mCorrespondenceLanguage = StringMapper.isNullString(container.oidcorrlanguage) ? null
                : new Language(container.oidcorrlanguage);
    }

    public AccountingCompany getAccountingCompany() {
        return mAccountingCompany;
    }

    public NLAccountCompanySetting getVATAccount() {
        requireLoaded();
        return mVATAccount;
    }

    public NLAccountCompanySetting getPaymentAccount() {
        requireLoaded();
        return mPaymentAccount;
    }

    public boolean getAutomaticPosting() {
        requireLoaded();
        return mAutomaticPosting;
    }

    /** The largest tax variance a return may carry; null for no limit. */
    public BigDecimal getVarianceLimit() {
        requireLoaded();
        return mVarianceLimit;
    }

    /** The language of the company's VAT correspondence, null where none is set. */
    public Language getCorrespondenceLanguage() {
        requireLoaded();
        return mCorrespondenceLanguage;
    }
}
