/*
 * Holds one private int, link, with no accessors in this class.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class PbLinkDataBean extends BaseApiBean {
    private int link;
}
