/*
 * Gives a test one update service inside one update transaction and flushes the service context
 * once the work succeeds.
 */
package com.dravodor.base.service;

import com.dravodor.base.exception.BusinessDomainException;

/** Runs test work in an update service and its transaction, as FATransferManager does; a failure rolls back. */
public final class InService {

    public interface Work {
        void run() throws BusinessDomainException;
    }

    private InService() {
    }

    public static void inService(Work work) throws BusinessDomainException {
        TransactionalServiceAdapter tx = new TransactionalServiceAdapter();
        TransactionStatus status = tx.getUpdateTransaction();
        ApplicationServiceAdapter service = new ApplicationServiceAdapter();
        try {
            service.beginUpdateService();
            work.run();
            service.getContext().flush();
        } catch (BusinessDomainException | RuntimeException e) {
            // On a business or runtime failure the status is marked rollback-only and the
            // exception rethrown, and the finally block still hands that status to commit.
            status.setRollbackOnly();
            throw e;
        } finally {
            // The service is ended before the transaction is committed, whether the work succeeded
            // or not.
            service.endService();
            tx.commit(status);
        }
    }
}
