package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.Map;

/**
 * The fields of a bank statement entry as the bank sent them, by field code.
 */
public class BankStatementFieldManager {

    private final Map<String, String> fields;

    public BankStatementFieldManager(Map<String, String> fields) {
        this.fields = fields;
    }

    /** The charges field (CHGS, decimal comma); null where the bank sent none. */
    public BigDecimal getCharges() {
        return BigDecimalMapper.toBigDecimal(fields.get("CHGS"), ',', '.');
    }
}
