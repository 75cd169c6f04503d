package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.persistency.persaccassocmem.IPersaccassocmemDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A group of personal accounts paid together; its members are rows of persaccassocmem_T.
 */
public class PersonalAccountAssociation extends PersistentObject {

    private static final IPersaccassocmemDao dao = UtilitiesManager.getBean("persaccassocmemDao", IPersaccassocmemDao.class);

    public PersonalAccountAssociation(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
    }

    public boolean hasAccount(PersonalAccount personalAccount) {
        return dao.getRowCount(Restrictions.conjunction(Restrictions.eq("oidassociation", getObjectid()),
                Restrictions.eq("oidpersonalacc", personalAccount.getObjectid()))) > 0;
    }
}
