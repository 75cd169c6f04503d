/*
 * Extends the VAT return options with one nominal ledger account setting. The setting is filled in
 * when the options are set from their container row, and it is read through a getter that first
 * requires the object to be loaded.
 */
package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.vatreturn.VATReturnOptions;
import com.dravodor.accounting.domain.vatreturn.VATReturnOptionsPersistencyManager;
import com.dravodor.accounting.persistency.vatreturnoptions.VatreturnoptionsContainer;

/**
 * The VAT return options of a CE company, with the additional VAT account that BE and PL close to.
 */
public class VATReturnOptionsCE extends VATReturnOptions {

    private NLAccountCompanySetting mAdditionalVATAccount;

    public VATReturnOptionsCE(AccountingCompany accountingCompany, Boolean readOnly, Boolean deferredLoad) {
        super(accountingCompany, readOnly, deferredLoad);
    }

    @Override
    protected void setData(VatreturnoptionsContainer container) {
        super.setData(container);
        // Runs after the parent's setData, so the base fields are set first. The account is then
        // looked up by the row's oidaddvataccount.
        mAdditionalVATAccount = VATReturnOptionsPersistencyManager.getAccount(container.oidaddvataccount);
    }

    public NLAccountCompanySetting getAdditionalVATAccount() {
        // Without this, the field could be read before setData has run for a deferred object.
        requireLoaded();
        return mAdditionalVATAccount;
    }
}
