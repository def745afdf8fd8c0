// Stand-in for Logan's status listener (com.dianping.logan.OnLoganProtocolStatus), which no registry serves:
// told of the stand-in logger's init and of write failures (code 0 = done, -1 = failed).
package com.dianping.logan;

public interface OnLoganProtocolStatus {
    void loganProtocolStatus(String cmd, int code);
}
