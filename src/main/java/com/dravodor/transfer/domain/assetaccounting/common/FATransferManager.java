/*
 * Imports staged fixed assets and fixed-asset transactions from a transfer session into the
 * asset-accounting domain. Each staged record is handled in two service blocks, and each block is
 * committed when the holder carries a transaction status. The first block creates or updates the
 * domain objects; if it fails, it marks the transaction rollback-only and keeps the error. The
 * second block reloads the staging record, stores either the error or the new object id, and
 * closes the session. Session-level methods check the session type and state, loop over records
 * not yet imported, and report progress through a callback.
 */
package com.dravodor.transfer.domain.assetaccounting.common;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.transfer.personalaccount.ActionTypeEnum;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFrequencyEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FATransactionSequenceNoPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionExceptionMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionManager;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.fixedasset.InventoryStateEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.exception.StoredException;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.ITransferFATransactionPersistencyManager;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.TransferFATransaction;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.TransferFATransactionValidator;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.FAMapper;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.FATransactionMapper;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.TransferFixedAsset;
import com.dravodor.transfer.domain.assetaccounting.fixedasset.TransferFixedAssetValidator;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;
import com.dravodor.transfer.domain.common.session.TransferSession;
import com.dravodor.transfer.session.SessionStateEnum;
import com.dravodor.transfer.session.SessionTypeEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has no instance state. The only state shared across calls is the static persistency manager
 * looked up below.
 */
public class FATransferManager {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FATransferManager.class);
	
	/**
	 * Looked up by bean name once, at class load. It is used only by importFATransactionTx to load
	 * a staged transaction by its oid.
	 */
	@SuppressWarnings("deprecation")
	private static final ITransferFATransactionPersistencyManager faTransactionPersistencyManager =
		(ITransferFATransactionPersistencyManager) UtilitiesManager.getBean("transferFaTransactionPersistencyManager",
			ITransferFATransactionPersistencyManager.class);
	
	/**
	 * Imports one staged asset. Any Exception from the first block is caught, so the close block
	 * still runs and records the error on the staging record. Only failures from the close block
	 * propagate to the caller.
	 */
	public void importFixedAssetTx(final TransferFixedAsset asset, final TransactionStatusHolder txHolder) 
		throws BusinessDomainException {
		
		TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
		ApplicationServiceAdapter srvAdapter = new ApplicationServiceAdapter();
		
		// Carry the outcome of the first block into the close block. processed is assigned only as
		// the last step of the try, so any failure leaves it null.
		Throwable throwable = null;
		FixedAsset processed = null;
		try {
			// first tx
			try {
				srvAdapter.beginUpdateService();
				
				TransferFATransaction.clearErrorMessages(asset);
				
				FixedAsset importResult = importFixedAsset(asset);
				
				// Writes the imported changes before the asset is fetched again by code for the
				// inventory step.
				srvAdapter.getContext().flush();
				
				// inventory action
				if (asset.getAction().value() == ActionTypeEnum.ATE_UPDATE.value()) {
					AccountingCompany company = FATransferHelper.getCompany(asset.getCompanyID());
					FixedAssetData fixedAsset = (FixedAssetData)FixedAsset.getFixedAssetByCode(company, 
							asset.getCode(), FolderEnum.FOE_FIXEDASSET);
					if (fixedAsset == null) {
						throw FATransferExceptionMapper.makeFixedAssetNotFoundDomainException(asset.getCode());
					}
					
					// Only the disposal inventory state creates transactions. Any other state
					// keeps just the data update done by importFixedAsset.
					if (asset.getInventoryState().value() == InventoryStateEnum.ISE_DISPOSAL.value()) {//Abgang
						FixedAssetTransaction[] disposals = FixedAssetTransaction.getTransactionsOfTypeFullDisposal(
								fixedAsset, DepreciationArea
										.getDepreciationAreaBelongsToBlanceSheet(fixedAsset.getAccountCompany()));
						// An existing full disposal in the balance-sheet area aborts the import.
						// The exception is caught below, so the asset update from this block is
						// rolled back as well.
						if (disposals.length != 0) {
							throw FixedAssetTransactionExceptionMapper
							.makeFullDisposalAlreadyExistsDomainException("FixedAssetTransaction.check");
						}
						FixedAssetArea[] areas = fixedAsset.getFixedAssetAreas();
						FixedAssetTransaction[] transactions = createNewTransaction(fixedAsset, areas, asset);
						// The new disposal transactions are flushed before the depreciation
						// calculation runs on them, and the calculation's changes are flushed
						// afterwards.
						srvAdapter.getContext().flush();
						FixedAssetTransactionManager.updateDepreciationCalculation(transactions,
							fixedAsset, false);
						srvAdapter.getContext().flush();
					}
				}
				
				
				processed = importResult;
				
			} catch (Exception e) {
				// Flags the transaction so the commit below discards the first-block work. The
				// error itself is kept in throwable for the close block.
				txHolder.getTransactionStatus().setRollbackOnly();
				throwable = e;
				LOGGER.error("General problem reported", e);
			}
		} finally {
			srvAdapter.endService();
		}
		
		// Transaction
		if (txHolder.hasTransactionStatus()) {
			
			// Ends the first transaction, rolling it back if it was flagged. The holder then
			// receives the adapter's update transaction for the close block.
			txAdapter.commit(txHolder.getTransactionStatus());
			txHolder.setTransactionStatus(txAdapter.getUpdateTransaction());
		}
		
		// close tx
		try {
			srvAdapter.beginUpdateService();
			
			StoredException storedException = null;
			if (throwable != null) {
				storedException = ExceptionMapper.makeStoredException(throwable);
			}
			
			// tfa
			asset.reload();
			asset.makeSaveable();
			asset.setException(storedException);
			
			// A non-null processed means no exception was caught. The record is linked to the
			// asset's object id and left without an error.
			if (processed != null) {
				asset.setOidFixedAsset(processed.getObjectid());
				asset.setException(null);
			}
			
			srvAdapter.getContext().flush();
			
			//session
			TransferSession transferSession = asset.getSession();
			transferSession.makeSaveable();
			// The session is closed after every asset, not once at the end of the loop.
			transferSession.closeSession();
			
			srvAdapter.getContext().flush();
		} finally {
			srvAdapter.endService();
		}
		
		// Transaction
		if (txHolder.hasTransactionStatus()) {
			txAdapter.commit(txHolder.getTransactionStatus());
			txHolder.setTransactionStatus(txAdapter.getUpdateTransaction());
		}
		
	}
	
	/**
	 * Accepts STE_FIXEDASSET and STE_FAINVENTORY sessions and refuses completed ones. Each asset
	 * runs in its own pair of transactions, so a failed import is stored on that asset and the
	 * loop goes on.
	 */
	public void importFixedAssetSession(final FATransferSession session, 
			final TransactionStatusHolder txHolder, 
			final ReportFileStructCallback callback, 
			final String messageForClient)
		throws BusinessDomainException {
		// FixedAsset
		if (session.getType().value() != SessionTypeEnum.STE_FIXEDASSET.value()
				&& session.getType().value() != SessionTypeEnum.STE_FAINVENTORY.value()) {
			throw ExceptionMapper.makeApplicationException("wrong type " + session.getType().value());
		}
		
		if (session.getState().value() == SessionStateEnum.SSE_COMPLETED.value()) {
			throw ExceptionMapper.makeApplicationException("Session is completed");
		}
		
		int i = 0;
		// Only assets not yet imported are taken, so a rerun resumes with the failed or remaining
		// ones.
		TransferFixedAsset[] assets = session.getTransferFixedAssetsNotImported();
		for (TransferFixedAsset asset : assets) {
			// FAINVENTORY sessions update existing assets; every other accepted type inserts new
			// ones.
			if (session.getType().value() != SessionTypeEnum.STE_FAINVENTORY.value()) {
				asset.setAction(ActionTypeEnum.ATE_INSERT);
			} else {
				asset.setAction(ActionTypeEnum.ATE_UPDATE);
			}
			
			importFixedAssetTx(asset, txHolder);
			
			// The index is passed before it is incremented. For three assets, the reported
			// positions are 0, 1 and 2 of 3.
			FATransferHelper.sendCallbackMessage(callback, assets.length, i++, 
					asset.getCode(), messageForClient);
		}
	}
	
	/**
	 * Same two-block pattern for a single staged transaction given by its oid. The load below
	 * happens outside the try, so a failure there propagates instead of being stored on the
	 * record.
	 */
	public void importFATransactionTx(final String oidTransaction, final TransactionStatusHolder txHolder) 
		throws BusinessDomainException {
		
		TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
		ApplicationServiceAdapter srvAdapter = new ApplicationServiceAdapter();
		
		Throwable throwable = null;
		FixedAssetTransaction processed = null;
		TransferFATransaction transaction = faTransactionPersistencyManager.getTransferFATransaction(oidTransaction);
		// first tx
		try {
			srvAdapter.beginUpdateService();
			
			
			// Passing null makes importFATransaction resolve the asset by the transaction's
			// fixed-asset code.
			FixedAssetTransaction importResult = importFATransaction(transaction, null);
			
			srvAdapter.getContext().flush();
			
			processed = importResult;
			
			// For a repost whose repost field holds "2", the depreciation of the target asset is
			// recalculated from this single new transaction. The null check keeps the equals call
			// off a null value.
			if (transaction.getTransactionType().value() == TransactionEnum.TRE_REPOST.value()
				&& ! StringMapper.isNullString(transaction.getFixedAssetIDRepost())
					&& transaction.getFixedAssetIDRepost().equals("2")) {
				FixedAssetTransaction[] faTransactions = {importResult};
				FixedAssetTransactionManager.updateDepreciationCalculation(faTransactions, 
					(FixedAssetData) importResult.getFixedAsset(), false);
				srvAdapter.getContext().flush();
			}
			
		} catch (Exception e) {
			txHolder.getTransactionStatus().setRollbackOnly();
			throwable = e;
			LOGGER.error("General problem reported", e);
		} finally {
			srvAdapter.endService();
		}
		
		// Transaction
		if (txHolder.hasTransactionStatus()) {
			
			txAdapter.commit(txHolder.getTransactionStatus());
			txHolder.setTransactionStatus(txAdapter.getUpdateTransaction());
		}
		
		// close tx
		try {
			srvAdapter.beginUpdateService();
			
			StoredException storedException = null;
			if (throwable != null) {
				storedException = ExceptionMapper.makeStoredException(throwable);
			}
			
			// Reloaded after a possible rollback before the outcome is written. On success, the
			// record gets the object id of the created transaction.
			transaction.reload();
			transaction.makeSaveable();
			transaction.setException(storedException);
			
			if (processed != null) {
				transaction.setOidTransaction(processed.getObjectid());
				transaction.setException(null);
			}
			
			srvAdapter.getContext().flush();
			//session
			TransferSession transferSession = transaction.getSession();
			transferSession.makeSaveable();
			transferSession.closeSession();
			
			srvAdapter.getContext().flush();
		} finally {
			srvAdapter.endService();
		}
		// Transaction
		if (txHolder.hasTransactionStatus()) {
			
			txAdapter.commit(txHolder.getTransactionStatus());
			txHolder.setTransactionStatus(txAdapter.getUpdateTransaction());
		}
		
	}
	
	/**
	 * Accepts only STE_FATRANSACTION sessions that are not completed, and imports each pending oid
	 * in its own transactions.
	 */
	public void importFATransactionSession(final FATransferSession session, 
			final TransactionStatusHolder txHolder, 
			final ReportFileStructCallback callback, 
			final String messageForClient)
		throws BusinessDomainException {
		// FixedAssetTransaction
		if (session.getType().value() != SessionTypeEnum.STE_FATRANSACTION.value()) {
			throw ExceptionMapper.makeApplicationException("wrong type " + session.getType().value());
		}
		
		if (session.getState().value() == SessionStateEnum.SSE_COMPLETED.value()) {
			throw ExceptionMapper.makeApplicationException("Session is completed");
		}
		
		
		String[] oidsTransactions = session.getOIDsTransferFATransactionsNotImported();
		
		new TransactionalServiceAdapter();
		new ApplicationServiceAdapter();
		
		for (int j = 0; j < oidsTransactions.length; j++) {
			importFATransactionTx(oidsTransactions[j], txHolder);
			
			// Progress is sent only when j is a multiple of the helper's step, and it reports j +
			// 1. With a step of 10 and 95 oids, messages go out at j = 0, 10, …, 90 and report 1,
			// 11, …, 91.
			if (j % FATransferHelper.getStepForProgressBar(oidsTransactions.length) == 0) {
				FATransferHelper.sendCallbackMessage(callback, oidsTransactions.length, j + 1, 
					"", messageForClient);
			}
		}
	}	
	
	
	/**
	 * Updates an existing asset for inventory imports, or creates a new one for inserts. An update
	 * requires the code to exist; an insert requires it to be absent. Each case throws a domain
	 * exception otherwise. The asset is returned unflushed; the caller flushes it.
	 */
	private FixedAsset importFixedAsset(final TransferFixedAsset tfa) 
		throws BusinessDomainException {
		
		
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("importing {} in company {}", tfa.getCode(), tfa.getCompanyID());
		}
		
		AccountingCompany company = FATransferHelper.getCompany(tfa.getCompanyID());
		
		boolean isInventory = tfa.getAction().value() == ActionTypeEnum.ATE_UPDATE.value();
		
		FixedAsset fixedAsset = null;
		
		if (isInventory) {
			// Validation runs before the lookup, so invalid staged data fails before any asset is
			// touched.
			new TransferFixedAssetValidator().checkFixedAssetInventory(company, tfa);
			fixedAsset = FixedAsset.getFixedAssetByCode(company, tfa.getCode(), FolderEnum.FOE_FIXEDASSET);

			if (fixedAsset == null) {
				throw FATransferExceptionMapper.makeFixedAssetNotFoundDomainException(tfa.getCode());
			}
			
			fixedAsset.makeSaveable();
			
			FAMapper.updateFixedAssetDataFromInventoryTransfer(
					tfa, (FixedAssetData) fixedAsset);
		} else {
			new TransferFixedAssetValidator().checkFixedAsset(company, tfa, false);
			fixedAsset = FixedAsset.getFixedAssetByCode(company, tfa.getCode(), FolderEnum.FOE_FIXEDASSET);
			
			if (fixedAsset != null) {

				throw FATransferExceptionMapper.makeFixedAssetAlreadyExistsDomainException(tfa.getCode());
			}
			
			// The new asset is bound to the resolved company and is filled entirely from the
			// staged record.
			fixedAsset = new FixedAssetData(company);
			fixedAsset.makeSaveable();
			FAMapper.fillFixedAssetDataFromTransfer(tfa, (FixedAssetData) fixedAsset, false, false, false);
			
			//Transaction External
			TransferFATransaction[] tfaTransacts = TransferFATransaction.getTransferFATransactionsByAssetCode(fixedAsset.getCode(),
					fixedAsset.getAccountCompany().getCode(), (FATransferSession) tfa.getSession());
			
			// The in-memory asset is passed directly, because a lookup by code cannot be relied on
			// before the new asset has been flushed.
			for (TransferFATransaction transaction: tfaTransacts) {
				importFATransaction(transaction, fixedAsset);
			}
		}
		
		
		return fixedAsset;
	}
	
	/**
	 * When fa is null, the asset is resolved by company and the transaction's fixed-asset code,
	 * and a missing asset throws. The transaction is then validated against that asset and mapped
	 * into a new saveable FixedAssetTransaction. The result is not flushed here.
	 */
	public FixedAssetTransaction importFATransaction(final TransferFATransaction tfaTransact, FixedAsset fa)
		throws BusinessDomainException {
		
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("importing  {} in company {}", tfaTransact.getFixedAssetID(), tfaTransact.getCompanyID());
		}
		
		if (fa == null) {
			AccountingCompany company = FATransferHelper.getCompany(tfaTransact.getCompanyID());

			fa = FixedAsset.getFixedAssetByCode(company, tfaTransact.getFixedAssetID(), FolderEnum.FOE_FIXEDASSET);
			if (fa == null) {
				throw FATransferExceptionMapper.makeFixedAssetCodeMissingDomainException(tfaTransact.getFixedAssetID());
			}
		}
		
		new TransferFATransactionValidator().checkTransaction(tfaTransact, fa, false);
		
		//Transaction
		FixedAssetTransaction faTransaction = new FixedAssetTransaction();
		faTransaction.makeSaveable();
		FATransactionMapper.fillFixedAssetTransactionFromTransfer(tfaTransact, faTransaction, fa, false);
		
		return faTransaction;
	}
	
	/**
	 * Creates a full disposal transaction for each area of the fixed asset after an inventory.
	 */
	private FixedAssetTransaction[] createNewTransaction(final FixedAssetData fixedAsset, 
			final FixedAssetArea[] faAreas, final TransferFixedAsset tfa) 
		throws BusinessDomainException {
		LOGGER.debug("Inventory createNewTransaction(...)");
		// One disposal transaction per area, kept at the same index as its area in faAreas.
		FixedAssetTransaction[] faTransaction = 
			new FixedAssetTransaction[faAreas.length];
		for (int i = 0; i < faAreas.length; i++) {
			faTransaction[i] = new FixedAssetTransaction();
			
			// Each transaction draws its own number from the company's sequence, so n areas
			// consume n numbers.
			faTransaction[i].setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager.
					getNextNumber(fixedAsset.getAccountCompany()));
			faTransaction[i].setDeprArea(faAreas[i].getDeprArea());
			faTransaction[i].setAmount(BigDecimalMapper.ZERO);
			FixedAssetTransaction[] transactions = FixedAssetTransaction.getTransactions(fixedAsset, faAreas[i].getDeprArea());
			DepreciationCalculation deprCalc = new DepreciationCalculation(fixedAsset.getFixedAssetArea(faAreas[i].getDeprArea()), 
					DepreciationFunctionEnum.DEFE_CALCULATION);
			// The calculation cache is built from the area's existing transactions before the
			// accumulated acquisition amount of the last one is read.
			deprCalc.buildTransactionsCache(transactions);
			FixedAssetTransaction lastTransaction = null;
			if (transactions.length > 0) {
				if (faTransaction[i].hasObjectid()) {
					lastTransaction = transactions[transactions.length - 2];
				} else {
					lastTransaction = transactions[transactions.length - 1];
				}
				
				// The disposal removes the whole accumulated acquisition amount. For example,
				// 12000.00 becomes -12000.00. An area with no transactions keeps zero.
				faTransaction[i].setAmount(lastTransaction.getAccumulatedAcquisitionAmount().negate());
			} else {
				faTransaction[i].setAmount(BigDecimalMapper.ZERO);
			}
			
			faTransaction[i].setSalesAmount(BigDecimal.ZERO);
			faTransaction[i].setOidCompany(fixedAsset.getAccountCompany().getObjectid());
			faTransaction[i].setTransactionEnum(TransactionEnum.TRE_FULL_DISPOSAL);
			faTransaction[i].setFixedAsset(fixedAsset);
			
			// The fallback date comes from the last element of the company's financial-year array,
			// in the order the lookup returns them.
			List<FAFinancialYear> finYearsList = new ArrayList<FAFinancialYear>(
					Arrays.asList(FAFinancialYear.getFAFinancialYears(fixedAsset.getAccountCompany())));
			FAFinancialYear lastFinYear = finYearsList.get(finYearsList.size() - 1);
			FAFinancialYear finYear = null;
			// Processing date rule: if an inventory date is given and a financial year is found
			// for it, the date is the last day of the inventory month. Otherwise it is the area's
			// processing date, and failing that, the end of the last financial year. A mid-month
			// inventory date becomes the month's last day.
			if (tfa.getInventoryDate() != null) {
				
				finYear = FAFinancialYear.getFAFinancialYearForLastDeprDate(
						fixedAsset.getAccountCompany(), tfa.getInventoryDate());
				
				
				if (finYear != null) {
					faTransaction[i].setProcessingDate(DateHelper.getLastDayOfMonth(tfa.getInventoryDate()));
				} else {
					if (faAreas[i].getProcessingDate() != null) {
						faTransaction[i].setProcessingDate(faAreas[i].getProcessingDate());
					} else {
						faTransaction[i].setProcessingDate(lastFinYear.getValidUntil());
					}
				}
			} else {
				if (faAreas[i].getProcessingDate() != null) {
					faTransaction[i].setProcessingDate(faAreas[i].getProcessingDate());
				} else {
					faTransaction[i].setProcessingDate(lastFinYear.getValidUntil());
				}
			}
			
			// The financial year, document date and transaction date are all derived from the
			// processing date chosen above.
			faTransaction[i].setFinancialYear(FAFinancialYear.getFAFinancialYearForDate(fixedAsset.getAccountCompany(),
					faTransaction[i].getProcessingDate()));
			faTransaction[i].setDocumentDate(faTransaction[i].getProcessingDate());
			faTransaction[i].setTransactionDate(faTransaction[i].getProcessingDate());
			
			VDate vdate = new VDate(faTransaction[i].getProcessingDate());
			// The reference is the year alone, with "/" and the month added for monthly areas. A
			// month value of 2 from VDate yields "/3".
			String refNumber = String.valueOf(vdate.getYear()) ;
			if (faAreas[i].getDeprArea().getDepreciationFrequencies().value() == DepreciationFrequencyEnum.DFRE_MONTHLY.value()) {
				refNumber =  refNumber + "/" + (vdate.getMonth() + 1);
			}
			
			faTransaction[i].setReferenceNumber(refNumber);
			faTransaction[i].setSequenceNumber("");
			faTransaction[i].setOrderNumber("");
			faTransaction[i].setPostingText("Vollabgang nach Inventur");
			faTransaction[i].setQuantity(null);
			faTransaction[i].setQuantityUnit(null);
			faTransaction[i].setPersonalAccount(null);
            
			/** internal needed logic */
			faTransaction[i].setFixedAsset(fixedAsset);
			faTransaction[i].setCalcMethod(null);
			// A full disposal depreciates until the area's complete-retirement setting. A partial
			// disposal would use the start of the financial year.
			faTransaction[i].setFullDisposDeprecUntil(faTransaction[i].getDeprArea().getCompleteRetirement());
			faTransaction[i].setPartialDisposDeprecUntil(DepreciationFromUntilEnum.DFUE_BEGIN_FINANCIAL_YEAR);
			faTransaction[i].makeSaveable();
			
			
			// The area is marked fully disposed, and its retirement date matches the transaction's
			// processing date.
			faAreas[i].setIsFullDisposed(true);
			faAreas[i].setRetirementDate(faTransaction[i].getProcessingDate());
			faAreas[i].makeSaveable();
					
			// Only balance-sheet areas set the asset's disposal date. If several areas belong to
			// the balance sheet, the last one in the array wins.
			if (faTransaction[i].getDeprArea().getBelongsToBalanceSheet()) {
				fixedAsset.setDisposalDate(faTransaction[i].getProcessingDate());
				fixedAsset.makeSaveable();
				
			}
		}
		// Returned unflushed. importFixedAssetTx flushes them before recalculating depreciation.
		return faTransaction;
	}
}
