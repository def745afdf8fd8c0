/*
 * Declares MessageState, holding only an empty companion object.
 */
package com.live.honey.im

class MessageState {

    companion object

}
