package com.dravodor.transfer.base;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.framework.domain.fileimport.FileImportExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Map;

public class TransferHelper {

    /** Whether a transfer field was left out: null or empty. */
    public static boolean isDefault(String s) {
        return s == null || s.isEmpty();
    }

    /** Left out or blank. */
    public static boolean isDefaultOrEmpty(String s) {
        return StringMapper.isNullString(s);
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

    /**
     * The customer (isCustomer) or supplier of that code in the company; where several have it,
     * the one on the control account of code controlAccountID. None is reported as not found.
     */
    public static PersonalAccount getPersonalAccount(AccountingCompany company, String code, boolean isCustomer, String controlAccountID)
            throws BusinessDomainException {
        PersonalAccount account = PersonalAccountPersistencyManager.getTypedPersonalAccountByCodeForTransfer(company, isCustomer, code,
                controlAccountID);
        if (account == null) {
            throw FileImportExceptionMapper.makePersonalAccountNotFoundDomainException(code);
        }
        return account;
    }

    /** The codes, each "*" replaced by the preset of its position (empty where there is none). */
    public static String[] replaceAsteriskWithPreset(AnalysisCodePreset[] presets, String[] codes) {
        if (codes == null) {
            return new String[0];
        }
        String[] result = codes.clone();
        for (int i = 0; i < result.length; i++) {
            if ("*".equals(result[i])) {
                result[i] = i < presets.length && presets[i] != null ? presets[i].getPreset() : null;
            }
        }
        return result;
    }
}
