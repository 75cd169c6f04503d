package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.persistency.conversionrate.ConversionrateContainer;
import com.dravodor.accounting.persistency.conversionrate.IConversionrateDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The rates of entered currencies to one currency of the finance setup, as of a date, from the
 * conversion table of a type (conversionrate_T: the latest rate valid on that date), or as given.
 */
public class ConversionRateMap {

    private static final IConversionrateDao dao = UtilitiesManager.getBean("conversionrateDao", IConversionrateDao.class);

    private final ICurrency mTargetCurrency;
    private final Date mRatesAsOf;
    private final ConversionTableType mTableType;
    private final Map<String, ConversionRate> mRates = new HashMap<>();

    /** targetCurrency null: the currency that currencyType names in the finance setup. */
    public ConversionRateMap(FinanceSetup financeSetup, CurrencyType currencyType, Date ratesAsOf, ICurrency targetCurrency,
            ConversionTableType tableType) {
        if (targetCurrency == null) {
            ICurrency[] currencies = {financeSetup.getBaseCurrency(), financeSetup.getSeccurrency1(), financeSetup.getSeccurrency2(),
                    financeSetup.getSeccurrency3(), financeSetup.getSeccurrency4()};
            targetCurrency = currencies[currencyType.ordinal()];
        }
        mTargetCurrency = targetCurrency;
        mRatesAsOf = ratesAsOf == null ? DateHelper.today() : ratesAsOf;
        mTableType = tableType;
    }

    public void addRate(ICurrency currency, ConversionRate rate) {
        mRates.put(currency.getObjectid(), rate);
    }

    /** For each item's currency not yet in the map the table's rate, or the item's own where the table has none. */
    public void addRates(OpenItem[] openItems) {
        for (OpenItem openItem : openItems) {
            ICurrency currency = openItem.getEnteredCurrency();
            if (currency != null && !mRates.containsKey(currency.getObjectid())) {
                ConversionRate rate = readRate(currency);
                mRates.put(currency.getObjectid(), rate != null ? rate : openItem.getConversionRate());
            }
        }
    }

    /** The rate of the item's currency, or the item's own rate where the map has none. */
    public ConversionRate getRate(OpenItem openItem) {
        ConversionRate rate = getRate(openItem.getEnteredCurrency());
        return rate != null ? rate : openItem.getConversionRate();
    }

    /** 1 for the target currency itself; null where neither the map nor the table has a rate. */
    public ConversionRate getRate(ICurrency currency) {
        if (currency == null) {
            return null;
        }
        if (mTargetCurrency != null && currency.getObjectid().equals(mTargetCurrency.getObjectid())) {
            return new ConversionRate(BigDecimal.ONE);
        }
        if (!mRates.containsKey(currency.getObjectid())) {
            mRates.put(currency.getObjectid(), readRate(currency));
        }
        return mRates.get(currency.getObjectid());
    }

    private ConversionRate readRate(ICurrency currency) {
        if (mTargetCurrency == null) {
            return null;
        }
        ConversionrateContainer[] rows = dao.getRows(new Order[] {Order.desc("validfrom")}, Restrictions.conjunction(
                Restrictions.eq("oidcurrency", currency.getObjectid()),
                Restrictions.eq("oidtargetcurrency", mTargetCurrency.getObjectid()),
                Restrictions.eq("tabletype", mTableType.name()), Restrictions.le("validfrom", mRatesAsOf)));
        return rows.length == 0 ? null : new ConversionRate(rows[0].rate);
    }
}
