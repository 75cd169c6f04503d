/*
 * Checks PersonalAccountMapper's filters and export structs against rows written straight through
 * the DAOs. The tests cover balances, credit limits and stops; filtering by a change timestamp;
 * and the full master data with addresses, contacts, banks, limits and other parts, together with
 * the 195 filters. row is the single generic writer: it resolves a DAO from a table name, sets the
 * given columns on a fresh container by reflection and inserts it. It returns the objectid that
 * later rows reference. company, year and setting build companies, financial years and control
 * accounts on top of it, and read loads typed accounts for each filter under test.
 */
package com.dravodor.transfer.servantimpl.accounting.personalaccount;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.transfer.personalaccount.*;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.dao.Container;
import com.dravodor.base.persistency.dao.IGenericDao;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.transfer.base.TimestampUtils;
import java.math.BigDecimal;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class PersonalAccountMapperTest {

    /** Stores a row in <table>_T with the given column values; returns its objectid. */
    static String row(String table, Object... columnsAndValues) {
        // The bean is named after the table, for example "currencyDao" for "currency".
        // daoInterface supplies its interface type.
        IGenericDao<Container> dao = UtilitiesManager.getBean(table + "Dao", daoInterface(table));
        // Starts from the DAO's initialized instance, so only the listed columns are set here.
        Container c = dao.getInitializedInstance();
        try {
            for (int i = 0; i < columnsAndValues.length; i += 2) {
                Object value = columnsAndValues[i + 1];
                // Column names and values alternate. A String of exactly four digits, a dash, two
                // digits, a dash and two digits becomes a Date, so "2024-02-01" turns into a date
                // while "IT123" stays text. Any other value, BigDecimal included, is set unchanged
                // and must already fit the field's type.
                c.getClass().getField((String) columnsAndValues[i]).set(c, value instanceof String s && s.matches("\\d{4}-\\d\\d-\\d\\d")
                        ? DateMapper.toDate(s) : value);
            }
        } catch (ReflectiveOperationException e) {
            // Unknown columns or values of the wrong type come out as IllegalArgumentException. An
            // odd-length array instead throws ArrayIndexOutOfBoundsException from
            // columnsAndValues[i + 1], which is not wrapped.
            throw new IllegalArgumentException(e);
        }
        // Inserts under the user "test".
        return dao.insert("test", c).getObjectid();
    }

    @SuppressWarnings("unchecked")
    private static Class<IGenericDao<Container>> daoInterface(String table) {
        // Only the first letter is raised. So "persaccbalance" gives IPersaccbalanceDao in the
        // package persaccbalance under each root.
        String name = Character.toUpperCase(table.charAt(0)) + table.substring(1);
        // The roots are tried in this order, and the first one that holds the interface wins.
        for (String pkg : new String[] {"com.dravodor.accounting.persistency.", "com.dravodor.common.persistency.",
                "com.dravodor.framework.persistency.", "com.dravodor.serverbase.persistency."}) {
            try {
                return (Class<IGenericDao<Container>>) Class.forName(pkg + table + ".I" + name + "Dao");
            } catch (ClassNotFoundException e) {
                continue;
            }
        }
        // Reached only when no root holds the interface; the message is the table name.
        throw new IllegalArgumentException(table);
    }

    /**
     * Makes a liability nominal item flagged as a control account, assigns it to the company and
     * returns the setting's objectid. Accounts store that objectid as oidnominalaccount. The
     * item's code is what the exports are expected to show as the control account code.
     */
    static String setting(String company, String code) {
        return row("nlitemcosetting", "oidcompany", company, "oidnlitem",
                row("nlitem", "code", code, "accounttype", "LIABILITY", "accountcategory", "PAYABLES", "controlaccount", true));
    }

    /** A company with its base currency. */
    static String company(String code, String jurisdiction, String currency) {
        // Returns the company's objectid, not a domain object. The finance setup row fixes its
        // base currency.
        String company = row("company", "code", code, "jurisdictiontype", jurisdiction);
        row("financesetup", "oidcompany", company, "oidbasecurrency", currency);
        return company;
    }

    static String year(String company, int offset) {
        // If today's year is y, an offset of -1 gives the code "Y" followed by y − 1, spanning
        // that whole calendar year. The start and end are written as strings, which row turns into
        // dates.
        int y = Integer.parseInt(DateMapper.toYYYYString(DateHelper.today())) + offset;
        return row("financialyear", "oidcompany", company, "code", "Y" + y, "startdate", y + "-01-01", "enddate", y + "-12-31");
    }

    /**
     * The flag picks customers when true and suppliers when false, as the calls below use it; the
     * filter then narrows the result.
     */
    static PersonalAccount[] read(AccountingCompany company, boolean customers, Criterion filter) {
        return PersonalAccountPersistencyManager.getPersonalAccounts(company, customers, filter);
    }

    /**
     * C1 has base-currency balances in this year and last year, a transaction-currency balance and
     * three limits. C2 has one expired limit and no balance row. S1 is a stopped supplier with a
     * negative balance.
     */
    @Test
    void exportsBalancesCreditLimitsAndStopsByTheBalanceFilter() throws BusinessDomainException {
        String eur = row("currency", "code", "EUR", "importcode", "978", "decimals", 2);
        String oid = company("TAB1", "BE", eur);
        String thisYear = year(oid, 0);
        String lastYear = year(oid, -1);
        String control = setting(oid, "1400");
        String c1 = row("personalaccount", "oidcompany", oid, "code", "C1", "iscustomer", true, "paymenttype", "BACS",
                "oidnominalaccount", control, "deliverystop", true, "stop", false, "importapplication", "APP");
        String c2 = row("personalaccount", "oidcompany", oid, "code", "C2", "iscustomer", true, "paymenttype", "BACS",
                "oidnominalaccount", control);
        String s1 = row("personalaccount", "oidcompany", oid, "code", "S1", "iscustomer", false, "paymenttype", "CHECK",
                "oidnominalaccount", control, "stop", true);
        // toIDL sums C1's two base-currency rows: 100.00 + 50.25 = 150.25 balance, and 84.03 +
        // 42.23 = 126.26 net balance.
        row("persaccbalance", "oidpersonalacc", c1, "oidfinancialyear", thisYear, "oidcurrency", eur, "currencytype",
                "BCTE_BASE_CURRENCY", "balance", new BigDecimal("100.00"), "netbalance", new BigDecimal("84.03"));
        row("persaccbalance", "oidpersonalacc", c1, "oidfinancialyear", lastYear, "oidcurrency", eur, "currencytype",
                "BCTE_BASE_CURRENCY", "balance", new BigDecimal("50.25"), "netbalance", new BigDecimal("42.23"));
        // This transaction-currency row of 999.00 is expected to be left out of every total
        // asserted below.
        row("persaccbalance", "oidpersonalacc", c1, "oidfinancialyear", thisYear, "oidcurrency", eur, "currencytype",
                "BCTE_TRANSACTION_CURRENCY", "balance", new BigDecimal("999.00"), "netbalance", new BigDecimal("999.00"));
        row("persaccbalance", "oidpersonalacc", s1, "oidfinancialyear", thisYear, "oidcurrency", eur, "currencytype",
                "BCTE_BASE_CURRENCY", "balance", new BigDecimal("-30.50"), "netbalance", new BigDecimal("-25.63"));
        // Of C1's three limits, only this approved credit limit is expected to count, so 5000
        // appears as "5000.0000". The refused 9000 and the insurance limit of 7000 do not count.
        row("persacccreditlim", "oidpersonalacc", c1, "limittype", "CREDIT_LIMIT", "creditlimitstatus", "APPROVED",
                "validfrom", "2000-01-01", "limitamount", new BigDecimal("5000"));
        row("persacccreditlim", "oidpersonalacc", c1, "limittype", "CREDIT_LIMIT", "creditlimitstatus", "REFUSED",
                "validfrom", "2001-01-01", "limitamount", new BigDecimal("9000"));
        row("persacccreditlim", "oidpersonalacc", c1, "limittype", "INSURANCE_LIMIT", "creditlimitstatus", "APPROVED",
                "validfrom", "2002-01-01", "limitamount", new BigDecimal("7000"));
        // C2's only limit is approved but ended long before today, so its limit for today is
        // expected as 0.00.
        row("persacccreditlim", "oidpersonalacc", c2, "limittype", "CREDIT_LIMIT", "creditlimitstatus", "APPROVED",
                "validfrom", "2000-01-01", "validuntil", "2000-12-31", "limitamount", new BigDecimal("1000"));
        AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oid);

        // Without a timestamp only accounts with balance rows: C2 has none.
        Criterion filter = PersonalAccountMapper.getPersonalAccountBalanceFilter(company, null, null);
        PersonalAccount[] customers = read(company, true, filter);
        assertEquals(1, customers.length);
        PersonalAccountBalanceStruct balance = PersonalAccountMapper.toIDL(customers)[0];
        assertEquals(PersonalAccountTypeEnum.PATE_CUSTOMER, balance.type);
        assertEquals("C1", balance.code);
        assertEquals("150.25", balance.balance);
        assertTrue(balance.deliverystop);
        assertEquals("126.26", PersonalAccountMapper.toIDL11(customers)[0].netbalance);

        // With true, toIDL120 is expected to carry only the current financial year's 100.00 and
        // 84.03, unlike the two-year sums of toIDL and toIDL11.
        PersonalAccountBalance120Struct b120 = PersonalAccountMapper.toIDL120(customers[0], true);
        assertEquals("100.00", b120.balance);
        assertEquals("84.03", b120.netbalance);
        assertEquals("5000.0000", b120.creditlimit);
        assertEquals("5000.0000", PersonalAccountMapper.toCisIDL(customers)[0].creditlimit);

        // The 215 form is expected with three decimals for the balance ("150.250") and four for
        // the credit limit.
        BalanceAndCreditLimit215Struct b215 = PersonalAccountMapper.toBalanceCreditIDL215(customers)[0];
        assertEquals("150.250", b215.balance);
        assertEquals("1400", b215.controlAccountCode);
        assertEquals("5000.0000", b215.creditLimit);

        // S1 is found by its code with PATE_ALL and read as a supplier. Its export type is
        // expected as PATE_SUPPLIER, and its stop as postingstop.
        PersonalAccount[] suppliers = read(company, false,
                PersonalAccountMapper.getPersonalAccountFilter(company, "S1", PersonalAccountTypeEnum.PATE_ALL, null, null));
        PersonalAccountBalanceCISStruct cis = PersonalAccountMapper.toCisIDL(suppliers)[0];
        assertEquals(PersonalAccountTypeEnum.PATE_SUPPLIER, cis.type);
        assertTrue(cis.postingstop);
        assertFalse(cis.deliverystop);
        // For a supplier without limits, the CIS credit limit is expected as null, whereas
        // toIDL120 gives "0.00".
        assertNull(cis.creditlimit);
        assertEquals("-30.50", cis.balance);
        assertEquals("0.00", PersonalAccountMapper.toIDL120(suppliers[0], false).creditlimit);

        // C2's only limit has run out: the limit for today stays 0.00.
        assertEquals("0.00", PersonalAccountMapper.toIDL120(
                PersonalAccountPersistencyManager.getTypedPersonalAccountByCode(company, true, "C2"), true).creditlimit);
        // Passing "OTHER" in place of null is expected to match no account of this company.
        assertEquals(0, read(company, true, PersonalAccountMapper.getPersonalAccountBalanceFilter(company, "OTHER", null)).length);
    }

    /**
     * The three customers K0, K1 and K2 each get one balance row before the cut-off timestamp.
     * Afterwards K0's own row and K1's balances change, while K2 stays untouched.
     */
    @Test
    void theTimestampFilterFindsAccountsWhoseOwnRowOrWhoseBalanceChangedSince() throws InterruptedException {
        String eur = row("currency", "code", "EUR", "importcode", "978", "decimals", 2);
        String oid = company("TAB2", "BE", eur);
        String[] ids = new String[3];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = row("personalaccount", "oidcompany", oid, "code", "K" + i, "iscustomer", true, "paymenttype", "BACS");
            row("persaccbalance", "oidpersonalacc", ids[i], "currencytype", "BCTE_BASE_CURRENCY", "balance", BigDecimal.ONE,
                    "netbalance", BigDecimal.ONE);
        }
        // The sleeps before and after taking the timestamp keep the setup rows strictly older, and
        // the later writes strictly newer, than "old".
        Thread.sleep(20);
        String old = TimestampUtils.getValidTimestamp();
        Thread.sleep(20);
        // K0: its own row changes; K1: a new balance row; K2: nothing.
        IPersonalaccountDao dao = UtilitiesManager.getBean("personalaccountDao", IPersonalaccountDao.class);
        PersonalaccountContainer k0 = dao.getRowByObjectID(ids[0]);
        k0.stop = true;
        // Updating the container is the change to K0's own row that the timestamp filter has to
        // detect.
        dao.update("test", k0);
        row("persaccbalance", "oidpersonalacc", ids[1], "currencytype", "BCTE_BASE_CURRENCY", "balance", BigDecimal.TEN,
                "netbalance", BigDecimal.TEN);
        AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oid);

        PersonalAccount[] changed = read(company, true,
                PersonalAccountMapper.getPersonalAccountFilter(company, null, PersonalAccountTypeEnum.PATE_CUSTOMER, null, old));
        assertArrayEquals(new String[] {"K0", "K1"}, Arrays.stream(changed).map(PersonalAccount::getCode).toArray());
        assertArrayEquals(new String[] {"K0", "K1"}, Arrays.stream(read(company, true,
                PersonalAccountMapper.getPersonalAccountBalanceFilter(company, null, old))).map(PersonalAccount::getCode).toArray());
        // An empty code without a timestamp is expected to find all three customers, just as null
        // does.
        assertEquals(3, read(company, true,
                PersonalAccountMapper.getPersonalAccountFilter(company, "", PersonalAccountTypeEnum.PATE_CUSTOMER, null, null)).length);
        // A customer-type filter read as suppliers is expected to find nothing.
        assertEquals(0, read(company, false,
                PersonalAccountMapper.getPersonalAccountFilter(company, null, PersonalAccountTypeEnum.PATE_CUSTOMER, null, old)).length);
    }

    /**
     * M1 is a customer with every part filled. M2 uses a different control account, and M3 is a
     * child of M1. N1 is a supplier with foreign-payment data and a bare address.
     */
    @Test
    void exportsMasterDataWithAllPartsByTheControlAccountAnd195Filters() throws InterruptedException {
        String eur = row("currency", "code", "EUR", "importcode", "978", "decimals", 2);
        String oid = company("TAM1", "IT", eur);
        // The two control accounts, 1410 and 1420, let the control-account filter set M2 apart
        // from the rest.
        String control = setting(oid, "1410");
        String otherControl = setting(oid, "1420");
        String italy = row("country", "code", "IT", "importcode", "ITA");
        String italian = row("language", "importcode", "it");
        // The country's import code ITA, not its code IT, is expected in base.country.
        // postcodepobox is expected as postOfficeBoxPostCode.
        String address = row("custsupaddress", "oidcompany", oid, "shortaddress", "ROSSI", "name", "Rossi Srl", "street",
                "Via Roma 1", "postalcode", "00100", "town", "Roma", "county", "RM", "oidcountry", italy, "oidcorrlanguage",
                italian, "vattaxnumber", "IT123", "ectaxnumber", "123", "email", "info@rossi.it", "postofficebox", "PB 7",
                "postcodepobox", "00101");
        // This is the address's Italian tax data. Withholding type PROFESSIONAL is expected as
        // RTE_PROFESSIONAL, gender MALE as SE_MALE, and the birth date in the same text form it is
        // given here.
        row("taxdatait", "oidcustsupaddr", address, "withholdingtaxtype", "PROFESSIONAL", "codicefiscale", "RSSMRA80",
                "passdata", true, "givenname", "Mario", "surname", "Rossi", "gender", "MALE", "dateofbirth", "1980-05-01");
        // Referenced from M1 as oiddevaddress, this address is expected as the correspondence
        // address.
        String devAddress = row("custsupaddress", "oidcompany", oid, "shortaddress", "ROSSI-POST", "name", "Rossi Post",
                "town", "Milano");
        String reason = row("refusalreason", "code", "RR", "note", "bad payer");
        String cession = row("bankaccount", "code", "CESS", "note", "");
        // toleranceoverdue 5 is expected as "5", while tolerancebillrisk Integer.MIN_VALUE is
        // expected as the empty string. The delivery stop with refusal reason RR gives BTE_TRUE
        // and the reason "RR". Factoring with cession bank CESS gives FTE_YES and "CESS".
        String c1 = row("personalaccount", "oidcompany", oid, "code", "M1", "iscustomer", true, "paymenttype", "BACS",
                "oidnominalaccount", control, "oidaddress", address, "oiddevaddress", devAddress, "oidcurrency", eur,
                "deliverystop", true, "oidrefusalreason", reason, "reminderbyemail", true, "factoring", true, "oidcessionbank",
                cession, "factoringnote", "sold", "toleranceoverdue", 5, "tolerancebillrisk", Integer.MIN_VALUE, "importapplication", "CRM");
        row("personalaccount", "oidcompany", oid, "code", "M2", "iscustomer", true, "paymenttype", "BACS",
                "oidnominalaccount", otherControl);
        // M3 is a child of M1 under the same control account 1410. The filter with false is
        // expected to find one customer and the filter with true two, so that flag decides whether
        // M3 counts.
        row("personalaccount", "oidcompany", oid, "code", "M3", "iscustomer", true, "paymenttype", "BACS",
                "oidnominalaccount", control, "oidparentaccount", c1, "ischildaccount", true);
        // N1's address has only a name, so its language and country are expected as null. Its
        // declaration SERVICES and expense arrangement OUR map to their enums, while M1, which has
        // no declaration type, gets DETE_DEFAULT.
        String s1 = row("personalaccount", "oidcompany", oid, "code", "N1", "iscustomer", false, "paymenttype", "CHECK",
                "oidnominalaccount", control, "countrycode", "CH", "declarationtype", "SERVICES", "expensearrangement", "OUR",
                "paymentdetails", "fees", "oidaddress", row("custsupaddress", "oidcompany", oid, "name", "Nord AG"));
        // The contact's send types map to RSTE_EMAIL for balance statements and to RSTE_FAX for
        // remittances.
        row("persacccontact", "oidpersonalacc", c1, "contactperson", "Anna", "oidlanguage", italian, "reminderdefault", true,
                "balstatsendtype", "EMAIL", "remitsendtype", "FAX");
        row("persaccnote", "oidpersonalacc", c1, "notedate", "2024-02-01", "subject", "Call", "priority", "HIGH");
        // The association GROUP has M1 as head account and both M1 and N1 as members. So
        // isHeadaccount is expected true for M1 and false for N1.
        String asso = row("persaccasso", "code", "GROUP", "oidheadaccount", c1);
        row("persaccassorel", "oidpersaccasso", asso, "oidpersonalacc", c1);
        row("persaccassorel", "oidpersaccasso", asso, "oidpersonalacc", s1);
        // The bank's country is expected as the code "IT", unlike the import code used in the base
        // data.
        String bank = row("bankdata", "bankname", "Banca", "swift", "BCITITMM", "otherreference", "IT60X0542811101000000123456",
                "town", "Roma", "oidcountry", italy);
        // basicdirectdebit false is expected as DDTE_B2B.
        row("persaccbankaddr", "oidpersonalacc", c1, "bankaddresstype", "BANK_ADDRESS", "isdefault", true, "accountnumber",
                "123456", "oidbankdata", bank, "basicdirectdebit", false, "sepamandate", "MND1", "sepamandatedate", "2023-03-01");
        row("persacccreditlim", "oidpersonalacc", c1, "limittype", "INSURANCE_LIMIT", "creditlimitstatus", "REFUSED",
                "validfrom", "2024-01-01", "limitamount", new BigDecimal("800"), "maxdaysoverdue", 30, "oidrefusalreason", reason);
        // The agreement has no currency, so its currencyID is expected as the empty string.
        row("persaccagreement", "oidpersonalacc", c1, "agreementdate", "2024-04-01", "promisedamount", new BigDecimal("300"),
                "paymenttype", "CASH", "state", "KEPT", "taskreminder", true);
        row("persaccrecipient", "oidpersonalacc", c1, "name", "Accounts", "typeofdispatch", "EMAIL", "recipientevent",
                "STATEMENT", "oidlettertext", row("lettertext", "code", "LT1"));
        row("persaccreference", "oidpersonalacc", c1, "refdate", "2022-06-30", "referencetype", "BANK", "informant", "Banca");
        // Month 8 is expected as ME_AUGUST.
        row("persaccfreepay", "oidpersonalacc", c1, "fromday", 1, "frommonth", 8, "untilday", 31, "untilmonth", 8);
        AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(oid);

        PersonalAccount[] customers = read(company, true,
                PersonalAccountMapper.getPersonalAccountFilter(company, PersonalAccountTypeEnum.PATE_CUSTOMER, "1410", false, null));
        // Converted before the length check, so index 0 would throw if the filter found nothing.
        PersonalAccount220Struct m1 = PersonalAccountMapper.toIDL220(customers)[0];
        assertEquals(1, customers.length);
        assertEquals(2, read(company, true,
                PersonalAccountMapper.getPersonalAccountFilter(company, PersonalAccountTypeEnum.PATE_CUSTOMER, "1410", true, null)).length);
        PersonalAccount220BaseStruct base = m1.baseData;
        assertEquals("M1", base.code);
        assertEquals("Rossi Srl", base.name);
        assertEquals("ITA", base.country);
        assertEquals("00101", base.postOfficeBoxPostCode);
        assertEquals(RitenutaTypeEnum.RTE_PROFESSIONAL, base.ritenutaType);
        assertEquals(SexEnum.SE_MALE, base.gender);
        assertEquals("1980-05-01", base.birthDate);
        assertEquals("1410", base.controlAccountID);
        assertEquals("978", base.currencyID);
        assertEquals(BooleanTypeEnum.BTE_TRUE, base.deliveryStop);
        assertEquals("RR", base.deliveryStopReasonID);
        assertEquals(BooleanTypeEnum.BTE_TRUE, base.reminderByEmail);
        assertEquals("5", base.toleranceForOverduePayments);
        assertEquals("", base.toleranceForBillRisk);
        assertEquals("Rossi Post", m1.correspondenceAddress.name);
        assertEquals(RemittanceSendTypeEnum.RSTE_EMAIL, m1.contacts[0].balanceStatementSendType);
        assertEquals(RemittanceSendTypeEnum.RSTE_FAX, m1.contacts[0].remittanceSendType);
        assertEquals(PriorityTypeEnum.PRTE_HIGH, m1.notes[0].prio);
        assertEquals("GROUP", m1.corporateAccounts[0].corporateaccountID);
        assertTrue(m1.corporateAccounts[0].isHeadaccount);
        assertEquals("Banca", m1.bankAddresses[0].name);
        assertEquals("IT", m1.bankAddresses[0].country);
        assertEquals(DirectDebitTypeEnum.DDTE_B2B, m1.bankAddresses[0].sepaDirectDebit);
        assertEquals(LimitStatusEnum.LSTE_REFUSED, m1.limits[0].status);
        assertEquals(CreditLimitTypeEnum.CLTE_INSURANCE_LIMIT, m1.limits[0].type);
        assertEquals("RR", m1.limits[0].refusalReasonID);
        assertEquals(AgreementStateEnum.ASTE_KEPT, m1.agreements[0].state);
        assertEquals("", m1.agreements[0].currencyID);
        assertEquals(DispatchTypeEnum.DTE_EMAIL, m1.recipients[0].dispatchType);
        assertEquals("LT1", m1.recipients[0].letterTextID);
        assertEquals(ReferenceTypeEnum.RFTE_BANK, m1.references[0].type);
        assertEquals(MonthEnum.ME_AUGUST, m1.paymentHolidays[0].fromMonth);
        assertEquals(FactoringTypeEnum.FTE_YES, m1.factoring.factoring);
        assertEquals("CESS", m1.factoring.cessionbankID);
        assertEquals(DeclarationTypeEnum.DETE_DEFAULT, m1.foreignPayment.declarationType);

        Thread.sleep(20);
        // Taken after every row above, so the 195 filter with this timestamp is expected to find
        // no supplier.
        String old = TimestampUtils.getValidTimestamp();
        PersonalAccount[] suppliers = read(company, false,
                PersonalAccountMapper.getPersonalAccount195Filter(company, "N1", PersonalAccountTypeEnum.PATE_SUPPLIER, null, null));
        PersonalAccount220Struct n1 = PersonalAccountMapper.toIDL220(suppliers)[0];
        assertArrayEquals(new String[] {"Nord AG", null, null}, new String[] {n1.baseData.name, n1.baseData.languageID, n1.baseData.country});
        assertEquals("CH", n1.foreignPayment.countryCode);
        assertEquals(DeclarationTypeEnum.DETE_SERVICES, n1.foreignPayment.declarationType);
        assertEquals(ExpenseArrangementTypeEnum.EATE_OUR, n1.foreignPayment.expenseArrangement);
        assertEquals(FactoringTypeEnum.FTE_DEFAULT, n1.factoring.factoring);
        assertFalse(n1.corporateAccounts[0].isHeadaccount);
        // N1 has no limit rows, so its limits array is expected to be empty rather than null.
        assertEquals(0, n1.limits.length);
        assertEquals(0, read(company, false,
                PersonalAccountMapper.getPersonalAccount195Filter(company, null, PersonalAccountTypeEnum.PATE_SUPPLIER, null, old)).length);
        // An empty code with import application CRM is expected to find only M1, the one account
        // with that import application.
        assertEquals(1, read(company, true,
                PersonalAccountMapper.getPersonalAccount195Filter(company, "", PersonalAccountTypeEnum.PATE_CUSTOMER, "CRM", null)).length);
    }
}
