/*
 * Shows a single wheel for choosing a country. Every constructor runs initView, which clears the
 * group, builds one PickerView, fills the adapter from CountryDataUtil.loadCountries and forwards
 * each selection change to selectedListener along with the selected CountryBean. reloadCountries
 * later swaps in the list from loadTestCountries. getSelectedDivision reads the wheel's current
 * item and setSelectItemPosition moves it. The listener is looked up on each change, so it can be
 * set at any time after construction.
 */
package com.live.honey.module.regist.view;

import android.content.Context;
import android.util.AttributeSet;

import com.live.honey.bean.CountryBean;
import com.live.honey.view.wheelview.PickerView;
import com.live.honey.view.wheelview.PickerViewGroup;

public class CountryPickerView extends PickerViewGroup {

    /**
     * Field initializers run after the super constructor but before the constructor body, so the
     * adapter already exists when initView fills it.
     */
    public CountryAdapter adapter = new CountryAdapter();

    public PickerView pickerView;
    public OnSelectedChangedListener selectedListener;

    public CountryPickerView(Context context) {
        super(context);
        initView(context);
    }

    public CountryPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountryPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Clears any children the group already has before the picker is set up.
        removeAllViews();

        pickerView = new PickerView(context);
        settlePickerView(pickerView);

        adapter.setCountries(CountryDataUtil.loadCountries(context));
        pickerView.setAdapter(adapter);

        PickerView.OnSelectedItemChangedListener changeListener = new PickerView.OnSelectedItemChangedListener() {

            @Override
            public void onSelectedItemChanged(PickerView pickerView, int prevPosition, int nextPosition) {
                // Changes made before a listener is set are dropped rather than queued.
                if(null != selectedListener) {
                    // The CountryBean is read from the picker at callback time; nextPosition is
                    // the new wheel index.
                    selectedListener.onSelectedChanged(getSelectedDivision(),nextPosition);
                }

            }
        };
        pickerView.setOnSelectedItemChangedListener(changeListener);
    }

    public void reloadCountries() {
        adapter.setCountries(CountryDataUtil.loadTestCountries(getContext()));
    }

    public CountryBean getSelectedDivision() {
        // Passing CountryBean.class returns the selected item typed as CountryBean.
        return pickerView.getSelectedItem(CountryBean.class);
    }

    public void setSelectItemPosition(int selectItemPosition) {
        pickerView.setSelectedItemPosition(selectItemPosition);
    }

    public void setSelectedListener(OnSelectedChangedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface OnSelectedChangedListener {
        void onSelectedChanged(CountryBean country,int position);
    }

}
