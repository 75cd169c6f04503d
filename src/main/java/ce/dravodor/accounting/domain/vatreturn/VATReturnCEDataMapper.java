/*
 * Copies the period and the entered fields of a CE VAT return into a VATReturnCEDataStruct for
 * transport. Strings pass through StringMapper.toString. The member companies of a consolidated
 * return go into an optional struct, which is left at its default where there are none, or else
 * holds one row per member with its object stamp, company oid and consolidation flag.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.vatreturn.ConsolidatedDataStruct;
import ce.dravodor.accounting.vatreturn.VATReturnCEDataStruct;
import ce.dravodor.accounting.vatreturn.optConsolidatedDataStruct;

import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** The period and the entered data of a CE VAT return to its transport form. */
public class VATReturnCEDataMapper {

    public static VATReturnCEDataStruct toIdl(IVATReturnCE bo) {
        VATReturnCEDataStruct result = new VATReturnCEDataStruct();
        result.calendarYear = bo.getCalendarYear();
        result.yearPeriod = bo.getYearPeriod();
        result.reportFrequency = bo.getReportFrequency();
        result.note = StringMapper.toString(bo.getNote());
        result.cooperator = StringMapper.toString(bo.getCooperator());
        result.repaymentnote = StringMapper.toString(bo.getRepaymentNote());
        result.isAvoidance = bo.getIsAvoidance();
        result.isCharging = bo.getIsCharging();
        result.sendInvoiceCopies = bo.getSendInvoiceCopies();
        result.isAdditionalInfo = bo.getIsAdditionalInfo();
        // Reading the members of the return here calls getCompany and getForConsolidation on each
        // one, and both of these require the member to be loaded.
        result.hasConsolidatedData = toOptConsolidatedData(bo.getConsolidatedData());
        return result;
    }

    /** No data where the return has no member companies. */
    private static optConsolidatedDataStruct toOptConsolidatedData(ConsolidatedData[] data) {
        optConsolidatedDataStruct result = new optConsolidatedDataStruct();
        if (data == null || data.length == 0) {
            // A null array and an empty array both end here, so the client cannot tell the two
            // apart.
            result.__default();
            return result;
        }
        ConsolidatedDataStruct[] structs = new ConsolidatedDataStruct[data.length];
        for (int i = 0; i < data.length; i++) {
            structs[i] = new ConsolidatedDataStruct();
            // The members keep the order of the array that getConsolidatedData returned.
            structs[i].oidTs = ObjectMapper.toIdl(data[i]);
            structs[i].oidCompany = data[i].getCompany().getObjectid();
            structs[i].forConsolidation = data[i].getForConsolidation();
        }
        result.consolidatedData(structs);
        return result;
    }
}
