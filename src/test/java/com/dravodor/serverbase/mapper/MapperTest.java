package com.dravodor.serverbase.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class MapperTest {

    @Test
    void datesParseStrictlyAndPrintInEachForm() {
        assertEquals("2024-02-29", DateMapper.toString(DateMapper.toDate("2024-02-29")));
        assertEquals("02/29/2024", DateMapper.toMMDDYYYYString(DateMapper.toDate("2024-02-29")));
        assertNull(DateMapper.toDate(""));
        assertNull(DateMapper.toDateOrNull("2023-02-29"));
        assertThrows(IllegalArgumentException.class, () -> DateMapper.toDate("29.02.2024"));
    }

    @Test
    void amountsTakeSeparatorsAndNullAsZero() {
        assertEquals(new BigDecimal("-1234.50"), BigDecimalMapper.toBigDecimal("-1.234,50", ',', '.'));
        assertEquals(new BigDecimal("12.99"), BigDecimalMapper.toBigDecimalZero(StringMapper.makeDecimalString(" 12,99")));
        assertEquals(BigDecimal.ZERO, BigDecimalMapper.toBigDecimalZero(""));
        assertEquals(new BigDecimal("-2"), BigDecimalMapper.subtract(null, new BigDecimal("2")));
        assertEquals(-1, BigDecimalMapper.compareTo(null, BigDecimal.ZERO));
        assertEquals("007", StringMapper.fillUpWithZero("7", 3));
    }

    @Test
    void domainExceptionCarriesDomainNumberAndListText() {
        ErrorList errors = new ErrorList("Test", new ErrorMessage(4, "No data."));
        BusinessDomainException e = ExceptionMapper.makeDomainException("Test", "", "X1", 4, errors.getDefaultString(4));
        assertEquals("Test", e.getDomain());
        assertEquals(4, e.getErrorNumber());
        assertEquals("Test 4: No data. X1", e.getMessage());
    }
}
