package com.lanritia.linkcore.link;

public interface ILink {

    /**
     * user online
     */
    void userOnline();

    /**
     * user off the line
     */
    void userOffline();

    void retryLink();

    void releaseLink();

    /**
     * HoneyLink keeps the state only under video profile 901.
     */
    void setCallState(String state);
}
