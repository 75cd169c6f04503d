/*
 * Exposes only a note text for a bank account.
 */
package com.dravodor.interfaces;

public interface IBankAccount {

    String getNote();
}
