/*
 * A mutable record; uvaposnet, uvapostax and sortnumber are ints that read 0 when unset, and
 * isoutputtax defaults to false.
 */
package com.dravodor.accounting.persistency.taxassignmentno;

import com.dravodor.base.persistency.dao.Container;

public class TaxassignmentnoContainer extends Container {
    public String oidform;
    public int uvaposnet;
    public int uvapostax;
    public boolean isoutputtax;
    public String description;
    public int sortnumber;
}
