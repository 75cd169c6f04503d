/*
 * Checks the Heller factoring record layouts: the field count, the record length as the sum of the
 * field lengths, and the last open-item field. It does this once with the system property
 * "isoftware.dihag" unset and once with it set to "true". Each test fills both records through the
 * set methods before it reads them.
 */
package com.dravodor.accounting.domain.factoringheller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.accounting.domain.factoringbase.FactoringFieldDescription;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FactoringHellerFieldDescriptionContainerTest {

    /**
     * Clears the property after every test, so that the switched layout never carries over into a
     * test that expects the plain one, whatever the run order.
     */
    @AfterEach
    void resetSwitch() {
        System.clearProperty("isoftware.dihag");
    }

    /**
     * Gives the total width of a fixed-length record. For example, the bottom record is 283 in
     * both tests.
     */
    private static int recordLength(List<FactoringFieldDescription> fields) {
        return fields.stream().mapToInt(FactoringFieldDescription::getLength).sum();
    }

    @Test
    void bothRecordsHaveTheSameLengthWithoutTheSwitch() {
        FactoringHellerFieldDescriptionContainer layout = new FactoringHellerFieldDescriptionContainer();
        layout.setFieldDescriptionOpenItem();
        layout.setFieldDescriptionBottomRecord();

        assertEquals(33, layout.getFieldDescriptionOpenItem().size());
        assertEquals(283, recordLength(layout.getFieldDescriptionOpenItem()));
        assertEquals(283, recordLength(layout.getFieldDescriptionBottomRecord()));
        assertEquals("Text-Markierungscode", layout.getFieldDescriptionOpenItem().get(32).getName());
    }

    @Test
    void theSwitchAddsThreeTextFieldsToTheOpenItemRecord() {
        // Set before the container is built and filled, so that any of these steps that reads the
        // property sees the switch.
        System.setProperty("isoftware.dihag", "true");
        FactoringHellerFieldDescriptionContainer layout = new FactoringHellerFieldDescriptionContainer();
        layout.setFieldDescriptionOpenItem();
        layout.setFieldDescriptionBottomRecord();

        List<FactoringFieldDescription> openItem = layout.getFieldDescriptionOpenItem();
        assertEquals(36, openItem.size());
        // 565 is 283 plus 282, so the three added fields take 282 characters, and the last of them
        // takes 250.
        assertEquals(565, recordLength(openItem));
        assertEquals(283, recordLength(layout.getFieldDescriptionBottomRecord()));
        FactoringFieldDescription last = openItem.get(35);
        assertEquals("HinweissatzZK", last.getName());
        assertEquals(250, last.getLength());
        assertTrue(last.isAlphanumeric());
    }
}
