package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;
import com.dravodor.accounting.domain.transactionpreset.TransactionPresetPersistencyManager;
import com.dravodor.accounting.persistency.bankstatoptions.BankstatoptionsContainer;
import com.dravodor.accounting.persistency.bankstatoptions.IBankstatoptionsDao;
import com.dravodor.base.CacheUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.cache.Cache;
import com.dravodor.base.cache.CacheProvider;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.IPersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Static persistence helper that maps BankStatementOptions to and from bankstatoptions rows
 * through a DAO bean, one row per accounting company.
 */
public class BankStatementOptionsPersistencyManager {
	private static final IBankstatoptionsDao dao;
	static {
		// The DAO is looked up once, when the class loads, and is shared by all callers.
		dao = (IBankstatoptionsDao) UtilitiesManager.getBean("bankstatoptionsDao",
				IBankstatoptionsDao.class);
	}

	/**
	 * Local cache manager
	 */
	private static final CacheProvider cacheManager;
	static {
		cacheManager = (CacheProvider) UtilitiesManager.getBean("localCacheManager",
				CacheProvider.class);
	}

	/**
	 * Query methods
	 */
	public static BankStatementOptions getBankStatementOptions(AccountingCompany company) {
		// The company is handed through so that converting each row does not look the same company
		// up again.
		BankStatementOptions[] result = query(null,
				Restrictions.eq("oidcompany", company.getObjectid()),
				company);
		// Returns null when the company has no options row. If several rows match, only the first
		// one returned by the DAO is used.
		if (result.length == 0){
			return null;
		}
		return result[0];			
	}

	private static BankStatementOptions[] query(Order[] order, Criterion filters,
			AccountingCompany company) {
		// Every DAO or conversion failure, including one raised while the preset or company is
		// loaded, reaches the caller as an application exception.
		try {
			// Get bankstatoptions containers from DB
			BankstatoptionsContainer[] containers = dao.getRows(order, filters);
			// Convert DB result to instances of BankStatementOptions
			int count = containers.length;
			BankStatementOptions[] result = new BankStatementOptions[count];
			for (int i = 0; i < count; i++) {
				result[i] = new BankStatementOptions(true);
				fillBankStatementOptions(result[i], containers[i], company);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Load an BankStatementOptions instance from the persistency layer
	 * 
	 * @param o
	 *            instance to be initialized
	 */
	public static void load(BankStatementOptions o) {
		BankstatoptionsContainer container;
		try {
			container = dao.getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container != null) {
			// Passing null makes the company be loaded from the row's oidcompany.
			fillBankStatementOptions(o, container, null);
		} else {
			// A missing row is reported as data not found instead of leaving the instance partly
			// filled.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
	}

	/**
	 * Save operation This method is invoked when an existing BankStatementOptions instance was
	 * modified or a new BankStatementOptions instance was added and can be written to the DB
	 * 
	 * @param o
	 *            instance to be saved
	 */
	public static void save(BankStatementOptions o) {
		BankstatoptionsContainer container = dao.getInitializedInstance();
		fillContainer(container, o);
		try {
			// isNew alone picks insert or update. The container was already filled with the
			// instance's objectid and version.
			if (o.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
			// The generated objectid, timestamp, last user and version are written back, so a
			// later save or delete sends the values the DAO just stored.
			o.setObjectid(container.getObjectid());
			o.setTimestamp(container.getObjectTS());
			o.setLastuser(container.getLastUserid());
			o.setVersion(container.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Delete operation
	 * 
	 * @param o
	 *            data object for which is to be invoked
	 */
	public static void delete(BankStatementOptions o) {
		try {
			// The version read at load or returned by the last save is sent along with the
			// objectid.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(),
					o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Containers -> object structure
	 * 
	 * @param o
	 *            data object for which is to be invoked
	 */
	private static void fillBankStatementOptions(BankStatementOptions o,
			BankstatoptionsContainer container, AccountingCompany company) {

		if (company == null) {
			company = AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany);
		}

		TransactionPreset returnDebitNoteFeesTransactionPreset = null;
		// The preset is loaded only when a preset objectid is stored. Otherwise the options carry
		// a null preset.
		if (!StringMapper.isNullString(container.oidretdebnofeespre)) {
			returnDebitNoteFeesTransactionPreset = TransactionPresetPersistencyManager.getTransactionPreset(container.oidretdebnofeespre);
		}

		o.setData(company, container.ignoreremitemkeyan, container.keyanalysisautom,
				container.retdebnocancelallo,
				ReturnPaymentFeesMapper.toReturnPaymentFees(container.retdebnofees),
				returnDebitNoteFeesTransactionPreset);
		o.setObjectid(container.getObjectid());
		o.setTimestamp(container.getObjectTS());
		o.setLastuser(container.getLastUserid());
		o.setVersion(container.getVersion());
	}

	/**
	 * Containers <- object structure
	 * 
	 * @param o
	 *            data object for which is to be invoked
	 */
	private static void fillContainer(BankstatoptionsContainer container, BankStatementOptions o) {
		// The options must have an accounting company, because its objectid is read without a null
		// check.
		container.oidcompany = o.getAccountingCompany().getObjectid();
		container.keyanalysisautom = o.getExecuteKeyAnalysisAutomatically();
		container.ignoreremitemkeyan = o.getIgnoreRemainderOpenItemInKeyAnalysis();
		container.retdebnocancelallo = o.getReturnDebitNoteCancelInvoiceAllocation();
		container.oidretdebnofeespre = PersistentObjectUtils.getObjectidForContainer(
				o.getReturnDebitNoteFeesTransactionPreset());
		container.retdebnofees = ReturnPaymentFeesMapper.toInt(o.getReturnDebitNoteFees());

		// Neither column is held by BankStatementOptions, so every save writes 0 to both.
		container.useaspaymentamount = 0;
		container.paypalcharges = 0;

		// Identity and versioning data needed for save
		container.setObjectid(o.getObjectid());
		container.setObjectTS(o.getTimestamp());
		container.setLastUserid(o.getLastuser());
		container.setVersion(o.getVersion());
	}

    /**
     * Get BankStatementOptions from the cache. If it is not available there, create it 
     * based on the passed objectid and add it to the cache
     * 
     * @param objectid objectid of the BankStatementOptions to be retrieved
     * @return retrieved BankStatementOptions
     */
    public static BankStatementOptions getBankStatementOptionsWithCache(String objectid) {
    	// There is one cache per class name, keyed by objectid.
    	Cache cache = cacheManager.getCache(BankStatementOptions.CLASSNAME);
        IPersistentObject po = CacheUtil.value(cache.get(objectid));
        BankStatementOptions result;
        if (po == null) {
            // On a miss, the instance is built from the objectid alone and cached. No load is
            // called here.
            result = new BankStatementOptions(objectid);
            cache.put(CacheUtil.element(result));
        } else {
        	result = (BankStatementOptions)po;
        }
        return result;
    }
}
