package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Fills the fields common to all entries from a transferred entry.
 */
public class NLEntryMapper {

    /**
     * Side, amounts and description: a foreign currency entry takes the foreign amount as entered
     * amount and keeps the transferred base amount; without a description of its own the entry
     * takes defaultDescription.
     */
    public static void fillNominalLedgerEntry(NominalLedgerEntry entry, TransferNLEntry transferEntry, String defaultDescription) {
        entry.setIsDebit(transferEntry.isDebit());
        if (new NLTransactionHelper().isForeignCurrency(entry.getTransaction())) {
            entry.setEnteredAmount(transferEntry.getForeignAmount());
            entry.setBaseAmount(transferEntry.getBaseAmount());
        } else {
            entry.setEnteredAmount(transferEntry.getBaseAmount());
        }
        entry.setDescription(StringMapper.isNullString(transferEntry.getDescription()) ? defaultDescription : transferEntry.getDescription());
    }
}
