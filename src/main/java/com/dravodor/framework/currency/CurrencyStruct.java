/*
 * Currency identity and code for transport, both initialised to empty values.
 */
package com.dravodor.framework.currency;

import com.dravodor.framework.basictypes.OidTsStruct;

public final class CurrencyStruct {
    public OidTsStruct oidTimestamp = new OidTsStruct();
    public String code = "";
}
