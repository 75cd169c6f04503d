/*
 * Lets mappers and utilities read any domain object's objectid.
 */
package com.dravodor.serverbase.persistency;

public interface IPersistentObject {

    String getObjectid();
}
