/*
 * API response bean carrying a single goto string in gotoStr.
 */
package com.live.honey.util.innergoto;

import com.welvavik.core.api.base.BaseApiBean;

public class GotoNestingBean extends BaseApiBean {

    public String gotoStr;

    public String getGotoStr() {
        return gotoStr;
    }
}
