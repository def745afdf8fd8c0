/*
 * Callbacks from the emoji panel for a picture emotion, a text emoji and a delete tap.
 */
package com.live.honey.module.message.emoji;

import com.live.honey.live.bean.NewEmotionListBean;

public interface IBitmojiSelectListener {
    void onEmotionSelected(String picId, NewEmotionListBean.Emotion emotion);
    void onEmojiSelected(String emoji);
    void onDelete(String msg);
}
