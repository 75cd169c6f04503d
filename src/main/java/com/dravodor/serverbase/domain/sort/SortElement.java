/*
 * Declares a sort element class with no fields or behaviour.
 */
package com.dravodor.serverbase.domain.sort;

public class SortElement {
}
