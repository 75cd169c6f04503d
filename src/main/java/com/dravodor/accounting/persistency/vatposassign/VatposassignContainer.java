package com.dravodor.accounting.persistency.vatposassign;

import java.util.Date;
import com.dravodor.base.persistency.dao.Container;

public class VatposassignContainer extends Container {

    public String jurisdiction;
    public Date validfrom;
    public int posnet;
    public int postax;
}
