/*
 * Debug action that lets the tester pick a country in a bottom sheet and stores the chosen key
 * under SP_KEY_DEBUG_SELECT_COUNTRY. The picker starts at the stored debug country, or at the
 * app's country code when none is stored. Pressing save with a non-empty choice writes it and
 * shows a toast. The sheet then closes and the app exits about 1000 ms later.
 */
package com.live.honey.module.debug

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.live.honey.R
import com.live.honey.module.regist.view.CountryDataUtil
import com.live.honey.module.regist.view.CountryPickerView
import com.welvavik.core.app.AppContext
import com.welvavik.core.thread.MainThreadExecutor
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils

class CountrySet(key: String): ItemOperate(key) {

    override fun execute() {
        showCountryPicker()
    }

    private fun showCountryPicker(){
        var country = SPUtils.getInstance().getString("SP_KEY_DEBUG_SELECT_COUNTRY")
        if (TextUtils.isEmpty(country)) {
            country = AppContext.getCountryCode()
        }
        val activity = ActivityUtils.getTopActivity()
        // Holds the last selection as key and country name; it stays null until the tester moves
        // the picker, and in that case saving stores nothing.
        val ss = arrayOfNulls<String>(2)
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(View.inflate(activity, R.layout.layout_select_hometown, null).apply {
            val countryPickerView = findViewById<CountryPickerView>(R.id.regist_city)
            countryPickerView.reloadCountries()
            countryPickerView.setSelectItemPosition(
                CountryDataUtil.indexOfKey(
                    activity,
                    country
                )
            )
            countryPickerView.setSelectedListener { bean, _ ->
                ss[0] = bean.key
                ss[1] = bean.country
            }
            findViewById<TextView>(R.id.register_save)
                .setOnClickListener {
                    if (!TextUtils.isEmpty(ss[0])) {
                        SPUtils.getInstance().put("SP_KEY_DEBUG_SELECT_COUNTRY", ss[0])
                        Toaster.show("country = ${ss[0]}")
                    }
                    // Closing the sheet and exiting the app both happen even when nothing was
                    // selected.
                    dialog.dismiss()
                    MainThreadExecutor.postDelayed(
                        { restartApp() },
                        1000
                    )
                }
        })
        // Dragging is turned off so the sheet cannot be swiped shut, and the sheet container is
        // made transparent so only the inflated layout's own background shows.
        val mBottomSheetBehavior = BottomSheetBehavior.from(dialog.window!!
            .findViewById<View>(com.live.honey.R.id.design_bottom_sheet))
        mBottomSheetBehavior.setDraggable(false)
        dialog.window!!.findViewById<View>(com.live.honey.R.id.design_bottom_sheet)
            .setBackgroundResource(android.R.color.transparent)
        // show returns at once, so the reset of the stored value below runs while the sheet is
        // still open; a value saved with the button is written after that reset and stays until
        // the picker is opened again.
        dialog.show()

        //还原
        SPUtils.getInstance().put("SP_KEY_DEBUG_SELECT_COUNTRY","")
    }

    private fun restartApp() {
        AppUtils.exitApp()
    }
}
