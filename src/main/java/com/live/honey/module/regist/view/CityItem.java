/*
 * Picker item that can also list child items, which fill a second wheel level.
 */
package com.live.honey.module.regist.view;

import com.live.honey.view.wheelview.PickerView;

import java.util.List;

public interface CityItem extends PickerView.PickerItem {


    class Helper{
    }

    List<CityItem> getChildren();

}
