/*
 * Picker adapter over a list of CountryBean entries. setCountries keeps the given list reference
 * and notifies the picker, and a null list reports zero items, while getItem expects a non-null
 * list and an index inside it.
 */
package com.live.honey.module.regist.view;

import com.live.honey.bean.CountryBean;
import com.live.honey.view.wheelview.PickerView;

import java.util.List;

public class CountryAdapter extends PickerView.Adapter<CountryBean> {
    public List<? extends CountryBean> countries;

    public CountryAdapter() {
        this.countries = null;
    }

    public void setCountries(List<? extends CountryBean> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.countries == null ? 0 : this.countries.size();
    }

    @Override
    public CountryBean getItem(int position) {
        return (CountryBean) this.countries.get(position);
    }
}
