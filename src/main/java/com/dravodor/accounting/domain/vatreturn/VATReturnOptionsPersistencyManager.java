/*
 * Loads a company's VAT return options from the first row matching the company's objectid and
 * resolves the stored account objectids into account settings.
 */
package com.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.persistency.vatreturnoptions.IVatreturnoptionsDao;
import com.dravodor.accounting.persistency.vatreturnoptions.VatreturnoptionsContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads the VAT return options of a company from vatreturnoptions_T.
 */
public class VATReturnOptionsPersistencyManager {

    private static final IVatreturnoptionsDao dao = UtilitiesManager.getBean("vatreturnoptionsDao", IVatreturnoptionsDao.class);

    /**
     * Rows come unordered and only rows[0] is used. With no row nothing is set, so the accounts
     * stay null and automatic posting stays false.
     */
    static void load(VATReturnOptions options) {
        VatreturnoptionsContainer[] rows = dao.getRows(null,
                Restrictions.eq("oidcompany", options.getAccountingCompany().getObjectid()));
        if (rows.length > 0) {
            options.setData(rows[0]);
            PersistentObjectUtils.takeRowStamp(options, rows[0]);
        }
    }

    /** The account of that objectid, null for none. */
    public static NLAccountCompanySetting getAccount(String objectid) {
        // A null string, by StringMapper's test, means no account is set and skips the lookup.
        return StringMapper.isNullString(objectid) ? null : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(objectid);
    }
}
