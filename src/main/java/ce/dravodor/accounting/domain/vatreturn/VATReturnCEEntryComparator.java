package ce.dravodor.accounting.domain.vatreturn;

import java.util.Comparator;

/**
 * Orders entries by the sort number of their position pair.
 */
public final class VATReturnCEEntryComparator {

    private VATReturnCEEntryComparator() {
    }

    public static Comparator<IVATReturnCEEntry> getComparator() {
        return Comparator.comparingInt(entry -> entry.getTaxAssignmentNumber().getSortNumber());
    }
}
