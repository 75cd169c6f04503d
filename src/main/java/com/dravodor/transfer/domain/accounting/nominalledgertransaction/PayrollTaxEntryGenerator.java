/*
 * Turns the nominal ledger entries of one transaction into grouped tax records. Each entry's
 * account is looked up in the company's standard nominal ledger to find its tax code. Entries
 * whose code is a payroll code are marked gross and collected, and every tax-coded entry fixes or
 * checks the transaction's tax type. The collected entries are then grouped by tax code and debit
 * side into summed tax records, which replace the transaction's taxes. Each entry's costing splits
 * are also reduced to net amounts. `generate` runs these steps in that order on the transaction it
 * was built with.
 */
package com.dravodor.transfer.domain.accounting.nominalledgertransaction;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodeType;
import com.dravodor.accounting.transfer.nominalledgertransaction.TaxTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.fileimport.FileImportExceptionMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.transfer.base.TransferExceptionMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry;
import com.dravodor.transfer.domain.accounting.transaction.TransferTax;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayrollTaxEntryGenerator {	

    /**
     * The generator reads and changes this transaction: its entries, its tax type and its taxes
     * array.
     */
    private final TransferNLTransaction transaction;
        
    public PayrollTaxEntryGenerator(final TransferNLTransaction transaction) {
        this.transaction = transaction;
    }

    public void generate() throws BusinessDomainException {
        final List<TransferNLEntry> payrollEntries = collectPayrollEntries();

        setGrossIndicatorInNLEntry(payrollEntries);
        setTaxEntries(payrollEntries);
    }

    /**
     * Every entry's account is resolved, so an unknown account code throws even for entries that
     * carry no payroll tax code.
     */
    private List<TransferNLEntry> collectPayrollEntries() throws BusinessDomainException {
        final List<TransferNLEntry> result = new ArrayList<>();
        
        for (final TransferNLEntry entry : transaction.getNLEntries()) {
            final TaxCode taxCode = getTaxCode(entry.getNominalAccountID());
            if (taxCode != null) {
                if (taxCode.isPayroll()) {
                    entry.setIsGross(true);
                    // Payroll entries get a one-element tax code array holding the tax code's
                    // import code.
                    entry.setTaxCodeIDs(new String[]{taxCode.getImportCode()});//importCode is used as reference
                    result.add(entry);
                }
                // The check runs before `setTaxType`, so each tax code is compared with the type
                // left by earlier entries and then becomes the new type. This covers every
                // tax-coded entry, not only payroll ones, so mixing input and output codes in one
                // transaction throws.
                checkTaxType(taxCode);
                setTaxType(taxCode);
            }
        }

        return result;
    }
    
    private void setGrossIndicatorInNLEntry(final List<TransferNLEntry> payrollEntries) {
        for (final TransferNLEntry nlEntry : payrollEntries) {
            nlEntry.setIsGross(true);
        }
    }

    /**
     * Entries that share a tax code and debit side are summed into one tax record. The key joins
     * the tax code ID with the boolean, e.g. "V1true". The LinkedHashMap keeps the records in the
     * order their keys were first seen in the entries.
     */
    private void setTaxEntries(final List<TransferNLEntry> payrollEntries) throws BusinessDomainException {
        final Map<String, TransferTax> taxMap = new LinkedHashMap<>();
                
        for (final TransferNLEntry entry : payrollEntries) {                        
            final String taxKey = entry.getTaxcodeID() + entry.isDebit();
            final TransferTax tax;
            if (taxMap.containsKey(taxKey)) {
                tax = taxMap.get(taxKey);
            } else {
                tax = new TransferTax(entry.getTransaction());
                tax.setIsDebit(entry.isDebit());
                tax.setTaxCodeID(entry.getTaxcodeID());
                taxMap.put(taxKey, tax);
            }
            
            // A separate calculator is built for each entry. Its base and foreign results feed
            // both the summed tax and that entry's costing splits.
            final TaxCalculator calculator = new TaxCalculator(transaction, entry);
            addUpTaxAmounts(tax, calculator);
            setCostingSplitAmounts(entry, calculator);
        }
        
        // This replaces whatever taxes the transaction held before; with no payroll entries it
        // sets an empty array.
        transaction.setTaxes(taxMap.values().toArray(new TransferTax[taxMap.values().size()]));
    }
    
    private void checkTaxType(final TaxCode taxCode) throws BusinessDomainException {
        if (hasTaxTypeChanged(taxCode.getTaxCodeType())) {
            throw TransferExceptionMapper.makeTaxTypesMustNotBeMixedDomainException(taxCode.getImportCode());
        }
    }

    private boolean hasTaxTypeChanged(final TaxCodeType taxType) {
        final boolean result;
        // A transaction value of 1 conflicts with an OUTPUT tax code and a value of 2 with an
        // INPUT tax code. Any other value never conflicts.
        switch (transaction.getTaxType().value()) {
            case 1:
                result = taxType == TaxCodeType.OUTPUT;
                break;
            case 2:
                result = taxType == TaxCodeType.INPUT;
                break;
            default:
                result = false;
        }
        return result;
    }
    
    /**
     * Only INPUT maps to input tax; every other tax code type, including OUTPUT, maps to output
     * tax.
     */
    private void setTaxType(final TaxCode taxCode) {
        final TaxCodeType taxType = taxCode.getTaxCodeType();
        if (taxType == TaxCodeType.INPUT) {
            transaction.setTaxType(TaxTypeEnum.TTE_INPUTTAX);
        } else {
            transaction.setTaxType(TaxTypeEnum.TTE_OUTPUTTAX);
        }
    }

    /**
     * A tax record starts with null amounts, which count as zero, so its first entry sets the
     * totals and later entries add to them.
     */
    private void addUpTaxAmounts(final TransferTax tax, final TaxCalculator calculator) {
        BigDecimal baseAmount = tax.getBaseAmount() == null ? BigDecimalMapper.ZERO : tax.getBaseAmount();
        baseAmount = baseAmount.add(calculator.getBaseTax().getTaxAmount());
        tax.setBaseAmount(baseAmount);

        BigDecimal foreignAmount = tax.getForeignAmount() == null ? BigDecimalMapper.ZERO : tax.getForeignAmount();
        foreignAmount = foreignAmount.add(calculator.getForeignTax().getTaxAmount());
        tax.setForeignAmount(foreignAmount); 
    }
    
    /**
     * With one split, that split simply takes the entry's net amounts. With several splits, each
     * split's gross amount loses its share of the tax, split × tax / (net + tax), rounded to 2
     * places.
     */
    private void setCostingSplitAmounts(final TransferNLEntry entry, final TaxCalculator calculator) {
        if (entry.getCostingSplits() != null && entry.getCostingSplits().length > 0) {
            if (entry.getCostingSplits().length == 1) {
                entry.getCostingSplits()[0].setAmountBaseCurrency(calculator.getBaseTax().getNetAmount());
                entry.getCostingSplits()[0].setAmountForeignCurrency(calculator.getForeignTax().getNetAmount());
            } else {
                final BigDecimal taxValue = calculator.getBaseTax().getTaxAmount();
                final BigDecimal fullSumValue = calculator.getBaseTax().getNetAmount().add(calculator.getBaseTax().getTaxAmount());
                final BigDecimal taxValueForeign = calculator.getForeignTax().getTaxAmount();
                final BigDecimal fullSumValueForeign = calculator.getForeignTax().getNetAmount().add(calculator.getForeignTax().getTaxAmount());
                BigDecimal helpSumBaseAmount = BigDecimalMapper.ZERO;
                BigDecimal helpSumForeignAmount = BigDecimalMapper.ZERO;

                for (int i = 0; i < entry.getCostingSplits().length; i++) {
                    final BigDecimal splitValue = entry.getCostingSplits()[i].getAmountBaseCurrency();
                    // When net plus tax is zero, dividing is impossible, so the split is set to
                    // zero and is left out of the running sum.
                    if (BigDecimalMapper.isZeroOrNull(fullSumValue)) {
                        entry.getCostingSplits()[i].setAmountBaseCurrency(BigDecimalMapper.ZERO);
                    } else {
                        // Example: net 100, tax 20, three splits of 40. Each tax share is
                        // 40×20/120 = 6.666…, which rounds to 6.67, so each split becomes 33.33.
                        final BigDecimal splitBaseAmountTax = splitValue.multiply(taxValue).divide(fullSumValue, 2, RoundingMode.HALF_DOWN);
                        final BigDecimal splitBaseAmount = entry.getCostingSplits()[i].getAmountBaseCurrency().subtract(splitBaseAmountTax);

                        entry.getCostingSplits()[i].setAmountBaseCurrency(splitBaseAmount);

                        helpSumBaseAmount = helpSumBaseAmount.add(splitBaseAmount);
                    }

                    final BigDecimal splitValueForeign = entry.getCostingSplits()[i].getAmountForeignCurrency();
                    if (BigDecimalMapper.isZeroOrNull(fullSumValueForeign)) {
                        entry.getCostingSplits()[i].setAmountForeignCurrency(BigDecimalMapper.ZERO);
                    } else {
                        final BigDecimal splitAmountForeignTax = splitValueForeign.multiply(taxValueForeign).divide(fullSumValueForeign, 2, RoundingMode.HALF_DOWN);
                        final BigDecimal splitAmountForeign = entry.getCostingSplits()[i].getAmountForeignCurrency().subtract(splitAmountForeignTax);

                        entry.getCostingSplits()[i].setAmountForeignCurrency(splitAmountForeign);

                        helpSumForeignAmount = helpSumForeignAmount.add(splitAmountForeign);
                    }
                }

                // Rounding can leave the splits short of the net amount. In the example above they
                // total 99.99, so the difference of 0.01 goes onto the first split, which becomes
                // 33.34. compareTo ignores scale, so 100 and 100.00 count as equal.
                if (helpSumBaseAmount.compareTo(calculator.getBaseTax().getNetAmount()) != 0) {
                    final BigDecimal diff = calculator.getBaseTax().getNetAmount().subtract(helpSumBaseAmount);
                    entry.getCostingSplits()[0].setAmountBaseCurrency(entry.getCostingSplits()[0].getAmountBaseCurrency().add(diff));
                }
                if (helpSumForeignAmount.compareTo(calculator.getForeignTax().getNetAmount()) != 0) {
                    final BigDecimal diff = calculator.getForeignTax().getNetAmount().subtract(helpSumForeignAmount);
                    entry.getCostingSplits()[0].setAmountForeignCurrency(entry.getCostingSplits()[0].getAmountForeignCurrency().add(diff));
                }
            }
        }
    }
    
    /**
     * Returns null when the account's company setting has no tax code, and the caller then skips
     * that entry.
     */
    private TaxCode getTaxCode(final String accountID) throws BusinessDomainException {
        final NominalLedger ledger = getStandardLedger(transaction.getCompanyID());
        final NominalLedgerAccount account = NominalLedgerAccount.getNominalLedgerAccountByCode(ledger, removeZeroes(accountID, ledger));
        if (account == null) {
            throw FileImportExceptionMapper.makeNominalAccountNotFoundDomainException(accountID);
        }

        final NLAccountCompanySetting setting = account.getNLAccountCompanySetting(TransferHelper.getCompany(transaction.getCompanyID()));
        return setting.getTaxCode();
    }

    /**
     * A company without a finance setup throws instead of returning a null ledger.
     */
    private NominalLedger getStandardLedger(final String companyID) throws BusinessDomainException {
        final AccountingCompany company = TransferHelper.getCompany(companyID);

        if (company.getFinanceSetup() == null) {
            throw TransferExceptionMapper.makeFinanceSetupNotFoundForYearDomainException();
        }

        return company.getFinanceSetup().getNominalLedger();
    }
    
    /**
     * Leading zeros are stripped only while the code is longer than the ledger's code length. For
     * example, with a code length of 3, "00412" becomes "0412" and then "412", and the loop stops
     * there. A code of that length or shorter is returned as it is.
     */
    private String removeZeroes(String accountID, NominalLedger ledger) {
        if (accountID != null && accountID.length() > ledger.getCodeLength()) {
            int ndx = 0;
            while (accountID.charAt(ndx) == '0' && (accountID.length() - ndx) > ledger.getCodeLength()) {
                accountID = accountID.substring(1);
            }
        }
        return accountID;
    }
}
