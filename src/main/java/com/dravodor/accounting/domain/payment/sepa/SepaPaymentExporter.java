/*
 * Fixes the SEPA version once, in the constructor, by asking SepaVersionManager with the session
 * and the type; the field is final, so later changes to the session leave it unchanged.
 * isDirectDebit, by contrast, reads the session on each call, and subclasses supply the
 * SepaService.
 */
package com.dravodor.accounting.domain.payment.sepa;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;

/**
 * Exports a payment run in the SEPA version fixed for it when the exporter is made.
 */
public abstract class SepaPaymentExporter {

    private final FinancePaymentSession session;
    private final SepaVersionManager.SepaVersion sepaVersion;

    protected SepaPaymentExporter(FinancePaymentSession session, SepaVersionManager.SepaType sepaType) {
        this.session = session;
        this.sepaVersion = SepaVersionManager.getSepaVersion(session, sepaType);
    }

    public SepaVersionManager.SepaVersion getSepaVersion() {
        return sepaVersion;
    }

    public boolean isDirectDebit() {
        return session.getIsDirectDebit();
    }

    public abstract SepaService getSepaService();
}
