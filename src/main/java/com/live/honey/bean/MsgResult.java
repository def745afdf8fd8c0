package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

/**
 * A reply that carries a message to show.
 */
public class MsgResult extends BaseApiBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
