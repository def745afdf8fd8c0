/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.live.honey.perf

object DoKitHelper
