/*
 * Callback contract for user actions in a voice room: tapping an empty seat, and switching the
 * local mute state.
 */
package com.live.honey.live.component.voiceConnection.multiVoice;

/**
 * 语音房间用户操作入口
 */
public interface IMultiVoiceListener {

    void clickEmptySeat(int position, int type);

    /**
     * 切换本地静音 muted:true开启，false关闭
     *
     * @param muted
     */
    void muteState(boolean muted);

}
