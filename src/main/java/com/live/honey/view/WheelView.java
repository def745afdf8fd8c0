/*
 * Feeds a caller's list of countries into one PickerView through an anonymous adapter that reads
 * the list field each time it is asked, so setCountryList only swaps the reference and tells the
 * wheel to refresh. Selection is set and read through that wheel, and a null list counts as empty.
 */
package com.live.honey.view;

import android.content.Context;
import android.util.AttributeSet;

import com.live.honey.bean.CountryBean;
import com.live.honey.view.wheelview.PickerView;
import com.live.honey.view.wheelview.PickerViewGroup;

import java.util.List;

/**
 * Wheel of countries from a list given by the caller, which is kept by reference.
 */
public class WheelView extends PickerViewGroup {
    private final PickerView pickerView;
    private List<? extends CountryBean> countries;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pickerView = new PickerView(context);
        settlePickerView(pickerView);
        pickerView.setAdapter(new PickerView.Adapter<CountryBean>() {
            @Override
            public int getCount() {
                // A null list, as before the first setCountryList, counts as empty, so the wheel
                // draws no rows and getSelectedDivision returns null.
                return countries == null ? 0 : countries.size();
            }

            @Override
            public CountryBean getItem(int index) {
                return countries.get(index);
            }
        });
    }

    public void setCountryList(List<? extends CountryBean> countries) {
        this.countries = countries;
        // Refresh keeps the selected index when it still exists in the new list, otherwise it
        // moves to the last item.
        pickerView.getAdapter().notifyDataSetChanged();
    }

    public void setSelectItemPosition(int position) {
        // The wheel clamps out-of-range positions, e.g. 10 on a 3-item list selects index 2.
        pickerView.setSelectedItemPosition(position);
    }

    /**
     * The selected country, or null when the list is empty.
     */
    public CountryBean getSelectedDivision() {
        return pickerView.getSelectedItem(CountryBean.class);
    }
}
