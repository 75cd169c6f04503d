/*
 * A filter built read-only and already marked loaded, whose elements
 * ExtendedFilterPersistencyManager.load fills in. It loads again only after reload() clears the
 * loaded flag.
 */
package com.dravodor.serverbase.domain.filter;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A stored list selection (table extendedfilter_T) with its elements (extendedfilterelem_T).
 */
public class ExtendedFilter extends PersistentObject {

    private ExtendedFilterElement[] mElements;

    ExtendedFilter(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        // Looks the manager up by bean name on each load instead of holding a reference to it.
        UtilitiesManager.getBean("extendedFilterPersistencyManager", ExtendedFilterPersistencyManager.class).load(this);
    }

    void setElements(ExtendedFilterElement[] elements) {
        mElements = elements;
    }

    public ExtendedFilterElement[] getExtendedFilterElements() {
        // This triggers a load only after reload(), because the readOnly constructor marks the
        // object as loaded.
        requireLoaded();
        return mElements;
    }
}
