package com.dravodor.base.service;

import com.dravodor.base.persistency.dao.Database;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Begins and ends the database transaction of this thread's connection.
 */
public class TransactionalServiceAdapter {

    /** Begins a transaction: what is written until its commit is committed or rolled back together. */
    public TransactionStatus getUpdateTransaction() {
        try {
            Database.getConnection().setAutoCommit(false);
        } catch (SQLException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return new TransactionStatus();
    }

    /** Commits the transaction, or rolls it back where it is marked rollback-only. */
    public void commit(TransactionStatus status) {
        Connection connection = Database.getConnection();
        try {
            if (status.isRollbackOnly()) {
                connection.rollback();
            } else {
                connection.commit();
            }
            connection.setAutoCommit(true);
        } catch (SQLException e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }
}
