/*
 * Listener for advancing a step, optionally given a pair of nullable strings.
 */
package com.live.honey.module.regist.callback

interface RegisterCallBack {
    fun onNext(pair: Pair<String?,String?>?=null)
}
