/*
 * One right of one user code in one company; AuthorizationToken counts rows matching all three
 * fields.
 */
package com.dravodor.base.persistency.userright;

import com.dravodor.base.persistency.dao.Container;

public class UserrightContainer extends Container {
    public String usercode;
    public String rightname;
    public String oidcompany;
}
