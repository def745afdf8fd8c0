/*
 * Holds a request outcome: Success wraps data, while Failed holds an int code and a message.
 * Because Failed extends ResultData<Nothing>, it fits any ResultData type.
 */
package com.live.honey.base.request

sealed class ResultData<out R> {

    data class Success<out T>(val data: T) : ResultData<T>()

    data class Failed(val ec: Int, val msg: String?) :
        ResultData<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failed -> "Failed[ec=$ec, msg=$msg]"
        }
    }

}
