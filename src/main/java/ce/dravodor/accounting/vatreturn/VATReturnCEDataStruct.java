package ce.dravodor.accounting.vatreturn;

/** The period and the entered data of a CE VAT return. */
public final class VATReturnCEDataStruct {
    public int calendarYear;
    public int yearPeriod;
    public VATReturnCEReportFrequencyEnum reportFrequency;
    public String note = "";
    public String cooperator = "";
    public String repaymentnote = "";
    public boolean isAvoidance;
    public boolean isCharging;
    public boolean sendInvoiceCopies;
    public boolean isAdditionalInfo;
    public optConsolidatedDataStruct hasConsolidatedData = new optConsolidatedDataStruct();
}
