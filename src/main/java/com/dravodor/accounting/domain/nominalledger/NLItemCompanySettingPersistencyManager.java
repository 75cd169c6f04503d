/*
 * Turns rows from three DAOs (settings, items and ledgers) into domain objects. A setting is built
 * read-only and filled by load, which follows the setting row to its nlitem row, builds the
 * account with account and reads the tax code. Lookups by ledger and code, or by account and
 * company, query with restrictions and use the first row. Ledgers are filled through readRow and
 * takeRowStamp.
 */
package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.persistency.nlitem.INlitemDao;
import com.dravodor.accounting.persistency.nlitem.NlitemContainer;
import com.dravodor.accounting.persistency.nlitemcosetting.INlitemcosettingDao;
import com.dravodor.accounting.persistency.nlitemcosetting.NlitemcosettingContainer;
import com.dravodor.accounting.persistency.nominalledger.INominalledgerDao;
import com.dravodor.accounting.persistency.nominalledger.NominalledgerContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads nominal ledgers, their accounts, and the company settings of the accounts.
 */
public class NLItemCompanySettingPersistencyManager {

    /**
     * Looked up once when the class initialises and shared by every call.
     */
    private static final INlitemcosettingDao dao =
            (INlitemcosettingDao) UtilitiesManager.getBean("nlitemcosettingDao", INlitemcosettingDao.class);
    private static final INlitemDao daoItem = (INlitemDao) UtilitiesManager.getBean("nlitemDao", INlitemDao.class);
    private static final INominalledgerDao daoLedger =
            (INominalledgerDao) UtilitiesManager.getBean("nominalledgerDao", INominalledgerDao.class);

    /** The setting of that objectid; a missing row is reported as data not found. */
    public static NLAccountCompanySetting getNLAccountCompanySetting(String objectid) {
        NLAccountCompanySetting setting = new NLAccountCompanySetting(true);
        setting.setObjectid(objectid);
        load(setting);
        return setting;
    }

    /**
     * Returns the same object as getNLAccountCompanySetting, typed as the interface.
     */
    public static NLItemCompanySetting getNLItemCompanySetting(String objectid) {
        return getNLAccountCompanySetting(objectid);
    }

    /** The ledger of that objectid; a missing row is reported as data not found. */
    public static NominalLedger getNominalLedger(String objectid) {
        NominalLedger ledger = new NominalLedger(true);
        ledger.setObjectid(objectid);
        load(ledger);
        return ledger;
    }

    /**
     * If several rows match, only the first is used; no match gives null rather than an exception.
     */
    static NominalLedgerAccount getNominalLedgerAccountByCode(NominalLedger ledger, String code) {
        NlitemContainer[] rows = daoItem.getRows(null,
                Restrictions.conjunction(Restrictions.eq("oidnominalledger", ledger.getObjectid()), Restrictions.eq("code", code)));
        return rows.length == 0 ? null : account(rows[0]);
    }

    /**
     * The first matching row's objectid is read again through the public lookup, so the result is
     * fully loaded by load.
     */
    static NLAccountCompanySetting getNLAccountCompanySetting(String oidAccount, AccountingCompany company) {
        NlitemcosettingContainer[] rows = dao.getRows(null,
                Restrictions.conjunction(Restrictions.eq("oidnlitem", oidAccount), Restrictions.eq("oidcompany", company.getObjectid())));
        return rows.length == 0 ? null : getNLAccountCompanySetting(rows[0].getObjectid());
    }

    static void load(NominalLedger ledger) {
        NominalledgerContainer container = PersistentObjectUtils.readRow(daoLedger, ledger.getObjectid());
        ledger.setData(container.codelength);
        PersistentObjectUtils.takeRowStamp(ledger, container);
    }

    static void load(NLAccountCompanySetting setting) {
        // Both a missing setting row and a setting whose nlitem row is missing end in the same
        // data-not-found exception, carrying the setting's objectid.
        NlitemcosettingContainer container = dao.getRowByObjectID(setting.getObjectid());
        NlitemContainer item = container == null ? null : daoItem.getRowByObjectID(container.oidnlitem);
        if (item == null) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(setting.getObjectid());
        }
        // When isNullString judges oidtaxcode empty, the setting gets no tax code; otherwise the
        // tax code is read by that oid.
        setting.setData(account(item), StringMapper.isNullString(container.oidtaxcode) ? null
                : TaxCodePersistencyManager.getTaxCode(container.oidtaxcode), container.shortname);
        setting.setNoNetBalance(container.nonetbalance);
        // The row stamp is copied field by field here instead of through takeRowStamp.
        setting.setTimestamp(container.getObjectTS());
        setting.setLastuser(container.getLastUserid());
        setting.setVersion(container.getVersion());
    }

    static NominalLedgerAccount account(NlitemContainer item) {
        // valueOf throws IllegalArgumentException for an unknown name. For example, ASSET with
        // INPUTTAX gives AssetCategory.INPUTTAX, while LIABILITY with INPUTTAX throws, because any
        // non-ASSET type reads LiabilityCategory.
        AccountType type = AccountType.valueOf(item.accounttype);
        Enum<?> category = type == AccountType.ASSET ? AssetCategory.valueOf(item.accountcategory)
                : LiabilityCategory.valueOf(item.accountcategory);
        NominalLedgerAccount account = new NominalLedgerAccount(item.code, type, category, item.controlaccount);
        // Set directly because the constructor takes no objectid;
        // getNLAccountCompanySetting(company) queries by it.
        account.mObjectid = item.getObjectid();
        return account;
    }
}
