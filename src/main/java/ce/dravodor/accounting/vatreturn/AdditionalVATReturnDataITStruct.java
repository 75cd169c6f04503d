/*
 * Plain data holder for extra VAT return values, all strings starting empty rather than null.
 */
package ce.dravodor.accounting.vatreturn;

public final class AdditionalVATReturnDataITStruct {
    public String creditoPeriodoPrecedente = "";
    public String accontoAnnuale = "";
    public String ulterioreDebCred = "";
    public String ulterioreDebCredNote = "";
    public String rimborsoRichiesto = "";
    public String outputTaxTotal = "";
    public String inputTaxTotal = "";
}
