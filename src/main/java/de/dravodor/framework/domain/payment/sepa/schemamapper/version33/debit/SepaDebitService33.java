/*
 * Implements SepaService.getXML for this debit format. SepaDebitSchemaMapper maps the SepaData to
 * the schema object, and SepaDebitSchemaConverter marshals it using the data's country ISO code.
 * Both helpers are created new on each call.
 */
package de.dravodor.framework.domain.payment.sepa.schemamapper.version33.debit;

import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import de.daltarel.version33.debit.CustomerDirectDebitInitiationV02;

public class SepaDebitService33 extends SepaService {

    @Override
    public String getXML(final SepaData sepaData) {

        SepaDebitSchemaMapper mapper = new SepaDebitSchemaMapper();
        CustomerDirectDebitInitiationV02 pain = mapper.toSchema(sepaData);

        SepaDebitSchemaConverter converter= new SepaDebitSchemaConverter();
        return converter.toXml(pain, sepaData.getCountryIsoCode());
    }
}
