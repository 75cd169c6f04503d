/*
 * Tests updateOpenItems and updateOpenItemsForDunning from UpdateOpenItemMapper on open items
 * stored through OpenItemMapperTest's helpers. Each test instance creates its own company, dunning
 * group and grade. customer, stored and struct build accounts, stored items and the OpenItemStruct
 * that addresses an item by account code and reference number. Every update call runs through
 * inService, which wraps it in an update service and transaction, so a refused update is rolled
 * back and its BusinessDomainException still reaches assertThrows.
 */
package com.dravodor.transfer.servantimpl.accounting.openitem;

import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.account;
import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.company;
import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.currency;
import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.fill;
import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.item;
import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.put;
import static com.dravodor.transfer.servantimpl.accounting.openitem.UpdateOpenItemMapper.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.persistency.custsupaddress.CustsupaddressContainer;
import com.dravodor.accounting.persistency.custsupaddress.ICustsupaddressDao;
import com.dravodor.accounting.persistency.dunninggrade.DunninggradeContainer;
import com.dravodor.accounting.persistency.dunninggroup.DunninggroupContainer;
import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.openitem.IOpenitemDao;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.persaccbankaddr.PersaccbankaddrContainer;
import com.dravodor.accounting.persistency.persacccreditctrl.IPersacccreditctrlDao;
import com.dravodor.accounting.persistency.persacccreditctrl.PersacccreditctrlContainer;
import com.dravodor.accounting.persistency.persacccreditlim.PersacccreditlimContainer;
import com.dravodor.accounting.transfer.openitem.OpenItemStruct;
import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionStatus;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.persistency.country.CountryContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class UpdateOpenItemMapperTest {

    /**
     * Starts an update transaction and update service, runs the work and flushes the service
     * context before ending. Any Throwable marks the status rollback-only and is rethrown, and
     * endService and commit run in finally in every case.
     */
    static void inService(Executable work) throws Throwable {
        TransactionalServiceAdapter tx = new TransactionalServiceAdapter();
        TransactionStatus status = tx.getUpdateTransaction();
        ApplicationServiceAdapter service = new ApplicationServiceAdapter();
        try {
            service.beginUpdateService();
            work.execute();
            service.getContext().flush();
        } catch (Throwable e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            service.endService();
            tx.commit(status);
        }
    }

    AccountingCompany company = company(currency("EUR", "978"));
    String group = put(new DunninggroupContainer());
    /**
     * A struct's dunninggrade is matched against processnumber within the account's group, so 2
     * resolves to grade2.
     */
    String grade2 = put(new DunninggradeContainer(), "oiddunninggroup", group, "processnumber", 2);

    String customer(String code) {
        // Each call adds a financial year covering the whole test period. The customer's address
        // carries correspondence language LANG-DE, which the one-off address created by an update
        // inherits.
        put(new FinancialyearContainer(), "oidcompany", company.getObjectid(), "startdate", "2000-01-01", "enddate", "2099-12-31");
        return account(company, code, true, "oiddunninggroup", group,
                "oidaddress", put(new CustsupaddressContainer(), "oidcompany", company.getObjectid(), "oidcorrlanguage", "LANG-DE"));
    }

    String stored(String account, String ref, String open) {
        // Stored items carry analysis codes A;B, which an update merges position by position.
        return put(item(account, company, 0, ref, open, "119.00"), "analysiscodes", "A;B");
    }

    OpenItemStruct struct(String account, String ref) {
        // The default mode PTE_DEFAULT leaves the stored payment type alone, as R2 keeping BACS
        // shows.
        return fill(new OpenItemStruct(), "type", PersonalAccountTypeEnum.PATE_CUSTOMER, "companyID", company.getCode(), "accountCode", account,
                "referencenumber", ref, "documentdate", "2026-03-01", "modeOfPayment", PaymentTypeEnum.PTE_DEFAULT, "analysiscodes", new String[0]);
    }

    static OpenitemContainer row(String oid) {
        return UtilitiesManager.getBean("openitemDao", IOpenitemDao.class).getRowByObjectID(oid);
    }

    @Test
    void updatesDunningAddressBankPaymentTypeAndAnalysisCodesOfStoredItems() throws Throwable {
        String c1 = customer("C1");
        String r1 = stored(c1, "R1", "59.50");
        String r2 = stored(c1, "R2", "40.00");
        String de = put(new CountryContainer(), "code", "DE", "importcode", "DE" + company.getCode());
        // The bank address is matched by sort code and account number, and the country by its
        // import code, DE followed by the company code.
        String bank = put(new PersaccbankaddrContainer(), "oidpersonalacc", c1, "bankaddresstype", "BANK_ADDRESS", "sortcode", "10020030", "accountnumber", "123");

        // The codes {"", "X"} over the stored A;B give A;X, since an empty entry keeps the stored
        // code and X replaces the second; PTE_CHEQUE is stored as CHECK.
        OpenItemStruct s = fill(struct("C1", "R1"), "lastdunningdate", "2026-03-10", "dunninggrade", 2, "shortaddress", "DEV",
                "name", "Dev GmbH", "town", "Berlin", "country", "DE" + company.getCode(), "email", "dev@example.org", "banksortingcode", "10020030",
                "bankaccountnumber", "123", "modeOfPayment", PaymentTypeEnum.PTE_CHEQUE, "analysiscodes", new String[] {"", "X"});
        OpenItemStruct same = fill(struct("C1", "R2"), "shortaddress", "DEV2", "name", "Dev GmbH", "town", "Berlin");
        inService(() -> updateOpenItems(new OpenItemStruct[] {s}));
        // A separate service call, so this update can find the one-off address the first one
        // wrote.
        inService(() -> updateOpenItems(new OpenItemStruct[] {same}));

        OpenitemContainer o = row(r1);
        assertArrayEquals(new String[] {"2026-03-10", grade2, "CHECK", "A;X", bank},
                new String[] {DateMapper.toString(o.lastdunningdate), o.oidlastdungrade, o.paymenttype, o.analysiscodes, o.oidbankaddress});
        CustsupaddressContainer a = UtilitiesManager.getBean("custsupaddressDao", ICustsupaddressDao.class).getRowByObjectID(o.oidoneoffaddress);
        assertArrayEquals(new String[] {"Berlin", de, "dev@example.org", "LANG-DE"}, new String[] {a.town, a.oidcountry, a.email, a.oidcorrlanguage});
        // found by name and town, kept as it is
        assertArrayEquals(new String[] {o.oidoneoffaddress, "BACS"}, new String[] {row(r2).oidoneoffaddress, row(r2).paymenttype});

        // refused: unknown reference number (4), grade not in the group (7), dunning date after today (5)
        OpenItemStruct[] wrong = {struct("C1", "R404"), fill(struct("C1", "R2"), "dunninggrade", 5),
            fill(struct("C1", "R2"), "lastdunningdate", DateMapper.toString(DateHelper.tomorrow(DateHelper.today())))};
        // Each wrong struct runs alone in its own service, so one refusal's rollback cannot hide
        // the others; the error numbers are expected in array order.
        for (int i = 0; i < 3; i++) {
            OpenItemStruct[] one = {wrong[i]};
            assertEquals(new int[] {4, 7, 5}[i], assertThrows(BusinessDomainException.class,
                    () -> inService(() -> updateOpenItems(one))).getErrorNumber());
        }
    }

    @Test
    void dunningUpdateAddsOneCreditControlInformationPerCustomer() throws Throwable {
        String c1 = customer("D1");
        String c2 = customer("D2");
        stored(c1, "R1", "59.50");
        stored(c1, "R2", "40.00");
        stored(c2, "R9", "10.00");
        put(new PersacccreditlimContainer(), "oidpersonalacc", c1, "limittype", "CREDIT_LIMIT", "validfrom", "2020-01-01",
                "creditlimitstatus", "APPROVED", "limitamount", "5000", "maxdaysoverdue", 30);
        put(new NlentryContainer(), "oidpersonalacc", c1, "entrytype", 4, "debit", true, "baseamount", "119.00",
                "transactiondate", DateMapper.toString(DateHelper.today()));

        // Items of D1 and D2 come interleaved, yet each customer must end with exactly one credit
        // control row.
        OpenItemStruct[] unsorted = {struct("D1", "R1"), struct("D2", "R9"), struct("D1", "R2")};
        inService(() -> updateOpenItemsForDunning(unsorted));

        // D1: open amounts 59.50 + 40.00 = 99.50, balance 119.00 from the debit ledger entry, and
        // 30 days from the approved credit limit. D2 has no ledger entry or limit, so its balance
        // is 0 and its days are Integer.MIN_VALUE.
        assertEquals("99.5000 119.0000 30/", infos(c1));
        assertEquals("10.0000 0.0000 -2147483648/", infos(c2));
    }

    /** Open amount, balance and maximum days overdue of each credit control information of the account. */
    static String infos(String account) {
        // Each row ends with a slash, so the number of slashes is the number of rows, and the
        // BigDecimal amounts print with their stored scale.
        String result = "";
        for (PersacccreditctrlContainer c : UtilitiesManager.getBean("persacccreditctrlDao", IPersacccreditctrlDao.class).getRows(null,
                Restrictions.eq("oidpersonalacc", account))) {
            result += c.openamount + " " + c.balanceamount + " " + c.maxdaysoverdue + "/";
        }
        return result;
    }
}
