/*
 * Maps open items to and from rows of openitem_T through a shared DAO. Lookups build OpenItem
 * objects from an objectid and a version only; the row itself is read by load, which stores it
 * with its row stamp on the item. save writes the row back, inserting or updating depending on
 * whether the item is new, and then refreshes the item from the returned row. Helpers pack
 * analysis codes into one column, prepare new rows and copy rows.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.allocationamount.IAllocationamountDao;
import com.dravodor.accounting.persistency.openitem.IOpenitemDao;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Reads and writes open items in openitem_T. The items it returns are loaded from their row at
 * their first use.
 */
public class OpenItemPersistencyManager {

    private static final IOpenitemDao dao = (IOpenitemDao) UtilitiesManager.getBean("openitemDao", IOpenitemDao.class);

    private static final IAllocationamountDao allocationDao =
            UtilitiesManager.getBean("allocationamountDao", IAllocationamountDao.class);

    /** Analysis codes are stored in one column, joined by this. */
    private static final String SEPARATOR = ";";

    /** The open item of that objectid; a missing row is reported as data not found at its first use. */
    public static OpenItem getOpenItem(String objectid) {
        // The row is not read here; the item starts with version 0 and carries only its objectid.
        return new OpenItem(objectid, 0);
    }

    /** The account's open item of that reference number and document date, null where there is none. */
    public static OpenItem getOpenItembyAcc_Ref_Date(PersonalAccount pa, String referenceNumber, Date documentDate) {
        OpenitemContainer[] rows = dao.getRows(new Order[] {Order.asc("objectid")}, Restrictions.conjunction(
                Restrictions.eq("oidpersonalacc", pa.getObjectid()), Restrictions.eq("referencenumber", referenceNumber),
                Restrictions.eq("documentdate", documentDate)));
        // When several rows match, the lowest objectid wins.
        return rows.length == 0 ? null : new OpenItem(rows[0].getObjectid(), rows[0].getVersion());
    }

    static void load(OpenItem item) {
        OpenitemContainer c = PersistentObjectUtils.readRow(dao, item.getObjectid());
        fill(item, c);
    }

    /**
     * Both load and save go through here, so the item's row and its stamp always come from the
     * same container.
     */
    private static void fill(OpenItem item, OpenitemContainer c) {
        item.mRow = c;
        PersistentObjectUtils.takeRowStamp(item, c);
    }

    static void save(OpenItem item) {
        OpenitemContainer c = item.mRow;
        // A new one-off address is saved before the item, so that its objectid exists when it is
        // written into oidoneoffaddress.
        if (item.mOneOffAccountAddress != null) {
            if (item.mOneOffAccountAddress.isNew()) {
                CustSupAddressPersistencyManager.save(item.mOneOffAccountAddress);
            }
            c.oidoneoffaddress = item.mOneOffAccountAddress.getObjectid();
        }
        c.setObjectid(item.getObjectid());
        c.setVersion(item.getVersion());
        String user = SessionContext.getInstance().getSession().getUserCode();
        // The returned container, not c, supplies the item's objectid and the row and stamp kept
        // afterwards.
        c = item.isNew() ? dao.insert(user, c) : dao.update(user, c);
        item.setObjectid(c.getObjectid());
        fill(item, c);
    }

    /**
     * Each value is passed through StringMapper first, then all are joined; e.g. {"A", "B"}
     * becomes "A;B".
     */
    static String join(String[] values) {
        String[] texts = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            texts[i] = StringMapper.toString(values[i]);
        }
        return String.join(SEPARATOR, texts);
    }

    static String[] split(String value) {
        // The limit of -1 keeps trailing empty entries, so "A;;" splits into "A", "" and "", and
        // empty codes at the end keep their place; a null string gives an empty array.
        return StringMapper.isNullString(value) ? new String[0] : value.split(SEPARATOR, -1);
    }

    static OpenitemContainer newRow() {
        OpenitemContainer row = dao.getInitializedInstance();
        // Both columns are set to Integer.MIN_VALUE rather than left as the DAO initialises them.
        row.instalmentnumber = Integer.MIN_VALUE;
        row.purchaseregstatus = Integer.MIN_VALUE;
        return row;
    }

    /** A new row with the columns of row. */
    static OpenitemContainer copyRow(OpenitemContainer row) {
        OpenitemContainer copy = dao.getInitializedInstance();
        try {
            // Every public field of the container class, inherited ones included, is copied by
            // reflection; values are assigned as they are, so object-valued fields are shared by
            // both rows.
            for (Field field : OpenitemContainer.class.getFields()) {
                field.set(copy, field.get(row));
            }
        } catch (IllegalAccessException e) {
            // An access failure is rethrown as an application exception.
            throw ExceptionMapper.makeApplicationException(e);
        }
        return copy;
    }

    /** The open items of the personal account entry by instalment number. */
    public static OpenItem[] getOpenItems(PersonalAccountEntry entry) {
        OpenitemContainer[] rows = dao.getRows(new Order[] {Order.asc("instalmentnumber"), Order.asc("objectid")},
                Restrictions.eq("oidpersaccentry", entry.getObjectid()));
        OpenItem[] items = new OpenItem[rows.length];
        for (int i = 0; i < rows.length; i++) {
            items[i] = new OpenItem(rows[i].getObjectid(), rows[i].getVersion());
            // Each item is handed the entry it was found by.
            items[i].mPersonalAccountEntry = entry;
        }
        return items;
    }

    /** The down payment requests of the account that are still open. */
    public static OpenItem[] getOpenDownPaymentRequests(PersonalAccount pa) {
        // The type column holds the enum ordinal, so reordering OpenItemType changes which rows
        // match; any nonzero open amount, negative ones too, counts as open.
        OpenitemContainer[] rows = dao.getRows(new Order[] {Order.asc("objectid")}, Restrictions.conjunction(
                Restrictions.eq("oidpersonalacc", pa.getObjectid()),
                Restrictions.eq("openitemtype", OpenItemType.DOWN_PAYMENT_REQUEST.ordinal()),
                Restrictions.ne("openamount", java.math.BigDecimal.ZERO)));
        OpenItem[] items = new OpenItem[rows.length];
        for (int i = 0; i < rows.length; i++) {
            items[i] = new OpenItem(rows[i].getObjectid(), rows[i].getVersion());
        }
        return items;
    }

    /** Whether an amount of an allocation is on the item. */
    public static boolean hasAllocation(OpenItem item) {
        return allocationDao.getRowCount(Restrictions.eq("oidopenitem", item.getObjectid())) > 0;
    }

    public static void delete(OpenItem item) {
        // The objectid and version go to the DAO together with the session's user code.
        dao.delete(SessionContext.getInstance().getSession().getUserCode(), item.getObjectid(), item.getVersion());
    }
}
