/*
 * Wraps one parepostingoi_T row that is read through a DAO bean shared by all instances. mRow
 * stays null until load() has run, so every getter goes through row(), which calls requireLoaded()
 * first. Related objects are built on each call from ids held in the row.
 */
package com.dravodor.accounting.domain.personalaccountreposting;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.persistency.parepostingoi.IParepostingoiDao;
import com.dravodor.accounting.persistency.parepostingoi.ParepostingoiContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;

/** An open item of a reposting with the amount reposted (table parepostingoi_T). */
public class PersonalAccountRepostingOpenItem extends PersistentObject {

    private static final IParepostingoiDao dao = UtilitiesManager.getBean("parepostingoiDao", IParepostingoiDao.class);

    private ParepostingoiContainer mRow;

    /** The stored item, loaded at its first use. */
    public PersonalAccountRepostingOpenItem(String objectid) {
        super(objectid);
    }

    @Override
    protected void load() {
        mRow = PersistentObjectUtils.readRow(dao, this);
    }

    private ParepostingoiContainer row() {
        requireLoaded();
        return mRow;
    }

    /**
     * Looks the open item up by the stored id on every call; the result is not kept here.
     */
    public OpenItem getOpenItem() {
        return OpenItemPersistencyManager.getOpenItem(row().oidopenitem);
    }

    /**
     * Each call makes a new PersonalAccountReposting from the stored reposting id, and that object
     * reads its own row when it is first used.
     */
    public PersonalAccountReposting getPersonalAccountReposting() {
        return new PersonalAccountReposting(row().oidreposting);
    }

    /**
     * Returns the BigDecimal the row holds, as it is.
     */
    public BigDecimal getSettlementAmount() {
        return row().settlementamount;
    }

    public BigDecimal getBaseSettlementAmount() {
        return row().basesettlementamount;
    }
}
