package pl.dravodor.accounting.domain.dataexport.export.basedata;

/** The taxpayer of an export file: its tax number (NIP) and name. */
public class CompanyData {

    private final String mEcTaxNumber;
    private final String mName;

    public CompanyData(String ecTaxNumber, String name) {
        mEcTaxNumber = ecTaxNumber;
        mName = name;
    }

    public String getEcTaxNumber() {
        return mEcTaxNumber;
    }

    public String getName() {
        return mName;
    }
}
