/*
 * Receives the URL string taken from a successful report-URL response.
 */
package com.live.honey.module.report;

public interface ReportUrlListener {
    void onReceiveUrl(String url);
}
