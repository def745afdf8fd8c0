/*
 * Adapts the seat-layout contract onto one SmallTableView, which is the root view handed out by
 * getView. Each seat operation either forwards to that view or does nothing. Seat lists come in
 * through initLinkData. Later updateLinkUser calls compare the list size with the count remembered
 * from the last init, and use that to choose between a full rebuild and an in-place update. The
 * listener is kept here and also passed to the view, and release clears both before releasing the
 * view. Subclasses only supply createSpec, and getLayoutSpec applies the shared scroll settings
 * before returning it.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view.mode

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.live.honey.live.bean.EmoticonBean
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.bean.LiveChatBean
import com.live.honey.live.component.voiceConnection.multiVoice.IMultiVoiceListener
import com.live.honey.live.component.voiceConnection.multiVoice.view.SmallTableView
import com.live.honey.live.proto.PbMicStarLight
import com.welvavik.core.util.utilcode.util.ViewUtils

/**
 * 以 SmallTableView 为宿主的座位布局基类。
 */
abstract class BaseSmallSeatLayout(
    context: Context,
) : IVoiceSeatLayout {

    /**
     * Turning off child clipping lets seat content draw outside the table's own bounds.
     */
    val smallTableView: SmallTableView = SmallTableView(context).apply {
        setClipChildren(false)
    }

    /**
     * Size of the list last given to initLinkData, with null counted as 0; updateLinkUser uses it
     * to detect a change in seat count.
     */
    private var mCurrentSeatCount = 0
    private var multiVoiceListener: IMultiVoiceListener? = null

    override fun getView(): View = smallTableView

    abstract fun createSpec(): VoiceSeatLayoutSpec
    /**
     * The scroll settings are applied again on every call, so a subclass that calls super gets
     * them before its own changes.
     */
    override fun getLayoutSpec(): VoiceSeatLayoutSpec {
        smallTableView.apply {
            setClipChildren(false)
            overScrollMode = View.OVER_SCROLL_NEVER
            isScrollbarFadingEnabled = false
            isHorizontalScrollBarEnabled = false
        }
        return createSpec()
    }

    override fun getPosition(key: String?): Map<String, Int>? = null

    override fun attach(container: FrameLayout) {
        // The view is added only when it has no parent; if it already sits in another container it
        // stays there and is just made visible.
        if (smallTableView.parent == null) {
            ViewUtils.addView(container, smallTableView)
        }
        smallTableView.visibility = View.VISIBLE
    }

    override fun detach(container: FrameLayout) {
        // The view is removed only from the container that actually holds it, so detaching from
        // any other container does nothing, and seat count and listener are kept.
        if (smallTableView.parent == container) {
            container.removeView(smallTableView)
        }
    }

    override fun bindRoomMode(enabled: Boolean) {
        // no-op
    }

    override fun initLinkData(list: List<LinkDataBean>?) {
        mCurrentSeatCount = list?.size ?: 0
        list?.let { smallTableView.initLinkUser(it) }
    }

    override fun updateLinkUser(list: List<LinkDataBean>?) {
        // Example: init with 4 seats, then update with 5: the sizes differ, so it re-inits and the
        // count becomes 5. A second update with 5 goes to the view's in-place update. A null list
        // counts as 0.
        if (mCurrentSeatCount != (list?.size ?: 0)) {
            initLinkData(list)
        } else {
            list?.let { smallTableView.updateLinkUser(it) }
        }
    }

    override fun applySuccess(bean: LinkDataBean?) {
        if (bean == null) return
        smallTableView.applySuccess(bean)
    }

    override fun updateSeatConfig(
        showImg: Boolean,
        imgs: List<String>?
    ) {
        smallTableView.updateSeatImg(showImg, imgs)
    }

    override fun setMicRole(role: Int) {
        smallTableView.setMicRole(role)
    }

    override fun micEmoji(emoticonBean: EmoticonBean): Boolean = smallTableView.showEmoji(emoticonBean)

    override fun micGiftGif(giftUrl: String?, giftId: String?) {
        // no-op
    }

    override fun micStarLight(starLight: PbMicStarLight?) {
        // no-op
    }

    override fun setStarVisibility(visibility: Int) {
        // no-op
    }

    /**
     * Only muting is reported to the listener; unmuting sends nothing, and position is not used.
     */
    override fun muteSelf(position: Int, isMute: Boolean) {
        if (isMute) {
            multiVoiceListener?.muteState(true)
        }
    }

    override fun showContent(bean: LiveChatBean?) {
        // no-op
    }

    override fun setVoiceVolume(volumeMap: Map<String, Float>) {
        smallTableView.setVoiceVolume(volumeMap)
    }

    override fun setMultiVoiceListener(multiVoiceListener: IMultiVoiceListener?) {
        this.multiVoiceListener = multiVoiceListener
        smallTableView.setMultiVoiceListener(multiVoiceListener)
    }

    override fun release() {
        // With the count back at 0, the next updateLinkUser with a non-empty list takes the full
        // init path.
        mCurrentSeatCount = 0
        multiVoiceListener = null
        smallTableView.release()
    }
}
