/*
 * Plain CityItem holding a display name and an optional list of child items, such as the cities
 * under a province.
 */
package com.live.honey.module.regist.view;

import java.util.List;

public class CityBean implements CityItem {
    public List<CityItem> children;
    public String name;

    public CityBean() {
    }

    @Override
    public String getText() {
        return this.name;
    }

    @Override
    public List<CityItem> getChildren() {
        return this.children;
    }
}
