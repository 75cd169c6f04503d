package com.dravodor.framework.domain.analysiscode;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.persistency.analysiscode.IAnalysiscodeDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Checks analysis codes against those of the company (table analysiscode_T).
 */
public final class AnalysisCodeManager {

    private static final AnalysisCodeManager INSTANCE = new AnalysisCodeManager();

    private static final String CLASS_GENERAL = "AnalysisCode";
    private static final int UNKNOWN_CODE = 1;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL,
            new ErrorMessage(UNKNOWN_CODE, "The analysis code does not exist (see Details)."));

    private final IAnalysiscodeDao mDao = (IAnalysiscodeDao) UtilitiesManager.getBean("analysiscodeDao", IAnalysiscodeDao.class);

    private AnalysisCodeManager() {
    }

    public static AnalysisCodeManager getInstance() {
        return INSTANCE;
    }

    /** The account's codes where each given one is a code of the company. */
    public String[] checkSupplierAccountCodes(AccountingCompany company, String[] codes) throws BusinessDomainException {
        for (String code : codes) {
            checkCode(company, code);
        }
        return codes;
    }

    /** The presets where each given one is a code of the company. */
    public AnalysisCodePreset[] checkSupplierOpenItemPresets(AccountingCompany company, AnalysisCodePreset[] presets)
            throws BusinessDomainException {
        for (AnalysisCodePreset preset : presets) {
            checkCode(company, preset.getPreset());
        }
        return presets;
    }

    /**
     * An open item's codes, each empty one taken from the preset of its position; with multiCheck
     * all are checked, else only those not taken from a preset.
     */
    public String[] checkSupplierOpenItemCodes(AccountingCompany company, String[] codes, AnalysisCodePreset[] presets,
            boolean multiCheck) throws BusinessDomainException {
        String[] result = codes.clone();
        for (int i = 0; i < result.length; i++) {
            boolean preset = StringMapper.isNullString(result[i]) && i < presets.length;
            if (preset) {
                result[i] = presets[i].getPreset();
            }
            if (multiCheck || !preset) {
                checkCode(company, result[i]);
            }
        }
        return result;
    }

    private void checkCode(AccountingCompany company, String code) throws BusinessDomainException {
        if (!StringMapper.isNullString(code) && mDao.getRowCount(Restrictions.conjunction(
                Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code))) == 0) {
            throw ExceptionMapper.makeDomainException(CLASS_GENERAL, "", code, UNKNOWN_CODE,
                    mErrorList.getDefaultString(UNKNOWN_CODE));
        }
    }
}
