// Stand-in for the SEPA credit transfer service of the German version 2.5, whose schema classes are not in the project.
package de.dravodor.framework.domain.payment.sepa.schemamapper.version25.credit;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

public class SepaCreditService25 extends SepaService {

    @Override
    public String getXML(SepaData sepaData) {
        throw new EsbException("SEPA credit transfer version 2.5 is not available");
    }
}
