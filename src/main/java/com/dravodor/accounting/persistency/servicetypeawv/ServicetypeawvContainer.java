/*
 * A single-field record: one public code string, null until it is assigned.
 */
package com.dravodor.accounting.persistency.servicetypeawv;

import com.dravodor.base.persistency.dao.Container;

public class ServicetypeawvContainer extends Container {
    public String code;
}
