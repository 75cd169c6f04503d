/*
 * Row holder that adds the code, importcode, isocode and eccountrycode strings to Container.
 */
package com.dravodor.framework.persistency.country;

import com.dravodor.base.persistency.dao.Container;

public class CountryContainer extends Container {
    public String code;
    public String importcode;
    public String isocode;
    public String eccountrycode;
}
