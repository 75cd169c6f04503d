package com.branerix.igf.core.util;

/**
 * An enum stored in a column as its persistent number.
 */
public interface PersistableEnum {

    int persistentValue();
}
