/*
 * Picks the schema mapper service that writes German SEPA payment files for a payment session. The
 * constructor fixes the SEPA type to DE in the base exporter. getSepaService then combines the
 * session's configured SEPA version with the base class's direct-debit flag to create the matching
 * credit or debit service.
 */
package de.dravodor.accounting.domain.payment.sepa;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.sepa.SepaPaymentExporter;
import com.dravodor.accounting.domain.payment.sepa.SepaVersionManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;

import de.dravodor.framework.domain.payment.sepa.schemamapper.version23.credit.SepaCreditService23;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version25.credit.SepaCreditService25;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version25.debit.SepaDebitService25;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version27.credit.SepaCreditService27;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version27.debit.SepaDebitService27;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version30.credit.SepaCreditService30;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version30.debit.SepaDebitService30;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version31.credit.SepaCreditService31;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version31.debit.SepaDebitService31;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version33.credit.SepaCreditService33;
import de.dravodor.framework.domain.payment.sepa.schemamapper.version33.debit.SepaDebitService33;

public class SepaPaymentExporterDE extends SepaPaymentExporter {

	public SepaPaymentExporterDE(FinancePaymentSession session) throws BusinessDomainException {
		super(session, SepaVersionManager.SepaType.DE);
	}

	@Override
	public SepaService getSepaService() {
		SepaService sepaService = null;
		if (this.getSepaVersion().equals(SepaVersionManager.SepaVersion.DE_33)) {
			if (this.isDirectDebit()) {
				sepaService = new SepaDebitService33();
			} else {
				sepaService = new SepaCreditService33();
			}
		} else if (this.getSepaVersion().equals(SepaVersionManager.SepaVersion.DE_31)) {
			if (this.isDirectDebit()) {
				sepaService = new SepaDebitService31();
			} else {
				sepaService = new SepaCreditService31();
			}
		} else if (this.getSepaVersion().equals(SepaVersionManager.SepaVersion.DE_30)) {
			if (isDirectDebit()) {
				sepaService = new SepaDebitService30();
			} else {
				sepaService = new SepaCreditService30();
			}
		} else if (this.getSepaVersion().equals(SepaVersionManager.SepaVersion.DE_27)) {
			if (isDirectDebit()) {
				sepaService = new SepaDebitService27();
			} else {
				sepaService = new SepaCreditService27();
			}
		} else if (this.getSepaVersion().equals(SepaVersionManager.SepaVersion.DE_25)) {
			if (isDirectDebit()) {
				sepaService = new SepaDebitService25();
			} else {
				sepaService = new SepaCreditService25();
			}
		} else if (this.getSepaVersion().equals(SepaVersionManager.SepaVersion.DE_23)) {
			sepaService = new SepaCreditService23();
		}
		return sepaService;
	}

}
