/*
 * Carries a single int, repostingstatus, which defaults to 0 when it is never assigned.
 */
package com.dravodor.accounting.persistency.pareposting;

import com.dravodor.base.persistency.dao.Container;

public class ParepostingContainer extends Container {
    public int repostingstatus;
}
