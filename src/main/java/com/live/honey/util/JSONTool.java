/*
 * Converts any object to a JSON string through the shared JsonUtil instance.
 */
package com.live.honey.util;

import com.welvavik.core.util.json.JsonUtil;

public class JSONTool {

    public static String toJson(Object object) {
        return JsonUtil.getInstance().toJson(object);
    }

}
