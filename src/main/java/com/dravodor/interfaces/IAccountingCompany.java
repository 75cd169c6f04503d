/*
 * Gives accounting code a persistent company's finance setup, jurisdiction type, default language
 * and addresses. The objectid comes from IPersistentObject.
 */
package com.dravodor.interfaces;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.IPersistentObject;

public interface IAccountingCompany extends IPersistentObject {

    FinanceSetup getFinanceSetup();

    JurisdictionType getJurisdictionType();

    Language getDefaultLanguage();

    /**
     * The address that getElectronicAddress is also documented to return.
     */
    CustSupAddress getCurrentAddress();

    /** The address that holds the company's e-mail: its current address. */
    CustSupAddress getElectronicAddress();
}
