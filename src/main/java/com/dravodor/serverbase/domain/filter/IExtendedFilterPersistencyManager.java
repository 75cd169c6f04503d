/*
 * Declares lookup of an ExtendedFilter by its objectid.
 */
package com.dravodor.serverbase.domain.filter;

public interface IExtendedFilterPersistencyManager {

    ExtendedFilter getExtendedFilter(String objectid);
}
