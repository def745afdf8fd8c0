/*
 * Empty marker interface for debugger types; it declares no members.
 */
package com.live.honey.debugger

interface IDebugger
