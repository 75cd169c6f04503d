package com.dravodor.interfaces;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.serverbase.persistency.IPersistentObject;

public interface IAccountingCompany extends IPersistentObject {

    FinanceSetup getFinanceSetup();

    Country getCountry();

    JurisdictionType getJurisdictionType();
}
