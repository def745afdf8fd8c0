package com.welvavik.starim.core.iocore.interfaces;

/**
 * Result of a sent packet; sub-interfaces add the success case.
 */
public interface IMCallBack {

    void error(int ec, String em);
}
