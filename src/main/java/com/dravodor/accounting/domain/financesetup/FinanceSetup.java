package com.dravodor.accounting.domain.financesetup;

public class FinanceSetup {
}
