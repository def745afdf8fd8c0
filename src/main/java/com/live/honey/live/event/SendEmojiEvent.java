/*
 * Event carrying the emotion chosen to send.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.NewEmotionListBean;

public class SendEmojiEvent extends BaseEvent {
    private NewEmotionListBean.Emotion emotion;

    public SendEmojiEvent(NewEmotionListBean.Emotion emotion) {
        this.emotion = emotion;
    }

    public NewEmotionListBean.Emotion getEmotion() {
        return emotion;
    }
}
