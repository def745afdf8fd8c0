/*
 * Plain data holder carrying a versioned list of LinkDataBean entries together with a use flag.
 */
package com.live.honey.live.proto;

import com.live.honey.live.bean.LinkDataBean;

import java.util.List;

public class UpdateLinkBean {

    public long linkVersion;
    public boolean isUse;//为false则不更新
    public List<LinkDataBean> linkDataBeanList;
}
