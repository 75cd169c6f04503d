/*
 * Container subclass with a single code string.
 */
package com.dravodor.accounting.persistency.creditinsurance;

import com.dravodor.base.persistency.dao.Container;

public class CreditinsuranceContainer extends Container {
    public String code;
}
