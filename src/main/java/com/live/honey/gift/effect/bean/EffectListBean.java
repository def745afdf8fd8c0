/*
 * Carries a resource configuration payload: a version number, a policy string and two lists of
 * VideoEffectBean entries, one common and one per room, exposed through plain getters and setters
 * with no logic of their own.
 */
package com.live.honey.gift.effect.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

/**
 * 资源文件配置
 */
public class EffectListBean extends BaseApiBean {
    public static final String CLEAR = "CLEAR";

    private List<VideoEffectBean> commonlist;
    private String policy;
    private List<VideoEffectBean> roomlist;
    private long version;

    public List<VideoEffectBean> getCommonlist() {
        return commonlist;
    }

    public String getPolicy() {
        return policy;
    }

    public List<VideoEffectBean> getRoomlist() {
        return roomlist;
    }

    public long getVersion() {
        return version;
    }

    public void setCommonlist(List<VideoEffectBean> commonlist) {
        this.commonlist = commonlist;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setRoomlist(List<VideoEffectBean> roomlist) {
        this.roomlist = roomlist;
    }

    /**
     * The int argument widens into the long field.
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
