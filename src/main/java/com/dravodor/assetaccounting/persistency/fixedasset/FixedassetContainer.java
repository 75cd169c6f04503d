/*
 * Holds one fixed asset's company, code, folder, description and its acquisition, disposal and
 * inventory dates, with the inventory state kept as a string.
 */
package com.dravodor.assetaccounting.persistency.fixedasset;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class FixedassetContainer extends Container {
    public String oidcompany;
    public String code;
    public String folder;
    public String description;
    public Date acquisitiondate;
    public Date disposaldate;
    public Date inventorydate;
    public String inventorystate;
}
