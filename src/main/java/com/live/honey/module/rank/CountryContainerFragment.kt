/*
 * Hosts the country leaderboard. It reads the starting subtype index and country code from
 * arguments, matches them against the rank and country configs from IndexUtil, and embeds a
 * CountryRankFragment whose countryCode and subtype it keeps in sync. Tapping the country or
 * subtype label opens a ListPanel bubble, and a selection updates the label, background and
 * activity icon, pushes the new value into the child, calls refreshData and reports the view. A
 * ShowDetailEvent whose position matches this tab's index opens the child's description URL in a
 * WebViewDialog.
 */
package com.live.honey.module.rank

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.bean.CountryRankConfig
import com.live.honey.bean.CountryRankConfigData
import com.live.honey.bean.RankSubtype
import com.live.honey.databinding.FragmentCountryRankBinding
import com.live.honey.live.LiveReport
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.message.panel.ListPanel
import com.live.honey.module.rank.event.CountryRankCountrySelectListener
import com.live.honey.module.rank.event.CountryRankSubTypeSelectListener
import com.live.honey.module.rank.event.ShowDetailEvent
import com.live.honey.module.rank.view.CountryRankCountrySelectView
import com.live.honey.module.rank.view.CountryRankSubTypeSelectView
import com.live.honey.module.webview.WebViewDialog
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.HoneyBubblePopupWindow
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 国家Rank类型的容器：管理国家与子类型的切换
 */
class CountryContainerFragment :
    BaseRankTypeFragment<FragmentCountryRankBinding>(FragmentCountryRankBinding::inflate),
    View.OnClickListener {
    /**
     * Child list created in initOnCreateView; every selection change writes countryCode or subtype
     * into it before refreshData.
     */
    private var countryRankFragment: CountryRankFragment? = null
    private var countryNameTv: TextView? = null
    private var countrySubTv: TextView? = null
    private var backgroundIv: ImageView? = null
    private var rankActivityIv: ImageView? = null
    /**
     * Config entry matching countryCode; when no entry matches, the name is blank and the activity
     * icon stays hidden.
     */
    private var selectedCountry: CountryRankConfigData? = null
    /**
     * Starts from the argument; when that is null or empty, initData falls back to the config's
     * selectedCountryCode.
     */
    private var countryCode: String? = null
    /**
     * The one open selection bubble; dropped after a selection and released in onDestroyView.
     */
    private var listPanel: ListPanel? = null

    /**
     * Goto action of the selected country's activity, opened when rankActivityIv is tapped.
     */
    private var activityAction: String? = null
    /**
     * Position in the country subtype list, taken from the sub_index argument and 0 by default.
     */
    private var subIndex: Int = 0
    /**
     * Null when the subtype list is missing or lacks the entry; reportSubType then reports 0.
     */
    private var subType: Int? = 0
    override val reportSubType: Int
        get() = subType ?: 0

    companion object {
        /**
         * A null countryCode makes initData use the configured selectedCountryCode instead.
         */
        fun newInstance(subIndex: Int, countryCode: String?): CountryContainerFragment {
            val fragment = CountryContainerFragment()
            val bundle = Bundle()
            bundle.putInt("sub_index", subIndex)
            bundle.putString("country_code", countryCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Tab index 4, compared with ShowDetailEvent.position and passed to LiveReport.
     */
    override fun getIndex(): Int = 4

    override fun getTitle(): String = UIUtil.getString(R.string.text_country)

    override fun initOnCreateView() {
        super.initOnCreateView()
        val root = mBinding.root
        // Arguments are read before initData, which resolves subType and countryCode from them.
        subIndex = arguments?.getInt("sub_index") ?: 0
        countryCode = arguments?.getString("country_code")
        // Paired with the unregister in onDestroyView, so onEventShowDetail is only delivered
        // while the view exists.
        BaseEventSubscriber.register(this)
        adjustStatusBarEdge()
        countryNameTv = root.findViewById(R.id.country_tv)
        countrySubTv = root.findViewById(R.id.country_sub_tv)
        backgroundIv = root.findViewById(R.id.background_iv)
        rankActivityIv = root.findViewById(R.id.rank_activity_iv)
        countryNameTv?.setOnClickListener(this)
        countrySubTv?.setOnClickListener(this)

        // The child is created before initData so that initData can set its countryCode, and its
        // subtype argument is set only after initData has resolved subType.
        countryRankFragment = CountryRankFragment()
        initData()
        countryRankFragment?.let {
            it.arguments = Bundle().apply {
                // For example, sub_index 1 pointing at an entry whose subType is 3 puts 3 here.
                putInt("subtype", subType ?: 0)
            }
            replaceChildFragment(
                R.id.fragment_container,
                it
            )
        }

        // The tap does nothing until updateActivityEntry has stored an action.
        rankActivityIv?.setOnClickListener {
            activityAction?.let {
                LiveReport.reportClickRankingActivity(index, reportSubType, countryCodeOrDefault)
                GotoHelper.openGoto(context, it)
            }
        }
    }

    /**
     * Resolves subtype and country from the arguments and config, then fills the labels,
     * background and activity icon, with both arrows pointing down.
     */
    private fun initData() {
        //子类型选择
        subType = subtypes?.get(subIndex)?.subType
        countrySubTv?.text = subtypes?.get(subIndex)?.name

        //国家名字、国家背景图
        if (countryCode.isNullOrEmpty()) {
            countryCode = countryConfig?.selectedCountryCode
        }
        // An empty string is passed when neither the argument nor the config supplies a code.
        countryRankFragment?.countryCode = countryCode ?: ""
        selectedCountry =
            countryConfig?.countryList?.firstOrNull { it.countryCode == countryCode }
        countryNameTv?.text = selectedCountry?.countryName
        OriginImageLoader.origin(this, backgroundIv, selectedCountry?.bgUrl)
        updateActivityEntry()

        updateArrow(countrySubTv, false)
        updateArrow(countryNameTv, false)

    }

    /**
     * Subtype entries under the "country" key, re-read from IndexUtil on every access.
     */
    private val subtypes: List<RankSubtype>?
        get() = IndexUtil.getRankConfig()?.get(this.countryType)

    private val countryType: String
        get() = "country"


    private val countryConfig: CountryRankConfig?
        get() = IndexUtil.getCountryRankConfig()

    /**
     * Comes from the child's userRank, so it stays null until the child has loaded one.
     */
    private val rankDescUrl: String?
        get() = countryRankFragment?.userRank?.descUrl


    /**
     * Each branch builds a selection view and wires a listener that applies the choice, then flips
     * the tapped label's arrow up and shows the view in the popup.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.country_tv -> {
                context?.let {
                    val contentView =
                        CountryRankCountrySelectView(it)
                    contentView.setData(countryConfig?.countryList, countryCode)
                    contentView.mListener = object :
                        CountryRankCountrySelectListener {
                        override fun onCountrySelected(countryCode: String) {
                            updateArrow(countryNameTv, false)
                            // Qualified because the callback parameter shadows the field.
                            this@CountryContainerFragment.countryCode = countryCode
                            selectedCountry =
                                countryConfig?.countryList?.firstOrNull { it.countryCode == this@CountryContainerFragment.countryCode }
                            countryNameTv?.text = selectedCountry?.countryName
                            OriginImageLoader.origin(this@CountryContainerFragment, backgroundIv, selectedCountry?.bgUrl)
                            updateActivityEntry()
                            countryRankFragment?.countryCode =
                                this@CountryContainerFragment.countryCode ?: ""
                            countryRankFragment?.refreshData()
                            // The panel is dismissed and dropped after a choice, so the next tap
                            // builds a new one.
                            listPanel?.takeIf { it.isShowing() }?.apply {
                                dismiss()
                            }
                            listPanel = null
                            // Reported after the update, so the event carries the newly chosen
                            // code.
                            LiveReport.reportShowRanking(
                                index,
                                reportSubType,
                                countryCodeOrDefault
                            )
                        }
                    }
                    updateArrow(countryNameTv, true)
                    // showPopup takes height before width, so here the bubble is 160dp high and
                    // 210dp wide.
                    showPopup(countryNameTv, contentView, UIUtil.dpToPx(160), UIUtil.dpToPx(210))
                }
            }

            R.id.country_sub_tv -> {
                context?.let {
                    val contentView = CountryRankSubTypeSelectView(it)
                    contentView.setData(subtypes, subType)
                    contentView.mListener = object : CountryRankSubTypeSelectListener {
                        override fun onSubTypeSelected(subtype: Int) {
                            updateArrow(countrySubTv, false)
                            subType = subtype
                            countrySubTv?.text =
                                subtypes?.firstOrNull { it.subType == subType }?.name
                            countryRankFragment?.subtype = subType ?: 0
                            countryRankFragment?.refreshData()
                            listPanel?.takeIf { it.isShowing() }?.apply {
                                dismiss()
                            }
                            listPanel = null
                            LiveReport.reportShowRanking(
                                index,
                                reportSubType,
                                countryCodeOrDefault
                            )
                        }
                    }
                    updateArrow(countrySubTv, true)
                    // 120dp high, with the width wrapping the content.
                    showPopup(countrySubTv, contentView, UIUtil.dpToPx(120), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    /**
     * Returns when the child has no description URL; otherwise shows the URL with 15dp radii on
     * the first two corners, size ratios 1 and 0.5, and no centering.
     */
    private fun showDetailDialog() {
        val rankDescUrl = rankDescUrl
        if (TextUtils.isEmpty(rankDescUrl)) {
            return
        }
        val dialog = WebViewDialog()
        val r = UIUtil.dpToPx(15)
        dialog.setCornerRadii(r, r, 0, 0)
        dialog.setSizeRatio(1F, 0.5F)
        dialog.setCentered(false)
        dialog.setUrl(rankDescUrl)
        dialog.show(activity)
    }


    /**
     * 动态调整状态栏占位 View 的高度
     */
    private fun adjustStatusBarEdge() {
        // The height becomes status bar height plus actionbarSize, for example 24px + 56px = 80px;
        // the cast requires the view to sit in a ConstraintLayout.
        statusBarEdgeView?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height =
                UIUtil.getStatusBarHeight() + UIUtil.getDimensionPixelSize(R.dimen.actionbarSize)
            it.layoutParams = layoutParams
        }

    }

    /**
     * Releases any open panel and stops event delivery when the view is destroyed.
     */
    override fun onDestroyView() {
        listPanel?.release()
        listPanel = null
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShowDetail(event: ShowDetailEvent) {
        // Events for other tab indices are ignored.
        if (event.position == index) {
            showDetailDialog()
        }
    }

    /**
     * Sets a 16dp arrow on the trailing side, which is left in RTL and right in LTR; nothing
     * changes when there is no context or the drawable fails to load.
     */
    private fun updateArrow(textView: TextView?, isUp: Boolean) {
        context?.let {
            val isRtl = UIUtil.isRtl(it)
            val drawable = if (isUp) {
                AppCompatResources.getDrawable(it, R.drawable.icon_white_up)
            } else {
                AppCompatResources.getDrawable(it, R.drawable.icon_white_down)
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, UIUtil.dpToPx(16), UIUtil.dpToPx(16))
                if (isRtl) {
                    textView?.setCompoundDrawables(drawable, null, null, null)
                } else {
                    textView?.setCompoundDrawables(null, null, drawable, null)
                }
            }
        }
    }

    /**
     * Value used for reporting, with "0" when no country code is known.
     */
    val countryCodeOrDefault: String
        get() = countryCode ?: "0"

    /**
     * Hides the icon when the selected country has no activity; otherwise it stores the action and
     * loads the icon.
     */
    private fun updateActivityEntry() {
        val activity = selectedCountry?.activity
        if (activity == null) {
            rankActivityIv?.visibility = View.GONE
        } else {
            activityAction = activity.action
            rankActivityIv?.visibility = View.VISIBLE
            ImgLoadUtil.loadIntoViewNone(this, rankActivityIv, activity.icon)
        }
    }

    /**
     * Dismisses any panel already open and resets its anchor's arrow before building a new one; it
     * returns early once the activity is no longer alive.
     */
    private fun showPopup(anchorView: TextView?, contentView: View?, height: Int, width: Int) {
        listPanel?.takeIf { it.isShowing() }?.apply {
            (getAnchorView() as? TextView)?.let {
                updateArrow(it, false)
            }
            dismiss()
        }

        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        listPanel = ListPanel(activity ?: return)
            .setDismissListener {
                updateArrow(anchorView, false)
            }
            .setAnchorView(anchorView)
            .setContentView(contentView)
            .setPosition(HoneyBubblePopupWindow.Position.BOTTOM)
            .setBubbleMargins(
                UIUtil.dpToPx(8),
                UIUtil.dpToPx(8),
                UIUtil.dpToPx(8),
                UIUtil.dpToPx(8)
            )
            .setCornerRadius(8)
            .setHeight(height)
            .setWidth(width)
            .setShadowColor(R.color.color_00000026)
            .setBackgroundColor(R.color.color_373737)
            .buildPopup()
            .show()
    }
}
