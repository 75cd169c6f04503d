package com.dravodor.framework.basictypes;

public interface ReportFileStructCallback {
}
