/*
 * A static query helper over purchaseworkflow_T. One DAO bean is fetched when the class is
 * initialised, and query hands the caller's criterion straight to it.
 */
package com.dravodor.accounting.domain.purchaseregister;

import com.dravodor.accounting.persistency.purchaseworkflow.IPurchaseworkflowDao;
import com.dravodor.accounting.persistency.purchaseworkflow.PurchaseworkflowContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;

/**
 * Reads the workflow steps of purchase register invoices from purchaseworkflow_T.
 */
public class PurchaseWorkflowPersistencyManager {

    private static final IPurchaseworkflowDao dao =
            UtilitiesManager.getBean("purchaseworkflowDao", IPurchaseworkflowDao.class);

    public static PurchaseworkflowContainer[] query(Criterion filter) {
        // No sort order is passed, so callers must not rely on the order of the rows.
        return dao.getRows(null, filter);
    }
}
