package de.dravodor.accounting.domain.z4session;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A payment reported in a Z4 session, with its entries (table z4payment_T).
 */
public class Z4Payment extends PersistentObject {

    private Z4Session mZ4Session;
    private Z4PaymentEntry[] mEntries;

    Z4Payment(boolean readOnly) {
        super(readOnly);
    }

    @Override
    protected void load() {
        Z4SessionPersistencyManager.load(this);
    }

    void setData(Z4Session z4Session) {
        mZ4Session = z4Session;
    }

    public Z4Session getZ4Session() {
        requireLoaded();
        return mZ4Session;
    }

    /** The entries in the order of their sort numbers. */
    public Z4PaymentEntry[] getEntries() {
        if (mEntries == null) {
            mEntries = Z4SessionPersistencyManager.getEntries(this);
        }
        return mEntries;
    }
}
