/*
 * Declares an empty singleton object that has no members.
 */
package com.live.honey.debugger

object DebugHelper
