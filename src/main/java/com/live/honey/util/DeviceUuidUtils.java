package com.live.honey.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

/**
 * A random id made on first use and kept in preferences, so it stays the same for this install.
 */
public class DeviceUuidUtils {
    private static final String KEY_DEVICE_UUID = "device_uuid";
    private static String uuid;

    public static synchronized String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = SPUtils.getInstance().getString(KEY_DEVICE_UUID);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                SPUtils.getInstance().put(KEY_DEVICE_UUID, uuid);
            }
        }
        return uuid;
    }
}
