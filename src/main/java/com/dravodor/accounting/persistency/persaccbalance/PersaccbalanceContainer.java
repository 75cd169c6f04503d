/*
 * A public-field balance record; balance and netbalance are separate BigDecimal values, null until
 * set, and neither is derived from the other.
 */
package com.dravodor.accounting.persistency.persaccbalance;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;

public class PersaccbalanceContainer extends Container {
    public String oidpersonalacc;
    public String oidfinancialyear;
    public String oidcurrency;
    public String currencytype;
    public BigDecimal balance;
    public BigDecimal netbalance;
}
