package ce.dravodor.accounting.domain.vatreturn.vatpositionassignmens;

import ce.dravodor.accounting.domain.vatreturn.IVATReturnCEEntry;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEHelper;
import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;

import com.dravodor.accounting.persistency.vatposassign.IVatposassignDao;
import com.dravodor.accounting.persistency.vatposassign.VatposassignContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The position pairs a jurisdiction's form allows (table vatposassign_T, one list per date it is
 * valid from).
 */
public final class VATPositionAssignmentList {

    private static final IVatposassignDao dao = UtilitiesManager.getBean("vatposassignDao", IVatposassignDao.class);

    private VATPositionAssignmentList() {
    }

    /** The pairs of the list valid on date: the one with the latest start on or before it; empty for none. */
    public static List<PositionPair> getPositionAssignmentList(JurisdictionType jurisdictionType, Date date) {
        VatposassignContainer[] rows = dao.getRows(new Order[] {Order.desc("validfrom")},
                Restrictions.conjunction(Restrictions.eq("jurisdiction", jurisdictionType.name()), Restrictions.le("validfrom", date)));
        List<PositionPair> result = new ArrayList<>();
        for (VatposassignContainer row : rows) {
            if (DateHelper.equal(row.validfrom, rows[0].validfrom)) {
                result.add(new PositionPair(row.posnet, row.postax));
            }
        }
        return result;
    }

    /**
     * The pairs of the return's entries that its jurisdiction's list does not allow, each once; the
     * list valid on the date in the note ("##yyyy-MM-dd") or else on the start of the period. A
     * jurisdiction without a list allows every pair.
     */
    public static List<PositionPair> checkAssignmentPositions(VATReturnCE vatReturn) {
        Date date = VATReturnCEHelper.getDeviatingAssignmentDate(vatReturn.getNote());
        if (date == null) {
            date = vatReturn.getPeriodDates().getValidFrom();
        }
        List<PositionPair> allowed = getPositionAssignmentList(vatReturn.getJurisdiction().getJurisdictionType(), date);
        List<PositionPair> errors = new ArrayList<>();
        if (allowed.isEmpty()) {
            return errors;
        }
        for (IVATReturnCEEntry entry : vatReturn.getEntries()) {
            ITaxAssignmentNumber number = entry.getTaxAssignmentNumber();
            PositionPair pair = new PositionPair(number.getUVAPosNet(), number.getUVAPosTax());
            if (!allowed.contains(pair) && !errors.contains(pair)) {
                errors.add(pair);
            }
        }
        return errors;
    }

    /** The pairs as "net/tax", joined by ", ". */
    public static String getErrorValue(List<PositionPair> errors) {
        return errors.stream().map(PositionPair::toString).collect(Collectors.joining(", "));
    }
}
