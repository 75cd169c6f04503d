/*
 * Declares no fields of its own beyond Container.
 */
package com.dravodor.accounting.persistency.financialperiod;

import com.dravodor.base.persistency.dao.Container;

public class FinancialperiodContainer extends Container {
}
