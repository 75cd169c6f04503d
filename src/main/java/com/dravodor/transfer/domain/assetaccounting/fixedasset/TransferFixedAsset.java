package com.dravodor.transfer.domain.assetaccounting.fixedasset;

import com.dravodor.accounting.transfer.personalaccount.ActionTypeEnum;
import com.dravodor.assetaccounting.fixedasset.InventoryStateEnum;
import com.dravodor.serverbase.domain.exception.StoredException;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;
import com.dravodor.transfer.domain.common.session.TransferSession;

import java.util.Date;

/**
 * A fixed asset staged in a transfer session (table transferfa_T), with the error of its last import
 * or the asset it was imported as. The action (insert, or update by an inventory) is the import's.
 */
public class TransferFixedAsset extends PersistentObject {

    String oidSession;
    String companyID;
    String code;
    String description;
    Date acquisitionDate;
    int usefulLife;
    InventoryStateEnum inventoryState;
    Date inventoryDate;
    String oidFixedAsset;
    String exception;
    private ActionTypeEnum action;

    TransferFixedAsset() {
        super(true);
    }

    @Override
    protected void load() {
        TransferFixedAssetPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        TransferFixedAssetPersistencyManager.save(this);
    }

    public TransferSession getSession() {
        return FATransferSession.getFATransferSession(oidSession);
    }

    public ActionTypeEnum getAction() {
        return action;
    }

    public void setAction(ActionTypeEnum action) {
        this.action = action;
    }

    /** The code of the asset's company. */
    public String getCompanyID() {
        return companyID;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Date getAcquisitionDate() {
        return acquisitionDate;
    }

    /** In months; Integer.MIN_VALUE where none is given. */
    public int getUsefulLife() {
        return usefulLife;
    }

    public InventoryStateEnum getInventoryState() {
        return inventoryState;
    }

    public Date getInventoryDate() {
        return inventoryDate;
    }

    public void setOidFixedAsset(String oidFixedAsset) {
        this.oidFixedAsset = oidFixedAsset;
    }

    public void setException(StoredException exception) {
        this.exception = exception == null ? null : exception.text;
    }
}
