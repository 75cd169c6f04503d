/*
 * Export file types; value() is the ordinal, so DEPLFTE_VATEVIDENCE gives 0.
 */
package pl.dravodor.accounting.dataexport;

public enum DataExportPLFileTypeEnum {
    DEPLFTE_VATEVIDENCE;

    public int value() {
        return ordinal();
    }
}
