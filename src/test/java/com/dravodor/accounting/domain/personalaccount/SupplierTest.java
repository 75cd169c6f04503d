/*
 * Exercises Supplier against the database: saving inside a service, finding by code, by criterion
 * and for transfer, the checks that refuse a supplier, and how a parent account passes its data to
 * child accounts. The static helpers insert the company, nominal accounts, tax codes and analysis
 * codes through their DAOs and load them back through the persistency managers, so each test works
 * on rows of its own company. Suppliers are built with supplier(), which calls makeSaveable inside
 * inService. Setters called after it still reach the database because the save happens when the
 * service ends, and a refused check rolls back the whole service.
 */
package com.dravodor.accounting.domain.personalaccount;

import static com.dravodor.base.service.InService.inService;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.persistency.nlitem.INlitemDao;
import com.dravodor.accounting.persistency.nlitem.NlitemContainer;
import com.dravodor.accounting.persistency.nlitemcosetting.INlitemcosettingDao;
import com.dravodor.accounting.persistency.nlitemcosetting.NlitemcosettingContainer;
import com.dravodor.accounting.persistency.taxcode.ITaxcodeDao;
import com.dravodor.accounting.persistency.taxcode.TaxcodeContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.esb.EsbException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.service.InService.Work;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.persistency.analysiscode.AnalysiscodeContainer;
import com.dravodor.framework.persistency.analysiscode.IAnalysiscodeDao;
import com.dravodor.serverbase.mapper.DateMapper;
import org.junit.jupiter.api.Test;

class SupplierTest {

    /**
     * Inserts a company row with the given code and loads it as an AccountingCompany by the new
     * object id; each test uses its own code so its suppliers do not mix with another test's.
     */
    static AccountingCompany company(String code) {
        CompanyContainer row = UtilitiesManager.getBean("companyDao", ICompanyDao.class).getInitializedInstance();
        row.code = code;
        return AccountingCompanyPersistencyManager.getAccountingCompany(UtilitiesManager.getBean("companyDao", ICompanyDao.class).insert("test", row).getObjectid());
    }

    /**
     * Creates a nominal ledger item and a company setting that ties it to the company, and returns
     * the setting, which is what a supplier takes as nominal, default or down payment account. The
     * item is inserted first because the setting stores its object id.
     */
    static NLAccountCompanySetting account(AccountingCompany company, String code, String type, String category, boolean control) {
        NlitemContainer item = UtilitiesManager.getBean("nlitemDao", INlitemDao.class).getInitializedInstance();
        item.code = code;
        item.accounttype = type;
        item.accountcategory = category;
        item.controlaccount = control;
        NlitemcosettingContainer setting = UtilitiesManager.getBean("nlitemcosettingDao", INlitemcosettingDao.class).getInitializedInstance();
        setting.oidcompany = company.getObjectid();
        setting.oidnlitem = UtilitiesManager.getBean("nlitemDao", INlitemDao.class).insert("test", item).getObjectid();
        return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(
                UtilitiesManager.getBean("nlitemcosettingDao", INlitemcosettingDao.class).insert("test", setting).getObjectid());
    }

    /**
     * A liability control account in the payables category, the kind a supplier accepts as nominal
     * account.
     */
    static NLAccountCompanySetting payables(AccountingCompany company) {
        return account(company, "1600", "LIABILITY", "PAYABLES", true);
    }

    /**
     * The ritenuta flag decides whether the code may be set as a supplier's ritenuta tax code; a
     * code without it is refused with error 1.
     */
    static TaxCode taxCode(String code, boolean ritenuta) {
        TaxcodeContainer row = UtilitiesManager.getBean("taxcodeDao", ITaxcodeDao.class).getInitializedInstance();
        row.code = code;
        row.isritenuta = ritenuta;
        return TaxCodePersistencyManager.getTaxCode(UtilitiesManager.getBean("taxcodeDao", ITaxcodeDao.class).insert("test", row).getObjectid());
    }

    /**
     * Analysis codes are stored per company; a supplier that names a code not stored here is
     * refused from the AnalysisCode domain.
     */
    static void analysisCode(AccountingCompany company, String code) {
        AnalysiscodeContainer row = UtilitiesManager.getBean("analysiscodeDao", IAnalysiscodeDao.class).getInitializedInstance();
        row.oidcompany = company.getObjectid();
        row.code = code;
        UtilitiesManager.getBean("analysiscodeDao", IAnalysiscodeDao.class).insert("test", row);
    }

    /**
     * The code, account and payment type are set before makeSaveable; the returned supplier can
     * still be changed and is saved with those changes when the service ends.
     */
    static Supplier supplier(AccountingCompany company, String code, NLAccountCompanySetting controlAccount, ModeOfPayment paymentType) {
        Supplier supplier = new Supplier(company);
        supplier.setCode(code);
        supplier.setNominalAccount(controlAccount);
        supplier.setPaymentType(paymentType);
        supplier.makeSaveable();
        return supplier;
    }

    @Test
    void savesASupplierInAServiceAndFindsItByCodeAndByCriterion() throws BusinessDomainException {
        AccountingCompany company = company("SUP1");
        NLAccountCompanySetting payables = payables(company);
        TaxCode ritenuta = taxCode("RIT1", true);
        analysisCode(company, "A1");
        analysisCode(company, "P1");
        inService(() -> {
            // A customer with the same code S1 as the supplier: getSupplierByCode still returns
            // the supplier, and the supplier links this customer as its transitory customer.
            Customer customer = new Customer(company);
            customer.setCode("S1");
            customer.makeSaveable();
            Supplier supplier = supplier(company, "S1", payables, ModeOfPayment.BACS);
            // Of the two addresses only the second is flagged as default, so getDefaultBankAddress
            // returns DE02.
            supplier.setAllBankAddresses(new PersonalAccountBankAddress[] {
                new PersonalAccountBankAddress(BankAddressType.BANK_ADDRESS, false, "DE01"),
                new PersonalAccountBankAddress(BankAddressType.BANK_ADDRESS, true, "DE02")});
            supplier.setForcedPayment(true);
            supplier.setRitenutaTaxCode(ritenuta);
            supplier.setLiableForTaxation(true);
            supplier.setCertificateOfExemption(true);
            supplier.setCertificateValidTo(DateMapper.toDate("2030-06-30"));
            supplier.setTransitoryCustomer(customer);
            supplier.setStop(true);
            supplier.setAnalysisCodes(new String[] {"A1", ""});
            supplier.setAnalPresets(new AnalysisCodePreset[] {new AnalysisCodePreset("P1")});
            supplier(company, "S2", payables, ModeOfPayment.CHECK);
        });

        Supplier found = Supplier.getSupplierByCode(company, "S1");
        assertTrue(found.isSupplier());
        assertFalse(found.isNew());
        assertEquals(payables.getObjectid(), found.getCurrentNominalAccount().getObjectid());
        assertEquals(ModeOfPayment.BACS, found.getPaymentType());
        assertEquals("DE02", found.getDefaultBankAddress().getAccountNumber());
        assertEquals(2, found.getAllBankAddresses().length);
        assertTrue(found.getForcedPayment());
        assertEquals(ritenuta.getObjectid(), found.getRitenutaTaxCode().getObjectid());
        assertTrue(found.getLiableForTaxation());
        assertTrue(found.getCertificateOfExemption());
        assertEquals("2030-06-30", DateMapper.toString(found.getCertificateValidTo()));
        assertTrue(found.getTransitoryCustomer().isCustomer());
        assertEquals("S1", found.getTransitoryCustomer().getCode());
        assertTrue(found.getStop());
        assertArrayEquals(new String[] {"A1", ""}, found.getAnalysisCodes());
        assertEquals("P1", found.getAnalPresets()[0].getPreset());
        // checkPersonalAccountOpenItemCodes fills the empty first slot of {"", "A1"} with the
        // preset P1 and keeps A1, giving {"P1", "A1"}.
        assertArrayEquals(new String[] {"P1", "A1"}, found.checkPersonalAccountOpenItemCodes(new String[] {"", "A1"}, true));
        assertNull(Supplier.getSupplierByCode(company, "S3"));

        // The criterion names the column forcedpayment; only S1 was saved with it set.
        Supplier[] forced = Supplier.getSuppliers(company, Restrictions.eq("forcedpayment", true));
        assertEquals(1, forced.length);
        assertEquals("S1", forced[0].getCode());
        // A null criterion lists every supplier of the company, with S2 second, and a company
        // without suppliers gives an empty array rather than null.
        Supplier[] all = Supplier.getSuppliers(company, null);
        assertEquals("S2", all[1].getCode());
        assertEquals(ModeOfPayment.CHECK, all[1].getPaymentType());
        assertFalse(all[1].getForcedPayment());
        assertEquals(0, Supplier.getSuppliers(company("SUP1B"), null).length);
    }

    @Test
    void aLoadedSupplierKeepsItsChangesAndItsBankAddresses() throws BusinessDomainException {
        AccountingCompany company = company("SUP2");
        NLAccountCompanySetting payables = payables(company);
        inService(() -> supplier(company, "S1", payables, ModeOfPayment.BACS).setAllBankAddresses(
                new PersonalAccountBankAddress[] {new PersonalAccountBankAddress(BankAddressType.BANK_ADDRESS, true, "DE01")}));
        inService(() -> {
            // The loaded supplier is made saveable before it is changed; this one update takes its
            // version to 2.
            Supplier supplier = Supplier.getSupplierByCode(company, "S1");
            supplier.makeSaveable();
            supplier.setLiableForTaxation(true);
            supplier.setPaymentType(ModeOfPayment.CHECK);
            // An empty array removes the stored bank address.
            supplier.setAllBankAddresses(new PersonalAccountBankAddress[0]);
        });
        Supplier found = Supplier.getSupplierByCode(company, "S1");
        assertTrue(found.getLiableForTaxation());
        assertEquals(ModeOfPayment.CHECK, found.getPaymentType());
        assertEquals(0, found.getAllBankAddresses().length);
        assertEquals(2, found.getVersion());
    }

    /**
     * Runs the work in a service and returns the BusinessDomainException it has to throw, so the
     * caller can check its number or domain.
     */
    private static BusinessDomainException refused(Work work) {
        return assertThrows(BusinessDomainException.class, () -> inService(work));
    }

    @Test
    void checkRefusesWhatASupplierMustNotHaveAndNothingOfTheServiceIsKept() throws BusinessDomainException {
        AccountingCompany company = company("SUP3");
        NLAccountCompanySetting payables = payables(company);
        NLAccountCompanySetting prepayment = account(company, "0400", "ASSET", "EARNEDPREPAYMENT", false);
        NLAccountCompanySetting control = account(company, "1610", "LIABILITY", "PAYABLESTOAFFILIATEDCOMPANIES", true);

        // Error 2: the nominal account is an asset prepayment account, not a payables control
        // account.
        assertEquals(2, refused(() -> supplier(company, "S1", prepayment, ModeOfPayment.CHECK)).getErrorNumber());
        // Error 3: a control account is set as default account.
        assertEquals(3, refused(() -> supplier(company, "S1", payables, ModeOfPayment.CHECK).setDefaultAccount(control)).getErrorNumber());
        // The affiliated payables control account passes as nominal account; the refusal comes
        // from the payables control account used as down payment account, error 4, whose message
        // names Supplier.check.
        BusinessDomainException downPayment = refused(() -> supplier(company, "S1", control, ModeOfPayment.CHECK).setDownPaymentAccount(payables));
        assertEquals(4, downPayment.getErrorNumber());
        assertTrue(downPayment.getMessage().contains("Supplier.check"));
        // Error 5 comes both for BACS bill of exchange without any bank address and for BACS whose
        // only address is not flagged as default.
        assertEquals(5, refused(() -> supplier(company, "S1", payables, ModeOfPayment.BACS_BILL_OF_EXCHANGE)).getErrorNumber());
        assertEquals(5, refused(() -> supplier(company, "S1", payables, ModeOfPayment.BACS).setAllBankAddresses(
                new PersonalAccountBankAddress[] {new PersonalAccountBankAddress(BankAddressType.BANK_ADDRESS, false, "DE01")})).getErrorNumber());
        // Error 6 for cash; the next line gives error 1 for a ritenuta tax code whose ritenuta
        // flag is off.
        assertEquals(6, refused(() -> supplier(company, "S1", payables, ModeOfPayment.CASH)).getErrorNumber());
        assertEquals(1, refused(() -> supplier(company, "S1", payables, ModeOfPayment.CHECK).setRitenutaTaxCode(taxCode("VAT1", false))).getErrorNumber());
        // An unknown analysis code is refused from the AnalysisCode domain rather than with a
        // supplier error number.
        assertEquals("AnalysisCode", refused(() -> supplier(company, "S1", payables, ModeOfPayment.CHECK).setAnalysisCodes(new String[] {"NONE"})).getDomain());

        // the first supplier is saved before the second is refused; the rollback takes it back
        refused(() -> {
            supplier(company, "S1", payables, ModeOfPayment.CHECK).setDownPaymentAccount(prepayment);
            // S2 uses BACS without a bank address, the case that gives error 5.
            supplier(company, "S2", payables, ModeOfPayment.BACS);
        });
        // Neither S1 nor S2 remains after the rollback.
        assertEquals(0, Supplier.getSuppliers(company, null).length);
        // A bare supplier made saveable outside any service throws EsbException, not a
        // BusinessDomainException.
        assertThrows(EsbException.class, () -> new Supplier(company).makeSaveable());
        assertTrue(Supplier.paymentTypeValid(ModeOfPayment.REVERSE_FACTORING));
        assertFalse(Supplier.paymentTypeValid(ModeOfPayment.DIRECT_DEBIT_ANTICIPATED));
    }

    @Test
    void findsForTransferWithoutCaseWhereSearchesAreNotCaseSensitive() throws BusinessDomainException {
        AccountingCompany company = company("SUP4");
        NLAccountCompanySetting payables = payables(company);
        NLAccountCompanySetting affiliated = account(company, "1620", "LIABILITY", "PAYABLESTOAFFILIATEDCOMPANIES", true);
        inService(() -> {
            // Abc and ABC differ only in case and sit on different nominal accounts, 1600 and
            // 1620, which lets the account code pick between them.
            supplier(company, "Abc", payables, ModeOfPayment.CHECK);
            supplier(company, "ABC", affiliated, ModeOfPayment.CHECK);
            supplier(company, "Xyz", payables, ModeOfPayment.CHECK);
        });
        // With case-sensitive search an exact code match is returned even though 1620 is ABC's
        // account, and "xyz" finds nothing.
        assertEquals("Abc", Supplier.getSupplierByCodeForTransfer(company, "Abc", "1620").getCode());
        assertNull(Supplier.getSupplierByCodeForTransfer(company, "xyz", "1600"));
        // The property is cleared in finally because it is JVM-wide and would change searches in
        // later tests.
        System.setProperty("isoftware.searchCaseSensitive", "false");
        try {
            // "xyz" matches only Xyz, so Xyz is returned whatever the account code. "abc" matches
            // two suppliers: account 1620 picks ABC, and an account that neither has gives null.
            assertEquals("Xyz", Supplier.getSupplierByCodeForTransfer(company, "xyz", "9999").getCode());
            assertEquals("ABC", Supplier.getSupplierByCodeForTransfer(company, "abc", "1620").getCode());
            assertNull(Supplier.getSupplierByCodeForTransfer(company, "abc", "9999"));
        } finally {
            System.clearProperty("isoftware.searchCaseSensitive");
        }
    }

    @Test
    void aParentAccountHandsItsDataToItsChildAccountsOnSave() throws BusinessDomainException {
        AccountingCompany company = company("SUP5");
        NLAccountCompanySetting payables = payables(company);
        NLAccountCompanySetting affiliated = account(company, "1630", "LIABILITY", "PAYABLESTOAFFILIATEDCOMPANIES", true);
        // A one-element array so the lambda can hand the saved parent out of the service.
        Supplier[] parent = new Supplier[1];
        inService(() -> {
            parent[0] = supplier(company, "P1", payables, ModeOfPayment.CHECK);
            // The parent flag is set after makeSaveable and is still saved when the service ends.
            parent[0].mIsParentAccount = true;
        });
        // The child C1 starts with the affiliated account and an unknown payment type, and points
        // at the parent by object id.
        inService(() -> supplier(company, "C1", affiliated, ModeOfPayment.UNKNOWN).mOidParentAccount = parent[0].getObjectid());

        // Saving the changed parent passes its data on to its children.
        inService(() -> {
            Supplier loaded = Supplier.getSupplierByCode(company, "P1");
            loaded.makeSaveable();
            loaded.setStop(true);
            loaded.setForcedPayment(true);
        });
        Supplier child = Supplier.getSupplierByCode(company, "C1");
        assertTrue(child.getStop());
        // The child now has the parent's stop flag, payables account and CHECK payment type in
        // place of its own.
        assertEquals(payables.getObjectid(), child.getCurrentNominalAccount().getObjectid());
        assertEquals(ModeOfPayment.CHECK, child.getPaymentType());
        // forced payment is copied once, to a new child only
        assertFalse(child.getForcedPayment());
        // makeCompleteCopyForChildAccount copies the parent's data, forced payment included, to
        // the new child C2.
        inService(() -> supplier(company, "C2", affiliated, ModeOfPayment.UNKNOWN)
                .makeCompleteCopyForChildAccount(Supplier.getSupplierByCode(company, "P1")));
        assertTrue(Supplier.getSupplierByCode(company, "C2").getForcedPayment());
    }
}
