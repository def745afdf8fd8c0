/*
 * Carries one API result: a typed payload, a tag, a status code and a message, with success judged
 * by BaseRequest.isSuccess on the code.
 */
package com.welvavik.core.api.base;

public class RequestResponse<T> {
    public T data;
    public String tag;
    /**
     * Starts at -1 with an unknown-error message until a setter runs.
     */
    public int code = -1;
    public String message = "未知错误";

    public RequestResponse() {
    }

    public T getData() {
        return this.data;
    }

    public String getTag() {
        return this.tag;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return BaseRequest.isSuccess(this.getCode());
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Returns this so the tag can be chained; the other setters return nothing.
     */
    public RequestResponse<T> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
