/*
 * Maps bank address rows, keyed by the owning account's oid in oidpersonalacc, to and from
 * PersonalAccountBankAddress objects. Reads pass their rows through make, which also resolves bank
 * data and currency from their own tables. save treats the array it gets as the account's full
 * list: it writes each address, then deletes the stored rows it did not keep. The session user's
 * code goes with every insert, update and delete.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.bankaccount.BankData;
import com.dravodor.accounting.persistency.bankdata.BankdataContainer;
import com.dravodor.accounting.persistency.bankdata.IBankdataDao;
import com.dravodor.accounting.persistency.persaccbankaddr.IPersaccbankaddrDao;
import com.dravodor.accounting.persistency.persaccbankaddr.PersaccbankaddrContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes the bank addresses of personal accounts in persaccbankaddr_T.
 */
public class PersonalAccountBankAddressPersistencyManager {

    private static final IPersaccbankaddrDao dao =
            (IPersaccbankaddrDao) UtilitiesManager.getBean("persaccbankaddrDao", IPersaccbankaddrDao.class);
    private static final IBankdataDao daoBankData = (IBankdataDao) UtilitiesManager.getBean("bankdataDao", IBankdataDao.class);

    static PersonalAccountBankAddress[] getBankAddresses(PersonalAccount pa) {
        // Every address row of the account; no order is requested.
        return make(dao.getRows(null, Restrictions.eq("oidpersonalacc", pa.getObjectid())));
    }

    /** The account's bank addresses of that sort code and account number. */
    public static PersonalAccountBankAddress[] getBySortCodeAndAccount(String sortCode, String accountNumber, PersonalAccount pa) {
        // All three columns must match, so an address with the same sort code but another account
        // number is not returned.
        return make(dao.getRows(null, Restrictions.conjunction(Restrictions.eq("oidpersonalacc", pa.getObjectid()),
                Restrictions.eq("sortcode", sortCode), Restrictions.eq("accountnumber", accountNumber))));
    }

    /**
     * An empty row array gives an empty result. The bankaddresstype column must hold the name of a
     * BankAddressType constant, or valueOf throws IllegalArgumentException.
     */
    private static PersonalAccountBankAddress[] make(PersaccbankaddrContainer[] rows) {
        PersonalAccountBankAddress[] result = new PersonalAccountBankAddress[rows.length];
        for (int i = 0; i < rows.length; i++) {
            result[i] = new PersonalAccountBankAddress(true);
            result[i].setData(BankAddressType.valueOf(rows[i].bankaddresstype), rows[i].isdefault, rows[i].accountnumber);
            // Bank data and currency are each read only where their oid is set; a null oid leaves
            // the field null.
            result[i].mBankData = rows[i].oidbankdata == null ? null : getBankData(rows[i].oidbankdata);
            result[i].mCurrency = rows[i].oidcurrency == null ? null : CurrencyPersistencyManager.getCurrency(rows[i].oidcurrency);
            result[i].mDeviatingOwner = rows[i].deviatingowner;
            result[i].mPostChequeAccount = rows[i].postchequeaccount;
            result[i].mSepaLastUsage = rows[i].sepalastusage;
            result[i].mSepaMandate = rows[i].sepamandate;
            result[i].mSepaMandateDate = rows[i].sepamandatedate;
            result[i].mBasicDirectDebit = rows[i].basicdirectdebit;
            result[i].mOneOffDirectDebit = rows[i].oneoffdirectdebit;
            result[i].mSortCode = rows[i].sortcode;
            // Objectid, timestamp, last user and version are copied so that a later save of this
            // address updates the row it came from.
            result[i].setObjectid(rows[i].getObjectid());
            result[i].setTimestamp(rows[i].getObjectTS());
            result[i].setLastuser(rows[i].getLastUserid());
            result[i].setVersion(rows[i].getVersion());
        }
        return result;
    }

    private static BankData getBankData(String objectid) {
        // The bank data row's address columns become a PostalAddress, and its country is looked up
        // only where oidcountry is set.
        BankdataContainer c = PersistentObjectUtils.readRow(daoBankData, objectid);
        return new BankData(c.abanumber, c.bankbranch, c.bankname, c.banksortingcode, c.otherreference, c.swift,
                new PostalAddress(null, c.street, c.postalcode, c.town, c.county, null, null,
                        c.oidcountry == null ? null : CountryPersistencyManager.getCountry(c.oidcountry)));
    }

    /** Writes the account's addresses as given: inserts the new ones, updates the others, deletes the rest. */
    static void save(PersonalAccount pa, PersonalAccountBankAddress[] addresses) {
        String user = SessionContext.getInstance().getSession().getUserCode();
        // Holds the objectids of every row written in this call; any stored row of the account not
        // in this set is deleted below.
        Set<String> kept = new HashSet<>();
        for (PersonalAccountBankAddress address : addresses) {
            // An existing row is read first, so on update the columns this method does not set
            // keep their stored values.
            PersaccbankaddrContainer container = address.getObjectid() == null ? dao.getInitializedInstance()
                    : dao.getRowByObjectID(address.getObjectid());
            container.oidpersonalacc = pa.getObjectid();
            container.bankaddresstype = address.getBankAddressType().name();
            container.isdefault = address.getIsDefault();
            container.accountnumber = address.getAccountNumber();
            container.sortcode = address.mSortCode;
            container.setObjectid(address.getObjectid());
            container.setVersion(address.getVersion());
            // The address's objectid decides between insert and update; the returned container
            // carries the stamps the DAO gave it.
            container = address.getObjectid() == null ? dao.insert(user, container) : dao.update(user, container);
            // Copying back the objectid and version makes the address count as stored, so a second
            // save of the same array updates instead of inserting again.
            address.setObjectid(container.getObjectid());
            address.setTimestamp(container.getObjectTS());
            address.setLastuser(container.getLastUserid());
            address.setVersion(container.getVersion());
            kept.add(container.getObjectid());
        }
        // Example: with rows A and B stored and addresses A and a new C given, A is updated, C
        // inserted and B deleted; an empty array deletes every row of the account.
        for (PersaccbankaddrContainer row : dao.getRows(null, Restrictions.eq("oidpersonalacc", pa.getObjectid()))) {
            if (!kept.contains(row.getObjectid())) {
                dao.delete(user, row.getObjectid(), row.getVersion());
            }
        }
    }
}
