package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.persistency.bankstatfield.BankstatfieldContainer;
import com.dravodor.accounting.persistency.bankstatfield.IBankstatfieldDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;

/**
 * The fields of a bank statement entry as the bank sent them, by field code (table bankstatfield_T).
 */
public class BankStatementFieldManager {

    private static final IBankstatfieldDao dao = UtilitiesManager.getBean("bankstatfieldDao", IBankstatfieldDao.class);

    private final BankStatementEntry entry;

    public BankStatementFieldManager(BankStatementEntry entry) {
        this.entry = entry;
    }

    /** The charges field (CHGS, decimal comma); null where the bank sent none. */
    public BigDecimal getCharges() {
        BankstatfieldContainer[] rows = dao.getRows(null, Restrictions.conjunction(
                Restrictions.eq("oidbankstatentry", entry.getObjectid()), Restrictions.eq("fieldcode", "CHGS")));
        return rows.length == 0 ? null : BigDecimalMapper.toBigDecimal(rows[0].fieldvalue, ',', '.');
    }
}
