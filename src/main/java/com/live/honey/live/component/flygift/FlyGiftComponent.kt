/*
 * Queues flying gift animations. Up to MAX_SIZE (12) gifts are shown at once in mFlyList, and
 * later ones wait in mCacheFlyList. onEventGift plays a new gift at once while there is room. Each
 * checkList call drops the oldest shown gift, promotes at most one cached gift and starts the
 * first entry not yet playing. A room reset empties both lists and resets the view.
 */
package com.live.honey.live.component.flygift

import android.app.Activity
import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.proto.FlyPbGift
import com.live.honey.live.proto.Live
import com.live.honey.live.proto.PbGift
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.util.UIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FlyGiftComponent(activity: Activity?, view: IFlyGiftView?) : OrderIComponent<IFlyGiftView>(activity, view) {
    /**
     * 处理中的礼物集合
     */
    private val mFlyList: MutableList<FlyPbGift> = ArrayList()

    /**
     * 超出最大展示数时缓存的礼物集合
     */
    private val mCacheFlyList: MutableList<FlyPbGift> = ArrayList()


    /**
     * Returns early and leaves offsetY unchanged when nothing is shown or a key is empty. If
     * exactly one shown record has a different comboKey/uniqueKey pair, the offset is 0.
     * Otherwise, with none or several different, it is the last record's offset plus 2dp; e.g.
     * shown [A, A] with a new A gives the last offset + 2dp.
     */
    private fun calculateYOffset(flyPbGift: FlyPbGift) {
        val comboKey = flyPbGift.msg.comboKey
        val uniqueKey = flyPbGift.msg.uniqueKey
        if (mFlyList.isEmpty() || TextUtils.isEmpty(comboKey) || TextUtils.isEmpty(
                uniqueKey
            )
        ) return
        // 唯一一条与当前礼物不同款的记录，没有或多于一条时为 null
        val singleOtherRecord: FlyPbGift? = mFlyList.singleOrNull { msg ->
            !((msg.msg as Live.Gift).comboKey == comboKey && (msg.msg as Live.Gift).uniqueKey == uniqueKey)
        }
        if (singleOtherRecord == null) {
            val lastRecord = mFlyList.lastOrNull()
            flyPbGift.offsetY = (lastRecord?.offsetY ?: 0) + UIUtil.dpToPx(2)
        } else {
            flyPbGift.offsetY = 0
        }
    }


    /**
     * 移除最早的礼物，从缓存中补充，并播放下一个未播放的礼物
     */
    fun checkList() {
        // With nothing shown the cache is not drained either.
        if (mFlyList.isEmpty()) return
        // The oldest entry is removed whether or not it is still playing.
        mFlyList.removeAt(0)
        if (mFlyList.size < MAX_SIZE) { //正在展示的未满时从缓存中补充
            if (!mCacheFlyList.isEmpty()) {
                mFlyList.add(mCacheFlyList.removeAt(0))
            }
        }
        if (!mFlyList.isEmpty()) {
            val size = mFlyList.size
            // Only the first record with isPlaying false is started; e.g. 11 playing plus one just
            // promoted from the cache starts only the promoted one.
            for (i in 0 until size) {
                if (!mFlyList[i].isPlaying) {
                    mFlyList[i].isPlaying = true
                    if (null != view) {
                        view!!.showAnim(mFlyList[i])
                    }
                    break
                }

            }
        }
        HJLOG.instance.debug(
            "mFlyListSize_end",
            "checkList: " + mFlyList.size + "    " + mCacheFlyList.size
        )
    }

    override fun getName(): String {
        return "FlyGiftComponent"
    }

    override fun onAttach() {
        super.onAttach()
    }


    override fun onDetach() {
        super.onDetach()
        if (view != null) {
            view!!.release()
        }
    }

    /**
     * 接受礼物事件
     *
     * @param pbGift
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGift(pbGift: PbGift?) {
        // In game or drama mode gifts are discarded, not cached.
        if (RoomModeRepository.isGameOrDramaRoomMode()) {
            return
        }
        if (pbGift == null || null == pbGift.msg || null == pbGift.msg.effect) return
        val type = pbGift.msg.effect.type
        // Gifts with svga or video effects are not queued here.
        if (TextUtils.equals(type, "svga") || TextUtils.equals(type, "video")) {
            return
        }
        val flyPbGift = FlyPbGift(pbGift.msg)
        //当前播放的大于等于12直接缓存这个消息
        if (mFlyList.size >= MAX_SIZE) {
            mCacheFlyList.add(flyPbGift)
            return
        }
        // Marked playing before showAnim so checkList will not start it a second time.
        flyPbGift.isPlaying = true
        mFlyList.add(flyPbGift)
        if (null != view) {
            view!!.showAnim(mFlyList[mFlyList.size - 1])
        }
        HJLOG.instance.debug(
            "mFlyListSize_start",
            "checkList: " + mFlyList.size + "    " + mCacheFlyList.size
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(onRoomResetEvent: OnRoomResetEvent?) {
        //切换房间
        mFlyList.clear()
        // The cache is cleared as well, so no gift from the previous room is promoted later.
        mCacheFlyList.clear()
        if (view != null) {
            view!!.onReset()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProfile(bean: OnRoomProfileInitEvent?) {
        if (null != view) {
            // A null event calls init with null.
            view!!.init(if (bean != null) bean.bean else null)
        }
    }


    companion object {
        /**
         * 最大展示数据
         */
        private const val MAX_SIZE = 12
    }
}
