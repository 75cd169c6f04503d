package com.dravodor.accounting.domain.personalaccountreposting;

import com.dravodor.accounting.persistency.pareposting.IParepostingDao;
import com.dravodor.accounting.persistency.pareposting.ParepostingContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/** A reposting of open items from one personal account to another (table pareposting_T). */
public class PersonalAccountReposting extends PersistentObject {

    private static final IParepostingDao dao = UtilitiesManager.getBean("parepostingDao", IParepostingDao.class);

    private ParepostingContainer mRow;

    /** The stored reposting, loaded at its first use. */
    public PersonalAccountReposting(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        mRow = PersistentObjectUtils.readRow(dao, this);
    }

    public RepostingStatus getRepostingStatus() {
        requireLoaded();
        return RepostingStatus.values()[mRow.repostingstatus];
    }
}
