/*
 * Declares the operations an ordered overlay uses to play a gift's default, SVGA or video effect,
 * and to stop, reset or detach that playback.
 */
package com.live.honey.live.component.productanim;

import com.tortaria.svgaplayer.bean.InsertImgBean;
import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.bean.GiftInfoBean;

/**
 * Extends IOrderView, so implementations also take part in the ordered-view contract.
 */
public interface IProductAnimView extends IOrderView {
    void onReset();

    void onStop();

    void onDetach();

    /**
     * 展示默认动画
     */
    void showDefaultEffect(InsertImgBean insertImgBean, GiftInfoBean giftInfoBean);


    /**
     * 开启SVGA动画
     */
    void startSVGAAnim(String pathName, GiftInfoBean giftInfoBean);

    /**
     * 开启视频特效动画
     */
    void startVideo(VideoEffectBean bean, GiftInfoBean giftInfoBean);
}
