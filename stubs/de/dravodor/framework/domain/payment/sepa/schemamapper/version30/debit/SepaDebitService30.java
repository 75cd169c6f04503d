// Stand-in for the SEPA direct debit service of the German version 3.0, whose schema classes are not in the project.
package de.dravodor.framework.domain.payment.sepa.schemamapper.version30.debit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

public class SepaDebitService30 extends SepaService {

    @Override
    public String getXML(SepaData sepaData) {
        throw new EsbException("SEPA direct debit version 3.0 is not available");
    }
}
