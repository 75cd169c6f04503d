/*
 * One transferfa_T row as public columns, copied field by field by
 * TransferFixedAssetPersistencyManager.
 */
package com.dravodor.transfer.persistency.transferfa;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class TransferfaContainer extends Container {
    public String oidsession;
    public String companyid;
    public String code;
    public String description;
    public Date acquisitiondate;
    public int usefullife;
    /**
     * Holds an InventoryStateEnum constant name, or null.
     */
    public String inventorystate;
    public Date inventorydate;
    public String oidfixedasset;
    public String exception;
}
