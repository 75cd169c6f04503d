/*
 * Fixed holder of a session's user code, created only inside its package, as SessionContext does
 * from the session.user setting.
 */
package com.dravodor.base.session;

public class Session {

    private final String userCode;

    Session(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCode() {
        return userCode;
    }
}
