/*
 * Row of z4session_T; oidcompany names the session's accounting company.
 */
package de.dravodor.accounting.persistency.z4session;

import com.dravodor.base.persistency.dao.Container;

public class Z4sessionContainer extends Container {
    public String oidcompany;
}
