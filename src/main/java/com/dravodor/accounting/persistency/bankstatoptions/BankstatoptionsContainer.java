/*
 * Options for an oidcompany: three boolean switches, one string and three int settings; primitives
 * default to false and zero, the string to null.
 */
package com.dravodor.accounting.persistency.bankstatoptions;

import com.dravodor.base.persistency.dao.Container;

public class BankstatoptionsContainer extends Container {
    public String oidcompany;
    public boolean keyanalysisautom;
    public boolean ignoreremitemkeyan;
    public boolean retdebnocancelallo;
    public String oidretdebnofeespre;
    public int retdebnofees;
    public int useaspaymentamount;
    public int paypalcharges;
}
