/*
 * Chooses the SEPA format version for a payment, from five families (ISO, DE, IT, AT, CH) selected
 * by SepaType. getSepaVersion first looks for a marker tag such as "#SEPA27" in the bank account's
 * note. If no tag matches, it walks the family's versions from newest to oldest and takes the
 * first whose validity window contains the execution date. When
 * ISoftware.getEnablePreviosSepaVersion() is set, that date-based pick is replaced by its
 * predecessor. The execution date, bank account and type are fixed at construction, so each
 * instance always gives the same answer.
 */
package com.dravodor.accounting.domain.payment.sepa;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;

/**
 * Manages the different Sepa Versions
 */
public class SepaVersionManager {

    /**
     * Version labels for the ISO family; each VALID_FROM constant below is parsed by
     * DateMapper.toDate into a version's start date.
     */
    public static final String ISO_V2 = "ISO_V2";
    public static final String ISO_V3 = "ISO_V3";
    public static final String ISO_V5 = "ISO_V5";
    public static final String ISO_V7 = "ISO_V7";
    public static final String ISO_V8 = "ISO_V8";
    public static final String VALID_FROM_ISO_V3 = "2012-04-03";
    public static final String VALID_FROM_ISO_V5 = "2013-05-01";
    public static final String VALID_FROM_ISO_V7 = "2016-01-01";
    public static final String VALID_FROM_ISO_V8 = "2017-01-01";

    /**
     * Version labels for the DE family. DE_2_3 has no start constant because DE_23 begins at
     * VDate.getDateMin().
     */
    public static final String DE_2_3 = "2.3";
    public static final String DE_2_5 = "2.5";
    public static final String DE_2_7 = "2.7";
    public static final String DE_3_0 = "3.0";
    public static final String DE_3_1 = "3.1";
    public static final String DE_3_3 = "3.3";
    public static final String VALID_FROM_DE_2_5 = "2010-11-01";
    public static final String VALID_FROM_DE_2_7 = "2013-11-04";
    public static final String VALID_FROM_DE_3_0 = "2016-11-20";
    public static final String VALID_FROM_DE_3_1 = "2017-11-19";
    public static final String VALID_FROM_DE_3_3 = "2020-07-01";


    /**
     * Picks which version family both the note lookup and the date lookup search.
     */
    public static enum SepaType {
        ISO, DE, IT, AT, CH;
    }

    /**
     * Within a family, previousSepaVersion links each constant to the one before it, and the
     * oldest has null. The oldest window starts at VDate.getDateMin() and the newest ends at
     * VDate.getDateMax(). Each other window ends at DateHelper.yesterday of the next version's
     * start, so adding a version means updating the end of its predecessor as well.
     */
    public static enum SepaVersion {

        // ISO20022 Versions
        ISO20022_V2(ISO_V2, null, VDate.getDateMin(), DateHelper.yesterday(DateMapper.toDate(VALID_FROM_ISO_V3)), false),
        ISO20022_V3(ISO_V3, ISO20022_V2, DateMapper.toDate(VALID_FROM_ISO_V3), DateHelper.yesterday(DateMapper.toDate(VALID_FROM_ISO_V5)), false),
        ISO20022_V5(ISO_V5, ISO20022_V3, DateMapper.toDate(VALID_FROM_ISO_V5), DateHelper.yesterday(DateMapper.toDate(VALID_FROM_ISO_V7)), false),
        ISO20022_V7(ISO_V7, ISO20022_V5, DateMapper.toDate(VALID_FROM_ISO_V7), DateHelper.yesterday(DateMapper.toDate(VALID_FROM_ISO_V8)), false),
        ISO20022_V8(ISO_V8, ISO20022_V7, DateMapper.toDate(VALID_FROM_ISO_V8), VDate.getDateMax(), false),

        // DE Versions
        DE_23(DE_2_3, null, VDate.getDateMin(), DateHelper.yesterday(DateMapper.toDate(VALID_FROM_DE_2_5)), false),
        DE_25(DE_2_5, DE_23, DateMapper.toDate(VALID_FROM_DE_2_5), DateHelper.yesterday(DateMapper.toDate(VALID_FROM_DE_2_7)), false),
        DE_27(DE_2_7, DE_25, DateMapper.toDate(VALID_FROM_DE_2_7), DateHelper.yesterday(DateMapper.toDate(VALID_FROM_DE_3_0)), false),
        DE_30(DE_3_0, DE_27, DateMapper.toDate(VALID_FROM_DE_3_0), DateHelper.yesterday(DateMapper.toDate(VALID_FROM_DE_3_1)), true),
        DE_31(DE_3_1, DE_30, DateMapper.toDate(VALID_FROM_DE_3_1), DateHelper.yesterday(DateMapper.toDate(VALID_FROM_DE_3_3)), true),
        DE_33(DE_3_3, DE_31, DateMapper.toDate(VALID_FROM_DE_3_3), VDate.getDateMax(), true),


        /**
         * IT and AT boundaries are inline literals rather than named constants, so each boundary
         * string appears twice: once as a start and once inside the predecessor's end.
         */
        IT_00_03_08("00.03.08", null, VDate.getDateMin(), DateHelper.yesterday(DateMapper.toDate("2012-11-17")),false),
        IT_00_03_09("00.03.09", IT_00_03_08, DateMapper.toDate("2012-11-17"), DateHelper.yesterday(DateMapper.toDate("2014-02-01")),false),
        IT_00_04_00("00.04.00", IT_00_03_09, DateMapper.toDate("2014-02-01"), VDate.getDateMax(),false),

        AT_3_2("3.2", null, VDate.getDateMin(), DateHelper.yesterday(DateMapper.toDate("2013-11-04")),false),
        AT_6_0("6.0", AT_3_2, DateMapper.toDate("2013-11-04"), VDate.getDateMax(),false),

        /**
         * The only CH version: its window spans the whole date range and it has no predecessor.
         */
        CH_3("3", null, VDate.getDateMin(), VDate.getDateMax(),false)
        ;

        private final String version;
        private final SepaVersion previousSepaVersion;
        private final Date validFrom;
        private final Date validUntil;
        /**
         * True only for DE_30, DE_31 and DE_33; every other constant passes false.
         */
        private final boolean replaceCOR1ByCORE;


        SepaVersion(String version, SepaVersion previousSepaVersion, Date validFrom, Date validUntil,boolean replaceCOR1ByCORE) {
            this.version = version; this.validFrom = validFrom; this.validUntil = validUntil;
            this.previousSepaVersion = previousSepaVersion;
            this.replaceCOR1ByCORE = replaceCOR1ByCORE;
        }

        public String getVersion() {
            return version;
        }
        public Date getValidFrom() {
            return validFrom;
        }
        public Date getValidUntil() {
            return validUntil;
        }
        public SepaVersion getPreviousSepaVersion() {
            return previousSepaVersion;
        }
        
        public boolean getReplaceCOR1ByCORE() {
        	return replaceCOR1ByCORE;
        }
    }

    /**
     * Date tested against each version's window in isValid.
     */
    private final Date executeDate;
    /**
     * May be null, in which case the note lookup is skipped.
     */
    private final IBankAccount bankAccount;
    private final SepaType sepaType;

    /**
     * Takes the execution date from SepaDataMapper and the bank account from the session.
     */
    public SepaVersionManager(FinancePaymentSession session,SepaType sepaType) {
        this(SepaDataMapper.getExecutionDate(session), session.getIBankAccount(),sepaType);
    }

    public SepaVersionManager(Date executeDate, IBankAccount bankAccount,SepaType sepaType) {
        this.executeDate = executeDate;
        this.bankAccount = bankAccount;
        this.sepaType = sepaType;
    }

    /**
     * A tag in the note wins outright, and the previous-version flag is not applied to it. Only
     * the date-based path can step back to a predecessor.
     */
    public SepaVersion getSepaVersion() {
        SepaVersion sepaVersionByBankAccount = getSepaVersionByBankAccount();
        if (sepaVersionByBankAccount != null) {
            return sepaVersionByBankAccount;
        }

        // no sepa version is associated to bank account so determine the valid one

        return getValidSepaVersion();
    }

    private SepaVersion getValidSepaVersion() {
        // Switching on a null sepaType throws NullPointerException. Every current constant has a
        // case, so the null return below is reached only if a SepaType constant is added without
        // one.
        switch (sepaType) {
            case ISO: return getValidSepaVersionISO();
            case DE: return getValidSepaVersionDE();
            case CH: return getValidSepaVersionCH();
            case IT: return getValidSepaVersionIT();
            case AT: return getValidSepaVersionAT();
        }
        return null;
    }

    /**
     * Newest first, so the first window containing executeDate wins. If no window contains it, the
     * else branch falls back to the oldest version, DE_23.
     */
    private SepaVersion getValidSepaVersionDE() {
        if (isValid(SepaVersion.DE_33)) {
            return getValidSepaVersion(SepaVersion.DE_33);
        } else if (isValid(SepaVersion.DE_31)) {
            return getValidSepaVersion(SepaVersion.DE_31);
        } else if (isValid(SepaVersion.DE_30)) {
            return getValidSepaVersion(SepaVersion.DE_30);
        } else if (isValid(SepaVersion.DE_27)) {
            return getValidSepaVersion(SepaVersion.DE_27);
        } else if (isValid(SepaVersion.DE_25)) {
            return getValidSepaVersion(SepaVersion.DE_25);
        } else {
            return getValidSepaVersion(SepaVersion.DE_23);
        }
    }

    private SepaVersion getValidSepaVersionISO() {
        if (isValid(SepaVersion.ISO20022_V8)) {
            return getValidSepaVersion(SepaVersion.ISO20022_V8);
        } else if (isValid(SepaVersion.ISO20022_V7)) {
            return getValidSepaVersion(SepaVersion.ISO20022_V7);
        } else if (isValid(SepaVersion.ISO20022_V5)) {
            return getValidSepaVersion(SepaVersion.ISO20022_V5);
        } else if (isValid(SepaVersion.ISO20022_V3)) {
            return getValidSepaVersion(SepaVersion.ISO20022_V3);
        } else {
            return getValidSepaVersion(SepaVersion.ISO20022_V2);
        }
    }

    /**
     * Example: with the flag on and an execution date inside DE_31's window, this returns DE_30.
     * Oldest versions have a null predecessor and are returned unchanged even with the flag on.
     */
    private SepaVersion getValidSepaVersion(SepaVersion sepaVersion) {
        if (sepaVersion.getPreviousSepaVersion() != null) {
            if (ISoftware.getEnablePreviosSepaVersion()) {
                return sepaVersion.getPreviousSepaVersion();
            }
        }

        return sepaVersion;
    }

    private SepaVersion getSepaVersionByBankAccount() {
        // A missing account or note means no tag lookup, so selection falls through to the date
        // path.
        if (bankAccount != null && bankAccount.getNote() != null) {
            return getSepaVersionByBankAccount(bankAccount.getNote());
        }
        return null;
    }

    private SepaVersion getSepaVersionByBankAccount(String bankAccountNote) {
        // CH returns null here, so CH notes are never read and CH always resolves to CH_3.
        switch (sepaType) {
            case ISO: return getSepaVersionByBankAccountISO(bankAccountNote);
            case DE: return getSepaVersionByBankAccountDE(bankAccountNote);
            case CH: return null;
            case IT: return getSepaVersionByBankAccountIT(bankAccountNote);
            case AT: return getSepaVersionByBankAccountAT(bankAccountNote);
        }
        return null;
    }

    /**
     * Matching is by substring, and the longer tags are tried first. A note containing "#SEPA32"
     * still matches "#SEPA3" here and yields ISO20022_V3.
     */
    private SepaVersion getSepaVersionByBankAccountISO(String bankAccountNote) {
        if (bankAccountNote.indexOf("#SEPA8") >= 0) {
            return SepaVersion.ISO20022_V8;
        } else if (bankAccountNote.indexOf("#SEPA7") >= 0) {
            return SepaVersion.ISO20022_V7;
        } else if (bankAccountNote.indexOf("#SEPA5") >= 0) {
            return SepaVersion.ISO20022_V5;
        } else if (bankAccountNote.indexOf("#SEPA3") >= 0) {
            return SepaVersion.ISO20022_V3;
        } else if (bankAccountNote.indexOf("#SEPA2") >= 0) {
            return SepaVersion.ISO20022_V2;
        }
        return null;
    }

    /**
     * Only the older AT version can be forced by tag. Without "#SEPA32", the date path decides.
     */
    private SepaVersion getSepaVersionByBankAccountAT(String bankAccountNote) {
        if (bankAccountNote.indexOf("#SEPA32") >= 0) {
            return SepaVersion.AT_3_2;
        }
        return null;
    }
    
    /**
     * Only the two older IT versions have tags. IT_00_04_00 is reached only through the date path.
     */
    private SepaVersion getSepaVersionByBankAccountIT(String bankAccountNote) {
        if (bankAccountNote.indexOf("#SEPA000308") >= 0) {
            return SepaVersion.IT_00_03_08;
        } else if (bankAccountNote.indexOf("#SEPA000309") >= 0) {
            return SepaVersion.IT_00_03_09;
        }
        return null;
    }

    /**
     * "#SEPA31" is tested before "#SEPA30" and the shorter tags. No tag here maps to DE_33, so
     * DE_33 is reached only through the date path.
     */
    private SepaVersion getSepaVersionByBankAccountDE(String bankAccountNote) {
        if (bankAccountNote.indexOf("#SEPA31") >= 0) {
            return SepaVersion.DE_31;
        } else if (bankAccountNote.indexOf("#SEPA30") >= 0) {
            return SepaVersion.DE_30;
        } else if (bankAccountNote.indexOf("#SEPA27") >= 0) {
            return SepaVersion.DE_27;
        } else if (bankAccountNote.indexOf("#SEPA25") >= 0) {
            return SepaVersion.DE_25;
        } else if (bankAccountNote.indexOf("#SEPA23") >= 0) {
            return SepaVersion.DE_23;
        }
        return null;
    }

    private SepaVersion getValidSepaVersionIT() {
        if (isValid(SepaVersion.IT_00_04_00)) {
            return getValidSepaVersion(SepaVersion.IT_00_04_00);
        } else if (isValid(SepaVersion.IT_00_03_09)) {
            return getValidSepaVersion(SepaVersion.IT_00_03_09);
        } else {
            return getValidSepaVersion(SepaVersion.IT_00_03_08);
        }
    }

    /**
     * Ignores both the date and the previous-version flag.
     */
    private SepaVersion getValidSepaVersionCH() {
        return SepaVersion.CH_3;
    }

    /**
     * If the date is outside AT_6_0's window, AT_3_2 is chosen without checking its window.
     */
    private SepaVersion getValidSepaVersionAT() {
        if (isValid(SepaVersion.AT_6_0)) {
            return getValidSepaVersion(SepaVersion.AT_6_0);
        } else {
            return getValidSepaVersion(SepaVersion.AT_3_2);
        }
    }

    private boolean isValid(SepaVersion sepaVersion) {
        // Whether the window ends are inclusive is decided by DateHelper.between.
        return DateHelper.between(executeDate, sepaVersion.getValidFrom(),sepaVersion.getValidUntil());
    }

    /**
     * Builds a throwaway manager per call. It resolves date and account exactly as the session
     * constructor does.
     */
    public static SepaVersion getSepaVersion(FinancePaymentSession session,SepaType sepaType) {
        return new SepaVersionManager(
                SepaDataMapper.getExecutionDate(session),
                session.getIBankAccount(),
                sepaType
            ).getSepaVersion();
    }

}
