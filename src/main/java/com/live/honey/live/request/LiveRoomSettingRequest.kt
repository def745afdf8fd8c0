/*
 * Builds the room-settings update request, which always posts to one fixed path and expects an
 * EmptyResult. Its two constructors fill mParams with separate field sets. One covers text and
 * numeric room options. The other covers decorative assets: background, cover decoration, cover
 * border and seat background. Most fields are added only when supplied.
 */
package com.live.honey.live.request

import android.text.TextUtils
import com.live.honey.bean.EmptyResult
import com.live.honey.live.base.BaseLiveRequest

/**
 * note:更新房间设置
 */
class LiveRoomSettingRequest : BaseLiveRequest<EmptyResult>  {
    /**
     * Each Int is sent as a decimal string, and a null Int skips its key; for example, themeId = 3
     * adds themeId="3".
     */
    constructor(
        title: String?,
        announce: String?,
        themeId: Int?,
        linkNumber: String?,
        micRoleType: Int?,
        cover: String?,
        isShowMicThumb: Int?,
        isMicPlayMusic: Int?,
        micRole: Int? = null,
        chatRole: Int? = null) : super() {

        // TextUtils.isEmpty treats null and "" alike, so either value leaves out the key for
        // title, linkNumber and cover.
        if (!TextUtils.isEmpty(title)) mParams.put("title", title)

        // Unlike title, linkNumber and cover, announce is put without any emptiness check.
        mParams.put("announce", announce)

        themeId?.let {
            mParams.put("themeId", it.toString())
        }

        micRoleType?.let {
            mParams.put("micRoleType", it.toString())
        }

        if (!TextUtils.isEmpty(linkNumber)) mParams.put("linkNumber", linkNumber)

        if (!TextUtils.isEmpty(cover)) mParams.put("cover", cover)

        isShowMicThumb?.let {
            mParams.put("isShowMicThumb", it.toString())
        }
        isMicPlayMusic?.let {
            mParams.put("isMicPlayMusic", it.toString())
        }
        micRole?.let {
            mParams.put("micRole", it.toString())
        }

        chatRole?.let {
            mParams.put("chatRole", it.toString())
        }
    }

    override fun getPath(): String {
        return "/api/voice/room/setting"
    }

    /**
     * Every parameter defaults to null, so callers pass only the assets they change; null or empty
     * strings are skipped.
     */
    constructor(
        backgroundId: String? = null,
        roomCoverDecorate: String? = null,
        roomCoverBorder: String? = null,
        seatBg: String? = null) : super() {

        if (!TextUtils.isEmpty(backgroundId)) {
            mParams.put("backgroundId", backgroundId)
        }

        if (!TextUtils.isEmpty(roomCoverDecorate)) {
            mParams.put("roomCoverDecorate", roomCoverDecorate)
        }

        if (!TextUtils.isEmpty(roomCoverBorder)) {
            mParams.put("roomCoverBorder", roomCoverBorder)
        }

        if (!TextUtils.isEmpty(seatBg)) {
            mParams.put("seatBg", seatBg)
        }
    }
}
