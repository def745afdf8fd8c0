/*
 * Computes pixel heights for the room's seat area from layout constants and keeps the state these
 * computations share. updateGameHeight, handlePkStatus and getVideoSeatsHeight store the game
 * height, the PK flag and a cached video height, and the getters read them, so those calls must
 * come first for a result to reflect them. Each getter subtracts the other views' fixed heights
 * from SCREEN_HEIGHT and shrinks the seats when the chat area would fall below
 * ROOM_CHAT_MIN_HEIGHT. resetData zeroes the three stored heights.
 */
package com.live.honey.live.component.voiceConnection

import com.live.honey.live.component.*

object SeatManager {
    // This is the seat height last requested before any shrinking, so it can be larger than the
    // value a getter returned.
    var mSeatRealHeight = 0
    private var mGameHeight = 0
    private var mVideoHeight = 0
    private var mPkOpen = false

    fun getGameSeatsHeight(): Int {
        return ROOM_GAME_MODE_SEAT_HEIGHT
    }

    fun getThemeSeatsHeight(seatsHeight: Int): Int {
        mSeatRealHeight = seatsHeight
        //剩余空间不满足聊天区最小高度，则降低seat高度
        var viewHeight = ROOM_ONLINE_HEIGHT + ROOM_CHAT_TOP_MARGIN + mGameHeight + NAVIGATION_BAR_HEIGHT + ROOM_CHAT_BOTTOM_MARGIN + (THEME_MODE_TABLE_MARGIN_TOP + BOTTOM_BAR_VIEW_HEIGHT + BOTTOM_BAR_BOTTOM_MARGIN)
        val freeHeight = SCREEN_HEIGHT - seatsHeight - viewHeight
        if (freeHeight < ROOM_CHAT_MIN_HEIGHT) {
            // For example, with SCREEN_HEIGHT 2000, viewHeight 900 and ROOM_CHAT_MIN_HEIGHT 400,
            // seats of 800 leave 300 free, so 2000 - 400 - 900 = 700 is returned.
            return SCREEN_HEIGHT - ROOM_CHAT_MIN_HEIGHT - viewHeight
        }
        return seatsHeight
    }

    /**
     * return 普通座位显示区域的高度，如不满足操作台的显示则减小座位区域高度，留出操作台位置
     */
    fun getNormalSeatsHeight(memberCount: Int, spanCount: Int, seatType: Int): Int {
        // This is ceiling division and needs spanCount > 0: 9 members in 4 columns give 8 / 4 + 1
        // = 3 rows, and 0 members still give 1 row.
        val rowCount = (memberCount - 1) / spanCount + 1
        val seatsHeight = rowCount * (getSeatTypeWh(seatType).second + SLAVE_V_SPACE)
        mSeatRealHeight = seatsHeight
        //剩余空间不满足聊天区最小高度，则降低seat高度
        var viewHeight = ROOM_ONLINE_HEIGHT + ROOM_ONLINE_TOP_MARGIN + ROOM_CHAT_TOP_MARGIN + mGameHeight + NAVIGATION_BAR_HEIGHT + ROOM_CHAT_BOTTOM_MARGIN + getPkViewHeight() + (TABLE_MARGIN_TOP + BOTTOM_BAR_VIEW_HEIGHT + BOTTOM_BAR_BOTTOM_MARGIN)
        val freeHeight = SCREEN_HEIGHT - seatsHeight - viewHeight
        if (freeHeight < ROOM_CHAT_MIN_HEIGHT) {
            return SCREEN_HEIGHT - ROOM_CHAT_MIN_HEIGHT - viewHeight
        }
        return seatsHeight
    }

    fun getSeatTypeWh(seatType: Int): Pair<Int, Int> {
        when (seatType) {
            1 -> {
                return Pair(SEAT_ONE_TYPE_WIDTH, SEAT_ONE_TYPE_HEIGHT)
            }

            3 -> {
                return Pair(SEAT_THREE_TYPE_WIDTH, SEAT_THREE_TYPE_HEIGHT)
            }

            else -> {
                return Pair(SEAT_WIDTH, SEAT_HEIGHT)
            }
        }
    }

    fun getSeatAvatarW(seattype: Int): Int {
        when (seattype) {
            1 -> {
                return SEAT_ONE_AVATAR_WIDTH
            }

            3 -> {
                return SEAT_THREE_AVATAR_WIDTH
            }

            else -> {
                return SEAT_AVATAR_WIDTH
            }
        }
    }

    private fun getPkViewHeight(): Int {
        return if (mPkOpen) (PK_HEIGHT) else 0
    }

    fun getVideoSeatsHeight(): Int {
        // A positive cached value is returned until resetData runs, while a clamped result of zero
        // or less is computed again on every call.
        if (mVideoHeight > 0) {
            return mVideoHeight
        }
        val viewWidth = (SCREEN_WIDTH - ROOM_VIDEO_MODEL_VOICE_WEIGHT - ROOM_VIDEO_MODEL_VOICE_MARGIN_START - ROOM_VIDEO_MODEL_VIDEO_MARGIN_START)
        // The height is 52/29 of the remaining width before the chat clamp, so a width of 290
        // gives 520.
        mVideoHeight = viewWidth * 52 / 29
        var viewHeight = ROOM_CHAT_TOP_MARGIN + NAVIGATION_BAR_HEIGHT + ROOM_CHAT_BOTTOM_MARGIN + (VIDEO_MODE_TABLE_MARGIN_TOP + BOTTOM_BAR_VIEW_HEIGHT + BOTTOM_BAR_BOTTOM_MARGIN)
        val freeHeight = SCREEN_HEIGHT - mVideoHeight - viewHeight
        if (freeHeight < ROOM_CHAT_MIN_HEIGHT) {
            mVideoHeight = SCREEN_HEIGHT - ROOM_CHAT_MIN_HEIGHT - viewHeight
        }
        return mVideoHeight
    }

    fun updateGameHeight(viewHeight: Int) {
        // A positive height is stored minus NAVIGATION_BAR_HEIGHT, and zero or a negative value is
        // stored unchanged, so 0 drops the game area from the height budgets.
        mGameHeight = if (viewHeight > 0) {
            viewHeight - NAVIGATION_BAR_HEIGHT
        } else {
            viewHeight
        }
    }

    fun handlePkStatus(pkOpen: Boolean) {
        mPkOpen = pkOpen
    }

    fun resetData() {
        mSeatRealHeight = 0
        mGameHeight = 0
        mVideoHeight = 0
    }
}
