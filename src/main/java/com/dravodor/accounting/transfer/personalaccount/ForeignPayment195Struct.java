/*
 * Foreign payment settings made of country and detail strings plus the declaration and expense
 * arrangement enums, whose DEFAULT constants both come last.
 */
package com.dravodor.accounting.transfer.personalaccount;

public final class ForeignPayment195Struct {
    public String countryCode;
    public String countryShortName;
    public DeclarationTypeEnum declarationType;
    public String details;
    public String detailsCode;
    public ExpenseArrangementTypeEnum expenseArrangement;
}
