/*
 * Shows a bottom sheet where the user picks a country from a wheel and confirms it with a save
 * button. The caller must call setCountryData before the views are set up, because setupViews runs
 * initData once, and that is the only place the list and preselection reach the wheel. Tapping
 * save passes the wheel's current item to the callback but does not close the sheet. Only cancel
 * dismisses it.
 */
package com.live.honey.module.wallet.ui

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.bean.pay.WalletCountry
import com.live.honey.databinding.DialogCountryWheelBinding
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment

class CountryWheelDialog : AbstractBottomDialogFragment<DialogCountryWheelBinding>(DialogCountryWheelBinding::inflate) {

    /**
     * Compared to list entries by countryCode only, so a different object with the same code still
     * counts as a match.
     */
    private var selectedCountry: WalletCountry? = null
    private var countryList: List<WalletCountry> = emptyList()
    private var selectCallback: SelectCountryCallback? = null

    interface SelectCountryCallback {
        fun onCountrySelected(country: WalletCountry?)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_country_wheel
    }

    override fun setupViews(view: View, bundle: Bundle?) {
        super.setupViews(view, bundle)
        initData()
        setupListeners()
    }

    override fun getDim(): Float {
        return 0.6f
    }

    override fun getHeight(): Int {
        return UIUtil.dpToPx(300)
    }

    fun setCountryData(selectedCountry: WalletCountry?, countryList: List<WalletCountry>) {
        this.selectedCountry = selectedCountry
        this.countryList = countryList
    }

    fun setSelectCallback(callback: SelectCountryCallback?) {
        this.selectCallback = callback
    }

    /**
     * Loads the list into the wheel, then moves the wheel to the entry whose countryCode equals
     * the preselected one. If nothing matches, the wheel keeps its own default position.
     */
    private fun initData() {
        // Set country list to wheel view
        mViewBinding.wheelView.setCountryList(countryList)

        // Set selected country index
        countryList.forEachIndexed { index, country ->
            if (country.countryCode == selectedCountry?.countryCode) {
                mViewBinding.wheelView.setSelectItemPosition(index)
                // This is a non-local return out of initData, so the first matching index wins
                // when codes are duplicated.
                return
            }
        }
    }

    private fun setupListeners() {
        mViewBinding.saveView.setOnClickListener {
            if (selectCallback != null) {
                // The wheel's selection is cast back to WalletCountry and may be null. The
                // callback receives it as is.
                val selectedItem = mViewBinding.wheelView.selectedDivision as WalletCountry?
                selectCallback?.onCountrySelected(selectedItem)
            }
        }

        mViewBinding.cancelView.setOnClickListener {
            dismiss()
        }
    }
}
