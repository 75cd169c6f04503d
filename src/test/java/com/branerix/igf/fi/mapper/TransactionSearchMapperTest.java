/*
 * Checks that TransactionSearchMapper turns a TransactionSearchFilterStruct into a
 * TransactionSearchFilterModel. filter fills every field the tests look at, and only the
 * transaction type varies. The tests cover the full field mapping, TTE_ALL meaning no type
 * restriction, name-based mapping of each type code for two enum types, and refusal of a null
 * filter or null type.
 */
package com.branerix.igf.fi.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branerix.igf.fi.model.PersonalAccountType;
import com.branerix.igf.fi.model.transactionsearch.TransactionSearchFilterModel;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionCostCenter;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionState;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTaxType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.servantimpl.transactionsearch.TransactionSearchType;
import com.dravodor.accounting.transactionsearch.TimePeriodStruct;
import com.dravodor.accounting.transactionsearch.TransactionCostCenterEnum;
import com.dravodor.accounting.transactionsearch.TransactionSearchFilterStruct;
import com.dravodor.accounting.transactionsearch.TransactionStateEnum;
import com.dravodor.accounting.transactionsearch.TransactionTaxTypeEnum;
import com.dravodor.accounting.transactionsearch.TransactionTypeEnum;
import java.time.LocalDate;
import java.util.List;
import org.junit.jupiter.api.Test;

class TransactionSearchMapperTest {

    private static TimePeriodStruct period(String from, String to) {
        TimePeriodStruct period = new TimePeriodStruct();
        period.from = from;
        period.to = to;
        return period;
    }

    private static TransactionSearchFilterStruct filter(TransactionTypeEnum type) {
        TransactionSearchFilterStruct in = new TransactionSearchFilterStruct();
        in.oidCompany = "C-TS1";
        in.analysisCodes = new String[] {"AC1", "AC2"};
        in.transactionDatePeriod = period("2024-01-01", "2024-03-31");
        // An empty "to" string is expected to become a null end date in the model.
        in.documentDatePeriod = period("2024-02-01", "");
        // Amounts are expected to reach the model as the same strings, without parsing.
        in.fromAmount = "100.00";
        in.toAmount = "250.50";
        in.note = "note TS1";
        in.userCode = "USER-TS1";
        in.onlyTransactionsWith = TransactionCostCenterEnum.TCCE_WITHOUT_COST_CENTER;
        in.status = TransactionStateEnum.TSE_CANCELLED;
        in.taxType = TransactionTaxTypeEnum.TTTE_INPUTTAX;
        in.personalAccountType = PersonalAccountTypeEnum.PATE_SUPPLIER;
        in.type = type;
        in.showDueDate = true;
        return in;
    }

    @Test
    void aFilledStructGivesTheModel() {
        TransactionSearchFilterModel model = TransactionSearchMapper.getInstance().toModel(filter(TransactionTypeEnum.TTE_INVOICEPAYABLE));

        assertEquals("C-TS1", model.getOidCompany());
        assertEquals(TransactionSearchType.TRANSACTIONS, model.getSearchType());
        assertEquals(List.of("AC1", "AC2"), model.getAnalysisCodes());
        assertEquals(LocalDate.of(2024, 3, 31), model.getTransactionDatePeriod().getTo());
        assertEquals(LocalDate.of(2024, 2, 1), model.getDocumentDatePeriod().getFrom());
        assertNull(model.getDocumentDatePeriod().getTo());
        // No tax date period is set in the struct, so the model has none.
        assertNull(model.getTaxDatePeriod());
        assertEquals("100.00", model.getFromAmount());
        assertEquals("250.50", model.getToAmount());
        assertEquals("note TS1", model.getNote());
        assertEquals("USER-TS1", model.getCreator());
        assertEquals(TransactionCostCenter.WITHOUT_COST_CENTER, model.getOnlyTransactionsWith());
        assertEquals(TransactionState.CANCELLED, model.getTransactionState());
        assertEquals(TransactionTaxType.INPUT_TAX, model.getTaxType());
        assertEquals(PersonalAccountType.SUPPLIER, model.getPersonalAccountType());
        assertEquals(List.of(TransactionType.INVOICE_PAYABLE), model.getTransactionTypes());
        assertTrue(model.isShowDueDate());
        // Neither flag is set by filter; the test expects tax information off and the financial
        // period on.
        assertFalse(model.isShowTaxInformations());
        assertTrue(model.isShowFinancialPeriod());
    }

    @Test
    void allTransactionTypesGiveNoTypeToFilterBy() {
        TransactionSearchFilterModel model = TransactionSearchMapper.getInstance().toModel(filter(TransactionTypeEnum.TTE_ALL));

        // TTE_ALL gives an empty list, meaning no filter on type, rather than a list of every
        // type.
        assertTrue(model.getTransactionTypes().isEmpty());
    }

    @Test
    void eachTransactionTypeCodeGivesTheTypeOfItsName() {
        for (TransactionTypeEnum type : TransactionTypeEnum.values()) {
            if (type != TransactionTypeEnum.TTE_ALL) {
                TransactionType mapped = TransactionSearchMapper.getInstance().toModel(filter(type)).getTransactionTypes().get(0);
                // Drops the four-character "TTE_" prefix on one side and underscores on the other,
                // so TTE_INVOICEPAYABLE and INVOICE_PAYABLE both give "INVOICEPAYABLE".
                assertEquals(type.name().substring(4), mapped.name().replace("_", ""));
            }
        }
        // A second enum with the same name from another package goes through the single-type
        // toModel overload.
        for (com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum type
                : com.dravodor.accounting.nominaltransactionbase.TransactionTypeEnum.values()) {
            assertEquals(type.name().substring(4), TransactionSearchMapper.getInstance().toModel(type).name().replace("_", ""));
        }
    }

    @Test
    void aMissingFilterOrTransactionTypeIsRefused() {
        // The cast picks the struct overload of toModel for the null argument.
        assertThrows(IllegalArgumentException.class, () -> TransactionSearchMapper.getInstance().toModel((TransactionSearchFilterStruct) null));
        assertThrows(IllegalArgumentException.class, () -> TransactionSearchMapper.getInstance().toModel(filter(null)));
    }
}
