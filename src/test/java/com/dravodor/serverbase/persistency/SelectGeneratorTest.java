/*
 * Checks that SelectGenerator joins two described tables by a restriction, counts the rows and
 * returns each row as one filled container per description, in the requested order.
 */
package com.dravodor.serverbase.persistency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.persistency.bankstatoptions.BankstatoptionsContainer;
import com.dravodor.accounting.persistency.bankstatoptions.IBankstatoptionsDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import org.junit.jupiter.api.Test;

class SelectGeneratorTest {

    @Test
    void joinsTheDescribedTablesIntoOneContainerPerTable() {
        ICompanyDao companies = (ICompanyDao) UtilitiesManager.getBean("companyDao", ICompanyDao.class);
        IBankstatoptionsDao options = (IBankstatoptionsDao) UtilitiesManager.getBean("bankstatoptionsDao", IBankstatoptionsDao.class);
        CompanyContainer company = companies.getInitializedInstance();
        company.code = "SG1";
        companies.insert("test", company);
        // Inserts two option rows for the company: one with retdebnofees 1 and keyanalysisautom
        // true, and one with Integer.MIN_VALUE and the flag false.
        for (int fees : new int[] {1, Integer.MIN_VALUE}) {
            BankstatoptionsContainer row = options.getInitializedInstance();
            row.oidcompany = company.getObjectid();
            row.keyanalysisautom = fees == 1;
            row.retdebnofees = fees;
            options.insert("test", row);
        }

        // The restriction fixes the company by code and joins on eqProperty; ascending order on
        // o.retdebnofees puts the MIN_VALUE row first.
        SelectGenerator select = new SelectGenerator(new SelectGeneratorViewDescription[] {
            new SelectGeneratorViewDescription("company_T", "c", CompanyContainer.class),
            new SelectGeneratorViewDescription("bankstatoptions_T", "o", BankstatoptionsContainer.class)},
                new Order[] {Order.asc("o.retdebnofees")},
                Restrictions.and(Restrictions.eq("c.code", "SG1"), Restrictions.eqProperty("o.oidcompany", "c.objectid")),
                null, false);
        assertEquals(2, select.getRowCount());
        // Column 0 of each row holds the company_T container and column 1 the bankstatoptions_T
        // one, matching the order of the descriptions.
        Object[][] rows = select.makeDataset().getRows();
        assertEquals("SG1", ((CompanyContainer) rows[0][0]).code);
        BankstatoptionsContainer withoutFees = (BankstatoptionsContainer) rows[0][1];
        // The extreme int is expected back unchanged, and the row inserted once is expected to
        // report version 1.
        assertEquals(Integer.MIN_VALUE, withoutFees.retdebnofees);
        assertEquals(1, withoutFees.getVersion());
        // The second row is the one with fees 1, so its flag is true.
        assertTrue(((BankstatoptionsContainer) rows[1][1]).keyanalysisautom);
    }
}
