/*
 * Runs the hometown step of registration and passes on a (country code, chat language) pair
 * through RegisterCallBack.onNext. loadData picks a starting country from the saved user or the
 * app, and may skip straight ahead when the view model's prediction says no country choice is
 * needed. Otherwise a country picker is shown. The Next button asks the view model for areas in
 * that country. The area-list observer then either goes on with only the country or swaps the
 * picker for a two-column area grid. countryCode and selectedChatLang are shared by all these
 * handlers, and a grid tap sets the language that the next Next click sends.
 */
package com.live.honey.module.regist.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.CountryBean
import com.live.honey.bean.PredictionAreaBean
import com.live.honey.bean.RegisterSelectAreaData
import com.live.honey.databinding.FragmentHometownBinding
import com.live.honey.module.regist.RegisterReport
import com.live.honey.module.regist.RegisterSelectAreaAdapter
import com.live.honey.module.regist.RegisterViewModel
import com.live.honey.module.regist.callback.RegisterCallBack
import com.live.honey.module.regist.view.CountryDataUtil
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.app.AppContext
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class RegisterHometownFragment : KtxLazyFragment<FragmentHometownBinding>(FragmentHometownBinding::inflate), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private var callBack: RegisterCallBack? = null
    /**
     * The picker position to preselect; 0 is treated as "no usable match" in loadData.
     */
    private var selectedPosition = 0
    private var countryCode: String? = null
    private val viewModel by activityViewModels<RegisterViewModel>()
    private var selectedChatLang: String? = null
    private val adapter by lazy { RegisterSelectAreaAdapter() }

    fun setCallBack(callBack: RegisterCallBack?) {
        this.callBack = callBack
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        // Keeps countryCode in step with the user's picker choice, so Next and the area observer
        // send the country currently shown.
        mBinding.registerHometown.setSelectedListener { countryBean: CountryBean, position: Int ->
            countryCode = countryBean.key
            HJLOG.instance.debug(
                "RegisterHometownFragment",
                "initOnCreateView:mCountryCode:$countryCode"
            )
        }
        mBinding.registerHometownNextBtn.setOnClickListener(this)
        adapter.setOnItemClickListener(this)
        mBinding.registerSelectAreaList.layoutManager =
            GridLayoutManager(mBinding.registerSelectAreaList.context, 2)
        mBinding.registerSelectAreaList.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                UIUtil.dpToPx(8),
                false
            )
        )
        mBinding.registerSelectAreaList.adapter = adapter
        viewModel.getAreaList().observe(
            viewLifecycleOwner,
            l@ { areas: List<RegisterSelectAreaData?>? ->
                // No areas to choose from: continue with the hometown only
                if (CommonUtil.isNullOrEmpty(areas)) {
                    // Reached only after Next found no chat language, so the pair carries the
                    // country with an empty or null language.
                    this.callBack?.onNext(Pair(countryCode, selectedChatLang))
                    RegisterReport.send("click_login_hometown")
                    return@l
                }
                adapter.setNewData(areas)
                mBinding.registerHometown.visibility = View.GONE
                mBinding.registerSelectAreaList.visibility = View.VISIBLE
                mBinding.registerHometownTitleText.text = UIUtil.getString(R.string.text_register_select_area_title)
                mBinding.registerHometownDescText.text = UIUtil.getString(R.string.text_register_select_area_description)
            })
    }

    override fun loadData() {
        mBinding.registerHometownNextBtn.isSelected = true
        val user = SimpleUser.getUser()
        // Prefers the saved user's home country, falls back to the app's country code, and maps
        // the excluded code to the default key.
        countryCode = if (user != null) user.homeCountry else null
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = AppContext.getCountryCode()
        }
        if (TextUtils.equals(countryCode, CountryDataUtil.excludedCode)) {
            countryCode = CountryDataUtil.defaultKey
        }
        val chat: PredictionAreaBean? = viewModel.getPrediction().value
        // The predicted area says no country selection is needed
        if (chat?.needSelectCountry == false) {
            callBack?.onNext(Pair(countryCode, selectedChatLang))
            return
        }
        mBinding.registerHometown.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(countryCode)) {
            selectedPosition = CountryDataUtil.indexOfKey(context, countryCode)
        }
        // Both a lookup that gives 0 and an empty code, which leaves selectedPosition at its
        // initial 0, fall back to the default index.
        if (selectedPosition == 0) {
            selectedPosition = CountryDataUtil.defaultIndex(context)
        }
        mBinding.registerHometown.setSelectItemPosition(selectedPosition)
        val division = mBinding.registerHometown.selectedDivision
        // Re-reads the code from the picker, so countryCode matches what is actually selected and
        // becomes null if no division is selected.
        countryCode = division?.key
        HJLOG.instance.debug("RegisterHometownFragment", "loadData:mCountryCode:$countryCode")
    }

    override fun onClick(view: View) {
        if (view.id != R.id.registerHometownNextBtn) {
            return
        }
        // With no area picked yet, the first click fetches areas instead of finishing. The button
        // then stays disabled until onItemClick enables it again.
        if (!TextUtils.isEmpty(selectedChatLang)) {
            callBack?.onNext(Pair(countryCode, selectedChatLang))
            RegisterReport.send("click_login_area")
        } else {
            viewModel.loadAreaList(countryCode)
            mBinding.registerHometownNextBtn.isEnabled = false
            mBinding.registerHometownNextBtn.isSelected = false
        }
    }

    override fun onDestroyView() {
        // Detaches listeners so the view and adapter stop calling into this fragment once its view
        // is gone.
        mBinding.registerHometownNextBtn.setOnClickListener(null)
        adapter.setOnItemClickListener(null)
        super.onDestroyView()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Ignores taps on positions with no item. A tap records the area's chatLang for the next
        // Next click.
        val area = this.adapter.getItem(position) ?: return
        this.adapter.setSelectId(area.chatLang)
        mBinding.registerHometownNextBtn.isEnabled = true
        mBinding.registerHometownNextBtn.isSelected = true
        selectedChatLang = area.chatLang
    }

}
