package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.Date;

/**
 * The straight-line depreciation of a fixed asset in one area: from the month of its acquisition,
 * each month the acquisition value of that month over the useful life in months, until the value
 * is depreciated, the asset is disposed of in full or the last financial year ends.
 */
public class DepreciationCalculation {

    private final FixedAssetArea area;
    private FixedAssetTransaction[] transactions = new FixedAssetTransaction[0];

    public DepreciationCalculation(FixedAssetArea area, DepreciationFunctionEnum function) {
        this.area = area;
    }

    /** Keeps the area's transactions, in the order of processing, and gives each the acquisition value after it. */
    public void buildTransactionsCache(FixedAssetTransaction[] transactions) {
        this.transactions = transactions;
        BigDecimal accumulated = BigDecimalMapper.ZERO;
        for (FixedAssetTransaction transaction : transactions) {
            accumulated = BigDecimalMapper.add(accumulated, transaction.getAmount());
            transaction.setAccumulatedAcquisitionAmount(accumulated);
        }
    }

    /** Calculates from the cached transactions and gives the area the result. */
    public void calculate() {
        AccountingCompany company = area.getFixedAsset().getAccountCompany();
        FAFinancialYear[] years = FAFinancialYear.getFAFinancialYears(company);
        BigDecimal acquisitionValue = transactions.length == 0 ? BigDecimalMapper.ZERO
                : transactions[transactions.length - 1].getAccumulatedAcquisitionAmount();
        Date end = years.length == 0 ? null : years[years.length - 1].getValidUntil();
        FixedAssetTransaction fullDisposal = null;
        for (FixedAssetTransaction transaction : transactions) {
            if (transaction.getTransactionEnum() == TransactionEnum.TRE_FULL_DISPOSAL && fullDisposal == null) {
                fullDisposal = transaction;
                end = getDepreciationEnd(company, transaction);
            }
        }
        BigDecimal depreciation = BigDecimalMapper.ZERO;
        YearMonth lastMonth = null;
        Date start = area.getFixedAsset().getAcquisitionDate();
        int life = area.getUsefulLife();
        if (start != null && end != null && life > 0) {
            YearMonth month = month(start);
            for (int n = 0; n < life && !month.isAfter(month(end)); n++, month = month.plusMonths(1)) {
                BigDecimal base = getAcquisitionValueIn(month);
                BigDecimal remaining = base.subtract(depreciation);
                BigDecimal rate = n == life - 1 ? remaining : base.divide(BigDecimal.valueOf(life), 2, RoundingMode.HALF_UP);
                depreciation = depreciation.add(rate.min(remaining).max(BigDecimalMapper.ZERO));
                lastMonth = month;
            }
        }
        area.setDepreciation(acquisitionValue, depreciation,
                fullDisposal != null ? BigDecimalMapper.ZERO : acquisitionValue.subtract(depreciation),
                lastMonth == null ? null : toDate(lastMonth.atEndOfMonth()));
    }

    /** The acquisition value in month from the transactions up to it; a full disposal ends the depreciation, not its base. */
    private BigDecimal getAcquisitionValueIn(YearMonth month) {
        BigDecimal value = BigDecimalMapper.ZERO;
        for (FixedAssetTransaction transaction : transactions) {
            if (transaction.getTransactionEnum() != TransactionEnum.TRE_FULL_DISPOSAL
                    && !month(transaction.getProcessingDate()).isAfter(month)) {
                value = BigDecimalMapper.add(value, transaction.getAmount());
            }
        }
        return value;
    }

    /** The last day depreciated before the full disposal, as its rule for the disposal period says. */
    private static Date getDepreciationEnd(AccountingCompany company, FixedAssetTransaction disposal) {
        Date date = disposal.getProcessingDate();
        FAFinancialYear year = FAFinancialYear.getFAFinancialYearForDate(company, date);
        switch (disposal.getFullDisposDeprecUntil()) {
            case DFUE_BEGIN_FINANCIAL_YEAR:
                return year == null ? date : DateHelper.yesterday(year.getValidFrom());
            case DFUE_BEGIN_MONTH:
                return toDate(month(date).atDay(1).minusDays(1));
            case DFUE_END_FINANCIAL_YEAR:
                return year == null ? date : year.getValidUntil();
            default:
                return DateHelper.getLastDayOfMonth(date);
        }
    }

    private static Date toDate(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static YearMonth month(Date date) {
        VDate day = new VDate(date);
        return YearMonth.of(day.getYear(), day.getMonth() + 1);
    }
}
