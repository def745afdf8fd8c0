/*
 * Declares an empty singleton object that has no values or behavior.
 */
package com.live.honey.util

object WithIdleType {
}
