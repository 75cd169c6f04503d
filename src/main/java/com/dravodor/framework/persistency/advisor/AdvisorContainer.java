/*
 * Row holder that adds a public code field to the inherited Container columns.
 */
package com.dravodor.framework.persistency.advisor;

import com.dravodor.base.persistency.dao.Container;

public class AdvisorContainer extends Container {
    public String code;
}
