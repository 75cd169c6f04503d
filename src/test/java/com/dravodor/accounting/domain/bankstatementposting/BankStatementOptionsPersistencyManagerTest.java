/*
 * Runs BankStatementOptionsPersistencyManager against real company and transaction preset rows
 * created through DAO beans. The tests cover save, reading back by company, and delete. They also
 * check that each save raises the version and that an object still holding an old version cannot
 * be saved or deleted. The cache tests show that an options object loads on first use and that a
 * missing row only fails when it is read.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;
import com.dravodor.accounting.domain.transactionpreset.TransactionPresetPersistencyManager;
import com.dravodor.accounting.persistency.transpreset.ITranspresetDao;
import com.dravodor.accounting.persistency.transpreset.TranspresetContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.esb.EsbException;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import org.junit.jupiter.api.Test;

class BankStatementOptionsPersistencyManagerTest {

    /**
     * Inserts a company row with only its code set, then loads it as an AccountingCompany by the
     * returned objectid.
     */
    static AccountingCompany company(String code) {
        ICompanyDao dao = (ICompanyDao) UtilitiesManager.getBean("companyDao", ICompanyDao.class);
        CompanyContainer row = dao.getInitializedInstance();
        row.code = code;
        return AccountingCompanyPersistencyManager.getAccountingCompany(dao.insert("test", row).getObjectid());
    }

    private static TransactionPreset preset(String code) {
        ITranspresetDao dao = (ITranspresetDao) UtilitiesManager.getBean("transpresetDao", ITranspresetDao.class);
        TranspresetContainer row = dao.getInitializedInstance();
        row.code = code;
        return TransactionPresetPersistencyManager.getTransactionPreset(dao.insert("test", row).getObjectid());
    }

    @Test
    void savesReadsBackByCompanyAndDeletes() {
        AccountingCompany company = company("BSO1");
        BankStatementOptions options = new BankStatementOptions();
        // Arguments in order: company, ignore remainder in key analysis, execute key analysis
        // automatically, cancel invoice allocation on return debit note, fees, fees preset.
        options.setData(company, true, false, true, ReturnPaymentFees.CHARGED_TO_CUSTOMER, preset("FEES1"));
        BankStatementOptionsPersistencyManager.save(options);

        BankStatementOptions read = BankStatementOptionsPersistencyManager.getBankStatementOptions(company);
        assertEquals(options.getObjectid(), read.getObjectid());
        // The company read back is expected to be the same instance, not an equal copy.
        assertSame(company, read.getAccountingCompany());
        assertTrue(read.getIgnoreRemainderOpenItemInKeyAnalysis());
        assertFalse(read.getExecuteKeyAnalysisAutomatically());
        assertTrue(read.getReturnDebitNoteCancelInvoiceAllocation());
        assertEquals(ReturnPaymentFees.CHARGED_TO_CUSTOMER, read.getReturnDebitNoteFees());
        assertEquals("FEES1", read.getReturnDebitNoteFeesTransactionPreset().getCode());
        // A company without saved options gives null, not an exception.
        assertNull(BankStatementOptionsPersistencyManager.getBankStatementOptions(company("BSO2")));

        BankStatementOptionsPersistencyManager.delete(options);
        assertNull(BankStatementOptionsPersistencyManager.getBankStatementOptions(company));
    }

    @Test
    void updateCountsTheVersionUpAndAStaleVersionIsRefused() {
        AccountingCompany company = company("BSO3");
        BankStatementOptions options = new BankStatementOptions();
        // Fees and preset may be null; the lines below show both read back as null.
        options.setData(company, false, false, false, null, null);
        BankStatementOptionsPersistencyManager.save(options);

        BankStatementOptions read = BankStatementOptionsPersistencyManager.getBankStatementOptions(company);
        // Two separate reads both hold version 1. Saving one raises it to 2, which leaves the
        // other stale.
        BankStatementOptions stale = BankStatementOptionsPersistencyManager.getBankStatementOptions(company);
        assertNull(read.getReturnDebitNoteFees());
        assertNull(read.getReturnDebitNoteFeesTransactionPreset());
        read.setData(company, false, true, false, ReturnPaymentFees.NOT_CHARGED, null);
        BankStatementOptionsPersistencyManager.save(read);
        assertEquals(2, read.getVersion());
        assertEquals(ReturnPaymentFees.NOT_CHARGED,
                BankStatementOptionsPersistencyManager.getBankStatementOptions(company).getReturnDebitNoteFees());

        // The stale copy still carries version 1, so both save and delete are expected to fail
        // with EsbException.
        assertThrows(EsbException.class, () -> BankStatementOptionsPersistencyManager.save(stale));
        assertThrows(EsbException.class, () -> BankStatementOptionsPersistencyManager.delete(stale));
        BankStatementOptionsPersistencyManager.delete(read);
    }

    @Test
    void cachedOptionsLoadAtFirstUseAndAMissingRowIsDataNotFound() {
        AccountingCompany company = company("BSO4");
        BankStatementOptions options = new BankStatementOptions();
        options.setData(company, false, true, false, null, null);
        BankStatementOptionsPersistencyManager.save(options);

        BankStatementOptions cached = BankStatementOptionsPersistencyManager.getBankStatementOptionsWithCache(options.getObjectid());
        // A second lookup by the same id returns the cached instance.
        assertSame(cached, BankStatementOptionsPersistencyManager.getBankStatementOptionsWithCache(options.getObjectid()));
        assertTrue(cached.getExecuteKeyAnalysisAutomatically());
        assertEquals("BSO4", cached.getAccountingCompany().getCode());

        // An unknown id still returns an object; the failure only comes when a property forces the
        // load.
        BankStatementOptions missing = BankStatementOptionsPersistencyManager.getBankStatementOptionsWithCache("no such row");
        assertThrows(EsbException.class, missing::getAccountingCompany);
    }
}
