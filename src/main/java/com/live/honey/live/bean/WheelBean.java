/*
 * Wraps one gameData string from an API response, exposed read-only.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

public class WheelBean extends BaseApiBean{

    private String gameData;

    public String getGameData() {
        return gameData;
    }

}
