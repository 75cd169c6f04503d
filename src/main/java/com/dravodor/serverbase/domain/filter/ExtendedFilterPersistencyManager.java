/*
 * Builds ExtendedFilter objects from an objectid. getExtendedFilter creates a read-only filter,
 * and load then reads its header row, which copies objectid, timestamp, user and version onto the
 * filter. Next, load reads every element row whose oidextendedfilter matches, in ascending
 * objectid order, and sets them on the filter as ExtendedFilterElement values. Both DAOs are
 * fetched as beans when the manager is constructed.
 */
package com.dravodor.serverbase.domain.filter;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.extendedfilter.IExtendedfilterDao;
import com.dravodor.serverbase.persistency.extendedfilterelem.ExtendedfilterelemContainer;
import com.dravodor.serverbase.persistency.extendedfilterelem.IExtendedfilterelemDao;

/**
 * Reads extended filters and their elements (bean extendedFilterPersistencyManager).
 */
public class ExtendedFilterPersistencyManager implements IExtendedFilterPersistencyManager {

    private final IExtendedfilterDao dao = UtilitiesManager.getBean("extendedfilterDao", IExtendedfilterDao.class);
    private final IExtendedfilterelemDao daoElement = UtilitiesManager.getBean("extendedfilterelemDao", IExtendedfilterelemDao.class);

    /** A missing row is reported as data not found. */
    @Override
    public ExtendedFilter getExtendedFilter(String objectid) {
        ExtendedFilter result = new ExtendedFilter(true);
        result.setObjectid(objectid);
        // load must come after setObjectid, since both the row lookup and the element restriction
        // use the filter's objectid.
        load(result);
        return result;
    }

    void load(ExtendedFilter filter) {
        // When the header row is missing, this throws the data-not-found EsbException before any
        // element query runs.
        PersistentObjectUtils.readRow(dao, filter);
        ExtendedfilterelemContainer[] rows = daoElement.getRows(new Order[] {Order.asc("objectid")},
                Restrictions.eq("oidextendedfilter", filter.getObjectid()));
        // With no matching element rows the filter gets an empty array, not null.
        ExtendedFilterElement[] elements = new ExtendedFilterElement[rows.length];
        for (int i = 0; i < rows.length; i++) {
            elements[i] = new ExtendedFilterElement(rows[i].attributecode, rows[i].stringvalue);
        }
        filter.setElements(elements);
    }
}
