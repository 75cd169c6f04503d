/*
 * Builds query criteria for selecting personal accounts and turns customer and supplier accounts
 * into transfer structs for export. The filter builders combine column restrictions on
 * personalaccount_T into conjunctions, sometimes with EXISTS subqueries against balance rows or
 * nominal ledger settings. A caller runs such a criterion to get PersonalAccount arrays and passes
 * them to one of the toIDL variants. The balance variants read current balances, stop flags and
 * credit limits. toIDL220 fans out through private map helpers into base data, agreements, limits,
 * bank addresses, contacts, notes and other sub-structs. No state is kept between calls, and
 * several mappings depend on today's date and the company's financial year.
 */
package com.dravodor.transfer.servantimpl.accounting.personalaccount;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.bankaccount.BankData;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.custsupaddress.PassData;
import com.dravodor.accounting.domain.custsupaddress.TaxDataIT;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PeriodFreeFromPayment;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountContact;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountNote;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountAgreement;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountRecipient;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountReference;
import com.dravodor.accounting.personalaccount.RemittanceTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.Agreement220Struct;
import com.dravodor.accounting.transfer.personalaccount.BalanceAndCreditLimit215Struct;
import com.dravodor.accounting.transfer.personalaccount.BankAddress220Struct;
import com.dravodor.accounting.transfer.personalaccount.BooleanTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.Contact195Struct;
import com.dravodor.accounting.transfer.personalaccount.CorporateAccountStruct;
import com.dravodor.accounting.transfer.personalaccount.CorrespondenceAddressStruct;
import com.dravodor.accounting.transfer.personalaccount.DeclarationTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.DirectDebitTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.ExpenseArrangementTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.FactoringStruct;
import com.dravodor.accounting.transfer.personalaccount.FactoringTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.ForeignPayment195Struct;
import com.dravodor.accounting.transfer.personalaccount.Limit195Struct;
import com.dravodor.accounting.transfer.personalaccount.Note195Struct;
import com.dravodor.accounting.transfer.personalaccount.PaymentHolidayStruct;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccount220BaseStruct;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccount220Struct;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountBalance11Struct;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountBalance120Struct;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountBalanceCISStruct;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountBalanceStruct;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.Recipient195Struct;
import com.dravodor.accounting.transfer.personalaccount.Reference195Struct;
import com.dravodor.accounting.transfer.personalaccount.RitenutaTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.SexEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.mapper.CorbaEnumMapper;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.base.TimestampUtils;
import com.dravodor.transfer.base.TransferUtils;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.AgreementPaymentTypeMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.AgreementStateMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.CreditLimitTypeMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.DispatchTypeMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.LimitStatusMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.MonthMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.PaymentTypeMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.PriorityTypeMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.RecipientEventMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.ReferenceTypeMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.RemittanceTypeMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.RitenutaTypeMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.SexMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every member is static and there are no fields, so calls share nothing and can be made in any
 * order.
 */
public class PersonalAccountMapper {

    /**
     * Selects top-level accounts for a balance export, optionally limited to a company and an
     * import application. Without oldTimestamp it matches accounts that have at least one balance
     * row. With oldTimestamp it matches accounts whose balance rows changed after it, or accounts
     * whose own row changed after it.
     */
    public static Criterion getPersonalAccountBalanceFilter(AccountingCompany company, String importApplication,
            String oldTimestamp) {
        Junction result;
        // additionalPattern repeats the company, import application and parent restrictions of
        // result so that each branch of the later OR carries them. It is only used when a
        // timestamp was given.
        Junction additionalPattern = Restrictions.conjunction();
        // Becomes true only when oldTimestamp is present, which switches the return value from the
        // plain conjunction to the OR of both patterns.
        boolean additionalInQuery = false;
        result = Restrictions.conjunction();
        // A null company adds no company restriction, so accounts of every company qualify.
        if (company != null) {
            result.add(Restrictions.eq("oidcompany", company.getObjectid()));
            additionalPattern.add(Restrictions.eq("oidcompany", company.getObjectid()));
        }
        if (!StringMapper.isNullString(importApplication)) {
            result.add(Restrictions.eq("importapplication", importApplication));
            additionalPattern.add(Restrictions.eq("importapplication", importApplication));
        }
        // Without a previous timestamp this is a full export: any account that has a balance row
        // qualifies, however old that row is.
        if (StringMapper.isNullString(oldTimestamp)) {
            result.add(Subqueries.exists(new SubSelect("select objectid from persaccbalance_T", Restrictions.eqProperty(
                    "personalaccount_T.objectid", "persaccbalance_T.oidpersonalacc"))));
        } else {
            // Incremental case: the subquery matches only balance rows linked to this account
            // whose objectts is greater than oldTimestamp, so accounts whose balances did not
            // change since then drop out of this branch.
            result.add(Subqueries.exists(new SubSelect("select objectid from persaccbalance_T", Restrictions.and(
                    Restrictions.eqProperty("personalaccount_T.objectid", "persaccbalance_T.oidpersonalacc"),
                    Restrictions.gt("persaccbalance_T.objectts", oldTimestamp)))));
            // The second branch compares the account's own objectts and does not require any
            // balance row. An account edited after oldTimestamp with no balances is therefore
            // still selected.
            additionalPattern.add(Restrictions.gt("objectts", oldTimestamp));
            additionalInQuery = true;
        }
        // Both branches are restricted to accounts without a parent account, so child accounts
        // never appear in a balance export built here.
        result.add(Restrictions.isNull("oidparentaccount"));
        additionalPattern.add(Restrictions.isNull("oidparentaccount"));
        Criterion resultCriterion;
        // Example: with oldTimestamp T, an account whose balance row changed after T matches the
        // first branch. An account whose own row changed after T matches the second. An account
        // where neither changed matches no branch.
        if (additionalInQuery) {
            resultCriterion = Restrictions.or(result, additionalPattern);
        } else {
            resultCriterion = result;
        }
        return resultCriterion;
    }

    /**
     * Builds a conjunction for listing accounts by company, type, control account, child status
     * and import application. Each argument that is null or empty adds no restriction.
     */
    public static Criterion getPersonalAccountFilter(AccountingCompany company, PersonalAccountTypeEnum type,
            String controlAccountCode, boolean includeChildAccounts, String importApplication) {
        Junction result;
        result = Restrictions.conjunction();
        if (company != null) {
            result.add(Restrictions.eq("oidcompany", company.getObjectid()));
            // The control account code is only applied together with a company, because the
            // subquery also matches on OIDCOMPANY. A code passed without a company is ignored.
            if (!StringMapper.isNullString(controlAccountCode)) {
                // The EXISTS subquery links the account's OIDNOMINALACCOUNT to a nominal ledger
                // setting row with the given CODE in the same company. Only accounts whose nominal
                // account carries that code remain.
                result.add(Subqueries.exists(new SubSelect("SELECT S_OBJECTID FROM NLITEMCOSETTING_V",
                        Restrictions.conjunction(Restrictions.eqProperty("NLITEMCOSETTING_V.S_OBJECTID",
                                "PERSONALACCOUNT_T.OIDNOMINALACCOUNT"),
                                Restrictions.eq("CODE", controlAccountCode), Restrictions.eq("OIDCOMPANY",
                                        company.getObjectid())))));
            }
        }
        // The type is stored as the flag iscustomer, T for customers and F for suppliers. Any
        // other type value, including null, leaves both kinds in the result.
        if (PersonalAccountTypeEnum.PATE_CUSTOMER.equals(type)) {
            result.add(Restrictions.eq("iscustomer", "T"));
        } else if (PersonalAccountTypeEnum.PATE_SUPPLIER.equals(type)) {
            result.add(Restrictions.eq("iscustomer", "F"));
        }
        // Child accounts are only filtered out when includeChildAccounts is false. With true, no
        // restriction on the parent reference is added.
        if (!includeChildAccounts) {
            result.add(Restrictions.eq("oidparentaccount", null));
        }
        if (!StringMapper.isNullString(importApplication)) {
            result.add(Restrictions.eq("importapplication", importApplication));
        }
        return result;
    }

    /**
     * Maps one account to the basic balance struct: company code, type, code, posting stop,
     * delivery stop and current balance. getCurrentBalance is called with no currency, currency
     * type or financial year.
     */
    private static PersonalAccountBalanceStruct toIDL(PersonalAccount pa) {
        PersonalAccountBalanceStruct result = new PersonalAccountBalanceStruct();
        result.timestamp = TimestampUtils.getValidTimestamp();
        result.companyID = StringMapper.toString(pa.getAccountingCompany().getCode());
        // Only customers carry a delivery stop. The cast to Customer relies on isCustomer() being
        // true, and suppliers always report false.
        if (pa.isCustomer()) {
            result.type = PersonalAccountTypeEnum.PATE_CUSTOMER;
            result.deliverystop = ((Customer) pa).getDeliveryStop();
        } else {
            result.type = PersonalAccountTypeEnum.PATE_SUPPLIER;
            result.deliverystop = false;
        }
        result.code = StringMapper.toString(pa.getCode());
        result.postingstop = pa.getStop();
        result.balance = BigDecimalMapper.toString(pa.getCurrentBalance(null, null, null).getBalance());
        return result;
    }

    /**
     * A null input yields an empty array, not null. Otherwise index i of the result holds the
     * struct built from accounts[i], in the same order.
     */
    public static PersonalAccountBalanceStruct[] toIDL(PersonalAccount[] accounts) {
        if (accounts == null) {
            return new PersonalAccountBalanceStruct[0];
        }
        PersonalAccountBalanceStruct[] result = new PersonalAccountBalanceStruct[accounts.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = PersonalAccountMapper.toIDL(accounts[i]);
        }
        return result;
    }

    /**
     * Same mapping as toIDL, plus netbalance taken from getCurrentNetBalance with the same null
     * arguments. The gross and net values come from separate balance calls.
     */
    private static PersonalAccountBalance11Struct toIDL11(PersonalAccount account) {
        PersonalAccountBalance11Struct result = new PersonalAccountBalance11Struct();
        result.timestamp = TimestampUtils.getValidTimestamp();
        result.companyID = StringMapper.toString(account.getAccountingCompany().getCode());
        if (account.isCustomer()) {
            result.type = PersonalAccountTypeEnum.PATE_CUSTOMER;
            result.deliverystop = ((Customer) account).getDeliveryStop();
        } else {
            result.type = PersonalAccountTypeEnum.PATE_SUPPLIER;
            result.deliverystop = false;
        }
        result.code = StringMapper.toString(account.getCode());
        result.postingstop = account.getStop();
        result.balance = BigDecimalMapper.toString(account.getCurrentBalance(null, null, null).getBalance());
        result.netbalance = BigDecimalMapper.toString(account.getCurrentNetBalance(null, null, null).getBalance());
        return result;
    }

    /**
     * Array form of toIDL11. It has the same null handling as toIDL: null input gives an empty
     * array, and the order is kept.
     */
    public static PersonalAccountBalance11Struct[] toIDL11(PersonalAccount[] accounts) {
        if (accounts == null) {
            return new PersonalAccountBalance11Struct[0];
        }
        PersonalAccountBalance11Struct[] result = new PersonalAccountBalance11Struct[accounts.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = PersonalAccountMapper.toIDL11(accounts[i]);
        }
        return result;
    }

    /**
     * Maps one account to the 120 balance struct in base currency for the current financial year.
     * Unlike the other variants, the caller states the type through isCustomer instead of asking
     * the account.
     */
    public static PersonalAccountBalance120Struct toIDL120(PersonalAccount pa, boolean isCustomer)
            throws BusinessDomainException {
        // Defaults for suppliers and for customers without an approved limit: delivery stop false
        // and a credit limit of 0.00. BigDecimal.valueOf(0L, 2) has scale 2, so it is written with
        // two decimals.
        boolean deliverystop = false;
        BigDecimal creditlimit = BigDecimal.valueOf(0L, 2);
        if (isCustomer) {
            // When isCustomer is true, pa must really be a Customer, otherwise this cast throws
            // ClassCastException.
            Customer c = (Customer) pa;
            deliverystop = c.getDeliveryStop();
            // Only the limit approved for today with type CREDIT_LIMIT is used. If none is
            // approved, creditlimit keeps the 0.00 default instead of staying empty.
            IPersonalAccountCreditLimit limit = c.getApprovedLimitForDate(DateHelper.today(),
                    CreditLimitType.CREDIT_LIMIT);
            if (limit != null) {
                creditlimit = limit.getLimitAmount();
            }
        }
        // Uses the financial year containing today, or the last financial year when today lies
        // outside all of them. Balance and net balance are both read for this year.
        FinancialYear year = pa.getAccountingCompany().getFinancialYearForDateOrLastFY(DateHelper.today());
        // Both balances are requested in the base currency of the account's current finance setup,
        // with currency type BCTE_BASE_CURRENCY.
        BigDecimal balance = pa
                .getCurrentBalance(pa.getCurrentFinanceSetup().getBaseCurrency(),
                        BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY, year).getBalance();
        BigDecimal netbalance = pa
                .getCurrentNetBalance(pa.getCurrentFinanceSetup().getBaseCurrency(),
                        BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY, year).getBalance();

        // The constructor takes its arguments in this order: company, type, code, balance, net
        // balance, delivery stop, posting stop, credit limit. The type comes from the isCustomer
        // flag, not from pa.
        return new PersonalAccountBalance120Struct(pa.getAccountingCompany().getCode(),
                (isCustomer) ? PersonalAccountTypeEnum.PATE_CUSTOMER : PersonalAccountTypeEnum.PATE_SUPPLIER,
                pa.getCode(), BigDecimalMapper.toString(balance), BigDecimalMapper.toString(netbalance), deliverystop,
                pa.getStop(), BigDecimalMapper.toString(creditlimit));
    }

    /**
     * Maps one account to the CIS balance struct: the fields of toIDL11 plus a credit limit for
     * customers.
     */
    private static PersonalAccountBalanceCISStruct toCisIDL(PersonalAccount account) {
        PersonalAccountBalanceCISStruct result = new PersonalAccountBalanceCISStruct();
        result.timestamp = TimestampUtils.getValidTimestamp();
        result.companyID = StringMapper.toString(account.getAccountingCompany().getCode());
        // Supplier is set as the default type and replaced by customer inside the branch below.
        // Each account therefore gets exactly one of the two.
        result.type = PersonalAccountTypeEnum.PATE_SUPPLIER;
        if (account.isCustomer()) {
            result.type = PersonalAccountTypeEnum.PATE_CUSTOMER;
            result.deliverystop = ((Customer) account).getDeliveryStop();
            // The approved limit is requested with a null date, whereas toIDL120 passes today.
            // creditlimit is only assigned when a limit is found, so otherwise it keeps the
            // struct's initial value.
            IPersonalAccountCreditLimit limit = ((Customer) account).getApprovedLimitForDate(null,
                    CreditLimitType.CREDIT_LIMIT);
            if (limit != null) {
                result.creditlimit = BigDecimalMapper.toString(limit.getLimitAmount());
            }
        }
        result.code = StringMapper.toString(account.getCode());
        result.postingstop = account.getStop();
        result.balance = BigDecimalMapper.toString(account.getCurrentBalance(null, null, null).getBalance());
        result.netbalance = BigDecimalMapper.toString(account.getCurrentNetBalance(null, null, null).getBalance());
        return result;
    }

    /**
     * Array form of toCisIDL. A null input gives an empty array, and the order of the accounts is
     * kept.
     */
    public static PersonalAccountBalanceCISStruct[] toCisIDL(PersonalAccount[] accounts) {
        if (accounts == null) {
            return new PersonalAccountBalanceCISStruct[0];
        }
        PersonalAccountBalanceCISStruct[] result = new PersonalAccountBalanceCISStruct[accounts.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = PersonalAccountMapper.toCisIDL(accounts[i]);
        }
        return result;
    }

    /**
     * Maps accounts to balance and credit limit structs, including the control account code and
     * delivery stop note. personalAccounts must be non-null. An empty array gives an empty result.
     */
    public static BalanceAndCreditLimit215Struct[] toBalanceCreditIDL215(PersonalAccount[] personalAccounts) {
        List<BalanceAndCreditLimit215Struct> result = new ArrayList<>();
        for (PersonalAccount account : personalAccounts) {
            BalanceAndCreditLimit215Struct struct = new BalanceAndCreditLimit215Struct();
            struct.companyCode = StringMapper.toString(account.getAccountingCompany().getCode());
            // isCustomer starts as false and is only set to true in the customer branch.
            // deliveryStop and creditLimit are filled for customers only.
            struct.isCustomer = false;

            if (account.isCustomer()) {
                struct.isCustomer = true;
                Customer customer = (Customer) account;
                struct.deliveryStop = customer.getDeliveryStop();

                // A delivery refusal reason takes precedence: its note is sent when one exists.
                // The free-text delivery stop comment is used only when no reason is set.
                if (customer.getDeliveryRefusalReason() == null) {
                    struct.deliveryStopNote = customer.getDeliveryStopComment();
                } else {
                    struct.deliveryStopNote = customer.getDeliveryRefusalReason().getNote();
                }

                IPersonalAccountCreditLimit limit = customer.getApprovedLimitForDate(null, CreditLimitType.CREDIT_LIMIT);
                if (limit != null) {
                    struct.creditLimit = BigDecimalMapper.toString(limit.getLimitAmount());
                }
            }
            struct.personalAccountCode = StringMapper.toString(account.getCode());
            // The control account code comes from the account's nominal account for today within
            // the company's current financial year.
            struct.controlAccountCode = StringMapper.toString(account.getNominalAccount(DateHelper.today(),
                    account.getAccountingCompany().getCurrentFinancialYear()).getNominalLedgerItemCode());
            struct.postingStop = account.getStop();
            // Balances pass through setScaleToThree, so they always have exactly three decimals,
            // unlike the other balance variants.
            struct.balance = PersonalAccountMapper.setScaleToThree(account.getCurrentBalance(null, null, null)
                    .getBalance());
            struct.netBalance = PersonalAccountMapper.setScaleToThree(account.getCurrentNetBalance(null, null, null)
                    .getBalance());
            result.add(struct);
        }
        return result.toArray(new BalanceAndCreditLimit215Struct[result.size()]);
    }

    /**
     * Rescales without a rounding mode. 12.5 becomes 12.500, but a balance with more than three
     * fraction digits, such as 1.2345, makes BigDecimal.setScale throw ArithmeticException.
     */
    private static String setScaleToThree(BigDecimal balance) {
        return BigDecimalMapper.toString(balance.setScale(3));
    }

    /**
     * Variant of the account filter that adds a code and incremental selection by timestamp. Here
     * the OR of timestamp conditions is nested inside the conjunction, so company, code, type and
     * import application restrict both alternatives.
     */
    public static Criterion getPersonalAccountFilter(AccountingCompany company, String code,
            PersonalAccountTypeEnum type, String importApplication, String oldTimestamp) {
        Junction filter = Restrictions.conjunction();
        if (company != null) {
            filter.add(Restrictions.eq("oidcompany", company.getObjectid()));
        }
        // Unlike the other filters, the code is only checked against null and the empty string,
        // not through StringMapper.isNullString.
        if ((code != null) && !code.equals("")) {
            filter.add(Restrictions.eq("code", code));
        }
        // Types are compared by reference. PATE_ALL adds an explicit IN ('T','F') restriction, and
        // any other value adds no type restriction at all.
        if (type == PersonalAccountTypeEnum.PATE_CUSTOMER) {
            filter.add(Restrictions.eq("iscustomer", "T"));
        } else if (type == PersonalAccountTypeEnum.PATE_SUPPLIER) {
            filter.add(Restrictions.eq("iscustomer", "F"));
        } else if (type == PersonalAccountTypeEnum.PATE_ALL) {
            filter.add(Restrictions.in("iscustomer", new String[] { "T", "F" }));
        }
        if (!StringMapper.isNullString(importApplication)) {
            filter.add(Restrictions.eq("importapplication", importApplication));
        }
        // Without a timestamp, only accounts with at least one balance row are returned.
        if (StringMapper.isNullString(oldTimestamp)) {
            filter.add(Subqueries.exists(new SubSelect("select objectid from persaccbalance_T", Restrictions.eqProperty(
                    "personalaccount_T.objectid", "persaccbalance_T.oidpersonalacc"))));
        } else {
            // With timestamp T, an account qualifies if one of its balance rows has objectts
            // greater than T, or if its own objectts is greater than T. An account changed after T
            // but without balances still qualifies through the second alternative.
            filter.add(Restrictions.or(
                    Subqueries.exists(new SubSelect("select objectid from persaccbalance_T", Restrictions
                            .and(Restrictions.eqProperty("personalaccount_T.objectid", "persaccbalance_T.oidpersonalacc"),
                                    Restrictions.gt("persaccbalance_T.objectts", oldTimestamp)))),
                    Restrictions.gt("objectts", oldTimestamp)));
        }
        return filter;
    }

    /**
     * Filter for the 195 export. The timestamp is compared only with the account row's own
     * objectts, and there is no balance subquery, so accounts without balances are included.
     */
    public static Criterion getPersonalAccount195Filter(AccountingCompany company, String code,
            PersonalAccountTypeEnum type, String importApplication, String timeStamp) {
        Junction result = Restrictions.conjunction();
        if (company != null) {
            result.add(Restrictions.eq("oidcompany", company.getObjectid()));
        }
        if (!StringMapper.isNullString(code)) {
            result.add(Restrictions.eq("code", code));
        }

        // Types are compared through value(), so type must be non-null. Any value other than
        // customer or supplier leaves both kinds in the result.
        if (PersonalAccountTypeEnum.PATE_CUSTOMER.value() == type.value()) {
            result.add(Restrictions.eq("iscustomer", "T"));
        } else if (PersonalAccountTypeEnum.PATE_SUPPLIER.value() == type.value()) {
            result.add(Restrictions.eq("iscustomer", "F"));
        }

        if (!StringMapper.isNullString(importApplication)) {
            result.add(Restrictions.eq("importapplication", importApplication));
        }

        // An empty timestamp selects every matching account. A non-empty one keeps only rows whose
        // objectts is greater than it.
        if (!StringMapper.isNullString(timeStamp)) {
            result.add(Restrictions.gt("objectts", timeStamp));
        }
        return result;
    }

    /**
     * Converts payment-free periods into structs in input order. periods must be non-null.
     */
    private static PaymentHolidayStruct[] mapPaymentHolidays(PeriodFreeFromPayment[] periods) {
        List<PaymentHolidayStruct> result = new ArrayList<>();
        for (PeriodFreeFromPayment period : periods) {
            PaymentHolidayStruct struct = new PaymentHolidayStruct();
            // The start and end of a period are each optional. A missing bound leaves its day and
            // month fields unset in the struct. The day is sent as its decimal string, so 5
            // becomes "5".
            if (period.getFrom() != null) {
                struct.fromDay = String.valueOf(period.getFrom().getDay());
                struct.fromMonth = MonthMapper.toMonthEnum(period.getFrom().getMonth());
            }
            if (period.getTo() != null) {
                struct.untilDay = String.valueOf(period.getTo().getDay());
                struct.untilMonth = MonthMapper.toMonthEnum(period.getTo().getMonth());
            }
            // The term of payment that applies during the free period is identified by its import
            // code, when one is set.
            if (period.getTermOfPaymentForFreeForPayment() != null) {
                struct.termsOfPaymentID = period.getTermOfPaymentForFreeForPayment().getImportCode();
            }
            result.add(struct);
        }
        return result.toArray(new PaymentHolidayStruct[result.size()]);
    }

    /**
     * Converts every credit limit passed in, whatever its status or type, into a Limit195Struct in
     * input order.
     */
    private static Limit195Struct[] mapLimits(PersonalAccountCreditLimit[] limits) {
        List<Limit195Struct> result = new ArrayList<>();
        for (PersonalAccountCreditLimit limit : limits) {
            Limit195Struct struct = new Limit195Struct();
            struct.amount = BigDecimalMapper.toString(limit.getLimitAmount());
            struct.fromDate = DateMapper.toString(limit.getValidFrom());
            // The maximum days overdue is sent as a plain decimal string, so 30 becomes "30".
            struct.maxDaysOverdue = String.valueOf(limit.getMaximumDaysOverdue());
            struct.note = limit.getNote();
            // refusalReasonID defaults to an empty string, so a limit without a refusal reason
            // sends "" and not an unset field.
            struct.refusalReasonID = "";
            if (limit.getRefusalReason() != null) {
                struct.refusalReasonID = limit.getRefusalReason().getCode();
            }
            // Status and type go through their own enum mappers from the domain values to the
            // transfer enums.
            struct.status = LimitStatusMapper.toLimitStatusEnum(limit.getCreditLimitStatus());
            struct.type = CreditLimitTypeMapper.toCreditLimitTypeEnum(limit.getCreditLimitType());
            struct.untilDate = DateMapper.toString(limit.getValidUntil());
            result.add(struct);
        }
        return result.toArray(new Limit195Struct[result.size()]);
    }

    /**
     * Converts credit control recipients into structs in input order. Dispatch type and triggering
     * event are translated by dedicated enum mappers.
     */
    private static Recipient195Struct[] mapRecipients(PersonalAccountRecipient[] recipients) {
        List<Recipient195Struct> result = new ArrayList<>();
        for (PersonalAccountRecipient recipient : recipients) {
            Recipient195Struct struct = new Recipient195Struct();

            struct.dispatchAddress = recipient.getDispatchAddress();
            struct.dispatchType = DispatchTypeMapper.toDispatchTypeEnum(recipient.getTypeOfDispatch());
            struct.eventType = RecipientEventMapper.toRecipientEventEnum(recipient.getRecipientEvent());
            // The letter text is optional. Without one, letterTextID stays unset.
            if (recipient.getLetterText() != null) {
                struct.letterTextID = recipient.getLetterText().getCode();
            }
            struct.name = recipient.getName();
            struct.note = recipient.getNote();
            struct.validFrom = DateMapper.toString(recipient.getValidFrom());
            struct.validUntil = DateMapper.toString(recipient.getValidUntil());
            result.add(struct);
        }
        return result.toArray(new Recipient195Struct[result.size()]);
    }

    /**
     * Converts credit control references into structs, keeping order. The reference type is
     * translated through ReferenceTypeMapper and the date through DateMapper.
     */
    private static Reference195Struct[] mapReferences(PersonalAccountReference[] references) {
        List<Reference195Struct> result = new ArrayList<>();
        for (PersonalAccountReference reference : references) {
            Reference195Struct struct = new Reference195Struct();

            struct.date = DateMapper.toString(reference.getDate());
            struct.details = reference.getDetails();
            struct.informant = reference.getInformant();
            struct.phone = reference.getPhone();
            struct.shortAddress = reference.getShortAddress();
            struct.type = ReferenceTypeMapper.toReferenceTypeEnum(reference.getReferenceType());
            result.add(struct);
        }
        return result.toArray(new Reference195Struct[result.size()]);
    }

    /**
     * Collects the supplier's foreign payment data. The declaration and expense arrangement types
     * are converted into the IDL enum classes by CorbaEnumMapper, and the result is cast to the
     * expected enum.
     */
    private static ForeignPayment195Struct mapForeignPayment(Supplier supplier) {
        ForeignPayment195Struct result = new ForeignPayment195Struct();
        result.countryCode = supplier.getCountryCode();
        result.countryShortName = supplier.getCountryShortname();
        result.declarationType = (DeclarationTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(
                DeclarationTypeEnum.class, supplier.getDeclarationType());
        result.details = supplier.getPaymentDetails();
        result.detailsCode = supplier.getPaymentDetailsCode();
        result.expenseArrangement = (ExpenseArrangementTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(
                ExpenseArrangementTypeEnum.class, supplier.getExpenseArrangementType());
        return result;
    }

    /**
     * Converts every bank address of an account, including its bank data and the bank's postal
     * address when present.
     */
    private static BankAddress220Struct[] mapBankAddresses220(PersonalAccountBankAddress[] addresses) {
        List<BankAddress220Struct> result = new ArrayList<>();
        for (PersonalAccountBankAddress address : addresses) {
            BankAddress220Struct struct = new BankAddress220Struct();
            // Bank details and the bank's postal address are nested and optional. If either is
            // missing, the related struct fields stay unset while the account-level fields below
            // are still filled.
            if (address.getBankData() != null) {
                BankData bank = address.getBankData();
                struct.abaNumber = bank.getAbaNumber();
                struct.branch = bank.getBankbranch();
                struct.name = bank.getBankName();
                struct.sortingCode = bank.getBankSortingCode();
                // The IBAN field is filled from the bank data's other reference.
                struct.iban = bank.getOtherReference();
                struct.swiftBic = bank.getSwift();
                if (bank.getPostalAddress() != null) {
                    PostalAddress postal = bank.getPostalAddress();
                    struct.address = postal.getStreet();
                    if (postal.getCountry() != null) {
                        // The bank's country is sent by its code (getCode), while the
                        // correspondence and base addresses send getImportCode.
                        struct.country = postal.getCountry().getCode();
                    }
                    struct.county = postal.getRegion();
                    struct.postCode = postal.getPostalCode();
                    struct.town = postal.getTown();
                }
            }
            struct.accountNumber = address.getAccountNumber();
            // Booleans are sent as the three-valued BooleanTypeEnum. Only TRUE and FALSE occur
            // here, never DEFAULT.
            struct.defaultBank = address.getIsDefault() ? BooleanTypeEnum.BTE_TRUE : BooleanTypeEnum.BTE_FALSE;
            if (address.getCurrency() != null) {
                struct.currencyID = address.getCurrency().getCode();
            }
            struct.deviatingOwner = address.getDeviatingOwner();
            struct.postChequeAccount = address.getPostChequeAccount();
            struct.sepaLastUsage = DateMapper.toString(address.getSepaLastUsage());
            struct.sepaMandate = address.getSepaMandate();
            struct.sepaMandateDate = DateMapper.toString(address.getSepaMandateDate());
            // A basic direct debit maps to the CORE scheme; anything else maps to B2B.
            struct.sepaDirectDebit = address.getBasicDirectDebit() ? DirectDebitTypeEnum.DDTE_CORE
                    : DirectDebitTypeEnum.DDTE_B2B;
            struct.oneOffDirectDebit = TransferUtils.toEnum(address.getOneOffDirectDebit());
            result.add(struct);
        }
        return result.toArray(new BankAddress220Struct[result.size()]);
    }

    /**
     * Converts account contacts into structs in input order. The two send types each pass through
     * two enum conversions.
     */
    private static Contact195Struct[] mapContacts(PersonalAccountContact[] contacts) {
        List<Contact195Struct> result = new ArrayList<>();
        for (PersonalAccountContact contact : contacts) {
            Contact195Struct struct = new Contact195Struct();

            // CorbaEnumMapper first converts the domain send type into the accounting
            // RemittanceTypeEnum. RemittanceTypeMapper then turns that into the transfer enum
            // expected by the struct.
            struct.balanceStatementSendType = RemittanceTypeMapper
                    .toRemittanceTypeEnum((RemittanceTypeEnum) CorbaEnumMapper.getInstance().toIDLEnum(
                            RemittanceTypeEnum.class, contact.getBalanceStatementSendType()));
            struct.email = contact.getEmail();
            struct.fax = contact.getFax();
            // The correspondence language is optional and is identified by its import code when
            // set.
            if (contact.getCorrespondenceLanguage() != null) {
                struct.languageID = contact.getCorrespondenceLanguage().getImportCode();
            }
            struct.mobileNumber = contact.getMobileNumber();
            struct.name = contact.getContactPerson();
            struct.note = contact.getNote();
            struct.phone = contact.getPhone();
            struct.profession = contact.getProfession();
            struct.reminderDefault = contact.getReminderDefault() ? BooleanTypeEnum.BTE_TRUE
                    : BooleanTypeEnum.BTE_FALSE;
            struct.remittanceSendType = RemittanceTypeMapper.toRemittanceTypeEnum((RemittanceTypeEnum) CorbaEnumMapper
                    .getInstance().toIDLEnum(RemittanceTypeEnum.class, contact.getRemittanceSendType()));
            struct.title = contact.getTitle();
            struct.town = contact.getTown();
            result.add(struct);
        }
        return result.toArray(new Contact195Struct[result.size()]);
    }

    /**
     * Lists the corporate account associations of an account and marks those in which this account
     * is the head account.
     */
    private static CorporateAccountStruct[] mapCorporateAccounts(PersonalAccount account,
            PersonalAccountAssociation[] associations) {
        List<CorporateAccountStruct> result = new ArrayList<>();
        for (PersonalAccountAssociation association : associations) {
            CorporateAccountStruct struct = new CorporateAccountStruct();
            struct.corporateaccountID = association.getCode();
            struct.isHeadaccount = false;
            // isHeadaccount is true only when the association has a head account and that head
            // account equals the account being exported. All other cases, including a missing head
            // account, give false.
            if ((association.getHeadAccount() != null) && association.getHeadAccount().equals(account)) {
                struct.isHeadaccount = true;
            }
            result.add(struct);
        }
        return result.toArray(new CorporateAccountStruct[result.size()]);
    }

    /**
     * Maps the deviating correspondence address. A null address returns a struct with no fields
     * assigned, so callers always receive a struct.
     */
    private static CorrespondenceAddressStruct mapCorrespondenceAddress(CustSupAddress address) {
        CorrespondenceAddressStruct result = new CorrespondenceAddressStruct();
        if (address == null) {
            return result;
        }
        result.companyNumber = address.getCompanyNumber();
        // Name, street, box and town fields come from the postal address and stay unset without
        // one. Company number, contact data and short address are read from the address itself.
        if (address.getPostalAddress() != null) {
            PostalAddress postal = address.getPostalAddress();
            result.address = postal.getStreet();
            if (postal.getCountry() != null) {
                result.country = postal.getCountry().getImportCode();
            }
            result.county = postal.getRegion();
            result.name = postal.getName();
            result.postOfficeBoxPostCode = postal.getPostcodePostOfficeBox();
            result.postOfficeBox = postal.getPostOfficeBox();
            result.postCode = postal.getPostalCode();
            result.town = postal.getTown();
        }
        if (address.getCorrespondenceLanguage() != null) {
            result.languageID = address.getCorrespondenceLanguage().getImportCode();
        }
        result.email = address.getEMail();
        result.fax = address.getFax();
        result.phone = address.getPhone();
        result.shortAddress = address.getShortAddress();
        return result;
    }

    /**
     * Builds the factoring data for a customer, including the code of the cession bank if the
     * customer references one.
     */
    private static FactoringStruct mapFactoring(Customer customer) {
        FactoringStruct result = new FactoringStruct();
        // The cession bank is stored only as an object id. It is fetched through a new
        // BankAccountPersistencyManager for each customer that has one, and its code is sent only
        // when the lookup finds a bank.
        if (!StringMapper.isNullString(customer.getOidCession())) {
            BankAccountPersistencyManager bankAccountPersistencyManager = new BankAccountPersistencyManager();
            BankAccount cessionBank = bankAccountPersistencyManager.getBankAccount(customer.getOidCession());
            if (cessionBank != null) {
                result.cessionbankID = cessionBank.getCode();
            }
        }
        // The boolean factoring flag becomes YES or NO; the DEFAULT value is only set by toIDL220
        // for non-customers.
        result.factoring = customer.getFactoring() ? FactoringTypeEnum.FTE_YES : FactoringTypeEnum.FTE_NO;
        result.factoringnote = customer.getFactoringNote();
        return result;
    }

    /**
     * Converts account notes into structs in input order. The current and next priority types both
     * go through PriorityTypeMapper.
     */
    private static Note195Struct[] mapNotes(PersonalAccountNote[] notes) {
        List<Note195Struct> result = new ArrayList<>();
        for (PersonalAccountNote note : notes) {
            Note195Struct struct = new Note195Struct();

            struct.date = DateMapper.toString(note.getDate());
            struct.dateNextContact = DateMapper.toString(note.getDateOfNextContact());
            struct.name = note.getName();
            struct.nextPrio = PriorityTypeMapper.toPriorityTypeEnum(note.getNextPriorityType());
            struct.prio = PriorityTypeMapper.toPriorityTypeEnum(note.getPriorityType());
            struct.subject = note.getSubject();
            struct.text = note.getNote();
            result.add(struct);
        }
        return result.toArray(new Note195Struct[result.size()]);
    }

    /**
     * Maps accounts to full 220 structs. A null or empty input yields an empty array. A null
     * element produces a null entry at the same position, because the single-account method
     * returns null for it.
     */
    public static PersonalAccount220Struct[] toIDL220(PersonalAccount[] accounts) {
        if ((accounts == null) || (accounts.length == 0)) {
            return new PersonalAccount220Struct[0];
        }
        List<PersonalAccount220Struct> structs = new ArrayList<>();
        for (PersonalAccount account : accounts) {
            structs.add(toIDL220(account));
        }
        return structs.toArray(new PersonalAccount220Struct[structs.size()]);
    }

    /**
     * Builds the full 220 struct. First it fills defaults for every field, then it overwrites the
     * customer-only or supplier-only parts, and finally the parts common to both.
     */
    private static PersonalAccount220Struct toIDL220(PersonalAccount account) {
        if (account == null) {
            return null;
        }
        PersonalAccount220Struct result = new PersonalAccount220Struct();
        result.baseData = PersonalAccountMapper.mapBaseData220(account);
        // mapBaseData220 does not set these flags, so they start as DEFAULT. Only the customer
        // branch below replaces them with the account's actual values.
        result.baseData.reminderByEmail = BooleanTypeEnum.BTE_DEFAULT;
        result.baseData.reminderByFax = BooleanTypeEnum.BTE_DEFAULT;
        result.baseData.reminderByLetter = BooleanTypeEnum.BTE_DEFAULT;
        result.baseData.reminderByPhone = BooleanTypeEnum.BTE_DEFAULT;
        result.baseData.deliveryStop = BooleanTypeEnum.BTE_DEFAULT;

        // Every array starts empty, and factoring and foreign payment start as structs with
        // DEFAULT enums. A supplier therefore sends empty agreements, limits and recipients plus
        // default factoring, and a customer sends a default foreign payment.
        result.agreements = new Agreement220Struct[0];
        result.bankAddresses = new BankAddress220Struct[0];
        result.contacts = new Contact195Struct[0];
        result.corporateAccounts = new CorporateAccountStruct[0];
        result.factoring = new FactoringStruct();
        result.factoring.factoring = FactoringTypeEnum.FTE_DEFAULT;
        result.foreignPayment = new ForeignPayment195Struct();
        result.foreignPayment.declarationType = DeclarationTypeEnum.DETE_DEFAULT;
        result.foreignPayment.expenseArrangement = ExpenseArrangementTypeEnum.EATE_DEFAULT;
        result.limits = new Limit195Struct[0];
        result.notes = new Note195Struct[0];
        result.paymentHolidays = new PaymentHolidayStruct[0];
        result.recipients = new Recipient195Struct[0];
        result.references = new Reference195Struct[0];

        // Customer-only data: representative, dunning, reminders, delivery stop, credit insurance
        // and all credit control lists. An account that is neither customer nor supplier keeps all
        // the defaults set above.
        if (account.isCustomer()) {
            Customer customer = (Customer) account;

            if (customer.getRepresentative() != null) {
                result.baseData.representativeID = customer.getRepresentative().getCode();
            }
            // A tolerance of Short.MIN_VALUE is sent as an empty string; any other value is sent
            // as its decimal text.
            result.baseData.toleranceForBillRisk = PersonalAccountMapper.toString(customer
                    .getToleranceForBillOfExchangeRisk());
            if (customer.getDunningGroup() != null) {
                result.baseData.dunningGroupID = customer.getDunningGroup().getCode();
            }
            result.baseData.reminderByEmail = TransferUtils.toEnum(customer.getReminderByEmail());
            result.baseData.reminderByFax = TransferUtils.toEnum(customer.getReminderByFax());
            result.baseData.reminderByLetter = TransferUtils.toEnum(customer.getReminderByLetter());
            result.baseData.reminderByPhone = TransferUtils.toEnum(customer.getReminderByPhone());
            result.baseData.deliveryStop = TransferUtils.toEnum(customer.getDeliveryStop());
            result.baseData.deliveryStopNote = customer.getDeliveryStopComment();
            if (customer.getDeliveryRefusalReason() != null) {
                result.baseData.deliveryStopReasonID = customer.getDeliveryRefusalReason().getCode();
            }
            if (customer.getCreditInsurance() != null) {
                result.baseData.creditInsuranceCode = customer.getCreditInsurance().getCode();
            }
            // Contract number and retention come from the same optional contract object and are
            // therefore either both filled or both unset.
            if (customer.getCreditInsuranceContract() != null) {
                result.baseData.insuranceContractNumber = customer.getCreditInsuranceContract().getContractNumber();
                result.baseData.insuranceRetention = BigDecimalMapper.toString(customer.getCreditInsuranceContract()
                        .getRetention());
            }
            result.baseData.insuranceCustomerNumber = customer.getInsCustNumber();
            result.agreements = PersonalAccountMapper.mapAgreements220(customer.getAgreements());
            result.paymentHolidays = PersonalAccountMapper.mapPaymentHolidays(customer.getPeriodsFreeFromPayment());
            // getAllLimits is mapped here, so every credit limit of the customer is exported and
            // not only the currently approved one.
            result.limits = PersonalAccountMapper.mapLimits(customer.getAllLimits());
            result.recipients = PersonalAccountMapper.mapRecipients(customer.getRecipients());
            result.references = PersonalAccountMapper.mapReferences(customer.getReferences());
            result.factoring = PersonalAccountMapper.mapFactoring(customer);
        } else if (account.isSupplier()) {
            Supplier supplier = (Supplier) account;
            result.foreignPayment = PersonalAccountMapper.mapForeignPayment(supplier);
        }
        // Bank addresses, contacts, corporate associations, correspondence address and notes apply
        // to every account type. They overwrite the empty defaults in all cases.
        result.bankAddresses = PersonalAccountMapper.mapBankAddresses220(account.getAllBankAddresses());
        result.contacts = PersonalAccountMapper.mapContacts(account.getContacts());
        result.corporateAccounts = PersonalAccountMapper.mapCorporateAccounts(account,
                account.getPersonalAccountAssociations());
        result.correspondenceAddress = PersonalAccountMapper.mapCorrespondenceAddress(account.getDeviatingAddress());
        result.notes = PersonalAccountMapper.mapNotes(account.getNotes());
        return result;
    }

    /**
     * Maps each agreement in order through mapAgreement220. agreements must be non-null.
     */
    private static Agreement220Struct[] mapAgreements220(PersonalAccountAgreement[] agreements) {
        List<Agreement220Struct> result = new ArrayList<>();
        for (PersonalAccountAgreement agreement : agreements) {
            result.add(mapAgreement220(agreement));
        }
        return result.toArray(new Agreement220Struct[result.size()]);
    }

    /**
     * Converts one payment agreement. Amounts are sent as strings through BigDecimalMapper and
     * dates through DateMapper.
     */
    private static Agreement220Struct mapAgreement220(PersonalAccountAgreement agreement) {
        Agreement220Struct result = new Agreement220Struct();
        result.contact = agreement.getContact();
        // currencyID defaults to an empty string, so an agreement without a currency sends "".
        result.currencyID = "";
        if (agreement.getCurrency() != null) {
            result.currencyID = agreement.getCurrency().getCode();
        }
        result.date = DateMapper.toString(agreement.getDate());
        result.note = agreement.getNote();
        result.openAmount = BigDecimalMapper.toString(agreement.getOpenAmount());
        result.paymentType = AgreementPaymentTypeMapper.toAgreementPaymentTypeEnum(agreement.getPaymentType());
        result.promisedAmount = BigDecimalMapper.toString(agreement.getPromisedAmount());
        result.promisedDate = DateMapper.toString(agreement.getPromisedDate());
        result.state = AgreementStateMapper.toAgreementStateEnum(agreement.getState());
        result.taskReminder = agreement.getTaskReminder() ? BooleanTypeEnum.BTE_TRUE
                : BooleanTypeEnum.BTE_FALSE;

        return result;
    }

    /**
     * Builds the base data shared by customers and suppliers: identity, address, Italian tax data,
     * ledger accounts, payment settings, stop and withhold flags, and analysis codes.
     */
    private static PersonalAccount220BaseStruct mapBaseData220(PersonalAccount account) {
        PersonalAccount220BaseStruct result = new PersonalAccount220BaseStruct();
        result.companyID = account.getAccountingCompany().getCode();
        result.code = account.getCode();
        // The type comes from isCustomer(), so any account that is not a customer is reported as a
        // supplier here.
        result.type = account.isCustomer() ? PersonalAccountTypeEnum.PATE_CUSTOMER
                : PersonalAccountTypeEnum.PATE_SUPPLIER;
        result.shortName = account.getShortAddress();
        result.sundryAccount = account.getOneOffAccount();
        // Address, tax numbers and contact data are exported only for regular accounts with an
        // address. For sundry (one-off) accounts these fields stay unset.
        if (!account.getOneOffAccount() && (account.getAddress() != null)) {
            CustSupAddress address = account.getAddress();
            result.vatTaxNumber = address.getVatTaxNumber();
            result.ecTaxNumber = address.getEcTaxNumber();
            if (address.getCorrespondenceLanguage() != null) {
                result.languageID = address.getCorrespondenceLanguage().getImportCode();
            }
            result.phone = address.getPhone();
            result.fax = address.getFax();
            result.email = address.getEMail();
            result.homepage = address.getHomepageURL();
            result.companyNumber = address.getCompanyNumber();
            if (address.getPostalAddress() != null) {
                PostalAddress postal = address.getPostalAddress();
                result.name = postal.getName();
                result.address = postal.getStreet();
                result.postCode = postal.getPostalCode();
                result.town = postal.getTown();
                result.county = postal.getRegion();
                if (postal.getCountry() != null) {
                    result.country = postal.getCountry().getImportCode();
                }
                result.postOfficeBox = postal.getPostOfficeBox();
                result.postOfficeBoxPostCode = postal.getPostcodePostOfficeBox();
            }
        }
        // Italian withholding and personal tax data are exported only for companies in the IT
        // jurisdiction.
        if (account.getAccountingCompany().getJurisdictionType() == JurisdictionType.IT) {
            if (account.getAddress() != null) {
                CustSupAddress address = account.getAddress();
                // Tax data and pass data are nested and optional. In the IT branch, when either is
                // missing, ritenutaType or gender stay unset instead of getting a DEFAULT value.
                if (address.getTaxDataIT() != null) {
                    TaxDataIT data = address.getTaxDataIT();
                    result.ritenutaType = RitenutaTypeMapper.toRitenutaTypeEnum(data.getWithholdingTaxType());
                    result.codiceFiscaleOrGiuridice = data.getCodiceFiscaleOrGuiridice();
                    result.taxOffice = data.getTaxOffice();
                    result.codiceCausale = data.getCodiceCausale();
                    if (data.getPassData() != null) {
                        PassData passData = data.getPassData();
                        result.birthCountry = passData.getCountryOfBirth();
                        result.birthDate = DateMapper.toString(passData.getDateOfBirth());
                        result.birthPlace = passData.getPlaceOfBirth();
                        result.firstName = passData.getGivenName();
                        result.surName = passData.getSurname();
                        result.gender = SexMapper.toSexEnum(passData.getGender());
                    }
                }
            }
            if (account.getTaxRegister() != null) {
                result.taxRegister = account.getTaxRegister().getImportCode();
            }
            // Only suppliers carry a ritenuta tax code, so customers never fill ritenutaTaxCode.
            if (account.isSupplier()) {
                Supplier supplier = (Supplier) account;
                if (supplier.getRitenutaTaxCode() != null) {
                    result.ritenutaTaxCode = supplier.getRitenutaTaxCode().getImportCode();
                }
            }
        } else {
            // Outside the IT jurisdiction the two enum fields get explicit DEFAULT values, while
            // the other Italian fields stay unset.
            result.ritenutaType = RitenutaTypeEnum.RTE_DEFAULT;
            result.gender = SexEnum.SE_DEFAULT;
        }
        // Both ledger account lookups use today and the company's current financial year. The
        // boolean argument chooses between the control account (false) and the down payment
        // account (true).
        Date today = DateHelper.today();
        FinancialYear year = account.getAccountingCompany().getCurrentFinancialYear();
        NLAccountCompanySetting controlAccount = account.getControlAccount(false, today, year);
        if (controlAccount != null) {
            result.controlAccountID = controlAccount.getNominalLedgerItemCode();
        }
        NLAccountCompanySetting downPaymentAccount = account.getControlAccount(true, today, year);
        if (downPaymentAccount != null) {
            result.downPaymentAccountID = downPaymentAccount.getNominalLedgerItemCode();
        }
        if (account.getDefaultAccount() != null) {
            result.defaultAccountID = account.getDefaultAccount().getNominalLedgerItemCode();
        }
        if (account.getDiscountAccount() != null) {
            result.discountAccountID = account.getDiscountAccount().getNominalLedgerItemCode();
        }
        if (account.getAdjustmentAccount() != null) {
            result.adjustmentAccountID = account.getAdjustmentAccount().getNominalLedgerItemCode();
        }
        if (account.getCurrency() != null) {
            result.currencyID = account.getCurrency().getImportCode();
        }
        if (account.getTermOfPayment() != null) {
            result.termsOfPaymentID = account.getTermOfPayment().getImportCode();
        }
        if (account.getTaxCode() != null) {
            result.taxCodeID = account.getTaxCode().getImportCode();
        }
        result.modeOfPayment = PaymentTypeMapper.toPaymentType(account.getPaymentType());
        result.analysisCodes = account.getAnalysisCodes();
        // Analysis code presets are reduced to their preset strings, in the order getAnalPresets
        // returns them.
        List<String> presets = new ArrayList<>();
        for (AnalysisCodePreset preset : account.getAnalPresets()) {
            presets.add(preset.getPreset());
        }
        result.openItemAnalysisCodes = presets.toArray(new String[presets.size()]);
        result.ownNumberAtPartner = account.getOwnNumberAtPartner();
        if (account.getAdvisor() != null) {
            result.advisorID = account.getAdvisor().getCode();
        }
        result.stop = TransferUtils.toEnum(account.getStop());
        result.stopNote = account.getCommentForStop();
        if (account.getStopRefusalReason() != null) {
            result.stopReasonID = account.getStopRefusalReason().getCode();
        }
        if (account.getProfitCostCenter() != null) {
            result.costCentreID = account.getProfitCostCenter().getCostCentreCode();
        }
        result.negExchangeRate = TransferUtils.toEnum(account.getNegotiatedExchangeRate());
        if (account.getTermOfPaymentForBillOfExchange() != null) {
            result.termOfPaymBillID = account.getTermOfPaymentForBillOfExchange().getImportCode();
        }
        result.toleranceForOverduePayments = PersonalAccountMapper.toString(account.getToleranceForOverduePayments());
        result.withHold = TransferUtils.toEnum(account.getWithhold());
        result.withHoldNote = account.getCommentForWithhold();
        result.isSubAccount = account.getIsChildAccount();
        result.excludeFromCentralPayments = TransferUtils.toEnum(account.getExcludeFromCentralizedPayment());
        // The && guard stops evaluation for non-customers, so the Customer cast is only reached
        // for customers and suppliers always send the false value.
        result.customerRegisterDeclaration = TransferUtils.toEnum(account.isCustomer()
                && ((Customer) account).getNotificationCustomerRegister());
        // CREFO numbers exist only for customers. Suppliers send an empty string.
        result.crefoNumber = account.isCustomer() ? ((Customer) account).getCREFONumber() : "";
        result.timeStamp = TimestampUtils.getValidTimestamp();

        return result;
    }

    /**
     * Short.MIN_VALUE is treated as "no value" and becomes an empty string. Any other short is
     * written in decimal, so 14 gives "14" and -3 gives "-3".
     */
    private static String toString(short value) {
        return (value == Short.MIN_VALUE) ? "" : String.valueOf(value);
    }

}
