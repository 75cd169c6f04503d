/*
 * Builds read-only DunningGrade objects from dunninggrade_T rows, either by objectid or by group
 * and process number, both through make.
 */
package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.accounting.persistency.dunninggrade.DunninggradeContainer;
import com.dravodor.accounting.persistency.dunninggrade.IDunninggradeDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads dunning grades from dunninggrade_T.
 */
public class DunningGradePersistencyManager {

    private static final IDunninggradeDao dao = (IDunninggradeDao) UtilitiesManager.getBean("dunninggradeDao", IDunninggradeDao.class);

    /** The grade of that objectid; a missing row is reported as data not found. */
    public static DunningGrade getDunningGrade(String objectid) {
        DunninggradeContainer c = PersistentObjectUtils.readRow(dao, objectid);
        return make(c);
    }

    static DunningGrade getDunningGrade(DunningGroup group, int processNumber) {
        // Both the group's objectid and the process number must match. The rows are unordered, so
        // where several match, the one returned first is used; none gives null.
        DunninggradeContainer[] rows = dao.getRows(null, Restrictions.conjunction(
                Restrictions.eq("oiddunninggroup", group.getObjectid()), Restrictions.eq("processnumber", processNumber)));
        return rows.length == 0 ? null : make(rows[0]);
    }

    private static DunningGrade make(DunninggradeContainer c) {
        DunningGrade grade = new DunningGrade(true);
        // Only the process number is copied from the row, and the row stamp is taken after it.
        grade.setData(c.processnumber);
        PersistentObjectUtils.takeRowStamp(grade, c);
        return grade;
    }
}
