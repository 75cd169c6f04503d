/*
 * Turns a stored preset row into a DataExportPLPreset. getDataExportPLPreset creates a read-only
 * preset, sets its object id and calls load. load hands the preset itself to readRow with the DAO
 * fetched once from UtilitiesManager, then maps the row through setData. The object id is set
 * before load runs.
 */
package pl.dravodor.accounting.domain.dataexport;

import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import pl.dravodor.accounting.dataexport.DataExportPLVatEvidenceEnum;
import pl.dravodor.accounting.persistency.dataexportplpreset.DataexportplpresetContainer;
import pl.dravodor.accounting.persistency.dataexportplpreset.IDataexportplpresetDao;

/**
 * Reads the presets of the Polish data export from dataexportplpreset_T.
 */
public class DataExportPLPresetPersistencyManager {

    private static final IDataexportplpresetDao dao =
            UtilitiesManager.getBean("dataexportplpresetDao", IDataexportplpresetDao.class);

    public static DataExportPLPreset getDataExportPLPreset(String objectid) {
        DataExportPLPreset preset = new DataExportPLPreset(true);
        preset.setObjectid(objectid);
        load(preset);
        return preset;
    }

    static void load(DataExportPLPreset preset) {
        DataexportplpresetContainer c = PersistentObjectUtils.readRow(dao, preset);
        // The company id is looked up as stored, and the financial year only when its id is
        // non-null. vatevidencetype is used as an ordinal: 1 gives DEPLVEE_SALES, and a value
        // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        preset.setData(AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany),
                c.oidfinancialyear == null ? null : FinancialYearPersistencyManager.getFinancialYear(c.oidfinancialyear),
                c.datefrom, c.dateuntil, DataExportPLVatEvidenceEnum.values()[c.vatevidencetype], c.iscorrection,
                c.correctionnumber, c.taxoffice, c.county, c.community, c.housenumber, c.flatnumber, c.postoffice, c.note);
    }
}
