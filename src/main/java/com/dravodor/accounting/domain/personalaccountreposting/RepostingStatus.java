package com.dravodor.accounting.domain.personalaccountreposting;

/** The state of a reposting; its position is stored in pareposting_T.repostingstatus. */
public enum RepostingStatus {
    ENTERED,
    POSTED;

    public int value() {
        return ordinal();
    }
}
