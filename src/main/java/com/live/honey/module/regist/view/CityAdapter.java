/*
 * Picker adapter that gives a PickerView a list of CityItem entries; setCities swaps the list and
 * notifies the picker, and a null list counts as empty.
 */
package com.live.honey.module.regist.view;

import com.live.honey.view.wheelview.PickerView;

import java.util.List;

public class CityAdapter extends PickerView.Adapter<CityItem> {
    public List<? extends CityItem> cities;

    public CityAdapter() {
        this.cities = null;

    }

    public void setCities(List<? extends CityItem> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.cities == null ? 0 : this.cities.size();
    }

    @Override
    public CityItem getItem(int position) {
        return (CityItem) this.cities.get(position);
    }
}
