/*
 * Applies changes from transfer structs to stored open items. For each struct it finds the
 * personal account by company, account type and code, then finds the open item by that account,
 * reference number and document date. It overwrites dunning data, a one-off address, the bank
 * address, the payment type and analysis codes wherever the struct carries non-default values.
 * updateOpenItems handles items one by one. updateOpenItemsForDunning first sorts items so each
 * account's items are adjacent, sums their base open amounts, and adds one credit control record
 * per customer account.
 */
package com.dravodor.transfer.servantimpl.accounting.openitem;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.dunninggroup.DunningGrade;
import com.dravodor.accounting.domain.dunninggroup.DunningGroup;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddressPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditControlInformation;
import com.dravodor.accounting.transfer.openitem.OpenItemStruct;
import com.dravodor.accounting.transfer.personalaccount.PaymentTypeEnum;
import com.dravodor.accounting.transfer.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.MatchMode;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.balance.BalanceSum;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.fileimport.FileImportExceptionMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.base.TransferExceptionMapper;
import com.dravodor.transfer.base.TransferHelper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.PaymentTypeMapper;
import com.dravodor.transfer.domain.accounting.personalaccount.mapper.PersonalAccountTypeMapper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless apart from the logger: every entry point is static, and the inner comparator is only
 * instantiated for sorting.
 */
public class UpdateOpenItemMapper 
{
	
	private static final Logger LOGGER = LoggerFactory.getLogger(UpdateOpenItemMapper.class);

    /**
     * update open items
     *
     * @param openItems
     * @throws BusinessDomainException
     */
    public static void updateOpenItems( OpenItemStruct[] openItems )
            throws BusinessDomainException
    {
        // A null or empty array is a no-op.
        if ( openItems == null || openItems.length == 0 )
        {
            return;
        }

        for ( OpenItemStruct openItem : openItems )
        {
        	// getPersonalAccount throws when the account is not found, so account is never null
        	// here.
        	PersonalAccount account = getPersonalAccount( openItem );
        	LOGGER.debug("type Customer {}, companyID {}, accountCode {}", new Object[] {openItem.type == PersonalAccountTypeEnum.PATE_CUSTOMER, openItem.companyID, openItem.accountCode});
            // The base open amount returned by changeOpenItem is discarded, so this path never
            // writes credit control information.
            changeOpenItem(openItem, account);
        }
    }

    /**
     * update open items for dunning
     * 
     * Update of open items is done in the following way:<br>
     * 
     * all open items are sorted lexicographically.<br>
     * so always all open items of one distinct person account are viewed and handled
     * together and afterwards the right values of the credit control information only
     * have to be calculated and set for this person, after handling all open items of 
     * this person<br>
     * afterwards we do the same for the next person account and so on...
     *
     * @param openItems
     * @throws BusinessDomainException
     */
    public static void updateOpenItemsForDunning( OpenItemStruct[] openItems )
            throws BusinessDomainException
    {
        // A null or empty array is a no-op, so past this check the array has at least one element.
        if ( openItems == null || openItems.length == 0 )
        {
            return;
        }

        // sort the OpenItemStruct[]
		Arrays.sort( openItems, new UpdateOpenItemMapper().new OISComparator() );

		// The sort above reorders the caller's array in place. This running total collects the
		// base open amounts of the current account group.
		BigDecimal newOpenAmount = BigDecimal.ZERO;
		PersonalAccount oldPersonalAccount = null; 
		// Always true after the early return, so oldPersonalAccount is seeded from the first
		// sorted item before the loop starts.
		if( openItems.length > 0 )
		{
			oldPersonalAccount = getPersonalAccount( openItems[0] );
			if( oldPersonalAccount == null )
			{
				throw FileImportExceptionMapper.makePersonalAccountNotFoundDomainException( openItems[0].accountCode );
			}
		}
		
		// Records that at least one item was processed, so the last group is flushed after the
		// loop; with a non-empty array it always ends true.
		boolean updatePACC = false;
		
        // The first item is looked up again here and compares equal to the seeded account, so it
        // takes the first branch.
        for( OpenItemStruct openItem : openItems )
        {
        	PersonalAccount pa = getPersonalAccount( openItem );
        	if( pa == null )
			{
				throw FileImportExceptionMapper.makePersonalAccountNotFoundDomainException( openItem.accountCode );
			}
        	
        	// Groups are detected by equals on separately looked-up account objects; this works
        	// only because the sort made items of one company, type and code contiguous.
        	if( oldPersonalAccount.equals( pa ) )
        	{
	        	newOpenAmount = newOpenAmount.add( changeOpenItem(openItem, pa) );
	        	updatePACC = true;
        	}
        	else
        	{
        		// On an account change, the previous group's total is written before the new group
        		// starts. Example: sorted items A1, A2, B1 sum A1 and A2; at B1 the A total is
        		// flushed, reset, and B1's amount starts B's total, which is flushed after the
        		// loop.
        		updatePACCInformation( oldPersonalAccount, newOpenAmount );
        		updatePACC = true;
        		newOpenAmount = BigDecimal.ZERO;
        		oldPersonalAccount = pa;
        		newOpenAmount = newOpenAmount.add( changeOpenItem(openItem, pa) );
        	}
        }
        
        // Flushes the last group, which the loop never reaches in its else branch.
        if( updatePACC )
        {
        	updatePACCInformation( oldPersonalAccount, newOpenAmount );        	
        }
    }
    
	/**
	 * Finds the open item for the account by reference number and document date, throwing if none
	 * exists. It applies every non-default struct field and returns the item's base open amount
	 * after the changes, which updateOpenItemsForDunning sums per account.
	 */
	private static BigDecimal changeOpenItem( OpenItemStruct o, PersonalAccount pa )
		throws BusinessDomainException 
	{
		OpenItem item = OpenItemPersistencyManager.getOpenItembyAcc_Ref_Date(pa, o.referencenumber, DateMapper.toDate(o.documentdate));
		if (item == null)
		{
			throw TransferExceptionMapper.makeOpenItemNotFoundDomainException(pa.getCode(), o.referencenumber, o.documentdate);
		}
		// Called before any setter is applied to the item.
		item.makeSaveable();
		
		// Dunning fields are applied only for customer accounts; for other account types they are
		// ignored without error.
		if (pa.isCustomer())
		{
			// last dunningdate
			if (!isDefault(o.lastdunningdate))
			{
				// A last dunning date after today is rejected, while today itself is accepted.
				if (DateHelper.after(DateMapper.toDate(o.lastdunningdate), DateHelper.today()))
				{
					throw TransferExceptionMapper.makeLastDunningDateInFutureDomainException();
				}
				item.setLastDunningDate(DateMapper.toDate(o.lastdunningdate));
			}
			
			// dunninggrade
			if (!isDefault(String.valueOf(o.dunninggrade)) && o.dunninggrade > 0)
			{
				// Only a non-default grade greater than zero is applied. The cast relies on the
				// isCustomer check above, and the grade must exist in the customer's dunning
				// group; a missing group or grade throws.
				Customer customer = (Customer) pa;
				DunningGroup dunningGroup = customer.getDunningGroup();
				if (dunningGroup == null)
				{
					throw TransferExceptionMapper.makeCustomerHasNoDunningGroupDomainException();
				}
				DunningGrade dunningGrade = dunningGroup.getDunningGrade(o.dunninggrade);
				if (dunningGrade == null)
				{
					throw TransferExceptionMapper.makeDunningGradeNotFoundDomainException();
				}
				item.setDunningGrade(dunningGrade);
			}
		}
		
		// change or set deviating address
		boolean changeAddress = false;
		// Any single non-default address field triggers the address block below.
		if (!isDefault(o.shortaddress)) changeAddress = true;
		if (!isDefault(o.name)) changeAddress = true;
		if (!isDefault(o.address)) changeAddress = true;
		if (!isDefault(o.postcode)) changeAddress = true;
		if (!isDefault(o.town)) changeAddress = true;
		if (!isDefault(o.county)) changeAddress = true;
		if (!isDefault(o.country)) changeAddress = true;
		if (!isDefault(o.phone)) changeAddress = true;
		if (!isDefault(o.fax)) changeAddress = true;
		if (!isDefault(o.email)) changeAddress = true;
		if (!isDefault(o.homepage)) changeAddress = true;
		if (changeAddress)
		{
			// Once triggered, short address, name and town are mandatory, so a struct that sets
			// only a phone number fails here.
			if (TransferHelper.isDefaultOrEmpty(o.shortaddress))
			{
				throw TransferExceptionMapper.makeNoShortAddressSpecifiedDomainException();
			}
			if (TransferHelper.isDefaultOrEmpty(o.name)) 
			{
				throw TransferExceptionMapper.makeNoNameSpecifiedDomainException();
			}
			if (TransferHelper.isDefaultOrEmpty(o.town)) 
			{
				throw TransferExceptionMapper.makeNoTownSpecifiedDomainException();
			}
			
			// The filter matches name, street, postal code and town only; phone, email and the
			// other fields take no part in finding an existing address.
			Criterion f = fillFilter( o );
			// An existing address of the same accounting company that matches the filter is reused
			// as is; the struct's remaining fields are not copied onto it.
			CustSupAddress adr = CustSupAddress.getCustSupAddressByFilter( pa.getAccountingCompany().getObjectid(), f );
			if( adr == null )
			{
				// A new address is built only when no match exists, and any field left default
				// stays null.
				adr = new CustSupAddress( pa.getAccountingCompany().getObjectid() );
				
				String newShortAddress = null;
				if( !isDefault( o.shortaddress ) )
				{
					newShortAddress = StringMapper.toString( o.shortaddress );
					adr.setShortAddress( newShortAddress );
				}
					
				String newName = null;
				if( !isDefault( o.name ) )
				{
					newName = StringMapper.toString( o.name );
				}
				
				String newAddress = null;
				if( !isDefault( o.address ) )
				{
					newAddress = StringMapper.toString( o.address );
				}
				
				String newPostalCode = null;
				if( !isDefault( o.postcode ) )
				{
					newPostalCode = StringMapper.toString( o.postcode );
				}
				
				String newTown = null;
				if( !isDefault( o.town ) )
				{
					newTown = StringMapper.toString( o.town );
				}
				
				String newCounty = null;
				if( !isDefault( o.county ) )
				{
					newCounty = StringMapper.toString( o.county );
				}
				
				Country newCountry = null;
				if( !isDefault( o.country ) )
				{
					// Countries are resolved by import code rather than by internal key.
					newCountry = CountryPersistencyManager.getCountryByImportCodeWithCache( o.country );
				}
				// A new address needs a country, so a default or unknown country code throws even
				// when all other fields are valid.
				if( newCountry == null )
				{
					throw TransferExceptionMapper.makeCountryNotFoundDomainException(o.country );
				}
				
				PostalAddress postAddress = new PostalAddress( newName, newAddress , newPostalCode, newTown, newCounty, null, null, newCountry );
				adr.setPostalAddress( postAddress );
				
				if( !isDefault( o.phone ) )
				{
					adr.setPhone( StringMapper.toString( o.phone ) );
				}
				if( !isDefault( o.fax ) )
				{
					adr.setFax( StringMapper.toString( o.fax ) );
				}
				if( !isDefault( o.email ) )
				{
					adr.setEMail( StringMapper.toString( o.email ) );
				}
				if( !isDefault( o.homepage ) )
				{
					adr.setHomepageURL( StringMapper.toString( o.homepage ) );
				}				
				// The correspondence language is copied from the account's own address, since the
				// struct does not carry one.
				adr.setCorrespondenceLanguage( pa.getAddress().getCorrespondenceLanguage() );
			}
			
			// set address in open item
			item.setOneOffAccountAddress(adr);
		}
		
		// change or set bank address
		changeAddress = false;
		// Any of these eight fields triggers the block, but the lookup below uses only sort code
		// and account number; bank name, branch, country, owner, SWIFT and other reference never
		// affect which address is chosen.
		if (!isDefault(o.banksortingcode)) changeAddress = true;
		if (!isDefault(o.otherreference)) changeAddress = true;
		if (!isDefault(o.bankname)) changeAddress = true;
		if (!isDefault(o.bankbranch)) changeAddress = true;
		if (!isDefault(o.bankcountry)) changeAddress = true;
		if (!isDefault(o.bankaccountnumber)) changeAddress = true;
		if (!isDefault(o.deviatingowner)) changeAddress = true;
		if (!isDefault(o.swift)) changeAddress = true;
		if (changeAddress)
		{
			PersonalAccountBankAddress[] addresses  = 
				PersonalAccountBankAddressPersistencyManager.getBySortCodeAndAccount(o.banksortingcode, o.bankaccountnumber, pa);
			// The first match is used when several exist. Bank addresses are never created here
			// and must already exist for the account, otherwise an exception is thrown.
			PersonalAccountBankAddress address = addresses.length > 0 ? addresses[0] : null;
			if (address == null)
			{
				throw TransferExceptionMapper.makeBankAddressNotFoundDomainException(pa.getCode(), o.banksortingcode, o.bankaccountnumber);
			}
			//set bankaddress in openitem
			item.setBankAddress(address);			
		}
		
		// change paymenttype
		if( o.modeOfPayment.value() != PaymentTypeEnum.PTE_DEFAULT.value() ) // 0 means modeOfPayment is default
		{
			// The payment type changes only when the struct value differs from PTE_DEFAULT.
			item.setPaymentType( PaymentTypeMapper.toModeOfPayment( o.modeOfPayment ) );
		}	
		
		// change analysiscodes
		if( o.analysiscodes.length > 0 )
		{
			// Codes are merged by position: non-default entries replace the item's value and
			// default entries keep it. Example: struct codes ["X", default] on item codes ["A",
			// "B"] give ["X", "B"].
			String[] ac = o.analysiscodes;
			String[] itemAc = item.getAnalysisCodes();
			for( int j = 0; j < ac.length; j++ )
			{
				if( !isDefault( ac[j] ) )
				{
					itemAc[j] = StringMapper.toString( ac[j] );
				}				
			}
			// The item's own array is modified and then set back, so the setter receives the
			// merged result.
			item.setAnalysisCodes( itemAc );			
		}
		
		// Read after all changes, so the caller's total reflects the updated item.
		return item.getBaseOpenAmount();
	}	
	

	/**
	 * Calculates the credit control information for the 
	 * given personal account and also sets the values and update the information for
	 * this personal account. 
	 * 
	 * @param pa - personal account, of which the credit control information is to be updated.
	 * @param newOpenAmount - the already aggregated open amount (caution: method do not
	 * 				validates the result of aggregation)
	 * @throws BusinessDomainException
	 */
	private static void updatePACCInformation( PersonalAccount pa, BigDecimal newOpenAmount )
		throws BusinessDomainException 
	{		
		// Only customers get credit control records; for other account types this method does
		// nothing. Each call creates and adds a new information object rather than editing an
		// existing one.
		if (pa.isCustomer()) 
		{
			Customer cust = (Customer) pa;
			PersonalAccountCreditControlInformation info = new PersonalAccountCreditControlInformation(cust);
			
			// set date of credit control (=today)
			info.setDateOfCreditControl( DateHelper.today() );
			
			// set amounts
			info.setOpenAmount( newOpenAmount );
			// The approved credit limit is taken for the control date, which is today. When none
			// exists, limit amount and maximum days overdue are left unset.
			IPersonalAccountCreditLimit creditLimit = cust.getApprovedLimitForDate(info.getDateOfCreditControl(), CreditLimitType.CREDIT_LIMIT);
			if (creditLimit != null) 
			{
				info.setLimitAmount(creditLimit.getLimitAmount());
				info.setMaximumDaysOverdue(creditLimit.getMaximumDaysOverdue());
			}
			
			// Delivery stop and posting stop are copied from the customer as they stand at this
			// moment.
			info.setDeliveryStop(cust.getDeliveryStop());
			info.setPostingStop(cust.getStop());
			
			// The new record always starts as not critical and not sent.
			info.setIsCritical( false );
			info.setSent( false );
			
			// set balance amount
			AccountingCompany company = pa.getAccountingCompany();
			// A financial year covering today is required for the balance lookup; without one the
			// whole update fails.
			FinancialYear financialYear = company.getFinancialYear( DateHelper.today() );
			if (financialYear == null) 
			{
				throw TransferExceptionMapper.makeFinancialYearNotFoundDomainException(DateHelper.today());
			}
			// The finance setup supplies the base currency for the balance.
			FinanceSetup financeSetup = company.getFinanceSetup();
			if (financeSetup == null) 
			{
				throw TransferExceptionMapper.makeFinanceSetupNotFoundForYearDomainException();
			}
			// The balance is taken in base currency as of today within today's financial year.
			BalanceSum balance = pa.getCurrentBalance(financeSetup.getBaseCurrency(), BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY, financialYear, DateHelper.today());
			info.setBalanceAmount( balance.getBalance() );
			
			// very important: set open amount!!
			info.setOpenAmount( newOpenAmount );
			
			// add the created information object to the customer
			cust.addCreditControlInformation(info);		
		}
	}
    
    // constant filter methods
    
    /**
	 * @param o openItem
	 * @return a criterion used as filter for an address.
	 * */
	private static Criterion fillFilter( OpenItemStruct o )
	{
		// Builds a conjunction of LIKE restrictions with MatchMode.ANYWHERE on name, street,
		// postal code and town, adding only the fields that are not default, and returns null when
		// none applies.
		Junction filter = Restrictions.conjunction();
		boolean hasFilterElements = false;
				
		// look for name
		if( !isDefault( o.name ) )
		{
            filter.add( Restrictions.like( "name", o.name, MatchMode.ANYWHERE ) );
            hasFilterElements = true;
        }
		// look for street
		if( !isDefault( o.address ) )
		{
            filter.add( Restrictions.like( "street", o.address, MatchMode.ANYWHERE ) );
            hasFilterElements = true;
        }
		// look for postalcode
		if( !isDefault( o.postcode ) )
		{
            filter.add( Restrictions.like( "postalcode", o.postcode, MatchMode.ANYWHERE ) );
            hasFilterElements = true;
        }
		// look for town
		if( !isDefault( o.town ) )
		{
            // Unlike the other three fields, the town value is wrapped in percent signs before
            // being passed with MatchMode.ANYWHERE.
            filter.add( Restrictions.like( "town", "%" + o.town + "%", MatchMode.ANYWHERE ) );
            hasFilterElements = true;
        }		

		// Logged before the null decision, so an empty conjunction is logged too.
		LOGGER.debug( "Created filter : {}", filter.toString() );

		if( hasFilterElements )
		{
			return filter;
		}
		else
			return null;
	}
    
    
    /**
     * Orders structs by company ID, then account type, account code, reference number and document
     * date. The first three keys make each account's items contiguous, which the grouping in
     * updateOpenItemsForDunning depends on. Example: (company C1, customer, code 100, ref R2)
     * sorts before (C1, customer, 200, R1), because the account code decides before the reference
     * number.
     */
    private class OISComparator implements Comparator<OpenItemStruct>
	{
		@Override
		public int compare(OpenItemStruct oi1, OpenItemStruct oi2) 
		{
			if(oi1.companyID.compareTo(oi2.companyID) < 0)
			{
				return -1;
			}
			if(oi1.companyID.compareTo(oi2.companyID) > 0)
			{
				return 1;
			}
			
			// The type is compared through PersonalAccountTypeMapper's integer mapping, so that
			// mapping defines the order of customers and suppliers within a company.
			if(PersonalAccountTypeMapper.toInt(oi1.type) < PersonalAccountTypeMapper.toInt(oi2.type))
			{
				return -1;
			}
			if(PersonalAccountTypeMapper.toInt(oi1.type) > PersonalAccountTypeMapper.toInt(oi2.type))
			{
				return 1;
			}
			
			if(oi1.accountCode.compareTo(oi2.accountCode) < 0)
			{
				return -1;
			}
			if(oi1.accountCode.compareTo(oi2.accountCode) > 0)
			{
				return 1;
			}
			
			if(oi1.referencenumber.compareTo(oi2.referencenumber) < 0)
			{
				return -1;
			}
			if(oi1.referencenumber.compareTo(oi2.referencenumber) > 0)
			{
				return 1;
			}
			
			// The last key, so two structs with equal company, type, code, reference and date
			// compare as equal.
			if(oi1.documentdate.compareTo(oi2.documentdate) < 0)
			{
				return -1;
			}
			if(oi1.documentdate.compareTo(oi2.documentdate) > 0)
			{
				return 1;
			}
			
			return 0;
		}
	}
    

	private static boolean isDefault( String s )
	{
		// Centralises the default check so every field test in this class uses the same rule.
		return TransferHelper.isDefault( s );
	}   
    
	/**
	 * Resolves the account by company, customer flag and code. The flag is true only when the type
	 * value equals PATE_CUSTOMER, and any other type is looked up as a non-customer. It throws
	 * instead of returning null.
	 */
	private static PersonalAccount getPersonalAccount( OpenItemStruct o ) 
		throws BusinessDomainException
	{
		AccountingCompany company = TransferHelper.getCompany(o.companyID);

		// type value 0 denotes a customer account
		boolean isCust = o.type.value() == PersonalAccountTypeEnum.PATE_CUSTOMER.value();
		
        PersonalAccount pa = PersonalAccountPersistencyManager.getTypedPersonalAccountByCode(company, isCust, o.accountCode);
        if (pa == null) {
            throw FileImportExceptionMapper.makePersonalAccountNotFoundDomainException(o.accountCode);
        }
        
        return pa;
	}  
    
}
// EOF UpdateOpenItemMapper
