/*
 * Settings under an oidcompany: oidbasecurrency and four secondary currency slots, boolean cost
 * construction and blocking switches, posting action strings, BigDecimal sales and purchase
 * tolerances, currencymethod and oidnominalledger.
 */
package com.dravodor.accounting.persistency.financesetup;

import com.dravodor.base.persistency.dao.Container;

public class FinancesetupContainer extends Container {
    public String oidcompany;
    public String oidbasecurrency;
    public boolean costconstrcust;
    public boolean costconstrsupp;
    public boolean blockpurchreginv;
    public String oidnominalledger;
    public String actionpostingsales;
    public String actionpostingpurch;
    public java.math.BigDecimal salesinvtolerance;
    public java.math.BigDecimal purchinvtolerance;
    public String currencymethod;
    public String oidseccurrency1;
    public String oidseccurrency2;
    public String oidseccurrency3;
    public String oidseccurrency4;
}
