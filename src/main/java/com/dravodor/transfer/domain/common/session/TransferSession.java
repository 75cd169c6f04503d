package com.dravodor.transfer.domain.common.session;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.transfer.persistency.transfersession.ITransfersessionDao;
import com.dravodor.transfer.persistency.transfersession.TransfersessionContainer;
import com.dravodor.transfer.session.SessionStateEnum;
import com.dravodor.transfer.session.SessionTypeEnum;

/**
 * A session of records staged for import (table transfersession_T), loaded at its first use.
 */
public abstract class TransferSession extends PersistentObject {

    private static final ITransfersessionDao dao =
            (ITransfersessionDao) UtilitiesManager.getBean("transfersessionDao", ITransfersessionDao.class);

    private SessionTypeEnum type;
    private SessionStateEnum state;
    private String importApplication;

    protected TransferSession(String objectid) {
        super(objectid);
    }

    /** The number of the session's records not imported yet. */
    protected abstract int countRecordsNotImported();

    /** Completes the session where all its records are imported, else marks it partly imported. */
    public void closeSession() {
        state = countRecordsNotImported() == 0 ? SessionStateEnum.SSE_COMPLETED : SessionStateEnum.SSE_PARTLY_IMPORTED;
    }

    @Override
    protected void load() {
        TransfersessionContainer c = PersistentObjectUtils.readRow(dao, getObjectid());
        type = SessionTypeEnum.valueOf(c.type);
        state = SessionStateEnum.valueOf(c.state);
        importApplication = c.importapplication;
        PersistentObjectUtils.takeRowStamp(this, c);
    }

    @Override
    protected void saveImpl() {
        TransfersessionContainer c = dao.getInitializedInstance();
        c.type = type.name();
        c.state = state.name();
        c.importapplication = importApplication;
        PersistentObjectUtils.writeRow(dao, this, c);
    }

    public SessionTypeEnum getType() {
        requireLoaded();
        return type;
    }

    public SessionStateEnum getState() {
        requireLoaded();
        return state;
    }

    /** The application the session's records come from. */
    public String getImportApplication() {
        requireLoaded();
        return importApplication;
    }
}
