package pl.dravodor.accounting.domain.dataexport;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddressPersistencyManagerBase;
import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.vatreturn.VATReturnHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Static helpers for the Polish data export: amount rounding, address lookup, dates and query
 * filters and sort orders.
 */
public class DataExportPLHelper {

    /**
     * Separator wierszy adresu, ktory trzeba usunac!
     */
    public static final String SEPARATOR = "#####";

    /**
     * Liczba milisekund na minute, wykorzystywana do wyznaczenia przesuniecia strefy czasowej
     */
    public static final int MILLIS_IN_MINUTE = 1000 * 60;

    /**
     * Formatuje kwotę do dokładności dwóch miejsc po przecinku
     *
     * @param amount
     * @return
     */
    public static BigDecimal formatAmount(BigDecimal amount) {
        // HALF_DOWN rounds an exact tie toward zero: 2.345 gives 2.34 and 2.346 gives 2.35. A null
        // amount throws.
        return amount.setScale(2, BigDecimal.ROUND_HALF_DOWN);
    }

    /**
     * Formatuje kwotę do BigInteger
     *
     * @param amount
     * @return
     */
    public static BigInteger formatAmountToBigInteger(BigDecimal amount) {
        // The same tie rule applies at zero decimals: 10.5 gives 10, -10.5 gives -10 and 10.51
        // gives 11.
        return amount.setScale(0, BigDecimal.ROUND_HALF_DOWN).toBigInteger();
    }

    /**
     * Formatuje kwotę na podstawie parametru wyznaczajacego minus lub plus oraz kontekstu
     *
     * @param amount
     * @param isInputTax
     * @param isDebit
     * @return
     */
    public static BigDecimal getAmount(BigDecimal amount, boolean isInputTax, boolean isDebit) {
        BigDecimal result = BigDecimal.ZERO;

        // A null or zero amount skips setSignum and yields 0.00. The first flag is passed
        // inverted.
        if (!BigDecimalMapper.isZeroOrNull(amount)) {
            result = VATReturnHelper.setSignum(amount, !isInputTax, isDebit);
        }

        // The result always has scale 2, so zero comes back as 0.00.
        return formatAmount(result);
    }

    /**
     * Pobiera adres słownikowy - z adresu kontrahentowego konta osobistego lub pozostałych
     *
     * @param oidcompany
     * @param oidcontrapersacc
     * @param oidcustsupadr
     * @return
     */
    public static CustSupAddress getCustSupAddress(String oidcompany, String oidcontrapersacc, String oidcustsupadr) {
        CustSupAddress result = null;

        // The personal account takes precedence; oidcustsupadr is ignored whenever
        // oidcontrapersacc is set. With neither set, the result is null.
        if (!StringMapper.isNullString(oidcontrapersacc)) {
            PersonalAccount pa = PersonalAccountPersistencyManager.getPersonalAccount(oidcontrapersacc);
            result = pa.getAddress();
        } else if (!StringMapper.isNullString(oidcustsupadr)) {
            result = CustSupAddressPersistencyManagerBase.getCustSupAddress(oidcompany, oidcustsupadr);
        }

        return result;
    }

    /**
     * Pobiera kod ISO kraju UE na podstawie OID
     *
     * @param oideccountry
     * @return
     */
    public static String getEcCountryCode(String oideccountry) {
        // An empty string, not null, is returned when no country OID is given.
        String result = "";

        if (!StringMapper.isNullString(oideccountry)) {
            result = CountryPersistencyManager.getCountry(oideccountry).getIsoCode();
        }

        return result;
    }

    /**
     * Konwertuje datę z Date na XmlDate yyyy-MM-dd
     *
     * @param valueDate - data
     * @return data w formacie XmlDate
     */
    public static javax.xml.datatype.XMLGregorianCalendar getCalendarInYYYYMMDD(final Date valueDate) {
        return new DateAdapter().getCalendarInYYYYMMDD(valueDate);
    }

    /**
     * Konwertuje datę godzinę z Date na XmlDate yyyy-MM-dd'T'HH-mm-ss
     *
     * @param valueDate - data
     * @return data w formacie XmlDate
     */
    @Deprecated
    public static javax.xml.datatype.XMLGregorianCalendar getCalendarInYYYYMMDDHHmmSS(final Date valueDate) {
        return new DateAdapter().getCalendarInYYYYMMDDHHmmSS(valueDate);
    }

    /**
     * Zwraca filtry dla pozycji ksiegowych dla wieu walut i kont bankowych
     *
     * @param preset
     * @return
     */
    public static Criterion getTransactionFilter(DataExportPLPreset preset) {
        // Both date bounds are inclusive, and the flag is compared as the string form from
        // BooleanMapper.
        return Restrictions.conjunction(
            getFinancialYearFilter(preset.getFinancialYear().getObjectid()),
            getTransactionDateFilter(preset.getDateFrom(), preset.getDateUntil()),
            Restrictions.eq("isunfinished", BooleanMapper.toString(false)));
    }

    /**
     * Zwraca filtry dla pozycji ksiegowych dla konkretnej waluty konta bankowego
     *
     * @param preset
     * @param oidBankAccount
     * @param oidCurrency
     * @return
     */
    public static Criterion getBankAccountAndCurrencyFilter(DataExportPLPreset preset, String oidBankAccount, String oidCurrency) {
        // Without a currency OID, entries in every currency of the bank account match.
        final Junction result = Restrictions.conjunction(
            getTransactionFilter(preset),
            Restrictions.eq("OIDBANKACCOUNT", oidBankAccount));

        if (!StringMapper.isNullString(oidCurrency)) {
            result.add(Restrictions.eq("OIDENTEREDCURRENCY", oidCurrency));
        }

        return result;
    }

    private static Criterion getFinancialYearFilter(String oidFinancialYear) {
        return Restrictions.eq("oidfinancialyear", oidFinancialYear);
    }

    private static Criterion getTransactionDateFilter(Date validFrom, Date validUntil) {
        return Restrictions.and(
            Restrictions.ge("transactiondate", DateMapper.toString(validFrom)),
            Restrictions.le("transactiondate", DateMapper.toString(validUntil)));
    }

    /**
     * Zwraca sortowanie po numerze wiersza dziennika i numerze pozycji
     *
     * @return
     */
    public static Order[] getTransactionSortByJournalRowNumberAndEntryNo() {
        return new Order[]{Order.asc("journalrownumber"), Order.asc("entryno")};
    }

    /**
     * Zwraca sortowanie po kolejnosci, sposobie i dacie wprowadzenia dokumentu
     *
     * @return
     */
    public static Order[] getTransactionSort() {
        // Keys apply left to right; t_objectid and entryno come last and break ties between
        // otherwise equal rows.
        return new Order[]{
            Order.asc("jourtransactgroup"),
            Order.asc("transactiondate"),
            Order.asc("sequencenumber"),
            Order.asc("documentdate"),
            Order.asc("referencenumber"),
            Order.asc("t_objectid"),
            Order.asc("entryno")
        };
    }

    /**
     * Zwraca sortowanie takie samo jak w wydruku wyciagu z konta bankowego.
     *
     * @return
     */
    public static Order[] getTransactionSortLikeAccountStatementPrint() {
        // This order must stay the same as the bank account statement print so that both list
        // entries identically.
        return new Order[]{
            Order.asc("transactiondate"),
            Order.asc("documentdate"),
            Order.asc("creationdate"),
            Order.asc("e_objectts"),
            Order.asc("entryno"),
            Order.asc("referencenumber"),
            Order.asc("sequencenumber")
        };
    }

    public static BigInteger toBigInteger(String value) {
        // toBigInteger truncates the fraction rather than rounding, so "12.99" gives 12, unlike
        // formatAmountToBigInteger.
        return BigDecimalMapper.toBigDecimalZero(StringMapper.makeDecimalString(value)).toBigInteger();
    }

    private static Criterion getDocumentCategoryFilterInvoice() {
        List<String> documentCategoryList = new ArrayList<String>();
        // Adjustments are exported together with invoices and credit notes.
        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.SALESINVOICES));
        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.SALESCREDITNOTES));
        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.PURCHASEINVOICES));
        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.PURCHASECREDITNOTES));
        documentCategoryList.add(PersistableEnumUtils.toSQLPropertyValue(DocumentCategoryType.ADJUSTMENT));

        return Restrictions.in("documentcategory", documentCategoryList);
    }

    /**
     * Same conditions as getTransactionFilter, plus the document category restriction; keep both
     * in step.
     */
    public static Criterion getInvoiceFilter(DataExportPLPreset preset) {
        return Restrictions.conjunction(
            getFinancialYearFilter(preset.getFinancialYear().getObjectid()),
            getTransactionDateFilter(preset.getDateFrom(), preset.getDateUntil()),
            Restrictions.eq("isunfinished", BooleanMapper.toString(false)),
            getDocumentCategoryFilterInvoice());
    }

    /**
     * Pobiera nazwę kontrahenta
     * @param address
     * @return
     */

    public static String getPersonalAccountName(ICustSupAddress address) {
        // "." is returned when there is no address or no postal address.
        String result = ".";
        if (address != null && address.getPostalAddress() != null) {
            result = FactoringHelper.checkField(address.getPostalAddress().getName1());
        }
        return result;
    }

    /**
     * Pobiera adres kontrahenta
     * @param address
     * @return
     */

    public static String getPersonalAccountAddress(ICustSupAddress address, IAccountingCompany company)
            throws BusinessDomainException {
        String result = ".";
        if (address != null && address.getPostalAddress() != null) {
            IPostalAddress postalAddress = address.getPostalAddress();
            // Rows come joined by SEPARATOR. Everything up to and including the first separator is
            // dropped, and the remaining separators become spaces, e.g. "A#####B#####C" gives "B
            // C". A single row is kept whole.
            result = postalAddress.getFormatedAddressRow(company, company.getDefaultLanguage(), SEPARATOR);
            if (result.contains(SEPARATOR)) {
                result = result.substring(result.indexOf(SEPARATOR) + SEPARATOR.length());
            }
            result = result.replaceAll(SEPARATOR, " ");
            result = FactoringHelper.checkField(result);
        }
        return result;
    }

    /**
     * Tworzy XMLGregorianCalendar ze zadanej daty, wyznaczajac przesuniecie strefy czasowej
     *
     * @param date
     * @return
     */
    public XMLGregorianCalendar createXMLGregorianCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The offset is taken at the given instant, so daylight saving is included. It is
        // converted to minutes, e.g. UTC+2 gives 7200000 / 60000 = 120.
        final int timezone = calendar.getTimeZone().getOffset(date.getTime()) / MILLIS_IN_MINUTE;

        // Calendar.MONTH is zero-based, hence the +1. Fields are read in the default time zone,
        // matching the offset above.
        try {
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            calendar.get(Calendar.MILLISECOND),
            timezone
        );
        } catch (DatatypeConfigurationException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }
}
