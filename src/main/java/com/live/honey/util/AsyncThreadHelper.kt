/*
 * Declares an empty class whose companion object holds no members.
 */
package com.live.honey.util

class AsyncThreadHelper {
    companion object
}
