/*
 * Abstract payment entity that holds one payment's ledger target, bank data, SEPA mandate data and
 * whitelist-check result, and can post itself to the books. The nominal and personal account
 * setters exclude each other and keep the ledger type in step with whichever account is set;
 * check() rejects a payment with neither. Most setters report old and new values to protocol
 * before assigning, and most getters call requireLoaded first. post() builds the cash transaction
 * through PaymentPostingManager and, for personal-account payments, calls the allocate hook that
 * subclasses fill in. Bank-data and address setters that take an AuthorizationToken check a right
 * before changing an existing payment.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.billofexchange.BillOfExchange;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.LedgerTypeMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.accounting.servantimpl.AccountingRightList;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.costing.base.domain.costunit.ICostUnit;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddressMapper;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentExceptionMapper;
import com.dravodor.framework.domain.paymentbase.PaymentTransactionTypeMapper;
import com.dravodor.framework.paymentbase.PaymentTransactionTypeEnum;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This class contains the data of a payment. It is used to pay or receive money.
 */
public abstract class FinancePayment extends Payment
{
   /**
    * Bank account used for posting; setPaymentSessionBankAccount replaces it with the session bank
    * account's account.
    */
   private BankAccount                mBankAccount;
   /**
    * Derived from which account is set: LTE_NOMINALACCOUNT, LTE_PERSONALACCOUNT or
    * LTE_NOLEDGERTYPE; getDomainKey and post branch on it.
    */
   private LedgerTypeEnum             mLedgerType;
   /**
    * When set through setNominalAccount this is never a control account, and it is null whenever a
    * personal account is set.
    */
   private NLAccountCompanySetting    mNominalAccount;
   private PersonalAccount            mPersonalAccount;
   /**
    * Produced by post; setChequeNumber may still edit it while it is not journalized.
    */
   private CashTransaction            mCashTransaction;
   private Date                       mDueDate         = null;
   private boolean                    mZ5a             = false;
   protected BillOfExchange           mBillOfExchange;
   private String                     mProcessId;
   
   /**
    * The SEPA setters below assign directly without calling protocol, unlike the due date or
    * account setters.
    */
   private String                     mSepaMandate                         = null;
   private Date                       mSepaMandateDate                     = null;
   private SepaDirectDebitTypeEnum    mSepaDirectDebitType;
   private boolean                    mIsSepaOneOffDirectDebit             = false;
   private Date                       mSepaLastUsage                       = null;
   private Date                       mValidUntil                          = null;
   
   /**
    * Setting NOT_REQUIRED or NOT_CHECKED through setWhitelistCheckState wipes the checked-on date,
    * request id and error code below.
    */
   private WhitelistCheckState        mWhitelistCheckState;
   private Date                       mWhitelistCheckedOn                  = null;
   private String                     mWhitelistCheckRequestId             = null;
   private String                     mWhitelistCheckErrorCode             = null;
   
   private PaymentTransactionTypeEnum mPaymentTransactionType;
   private String                     mPaymentTransactionCode;

   /**
    * Only kept for reference; setting it also overwrites mBankAccount.
    */
   private PaymentSessionBankAccount  mPaymentSessionBankAccount;

   /**
    * Creates a new payment and copies all values of the old one.
    * 
    * @param oldFinancePayment
    *           the payment to be copied
    */
   public FinancePayment(FinancePayment oldFinancePayment) throws BusinessDomainException
   {
      super(oldFinancePayment);
      // The ledger type copied here is overwritten by setNominalAccount on the next line: a
      // payment with a personal account first gets LTE_NOLEDGERTYPE (nominal is null) and then
      // LTE_PERSONALACCOUNT from setPersonalAccount. This throws if the old nominal account is a
      // control account.
      setLedgerType(oldFinancePayment.getLedgerType());
      setNominalAccount(oldFinancePayment.getNominalAccount());
      // setting the personal account clears the nominal account, so only do it when there is one
      if (oldFinancePayment.getPersonalAccount() != null)
         setPersonalAccount(oldFinancePayment.getPersonalAccount());
      // Assigned directly because no public setter exists for the cash transaction, so the copy
      // shares the old payment's transaction object.
      mCashTransaction = oldFinancePayment.getCashTransaction();
      setDueDate(oldFinancePayment.getDueDate());
      setZ5a(oldFinancePayment.getZ5a());
      setBillOfExchange(oldFinancePayment.getBillOfExchange());
      setPaymentTransactionType(oldFinancePayment.getPaymentTransactionType());
      setPaymentTransactionCode(oldFinancePayment.getPaymentTransactionCode());
      setBankAccount(oldFinancePayment.getBankAccount());
      setProcessId(oldFinancePayment.getProcessId());
      setSepaMandate(oldFinancePayment.getSepaMandate());
      setSepaMandateDate(oldFinancePayment.getSepaMandateDate());
      setSepaDirectDebitType(oldFinancePayment.getSepaDirectDebitType());
      setIsSepaOneOffDirectDebit(oldFinancePayment.getIsSepaOneOffDirectDebit());
      setSepaLastUsage(oldFinancePayment.getSepaLastUsage());
      setValidUntil(oldFinancePayment.getValidUntil());
      // The state is copied before the three detail fields, because NOT_REQUIRED or NOT_CHECKED
      // would otherwise null out values copied earlier; in this order the old payment's values
      // win.
      setWhitelistCheckState(oldFinancePayment.getWhitelistCheckState());
      setWhitelistCheckedOn(oldFinancePayment.getWhitelistCheckedOn());
      setWhitelistCheckRequestId(oldFinancePayment.getWhitelistCheckRequestId());
      setWhitelistCheckErrorCode(oldFinancePayment.getWhitelistCheckErrorCode());
   }

   protected FinancePayment(FinancePaymentSession paymentSession)
   {
      super(paymentSession);
   }
   
   /**
    * Constructor for in memory instantiation while loading from DB
    * 
    * @param objectid
    *           the objectid of the object
    * @param version
    *           the maximum version, which will be loaded
    */
   protected FinancePayment(String objectid, int version, FinancePaymentSession paymentSession)
   {
      super(objectid, version, paymentSession);
   }
   
   protected FinancePayment(boolean readOnly, FinancePaymentSession paymentSession)
   {
      super(readOnly, paymentSession);
   }
   
   /**
    * Constructor for in memory instantiation while loading from DB
    * 
    * @param objectid
    *           the objectid of the object
    */
   protected FinancePayment(String objectid, FinancePaymentSession paymentSession)
   {
      super(objectid, paymentSession);
   }
   
   @Override
   public String getDomainKey()
   {
      // Builds "sessionKey/documentDate/ledgerType/accountKey", with "no account" as the last part
      // when the ledger type is neither nominal nor personal.
      StringBuffer sb = new StringBuffer();
      sb.append(getPaymentSession().getDomainKey()).append('/');
      sb.append(DateMapper.toString(getDocumentDate())).append('/');
      sb.append(LedgerTypeMapper.toString(getLedgerType())).append('/');
      
      // A switch on a null enum throws NullPointerException, so this needs a ledger type to have
      // been set.
      switch (getLedgerType())
      {
      case LTE_NOMINALACCOUNT: // nominal account
         sb.append(getNominalAccount().getDomainKey());
         break;
      case LTE_PERSONALACCOUNT: // personal account
         sb.append(getPersonalAccount().getDomainKey());
         break;
      default:
         sb.append("no account");
         break;
      }
      return sb.toString();
   }
   
   /**
    * Both null and LTE_NOLEDGERTYPE are rejected; the latter is what the account setters leave
    * behind when given null.
    */
   @Override
   protected void check() throws BusinessDomainException
   {
      // 2 = no ledger type
      if (getLedgerType() == null || getLedgerType() == LedgerTypeEnum.LTE_NOLEDGERTYPE)
         throw PaymentExceptionMapper.makeNoAccountSetDomainException();
   }
   
   /**
    * Copies every field straight from the data object, bypassing protocol, the control-account
    * check and the rule that only one account is set, so the data must already be consistent.
    * mPaymentSessionBankAccount is not touched.
    */
   public void setData(FinancePaymentData data)
   {
      mBankAccount = data.getBankAccount();
      mLedgerType = data.getLedgerType();
      mNominalAccount = data.getNominalAccount();
      mPersonalAccount = data.getPersonalAccount();
      mCashTransaction = data.getCashTransaction();
      mPaymentTransactionType = data.getPaymentTransactionType();
      mPaymentTransactionCode = data.getPaymentTransactionCode();
      mBillOfExchange = data.getBillOfExchange();
      mDueDate = data.getDueDate();
      mZ5a = data.isZ5a();
      mProcessId = data.getProcessId();
      mSepaMandate = data.getSepaMandate();
      mSepaMandateDate = data.getSepaMandateDate();
      mSepaDirectDebitType = data.getSepaDirectDebitType();
      mIsSepaOneOffDirectDebit = data.isSepaOneOffDirectDebit();
      mSepaLastUsage = data.getSepaLastUsage();
      mValidUntil = data.getValidUntil();
      mWhitelistCheckState = data.getWhitelistCheckState();
      mWhitelistCheckedOn = data.getWhitelistCheckedOn();
      mWhitelistCheckRequestId = data.getWhitelistCheckRequestId();
      mWhitelistCheckErrorCode = data.getWhitelistCheckErrorCode();
   }
   
   /**
    * Returns the Payment Session
    * 
    * @return FinancePaymentSession
    */
   public FinancePaymentSession getFinancePaymentSession()
   {
      // The cast holds because every session-taking constructor here requires a
      // FinancePaymentSession.
      return ((FinancePaymentSession)getPaymentSession());
   }
   
   public Date getDueDate()
   {
      requireLoaded();
      return mDueDate;
   }
   
   /**
    * Sets the due date
    * 
    * @param dueDate
    *           a due date (optional)
    */
   public void setDueDate(Date dueDate)
   {
      // The old field value is passed to protocol before the assignment replaces it; swapping the
      // two lines would log the new value as the old one.
      protocol("duedate", mDueDate, dueDate);
      mDueDate = dueDate;
   }
   
   public boolean getZ5a()
   {
      requireLoaded();
      return mZ5a;
   }
   
   /**
    * Sets Z5a
    * 
    * @param z5a
    */
   public void setZ5a(boolean z5a)
   {
      protocol("z5a", mZ5a, z5a);
      mZ5a = z5a;
   }
   
   public BillOfExchange getBillOfExchange()
   {
      requireLoaded();
      return mBillOfExchange;
   }
   
   /**
    * Sets the bill of exchange
    * 
    * @param bill
    *           the bill of exchange
    */
   public void setBillOfExchange(BillOfExchange bill)
   {
      // Assigned without protocol, so changes to the bill are not recorded.
      mBillOfExchange = bill;
   }
   
   public LedgerTypeEnum getLedgerType()
   {
      requireLoaded();
      return mLedgerType;
   }
   
   /**
    * Sets the ledger type
    * 
    * @param ledgerType
    *           the ledger type
    */
   protected void setLedgerType(LedgerTypeEnum ledgerType)
   {
      // Values are logged in their LedgerTypeMapper string form. Outside code changes the ledger
      // type only through the account setters.
      protocol("ledgertype", LedgerTypeMapper.toString(mLedgerType), LedgerTypeMapper
               .toString(ledgerType));
      mLedgerType = ledgerType;
   }
   
   public NLAccountCompanySetting getNominalAccount()
   {
      requireLoaded();
      return mNominalAccount;
   }
   
   /**
    * Sets the nominal account
    * 
    * @param nominalAccount
    *           the nominal account
    */
   public void setNominalAccount(NLAccountCompanySetting nominalAccount) throws BusinessDomainException
   {
      // Null is allowed and clears the nominal account, which leaves the payment with
      // LTE_NOLEDGERTYPE.
      if (nominalAccount != null)
      {
         // Control accounts are rejected with their code, before any field changes, so a failed
         // call leaves the payment as it was.
         if (nominalAccount.getNominalLedgerAccount().getControlAccount())
         {
            throw TransactionExceptionMapper.makeNoControlAccountRequiredDomainException(nominalAccount
                  .getNominalLedgerAccount().getCode());
         }
      }
      protocol("nominalaccount", mNominalAccount, nominalAccount);
      mNominalAccount = nominalAccount;
      
      // The personal account is cleared so that at most one account is ever set through these
      // setters.
      protocol("personalaccount", mPersonalAccount, null);
      mPersonalAccount = null;
      
      // The ledger type is derived from the result: a non-null account gives LTE_NOMINALACCOUNT,
      // null gives LTE_NOLEDGERTYPE.
      if (mNominalAccount == null)
         setLedgerType(LedgerTypeEnum.LTE_NOLEDGERTYPE);
      else
         setLedgerType(LedgerTypeEnum.LTE_NOMINALACCOUNT);
   }
   
   /**
    * Returns the personal account
    * 
    * @return personal account
    */
   public PersonalAccount getPersonalAccount()
   {
      requireLoaded();
      return mPersonalAccount;
   }
   
   /**
    * Sets the personal account
    * 
    * @param p
    *           the personal account
    */
   public void setPersonalAccount(PersonalAccount p)
   {
      // Unlike setNominalAccount, there is no control-account check here.
      protocol("personalaccount", mPersonalAccount, p);
      mPersonalAccount = p;
      
      // Clears the nominal account to keep the two accounts exclusive.
      protocol("nominalaccount", mNominalAccount, null);
      mNominalAccount = null;
      
      // Null gives LTE_NOLEDGERTYPE, otherwise LTE_PERSONALACCOUNT.
      if (mPersonalAccount == null)
         setLedgerType(LedgerTypeEnum.LTE_NOLEDGERTYPE);
      else
         setLedgerType(LedgerTypeEnum.LTE_PERSONALACCOUNT);
   }
   
   public String getAccountCode()
   {
      // The personal account's code wins; the nominal ledger account's code is returned otherwise,
      // and null when neither is set.
      if (getPersonalAccount() != null)
      {
         return getPersonalAccount().getCode();
      }
      else if (getNominalAccount() != null)
      {
         return getNominalAccount().getNominalLedgerAccount().getCode();
      }
      return null;
   }
   
   public BankAccount getBankAccount()
   {
      requireLoaded();
      return mBankAccount;
   }
   
   public void setBankAccount(BankAccount bankAccount) throws BusinessDomainException
   {
      // Assigned without protocol; setPaymentSessionBankAccount relies on this to reset the
      // account.
      mBankAccount = bankAccount;
   }
   
   public void setBankSortingCode(String bankSortingCode, AuthorizationToken token)
   {
      // The change-bank-data right is checked for the accounting company only when all four hold:
      // the payment is already saved, a token is given, the value really changes, and
      // mustCheckAccess says so. A new payment or an unchanged value skips the check; the base
      // setter runs in every case.
      if ((!isNew()) && (token != null) && (!StringMapper.equal(bankSortingCode, getBankSortingCode()))
            && mustCheckAccess())
         token.checkAccess(AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight(),
               getFinancePaymentSession().getAccountingCompany().getObjectid());
      setBankSortingCode(bankSortingCode);
   }
   
   public void setBankAccountNumber(String bankAccountNumber, AuthorizationToken token)
   {
      if ((!isNew()) && (token != null) && (!StringMapper.equal(bankAccountNumber, getBankAccountNumber()))
            && mustCheckAccess())
         token.checkAccess(AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight(),
               getFinancePaymentSession().getAccountingCompany().getObjectid());
      setBankAccountNumber(bankAccountNumber);
   }
   
   /**
    * Changing bank data needs the access right, except in generate payment sessions for direct debits or
    * customer repayments.
    * 
    * @return true if the access right must be checked
    */
   private boolean mustCheckAccess()
   {
      // Gives false only for a generate payment session that is a direct debit or customer
      // repayment; any other generate session, or any non-generate session, gives true.
      boolean mustCheck = false;
      if (getFinancePaymentSession().isGeneratePaymentSession())
      {
         GeneratePaymentSession gps = (GeneratePaymentSession)getFinancePaymentSession();
         if (!gps.getIsDirectDebit() && !gps.getIsCustomerRepayment())
         {
            mustCheck = true;
         }
      }
      else
      {
         mustCheck = true;
      }
      
      return mustCheck;
   }
   
   public void setShortAddressOwner(String shortAddressOwner, AuthorizationToken token, boolean checkIban)
         throws BusinessDomainException
   {
      // The same access rule as for the sorting code; checkIban is passed through to the base
      // setter unchanged.
      if ((!isNew()) && (token != null) && (!StringMapper.equal(shortAddressOwner, getShortAddressOwner()))
            && mustCheckAccess())
         token.checkAccess(AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight(),
               getFinancePaymentSession().getAccountingCompany().getObjectid());
      setShortAddressOwner(shortAddressOwner, checkIban);
   }
   
   public void setSwift(String swift, AuthorizationToken token)
   {
      // Same access rule as the other bank-data setters, applied to the SWIFT code.
      if ((!isNew()) && (token != null) && (!StringMapper.equal(swift, getSwift())) && mustCheckAccess())
         token.checkAccess(AccountingRightList.getChangeBankDataForPaymentPaymentSessionRight(),
               getFinancePaymentSession().getAccountingCompany().getObjectid());
      setSwift(swift);
   }
   
   public PaymentTransactionTypeEnum getPaymentTransactionType()
   {
      requireLoaded();
      return mPaymentTransactionType;
   }
   
   /**
    * Sets the payment transaction type
    * 
    * @param ptt
    *           the payment transaction type
    */
   public void setPaymentTransactionType(PaymentTransactionTypeEnum ptt)
   {
      // Logged in its PaymentTransactionTypeMapper string form.
      protocol("paymenttransactiontype", PaymentTransactionTypeMapper.toString(mPaymentTransactionType),
            PaymentTransactionTypeMapper.toString(ptt));
      mPaymentTransactionType = ptt;
   }
   
   public String getPaymentTransactionCode()
   {
      requireLoaded();
      return mPaymentTransactionCode;
   }
   
   /**
    * Sets the payment transaction code
    * 
    * @param paymentTransactionCode
    *           the payment transaction code
    */
   public void setPaymentTransactionCode(String paymentTransactionCode)
   {
      protocol("paymenttransactioncode", mPaymentTransactionCode, paymentTransactionCode);
      mPaymentTransactionCode = paymentTransactionCode;
   }
   
   protected String getProcessId()
   {
      requireLoaded();
      return mProcessId;
   }
   
   public void setProcessId(String processId)
   {
      protocol("processid", mProcessId, processId);
      mProcessId = processId;
   }
   
   /**
    * Returns the financialyear
    */
   protected FinancialYear getFinancialYear() throws BusinessDomainException
   {
      // Looks up the year containing the transaction date, which is the document date unless a
      // subclass overrides getTransactionDate.
      FinancialYear financialYear = getFinancePaymentSession().getAccountingCompany().getFinancialYear(
            getTransactionDate());
      // Without a matching year, posting fails here before any cash transaction is built.
      if (financialYear == null)
         throw PaymentExceptionMapper.makeNoFinancialYearDomainException();
      return financialYear;
   }
   
   /**
    * Posts the transaction
    * 
    * @param batch
    *           the batch for posting
    */
   public void post(Batch batch) throws BusinessDomainException
   {
      post(batch, getFinancialYear(), getTransactionDate());
   }
   
   /**
    * Posts the transaction
    * 
    * @param batch
    *           the batch for posting
    * @param financialYear
    *           the financial year
    * @param transactionDate
    *           the date of the transaction
    */
   public void post(Batch batch, FinancialYear financialYear, Date transactionDate) throws BusinessDomainException
   {
      // The two-argument post resolves the year and date itself; this overload lets callers supply
      // them.
      requireLoaded();
      
      // The manager is given this payment and reads its data to build the bank transaction.
      PaymentPostingManager poster = new PaymentPostingManager(this);
      // Replaces any earlier cash transaction reference with the newly built one.
      mCashTransaction = poster.makeBankTransaction(batch, financialYear, transactionDate);
      // 1 = personal account
      if (mLedgerType == LedgerTypeEnum.LTE_PERSONALACCOUNT)
         allocate(mCashTransaction);
   }
   
   public boolean isReverseBill()
   {
      // CHECK_BILL_OF_EXCHANGE counts both here and in isCheque, so one payment can be a cheque
      // and a reverse bill at once.
      return getTypeOfPayment() != null
            && (getTypeOfPayment() == ModeOfPayment.CHECK_BILL_OF_EXCHANGE || getTypeOfPayment() == ModeOfPayment.BACS_BILL_OF_EXCHANGE);
   }
   
   public boolean isCheque()
   {
      return getTypeOfPayment() != null
            && (getTypeOfPayment() == ModeOfPayment.CHECK || getTypeOfPayment() == ModeOfPayment.CHECK_BILL_OF_EXCHANGE);
   }
   
   public boolean isBill()
   {
      // Covers BILL_OF_EXCHANGE and BILL_WITHOUT_ACCEPTANCE, which neither isReverseBill nor
      // isCheque include.
      return getTypeOfPayment() != null
            && (getTypeOfPayment() == ModeOfPayment.BILL_OF_EXCHANGE || getTypeOfPayment() == ModeOfPayment.BILL_WITHOUT_ACCEPTANCE);
   }
   
   protected OpenItem getOpenItem()
   {
      // Base default; subclasses with an open item override it.
      return null;
   }
   
   protected Date getValueDate()
   {
      // Base default: the value date equals the document date.
      return getDocumentDate();
   }
   
   public CashTransaction getCashTransaction()
   {
      requireLoaded();
      return mCashTransaction;
   }
   
   /**
    * Sets the cheque number on the not yet journalized cash transaction
    * 
    * @param chequeNumber
    *           the cheque number
    */
   public void setChequeNumber(int chequeNumber) throws BusinessDomainException
   {
      requireLoaded();
      // A payment that is not a cheque fails with an application exception naming its type.
      if (!isCheque())
         throw ExceptionMapper.makeApplicationException("wrong paymenttype:" + getTypeOfPayment());
      // Does nothing before post has produced a transaction or once that transaction is
      // journalized.
      if (mCashTransaction != null && !mCashTransaction.getIsJournalized())
      {
         // The transaction is made saveable before it is changed.
         mCashTransaction.makeSaveable();
         mCashTransaction.setChequeNumber(chequeNumber);
      }
   }
   
   /**
    * Allocates the payment against the personal account's opens
    * 
    * @param cashTransaction
    *           the cash transaction
    */
   protected void allocate(CashTransaction cashTransaction) throws BusinessDomainException
   {
   }
   
   protected Date getTransactionDate() throws BusinessDomainException
   {
      // Defaults to the document date; getFinancialYear and post(batch) use this date.
      return getDocumentDate();
   }
   
   /**
    * Returns one off address or NULL
    * 
    * @return the address
    */
   protected abstract CustSupAddress getOneOffAddress();
   
   /** Evaluates, if payment is a down payment request */
   protected abstract boolean isDownPaymentRequest();
   
   /** Evaluates, if down payments must be posted */
   protected abstract boolean postDownPayments();
   
   /** Tax code for down payments */
   protected abstract TaxCode getDownPaymentTaxCode();
   
   protected abstract BigDecimal getDownPaymentDiscountAmount();
   
   protected abstract ICostUnit getConstructionProject();
   
   /** Return the amount field, without calculating the payment amount (e.g. with discount) */
   public BigDecimal getAmountToIdl()
   {
      // Calling super.getAmount skips any subclass override of getAmount, so the stored amount
      // comes back unadjusted.
      return super.getAmount();
   }
   
   /** Return the amount field, without calculating the payment amount (e.g. with discount) */
   public BigDecimal getBaseAmountToIdl()
   {
      // Same as getAmountToIdl, for the base amount.
      return super.getBaseAmount();
   }
   
   public void setPaymentSessionBankAccount(PaymentSessionBankAccount paymentSessionBankAccount)
         throws BusinessDomainException
   {
      mPaymentSessionBankAccount = paymentSessionBankAccount;
      
      // Cleared first so that passing null leaves no bank account rather than a stale one.
      setBankAccount(null);
      if (paymentSessionBankAccount != null)
      {
         setBankAccount(paymentSessionBankAccount.getBankAccount());
      }
   }
   
   public PaymentSessionBankAccount getPaymentSessionBankAccount()
   {
      return mPaymentSessionBankAccount;
   }
   
   public void setPostalAddress(PostalAddress postalAddress, AuthorizationToken token)
   {
      // The chief-accountant right is checked only for a saved payment, with a token, in a
      // generate payment session that is a payment, when the address differs under
      // PostalAddressMapper.equalWithTrim. The address is set in every case.
      if (!isNew() && token != null && getFinancePaymentSession().isGeneratePaymentSession()
            && getFinancePaymentSession().isPayment() && !PostalAddressMapper.equalWithTrim(getPostalAddress(), postalAddress))
      {
         token.checkAccess(AccountingRightList.getGET_CHIEF_ACCOUNTANT(),
                           getFinancePaymentSession().getAccountingCompany().getObjectid());
      }
      setPostalAddress(postalAddress);
   }
   
   public boolean isSepaPayment()
   {
      // Delegates to PaymentHelper with the session, currency, bank data, owner, SWIFT code and
      // mandate data; isSepa below uses only the first four of these.
      return PaymentHelper.isSepaPayment(getFinancePaymentSession(),
                                         getCurrency(),
                                         getBankAccount(),
                                         getBankCountry(),
                                         getShortAddressOwner(),
                                         getSwift(),
                                         getSepaMandate(),
                                         getSepaMandateDate());
   }
   
   public boolean isDirectDebit()
   {
      // Comes from the session, so every payment in one session gives the same answer.
      return getFinancePaymentSession().getIsDirectDebit();
   }
   
   public boolean isSepa()
   {
      return PaymentHelper.isSepa(getFinancePaymentSession(), getCurrency(), getBankAccount(), getBankCountry());
   }
   
   public abstract boolean isAdvancePayment();
   
   public abstract boolean isGeneratePayment();
   
   public boolean isDirectDebitAnticipated()
   {
      return false;
   }
   
   public String getSepaMandate()
   {
      requireLoaded();
      return mSepaMandate;
   }
   
   public void setSepaMandate(String sepaMandate)
   {
      mSepaMandate = sepaMandate;
   }
   
   public Date getSepaMandateDate()
   {
      requireLoaded();
      return mSepaMandateDate;
   }
   
   public void setSepaMandateDate(Date sepaMandateDate)
   {
      mSepaMandateDate = sepaMandateDate;
   }

   public Date getSepaLastUsage()
   {
      requireLoaded();
      return mSepaLastUsage;
   }
   
   public void setSepaLastUsage(Date sepaLastUsage)
   {
      mSepaLastUsage = sepaLastUsage;
   }
   
   public SepaDirectDebitTypeEnum getSepaDirectDebitType()
   {
      requireLoaded();
      return mSepaDirectDebitType;
   }
   
   public void setSepaDirectDebitType(SepaDirectDebitTypeEnum sepaDirectDebitType)
   {
      mSepaDirectDebitType = sepaDirectDebitType;
   }
   
   public boolean getIsSepaOneOffDirectDebit()
   {
      requireLoaded();
      return mIsSepaOneOffDirectDebit;
   }
   
   public void setIsSepaOneOffDirectDebit(boolean isSepaOneOffDirectDebit)
   {
      mIsSepaOneOffDirectDebit = isSepaOneOffDirectDebit;
   }
   
   public boolean isFinancePayment()
   {
      return true;
   }
   
   public boolean isExportPayment()
   {
      // Decided only by the mode of payment.
      return PaymentHelper.isExportPayment(getTypeOfPayment());
   }
   
   public Date getSepaDirectDebitExecuteDate()
   {
      return null;
   }
   
   public Date getValidUntil()
   {
      requireLoaded();
      return mValidUntil;
   }
   
   public void setValidUntil(final Date validUntil)
   {
      mValidUntil = validUntil;
   }
   
   public Date getExecuteDate()
   {
      return null;
   }

   public abstract String getTaxNumber();
   
   public EsrPayment getEsrPayment()
   {
      return null;
   }
   
   public WhitelistCheckState getWhitelistCheckState()
   {
      requireLoaded();
      return mWhitelistCheckState;
   }
   
   private void setWhitelistCheckState(WhitelistCheckState whitelistCheckState)
   {
      mWhitelistCheckState = whitelistCheckState;
      // NOT_REQUIRED and NOT_CHECKED carry no result, so the date, request id and error code are
      // cleared.
      if (whitelistCheckState == WhitelistCheckState.NOT_REQUIRED
            || whitelistCheckState == WhitelistCheckState.NOT_CHECKED)
      {
         setWhitelistCheckedOn(null);
         setWhitelistCheckRequestId(null);
         setWhitelistCheckErrorCode(null);
      }
   }
   
   public Date getWhitelistCheckedOn()
   {
      requireLoaded();
      return mWhitelistCheckedOn;
   }
   
   private void setWhitelistCheckedOn(final Date whitelistCheckedOn)
   {
      mWhitelistCheckedOn = whitelistCheckedOn;
   }
   
   public String getWhitelistCheckRequestId()
   {
      requireLoaded();
      return mWhitelistCheckRequestId;
   }
   
   private void setWhitelistCheckRequestId(final String whitelistCheckRequestId)
   {
      mWhitelistCheckRequestId = whitelistCheckRequestId;
   }
   
   public String getWhitelistCheckErrorCode()
   {
      requireLoaded();
      return mWhitelistCheckErrorCode;
   }
   
   private void setWhitelistCheckErrorCode(final String whitelistCheckErrorCode)
   {
      mWhitelistCheckErrorCode = whitelistCheckErrorCode;
   }
   
   public boolean isWhitelistCheckRequired()
   {
      // A null state counts as not required; any state other than NOT_REQUIRED, including
      // NOT_CHECKED, counts as required.
      return getWhitelistCheckState() != null && getWhitelistCheckState() != WhitelistCheckState.NOT_REQUIRED;
   }
   
   public void setWhitelistCheckResult(final WhitelistCheckState whitelistCheckState,
                                       final String whitelistCheckRequestId,
                                       final String whitelistCheckErrorCode)
   {
      // The state is set first because it may clear the detail fields; the fields set afterwards
      // keep the values passed in, and the checked-on date is always the current time.
      setWhitelistCheckState(whitelistCheckState);
      setWhitelistCheckRequestId(whitelistCheckRequestId);
      setWhitelistCheckedOn(new Date());
      setWhitelistCheckErrorCode(whitelistCheckErrorCode);
      // An INVALID result stops the payment; other results leave the stop flag as it is.
      if (whitelistCheckState != null && whitelistCheckState == WhitelistCheckState.INVALID)
      {
         setStop(true);
      }
   }
   
   public void setWhitelistCheckRequired()
   {
      // WhitelistCheckHelper decides from this payment whether a check is needed.
      boolean whitelistCheckRequired = WhitelistCheckHelper.isWhitelistCheckRequired(this);
      
      if (whitelistCheckRequired)
      {
         // Resets to NOT_CHECKED when there was no required state before or the bank account
         // number changed; otherwise the earlier result is kept.
         if (!isWhitelistCheckRequired() || changedBankAccountNumber())
         {
            setWhitelistCheckState(WhitelistCheckState.NOT_CHECKED);
         }
      }
      else
      {
         // Marks the check as not required, which also clears the stored result fields.
         setWhitelistCheckState(WhitelistCheckState.NOT_REQUIRED);
      }
   }
}
