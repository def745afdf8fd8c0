/*
 * Debug action that takes its value as comma-separated text and passes the first two parts to
 * LocationRepository.setCoordinates.
 */
package com.live.honey.module.debug;

import android.text.TextUtils;

import com.live.honey.module.main.LocationRepository;

public class LocationChange extends ItemOperate {
    public LocationChange(String title, boolean enabled) {
        super(title, enabled);
    }

    @Override
    public void execute() {
        if (!TextUtils.isEmpty(getValue())) {
            // Parts are not trimmed, so "1.5, 2.5" gives "1.5" and " 2.5"; a single part sets
            // nothing.
            String[] strData = getValue().split(",");
            if (strData.length >= 2) {
                LocationRepository.INSTANCE.setCoordinates(String.valueOf(strData[0]), String.valueOf(strData[1]));
            }
        }
    }
}
