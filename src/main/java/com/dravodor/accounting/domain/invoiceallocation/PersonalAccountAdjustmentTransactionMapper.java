/*
 * Carries a personal account adjustment between the client's AdjustmentTransactionStruct and the
 * domain object, in both directions. fillAdjustmentTransaction writes the head and the personal
 * account entry's side and amounts into the adjustment's row. It then rebuilds the entry list,
 * reusing stored entries that the struct names by objectid, and enlists the adjustment to be
 * saved. toOptIdl reads the adjustment back into a struct, always as a nominal split, with each
 * entry's objectid so that a later fill updates those same entries.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.invoiceallocation.AdjustmentTransactionStruct;
import com.dravodor.accounting.invoiceallocation.NominalSplitStruct;
import com.dravodor.accounting.invoiceallocation.optAdjustmentTransaction;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.accounting.nominaltransactionbase.NominalLedgerEntryStruct;
import com.dravodor.accounting.nominaltransactionbase.TransactionHeadStruct;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.AmountMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalAccountAdjustmentTransactionMapper {

    /**
     * Fills the adjustment from the client's head and nominal split; without a financial year the
     * company's year of the transaction date. The personal account entry, the tax entries and the
     * entries become the adjustment's entries: a stored one by its objectid, a new one where it has
     * none. A journalized adjustment is refused with error 300 of "Transaction".
     */
    public static void fillAdjustmentTransaction(AdjustmentTransactionStruct struct, PersonalAccountAdjustmentTransaction adjustment,
            OpenItem openItem, PersonalAccount personalAccount, CustSupAddress custSupAddress) throws BusinessDomainException {
        // isNew is tested first, so a new adjustment is never asked for its journalized flag; a
        // refused adjustment is left unchanged.
        if (!adjustment.isNew() && adjustment.getIsJournalized()) {
            throw TransactionExceptionMapper.makeTransactionJournalizedDomainException(adjustment.getReferenceNumber());
        }
        TransactionHeadStruct head = struct.transactionBase.transactionHead;
        Date transactionDate = DateMapper.toDate(head.transactionDate);
        // A financial year named by the client wins. Without one, the company's year for the
        // transaction date is used. Without a transaction date either, the year stays null.
        FinancialYear year = !StringMapper.isNullString(head.oidFinancialYear) ? FinancialYearPersistencyManager.getFinancialYear(head.oidFinancialYear)
                : transactionDate == null ? null : personalAccount.getAccountingCompany().getFinancialYear(transactionDate);
        // Any ledger type other than nominal account gives a fresh NominalSplitStruct, so the
        // side, amounts and entry lists below are that struct's defaults.
        NominalSplitStruct split = struct.adjustmentLedgerType.discriminator() == LedgerTypeEnum.LTE_NOMINALACCOUNT
                ? struct.adjustmentLedgerType.nominalSplit() : new NominalSplitStruct();
        NominalLedgerEntryStruct entry = split.personalAccountEntry;
        // The personal account entry's side, amount and base amount also become the adjustment's
        // own values, and addToAccountBalance posts those to the account's balance.
        adjustment.setData(personalAccount, openItem, custSupAddress, head.sequenceNumber, head.referenceNumber, transactionDate,
                DateMapper.toDate(head.documentDate), year, entry.isDebit, AmountMapper.fromIdl(entry.amount),
                AmountMapper.fromIdl(entry.baseAmount));
        // Stored entries are keyed by objectid, so a struct naming one updates it instead of
        // adding a duplicate. setEntries then deletes the stored entries that were not reused.
        Map<String, NominalLedgerEntry> stored = new HashMap<>();
        for (NominalLedgerEntry old : adjustment.getAllEnteredEntries()) {
            stored.put(old.getObjectid(), old);
        }
        // The entry always posts to the personal account's current nominal account, whatever
        // oidAccount the struct carries. A new entry object is built on every call, even when a
        // stored one is reused.
        PersonalAccountEntry paEntry = fillEntry(stored, entry, new PersonalAccountEntry(adjustment),
                personalAccount.getCurrentNominalAccount());
        // Set on the reused entry as well as on a new one.
        paEntry.setPersonalAccount(personalAccount);
        // Order is the personal account entry, then tax entries, then nominal entries; setEntries
        // numbers the entries in this order.
        List<NominalLedgerEntry> entries = new ArrayList<>(List.of(paEntry));
        for (NominalLedgerEntryStruct taxEntry : split.taxEntries) {
            // A tax or nominal entry whose struct names no account gets a null account.
            entries.add(fillEntry(stored, taxEntry, new NominalTaxEntry(adjustment), account(taxEntry)));
        }
        for (NominalLedgerEntryStruct nominalEntry : split.entries) {
            entries.add(fillEntry(stored, nominalEntry, new NominalLedgerEntry(adjustment), account(nominalEntry)));
        }
        adjustment.setEntries(entries.toArray(new NominalLedgerEntry[0]));
        // Reached only after every check above has passed, so a refused adjustment is never
        // enlisted for saving.
        adjustment.makeSaveable();
    }

    /** The stored entry of the struct's objectid, else the new one, on the account with the struct's side and amounts. */
    @SuppressWarnings("unchecked")
    private static <E extends NominalLedgerEntry> E fillEntry(Map<String, NominalLedgerEntry> stored, NominalLedgerEntryStruct struct,
            E created, NLAccountCompanySetting account) {
        // An objectid that is not in the map falls back to the new entry, so an entry the struct
        // names but that is not stored is created afresh.
        E entry = (E) stored.getOrDefault(struct.oidTs.objectid, created);
        // Account, side and both amounts are overwritten on a reused entry too, so nothing of its
        // old values survives.
        entry.setAccount(account);
        entry.setIsDebit(struct.isDebit);
        entry.setEnteredAmount(AmountMapper.fromIdl(struct.amount));
        entry.setBaseAmount(AmountMapper.fromIdl(struct.baseAmount));
        return entry;
    }

    private static NLAccountCompanySetting account(NominalLedgerEntryStruct struct) {
        return StringMapper.isNullString(struct.oidAccount) ? null
                : NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(struct.oidAccount);
    }

    /**
     * A null adjustment gives the union's default branch. Otherwise the adjustment branch holds
     * the head and the split.
     */
    public static optAdjustmentTransaction toOptIdl(PersonalAccountAdjustmentTransaction adjustment, AuthorizationToken token) {
        optAdjustmentTransaction result = new optAdjustmentTransaction();
        if (adjustment == null) {
            result.__default();
            return result;
        }
        AdjustmentTransactionStruct struct = new AdjustmentTransactionStruct();
        TransactionHeadStruct head = struct.transactionBase.transactionHead;
        head.oidTs = ObjectMapper.toIdl(adjustment);
        head.sequenceNumber = StringMapper.toString(adjustment.getSequenceNumber());
        head.referenceNumber = StringMapper.toString(adjustment.getReferenceNumber());
        head.transactionDate = DateMapper.toString(adjustment.getTransactionDate());
        head.documentDate = DateMapper.toString(adjustment.getDocumentDate());
        head.oidFinancialYear = StringMapper.toString(PersistentObjectUtils.getObjectidForContainer(adjustment.getFinancialYear()));
        NominalSplitStruct split = new NominalSplitStruct();
        // These values come from the adjustment's own row, not from its entry object.
        split.personalAccountEntry.isDebit = adjustment.getIsDebit();
        split.personalAccountEntry.amount = AmountMapper.toIdl(adjustment.getAmount());
        split.personalAccountEntry.baseAmount = AmountMapper.toIdl(adjustment.getBaseAmount());
        // Carries the personal account's objectid rather than a nominal account;
        // fillAdjustmentTransaction ignores this field and posts to the current nominal account
        // instead.
        split.personalAccountEntry.oidAccount = StringMapper.toString(adjustment.getPersonalAccount().getObjectid());
        // oidTs is set only when the adjustment has a personal account entry; otherwise the struct
        // keeps its default.
        if (adjustment.getPersonalAccountEntry() != null) {
            split.personalAccountEntry.oidTs = ObjectMapper.toIdl(adjustment.getPersonalAccountEntry());
        }
        split.taxEntries = toIdl(adjustment.getTaxEntries());
        split.entries = toIdl(adjustment.getNominalEntries());
        // Always sent as a nominal split, so sending it back unchanged goes through the nominal
        // account branch of fillAdjustmentTransaction.
        struct.adjustmentLedgerType.nominalSplit(split);
        result.adjustment(struct);
        return result;
    }

    /**
     * One struct per entry, in array order, each with its entry's objectid so that a later fill
     * reuses the entry.
     */
    private static NominalLedgerEntryStruct[] toIdl(NominalLedgerEntry[] entries) {
        NominalLedgerEntryStruct[] result = new NominalLedgerEntryStruct[entries.length];
        for (int i = 0; i < entries.length; i++) {
            result[i] = new NominalLedgerEntryStruct();
            result[i].oidTs = ObjectMapper.toIdl(entries[i]);
            // An entry without an account is passed as a null objectid to StringMapper.
            result[i].oidAccount = StringMapper.toString(PersistentObjectUtils.getObjectidForContainer(entries[i].getAccount()));
            result[i].isDebit = entries[i].getIsDebit();
            result[i].amount = AmountMapper.toIdl(entries[i].getEnteredAmount());
            result[i].baseAmount = AmountMapper.toIdl(entries[i].getBaseAmount());
        }
        return result;
    }
}
