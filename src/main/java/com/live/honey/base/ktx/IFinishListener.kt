/*
 * Declares one no-argument finish() callback for implementers to supply.
 */
package com.live.honey.base.ktx

interface IFinishListener {
    fun finish()
}
