/*
 * Lifecycle hooks for one API request, overridden as needed; onStart keeps the argument bundle so
 * that both error hooks can pass it to the default error handler from ApiSettings.
 */
package com.welvavik.core.api.base;

import android.os.Bundle;

import com.welvavik.core.api.ApiSettings;

public class RequestCallback<T extends BaseApiBean> {
    private Bundle mArgs;

    //向用户提供请求前 -> 请求前
    public void onStart(Bundle args) {
        mArgs = args;
    }
    //向用户提供请求取消 -> 请求取消
    public void onCancel() {
    }
    //向用户提供请求结束 -> 请求结束
    public void onFinish() {
    }
    //向用户提供请求成功 -> 请求成功
    public void onSuccess(int success, T response) {
    }
    //向用户提供请求失败 -> 请求失败 交给默认错误处理 用户可以自定义
    public void onError(int error, String msg) {
        // mArgs is still null here if onStart never ran for this callback.
        ApiSettings.getInstance().getDefaultError().handleFailure(error, msg, mArgs);
    }
    //向用户提供请求失败 -> 不显示默认错误提示 用户可以自定义
    public void onDefaultErrorToastHide(int error, String msg) {
        ApiSettings.getInstance().getDefaultError().handleError(error, msg, mArgs);
    }
}
