/*
 * An API response that wraps a single VideoEffectBean, read and replaced through a getter and
 * setter.
 */
package com.live.honey.live.bean;

import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.welvavik.core.api.base.BaseApiBean;

public class EffectInfoBean extends BaseApiBean {

    private VideoEffectBean info;

    public VideoEffectBean getInfo() {
        return info;
    }

    public void setInfo(VideoEffectBean info) {
        this.info = info;
    }
}
