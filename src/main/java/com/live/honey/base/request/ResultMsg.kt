/*
 * The empty companion object lets extension functions be called on the name ResultMsg itself.
 */
package com.live.honey.base.request

class ResultMsg {
    companion object
}
