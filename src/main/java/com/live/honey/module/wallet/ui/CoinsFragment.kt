/*
 * Shows the coin wallet page: the gems balance, banners, a country picker and the payment choices,
 * and starts purchases from them. On view creation the fragment registers for events, wires the
 * views, observes WalletViewModel, and then reloadBalance asks for the channel list of the
 * selected country. bindChannelList then fills either a vertical container of WalletItemView rows
 * (mode 1) or a three-column grid backed by NewPayAdapter (mode 2). A chosen item goes through an
 * IBuyListener to startPay, which places a server order, or to startNativePay. The loading flag
 * keeps loads and orders from overlapping, and payOrderType set to "browser" makes onResume reload
 * the list and show a result dialog.
 */
package com.live.honey.module.wallet.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.BannerBean
import com.live.honey.bean.pay.ChannelListBean
import com.live.honey.bean.pay.PayType
import com.live.honey.bean.pay.PayTypeItem
import com.live.honey.bean.pay.WalletCountry
import com.live.honey.databinding.FragmentWalletGemsBinding
import com.live.honey.databinding.LayoutWalletMoreViewBinding
import com.live.honey.live.bean.WalletBalanceResult
import com.live.honey.module.dialog.NormalTwoDialog
import com.live.honey.module.message.focus.ui.base.IPagerTitle
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.wallet.IBuyListener
import com.live.honey.module.wallet.NativePayManager
import com.live.honey.module.wallet.WalletReport
import com.live.honey.module.wallet.adapter.NewPayAdapter
import com.live.honey.module.wallet.repository.RechargeSuccessEvent
import com.live.honey.module.wallet.view.WalletItemView
import com.live.honey.module.wallet.viewmodel.WalletViewModel
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.util.CommonUtil
import com.live.honey.util.NumberUtils
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.RepeatClickHandlerUtils
import com.live.honey.view.banner.BannerView
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.welvavik.core.xwebview.XUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Should be created through newInstance, because headerMode and fullScreen are plain fields that
 * initView reads when the view is created.
 */
class CoinsFragment : KtxLazyFragment<FragmentWalletGemsBinding>(FragmentWalletGemsBinding::inflate),
    IPagerTitle, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Gems text from the last non-null balance result; a null result leaves it in place, so
     * bindGems shows the previous count again.
     */
    private var gemsBalance: String? = null

    /**
     * Page opened by the recharge agreement link; while this is null or empty the click does
     * nothing.
     */
    private var clauseUrl: String? = null

    /**
     * Replaced only by a non-null balance result; bindBanners hides the banner area when it is
     * null or empty.
     */
    private var banners: List<BannerBean>? = null

    /**
     * 支付渠道列表
     */
    private var channelList: ChannelListBean? = null

    /**
     * 当前选择的国家
     */
    private var selectedCountry: WalletCountry? = null

    /**
     * 余额
     */
    private var balanceResult: WalletBalanceResult? = null

    /**
     * 是否正在加载
     */
    private var loading = false

    /**
     * 是否正在加载余额
     */
    private var balanceLoading = false

    /**
     * 是否需要加载余额
     */
    private var pendingBalanceLoad = false

    /**
     * Set in initView. getSystemUiConfiguration adds it to the navigation bar inset views only
     * when fullScreen is on and this lookup has already run.
     */
    private var scrollView: NestedScrollView? = null

    /**
     * Reset to 0 by bindChannelList and set to the index of each row as bindPayList walks the
     * list.
     */
    private var payIndex = 0

    /**
     * Mode 1 gives the header a fixed top space from a dimension resource; any other value uses
     * the status bar height.
     */
    private var headerMode = 0

    private var fullScreen = false

    private var resultDialog: NormalTwoDialog? = null

    /**
     * Created only for channel items that carry a fee. It is cleared by its own dismiss listener
     * or by dismissDialog.
     */
    private var payConfirmDialog: PayConfirmDialogFragment? = null

    /**
     * channel充值模式 1是原模式 2是新模式
     */
    private var channelMode: Int? = null

    /**
     * Built on the first mode 2 bind and reused afterwards; the grid layout and spacing decoration
     * are attached only at that time.
     */
    private var newPayAdapter: NewPayAdapter? = null

    /**
     * Both flags are set by reloadBalance. A non-forced bind from refreshPayMode rebuilds a list
     * only while its flag is set, and each bind clears its own flag.
     */
    private var payDataDirty = true
    private var newPayDataDirty = true

    /**
     * Opened from a grid item in mode 2 and cleared by its dismiss listener or by
     * dismissChannelDialog.
     */
    private var payChannelDialog: PayChannelDialogFragment? = null

    /**
     * 支付订单类型
     */
    private var payOrderType: String? = null
    /**
     * Check action from a browser order; showPayResultDialog hands it to the result dialog.
     */
    private var payOrderAction: String? = null

    private val clickHandler by lazy { RepeatClickHandlerUtils() }

    /**
     * Built directly on first use instead of being obtained from a provider, so its state belongs
     * to this fragment instance.
     */
    private val viewModel by lazy { WalletViewModel() }

    /**
     * initView runs first because the observers and setLoadingState change the views it sets up.
     * initViewModel then runs before reloadBalance, so the observers are in place when the channel
     * request goes out. Only the channel list is requested here; the gems balance comes from
     * onRefresh, a recharge event or a pending load in onStart.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        //检查订单
        NativePayManager.instance.checkOrder()
        // Paired with the unregister call in onDestroyView, so RechargeSuccessEvent is received
        // only while the view exists.
        BaseEventSubscriber.register(this)
        initView()
        initViewModel()
        reloadBalance()
        // Retry goes through onRefresh, so it asks for the balance and reloads the channel list
        // together.
        mBinding.emptyView.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
            override fun onRetryButtonClick() {
                onRefresh()
            }
        })
    }

    private fun initViewModel() {
        viewModel.channelList.observe(viewLifecycleOwner) { bean ->
            //加载列表
            bindChannelList(bean)
        }
        // A failed load never reaches setLoadingState(false), so loading and the refresh spinner
        // are reset here directly; while loading stays true, loadBalance drops every later call.
        viewModel.channelError.observe(viewLifecycleOwner) { pair ->
            loading = false
            mBinding.scSwipeRefreshLayout.isRefreshing = false
            // -1002: no network
            if (pair.first == -1002) {
                mBinding.emptyView.showContent(
                    getString(R.string.text_no_network_title),
                    getString(R.string.text_no_network_desc),
                    getString(R.string.text_retry),
                    R.drawable.ic_no_network,
                    true, true
                )
            } else {
                // Any other error code shows the server message, or an empty string when there is
                // none.
                mBinding.emptyView.showErrorWithIcon(pair.second ?: "", R.drawable.ic_empty)
            }
        }
        // Clearing balanceLoading here is what allows requestBalance to send the next request.
        viewModel.walletBalance.observe(viewLifecycleOwner) { result ->
            hideDialogLoading()
            balanceLoading = false
            bindBalance(result)
        }
        // Answers startPay: it hides the loading dialog and clears loading so another order can
        // start. A "browser" order records its type and check action and opens the URL outside the
        // app, so onResume can act once the user returns. Any other type opens the URL in the
        // in-app web view, and a null result only resets the order state.
        viewModel.orderResult.observe(viewLifecycleOwner) { bean ->
            hideDialogLoading()
            loading = false
            clearPayOrder()
            bean?.let {
                if (!TextUtils.isEmpty(it.type) && TextUtils.equals(it.type, "browser")) {
                    payOrderType = "browser"
                    payOrderAction = it.checkAction
                    XUtil.openBrowser(context, it.url)
                    HJLOG.instance.debug(TAG, "mPayOrderType = $payOrderType, mPayOrderAction = $payOrderAction")
                } else {
                    WebViewActivity.startInternal(context, it.url, true, true)
                }
            }
        }
    }

    private fun initView() {
        val rootView = mBinding.root
        // The banner height comes from the screen width minus 30dp, divided by a fixed factor. For
        // example, a 1080px screen at density 3 gives (1080 - 90) / 5.390625, which is about
        // 183px.
        mBinding.bannerLayout.compatUI(((UIUtil.getScreenWidth() - UIUtil.dpToPx(30)) / 5.390625f).toInt())
        scrollView = rootView.findViewById(R.id.scroll_view)

        mBinding.locationContainer.setOnClickListener(this)
        mBinding.changeModeView.setOnClickListener(this)

        mBinding.tvRechargeAgreement.setOnClickListener(this)

        // Registers the agreement link and the country picker for the repeat-click check in
        // onClick; the mode switch is not listed in this call.
        clickHandler.addKeys(R.id.tv_recharge_agreement, R.id.location_container, 1)

        mBinding.scSwipeRefreshLayout.setOnRefreshListener(this)

        // headerMode is already set at this point because newInstance sets it before the view is
        // created.
        adjustHeaderHeight()
        if (fullScreen) {
            // Lets scrolled content draw into the padding added through the inset views that
            // getSystemUiConfiguration registers for full screen.
            scrollView?.clipToPadding = false
        }
    }

    /**
     * The header height is the top space plus 44dp. For example, with headerMode 0, a 72px status
     * bar and density 3, the height is 72 + 132 = 204px.
     */
    private fun adjustHeaderHeight() {
        // Leaves the header unchanged when its layout params are not LinearLayout params.
        val layoutParams = mBinding.headerView.layoutParams as? LinearLayout.LayoutParams ?: return
        val statusBarHeight = UIUtil.getStatusBarHeight()
        // header mode 1 uses a fixed top space instead of the status bar height
        layoutParams.height = (if (headerMode == 1) {
            UIUtil.getDimensionPixelSize(R.dimen.dialog_wallet_header_top)
        } else {
            statusBarHeight
        }) + UIUtil.dpToPx(44)
        mBinding.headerView.layoutParams = layoutParams
    }

    override fun onPause() {
        super.onPause()
        // Autoplay starts again only when bindBanners runs, which happens on the next balance
        // result.
        mBinding.bannerLayout.stopAutoPlay()
    }

    override fun onStart() {
        super.onStart()
        // Completes the balance refresh that was queued when the user picked an item to pay.
        loadBalanceIfPending()
    }

    override fun loadData() {

    }

    /**
     * Each half is skipped while its own request is still running.
     */
    override fun onRefresh() {
        requestBalance()
        reloadBalance()
    }

    /**
     * Dialogs are dismissed and their buy listeners removed before the view is torn down, so no
     * purchase callback reaches this fragment afterwards.
     */
    override fun onDestroyView() {
        clearPayOrder()
        mBinding.bannerLayout.release()
        dismissDialog()
        dismissChannelDialog()
        super.onDestroyView()
        clickHandler.clear()
        BaseEventSubscriber.unregister(this)
    }

    private fun dismissResultDialog() {
        if (resultDialog != null && resultDialog!!.isShowing) {
            resultDialog!!.dismiss()
        }
        resultDialog = null
    }

    /**
     * Requests the payment channel list for a country code, sending an empty code when no country
     * is selected. A call made while loading is true is dropped. Clearing channelList makes the
     * empty checks treat the old list as gone until the new one arrives.
     */
    private fun loadBalance(country: String) {
        if (loading) {
            return
        }
        channelList = null
        //设置加载状态
        setLoadingState(true)
        viewModel.loadChannelList(country, channelMode)
    }

    /**
     * Handles a tap on the "more" row: it adds a row for each hidden pay type whose type is not 0
     * and then removes the "more" row.
     */
    private fun expandHiddenPayTypes(bindingMore: LayoutWalletMoreViewBinding, view: View) {
        channelList?.hidePayTypeList?.forEachIndexed { index, payType ->
            payIndex += index + 1
            if (payType.type != 0) {
                addPayTypeView(payIndex, payType)
            }
        }
        mBinding.payContainerView.removeView(bindingMore.root)
    }

    /**
     * Marks both lists dirty and reloads the channel list; bindChannelList then rebuilds them with
     * forced binds.
     */
    fun reloadBalance() {
        payDataDirty = true
        newPayDataDirty = true
        loadBalance(selectedCountry?.countryCode ?: "")
    }

    private fun requestBalance() {
        if (balanceLoading) {
            return
        }
        // Set to false only by the walletBalance observer.
        balanceLoading = true
        viewModel.loadBalance()
    }

    /**
     * pendingBalanceLoad is cleared before the request, so the refresh happens at most once per
     * pick.
     */
    private fun loadBalanceIfPending() {
        if (pendingBalanceLoad) {
            pendingBalanceLoad = false
            requestBalance()
        }
    }

    private fun clearPayOrder() {
        payOrderType = null
        payOrderAction = null
    }

    /**
     * On a null result, balanceResult becomes null, while the previous gems, clause URL and
     * banners are drawn again.
     */
    fun bindBalance(result: WalletBalanceResult?) {
        this.balanceResult = result
        if (result != null) {
            this.gemsBalance = result.gems
            this.clauseUrl = result.clauseUrl
            this.banners = result.banners
        }
        bindBanners()
        bindGems(gemsBalance)
    }

    private fun setHeaderMode(mode: Int) {
        headerMode = mode
    }

    /**
     * Parses the text and formats it with NumberUtils. For example, "1234.5" becomes 1234.5 before
     * formatting, and null or "" shows 0.0. Text such as "abc" throws NumberFormatException, which
     * is caught, so the old count stays on screen.
     */
    private fun bindGems(gems: String?) {
        try {
            val gemsVal = if (TextUtils.isEmpty(gems)) {
                0.0
            } else {
                gems?.toDouble() ?: return
            }
            mBinding.tvGemCount.text = NumberUtils.formatNumber(gemsVal)
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
    }

    /**
     * Does nothing, not even setting the flag, once the fragment is no longer alive. The view
     * changes run in a coroutine on the fragment's lifecycleScope.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (!isAlive()) return
        loading = isLoading
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            if (isLoading) {
                mBinding.payContainerView.visibility = View.GONE
                mBinding.newPayContainerView.visibility = View.GONE
                mBinding.emptyView.showLoading()
            } else {
                mBinding.scSwipeRefreshLayout.isRefreshing = false
                // The empty view is hidden only when the list for the current mode has entries. A
                // null channelMode leaves the empty view as it is.
                if (channelMode == 1) {
                    if (!channelList?.payTypeList.isNullOrEmpty()) {
                        mBinding.emptyView.hideEmptyView()
                    } else {
                        mBinding.payContainerView.visibility = View.GONE
                        mBinding.emptyView.showEmptyMessageWithOffset(R.string.empty_payment, R.drawable.ic_empty, true)
                    }
                } else if (channelMode == 2) {
                    if (!channelList?.newPayTypeList.isNullOrEmpty()) {
                        mBinding.emptyView.hideEmptyView()
                    } else {
                        mBinding.newPayContainerView.visibility = View.GONE
                        mBinding.emptyView.showEmptyMessageWithOffset(R.string.empty_payment, R.drawable.ic_empty, true)
                    }
                }
            }
        }
    }

    private fun bindChannelList(list: ChannelListBean?) {
        if (list == null) {
            mBinding.emptyView.visibility = View.VISIBLE
            return
        }
        channelList = list
        // The server's mode replaces any mode the user switched to earlier.
        channelMode = list.mode
        if (list.isShowChannelView) {
            mBinding.changeModeView.visibility = View.VISIBLE
            // The label names the mode the switch leads to: mode 1 shows the channel text, and any
            // other mode shows the coin text, the same rule refreshPayMode uses.
            mBinding.changeModeTitleTv.text = UIUtil.getString(
                if (channelMode == 1) R.string.text_wallet_change_mode_channel else R.string.text_wallet_change_mode_coin
            )
        } else {
            mBinding.changeModeView.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(channelList?.currencyDesc)) {
            mBinding.currencyDescView.visibility = View.VISIBLE
            mBinding.currencyDescTv.text = channelList?.currencyDesc
        } else {
            mBinding.currencyDescView.visibility = View.GONE
        }
        // Old rows are removed before the rebind; the grid list is replaced later through
        // setNewData.
        payIndex = 0
        selectedCountry = list.selectedCountry
        if (mBinding.payContainerView.childCount != 0) {
            mBinding.payContainerView.removeAllViews()
        }

        //国家地区
        if (list.selectedCountry != null) {
            mBinding.locationContainer.visibility = View.VISIBLE
            mBinding.locationView.text = list.selectedCountry!!.countryName
        } else {
            mBinding.locationContainer.visibility = View.GONE
        }
        // 渠道数据
        setLoadingState(false)
        //显示是原模式还是新模式
        if (channelMode == 1 && !list.payTypeList.isNullOrEmpty()) {
            mBinding.payContainerView.visibility = View.VISIBLE
            mBinding.newPayContainerView.visibility = View.GONE
            bindPayList(true)
        } else if (channelMode == 2 && !list.newPayTypeList.isNullOrEmpty()) {
            mBinding.payContainerView.visibility = View.GONE
            mBinding.newPayContainerView.visibility = View.VISIBLE
            bindNewPayList(true)
        } else {
            // An unknown mode, or a mode whose list is empty, shows the empty view.
            mBinding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Any earlier confirm dialog is closed first, so this field holds one dialog at most.
     * Confirming in the dialog calls startPay.
     */
    private fun showPayConfirm(payType: PayType, payTypeItem: PayTypeItem) {
        if (ActivityUtils.isActivityAlive(activity)) {
            dismissDialog()

            payConfirmDialog = PayConfirmDialogFragment()
            payConfirmDialog!!.setBuyListener(object : IBuyListener {
                override fun onPayTypeSelected(payType: PayType?, payTypeItem: PayTypeItem?) {
                    startPay(payType, payTypeItem)
                }
            })
            payConfirmDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
                override fun onDismiss() {
                    payConfirmDialog = null
                }
            })
            payConfirmDialog?.setPayInfo(payType, payTypeItem)
            payConfirmDialog?.show(activity)
        }
    }

    /**
     * Runs on every balance result, so the click listener and data are reset each time, and
     * autoplay restarts with a 3000 ms interval after a 1500 ms delay.
     */
    private fun bindBanners() {
        if (CommonUtil.isNullOrEmpty(banners)) {
            mBinding.bannerLayout.visibility = View.GONE
            return
        }
        mBinding.bannerLayout.visibility = View.VISIBLE
        mBinding.bannerLayout.setAutoPlayInterval(3000L)
        mBinding.bannerLayout.setStartDelay(1500L)
        // A banner tap opens the item's action through GotoHelper.
        mBinding.bannerLayout.setOnBannerPageClickListener { bannerView: BannerView?, item: BannerBean, position: Int -> GotoHelper.openGoto(activity, item.action) }
        mBinding.bannerLayout.setData(banners)
        mBinding.bannerLayout.startAutoPlay(true)
    }

    private fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    /**
     * Adds the scroll view only if initView has already found it.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        if (fullScreen) {
            val scrollView = scrollView
            if (scrollView != null) {
                val windowInsetsViews = systemUiConfiguration.paddingNavigationBarWindowInsetsViews
                windowInsetsViews.add(scrollView)
            }
        }
        return systemUiConfiguration
    }

    override fun getTitle(): String {
        return UIUtil.getString(R.string.tab_title_wallet_coin)
    }

    override fun getIndex(): Int = 0

    override fun onClick(view: View) {
        if (isRepeatClick(view.id)) {
            return
        }
        when (view.id) {
            R.id.location_container -> {
                // Ignored while a load or an order is running, and when there is no country list
                // or no current country.
                if (loading) {
                    return
                }
                if (channelList?.countryList.isNullOrEmpty() || selectedCountry == null) {
                    return
                }
                val size = channelList?.countryList?.size ?: 0
                // A list with a single country offers nothing to pick, so no dialog opens.
                if (size > 1) {
                    val context = context
                    if (ActivityUtils.isActivityAlive(context) && context is FragmentActivity) {
                        val fragment = CountryWheelDialog()
                        fragment.setCountryData(selectedCountry, channelList?.countryList ?: listOf())
                        fragment.setSelectCallback(object : CountryWheelDialog.SelectCountryCallback {
                            override fun onCountrySelected(item: WalletCountry?) {
                                // Setting the new country reloads the channel list for it; the
                                // callback is removed before the dismiss, so the dialog cannot
                                // call back again.
                                selectedCountry = item
                                reloadBalance()
                                mBinding.locationView.text = selectedCountry?.countryName
                                fragment.setSelectCallback(null)
                                fragment.dismiss()
                                WalletReport.instance.reportCountrySave(selectedCountry?.countryCode)
                            }
                        })
                        WalletReport.instance.send("click_recharge_country")
                        fragment.show(context)
                    }
                }
            }
            R.id.tv_recharge_agreement -> {
                if (!TextUtils.isEmpty(clauseUrl)) {
                    WebViewActivity.startWithToolbar(activity, clauseUrl, true)
                }
            }
            R.id.change_mode_view -> {
                // Switches the mode locally without a request: 1 becomes 2, while 2 or null
                // becomes 1.
                channelMode = if (channelMode == 1) {
                    2
                } else {
                    1
                }
                // If the new mode's list is empty, refreshPayMode falls back to the list view.
                refreshPayMode()

                WalletReport.instance.reportSwitchView(channelMode ?: 1)
            }
        }
    }

    private fun isRepeatClick(id: Int): Boolean {
        return clickHandler.isRepeatClick(id)
    }

    /**
     * Clears any earlier browser order and closes the channel dialog even when it returns early.
     * It needs a country, a pay type and an item. loading stays true until the orderResult
     * observer clears it, and while it is true the pay listeners ignore further picks.
     */
    fun startPay(payType: PayType?, payTypeItem: PayTypeItem?) {
        clearPayOrder()
        dismissChannelDialog()
        if (selectedCountry == null) {
            return
        }
        if (payTypeItem == null) {
            return
        }
        if (payType == null) {
            return
        }
        showDialogLoading()
        loading = true
        viewModel.placeOrder(
            selectedCountry?.countryCode ?: "",
            payType.channel,
            payTypeItem.pid,
        )
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered, between
     * initOnCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRechargeSuccess(event: RechargeSuccessEvent) {
        requestBalance()
        Toaster.show(event.result.toast)
    }

    /**
     * A non-forced call returns unless the data is dirty. Type 0 rows are added only after their
     * product query finishes, so they come in late. For example, with types [0, 1, 1], the two
     * type 1 rows become children 0 and 1, and the type 0 row is later inserted at index 0 because
     * 0 does not exceed the child count.
     */
    private fun bindPayList(isForced: Boolean) {
        if (!isForced && !payDataDirty) return
        channelList?.payTypeList?.forEachIndexed { index, payType ->
            // type 0: native store products, queried before the view is added
            if (payType.type == 0) {
                lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
                    val skuDetailList = NativePayManager.instance.queryProductDetails(payType.lists)
                    withContext(Dispatchers.Main) {
                        if (!CommonUtil.isNullOrEmpty(skuDetailList) && isAlive()) {
                            addPayTypeView(index, payType)
                        } else {
                            // When the only pay type is a native one with no products, the whole
                            // list is shown as empty.
                            if (channelList?.payTypeList != null && channelList?.payTypeList?.size == 1) {
                                loading = false
                                mBinding.scSwipeRefreshLayout.isRefreshing = false
                                mBinding.payContainerView.visibility = View.GONE
                                mBinding.emptyView.showEmptyMessageWithOffset(R.string.empty_payment, R.drawable.ic_empty, true)
                            }
                        }
                    }
                }
            } else {
                addPayTypeView(index, payType)
            }
            payIndex = index
        }
        // The "more" row is added at once, before any late native rows arrive.
        if (!CommonUtil.isNullOrEmpty(channelList?.hidePayTypeList) && context != null) {
            val bindingMore = LayoutWalletMoreViewBinding.inflate(layoutInflater, mBinding.payContainerView, false)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPx(40))
            layoutParams.topMargin = UIUtil.dpToPx(10)
            bindingMore.root.setOnClickListener { expandHiddenPayTypes(bindingMore, it) }
            mBinding.payContainerView.addView(bindingMore.root, layoutParams)
        }
        payDataDirty = false
    }

    /**
     * Mode 2 is shown only when that mode is selected and its list has entries; every other case
     * shows the channel rows. The label names the mode the switch leads to.
     */
    private fun refreshPayMode() {
        val newPayList = channelList?.newPayTypeList
        val title = if (channelMode == 2 && !newPayList.isNullOrEmpty()) {
            mBinding.payContainerView.visibility = View.GONE
            mBinding.newPayContainerView.visibility = View.VISIBLE
            bindNewPayList(false)
            R.string.text_wallet_change_mode_coin
        } else {
            mBinding.payContainerView.visibility = View.VISIBLE
            mBinding.newPayContainerView.visibility = View.GONE
            bindPayList(false)
            R.string.text_wallet_change_mode_channel
        }
        mBinding.changeModeTitleTv.text = UIUtil.getString(title)
    }

    //新支付方式
    private fun bindNewPayList(forced: Boolean) {
        if (newPayAdapter == null) {
            newPayAdapter = NewPayAdapter().also {
                it.setObject(this)
            }
            mBinding.newPayContainerView.layoutManager = GridLayoutManager(context, 3)
            mBinding.newPayContainerView.addItemDecoration(GridSpacingItemDecoration(3, UIUtil.dpToPx(10), false))
            mBinding.newPayContainerView.adapter = newPayAdapter
            newPayAdapter?.onItemClickListener = this
        }
        if (!forced && !newPayDataDirty) return
        newPayAdapter?.setNewData(channelList?.newPayTypeList)
        newPayDataDirty = false
    }

    /**
     * Returns when the fragment has no context. Type 1 and type 0 rows render their items and take
     * picks, type 2 rows show an arrow and open their action, and other types are bound without
     * any click handling.
     */
    private fun addPayTypeView(index: Int, it: PayType) {
        if (context == null) return
        val _ctx = requireContext()
        val walletItemView = WalletItemView(_ctx)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = UIUtil.dpToPxFloat(10f)
        walletItemView.layoutParams = layoutParams
        walletItemView.bind(it, channelMode)
        // type 1: channel pay, type 0: native store, type 2: opens its action
        if (it.type == 1 || it.type == 0) {
            walletItemView.renderItems(it)
            walletItemView.setBuyListener(object : IBuyListener {
                override fun onPayTypeSelected(payType: PayType?, payTypeItem: PayTypeItem?) {
                    if (payType == null || payTypeItem == null) {
                        return
                    }
                    if (loading) {
                        return
                    }
                    // Set before paying, so that when the user comes back, onStart fetches the
                    // balance.
                    pendingBalanceLoad = true
                    if (payType.type == 1) {
                        // A channel item without a fee pays at once; an item with a fee goes
                        // through the confirm dialog first.
                        if (TextUtils.isEmpty(payTypeItem.feeMoney)) {
                            startPay(payType, payTypeItem)
                        } else {
                            showPayConfirm(payType, payTypeItem)
                        }
                    } else if (payType.type == 0) {
                        startNativePay(payTypeItem)
                    }
                }
            })
        } else if (it.type == 2) {
            walletItemView.setOperationView(R.drawable.icon_white_right_arrow)
            walletItemView.setOnClickListener { _: View? -> GotoHelper.openGoto(context, it.action) }
        }
        // Only native rows are inserted at their list index, and only while that index does not
        // exceed the child count, which is the limit addView accepts.
        if (it.type == 0 && index <= mBinding.payContainerView.childCount) {
            mBinding.payContainerView.addView(walletItemView, index)
        } else {
            mBinding.payContainerView.addView(walletItemView)
        }
    }

    /**
     * Reached from onResume after a browser order. Dismissing the dialog clears the order, so the
     * dialog does not show again on the next resume.
     */
    private fun showPayResultDialog() {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        HJLOG.instance.debug(TAG, "showPayResultDialog: mPayOrderAction = $payOrderAction")
        dismissResultDialog()
        val resId: Int = R.drawable.icon_pay_result_bg
        val title = UIUtil.getString(R.string.text_wallet_pay_order_title)
        val cancel = UIUtil.getString(R.string.text_wallet_pay_order_cancel)
        val confirm: String = UIUtil.getString(R.string.text_wallet_pay_order_confirm)
        resultDialog = NormalTwoDialog.newInstance(resId, title, cancel, confirm, payOrderAction)
        resultDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                resultDialog = null
                clearPayOrder()
            }
        })
        resultDialog?.show(activity)
    }

    /**
     * The buy listener is removed before dismissing, so closing the dialog cannot start a payment.
     */
    private fun dismissDialog() {
        if (payConfirmDialog != null) {
            payConfirmDialog!!.setBuyListener(null)
            if (payConfirmDialog!!.isShowing) {
                payConfirmDialog!!.dismiss()
            }
        }
        payConfirmDialog = null
    }

    private fun dismissChannelDialog() {
        if (payChannelDialog != null) {
            payChannelDialog!!.setBuyListener(null)
            if (payChannelDialog!!.isShowing) {
                payChannelDialog!!.dismiss()
            }
        }
        payChannelDialog = null
    }

    /**
     * Each resume while a browser order is pending reloads the channel list and opens the result
     * dialog again, until the dialog is dismissed or a new pick clears the order.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.equals(payOrderType, "browser")) {
            reloadBalance()
            showPayResultDialog()
        }
    }

    companion object {
        /**
         * Sets both fields before the view exists, because initView reads them.
         */
        fun newInstance(headerMode: Int, fullScreen: Boolean): CoinsFragment {
            val coinsFragment = CoinsFragment()
            coinsFragment.setHeaderMode(headerMode)
            coinsFragment.setFullScreen(fullScreen)
            return coinsFragment
        }
    }

    /**
     * Clears any browser order first; a null or empty pid starts nothing.
     */
    private fun startNativePay(payTypeItem: PayTypeItem) {
        clearPayOrder()
        if (!TextUtils.isEmpty(payTypeItem.pid)) {
            NativePayManager.instance.purchaseProduct(payTypeItem.pid!!)
        }
    }

    /**
     * In the grid, a type 1 item opens the channel dialog for its group, a type 2 item opens its
     * action, and other types are ignored. Picks inside the dialog follow the same rules as the
     * list rows. A native purchase also closes the dialog here, while startPay closes it on its
     * own.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        newPayAdapter?.getItem(position)?.let { item ->
            if (!ActivityUtils.isActivityAlive(activity)) return
            when (item.type) {
                1 -> {
                    dismissChannelDialog()
                    payChannelDialog = PayChannelDialogFragment.newInstance(item, channelMode)
                    payChannelDialog?.setBuyListener(object : IBuyListener {
                        override fun onPayTypeSelected(payType: PayType?, payTypeItem: PayTypeItem?) {
                            if (payType == null || payTypeItem == null) {
                                return
                            }
                            if (loading) {
                                return
                            }
                            pendingBalanceLoad = true
                            if (payType.type == 1) {
                                if (TextUtils.isEmpty(payTypeItem.feeMoney)) {
                                    startPay(payType, payTypeItem)
                                } else {
                                    showPayConfirm(payType, payTypeItem)
                                }
                            } else if (payType.type == 0) {
                                startNativePay(payTypeItem)
                                dismissChannelDialog()
                            }
                        }
                    })
                    payChannelDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
                        override fun onDismiss() {
                            payChannelDialog = null
                        }
                    })
                    payChannelDialog?.show(activity)
                }
                2 -> {
                    if (!TextUtils.isEmpty(item.info?.action)) {
                        GotoHelper.openGoto(activity, item.info?.action)
                    }
                }
            }
        }
    }

}
