/*
 * Turns rows of consolidateddata_T into ConsolidatedData objects, each created read-only. A single
 * member is read by its objectid through readRow, and the members of a report by the
 * oidtaxreturnreport column. Both paths go through fill, which resolves the company from its oid,
 * stores the member-report oid and the flag, and takes the row stamp.
 */
package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.persistency.consolidateddata.ConsolidateddataContainer;
import com.dravodor.accounting.persistency.consolidateddata.IConsolidateddataDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads the members of consolidated VAT returns from consolidateddata_T.
 */
public class ConsolidatedDataPersistencyManager {

    private static final IConsolidateddataDao dao = UtilitiesManager.getBean("consolidateddataDao", IConsolidateddataDao.class);

    static ConsolidatedData getConsolidatedData(String objectid) {
        ConsolidatedData data = new ConsolidatedData(true);
        // The objectid must be set before load, because load reads the row by it.
        data.setObjectid(objectid);
        load(data);
        return data;
    }

    /** The members of the consolidated return. */
    public static ConsolidatedData[] getConsolidatedDatas(String oidReport) {
        // No order is given, so the members come in whatever order the DAO returns them; one
        // object is built per row.
        ConsolidateddataContainer[] rows = dao.getRows(null, Restrictions.eq("oidtaxreturnreport", oidReport));
        ConsolidatedData[] result = new ConsolidatedData[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new ConsolidatedData(true);
            fill(result[i], rows[i]);
        }
        return result;
    }

    static void load(ConsolidatedData data) {
        fill(data, PersistentObjectUtils.readRow(dao, data.getObjectid()));
    }

    private static void fill(ConsolidatedData data, ConsolidateddataContainer c) {
        // The company is looked up here by its oid, while the member's own return stays an oid
        // until getVATReturnCE resolves it.
        data.setData(AccountingCompanyPersistencyManager.getAccountingCompany(c.oidcompany), c.oidmemberreport, c.forconsolidation);
        PersistentObjectUtils.takeRowStamp(data, c);
    }
}
