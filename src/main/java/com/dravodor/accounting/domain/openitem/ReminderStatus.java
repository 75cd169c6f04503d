package com.dravodor.accounting.domain.openitem;

import com.dravodor.base.types.enums.PersistentEnum;

/** The dunning status of an open item (openitem_T.dunningstatus). */
public enum ReminderStatus implements PersistentEnum {
    DISPUTED_OPEN_ITEM;

    @Override
    public int persistentValue() {
        return ordinal();
    }
}
