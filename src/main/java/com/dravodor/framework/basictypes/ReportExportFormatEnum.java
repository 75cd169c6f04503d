/*
 * Declares an export format enumeration with no constants, so a variable of it can only hold null.
 */
package com.dravodor.framework.basictypes;

public enum ReportExportFormatEnum {
}
