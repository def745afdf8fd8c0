/*
 * Groups empty Sender and Receiver interfaces with a callback run after a call is successfully
 * cancelled or rejected.
 */
package com.live.honey.module.voice.contract;

public interface IVoiceCallContract {

    interface Sender {

    }

    interface Receiver {
    }

    /**
     * 取消或拒绝呼叫成功后执行回调
     */
    interface OnCancelCallSucceed {
        void onCancelSucceed();
    }

}
