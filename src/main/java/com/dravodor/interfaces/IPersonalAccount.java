/*
 * Marks a persistent object as a personal account and adds nothing beyond getObjectid.
 */
package com.dravodor.interfaces;

import com.dravodor.serverbase.persistency.IPersistentObject;

public interface IPersonalAccount extends IPersistentObject {
}
