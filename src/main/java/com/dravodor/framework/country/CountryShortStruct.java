/*
 * Country identity and code for transport; both start as empty values rather than null.
 */
package com.dravodor.framework.country;

import com.dravodor.framework.basictypes.OidTsStruct;

public final class CountryShortStruct {
    public OidTsStruct oidTs = new OidTsStruct();
    public String code = "";
}
