/*
 * One process-wide instance; isInitialized stays false until MKConfigs.init passes a non-null
 * requester.
 */
package com.welvavik.core.mklibrary.core.http;

/**
 * Holds the requester given to init.
 */
public class MKHttpHandler {
    private static final MKHttpHandler INSTANCE = new MKHttpHandler();

    /**
     * volatile so a requester set on one thread is seen by readers on others.
     */
    private volatile IHttpRequester requester;

    public static MKHttpHandler getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return requester != null;
    }

    public IHttpRequester getRequester() {
        return requester;
    }

    public void init(IHttpRequester requester) {
        this.requester = requester;
    }
}
