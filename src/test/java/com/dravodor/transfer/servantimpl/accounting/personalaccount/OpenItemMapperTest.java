/*
 * Creates currencies, a company, personal accounts, open items and allocations straight through
 * their DAOs, then checks what OpenItemMapper's filters select and how its conversions render
 * those rows. put and fill set public container fields by reflection from alternating name/value
 * pairs. put then finds the DAO from the container's own package and class name, inserts the row
 * and returns its objectid, which later rows use as a reference. item only fills a container, so a
 * caller can append or override fields before put stores it. The first test covers the open-item
 * filters and struct forms; the second covers the sums of down-payment requests per process.
 */
package com.dravodor.transfer.servantimpl.accounting.personalaccount;

import static com.dravodor.transfer.servantimpl.accounting.personalaccount.OpenItemMapper.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.allocationamount.AllocationamountContainer;
import com.dravodor.accounting.persistency.dunninggrade.DunninggradeContainer;
import com.dravodor.accounting.persistency.financesetup.FinancesetupContainer;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.nlitem.NlitemContainer;
import com.dravodor.accounting.persistency.nlitemcosetting.NlitemcosettingContainer;
import com.dravodor.accounting.persistency.openitem.IOpenitemDao;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.accounting.persistency.personalaccoi.IPersonalaccoiDao;
import com.dravodor.accounting.persistency.personalaccoi.PersonalaccoiContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.persistency.taxcode.TaxcodeContainer;
import com.dravodor.accounting.persistency.taxrate.TaxrateContainer;
import com.dravodor.accounting.transfer.personalaccount.*;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.dao.Container;
import com.dravodor.base.persistency.dao.IGenericDao;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.persistency.currency.CurrencyContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.UUID;
import org.junit.jupiter.api.Test;

public class OpenItemMapperTest {

    /** Stores row with the fields (name, value, ...) through the DAO of its package. */
    @SuppressWarnings("unchecked")
    public static <C extends Container> String put(C row, Object... fields) {
        // The DAO is found by naming convention. A CurrencyContainer in package
        // ...persistency.currency maps to the interface ...persistency.currency.ICurrencyDao and
        // to the bean "currencyDao", whose name comes from the last package segment. A container
        // whose package holds no such interface fails with IllegalStateException.
        String pkg = row.getClass().getPackageName();
        try {
            Class<?> dao = Class.forName(pkg + ".I" + row.getClass().getSimpleName().replace("Container", "Dao"));
            // Fields are filled before the insert under the user "t". The returned objectid is
            // what other rows store in their oid fields.
            return ((IGenericDao<C>) UtilitiesManager.getBean(pkg.substring(pkg.lastIndexOf('.') + 1) + "Dao", dao)).insert("t", fill(row, fields)).getObjectid();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets public fields in place and returns the same object. Names sit at even indexes and their
     * values at the following odd ones. An odd-length array makes fields[i + 1] throw
     * ArrayIndexOutOfBoundsException, which is not wrapped. A name given twice keeps its later
     * value.
     */
    public static <C> C fill(C row, Object... fields) {
        try {
            for (int i = 0; i < fields.length; i += 2) {
                Field f = row.getClass().getField((String) fields[i]);
                Object v = fields[i + 1];
                // BigDecimal fields take decimal strings such as "59.50", and Date fields take
                // strings for DateMapper.toDate. Any other value is set as given, so its type must
                // fit the field; an Integer, for example, unboxes into an int field. A null meant
                // for a BigDecimal field throws, as new BigDecimal on a null String does.
                f.set(row, f.getType() == BigDecimal.class ? new BigDecimal((String) v) : f.getType() == Date.class ? DateMapper.toDate((String) v) : v);
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every currency gets two decimals. A null importCode leaves the currency without an import
     * code, which the first test relies on for USD.
     */
    public static String currency(String code, String importCode) {
        return put(new CurrencyContainer(), "code", code, "importcode", importCode, "decimals", 2);
    }

    /**
     * The parameter holds the base currency's objectid. The company code is the first eight
     * characters of a random UUID, so each call gets its own code. The finance setup links that
     * currency as the base currency before the domain object is loaded.
     */
    public static AccountingCompany company(String eur) {
        String oid = put(new CompanyContainer(), "code", UUID.randomUUID().toString().substring(0, 8));
        put(new FinancesetupContainer(), "oidcompany", oid, "oidbasecurrency", eur);
        return AccountingCompanyPersistencyManager.getAccountingCompany(oid);
    }

    /**
     * Only fills and never stores. The open pair of base and entered amounts both get open, and
     * the original pair both get original. The payment type defaults to BACS. Fields passed to put
     * afterwards override these values, as R1's CHECK does.
     */
    public static OpenitemContainer item(String account, AccountingCompany company, int type, String ref, String open, String original) {
        return fill(new OpenitemContainer(), "oidpersonalacc", account, "oidcompany", company.getObjectid(), "openitemtype", type, "referencenumber", ref,
                "documentdate", "2026-03-01", "openbaseamount", open, "openamount", open, "originalbaseamount", original,
                "originalamount", original, "paymenttype", "BACS");
    }

    /**
     * The extra fields are filled first, so company, code, customer flag and payment type, set
     * afterwards, win over any duplicate among them.
     */
    public static String account(AccountingCompany company, String code, boolean customer, Object... fields) {
        return put(fill(new PersonalaccountContainer(), fields), "oidcompany", company.getObjectid(), "code", code, "iscustomer", customer, "paymenttype", "BACS");
    }

    /**
     * Ordering by reference number makes the row order, and so the strings built by refs,
     * predictable.
     */
    static PersonalaccoiContainer[] rows(Criterion filter) {
        return UtilitiesManager.getBean("personalaccoiDao", IPersonalaccoiDao.class).getRows(new Order[] {Order.asc("referencenumber")}, filter);
    }

    /**
     * Concatenates the reference numbers in that order, for example "R1R2". When nothing matches,
     * the result is the empty string.
     */
    static String refs(Criterion filter) {
        String result = "";
        for (PersonalaccoiContainer row : rows(filter)) {
            result += row.referencenumber;
        }
        return result;
    }

    /**
     * R1 is a customer invoice that is half open. R2 is a cancelled supplier item that is fully
     * open. R3 is a customer item with nothing left open that shares R1's ledger entry.
     */
    @Test
    void exportsOpenItemsOfCustomersAndSuppliersInEachStructForm() throws BusinessDomainException {
        String eur = currency("EUR", "978");
        AccountingCompany company = company(eur);
        // The accounts' oidnominalaccount points at this company setting, not at the nominal item
        // itself. The exported control account code is expected to be the item's "1400".
        String control = put(new NlitemcosettingContainer(), "oidcompany", company.getObjectid(), "oidnlitem",
                put(new NlitemContainer(), "code", "1400", "accounttype", "LIABILITY", "accountcategory", "PAYABLES"));
        String customer = account(company, "C1", true, "oidnominalaccount", control);
        String supplier = account(company, "S1", false, "oidnominalaccount", control);
        String tax = put(new TaxcodeContainer(), "code", "V19", "importcode", "19");
        // This 19.00 rate is what downPaymentTaxRateAmount is expected to show, as "19.0000", for
        // R1's down-payment tax code.
        put(new TaxrateContainer(), "oidtaxcode", tax, "validfrom", "2020-01-01", "rate", "19.00");

        // 119.00 debit, 19.00 tax credit: net 100.00, half of it open
        String entry = put(new NlentryContainer(), "oidtransaction", eur, "entrytype", 4, "debit", true, "baseamount", "119.00", "enteredamount", "119.00");
        put(new NlentryContainer(), "oidtransaction", eur, "entrytype", 1, "baseamount", "19.00", "enteredamount", "19.00");
        // Of the gross 119.00, 59.50 is open, and 59.50 × 100.00 / 119.00 = 50.00, the value
        // expected in openNetAmountBaseCurrency. USD has no import code and is expected as "USD",
        // while EUR with import code 978 comes out as "978". CHECK is expected as PTE_CHEQUE, and
        // the dunning grade's process number 2 as dunning level 2.
        String invoice = put(item(customer, company, 0, "R1", "59.50", "119.00"), "oidpersaccentry", entry, "oidenteredcurrency", currency("USD", null), "isdpayfinalinvoice", true, "oiddownpaytaxcode", tax,
                "paymenttype", "CHECK", "oidlastdungrade", put(new DunninggradeContainer(), "processnumber", 2));
        // The two allocations of 20.00 and 39.50 add up to the 59.50 already paid. The CIS form is
        // expected to show 39.5000, the amount of the later allocation, not the sum.
        for (String[] a : new String[][] {{"2026-03-05", "20.00"}, {"2026-03-09", "39.50"}}) {
            put(new AllocationamountContainer(), "oidopenitem", invoice, "basetotalamount", a[1], "foreigntotalamount", a[1],
                    "oidallocation", put(new OpenitemallocContainer(), "allocationdate", a[0]));
        }
        // R2 has no ledger entry, and the company timestamp filter below is expected to leave it
        // out. Its 30.00 is expected as -30.0000 in the 245 form but as 30.0000 in the
        // down-payment form.
        put(item(supplier, company, 1, "R2", "30.00", "30.00"), "oidenteredcurrency", eur, "iscancel", true);
        // With an open amount of 0, R3 is expected to be left out of the plain open-item filter.
        // The timestamp filter is still expected to find it, through the entry it shares with R1.
        put(item(customer, company, 0, "R3", "0", "10.00"), "oidenteredcurrency", eur, "oidpersaccentry", entry);

        assertEquals("R1R2", refs(getOpenItemFilter(company, null, null)));
        PersonalaccoiContainer[] ois = rows(getOpenItemFilter(company, null, null));

        OpenItemStruct[] plain = toIDL(ois);
        assertArrayEquals(new String[] {"50.00", "USD", "978"}, new String[] {plain[0].openNetAmountBaseCurrency, plain[0].currencyID, plain[1].currencyID});
        assertEquals(PersonalAccountTypeEnum.PATE_SUPPLIER, plain[1].type);
        OpenItemCISStruct cis = toCisIDL(ois)[0];
        assertArrayEquals(new Object[] {"39.5000", 2, "1400", PaymentTypeEnum.PTE_CHEQUE},
                new Object[] {cis.paymentAmountBaseCurrency, cis.dunninglevel, cis.controlaccountID, cis.modeOfPayment});
        OpenItem245Struct[] s245 = toIDL245(ois);
        assertArrayEquals(new Object[] {OpenItemTypeEnum.OITE_FINALINVOICE, "19.0000", "1400", "-30.0000"},
                new Object[] {s245[0].openItemType, s245[0].downPaymentTaxRateAmount, s245[0].controlAccountCode, s245[1].openAmountBaseCurrency});

        assertEquals(OpenItemTypeEnum.OITE_FINALINVOICE, toIDL120(ois)[0].openItemType);
        OpenItemDownPaymentStruct[] down = toIDLDownPayment(ois);
        assertArrayEquals(new String[] {invoice, "30.0000"}, new String[] {down[0].objectID, down[1].openAmountBaseCurrency});

        // by timestamp: settled items of a changed entry, items with changed allocations
        String before = new Timestamp(System.currentTimeMillis() - 60000).toString();
        // One minute either side of now brackets the rows written above: "before" precedes them
        // all, and "after" follows them all.
        String after = new Timestamp(System.currentTimeMillis() + 60000).toString();
        String[] accounts = {customer, supplier};
        // The expected results, in order: the company filter after the writes finds nothing, and
        // the company filter before them finds R1 and R3 through their shared entry. The account
        // filter without a timestamp finds R1 and R2. With "before" it finds only R1, the one item
        // with allocations, and with "after" it finds nothing.
        assertArrayEquals(new String[] {"", "R1R3", "R1R2", "R1", ""}, new String[] {refs(getOpenItemFilter(company, null, after)),
            refs(getOpenItemFilter(company, null, before)), refs(getOpenItemFilter(accounts, null, false, null, null)),
            refs(getOpenItemFilter(accounts, null, false, null, before)), refs(getOpenItemFilter(accounts, null, false, null, after))});
    }

    /**
     * Each of the four type-6 items was entered as 100.00 with 50.00 open at a rate of 1.2. That
     * gives base amounts of 120.00 original and 60.00 open. D0 and D1 form process P1 in EUR; D2
     * in CHF and D3 in EUR form P2.
     */
    @Test
    void sumsTheDownPaymentRequestsOfOneProcess() {
        String eur = currency("EUR", "978");
        String[] currencies = {eur, eur, currency("CHF", null), eur};
        AccountingCompany company = company(eur);
        String customer = account(company, "C2", true);
        for (int i = 0; i < 4; i++) {
            put(item(customer, company, 6, "D" + i, "50.00", "100.00"), "processid", i < 2 ? "P1" : "P2",
                    "oidenteredcurrency", currencies[i], "downpaymentamount", "50.00", "conversionrate", "1.2",
                    "openbaseamount", "60.00", "originalbaseamount", "120.00");
        }
        DownPaymentRequestsStruct p1 = requests(company, customer, "P1", eur);
        // P1 is all EUR, so its totals stay in entered amounts. The originals give 100.00 + 100.00
        // = 200.0000, and the paid total is (100.00 − 50.00) × 2 = 100.0000.
        assertArrayEquals(new Object[] {2, "EUR", "200.0000", "100.0000"}, new Object[] {p1.downPaymentRequests.length, p1.currencyID, p1.originalTotal, p1.paidTotal});

        // mixed currencies: base amounts, paid at the rate; open + paid = original
        DownPaymentRequestsStruct p2 = requests(company, customer, "P2", eur);
        // For P2, 50.00 paid per item at the rate 1.2 is 60.00, and two items give 120.00. Adding
        // the base open amounts of 60.00 + 60.00 reaches the base original total of 240.00.
        assertArrayEquals(new String[] {"240.0000", "120.00"}, new String[] {p2.originalTotal, p2.paidTotal});
    }

    /**
     * Loads the account's down-payment rows for the process in reference order and turns each into
     * a domain OpenItem. It passes them to fillDownPaymentRequestsStruct with the company code,
     * the account code "C2", the control code "1400" and the base currency. These codes are fixed
     * to the second test's data.
     */
    private static DownPaymentRequestsStruct requests(AccountingCompany company, String customer, String process, String eur) {
        OpenitemContainer[] found = UtilitiesManager.getBean("openitemDao", IOpenitemDao.class).getRows(new Order[] {Order.asc("referencenumber")},
                getDownPaymentRequestFilter(PersonalAccountPersistencyManager.getPersonalAccount(customer), process, null));
        OpenItem[] items = new OpenItem[found.length];
        for (int i = 0; i < found.length; i++) {
            items[i] = OpenItemPersistencyManager.getOpenItem(found[i].getObjectid());
        }
        return fillDownPaymentRequestsStruct(company.getCode(), true, "C2", "1400", process,
                CurrencyPersistencyManager.getCurrency(eur), items);
    }
}
