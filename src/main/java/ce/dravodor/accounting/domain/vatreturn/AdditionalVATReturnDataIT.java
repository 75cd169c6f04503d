/*
 * An immutable holder of four amounts and one note of an Italian VAT return. The constructor takes
 * them in order, and each getter returns the value it was given, with no check, so any of them may
 * be null.
 */
package ce.dravodor.accounting.domain.vatreturn;

import java.math.BigDecimal;

/**
 * The additional amounts of an Italian VAT return.
 */
public class AdditionalVATReturnDataIT {

    private final BigDecimal mCreditoPeriodoPrecedente;
    private final BigDecimal mAccontoAnnuale;
    private final BigDecimal mUlterioreDebCred;
    /**
     * The note that goes with mUlterioreDebCred. The two are set independently, so either can be
     * null without the other.
     */
    private final String mUlterioreDebCredNote;
    private final BigDecimal mRimborsoRichiesto;

    /**
     * Each argument goes into the field of the matching name; no scale, rounding or sign is
     * applied to the amounts.
     */
    public AdditionalVATReturnDataIT(BigDecimal creditoPeriodoPrecedente, BigDecimal accontoAnnuale, BigDecimal ulterioreDebCred,
            String ulterioreDebCredNote, BigDecimal rimborsoRichiesto) {
        mCreditoPeriodoPrecedente = creditoPeriodoPrecedente;
        mAccontoAnnuale = accontoAnnuale;
        mUlterioreDebCred = ulterioreDebCred;
        mUlterioreDebCredNote = ulterioreDebCredNote;
        mRimborsoRichiesto = rimborsoRichiesto;
    }

    public BigDecimal getCreditoPeriodoPrecedente() {
        return mCreditoPeriodoPrecedente;
    }

    public BigDecimal getAccontoAnnuale() {
        return mAccontoAnnuale;
    }

    public BigDecimal getUlterioreDebCred() {
        return mUlterioreDebCred;
    }

    public String getUlterioreDebCredNote() {
        return mUlterioreDebCredNote;
    }

    public BigDecimal getRimborsoRichiesto() {
        return mRimborsoRichiesto;
    }
}
