package com.dravodor.framework.basictypes;

/** The client's callback of a long job: its progress. */
public interface ReportFileStructCallback {

    void sendProgress(int total, int position, String text);
}
