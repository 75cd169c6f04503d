/*
 * An immutable pair of two ints, a net position and a tax position, with value equality and a
 * readable text form.
 */
package ce.dravodor.accounting.domain.vatreturn.vatpositionassignmens;

/**
 * A net position and a tax position of a VAT return form.
 */
public class PositionPair {

    private final int mFirstValue;
    private final int mSecondValue;

    public PositionPair(int firstValue, int secondValue) {
        mFirstValue = firstValue;
        mSecondValue = secondValue;
    }

    public int getFirstValue() {
        return mFirstValue;
    }

    public int getSecondValue() {
        return mSecondValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PositionPair && ((PositionPair) other).mFirstValue == mFirstValue
                && ((PositionPair) other).mSecondValue == mSecondValue;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals. For example, 300/301 hashes to 31 * 300 + 301 = 9601, and
        // different pairs can share the same hash.
        return 31 * mFirstValue + mSecondValue;
    }

    @Override
    public String toString() {
        // Joins the first and second values with a slash, so PositionPair(300, 301) gives
        // "300/301".
        return mFirstValue + "/" + mSecondValue;
    }
}
