package com.dravodor.interfaces;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.serverbase.persistency.IPersistentObject;

public interface IAccountingCompany extends IPersistentObject {

    FinanceSetup getFinanceSetup();
}
