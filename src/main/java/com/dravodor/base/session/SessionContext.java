package com.dravodor.base.session;

import com.dravodor.base.configuration.Settings;

/**
 * The session the code runs in; its user is the setting session.user.
 */
public final class SessionContext {

    private static final SessionContext INSTANCE = new SessionContext();

    private SessionContext() {
    }

    public static SessionContext getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return new Session(Settings.get("session.user", "system"));
    }
}
