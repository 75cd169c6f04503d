/*
 * Holds one z4paymententry_T row as public fields that IZ4paymententryDao fills. The String oid
 * fields hold object ids of linked rows, which Z4SessionPersistencyManager resolves to objects.
 * The int enum fields hold positions, and the manager reads Integer.MIN_VALUE in them as NULL.
 */
package de.dravodor.accounting.persistency.z4paymententry;

import com.dravodor.base.persistency.dao.Container;
import java.math.BigDecimal;
import java.util.Date;

/** Enum columns hold the constant's position: entrytype, transactiontype, openitemtype, documentcategory. */
public class Z4paymententryContainer extends Container {
    /**
     * The foreign key that the entry query filters on to fetch one payment's entries.
     */
    public String oidz4payment;
    public int entrytype;
    public String oidnlcosetting;
    public String oidnlentry;
    public String oidservicetype;
    public String oidrepservicetype;
    public String oidopenitem;
    public String referencenumber;
    public int transactiontype;
    public int openitemtype;
    public int documentcategory;
    public Date transactiondate;
    public Date allocationdate;
    public String oidcountry;
    public String description;
    public String note;
    public String oidenteredcurrency;
    public BigDecimal enteredamount;
    public BigDecimal baseamount;
    public BigDecimal openamount;
    public BigDecimal openbaseamount;
    public BigDecimal reportedamount;
    /**
     * The column that the entry query sorts on in ascending order.
     */
    public int sortnumber;
}
