package com.dravodor.transfer.servantimpl.accounting.personalaccount;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.allocationamount.AllocationamountContainer;
import com.dravodor.accounting.persistency.dunninggrade.DunninggradeContainer;
import com.dravodor.accounting.persistency.dunninggrade.IDunninggradeDao;
import com.dravodor.accounting.persistency.financesetup.FinancesetupContainer;
import com.dravodor.accounting.persistency.financesetup.IFinancesetupDao;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.nlitem.INlitemDao;
import com.dravodor.accounting.persistency.nlitem.NlitemContainer;
import com.dravodor.accounting.persistency.nlitemcosetting.INlitemcosettingDao;
import com.dravodor.accounting.persistency.nlitemcosetting.NlitemcosettingContainer;
import com.dravodor.accounting.persistency.openitem.IOpenitemDao;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.openitemalloc.IOpenitemallocDao;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.accounting.persistency.personalaccoi.IPersonalaccoiDao;
import com.dravodor.accounting.persistency.personalaccoi.PersonalaccoiContainer;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.persistency.taxcode.ITaxcodeDao;
import com.dravodor.accounting.persistency.taxcode.TaxcodeContainer;
import com.dravodor.accounting.persistency.taxrate.ITaxrateDao;
import com.dravodor.accounting.persistency.taxrate.TaxrateContainer;
import com.dravodor.accounting.transfer.personalaccount.DownPaymentRequestsStruct;
import com.dravodor.accounting.transfer.personalaccount.OpenItem120Struct;
import com.dravodor.accounting.transfer.personalaccount.OpenItem245Struct;
import com.dravodor.accounting.transfer.personalaccount.OpenItemCISStruct;
import com.dravodor.accounting.transfer.personalaccount.OpenItemDownPaymentStruct;
import com.dravodor.accounting.transfer.personalaccount.OpenItemStruct;
import com.dravodor.accounting.transfer.personalaccount.OpenItemTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.dao.Container;
import com.dravodor.base.persistency.dao.IGenericDao;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.persistency.currency.CurrencyContainer;
import com.dravodor.framework.persistency.currency.ICurrencyDao;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.UUID;
import org.junit.jupiter.api.Test;

public class OpenItemMapperTest {

    /** Stores row through the generic DAO of name and returns its objectid. */
    public static <C extends Container> String put(String name, Class<? extends IGenericDao<C>> dao, C row) {
        return UtilitiesManager.getBean(name + "Dao", dao).insert("test", row).getObjectid();
    }

    public static String currency(String code, String importCode) {
        CurrencyContainer c = new CurrencyContainer();
        c.code = code;
        c.importcode = importCode;
        c.decimals = 2;
        return put("currency", ICurrencyDao.class, c);
    }

    /** A company (code unique) with EUR as base currency; its financial year is the current one. */
    public static AccountingCompany company(String eur) {
        CompanyContainer c = new CompanyContainer();
        c.code = UUID.randomUUID().toString().substring(0, 8);
        String oid = put("company", ICompanyDao.class, c);
        FinancesetupContainer f = new FinancesetupContainer();
        f.oidcompany = oid;
        f.oidbasecurrency = eur;
        put("financesetup", IFinancesetupDao.class, f);
        return AccountingCompanyPersistencyManager.getAccountingCompany(oid);
    }

    public static String account(AccountingCompany company, String code, boolean customer, String nominalAccount) {
        PersonalaccountContainer p = new PersonalaccountContainer();
        p.oidcompany = company.getObjectid();
        p.code = code;
        p.iscustomer = customer;
        p.oidnominalaccount = nominalAccount;
        p.paymenttype = "BACS";
        return put("personalaccount", IPersonalaccountDao.class, p);
    }

    public static OpenitemContainer item(String account, String company, int type, String ref, String open, String original) {
        OpenitemContainer o = new OpenitemContainer();
        o.oidpersonalacc = account;
        o.oidcompany = company;
        o.openitemtype = type;
        o.referencenumber = ref;
        o.documentdate = DateMapper.toDate("2026-03-01");
        o.openbaseamount = new BigDecimal(open);
        o.openamount = new BigDecimal(open);
        o.originalbaseamount = new BigDecimal(original);
        o.originalamount = new BigDecimal(original);
        o.paymenttype = "BACS";
        return o;
    }

    static void entry(String transaction, int type, boolean debit, String amount) {
        NlentryContainer e = new NlentryContainer();
        e.oidtransaction = transaction;
        e.entrytype = type;
        e.debit = debit;
        e.baseamount = new BigDecimal(amount);
        e.enteredamount = new BigDecimal(amount);
        String oid = put("nlentry", INlentryDao.class, e);
        if (type == 4) {
            lastPaEntry = oid;
        }
    }

    private static String lastPaEntry;

    static void allocation(String item, String date, String amount) {
        OpenitemallocContainer a = new OpenitemallocContainer();
        a.allocationdate = DateMapper.toDate(date);
        AllocationamountContainer m = new AllocationamountContainer();
        m.oidopenitem = item;
        m.oidallocation = UtilitiesManager.getBean("openitemallocDao", IOpenitemallocDao.class).insert("test", a).getObjectid();
        m.basetotalamount = new BigDecimal(amount);
        m.foreigntotalamount = new BigDecimal(amount);
        UtilitiesManager.getBean("allocationamountDao", AllocationamountDao.class).insert("test", m);
    }

    interface AllocationamountDao extends IGenericDao<AllocationamountContainer> {
    }

    static PersonalaccoiContainer[] rows(Criterion filter) {
        return UtilitiesManager.getBean("personalaccoiDao", IPersonalaccoiDao.class).getRows(new Order[] {Order.asc("referencenumber")}, filter);
    }

    @Test
    void exportsOpenItemsOfCustomersAndSuppliersInEachStructForm() throws Exception {
        String eur = currency("EUR", "978");
        AccountingCompany company = company(eur);
        NlitemContainer n = new NlitemContainer();
        n.code = "1400";
        n.accounttype = "LIABILITY";
        n.accountcategory = "PAYABLES";
        NlitemcosettingContainer s = new NlitemcosettingContainer();
        s.oidcompany = company.getObjectid();
        s.oidnlitem = put("nlitem", INlitemDao.class, n);
        String control = put("nlitemcosetting", INlitemcosettingDao.class, s);
        String customer = account(company, "C1", true, control);
        String supplier = account(company, "S1", false, control);
        DunninggradeContainer g = new DunninggradeContainer();
        g.processnumber = 2;
        TaxcodeContainer t = new TaxcodeContainer();
        t.code = "V19";
        t.importcode = "19";
        TaxrateContainer r = new TaxrateContainer();
        r.oidtaxcode = put("taxcode", ITaxcodeDao.class, t);
        r.validfrom = DateMapper.toDate("2020-01-01");
        r.rate = new BigDecimal("19.00");
        put("taxrate", ITaxrateDao.class, r);

        // 119.00 debit on the account with 19.00 tax credit: net 100.00, half of it open
        String transaction = UUID.randomUUID().toString();
        entry(transaction, 4, true, "119.00");
        entry(transaction, 1, false, "19.00");
        OpenitemContainer invoice = item(customer, company.getObjectid(), 0, "R1", "59.50", "119.00");
        invoice.oidpersaccentry = lastPaEntry;
        invoice.oidenteredcurrency = currency("USD", null);
        invoice.isdpayfinalinvoice = true;
        invoice.oidlastdungrade = put("dunninggrade", IDunninggradeDao.class, g);
        invoice.oiddownpaytaxcode = r.oidtaxcode;
        invoice.paymenttype = "CHECK";
        String invoiceOid = put("openitem", IOpenitemDao.class, invoice);
        allocation(invoiceOid, "2026-03-05", "20.00");
        allocation(invoiceOid, "2026-03-09", "39.50");
        OpenitemContainer credit = item(supplier, company.getObjectid(), 1, "R2", "30.00", "30.00");
        credit.oidenteredcurrency = eur;
        credit.iscancel = true;
        put("openitem", IOpenitemDao.class, credit);
        OpenitemContainer settled = item(customer, company.getObjectid(), 0, "R3", "0", "10.00");
        settled.oidenteredcurrency = eur;
        settled.oidpersaccentry = lastPaEntry;
        put("openitem", IOpenitemDao.class, settled);

        PersonalaccoiContainer[] ois = rows(OpenItemMapper.getOpenItemFilter(company, null, null));
        assertEquals(2, ois.length);

        OpenItemStruct[] plain = OpenItemMapper.toIDL(ois);
        assertEquals(PersonalAccountTypeEnum.PATE_CUSTOMER, plain[0].type);
        assertEquals("50.00", plain[0].openNetAmountBaseCurrency);
        assertEquals("USD", plain[0].currencyID);
        assertEquals(PersonalAccountTypeEnum.PATE_SUPPLIER, plain[1].type);
        assertEquals("978", plain[1].currencyID);
        assertEquals("0", plain[1].openNetAmountBaseCurrency);

        OpenItemCISStruct cis = OpenItemMapper.toCisIDL(ois)[0];
        assertEquals("39.5000", cis.paymentAmountBaseCurrency);
        assertEquals("2026-03-09", cis.paymentdate);
        assertEquals(2, cis.dunninglevel);
        assertEquals("1400", cis.controlaccountID);
        assertEquals(PaymentTypeEnum.PTE_CHEQUE, cis.modeOfPayment);
        assertEquals(OpenItemTypeEnum.OITE_INVOICE, cis.openItemType);

        OpenItem245Struct[] s245 = OpenItemMapper.toIDL245(ois);
        assertEquals(OpenItemTypeEnum.OITE_FINALINVOICE, s245[0].openItemType);
        assertEquals("19", s245[0].downPaymentTaxCode);
        assertEquals("19.0000", s245[0].downPaymentTaxRateAmount);
        assertEquals("1400", s245[0].controlAccountCode);
        assertEquals("-30.0000", s245[1].openAmountBaseCurrency);
        assertEquals(OpenItemTypeEnum.OITE_CREDITNOTE, s245[1].openItemType);

        OpenItem120Struct[] s120 = OpenItemMapper.toIDL120(ois);
        assertEquals(OpenItemTypeEnum.OITE_FINALINVOICE, s120[0].openItemType);
        assertEquals("30.0000", s120[1].openAmountBaseCurrency);
        OpenItemDownPaymentStruct[] down = OpenItemMapper.toIDLDownPayment(ois);
        assertEquals(invoiceOid, down[0].objectID);
        assertEquals("30.0000", down[1].openAmountBaseCurrency);

        // by timestamp: settled items of a changed entry and items with changed allocations come along
        String before = new Timestamp(System.currentTimeMillis() - 60000).toString();
        String after = new Timestamp(System.currentTimeMillis() + 60000).toString();
        assertEquals(0, rows(OpenItemMapper.getOpenItemFilter(company, null, after)).length);
        String[] accounts = {customer, supplier};
        assertEquals(2, rows(OpenItemMapper.getOpenItemFilter(accounts, null, false, null, null)).length);
        assertArrayEquals(new String[] {"R1", "R3"}, refs(rows(OpenItemMapper.getOpenItemFilter(company, null, before))));
        PersonalaccoiContainer[] changed = rows(OpenItemMapper.getOpenItemFilter(accounts, null, false, null, before));
        assertEquals(1, changed.length);
        assertEquals(invoiceOid, changed[0].oi_objectid);
        assertEquals(0, rows(OpenItemMapper.getOpenItemFilter(accounts, null, false, null, after)).length);
    }

    private static String[] refs(PersonalaccoiContainer[] rows) {
        String[] result = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = rows[i].referencenumber;
        }
        return result;
    }

    @Test
    void sumsTheDownPaymentRequestsOfOneProcess() {
        String eur = currency("EUR", "978");
        String chf = currency("CHF", null);
        AccountingCompany company = company(eur);
        String customer = account(company, "C2", true, null);
        String[] currencies = {eur, eur, chf};
        String[] processes = {"P1", "P1", "P2"};
        for (int i = 0; i < 3; i++) {
            OpenitemContainer o = item(customer, company.getObjectid(), 6, "D" + i, "50.00", "100.00");
            o.processid = processes[i];
            o.oidenteredcurrency = currencies[i];
            o.downpaymentamount = new BigDecimal("50.00");
            o.conversionrate = new BigDecimal("1.2");
            o.openbaseamount = new BigDecimal("60.00");
            o.originalbaseamount = new BigDecimal("120.00");
            put("openitem", IOpenitemDao.class, o);
        }
        DownPaymentRequestsStruct p1 = requests(company, customer, "P1", eur);
        assertEquals(2, p1.downPaymentRequests.length);
        assertEquals("EUR", p1.currencyID);
        assertEquals("200.0000", p1.originalTotal);
        assertEquals("100.0000", p1.paidTotal);

        // mixed currencies: base amounts, the paid one at the request's rate; open + paid = original in base
        OpenitemContainer other = item(customer, company.getObjectid(), 6, "D3", "50.00", "100.00");
        other.processid = "P2";
        other.oidenteredcurrency = eur;
        other.downpaymentamount = new BigDecimal("50.00");
        other.conversionrate = new BigDecimal("1.2");
        other.openbaseamount = new BigDecimal("60.00");
        other.originalbaseamount = new BigDecimal("120.00");
        put("openitem", IOpenitemDao.class, other);
        DownPaymentRequestsStruct p2 = requests(company, customer, "P2", eur);
        assertEquals("EUR", p2.currencyID);
        assertEquals("240.0000", p2.originalTotal);
        assertEquals("120.00", p2.paidTotal);
    }

    private static DownPaymentRequestsStruct requests(AccountingCompany company, String customer, String process, String eur) {
        OpenitemContainer[] found = UtilitiesManager.getBean("openitemDao", IOpenitemDao.class).getRows(new Order[] {Order.asc("referencenumber")},
                OpenItemMapper.getDownPaymentRequestFilter(PersonalAccountPersistencyManager.getPersonalAccount(customer), process, null));
        OpenItem[] items = new OpenItem[found.length];
        for (int i = 0; i < found.length; i++) {
            items[i] = OpenItemPersistencyManager.getOpenItem(found[i].getObjectid());
        }
        return OpenItemMapper.fillDownPaymentRequestsStruct(company.getCode(), true, "C2", "1400", process,
                CurrencyPersistencyManager.getCurrency(eur), items);
    }
}
