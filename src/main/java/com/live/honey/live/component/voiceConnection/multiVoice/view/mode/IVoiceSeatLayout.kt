package com.live.honey.live.component.voiceConnection.multiVoice.view.mode

import android.view.View
import android.widget.FrameLayout
import com.live.honey.live.bean.EmoticonBean
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.bean.LiveChatBean
import com.live.honey.live.component.voiceConnection.multiVoice.IMultiVoiceListener
import com.live.honey.live.proto.PbMicStarLight

/**
 * 各语聊房模式的座位布局，提供统一的行为接口。
 */
interface IVoiceSeatLayout {

    /**
     * 返回作为根视图被添加到 FrameLayout 的 View。
     */
    fun getView(): View

    /**
     * 返回该布局的尺寸与位置规格。
     */
    fun getLayoutSpec(): VoiceSeatLayoutSpec

    /**
     * 返回可选的座位位置映射。
     */
    fun getPosition(key: String?): Map<String, Int>?

    /**
     * 将布局绑定到调用方提供的容器。
     */
    fun attach(container: FrameLayout)

    /**
     * 从调用方提供的容器中解绑，不释放内部状态。
     */
    fun detach(container: FrameLayout)

    /**
     * 绑定房间模式。
     */
    fun bindRoomMode(enabled: Boolean)

    /**
     * 初始化连麦座位数据。
     */
    fun initLinkData(list: List<LinkDataBean>?)

    /**
     * 更新连麦座位数据。
     */
    fun updateLinkUser(list: List<LinkDataBean>?)

    /**
     * 连麦申请成功时调用。
     */
    fun applySuccess(bean: LinkDataBean?)

    /**
     * 更新坐位配置（图标开关 & 自定义图标地址）。
     */
    fun updateSeatConfig(showImg: Boolean, imgs: List<String>?)

    /**
     * 设置自己的坐位角色。
     */
    fun setMicRole(role: Int)

    /**
     * 在座位上展示表情。
     */
    fun micEmoji(emoticonBean: EmoticonBean): Boolean

    /**
     * 在座位上展示礼物 GIF。
     */
    fun micGiftGif(giftUrl: String?, giftId: String?)

    /**
     * 展示麦位星光。
     */
    fun micStarLight(starLight: PbMicStarLight?)

    /**
     * 设置星光可见性。
     */
    fun setStarVisibility(visibility: Int)

    /**
     * 自己的静音状态变化时调用。
     */
    fun muteSelf(position: Int, isMute: Boolean)

    /**
     * 设置多人语音监听器。
     */
    fun setMultiVoiceListener(multiVoiceListener: IMultiVoiceListener?)

    /**
     * 设置各用户的语音音量。
     */
    fun setVoiceVolume(volumeMap: Map<String, Float>)

    /**
     * 展示聊天内容。
     */
    fun showContent(liveChatBean: LiveChatBean?)

    /**
     * 释放所有状态。
     */
    fun release()
}
