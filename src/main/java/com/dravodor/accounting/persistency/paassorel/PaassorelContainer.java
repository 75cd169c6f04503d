package com.dravodor.accounting.persistency.paassorel;

import com.dravodor.base.persistency.dao.Container;

public class PaassorelContainer extends Container {
    public String oidpersaccasso;
    public String oidpersonalacc;
}
