/*
 * Two-level picker made of a province wheel and a city wheel, each backed by its own CityAdapter.
 * setDivisions fills the province wheel, fills the city wheel from the selected province's
 * children and installs one shared handler on both wheels. A province change reloads the city
 * list. Any change reports the current division to the registered listener: the city if one is
 * selected, otherwise the province.
 */
package com.live.honey.module.regist.view;

import android.content.Context;
import android.util.AttributeSet;

import com.live.honey.view.wheelview.PickerView;
import com.live.honey.view.wheelview.PickerViewGroup;

import java.util.List;

public class CityPickerView extends PickerViewGroup {
    public final CityAdapter cityAdapter;
    public PickerView cityPicker;
    public OnSelectedDivisionChangedListener divisionListener;
    public final CityAdapter provinceAdapter;
    public PickerView provincePicker;

    public interface OnSelectedDivisionChangedListener {
         void onSelectedDivisionChanged(CityItem cityItem);
    }

    public CityPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.provinceAdapter = new CityAdapter();
        this.cityAdapter = new CityAdapter();
        this.provincePicker = new PickerView(context);
        this.cityPicker = new PickerView(context);


        settlePickerView(this.provincePicker);
        settlePickerView(this.cityPicker);
    }


    public CityPickerView(Context context) {
        this(context, null);
    }

    public CityPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView getCityPicker() {
        return this.cityPicker;
    }

    public PickerView getProvincePicker() {
        return this.provincePicker;
    }

    /**
     * Falls back to the province when the city wheel yields no item.
     */
    public CityItem getSelectedDivision() {
        CityItem division = this.cityPicker.getSelectedItem(CityItem.class);
        if (division == null) {
            division = this.provincePicker.getSelectedItem(CityItem.class);
        }

        return division;
    }

    public void setDivisions(List<? extends CityItem> divisions) {
        this.provinceAdapter.setCities(divisions);
        this.provincePicker.setAdapter(this.provinceAdapter);
        // The list must hold at least one item, because the selected province is read at once to
        // seed the city wheel; its children may be null, which the adapter shows as empty.
        this.cityAdapter.setCities(this.provinceAdapter.getItem(this.provincePicker.getSelectedItemPosition()).getChildren());
        this.cityPicker.setAdapter(this.cityAdapter);
        final PickerView.OnSelectedItemChangedListener listener = new PickerView.OnSelectedItemChangedListener() {
            @Override
            public void onSelectedItemChanged(PickerView pickerView, int oldPosition, int position) {
                // Only a province change reloads the city list; a city change just reports the new
                // selection.
                if(pickerView == CityPickerView.this.provincePicker) {
                    CityPickerView.this.cityAdapter.setCities(CityPickerView.this.provinceAdapter.getItem(CityPickerView.this.provincePicker.getSelectedItemPosition()).getChildren());
                }

                if(CityPickerView.this.divisionListener != null) {
                    CityPickerView.this.divisionListener.onSelectedDivisionChanged(CityPickerView.this.getSelectedDivision());
                }
            }
        };
        this.provincePicker.setOnSelectedItemChangedListener(listener);
        this.cityPicker.setOnSelectedItemChangedListener(listener);
    }

    public void setOnSelectedDateChangedListener(OnSelectedDivisionChangedListener divisionChangedListener) {
        this.divisionListener = divisionChangedListener;
    }


}
