/*
 * Checks which classes VATReturnReportFactory hands out. It covers the report, options and helper
 * classes for each company jurisdiction, the report-file command and exporter for each
 * jurisdiction, period and company country, and the report layout valid for a date. Companies and
 * countries are inserted through the DAO beans, so the tests need the bean context and a writable
 * database. Each call uses its own company code.
 */
package com.dravodor.accounting.domain.vatreturn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ce.dravodor.accounting.domain.taxreport.TaxReport;
import ce.dravodor.accounting.domain.taxreport.TaxReportOptions;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEManager;
import ce.dravodor.accounting.domain.vatreturn.VATReturnHelperCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnOptionsCE;
import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnNeutralReportFileCallbackImpl;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.esb.EsbException;
import com.dravodor.base.jasperreports.JasperReportResource.ResourceType;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.persistency.country.CountryContainer;
import com.dravodor.framework.persistency.country.ICountryDao;
import com.dravodor.serverbase.mapper.DateMapper;
import de.dravodor.accounting.servantimpl.vatreturn.VATReturnDEReportFileCallbackImpl;
import lu.dravodor.accounting.servantimpl.vatreturn.VATReturnLUReportFileCallbackImpl;
import org.junit.jupiter.api.Test;
import pl.dravodor.accounting.servantimpl.vatreturn.VATReturnPLReportFileCallbackImpl;
import uk.dravodor.accounting.domain.vatreturn.VATReturnHelperUK;
import uk.dravodor.accounting.domain.vatreturn.VATReturnUK;

class VATReturnReportFactoryTest {

    /**
     * Fills the DAO's initialized row with code, jurisdiction name and country oid, inserts it and
     * loads it back as an AccountingCompany by its new object id; a null country oid leaves the
     * company without a country.
     */
    static AccountingCompany company(String code, JurisdictionType jurisdiction, String oidCountry) {
        CompanyContainer row = UtilitiesManager.getBean("companyDao", ICompanyDao.class).getInitializedInstance();
        row.code = code;
        row.jurisdictiontype = jurisdiction.name();
        row.oidcountry = oidCountry;
        return AccountingCompanyPersistencyManager.getAccountingCompany(
                UtilitiesManager.getBean("companyDao", ICompanyDao.class).insert("test", row).getObjectid());
    }

    /**
     * The period is the monthly one VATReturnCEManager computes for that year and month, so tests
     * use getValidPeriod's month numbering.
     */
    static VATReturnCE vatReturn(AccountingCompany company, int year, int month) throws Exception {
        VATReturnCE result = new VATReturnCE(company);
        result.setPeriodDates(VATReturnCEManager.getValidPeriod(year, month, VATReturnCEReportFrequencyEnum.RFE_MONTHLY, null, null));
        return result;
    }

    /**
     * With every other argument null, the command depends on the jurisdiction, the VAT return and,
     * as shown below, a system property.
     */
    static Runnable command(AccountingCompany company, int year, int month) throws Exception {
        return VATReturnReportFactory.getCommandForVATReturnReport(company.getJurisdictionType(), null, null,
                vatReturn(company, year, month), null, null);
    }

    @Test
    void picksTheClassesOfEachJurisdiction() {
        AccountingCompany de = company("VF-DE", JurisdictionType.DE, null);
        AccountingCompany uk = company("VF-UK", JurisdictionType.UK, null);
        AccountingCompany us = company("VF-US", JurisdictionType.US, null);

        // A DE company gets the common VAT return class, a UK company its own class and a US
        // company the generic TaxReport.
        assertEquals(VATReturnCE.class, VATReturnReportFactory.getClassForVATReturn(de, true, true).getClass());
        assertEquals(VATReturnUK.class, VATReturnReportFactory.getClassForVATReturn(uk, true, true).getClass());
        assertEquals(TaxReport.class, VATReturnReportFactory.getClassForVATReturn(us, true, true).getClass());
        assertEquals(VATReturnOptionsCE.class, VATReturnReportFactory.getClassForVATReturnOptions(de, true, true).getClass());
        assertEquals(TaxReportOptions.class, VATReturnReportFactory.getClassForVATReturnOptions(us, true, true).getClass());
        // The helper is picked by jurisdiction alone, and US maps to the common helper even though
        // its report class is TaxReport.
        assertEquals(VATReturnHelperCE.class, VATReturnReportFactory.getClassForVATReturnHelper(JurisdictionType.US).getClass());
        assertEquals(VATReturnHelperUK.class, VATReturnReportFactory.getClassForVATReturnHelper(JurisdictionType.UK).getClass());
    }

    @Test
    void picksTheReportCommandAndExporterOfEachJurisdiction() throws Exception {
        AccountingCompany de = company("VF-DE2", JurisdictionType.DE, null);
        assertEquals(VATReturnDEReportFileCallbackImpl.class, command(de, 2024, 0).getClass());
        // A UK company gets no command at all, so callers must cope with null.
        assertNull(command(company("VF-UK2", JurisdictionType.UK, null), 2024, 0));

        AccountingCompany pl = company("VF-PL", JurisdictionType.PL, null);
        // For PL the period decides: month 8 of 2020 still yields the Polish callback and month 9
        // the neutral one.
        assertEquals(VATReturnPLReportFileCallbackImpl.class, command(pl, 2020, 8).getClass());
        assertEquals(VATReturnNeutralReportFileCallbackImpl.class, command(pl, 2020, 9).getClass());

        // Inserts a country with ISO code LU so that the HU-jurisdiction company below has LU as
        // its country.
        CountryContainer lu = UtilitiesManager.getBean("countryDao", ICountryDao.class).getInitializedInstance();
        lu.isocode = "LU";
        AccountingCompany hu = company("VF-HU", JurisdictionType.HU,
                UtilitiesManager.getBean("countryDao", ICountryDao.class).insert("test", lu).getObjectid());
        // The LU country alone gives the neutral callback; the Luxembourg callback is expected
        // only while the property below is "true".
        assertEquals(VATReturnNeutralReportFileCallbackImpl.class, command(hu, 2024, 0).getClass());
        System.setProperty("isoftware.kronospan", "true");
        try {
            assertEquals(VATReturnLUReportFileCallbackImpl.class, command(hu, 2024, 0).getClass());
        } finally {
            // Cleared in finally so that a failing assertion cannot leave the property set for
            // later tests in the same JVM.
            System.clearProperty("isoftware.kronospan");
        }

        assertEquals(VATReturnDEReportFileCallbackImpl.class, VATReturnReportFactory.getExporterForVATReturnReport(
                JurisdictionType.DE, null, null, vatReturn(de, 2024, 0), null, null).getClass());
        // The DE exporter is the same callback class as the DE command, while the PL exporter call
        // is expected to throw EsbException.
        assertThrows(EsbException.class, () -> VATReturnReportFactory.getExporterForVATReturnReport(
                JurisdictionType.PL, null, null, vatReturn(pl, 2024, 0), null, null));
    }

    @Test
    void findsTheLayoutValidForADate() {
        // Expects the newest vatTestR layout whose year_month suffix is not after the date:
        // 2024-05-10 gives 2024_03, 2024-02-29 falls back to 2023_11, and 2023-03-10 falls back to
        // 2022_12.
        assertEquals("vatTestR2024_03.jrxml", VATReturnReportFactory.findLastResource("vatTestR",
                DateMapper.toDate("2024-05-10"), 2020, ResourceType.REPORTDESIGN, true));
        assertEquals("vatTestR2023_11.jrxml", VATReturnReportFactory.findLastResource("vatTestR",
                DateMapper.toDate("2024-02-29"), 2020, ResourceType.REPORTDESIGN, true));
        assertEquals("vatTestR2022_12.jrxml", VATReturnReportFactory.findLastResource("vatTestR",
                DateMapper.toDate("2023-03-10"), 2020, ResourceType.REPORTDESIGN, true));
        // With 2023 as third argument and a date before 2023_11, no layout qualifies, and
        // EsbException is expected instead of a null result.
        assertThrows(EsbException.class, () -> VATReturnReportFactory.findLastResource("vatTestR",
                DateMapper.toDate("2023-10-31"), 2023, ResourceType.REPORTDESIGN, true));
    }
}
