package com.dravodor.accounting.persistency.persaccassocmem;

import com.dravodor.base.persistency.dao.Container;

public class PersaccassocmemContainer extends Container {
    public String oidassociation;
    public String oidpersonalacc;
}
