package com.dravodor.base.service;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Opens and ends a service, whose context collects the objects to be saved.
 */
public class ApplicationServiceAdapter {

    private ServiceContext mContext;

    public void beginUpdateService() {
        mContext = new ServiceContext();
        ServiceContext.setCurrent(mContext);
    }

    public ServiceContext getContext() {
        return mContext;
    }

    /** Flushes what is still enlisted and closes the context. */
    public void endService() throws BusinessDomainException {
        try {
            if (mContext != null) {
                mContext.flush();
            }
        } finally {
            if (ServiceContext.getCurrent() == mContext) {
                ServiceContext.setCurrent(null);
            }
            mContext = null;
        }
    }
}
