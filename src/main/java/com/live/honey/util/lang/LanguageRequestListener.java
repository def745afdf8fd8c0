/*
 * Two-method callback reporting whether a language request succeeded or failed.
 */
package com.live.honey.util.lang;

/**
 * 语言请求监听
 */
public interface LanguageRequestListener {

    void onSuccess();

    void onFailure();
}
