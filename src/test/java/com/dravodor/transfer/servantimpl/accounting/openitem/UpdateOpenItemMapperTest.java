package com.dravodor.transfer.servantimpl.accounting.openitem;

import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.company;
import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.currency;
import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest.put;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.persistency.custsupaddress.CustsupaddressContainer;
import com.dravodor.accounting.persistency.custsupaddress.ICustsupaddressDao;
import com.dravodor.accounting.persistency.dunninggrade.DunninggradeContainer;
import com.dravodor.accounting.persistency.dunninggrade.IDunninggradeDao;
import com.dravodor.accounting.persistency.dunninggroup.DunninggroupContainer;
import com.dravodor.accounting.persistency.dunninggroup.IDunninggroupDao;
import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.openitem.IOpenitemDao;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.persaccbankaddr.IPersaccbankaddrDao;
import com.dravodor.accounting.persistency.persaccbankaddr.PersaccbankaddrContainer;
import com.dravodor.accounting.persistency.persacccreditctrl.IPersacccreditctrlDao;
import com.dravodor.accounting.persistency.persacccreditctrl.PersacccreditctrlContainer;
import com.dravodor.accounting.persistency.persacccreditlim.IPersacccreditlimDao;
import com.dravodor.accounting.persistency.persacccreditlim.PersacccreditlimContainer;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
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
import com.dravodor.framework.persistency.country.ICountryDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapperTest;
import java.math.BigDecimal;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class UpdateOpenItemMapperTest {

    interface Work {
        void run() throws BusinessDomainException;
    }

    static void inService(Work work) throws BusinessDomainException {
        TransactionalServiceAdapter tx = new TransactionalServiceAdapter();
        TransactionStatus status = tx.getUpdateTransaction();
        ApplicationServiceAdapter service = new ApplicationServiceAdapter();
        try {
            service.beginUpdateService();
            work.run();
            service.getContext().flush();
        } catch (BusinessDomainException | RuntimeException e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            service.endService();
            tx.commit(status);
        }
    }

    AccountingCompany company = company(currency("EUR", "978"));
    String group;
    String grade2;

    UpdateOpenItemMapperTest() {
        FinancialyearContainer y = new FinancialyearContainer();
        y.oidcompany = company.getObjectid();
        y.startdate = DateMapper.toDate("2000-01-01");
        y.enddate = DateMapper.toDate("2099-12-31");
        put("financialyear", IFinancialyearDao.class, y);
        DunninggroupContainer d = new DunninggroupContainer();
        group = put("dunninggroup", IDunninggroupDao.class, d);
        DunninggradeContainer g = new DunninggradeContainer();
        g.oiddunninggroup = group;
        g.processnumber = 2;
        grade2 = put("dunninggrade", IDunninggradeDao.class, g);
    }

    String customer(String code) {
        CustsupaddressContainer a = new CustsupaddressContainer();
        a.oidcompany = company.getObjectid();
        a.oidcorrlanguage = "LANG-DE";
        PersonalaccountContainer p = new PersonalaccountContainer();
        p.oidcompany = company.getObjectid();
        p.code = code;
        p.iscustomer = true;
        p.paymenttype = "BACS";
        p.oiddunninggroup = group;
        p.oidaddress = put("custsupaddress", ICustsupaddressDao.class, a);
        return put("personalaccount", IPersonalaccountDao.class, p);
    }

    String item(String account, String ref, String open) {
        OpenitemContainer o = OpenItemMapperTest.item(account, company.getObjectid(), 0, ref, open, "119.00");
        o.analysiscodes = "A;B";
        return put("openitem", IOpenitemDao.class, o);
    }

    OpenItemStruct struct(String account, String ref) {
        OpenItemStruct s = new OpenItemStruct();
        s.type = PersonalAccountTypeEnum.PATE_CUSTOMER;
        s.companyID = company.getCode();
        s.accountCode = account;
        s.referencenumber = ref;
        s.documentdate = "2026-03-01";
        s.modeOfPayment = PaymentTypeEnum.PTE_DEFAULT;
        s.analysiscodes = new String[0];
        return s;
    }

    static OpenitemContainer row(String oid) {
        return UtilitiesManager.getBean("openitemDao", IOpenitemDao.class).getRowByObjectID(oid);
    }

    @Test
    void updatesDunningAddressBankPaymentTypeAndAnalysisCodesOfStoredItems() throws BusinessDomainException {
        String c1 = customer("C1");
        String r1 = item(c1, "R1", "59.50");
        String r2 = item(c1, "R2", "40.00");
        CountryContainer country = new CountryContainer();
        country.code = "DE";
        country.importcode = UUID.randomUUID().toString().substring(0, 8);
        String de = put("country", ICountryDao.class, country);
        PersaccbankaddrContainer bank = new PersaccbankaddrContainer();
        bank.oidpersonalacc = c1;
        bank.bankaddresstype = "BANK_ADDRESS";
        bank.sortcode = "10020030";
        bank.accountnumber = "123";
        String bankOid = put("persaccbankaddr", IPersaccbankaddrDao.class, bank);

        OpenItemStruct s = struct("C1", "R1");
        s.lastdunningdate = "2026-03-10";
        s.dunninggrade = 2;
        s.shortaddress = "DEV";
        s.name = "Dev GmbH";
        s.town = "Berlin";
        s.country = country.importcode;
        s.email = "dev@example.org";
        s.banksortingcode = "10020030";
        s.bankaccountnumber = "123";
        s.modeOfPayment = PaymentTypeEnum.PTE_CHEQUE;
        s.analysiscodes = new String[] {"", "X"};
        OpenItemStruct same = struct("C1", "R2");
        same.shortaddress = "DEV2";
        same.name = "Dev GmbH";
        same.town = "Berlin";
        inService(() -> UpdateOpenItemMapper.updateOpenItems(new OpenItemStruct[] {s}));
        inService(() -> UpdateOpenItemMapper.updateOpenItems(new OpenItemStruct[] {same}));

        OpenitemContainer o = row(r1);
        assertEquals("2026-03-10", DateMapper.toString(o.lastdunningdate));
        assertEquals(grade2, o.oidlastdungrade);
        assertEquals("CHECK", o.paymenttype);
        assertEquals("A;X", o.analysiscodes);
        assertEquals(bankOid, o.oidbankaddress);
        CustsupaddressContainer a = UtilitiesManager.getBean("custsupaddressDao", ICustsupaddressDao.class).getRowByObjectID(o.oidoneoffaddress);
        assertEquals("Berlin", a.town);
        assertEquals(de, a.oidcountry);
        assertEquals("dev@example.org", a.email);
        assertEquals("LANG-DE", a.oidcorrlanguage);
        // the second item finds the address by name and town and keeps it as it is
        assertEquals(o.oidoneoffaddress, row(r2).oidoneoffaddress);
        assertEquals("BACS", row(r2).paymenttype);

        OpenItemStruct unknown = struct("C1", "R404");
        assertEquals(4, assertThrows(BusinessDomainException.class,
                () -> inService(() -> UpdateOpenItemMapper.updateOpenItems(new OpenItemStruct[] {unknown}))).getErrorNumber());
        OpenItemStruct noGrade = struct("C1", "R2");
        noGrade.dunninggrade = 5;
        assertEquals(7, assertThrows(BusinessDomainException.class,
                () -> inService(() -> UpdateOpenItemMapper.updateOpenItems(new OpenItemStruct[] {noGrade}))).getErrorNumber());
        OpenItemStruct future = struct("C1", "R2");
        future.lastdunningdate = DateMapper.toString(DateHelper.tomorrow(DateHelper.today()));
        assertEquals(5, assertThrows(BusinessDomainException.class,
                () -> inService(() -> UpdateOpenItemMapper.updateOpenItems(new OpenItemStruct[] {future}))).getErrorNumber());
        assertEquals(null, row(r2).oidlastdungrade);
    }

    @Test
    void dunningUpdateAddsOneCreditControlInformationPerCustomer() throws BusinessDomainException {
        String c1 = customer("D1");
        String c2 = customer("D2");
        item(c1, "R1", "59.50");
        item(c1, "R2", "40.00");
        item(c2, "R9", "10.00");
        PersacccreditlimContainer limit = new PersacccreditlimContainer();
        limit.oidpersonalacc = c1;
        limit.limittype = "CREDIT_LIMIT";
        limit.validfrom = DateMapper.toDate("2020-01-01");
        limit.creditlimitstatus = "APPROVED";
        limit.limitamount = new BigDecimal("5000");
        limit.maxdaysoverdue = 30;
        put("persacccreditlim", IPersacccreditlimDao.class, limit);
        NlentryContainer e = new NlentryContainer();
        e.oidpersonalacc = c1;
        e.entrytype = 4;
        e.debit = true;
        e.baseamount = new BigDecimal("119.00");
        e.transactiondate = DateHelper.today();
        put("nlentry", INlentryDao.class, e);

        inService(() -> UpdateOpenItemMapper.updateOpenItemsForDunning(
                new OpenItemStruct[] {struct("D1", "R1"), struct("D2", "R9"), struct("D1", "R2")}));

        PersacccreditctrlContainer[] first = infos(c1);
        assertEquals(1, first.length);
        assertEquals(0, new BigDecimal("99.50").compareTo(first[0].openamount));
        assertEquals(0, new BigDecimal("119.00").compareTo(first[0].balanceamount));
        assertEquals(0, new BigDecimal("5000").compareTo(first[0].limitamount));
        assertEquals(30, first[0].maxdaysoverdue);
        PersacccreditctrlContainer[] second = infos(c2);
        assertEquals(1, second.length);
        assertEquals(0, new BigDecimal("10.00").compareTo(second[0].openamount));
        assertEquals(0, BigDecimal.ZERO.compareTo(second[0].balanceamount));
    }

    static PersacccreditctrlContainer[] infos(String account) {
        return UtilitiesManager.getBean("persacccreditctrlDao", IPersacccreditctrlDao.class).getRows(null, Restrictions.eq("oidpersonalacc", account));
    }
}
