package com.dravodor.accounting.domain.taxcode;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

/** Texts and kinds of tax codes for reports. */
public class TaxCodeManager {

    private static final TranslateableResourceList TAX_TYPES = TranslateableResourceList.createTranslateableResourceList(
            "TaxCodeTypeList", new String[] {"Input tax", "Output tax"});

    /** The name of the code's tax type (input or output tax); "" where the code has none. */
    public String getTaxType(Language language, ITaxCode taxCode) {
        TaxCodeType type = taxCode.getTaxCodeType();
        return type == null ? "" : TAX_TYPES.getString(language, type.ordinal());
    }

    /** Whether the code's entries go to the EC purchase list: acquisitions within the EU. */
    public boolean isECPurchaseListTaxCode(ITaxCode taxCode) {
        return taxCode.isEuErwerb();
    }
}
