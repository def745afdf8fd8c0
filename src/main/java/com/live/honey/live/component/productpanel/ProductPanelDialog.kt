/*
 * Runs a full-screen gift panel dialog with tabs for normal gifts, the backpack and extra classify
 * groups from the server, and dispatches a BuyProductEvent for the chosen product, recipients,
 * count and coin type. Data arrives through the view model's giftShowData. setGiftList splits
 * products into backpackList and productMap by classify and rebuilds barItemList; inflateData then
 * gives each bar a ProductPanelHelper with its own pager, feeds it data, applies the default
 * selection, builds the header and selects the starting tab. Helpers and HeaderHelper report back
 * through the listener overrides, which update the send state, activity tip, luck-gift view and
 * series strip. init() must run before any observer fires, because it creates the combo helper and
 * the backpack helper that the later steps use. RoomDataHelper.mCoinType and
 * AnimationPriorityManager are global state shared with other code.
 */
package com.live.honey.live.component.productpanel

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.tortaria.svgaplayer.SVGAAnimListenerAdapter
import com.tortaria.svgaplayer.view.LayUpSVGAImageView
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.ChargePackage
import com.live.honey.bean.User
import com.live.honey.databinding.DialogGiftPanelBinding
import com.live.honey.gift.effect.EffectManager
import com.live.honey.gift.effect.EffectResourceManager
import com.live.honey.gift.effect.GiftEffectFactory
import com.live.honey.gift.giftdata.bean.ProductListItem
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.bean.LuckGiftInfoBean
import com.live.honey.live.bean.OnlineUserBean
import com.live.honey.live.bean.RoomWealthLevel
import com.live.honey.live.component.AbstractComponentBottomDialogFragment
import com.live.honey.live.component.productpanel.luckgift.AnimationPriorityManager
import com.live.honey.live.component.productpanel.series.SeriesGiftSelectListener
import com.live.honey.live.component.voiceConnection.fragmentLifecycleScopeViewModel
import com.live.honey.live.event.BuyProductEvent
import com.live.honey.live.event.GiftPanelStateChangeEvent
import com.live.honey.live.event.UpdateBackpackNumEvent
import com.live.honey.live.request.ClearBackpackNumRequest
import com.live.honey.live.request.RoomWealthLevelRequest
import com.live.honey.live.utils.roomGiftActivityAnimator
import com.live.honey.live.utils.viewAlpha
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.message.panel.GlobalPanel
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.util.ContactsUtils
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.lang.LocalManageUtil
import com.live.honey.view.HoneyBubblePopupWindow
import com.live.honey.view.RtlViewPager
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The dialog is the hub for its helpers: HeaderHelper reports recipients through
 * OnSelectUserListener, ComboHelper reports combo state through OnComboListener, and each
 * ProductPanelHelper reports selections through ProductPanelHelperListener.
 */
class ProductPanelDialog : AbstractComponentBottomDialogFragment<DialogGiftPanelBinding>(DialogGiftPanelBinding::inflate), OnSelectUserListener, OnComboListener,
    ProductPanelHelperListener {
    /**
     * Synthetic bar for the backpack, built once in initClassifyList and never added to
     * barItemList. Its isSelected flag is the first thing getSelectProductId, getSelectClassify
     * and getSelectProductGiftType check.
     */
    private var backpackBarItem: BarItem? = null

    private var barAdapter: BarAdapter? = null
    /**
     * Last non-backpack bar shown by handleBarSelected, whose pager is hidden before the next
     * tab's pager is shown. The backpack path returns before this is set, so it keeps the previous
     * normal tab.
     */
    private var currentBarItem: BarItem? = null
    /**
     * True when supportCoinLiveData lists coin type 1. The gold view then toggles the coin type
     * instead of always opening the wallet, and handleRoomPackage leaves the charge package view
     * alone.
     */
    private var isSupportSilver: Boolean = false

    /**
     * Unseen backpack count for the badge; showBackpack clears it to 0 and tells the server.
     */
    private var mBackpackNum: Int = 0

    private var mBackpackPanelHelper: ProductPanelHelper? = null

    /**
     * 0 selects gold and 1 selects silver, matching setCoinType(0/1) on the two coin views. It is
     * sent in every BuyProductEvent and mirrored into RoomDataHelper.mCoinType.
     */
    private var mCoinType: Int = 0

    private var mComboHelper: ComboHelper? = null

    /**
     * Wealth exp of one unit of the selected product, copied in refreshProductStatus and
     * multiplied by mSelectSendNum for the level preview.
     */
    private var mCurrentGiftWealthExp: Int = 0
    private var mCurrentGiftWealthSpecialExp: Double = 0.0
    /**
     * Product to preselect, consumed by initSelectDefault on each inflateData; setSelectDefault
     * sets it together with classify.
     */
    private var mDefaultSelectProductId: String? = null

    private var mFirstChargeBean: ChargePackage? = null

    /**
     * Last gem balance pushed to goldView, kept so that repeated equal values skip setCoinCount.
     */
    private var mGems: String? = null

    private var mHeaderHelper: HeaderHelper? = null

    private var mMasterUserBean: User? = null
    private var mOnlineUserList: List<OnlineUserBean>? = null

    private var mScene: Int = 0

    private var mSeatUserList: List<LinkDataBean>? = null

    /**
     * Recipient uids reported by HeaderHelper through onSelectUser. checkSendState dereferences it
     * with !!, so it must be set before any send-state check runs.
     */
    private var mSelectUidList: MutableList<String?>? = null

    private var mSendUser: User? = null

    private var mSilverTipGlobalPanel: GlobalPanel? = null
    private var mSilvers: String? = null
    /**
     * Options shown by the send-count picker, replaced wholesale from vm.sendNumList.
     */
    private var mSendNumList: MutableList<Int> = mutableListOf()

    /**
     * Count sent with each BuyProductEvent. It starts at 1 and goes back to 1 whenever
     * onSelectProduct reports isEqual.
     */
    private var mSelectSendNum: Int = 1

    /**
     * Key of the active tab: "1" for normal gifts, BACKPACK_CLASSIFY for the backpack, or a server
     * classify. setSelectDefault, handleBarSelected and the backpack button all write it.
     */
    private var classify: String? = "1"

    /**
     * Backpack products from the last setGiftList, keeping only items whose stock is not 0.
     */
    private val backpackList: MutableList<ProductListItem.ProductItem?> = mutableListOf()

    /**
     * mActiveAction is the goto of the activity tip and is reset on every refreshProductStatus.
     * mProductId is the product that refreshProductStatus last handled, and refreshLuckGiftStatus
     * compares against it to avoid repeat luck-gift requests.
     */
    private var mActiveAction: String? = ""
    private var mProductId: String? = ""

    /**
     * Normal-gift tab first, then the server classify entries in their given order; the backpack
     * bar is kept separately.
     */
    private val barItemList: MutableList<BarItem> = mutableListOf()

    /**
     * Non-backpack products grouped by their classify string, rebuilt from scratch in each
     * setGiftList.
     */
    private val productMap: HashMap<String?, MutableList<ProductListItem.ProductItem?>?> = hashMapOf()
    /**
     * One helper per classify key, each owning its own RtlViewPager in panelContainer. The map
     * survives setGiftList so pagers are reused; only resetData clears it.
     */
    private val productPanelHelperMap: MutableMap<String?, ProductPanelHelper?> = hashMapOf()

    private val vm: ProductComponentViewModel by fragmentLifecycleScopeViewModel()

    /**
     * A send is allowed only with a non-empty selected product id and at least one recipient. The
     * result is mirrored into sendLayout.isSelected so the send area's look follows it, and it is
     * re-run after almost every selection change.
     */
    private fun checkSendState(): Boolean {
        if (getSelectProductId().isNullOrEmpty().not() && mSelectUidList!!.isEmpty().not()) {
            mViewBinding.sendLayout.isSelected = true
            return true
        } else {
            mViewBinding.sendLayout.isSelected = false
            return false
        }
    }

    /**
     * Returns a new list holding only items with non-null showConditions, so a null input gives an
     * empty list. The list is sorted ascending by index, with a null item or null index counted as
     * 0: indices 3, null, 1 become null, 1, 3. Collections.sort is stable, so equal indices keep
     * their input order.
     */
    private fun checkShowCondition(list: MutableList<ProductListItem.ProductItem?>?): MutableList<ProductListItem.ProductItem?> {
        val showConditionList: MutableList<ProductListItem.ProductItem?> = mutableListOf()
        list?.let {
            for (productItem in list) {
                if (productItem?.showConditions != null) {
                    showConditionList.add(productItem)
                }
            }
        }
        Collections.sort(showConditionList, object : Comparator<ProductListItem.ProductItem?> {
            override fun compare(o1: ProductListItem.ProductItem?, o2: ProductListItem.ProductItem?): Int {
                return (o1?.index ?: 0).compareTo(o2?.index ?: 0)
            }
        })
        return showConditionList
    }

    /**
     * Uses the same lookup order as getSelectProductId: backpack if selected, else the first
     * selected bar's helper, else the "1" helper. It returns 0 when the map is empty or no helper
     * answers.
     */
    private fun getSelectProductGiftType(): Int {
        if (backpackBarItem?.isSelected == true) {
            return mBackpackPanelHelper?.getGiftType() ?: 0
        } else if (productPanelHelperMap.isEmpty().not()) {
            for (barItem in barItemList) {
                if (barItem.isSelected == true) {
                    val panelHelper: ProductPanelHelper? = productPanelHelperMap[barItem.classify?.classify]
                    return panelHelper?.getGiftType() ?: 0
                }
            }
            val panelHelper: ProductPanelHelper? = productPanelHelperMap.get("1")
            if (panelHelper != null) {
                return panelHelper.getGiftType()
            }
        }
        return 0
    }

    /**
     * For the backpack key it only brightens the backpack icon and title and delegates to
     * showBackpack. For any other tab it deselects the backpack, dims its icon and title to 0.4,
     * hides the previous tab's pager, and shows and activates the new one.
     */
    private fun handleBarSelected(barItem: BarItem?) {
        classify = barItem?.classify?.classify
        if (TextUtils.equals(BACKPACK_CLASSIFY, classify)) {
            mViewBinding.backpackIcon.setAlpha(1.0f)
            mViewBinding.backpackTitle.setAlpha(1.0f)
            showBackpack()
            return
        }

        backpackBarItem?.isSelected = false
        mBackpackPanelHelper?.getPanelViewPager()?.setVisibility(View.GONE)
        mViewBinding.backpackIcon.setAlpha(0.4f)
        mViewBinding.backpackTitle.setAlpha(0.4f)


        val currentPanelHelper: ProductPanelHelper? = productPanelHelperMap[currentBarItem?.classify?.classify]
        currentPanelHelper?.getPanelViewPager()?.setVisibility(View.GONE)

        val productPanelHelper = productPanelHelperMap[barItem?.classify?.classify]
        productPanelHelper?.getPanelViewPager()?.setVisibility(View.VISIBLE)
        // All helpers share mViewBinding.pageIndicator, so the tab being shown must re-bind the
        // indicator to its own pager.
        productPanelHelper?.handleViewPagerIndicator()
        productPanelHelper?.switchTab(true)
        // The count picker is closed, and it is disabled when the tab's helper reports channel 2.
        switchSendNumView(false, productPanelHelper?.getChannel() == 2)
        // Defers the adapter refresh and send check to the next message-loop pass, outside the
        // adapter's own selection callback.
        mViewBinding.barRecyclerView.post {
            barAdapter?.notifyDataSetChanged()
            checkSendState()
        }
        // The tip and luck state follow the helper's send-selected product, while the series strip
        // below uses getSelectProductId; these are two different getters on the helper.
        refreshProductStatus(
            productPanelHelper?.getSendSelectProductId(),
            productPanelHelper?.getSendSelectClassify(),
            "tab_click",
            productPanelHelper?.getLuckGift() ?: false
        )
        refreshProductSeries(productPanelHelper?.getSelectProductId(), classify, "tab_click")
        currentBarItem = barItem
    }

    /**
     * luckGiftView always receives the data. A win animation starts only when pair.first is false
     * and the prize type is not normal, and only if AnimationPriorityManager allows that level.
     * The view model's info is cleared on every path, so the same value is not handled twice.
     */
    private fun handleLuckGiftInfo(pair: Pair<Boolean, LuckGiftInfoBean?>?) {
        if (pair == null) return
        mViewBinding.luckGiftView.setData(pair.first, pair.second)
        val winLevel = pair.second?.prizeType ?: LuckGiftInfoBean.PRIZE_TYPE_NORMAL
        if (!(pair.first) && LuckGiftInfoBean.PRIZE_TYPE_NORMAL != winLevel) {
            if (!AnimationPriorityManager.canExecuteAnimation(winLevel)) {
                vm.clearGiftInfo()
                return
            }
            // Claims the priority slot before starting three animations: the luckGiftView win
            // state, the async full-screen effect in verifyEffectResource, and the win SVGA
            // overlay.
            AnimationPriorityManager.startAnimation(winLevel)
            mViewBinding.luckGiftView.winStartAnim(pair.second)
            verifyEffectResource(winLevel, pair.second?.effectId)
            winStartSvagView(winLevel)
        }
        vm.clearGiftInfo()
    }

    /**
     * When silver is supported the method returns without touching the view, so whatever
     * visibility it already had stays.
     */
    private fun handleRoomPackage() {
        if (isSupportSilver) return
        if (mFirstChargeBean != null && true == mFirstChargeBean?.isShow) {
            mViewBinding.chargePackageView.visibility = View.VISIBLE
            mViewBinding.chargePackageTitle.text = mFirstChargeBean?.title
            OriginImageLoader.origin(this, mViewBinding.chargePackageIcon, mFirstChargeBean?.icon)
        } else mViewBinding.chargePackageView.visibility = View.GONE
    }

    /**
     * Clears every tab selection so that the getters resolve to the backpack branch, then pushes
     * the list back to the adapter.
     */
    private fun hideBarGiftView() {
        for (barItem in barItemList) {
            barItem.isSelected = false
        }
        barAdapter?.setBarItemList(barItemList)
    }

    /**
     * The order matters: helpers must exist before setPanelData can feed them, the default product
     * is applied before initPanel and switchGiftTab, and the height is measured after the header
     * and panels are filled.
     */
    private fun inflateData() {
        initProductPanelHelper()
        setPanelData()
        initSelectDefault()
        initPanel()
        initHeader()
        checkSendState()
        measureHeight()
        switchGiftTab()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        // The combo helper is created before the backpack helper because the backpack helper's
        // constructor takes it.
        mViewBinding.panelRoundLayout.setRadius(UIUtil.dpToPx(8))
        barAdapter = BarAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mViewBinding.barRecyclerView.layoutManager = layoutManager
        mViewBinding.barRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        barAdapter?.setBarSelectListener(object : BarAdapter.IGiftBarSelectListener {
            override fun onBarSelected(barItem: BarItem) {
                handleBarSelected(barItem)
            }

            // The adapter can report a bar's child going GONE; the matching pager is hidden so it
            // does not stay visible under another tab.
            override fun onChildState(barItem: BarItem, state: Int) {
                val productPanelHelper = productPanelHelperMap[barItem.classify?.classify]
                if (state == View.GONE && productPanelHelper != null) {
                    productPanelHelper.getPanelViewPager()?.setVisibility(View.GONE)
                }
            }
        })
        // The backpack button does not go through handleBarSelected, so it marks the backpack bar
        // and classify itself before showing it.
        mViewBinding.backpackButton.setOnClickListener {
            classify = BACKPACK_CLASSIFY
            backpackBarItem?.isSelected = true
            mViewBinding.backpackIcon.setAlpha(1.0f)
            mViewBinding.backpackTitle.setAlpha(1.0f)
            showBackpack()
        }
        // When the send state is valid, the main send button dispatches a BuyProductEvent flagged
        // as a gift product and then reports the click. Otherwise it shows a hint toast.
        mViewBinding.sendButton.setOnClickListener(View.OnClickListener {
            if (checkSendState()) {
                val sendEvent = BuyProductEvent(
                    getSelectProductId(),
                    mSelectUidList,
                    mSelectSendNum,
                    getSelectClassify(),
                    mScene,
                    getSelectProductGiftType(),
                    mCoinType
                )
                sendEvent.setGiftProduct(true)
                NotifyDispatcher.dispatchEvent(sendEvent)
                // toId is the first recipient uid, or "" when there is none.
                val toId = if (mSelectUidList?.getOrNull(0) != null) mSelectUidList?.getOrNull(0) else ""
                // isFullRoom is 0 with more than one recipient and 1 otherwise: 3 uids give 0, 1
                // uid gives 1.
                val isFullRoom = if (mSelectUidList?.size != null && mSelectUidList?.size!! > 1) 0 else 1
                LiveReport.clickSendGiftReport(getSelectClassify(), mScene, 0, 1, toId, isFullRoom)
            } else {
                Toaster.show(R.string.text_product_send_tips)
            }
        })
        // The combo button sends the same event but without setGiftProduct(true), reports through
        // a different call and stays silent when sending is not allowed.
        mViewBinding.comboSendButton.setOnClickListener {
            if (checkSendState()) {
                val sendEvent = BuyProductEvent(
                    getSelectProductId(),
                    mSelectUidList,
                    mSelectSendNum,
                    getSelectClassify(),
                    mScene,
                    getSelectProductGiftType(),
                    mCoinType
                )
                NotifyDispatcher.dispatchEvent(sendEvent)
                LiveReport.clickComboSendGiftReport(getSelectClassify(), mScene, getSelectProductGiftType())
            }
        }
        mViewBinding.goldView.setScene(1)
        // Without silver support a tap always opens the wallet. With it, tapping gold while it is
        // already selected opens the wallet, and tapping it while unselected switches the coin
        // type to gold.
        mViewBinding.goldView.setOnThrottledClickListener { v ->
            if (isSupportSilver) {
                if (v.isSelected) {
                    LiveReport.clickVoiceRoomRecharge(1, 1)
                    WalletActivity.start(context)
                } else {
                    mViewBinding.goldView.isSelected = true
                    mViewBinding.silverView.isSelected = false
                    mCoinType = 0
                    switchCoinType()
                }
            } else {
                LiveReport.clickVoiceRoomRecharge(1, 1)
                WalletActivity.start(context)
            }
        }
        // A tap on the parent area only ever switches to gold; it never opens the wallet.
        mViewBinding.goldView.setOnParentViewClickCallback {
            if (isSupportSilver && mViewBinding.goldView.isSelected == false) {
                mViewBinding.goldView.isSelected = true
                mViewBinding.silverView.isSelected = false
                mCoinType = 0
                switchCoinType()
            }
        }

        // Tapping silver while it is selected opens the wallet with arguments 1, 1; otherwise it
        // switches to coin type 1. switchCoinType mirrors the value into RoomDataHelper.
        mViewBinding.silverView.setOnThrottledClickListener { v ->
            if (v.isSelected) {
                WalletActivity.launch(context, 1, 1)
            } else {
                mViewBinding.silverView.isSelected = true
                mViewBinding.goldView.isSelected = false
                mCoinType = 1
                switchCoinType()
            }
        }
        // Opens the package goto only while the package is marked shown and its goto is non-empty.
        mViewBinding.chargePackageView.setOnThrottledClickListener {
            if (mFirstChargeBean?.isShow == true) {
                val goAction = mFirstChargeBean?.goto
                if (TextUtils.isEmpty(goAction).not()) {
                    LiveReport.clickVoiceRoomGiftPackage(1)
                    GotoHelper.openGoto(context, goAction)
                }
            }
        }

        // Opens the picker preset to the current count and the latest options from vm.sendNumList.
        mViewBinding.sendNumButton.setOnClickListener {
            switchSendNumView(true)
            LiveReport.clickGiftSendBtnReport(1)
            mViewBinding.panelSendNumLayout.setSelectNum(mSelectSendNum)
            mViewBinding.panelSendNumLayout.setSendNumList(mSendNumList)
        }
        // Touching outside closes the send-number panel if it is open
        mViewBinding.touchLayout.setOnTouchListener { v, event ->
            if (mViewBinding.panelSendNumLayout.getVisibility() == View.GONE) {
                // With the picker hidden the listener returns false and does not consume the
                // touch.
                false
            } else {
                // Returning true consumes the tap that closed the picker.
                switchSendNumView(false)
                true
            }
        }

        // Picking a count closes the picker, updates the label and rescales the wealth preview.
        mViewBinding.panelSendNumLayout.setOnSelectNumListener { num ->
            switchSendNumView(false)
            mViewBinding.sendNumText.text = String.format(Locale.ENGLISH, "%d", num)
            mSelectSendNum = num
            updateGiftLevelPreview()
        }
        mViewBinding.giftActivityTipView.setOnClickListener {
            if (TextUtils.isEmpty(mActiveAction)) {
                return@setOnClickListener
            }
            GotoHelper.openGoto(context, mActiveAction)
            LiveReport.reportClickRoomGiftActivity("click_giftpanel_tips", mProductId)
        }
        // An outside tap is ignored while AnimationPriorityManager reports an animation running,
        // so an in-progress win effect is not cut off by a dismiss.
        mViewBinding.outsideView.setOnClickListener { if (isShowing() && false == AnimationPriorityManager.isAnimating()) dismiss() }

        mViewBinding.seriesGiftView.setSelectListener(object : SeriesGiftSelectListener {
            override fun onSelectProduct(
                old: ProductListItem.ProductItem?,
                newItem: ProductListItem.ProductItem?,
                isClick: Boolean
            ) {
                onSelectSeriesProduct(old, newItem, isClick)
            }
        })
        mViewBinding.sendNumText.text = String.format(Locale.ENGLISH, "%d", 1)
        mComboHelper = ComboHelper(
            mViewBinding.comboLayout,
            mViewBinding.comboHitText,
            mViewBinding.comboCountdownView,
            mViewBinding.comboNumLayout,
            mViewBinding.comboNumText,
            this

        )
        mViewBinding.comboSvgaView.startSVGAAnim("room_product_panel_combo.svga", 0)
        // The backpack helper is built with true as its second argument and reuses the pager from
        // the layout, while tab helpers get new pagers in initProductPanelHelper. The indicator,
        // combo helper and gift info layout are shared by all helpers.
        mBackpackPanelHelper = ProductPanelHelper(
            context,
            true,
            mViewBinding.backpackViewPager,
            mViewBinding.pageIndicator,
            mComboHelper,
            mViewBinding.giftInfoLayout,
            this
        )
    }

    /**
     * Rebuilds barItemList on every call with the normal-gift tab first and preselected. A null
     * server list leaves only that tab. Because helpers are keyed by classify string, a server
     * entry that repeats "1" or repeats another entry shares the same helper.
     */
    private fun initClassifyList(originList: MutableList<ProductListItem.Classify?>?) {
        if (backpackBarItem == null) {
            val classify = ProductListItem.Classify()
            classify.classify = BACKPACK_CLASSIFY
            backpackBarItem = BarItem(classify, false)
        }

        barItemList.clear()
        val classify = ProductListItem.Classify()
        classify.title = UIUtil.getString(R.string.text_gift)
        classify.classify = NORMALGIFT_CLASSIFY
        val item = BarItem(classify, true)
        barItemList.add(item)

        if (originList == null) return
        for (classifyItem in originList) {
            val barItem = BarItem(classifyItem, false)
            barItemList.add(barItem)
        }
    }

    /**
     * The package is always passed to goldView, but the gold view's and room view's package
     * handling runs only when shouldInit is true, as it is for vm.firstCharge updates. A non-empty
     * tag is shown for 5 seconds and then hidden, provided the fragment is still added and
     * showing.
     */
    private fun initFirstCharge(shouldInit: Boolean? = false) {
        mViewBinding.goldView.setChargePackage(mFirstChargeBean)
        if (shouldInit == true) {
            mViewBinding.goldView.handleChargePackage()
            handleRoomPackage()
        }
        if (false == TextUtils.isEmpty(mFirstChargeBean?.tag)) {
            mViewBinding.firstChargeTagView.visibility = View.VISIBLE
            mViewBinding.firstChargeTagView.text = mFirstChargeBean?.tag
            if (LocalManageUtil.languageIsAR()) {
                mViewBinding.firstChargeTagView.setBackgroundResource(R.drawable.bg_firstcharge_tag_rtl)
            }
            lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                delay(5000)
                if (isAdded) {
                    if (isShowing()) {
                        mViewBinding.firstChargeTagView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The header helper is created once and reused. It gets the current users and this dialog as
     * its listener before initView, so its selection reaches onSelectUser.
     */
    private fun initHeader() {
        mViewBinding.headerLayout.visibility = View.VISIBLE
        mViewBinding.headerDivider.visibility = View.VISIBLE
        if (mHeaderHelper == null) {
            mHeaderHelper = HeaderHelper(context, mViewBinding.headerLayout)
        }
        mHeaderHelper?.setMasterUser(mMasterUserBean)
        mHeaderHelper?.setSendUser(mSendUser)
        mHeaderHelper?.setSeatUser(mSeatUserList)
        mHeaderHelper?.setOnlineUser(mOnlineUserList)
        mHeaderHelper?.setSelectedListener(this)
        mHeaderHelper?.initView()
    }

    private fun initPanel() {
        mBackpackPanelHelper?.initPanel()
        val keys = productPanelHelperMap.keys
        for (key in keys) {
            val helper: ProductPanelHelper? = productPanelHelperMap[key]
            helper?.initPanel()
        }
    }

    /**
     * Reuses the helper for a classify or creates one with a hidden, 220dp-tall RtlViewPager.
     */
    private fun initProductPanelHelper() {
        for (barItem in barItemList) {
            val classify: String? = barItem.classify?.classify
            var panelHelper: ProductPanelHelper? = productPanelHelperMap[classify]
            if (panelHelper == null) {
                val viewPager = RtlViewPager(context)
                viewPager.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    UIUtil.dpToPxFloat(220f)
                )
                viewPager.visibility = View.GONE
                panelHelper = ProductPanelHelper(
                    context,
                    false,
                    viewPager,
                    mViewBinding.pageIndicator,
                    mComboHelper,
                    mViewBinding.giftInfoLayout,
                    this
                )
                productPanelHelperMap[classify] = panelHelper
            }
            val rtlViewPager: RtlViewPager? = panelHelper.getPanelViewPager()
            // A reused pager already sits in panelContainer; adding a view that already has a
            // parent throws IllegalStateException, so only unparented pagers are added.
            if (rtlViewPager != null && rtlViewPager.parent == null) {
                mViewBinding.panelContainer.addView(rtlViewPager)
            }
        }
        mViewBinding.barRecyclerView.adapter = barAdapter
        barAdapter?.setBarItemList(barItemList)
    }

    /**
     * Does nothing when no default product is set. The backpack has no entry in
     * productPanelHelperMap, which is why it needs its own branch.
     */
    private fun initSelectDefault() {
        if (!TextUtils.isEmpty(mDefaultSelectProductId)) {
            if (null != productPanelHelperMap[classify]) {
                productPanelHelperMap[classify]?.setSelectProductId(classify, mDefaultSelectProductId)
            } else if (classify == BACKPACK_CLASSIFY) {
                mBackpackPanelHelper?.setSelectProductId(BACKPACK_CLASSIFY, mDefaultSelectProductId)
            }
        }
    }

    /**
     * The request is held by the host context when that context is an ILifeHoldable. On success it
     * fills the level view and refreshes the preview; errors only reach the base callback.
     */
    private fun initWealthLevel() {
        val holdable = context as? ILifeHoldable
        RoomWealthLevelRequest()
            .holdBy(holdable)
            .executeSingleFirst(object : RequestCallback<RoomWealthLevel?>() {
                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                override fun onSuccess(code: Int, t: RoomWealthLevel?) {
                    super.onSuccess(code, t)
                    initWealthLevelData(t)
                    updateGiftLevelPreview()
                }
            })
    }

    private fun initWealthLevelData(level: RoomWealthLevel?) {
        if (isShowing()) {
            // Posted so it runs after the level view is laid out, and skipped once the dialog is
            // no longer showing.
            mViewBinding.giftLevelView.post(Runnable { mViewBinding.giftLevelView.setData(level) })
        }
    }

    /**
     * Measuring with UNSPECIFIED in both directions yields the content's own height rather than
     * the full-screen size. The height is then broadcast in GiftPanelStateChangeEvent, and
     * onDestroyView later broadcasts 0.
     */
    private fun measureHeight() {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        mViewBinding.parentLayout.measure(widthMeasureSpec, heightMeasureSpec)
        mViewBinding.parentLayout.post(Runnable {
            if (isShowing()) {
                NotifyDispatcher.dispatchEvent(GiftPanelStateChangeEvent(mViewBinding.parentLayout.getMeasuredHeight()))
            }
        })
    }

    private fun onSelectSeriesProduct(
        old: ProductListItem.ProductItem?,
        newItem: ProductListItem.ProductItem?,
        isClick: Boolean
    ) {
        // Exits when there is no previous item or no active tab. The local classify then shadows
        // the field and routes the call by the old item's own classify.
        if (old == null || TextUtils.isEmpty(classify)) return

        val classify = old.classify
        if (TextUtils.equals(BACKPACK_CLASSIFY, classify)) {
            mBackpackPanelHelper?.onSelectSeriesProduct(old, newItem, isClick)
        } else {
            productPanelHelperMap[classify]?.onSelectSeriesProduct(old, newItem, isClick)
        }
    }

    /**
     * The view's visibility always follows the flag. A new info request goes out only for a luck
     * gift whose id differs from mProductId; refreshProductStatus calls this before updating
     * mProductId, so re-selecting the same luck gift sends no second request.
     */
    private fun refreshLuckGiftStatus(productId: String?, luckGift: Boolean) {
        mViewBinding.luckGiftView.setVisibility(if (luckGift) View.VISIBLE else View.GONE)
        if (productId != mProductId) {
            if (luckGift && productId != null) {
                vm.getSendLuckGiftInfoRequest(productId)

            }
        }
    }

    /**
     * The count is stored even while the dialog is hidden, so showBackpack sees it later; the
     * badge is updated only when showing.
     */
    private fun setBackpackNum(backpackNum: Int) {
        this.mBackpackNum = backpackNum
        if (isShowing()) {
            updateBackpackNum(backpackNum)
        }
    }

    private fun setCoinType(coinType: Int) {
        this.mCoinType = coinType
        RoomDataHelper.mCoinType = mCoinType
    }

    /**
     * The package is stored even when not showing, but it reaches the views only while showing.
     */
    private fun setFirstCharge(firstChargeBean: ChargePackage?, shouldInit: Boolean? = false) {
        mFirstChargeBean = firstChargeBean
        if (isShowing()) {
            initFirstCharge(shouldInit)
        }
    }

    /**
     * Splits the incoming list into backpackList and the per-classify lists in productMap; a null
     * classify becomes the null key. Each non-backpack item gets its series built from the full
     * list. setPanelData here only reaches helpers that already exist; helpers for new classify
     * keys are created and fed later in inflateData.
     */
    private fun setGiftList(productItemBeanList: MutableList<ProductListItem.ProductItem?>, classifyList: MutableList<ProductListItem.Classify?>?) {
        productMap.clear()
        backpackList.clear()

        for (productItem in productItemBeanList) {
            if (TextUtils.equals(productItem?.classify, BACKPACK_CLASSIFY)) {
                if (productItem?.stock != 0) backpackList.add(productItem)
            } else {
                var currentList = productMap[productItem?.classify]
                if (currentList == null) {
                    currentList = mutableListOf()
                    productMap[productItem?.classify] = currentList
                }
                RoomDataHelper.constructSeriesGiftList(productItem, productItemBeanList)
                currentList.add(productItem)
            }
        }
        initClassifyList(classifyList)
        setPanelData()
        if (isShowing()) {
            initPanel()
        }
    }

    /**
     * The backpack helper gets backpackList, and each tab helper gets the coin type and the
     * product list for its key, which is null when that classify has no products.
     */
    private fun setPanelData() {
        mBackpackPanelHelper?.setGiftData(backpackList)
        val keys = productPanelHelperMap.keys
        for (key in keys) {
            val helper = productPanelHelperMap[key]

            helper?.let {
                helper.setCoinType(mCoinType)
                helper.setGiftData(productMap[key])
            }
        }
    }

    /**
     * An empty classify leaves both classify and mDefaultSelectProductId unchanged.
     */
    private fun setSelectDefault(classify: String?, productId: String?) {
        if (TextUtils.isEmpty(classify)) return
        if (null != classify) {
            this.classify = classify
        }
        this.mDefaultSelectProductId = productId
    }

    /**
     * Opening the backpack clears the unseen count: a server request, the local field, the badge,
     * and an UpdateBackpackNumEvent for other listeners. The count picker is disabled and the
     * series strip hidden for the backpack.
     */
    private fun showBackpack() {

        mBackpackPanelHelper?.getPanelViewPager()?.setVisibility(View.VISIBLE)
        switchSendNumView(false, true)
        if (mBackpackNum != 0) {
            ClearBackpackNumRequest().execute(null)
            mBackpackNum = 0
            updateBackpackNum(mBackpackNum)
            NotifyDispatcher.dispatchEvent(UpdateBackpackNumEvent(mBackpackNum))
        }
        mBackpackPanelHelper?.switchTab(true)
        hideBarGiftView()
        checkSendState()
        mBackpackPanelHelper?.handleViewPagerIndicator()
        refreshProductStatus(mBackpackPanelHelper?.getSendSelectProductId(), mBackpackPanelHelper?.getSendSelectClassify(), "tab_click", false)

        mViewBinding.seriesGiftView.setVisibility(View.GONE)
    }

    /**
     * Combo updates that arrive while the dialog is hidden are dropped.
     */
    private fun showCombo(comboNum: Int, comboTime: Int) {
        if (isShowing()) {
            mComboHelper?.setComboNum(comboNum)
            mComboHelper?.setComboTime(comboTime)
            mComboHelper?.showComboAnim()
        }
    }

    /**
     * Shown at most once per install for normal users, because the flag is written after showing.
     * For users where ContactsUtils.isIgnoredUser() is true it shows on every call. It is posted
     * so the anchor is laid out first, and runs only when ActivityUtils.isActivityAlive(activity) holds.
     */
    private fun showSilverTipPanel() {
        if (SPUtils.getInstance().getBoolean(SPKeyConstants.SILVER_SUPPORT_KEY, false) && !ContactsUtils.isIgnoredUser()) {
            return
        }
        mViewBinding.silverView.post {
            if (ActivityUtils.isActivityAlive(activity)) {
                val ctx = context
                if (ctx != null) {
                    // The popup is kept in a field so onDestroyView can release it.
                    mSilverTipGlobalPanel = GlobalPanel(ctx)
                        .setAnchorView(mViewBinding.silverView)
                        .setBackgroundColor(UIUtil.getColor(R.color.color_fe3666))
                        .setPosition(HoneyBubblePopupWindow.Position.TOP)
                        .setContentWidth(UIUtil.dpToPx(250))
                        .setBubbleMargins(UIUtil.dpToPx(8), UIUtil.dpToPx(0), UIUtil.dpToPx(8), UIUtil.dpToPx(4))
                        .setText(UIUtil.getString(R.string.text_silver_support_first_tip))
                        .buildPopup()
                        .show()
                    SPUtils.getInstance().put(SPKeyConstants.SILVER_SUPPORT_KEY, true)
                }
            }
        }
    }

    /**
     * Returns at once unless the SVGA strategy reports the effect ready. Its resource path goes
     * into a JSON config under templateUrl, and a JSONException is only logged, leaving that key
     * out. The large prize plays with loops 0 and every other prize with loops 1. onFinished hides
     * the view and releases the priority slot.
     */
    private fun startSvgaAnim(prizeType: Int, effectId: String?) {
        val strategy = GiftEffectFactory.getStrategy("svga")
        if (strategy.isEffectReady(effectId, false, -1)) {
            val configJson = JSONObject()
            var dataValue: String?
            try {
                dataValue = strategy.getResourcePath(EffectManager.getInstance().getEffectById(effectId))
                configJson.put("templateUrl", dataValue)
            } catch (e: JSONException) {
                HJLOG.logThrowable(TAG, "startSVGAAnim", e)
            }
            lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                delay(0)
                if (isAdded) {
                    if (isShowing()) {
                        mViewBinding.luckyGiftSvgaView.stopAnimation()
                        mViewBinding.luckyGiftSvgaView.clearInsertData()
                        val loops = if (prizeType == LuckGiftInfoBean.PRIZE_TYPE_LARGE) 0 else 1
                        mViewBinding.luckyGiftSvgaView.startSVGAAnimWithLayJson(
                            configJson.toString(),
                            loops,
                            null,
                            object : SVGAAnimListenerAdapter() {
                                override fun onStart() {
                                    super.onStart()
                                    mViewBinding.luckyGiftSvgaView.setAlpha(1.0f)
                                    mViewBinding.luckyGiftSvgaView.visibility = View.VISIBLE
                                }

                                override fun onFinished() {
                                    super.onFinished()
                                    mViewBinding.luckyGiftSvgaView.visibility = View.GONE
                                    AnimationPriorityManager.endAnimation()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Each tab helper gets the new coin type and rebuilds its panel; the backpack helper is not
     * touched.
     */
    private fun switchCoinType() {
        RoomDataHelper.mCoinType = mCoinType
        val keys = productPanelHelperMap.keys
        for (key in keys) {
            productPanelHelperMap[key]?.setCoinType(mCoinType)
            productPanelHelperMap[key]?.switchCoinType()
            productPanelHelperMap[key]?.initPanel()
        }
    }

    /**
     * Selects the bar whose key equals classify and deselects the rest. If no bar matches, for
     * example classify "5" when the server sent no such group, every bar ends up deselected and
     * handleBarSelected is never called, so the getters fall back to the "1" helper.
     */
    private fun switchGiftTab() {
        if (!TextUtils.isEmpty(classify)) {
            if (classify == BACKPACK_CLASSIFY) {
                backpackBarItem?.isSelected = true
                handleBarSelected(backpackBarItem)
            } else {
                for (barItem in barItemList) {
                    if (barItem.classify?.classify == classify) {
                        barItem.isSelected = true
                        handleBarSelected(barItem)
                    } else {
                        barItem.isSelected = false
                    }
                }
                barAdapter?.notifyItemChanged(0, barItemList.size)
            }
        }
        checkSendState()
    }

    /**
     * Exits once the fragment has no context. isDisable dims the label to 0.4 and disables both
     * the label and the button, and the arrow icon points up while the picker is open.
     */
    private fun switchSendNumView(isShow: Boolean, isDisable: Boolean = false) {
        if (context == null) return
        mViewBinding.sendNumText.setAlpha(if (isDisable) 0.4f else 1.0f)
        mViewBinding.sendNumText.setEnabled(!isDisable)
        mViewBinding.sendNumButton.setEnabled(!isDisable)
        mViewBinding.sendNumArrow.setImageResource(if (isShow) R.drawable.icon_white_up else R.drawable.icon_white_down)
        mViewBinding.panelSendNumLayout.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    /**
     * Counts of 0 or less hide the badge. Counts above 99 use the text_num_more pattern filled
     * with 99, so 150 shows the capped form, while 42 shows "42".
     */
    private fun updateBackpackNum(backpackNumTmp: Int) {
        if (backpackNumTmp <= 0) {
            mViewBinding.backpackNumView.visibility = View.GONE
        } else {
            mViewBinding.backpackNumView.visibility = View.VISIBLE
            val num: String
            if (backpackNumTmp > 99) {
                num = String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_num_more), 99)
            } else {
                num = String.format(Locale.ENGLISH, "%d", backpackNumTmp)
            }
            mViewBinding.backpackNumView.text = num
        }
    }

    /**
     * Posted to the level view's queue. Exp 10 and special exp 2.5 with a count of 5 preview as 50
     * and 12.5.
     */
    private fun updateGiftLevelPreview() {
        mViewBinding.giftLevelView.post {
            mViewBinding.giftLevelView.setGiftPreviewWealthExp(
                mCurrentGiftWealthExp * mSelectSendNum,
                mCurrentGiftWealthSpecialExp * mSelectSendNum
            )
        }
    }

    private fun updateWealthLevelData(level: RoomWealthLevel?) {
        if (isShowing()) {
            mViewBinding.giftLevelView.updateWealthLevelData(level)
        }
    }

    /**
     * Resource loading is asynchronous. The full-screen animation starts only when the resource is
     * ready, its type is "svga", and the dialog is still added and showing; a failure is ignored.
     */
    private fun verifyEffectResource(winLevel: Int, effectId: String?) {
        EffectResourceManager.getEffectResource(
            effectId,
            object : EffectResourceManager.OnResourceReadyListener {
                override fun onFail() {
                }

                override fun onReady(effectType: String?) {
                    if (isAdded && isShowing() && "svga" == effectType) {
                        startSvgaAnim(winLevel, effectId)
                    }
                }
            })
    }

    /**
     * Small prizes play the small asset once, large prizes the large asset with loops 0, and any
     * other type plays nothing. Nothing starts if the win view is already animating. Only small
     * prizes release the priority slot from this view; for other types the release comes from the
     * full-screen SVGA and the luckGiftView end handler.
     */
    private fun winStartSvagView(prizeType: Int) {
        var loops = 1
        val svgaName: String?
        if (prizeType == LuckGiftInfoBean.PRIZE_TYPE_SMALL) {
            svgaName = "room_lucky_gift_product_win_small.svga"
        } else if (prizeType == LuckGiftInfoBean.PRIZE_TYPE_LARGE) {
            loops = 0
            svgaName = "room_lucky_gift_product_win_large.svga"
        } else {
            svgaName = null
        }
        if (!svgaName.isNullOrEmpty() && !mViewBinding.luckyGiftWinSvgaView.isAnimating) {
            mViewBinding.luckyGiftWinSvgaView.startSVGAAnimWithListener(svgaName, loops, object : SVGAAnimListenerAdapter() {
                override fun loadResError(msg: String) {
                    super.loadResError(msg)
                    mViewBinding.luckyGiftWinSvgaView.visibility = View.GONE
                    if (prizeType == LuckGiftInfoBean.PRIZE_TYPE_SMALL) {
                        AnimationPriorityManager.endAnimation()
                    }
                }

                override fun onFinished() {
                    super.onFinished()
                    mViewBinding.luckyGiftWinSvgaView.visibility = View.GONE
                    if (prizeType == LuckGiftInfoBean.PRIZE_TYPE_SMALL) {
                        AnimationPriorityManager.endAnimation()
                    }
                }

                override fun onStart() {
                    super.onStart()
                    mViewBinding.luckyGiftWinSvgaView.setAlpha(1.0f)
                    mViewBinding.luckyGiftWinSvgaView.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Backpack selected returns the backpack helper's classify. Otherwise the first selected bar's
     * helper answers, or the literal "1" when no bar is selected, and null comes back only when
     * the map is empty.
     */
    fun getSelectClassify(): String? {
        if (backpackBarItem?.isSelected == true) return mBackpackPanelHelper?.getSendSelectClassify()
        else if (productPanelHelperMap.isEmpty().not()) {
            for (barItem in barItemList) {
                if (barItem.isSelected == true) {
                    val panelHelper: ProductPanelHelper? = productPanelHelperMap[barItem.classify?.classify]
                    return panelHelper?.getSendSelectClassify()
                }
            }
            return "1"
        }
        return null
    }

    /**
     * Same order as getSelectClassify, except that with no selected bar it asks the "1" helper
     * instead of returning a literal.
     */
    fun getSelectProductId(): String? {
        if (backpackBarItem?.isSelected == true) {
            return mBackpackPanelHelper?.getSendSelectProductId()
        } else if (productPanelHelperMap.isEmpty().not()) {
            for (barItem in barItemList) {
                if (barItem.isSelected == true) {
                    val panelHelper: ProductPanelHelper? = productPanelHelperMap[barItem.classify?.classify]
                    return panelHelper?.getSendSelectProductId()
                }
            }
            val panelHelper: ProductPanelHelper? = productPanelHelperMap.get("1")
            return panelHelper?.getSendSelectProductId()
        }
        return null
    }

    /**
     * Status-bar insets are not applied. The panel and the win-SVGA parent are padded for the
     * navigation bar so they sit above it.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        configuration.applyStatusBarWindowInsets = false
        configuration.paddingNavigationBarWindowInsetsViews.add(mViewBinding.parentLayout)
        configuration.paddingNavigationBarWindowInsetsViews.add(mViewBinding.luckyGiftWinSvgaParentView)
        return configuration
    }

    /**
     * The dialog window fills the screen; outsideView covers the area around the panel and
     * dismisses on tap.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_gift_panel
    }

    /**
     * Copies the new stock and millisecond into the first backpack entry with the same product id,
     * then lets the backpack helper update its own view. An id with no match changes only the
     * helper.
     */
    fun notifyBackpackItem(itemBean: ProductListItem.ProductItem) {
        var backpackItem: ProductListItem.ProductItem?
        for (productItem in backpackList) {
            backpackItem = productItem
            if (TextUtils.equals(backpackItem?.productId, itemBean.productId)) {
                backpackItem?.stock = itemBean.stock
                backpackItem?.millisecond = itemBean.millisecond
                break
            }
        }
        mBackpackPanelHelper?.notifyBackpackItem(itemBean)
    }

    /**
     * When a combo ends, its data in the view model and the luck-gift view's data are cleared.
     */
    override fun onComboStatus(isComb: Boolean) {
        if (isComb.not()) {
            vm.clearCombo()
            mViewBinding.luckGiftView.clearData()
        }
    }

    /**
     * The height-0 event and the reset of AnimationPriorityManager run before super, so listeners
     * learn the panel is gone and a pending animation slot does not outlive the view.
     */
    override fun onDestroyView() {
        NotifyDispatcher.dispatchEvent(GiftPanelStateChangeEvent(0))
        AnimationPriorityManager.reset()
        super.onDestroyView()
        mHeaderHelper?.setSendUser(null)
        mHeaderHelper?.setSelectedListener(null)
        mViewBinding.panelSendNumLayout.setVisibility(View.GONE)
        mComboHelper?.stopComboAnim()
        mViewBinding.giftLevelView.listener = null
        mSilverTipGlobalPanel?.release()
        mSilverTipGlobalPanel = null
    }

    /**
     * Re-selecting the same product resets the count to 1. The picker is disabled for backpack
     * items and for gift type 2, and the label is rewritten in both cases.
     */
    override fun onSelectProduct(oldProductId: String?, oldClassify: String?, isEqual: Boolean, giftType: Int) {
        if (isEqual) {
            mSelectSendNum = 1
        }
        if (TextUtils.equals(oldClassify, BACKPACK_CLASSIFY)) {
            switchSendNumView(false, true)
        } else if (giftType == 2) {
            switchSendNumView(false, true)
        } else {
            switchSendNumView(false, false)
        }
        mViewBinding.sendNumText.text = String.format(Locale.ENGLISH, "%d", mSelectSendNum)
        checkSendState()
    }

    override fun onSelectUser(selectUidList: MutableList<String?>?) {
        mSelectUidList = selectUidList
        checkSendState()
    }

    override fun onSendGiftScope(scene: Int) {
        mScene = scene
    }

    /**
     * The selection is stored in the view model first. An empty product or classify clears the
     * series list, and the backpack also gets a null list because series are only looked up in
     * productMap.
     */
    override fun refreshProductSeries(productId: String?, classify: String?, from: String?) {
        vm.mProductId = productId
        vm.mSelectClassify = classify

        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(classify)) {
            mViewBinding.seriesGiftView.setData(productId, null)
            return
        }
        var productList: List<ProductListItem.ProductItem>? = null

        if (!TextUtils.equals(BACKPACK_CLASSIFY, classify)) {
            val currentList = productMap[classify]
            productList = RoomDataHelper.getProductSeriesData(currentList, productId)
        }
        mViewBinding.seriesGiftView.setData(productId, productList)
    }

    /**
     * mActiveAction is reset on every call. An empty product or classify hides the luck and tip
     * views and clears mProductId.
     */
    override fun refreshProductStatus(productId: String?, classify: String?, from: String?, isLuckGift: Boolean) {
        HJLOG.debug(TAG, "refreshTipStatus: from = " + from + ", classify = " + classify + ", productId = " + productId)

        mActiveAction = ""
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(classify)) {
            mViewBinding.luckGiftView.visibility = View.GONE
            mViewBinding.giftActivityTipView.visibility = View.GONE
            mProductId = ""
            return
        }
        // Called before mProductId is updated, so the luck-gift check compares against the
        // previous product.
        refreshLuckGiftStatus(productId, isLuckGift)
        this.mProductId = productId

        var actInfo: ProductListItem.ActInfo? = null
        if (TextUtils.equals(BACKPACK_CLASSIFY, classify)) {
            val backpackItem = backpackList.firstOrNull { TextUtils.equals(it?.productId, productId) }
            if (backpackItem != null) {
                if (TextUtils.isEmpty(backpackItem.actInfo?.imgUrl).not()) {
                    actInfo = backpackItem.actInfo
                }
                // A null wealth exp counts as 0, so the preview shows nothing for gifts without
                // exp.
                mCurrentGiftWealthExp = backpackItem.wealthExp ?: 0
                mCurrentGiftWealthSpecialExp = backpackItem.wealthSpecialExp ?: 0.0
            }
        } else {
            val productItems: MutableList<ProductListItem.ProductItem?>? = productMap[classify]

            // An unknown classify returns here without touching the exp values or the preview.
            if (productItems == null) {
                mViewBinding.giftActivityTipView.visibility = View.GONE
                return
            }
            val productItem = productItems.firstOrNull { TextUtils.equals(it?.productId, productId) }
            if (productItem != null) {
                if (TextUtils.isEmpty(productItem.actInfo?.imgUrl).not()) {
                    actInfo = productItem.actInfo
                }
                mCurrentGiftWealthExp = productItem.wealthExp ?: 0
                mCurrentGiftWealthSpecialExp = productItem.wealthSpecialExp ?: 0.0
            }
        }
        // The activity tip shows only when the item has an image and is not a luck gift, and each
        // showing is reported.
        if (actInfo != null && !isLuckGift) {
            mActiveAction = actInfo.gotoAction
            OriginImageLoader.origin(this, mViewBinding.giftActivityTipView, actInfo.imgUrl)
            mViewBinding.giftActivityTipView.visibility = View.VISIBLE
            roomGiftActivityAnimator(mViewBinding.giftActivityTipView)
            LiveReport.reportClickRoomGiftActivity("show_giftpanel_tips", mProductId)
        } else {
            mViewBinding.giftActivityTipView.visibility = View.GONE
        }
        updateGiftLevelPreview()
    }

    /**
     * Clears the product data and the helper map; the next inflateData then builds fresh helpers
     * and pagers.
     */
    fun resetData() {
        mSendNumList.clear()
        backpackList.clear()
        productMap.clear()
        productPanelHelperMap.clear()
        mHeaderHelper?.resetData()

    }

    fun setMasterUser(master: User?) {
        mMasterUserBean = master
    }

    fun setOnlineUserList(onlineUserList: List<OnlineUserBean>?) {
        mOnlineUserList = onlineUserList
    }

    fun setSeatUser(seatUserList: List<LinkDataBean>?) {

        mSeatUserList = seatUserList
    }

    fun setUser(user: User?) {
        mSendUser = user
    }

    /**
     * init() runs before any observer is registered because the observers use the views and
     * helpers it creates.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        init()
        // Each emission applies the coin type, default selection and users, then inflateData
        // rebuilds the panel. When productList or its products is null, setGiftList is skipped and
        // the previous lists stay.
        vm.giftShowData.observe(this) { data ->
            if (data != null) {
                setCoinType(data.coinType)
                setSelectDefault(data.classify, data.defaultProductId)
                setMasterUser(data.masterUser)
                setSeatUser(data.linkDataBeans)
                setOnlineUserList(data.onlineList)
                setUser(data.sendUser)
                data.productList?.let {
                    it.products?.let {
                        setGiftList(checkShowCondition(it), data.productList?.classify_map)
                    }
                }
                inflateData()
            }
        }
        vm.backpackNumLiveData.observe(this) { backpackNum -> setBackpackNum(backpackNum!!) }
        // A non-empty balance equal to the one last shown is skipped; null, empty or changed
        // values are pushed to goldView.
        vm.gemsLiveData.observe(this) { gemsTmp ->
            if (null != gemsTmp && gemsTmp.length > 0 && gemsTmp == mGems) {

            } else {
                mViewBinding.goldView.setCoinCount(gemsTmp)
                mGems = gemsTmp
            }
        }
        // Silver balances that arrive while the silver view is hidden are dropped and not stored
        // in mSilvers.
        vm.silverLiveData.observe(this) { silverTmp ->
            if (mViewBinding.silverView.visibility == View.VISIBLE) {
                if (null != silverTmp && silverTmp.length > 0 && silverTmp == mSilvers) {

                } else {
                    mViewBinding.silverView.setCoinCount(silverTmp)
                    mSilvers = silverTmp
                }
            }
        }
        // The gold view is always coin type 0. With silver support the selected coin view follows
        // mCoinType, and any value other than 0 or 1 leaves both selections as they were. Without
        // support gold is forced selected.
        vm.supportCoinLiveData.observe(this) { coinTypes ->
            mViewBinding.goldView.setCoinType(0)
            isSupportSilver = coinTypes != null && coinTypes.contains(1)
            if (isSupportSilver) {
                mViewBinding.goldView.setSupportSilver(true)
                mViewBinding.silverView.visibility = View.VISIBLE
                mViewBinding.silverView.setCoinType(1)
                if (mCoinType == 0) {
                    mViewBinding.goldView.isSelected = true
                    mViewBinding.silverView.isSelected = false
                } else if (mCoinType == 1) {
                    mViewBinding.goldView.isSelected = false
                    mViewBinding.silverView.isSelected = true
                }
                showSilverTipPanel()
            } else {
                mViewBinding.silverView.visibility = View.GONE
                mViewBinding.goldView.isSelected = true
                mViewBinding.silverView.isSelected = false
            }
            handleRoomPackage()
        }

        // Seeds the package from the cached room charge package without the shouldInit handling;
        // later vm.firstCharge emissions pass true.
        setFirstCharge(IndexUtil.getRoomAccumulateChargePackage())
        vm.firstCharge.observe(this) { chargePackage -> setFirstCharge(chargePackage, true) }
        initWealthLevel()
        vm.wealthLevelLiveData.observe(this) { level -> updateWealthLevelData(level) }

        // Kept as a mutable copy because resetData clears it in place.
        vm.sendNumList.observe(this) { sendNum -> mSendNumList = sendNum!!.toMutableList() }

        vm.productItem.observe(this) { item ->
            if (item != null)
                notifyBackpackItem(item)
        }

        vm.giftComboData.observe(this) { data ->
            if (data != null)
                showCombo(data.comboNum, data.comboTime)
        }
        vm.luckGiftInfoLiveData.observe(this) { pair ->
            handleLuckGiftInfo(pair)
        }
        mViewBinding.sendNumText.text = String.format(Locale.ENGLISH, "%d", mSelectSendNum)

        // Confirming in the level view closes the panel when it is showing.
        mViewBinding.giftLevelView.listener = object : OnSingleConfirmListener {
            override fun onConfirm() {
                if (isShowing()) dismiss()
            }
        }

        // When another full-screen animation takes priority, both lucky-gift SVGA views stop and
        // hide at once.
        AnimationPriorityManager.setOnFullScreenAnimationInterruptListener {
            mViewBinding.luckyGiftSvgaView.stopAnimation()
            mViewBinding.luckyGiftSvgaView.visibility = View.GONE
            mViewBinding.luckyGiftWinSvgaView.stopAnimation()
            mViewBinding.luckyGiftWinSvgaView.visibility = View.GONE
        }

        // Both SVGA views fade from 1 to 0 over 500 ms. After the same 500 ms they are stopped and
        // hidden if the dialog still shows, and endAnimation runs either way so the priority slot
        // is freed.
        mViewBinding.luckGiftView.setOnAnimationEndListener {
            viewAlpha(mViewBinding.luckyGiftSvgaView, 500L, false, 1.0f, 0.0f)
            viewAlpha(mViewBinding.luckyGiftWinSvgaView, 500L, false, 1.0f, 0.0f)
            lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                delay(500)
                // Once faded out, hide the win animations
                if (isAdded && isShowing()) {
                    mViewBinding.luckyGiftSvgaView.stopAnimation()
                    mViewBinding.luckyGiftSvgaView.visibility = View.GONE
                    mViewBinding.luckyGiftWinSvgaView.stopAnimation()
                    mViewBinding.luckyGiftWinSvgaView.visibility = View.GONE
                }
                AnimationPriorityManager.endAnimation()
            }
        }

        // The full-screen effect is pinned to the top of its parent and the win overlay to the
        // bottom.
        mViewBinding.luckyGiftSvgaView.layoutType = LayUpSVGAImageView.LayoutType.ALIGN_PARENT_TOP
        mViewBinding.luckyGiftWinSvgaView.layoutType = LayUpSVGAImageView.LayoutType.ALIGN_PARENT_BOTTOM
    }

    companion object {
        /**
         * BACKPACK_CLASSIFY marks backpack items and the backpack bar. NORMALGIFT_CLASSIFY has the
         * same value as the "1" literal used as the default tab and as the fallback in the
         * getters.
         */
        const val BACKPACK_CLASSIFY: String = "2"
        const val NORMALGIFT_CLASSIFY: String = "1"

        private const val TAG: String = "ProductPanelDialog"
    }
}
