/*
 * Turns rows of persaccasso_T into read-only PersonalAccountAssociation objects, and answers
 * membership questions from the relation table persaccassorel_T, where each row pairs an
 * association oid with a personal account oid. Lookups by objectid go through
 * getPersonalAccountAssociation, and the list lookup reuses it for every relation row. hasAccount
 * only counts relation rows and builds no objects.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.persistency.persaccassorel.IPersaccassorelDao;
import com.dravodor.accounting.persistency.persaccassorel.PersaccassorelContainer;
import com.dravodor.accounting.persistency.persaccasso.IPersaccassoDao;
import com.dravodor.accounting.persistency.persaccasso.PersaccassoContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads associations of personal accounts from persaccasso_T and their members from persaccassorel_T.
 */
public class PersonalAccountAssociationPersistencyManager {

    /**
     * Both DAOs are fetched from the bean registry once, when the class is first loaded, and every
     * call shares them.
     */
    private static final IPersaccassoDao dao =
            (IPersaccassoDao) UtilitiesManager.getBean("persaccassoDao", IPersaccassoDao.class);
    private static final IPersaccassorelDao daoRelation =
            (IPersaccassorelDao) UtilitiesManager.getBean("persaccassorelDao", IPersaccassorelDao.class);

    /** The association of that objectid, null where there is none. */
    public static PersonalAccountAssociation getPersonalAccountAssociation(String objectid) {
        PersaccassoContainer row = dao.getRowByObjectID(objectid);
        if (row == null) {
            return null;
        }
        // Built read-only and filled through setData; its own load does nothing, so the object
        // holds only what is set here.
        PersonalAccountAssociation result = new PersonalAccountAssociation(true);
        result.setData(row.code, row.oidheadaccount);
        PersistentObjectUtils.takeRowStamp(result, row);
        return result;
    }

    /** The association of that objectid, null where there is none. */
    public static PersonalAccountAssociation getPersonalAccountAssociationByOID(String objectid) {
        return getPersonalAccountAssociation(objectid);
    }

    /** The associations the account is a member of. */
    static PersonalAccountAssociation[] getPersonalAccountAssociations(PersonalAccount pa) {
        PersaccassorelContainer[] rows = daoRelation.getRows(null, Restrictions.eq("oidpersonalacc", pa.getObjectid()));
        PersonalAccountAssociation[] result = new PersonalAccountAssociation[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // One lookup per relation row. An element is null where a relation row names an
            // association whose row is missing. An association listed twice in the relation table
            // appears twice.
            result[i] = getPersonalAccountAssociation(rows[i].oidpersaccasso);
        }
        return result;
    }

    static boolean hasAccount(PersonalAccountAssociation association, PersonalAccount pa) {
        // True for one or more matching relation rows, so a duplicated pair still gives true.
        return daoRelation.getRowCount(Restrictions.conjunction(Restrictions.eq("oidpersaccasso", association.getObjectid()),
                Restrictions.eq("oidpersonalacc", pa.getObjectid()))) > 0;
    }
}
