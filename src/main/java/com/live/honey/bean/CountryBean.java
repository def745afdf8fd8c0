/*
 * Pairs a country name with a key and exposes the name to PickerView through getText, so the
 * picker shows country names while the key is kept alongside.
 */
package com.live.honey.bean;

import com.live.honey.view.wheelview.PickerView;

public class CountryBean implements PickerView.PickerItem {
    private String country;
    private String key;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getText() {
        return country;
    }

}
