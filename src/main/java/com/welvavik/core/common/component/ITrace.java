/*
 * Lets a component receive and report a root UI key and a trace-root key.
 */
package com.welvavik.core.common.component;

public interface ITrace {
    void attachRootUi(String root);

    void attachTraceRoot(String root);

    String rootUi();

    String traceRoot();
}
