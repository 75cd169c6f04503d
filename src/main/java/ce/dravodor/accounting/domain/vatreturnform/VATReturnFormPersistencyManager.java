/*
 * Reads VAT return forms, their position pairs and the tax rates assigned to each pair, through
 * three DAO beans fetched once when the class is initialised. getVATReturnForm and
 * getTaxAssignmentNumber build a read-only object, set its objectid and fill it at once; the
 * package-private load overloads are also what the domain objects call from their own load.
 * getAssignmentNumbers builds the pairs of one form from its rows in sort-number order, and
 * getAssignedTaxRates resolves each linking row to a tax rate. Every pair object is filled through
 * fill, which copies the row's columns and its row stamp.
 */
package ce.dravodor.accounting.domain.vatreturnform;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.persistency.taxassignmentno.ITaxassignmentnoDao;
import com.dravodor.accounting.persistency.taxassignmentno.TaxassignmentnoContainer;
import com.dravodor.accounting.persistency.taxassignrate.ITaxassignrateDao;
import com.dravodor.accounting.persistency.taxassignrate.TaxassignrateContainer;
import com.dravodor.accounting.persistency.vatreturnform.IVatreturnformDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads VAT return forms (vatreturnform_T), their position pairs (taxassignmentno_T) and the tax
 * rates assigned to those (taxassignrate_T).
 */
public class VATReturnFormPersistencyManager {

    private static final IVatreturnformDao daoForm = UtilitiesManager.getBean("vatreturnformDao", IVatreturnformDao.class);
    private static final ITaxassignmentnoDao dao = UtilitiesManager.getBean("taxassignmentnoDao", ITaxassignmentnoDao.class);
    private static final ITaxassignrateDao daoRate = UtilitiesManager.getBean("taxassignrateDao", ITaxassignrateDao.class);

    /**
     * Builds a read-only form and fills it at once, instead of leaving the read to first access.
     */
    public static VATReturnForm getVATReturnForm(String objectid) {
        VATReturnForm form = new VATReturnForm(true);
        form.setObjectid(objectid);
        load(form);
        return form;
    }

    /** The position pair of that objectid; a missing row is reported as data not found. */
    public static TaxAssignmentNumber getTaxAssignmentNumber(String objectid) {
        TaxAssignmentNumber number = new TaxAssignmentNumber(true);
        number.setObjectid(objectid);
        load(number);
        return number;
    }

    static void load(VATReturnForm form) {
        // The stored jurisdiction text must be the exact name of a JurisdictionType constant, or
        // valueOf throws IllegalArgumentException.
        form.setData(JurisdictionType.valueOf(PersistentObjectUtils.readRow(daoForm, form).jurisdiction));
    }

    static void load(TaxAssignmentNumber number) {
        fill(number, PersistentObjectUtils.readRow(dao, number.getObjectid()));
    }

    static TaxAssignmentNumber[] getAssignmentNumbers(VATReturnForm form) {
        // Only rows whose oidform is this form's objectid, sorted by sortnumber ascending; a form
        // without rows gives an empty array.
        TaxassignmentnoContainer[] rows = dao.getRows(new Order[] {Order.asc("sortnumber")},
                Restrictions.eq("oidform", form.getObjectid()));
        TaxAssignmentNumber[] result = new TaxAssignmentNumber[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new TaxAssignmentNumber(true);
            fill(result[i], rows[i]);
        }
        return result;
    }

    static TaxRate[] getAssignedTaxRates(TaxAssignmentNumber number) {
        // A null order leaves the sequence to the DAO, and getTaxRate is called once per linking
        // row, so three rows mean three lookups.
        TaxassignrateContainer[] rows = daoRate.getRows(null, Restrictions.eq("oidtaxassignmentno", number.getObjectid()));
        TaxRate[] result = new TaxRate[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = TaxRatePersistencyManager.getTaxRate(rows[i].oidtaxrate);
        }
        return result;
    }

    private static void fill(TaxAssignmentNumber number, TaxassignmentnoContainer c) {
        number.setData(c.oidform, c.uvaposnet, c.uvapostax, c.isoutputtax, c.description, c.sortnumber);
        // The row stamp is copied in both paths that use fill, single loads and whole-form lists
        // alike.
        PersistentObjectUtils.takeRowStamp(number, c);
    }
}
