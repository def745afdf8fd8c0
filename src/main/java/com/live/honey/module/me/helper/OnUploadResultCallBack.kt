/*
 * Generic callback reporting either a success value of type T or a failure.
 */
package com.live.honey.module.me.helper

interface OnUploadResultCallBack<T> {
    fun onSucceed(list: T)

    fun onFailed()
}
