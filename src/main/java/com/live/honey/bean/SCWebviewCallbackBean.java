/*
 * Pairs a method string with a success flag. Both are set in the only constructor and can be
 * changed later through setters.
 */
package com.live.honey.bean;

public class SCWebviewCallbackBean {
    private String  method;
    private boolean isSuccess;

    public SCWebviewCallbackBean(String method, boolean isSuccess) {
        this.method = method;
        this.isSuccess = isSuccess;
    }

    public String getMethod() {
        return method;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
