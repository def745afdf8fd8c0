/*
 * Shared MVP view contract for both sides of a voice call. A presenter pushes messages, call info,
 * the user, the crystal task, the call state, volume changes, the follow flag and the end state
 * through it. It also reads back the current state type and whether the call is connected. The
 * sender and receiver views extend it, and each adds its own call-ended callback.
 */
package com.live.honey.module.voice.contract;

import com.lanritia.linkcore.media.AudioVolumeWeight;
import com.live.honey.base.mvp.MvpView;
import com.live.honey.bean.User;
import com.live.honey.bean.call.CallInfoBean;
import com.live.honey.bean.call.CrystalTaskData;
import com.live.honey.module.voice.state.CallingEndState;
import com.live.honey.module.voice.state.base.CallState;

public interface IVoiceCallingView extends MvpView {

    /**
     * 提示信息
     */
    void showCallMessage(String message);

    /**
     * 展示呼叫信息
     */
    void showCallInfo(CallInfoBean bean);

    void showUser(User user);

    void showCrystalTask(CrystalTaskData crystalTask);

    void setCallState(CallState.Type state);

    /**
     * 音量变化
     */
    void onVolumeChange(boolean isMine, AudioVolumeWeight message);

    /**
     * 获取当前状态
     */
    CallState.Type getState();

    boolean isConnected();

    /**
     * 通话结束
     */
    void onCallEnd(CallingEndState endState);

    /**
     * 设置关注状态
     */
    void setFollow(boolean followed);
}
