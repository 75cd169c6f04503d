/*
 * Declares no constants, so this enum has no values to use.
 */
package ce.dravodor.accounting.vatreturn;

public enum VATReturnCEReportTypeEnum {
}
