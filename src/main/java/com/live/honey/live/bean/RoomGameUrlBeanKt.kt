/*
 * Integer codes for full-screen and half-screen display modes.
 */
package com.live.honey.live.bean

const val TYPE_SCREEN = 1

const val TYPE_HALF_SCREEN = 2
