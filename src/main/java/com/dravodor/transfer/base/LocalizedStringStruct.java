/*
 * Mutable pair of a language key and its text, filled by TransferHelper.toStruct.
 */
package com.dravodor.transfer.base;

public final class LocalizedStringStruct {
    public String language;
    public String text;
}
