/*
 * Converts CE VAT return entries into VATReturnCEEntryStruct objects, one for each entry and in
 * the same order. Each struct takes its position numbers, output-tax flag and description from the
 * entry's position pair, and its tax from the entry itself. toIdlCH then gives each output-tax row
 * a sales reduction: the sum of the discount and the adjustment of the rate that its net position
 * belongs to.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;
import ce.dravodor.accounting.vatreturn.VATReturnCEEntryStruct;

import com.dravodor.framework.basictypes.AmountMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;

/** The entries (position pairs) of a CE VAT return to their transport form. */
public class VATReturnCEEntryMapper {

    /** A null array gives an empty one. */
    public static VATReturnCEEntryStruct[] toIdl(IVATReturnCEEntry[] entries) {
        if (entries == null) {
            return new VATReturnCEEntryStruct[0];
        }
        VATReturnCEEntryStruct[] result = new VATReturnCEEntryStruct[entries.length];
        for (int i = 0; i < entries.length; i++) {
            result[i] = toIdl(entries[i]);
        }
        return result;
    }

    /**
     * As toIdl, each output tax entry of a Swiss rate (standard, reduced, accommodation) with the
     * discounts and adjustments of that rate that setSalesReduction found for the entry's return.
     */
    public static VATReturnCEEntryStruct[] toIdlCH(IVATReturnCEEntry[] entries) {
        // result lines up with entries index by index, so entries[i] is the source of result[i]. A
        // null array gives an empty result, and the loop does not run.
        VATReturnCEEntryStruct[] result = toIdl(entries);
        for (int i = 0; i < result.length; i++) {
            ITaxAssignmentNumber number = entries[i].getTaxAssignmentNumber();
            if (number.getIsOutputTax()) {
                // Rows that are not output tax keep the salesReduction of a new struct. For an
                // output-tax row with net position 301, for example, it is the standard rate's
                // discount plus its adjustment.
                result[i].salesReduction = AmountMapper.toIdl(getSalesReduction((VATReturnCE) entries[i].getVATReturnCE(), number.getUVAPosNet()));
            }
        }
        return result;
    }

    /** Null for a net position of no Swiss rate. */
    private static BigDecimal getSalesReduction(VATReturnCE vatReturn, int posNet) {
        // The switch groups the net positions: 70 and 300 to 302 take the standard rate, 71 and
        // 310 to 312 the reduced rate, and 74 and 340 to 342 the accommodation rate.
        switch (posNet) {
            case 70:
            case 300:
            case 301:
            case 302:
                return BigDecimalMapper.add(vatReturn.getDiscountForStandardRate(), vatReturn.getAdjustmentForStandardRate());
            case 71:
            case 310:
            case 311:
            case 312:
                return BigDecimalMapper.add(vatReturn.getDiscountForReducedRate(), vatReturn.getAdjustmentForReducedRate());
            case 74:
            case 340:
            case 341:
            case 342:
                return BigDecimalMapper.add(vatReturn.getDiscountForAccomodationRate(),
                        vatReturn.getAdjustmentForAccomodationRate());
            default:
                // Any other net position, even on an output-tax row, gives null, which is then
                // passed to AmountMapper.toIdl.
                return null;
        }
    }

    private static VATReturnCEEntryStruct toIdl(IVATReturnCEEntry entry) {
        VATReturnCEEntryStruct result = new VATReturnCEEntryStruct();
        // The position pair is fetched once and used for five fields. For a VATReturnCEEntry, the
        // first call reads it through the form's persistency manager.
        ITaxAssignmentNumber number = entry.getTaxAssignmentNumber();
        result.oidTs = ObjectMapper.toIdl(entry);
        result.oidTaxAssignmentNumber = StringMapper.toString(number.getObjectid());
        result.posNet = number.getUVAPosNet();
        result.posTax = number.getUVAPosTax();
        result.isOutputTax = number.getIsOutputTax();
        result.description = StringMapper.toString(number.getDescription());
        result.tax = AmountMapper.toIdl(entry.getTax());
        return result;
    }
}
