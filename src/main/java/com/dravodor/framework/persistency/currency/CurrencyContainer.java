/*
 * Row holder that adds code, importcode and an int decimals count to Container.
 */
package com.dravodor.framework.persistency.currency;

import com.dravodor.base.persistency.dao.Container;

public class CurrencyContainer extends Container {
    public String code;
    public String importcode;
    public int decimals;
}
