// Stand-in for Logan's upload result callback (com.dianping.logan.SendLogCallback), which no registry serves:
// the HTTP status and response body of one log upload (status -1 and no body when the request failed).
package com.dianping.logan;

public interface SendLogCallback {
    void onLogUpload(int statusCode, byte[] data);
}
