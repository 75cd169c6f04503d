package com.dravodor.accounting.persistency.nltransaction;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

/** A nominal ledger transaction as the view nltransaction_V shows it; multicompsequno holds its JPK VAT code. */
public class NltransactionContainer extends Container {
    public Date dateofreceipt;
    public String multicompsequno;
}
