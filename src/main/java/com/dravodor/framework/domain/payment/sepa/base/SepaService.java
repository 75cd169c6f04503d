package com.dravodor.framework.domain.payment.sepa.base;

import com.dravodor.framework.domain.payment.sepa.data.SepaData;

/**
 * Writes a SEPA file of one schema version.
 */
public abstract class SepaService {

    public abstract String getXML(SepaData sepaData);
}
