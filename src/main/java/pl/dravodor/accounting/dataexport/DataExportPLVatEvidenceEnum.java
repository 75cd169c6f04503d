package pl.dravodor.accounting.dataexport;

/** Which evidence lists a JPK VAT export writes: both, sales only or purchases only. */
public enum DataExportPLVatEvidenceEnum {
    DEPLVEE_ALL,
    DEPLVEE_SALES,
    DEPLVEE_PURCHASES;

    public int value() {
        return ordinal();
    }
}
