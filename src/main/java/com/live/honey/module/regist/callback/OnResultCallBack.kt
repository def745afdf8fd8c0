/*
 * Generic single-method listener that receives a result of type T.
 */
package com.live.honey.module.regist.callback

interface OnResultCallBack<T> {
    fun onSucceed(result: T)
}
