/*
 * Parcelable holder of an IM server address and port; it implements IImbackups by returning the
 * two stored fields as they are, so the address may come back null.
 */
package com.live.honey.bean

import android.os.Parcelable

import com.lanritia.im.liveim.impb.bean.IImbackups

import kotlinx.parcelize.Parcelize

@Parcelize
data class Addr(
    val im_serveraddr: String?,
    val im_serverport: Int
) : Parcelable, IImbackups{
    override fun getImServerAddr(): String? {
        return im_serveraddr
    }

    override fun getImServerPort(): Int {
        return im_serverport
    }
}
