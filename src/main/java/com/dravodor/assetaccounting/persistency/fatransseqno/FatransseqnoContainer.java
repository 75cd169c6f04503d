/*
 * Holds one company's lastnumber as an int.
 */
package com.dravodor.assetaccounting.persistency.fatransseqno;

import com.dravodor.base.persistency.dao.Container;

public class FatransseqnoContainer extends Container {
    public String oidcompany;
    public int lastnumber;
}
