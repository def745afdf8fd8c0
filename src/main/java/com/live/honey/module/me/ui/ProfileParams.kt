/*
 * Holds the options for opening a profile page: the source of the request and whether the menu,
 * follow and edit buttons appear. The public fields default to the NORMAL source with every button
 * visible. Each setter returns the same instance so calls can chain. The class is Serializable, so
 * an instance can be written with Java serialization.
 */
package com.live.honey.module.me.ui

import java.io.Serializable

class ProfileParams : Serializable {
    companion object {
        /**
         * 普通
         */
        const val NORMAL = "normal"

        const val CARD = "card"

        const val MINI_PROFILE = "miniProfile"

        /**
         * 通话内添加查看用户资料
         */
        const val VOICE_CALL = "voiceCall"

        const val VOICE_CALL_LIST = "voiceCallList"

        /**
         * 房主查看成员资料
         */
        const val ROOM_MASTER_PROFILE = "roomMasterProfile"

        /**
         * Same as create().
         */
        @JvmStatic
        fun defaultParams(): ProfileParams {
            return create()
        }

        @JvmStatic
        fun create(): ProfileParams {
            // Copies a freshly built default instance, so the result always starts with the
            // default values.
            return Builder().copy(ProfileParams())
        }
    }

    /**
     * profile 页面数据来源
     */
    @JvmField
    var profileSrc = NORMAL

    /**
     * 是否显示ProfileMenu
     */
    @JvmField
    var isMenuButtonVisible = true

    /**
     * 是否显示关注按钮
     */
    @JvmField
    var isFollowButtonVisible = true

    /**
     * 是否显示编辑按钮
     */
    @JvmField
    var isEditButtonVisible = true

    fun setProfileSrc(src: String): ProfileParams {
        this.profileSrc = src
        return this
    }

    fun setMenuButtonVisible(profileButtonVisible: Boolean): ProfileParams {
        isMenuButtonVisible = profileButtonVisible
        return this
    }

    fun setFollowButtonVisible(followButtonVisible: Boolean): ProfileParams {
        isFollowButtonVisible = followButtonVisible
        return this
    }

    fun setEditButtonVisible(editButtonVisible: Boolean): ProfileParams {
        isEditButtonVisible = editButtonVisible
        return this
    }

    /**
     * Reports only the menu and follow flags; profileSrc and the edit flag are left out.
     */
    override fun toString(): String {
        return "OtherProfileParams{" +
                ", isMenuButtonVisible=" + isMenuButtonVisible +
                ", isFollowButtonVisible=" + isFollowButtonVisible +
                '}'
    }

    class Builder {
        /**
         * Returns a new instance with all four fields copied and leaves the input untouched.
         */
        fun copy(profileParams: ProfileParams): ProfileParams {
            val params = ProfileParams()
            params.profileSrc = profileParams.profileSrc
            params.isMenuButtonVisible = profileParams.isMenuButtonVisible
            params.isFollowButtonVisible = profileParams.isFollowButtonVisible
            params.isEditButtonVisible = profileParams.isEditButtonVisible
            return params
        }
    }
}
