package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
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

import java.util.Date;

public class PersonalAccountAdjustmentTransactionMapper {

    /**
     * Fills the adjustment from the client's head and personal account entry; without a financial
     * year the company's year of the transaction date. A journalized adjustment is refused with
     * error 300 of "Transaction".
     */
    public static void fillAdjustmentTransaction(AdjustmentTransactionStruct struct, PersonalAccountAdjustmentTransaction adjustment,
            OpenItem openItem, PersonalAccount personalAccount, CustSupAddress custSupAddress) throws BusinessDomainException {
        if (!adjustment.isNew() && adjustment.getIsJournalized()) {
            throw TransactionExceptionMapper.makeTransactionJournalizedDomainException(adjustment.getReferenceNumber());
        }
        TransactionHeadStruct head = struct.transactionBase.transactionHead;
        Date transactionDate = DateMapper.toDate(head.transactionDate);
        FinancialYear year = !StringMapper.isNullString(head.oidFinancialYear) ? FinancialYearPersistencyManager.getFinancialYear(head.oidFinancialYear)
                : transactionDate == null ? null : personalAccount.getAccountingCompany().getFinancialYear(transactionDate);
        NominalLedgerEntryStruct entry = struct.adjustmentLedgerType.discriminator() == LedgerTypeEnum.LTE_NOMINALACCOUNT
                ? struct.adjustmentLedgerType.nominalSplit().personalAccountEntry : new NominalLedgerEntryStruct();
        adjustment.setData(personalAccount, openItem, custSupAddress, head.sequenceNumber, head.referenceNumber, transactionDate,
                DateMapper.toDate(head.documentDate), year, entry.isDebit, AmountMapper.fromIdl(entry.amount),
                AmountMapper.fromIdl(entry.baseAmount));
        adjustment.makeSaveable();
    }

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
        split.personalAccountEntry.isDebit = adjustment.getIsDebit();
        split.personalAccountEntry.amount = AmountMapper.toIdl(adjustment.getAmount());
        split.personalAccountEntry.baseAmount = AmountMapper.toIdl(adjustment.getBaseAmount());
        split.personalAccountEntry.oidAccount = StringMapper.toString(adjustment.getPersonalAccount().getObjectid());
        struct.adjustmentLedgerType.nominalSplit(split);
        result.adjustment(struct);
        return result;
    }
}
