package com.dravodor.base.types.enums;

/**
 * An enum stored as its persistent value.
 */
public interface PersistentEnum {

    int persistentValue();
}
