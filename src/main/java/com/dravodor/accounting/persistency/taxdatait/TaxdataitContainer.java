/*
 * A mutable record of personal tax data fields; nothing here validates codicefiscale or the other
 * strings, and dateofbirth is a Date shared by reference.
 */
package com.dravodor.accounting.persistency.taxdatait;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class TaxdataitContainer extends Container {
    public String oidcustsupaddr;
    public String withholdingtaxtype;
    public String codicefiscale;
    public String taxoffice;
    public String codicecausale;
    public boolean passdata;
    public String countryofbirth;
    public Date dateofbirth;
    public String placeofbirth;
    public String givenname;
    public String surname;
    public String gender;
}
