package com.dravodor.transfer.base;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;

import java.util.Map;

public class TransferHelper {

    /** Whether a transfer field was left out: null or empty. */
    public static boolean isDefault(String s) {
        return s == null || s.isEmpty();
    }

    /** Left out or blank. */
    public static boolean isDefaultOrEmpty(String s) {
        return isDefault(s) || s.trim().isEmpty();
    }

    /** One struct per language, in the map's order. */
    public static LocalizedStringStruct[] toStruct(Map<String, String> localizedStrings) {
        LocalizedStringStruct[] result = new LocalizedStringStruct[localizedStrings.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : localizedStrings.entrySet()) {
            result[i] = new LocalizedStringStruct();
            result[i].language = entry.getKey();
            result[i++].text = entry.getValue();
        }
        return result;
    }

    /** The accounting company of that code; a missing one is reported as data not found. */
    public static AccountingCompany getCompany(String companyID) {
        return AccountingCompanyPersistencyManager.getAccountingCompanyByCode(companyID);
    }
}
