/*
 * A relation record joining oidpersaccasso to oidpersonalacc; duplicates are not prevented here.
 */
package com.dravodor.accounting.persistency.persaccassorel;

import com.dravodor.base.persistency.dao.Container;

public class PersaccassorelContainer extends Container {
    public String oidpersaccasso;
    public String oidpersonalacc;
}
