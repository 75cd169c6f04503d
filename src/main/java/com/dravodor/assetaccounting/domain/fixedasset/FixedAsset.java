package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A fixed asset of an accounting company, kept in a folder (table fixedasset_T).
 */
public abstract class FixedAsset extends PersistentObject {

    AccountingCompany company;
    String code;
    FolderEnum folder = FolderEnum.FOE_FIXEDASSET;

    protected FixedAsset(AccountingCompany company) {
        this.company = company;
    }

    protected FixedAsset(boolean readOnly) {
        super(readOnly);
    }

    /** The company's asset of that code in folder, null where there is none. */
    public static FixedAsset getFixedAssetByCode(AccountingCompany company, String code, FolderEnum folder) {
        return FixedAssetPersistencyManager.getFixedAssetByCode(company, code, folder);
    }

    public AccountingCompany getAccountCompany() {
        requireLoaded();
        return company;
    }

    public String getCode() {
        requireLoaded();
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
