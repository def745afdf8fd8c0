/*
 * Contract that a multi-seat voice room view implements so that callers can push room state into
 * it. setMasterId, setSeatConfig, setMicRole and setLinkData set up the initial layout, and
 * updateLinkData later refreshes who sits on which seat. The remaining methods deliver per-seat
 * effects (gift animation, emoji, star light, mute), connection results, mode switches and volume
 * updates. reset returns the view to its initial state, and onDetach is the end-of-life call.
 */
package com.live.honey.live.component.voiceConnection.multiVoice;

import com.lanritia.linkcore.media.AudioVolumeWeight;
import com.live.honey.live.bean.EmoticonBean;
import com.live.honey.live.bean.LinkDataBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.bean.RoomShowMode;
import com.live.honey.live.event.BottomGameChangeEvent;
import com.live.honey.live.proto.PbMicStarLight;

import java.util.List;
import java.util.Map;

public interface IMultiVoiceView {

    /**
     * 设置房主ID
     *
     * @param masterId
     */
    void setMasterId(String masterId);

    /**
     * 设置麦位配置信息
     *
     * @param showSeatNo 显示麦位
     * @param lockSeatNo 锁麦位
     */
    void setSeatConfig(boolean showSeatNo, List<String> lockSeatNo);

    /**
     * Receives the current user's seat role as a plain int; the allowed values are defined by the
     * caller.
     */
    void setMicRole(int role);

    //初始化布局参数
    void setLinkData(RoomProfileFullBean bean);

    /**
     * Takes the whole list of seat occupancy records in one call, unlike setLinkData, which takes
     * the full room profile.
     */
    void updateLinkData(List<LinkDataBean> linkDatas);

    /**
     * 全部重置 回到初始化状态
     */
    void reset();

    /**
     * 设置星光显示
     */
    void setStarVisibility(int starCount);

    /**
     * Gives the view the PK outcome together with an int deal type chosen by the caller.
     */
    void handlePk(boolean pkSuccess, int dealType);

    /**
     * Hands over the seat record produced by a successful apply, so the view can place that user.
     */
    void applySuccess(LinkDataBean linkBean);

    /**
     * mic gift gif
     */
    void micGiftGif(String seatNo, String gifUrl);

    /**
     * mic 表情
     */
    void micEmoji(EmoticonBean emoticonBean);

    /**
     * mic 星光
     */
    void micStarLight(PbMicStarLight pbMicStarLight);

    /**
     * 麦位闭麦
     */
    void muteSelf(int seatNo, boolean mute);

    /**
     * IM连接成功
     */
    void imConnectSuccess();

    /**
     * 会话出错
     */
    void imConnectError(int code, String message);

    /**
     * 切换房间模式
     */
    void changeRoomMode(boolean pkSuccess, RoomShowMode roomMode);

    void onDetach();

    /**
     * Volume weights arrive as an array from the media layer, one batch per call.
     */
    void audioVolumeChange(AudioVolumeWeight[] volumes);

    /**
     * 根据麦位ID返回获取麦位内容
     */
    Map<String, Integer> getPosition(String linkId);

    /**
     * Forwards the bottom-bar game change event unchanged to the view.
     */
    void bottomRoomGameChangeEvent(BottomGameChangeEvent bottomGameChangeEvent);

    /**
     * 展示大型麦位提示
     */
    void showBigSeatAlert();

    /**
     * 展示邀请用户弹窗
     */
    void showInviteMemberDialog(String remoteId);
}
