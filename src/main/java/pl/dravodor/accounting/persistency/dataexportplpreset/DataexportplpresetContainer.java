/*
 * Row holder for a preset. Its public fields are filled through IDataexportplpresetDao and copied
 * onto a DataExportPLPreset by the manager's load.
 */
package pl.dravodor.accounting.persistency.dataexportplpreset;

import com.dravodor.base.persistency.dao.Container;
import java.util.Date;

public class DataexportplpresetContainer extends Container {
    public String oidcompany;
    public String oidfinancialyear;
    public Date datefrom;
    public Date dateuntil;
    /**
     * Read back as an ordinal of DataExportPLVatEvidenceEnum.
     */
    public int vatevidencetype;
    public boolean iscorrection;
    public int correctionnumber;
    public String taxoffice;
    public String county;
    public String community;
    public String housenumber;
    public String flatnumber;
    public String postoffice;
    public String note;
}
