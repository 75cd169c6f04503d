package com.dravodor.base.service;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The unit of work of one service: the persistent objects enlisted to be saved or deleted.
 */
public class ServiceContext {

    private static final ThreadLocal<ServiceContext> CURRENT = new ThreadLocal<>();

    private final List<PersistentObject> mObjects = new ArrayList<>();

    /** The context of the service open in this thread, null outside a service. */
    public static ServiceContext getCurrent() {
        return CURRENT.get();
    }

    static void setCurrent(ServiceContext context) {
        if (context == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(context);
        }
    }

    public void enlist(PersistentObject object) {
        if (!mObjects.contains(object)) {
            mObjects.add(object);
        }
    }

    /**
     * Executes the enlisted objects in order and forgets them, also those enlisted meanwhile;
     * after a failure the rest is forgotten too.
     */
    public void flush() throws BusinessDomainException {
        try {
            while (!mObjects.isEmpty()) {
                mObjects.get(0).execute();
                mObjects.remove(0);
            }
        } finally {
            mObjects.clear();
        }
    }
}
