/*
 * Shows the wallet's gold balance screen, with optional silver, withdrawal and gold-for-gems
 * entries, and loads its data through WalletViewModel. Pull-to-refresh, the empty view's retry
 * button and onStart all go through requestBalance, and the refreshing flag makes sure only one
 * load runs at a time. The success observer stores the result in balance and runs the bind
 * methods. Those methods read that field, and so do the click handlers when they are tapped.
 * Opening the withdrawal or gold-for-gems action sets pendingRefresh, so the balance reloads once
 * when the fragment starts again.
 */
package com.live.honey.module.wallet.ui

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.databinding.FragmentWalletRubyBinding
import com.live.honey.live.bean.WalletBalanceResult
import com.live.honey.module.message.focus.ui.base.IPagerTitle
import com.live.honey.module.wallet.WalletReport
import com.live.honey.module.wallet.viewmodel.WalletViewModel
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.util.NumberUtils
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractKtxBaseFragment
import com.live.honey.view.EmptyView
import com.live.honey.view.NoRepeatOnClickListener
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster

/**
 *@description :金币组件
 */
class RubyFragment : AbstractKtxBaseFragment<FragmentWalletRubyBinding>(FragmentWalletRubyBinding::inflate),
    IPagerTitle, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by newInstance: 1 makes adjustHeaderHeight use the dialog header dimension, and any
     * other value uses the status bar height.
     */
    var type = 0
    /**
     * Set by newInstance and read in getSystemUiConfiguration to decide whether the swipe layout
     * gets navigation-bar inset padding.
     */
    var hasSwipeRefresh = false
    /**
     * Set after leaving through the withdrawal or gold-for-gems action, and consumed once in
     * onStart.
     */
    var pendingRefresh = false
    /**
     * In-flight guard: set in requestBalance and cleared by both the success and error paths.
     */
    var refreshing = false
    /**
     * Latest loaded result, and null until the first success. Click handlers read it at tap time,
     * so before any load they pass null URLs or show the toast.
     */
    var balance:WalletBalanceResult? = null

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        //上拉刷新需要处理底部工具条
        val systemUiConfiguration: SystemUiConfiguration = super.getSystemUiConfiguration()
        // Only when swipe refresh is enabled is the swipe layout padded for the navigation bar
        // insets.
        if (hasSwipeRefresh) {
            systemUiConfiguration.paddingNavigationBarWindowInsetsViews.add(mBinding.scSwipeRefreshLayout)
        }
        return systemUiConfiguration
    }


    private fun bindClickListeners() {
        mBinding.withdrawRulesTv.setOnClickListener(object :NoRepeatOnClickListener(){
            override fun OnClick(v: View?) {
                WebViewActivity.start(activity,balance?.cashRuleUrl)
            }
        })
        mBinding.applyForWithdrawalBtn.setOnClickListener(object :NoRepeatOnClickListener(){
            override fun OnClick(v: View?) {
                val withdrawAction = balance?.withdrawAction
                // A null balance also lands here, because balance?.withdrawAction is then null, so
                // the toast shows instead of navigation.
                if (TextUtils.isEmpty(withdrawAction)){
                    Toaster.show(R.string.text_cant_apply_for_cash)
                }else{
                    GotoHelper.openGoto(activity, withdrawAction)
                    // Marks the balance as stale, because the user may withdraw in the opened
                    // page; onStart reloads it on return.
                    pendingRefresh = true
                }
            }
        })
        mBinding.withdrawRecordTv.setOnClickListener(object : NoRepeatOnClickListener(){
            override fun OnClick(v: View?) {
                WebViewActivity.start(activity,balance?.withdrawRecordUrl)
            }
        })
    }

    private fun adjustHeaderHeight() {
        val layoutParams = (mBinding.rubyHeaderView.layoutParams as LinearLayout.LayoutParams).also { params->
            val statusBarHeight = UIUtil.getStatusBarHeight()
            // Height is the chosen top offset plus 44dp in pixels; for example, a 72px status bar
            // plus 132px (44dp at 3x density) gives 204px.
            params.height =(if (type == 1) UIUtil.getDimensionPixelSize(R.dimen.dialog_wallet_header_top) else statusBarHeight) + UIUtil.dp2px(44)
        }
        mBinding.rubyHeaderView.layoutParams = layoutParams
    }

    /**
     * Constructed directly, so there is one instance per fragment object, created on first use in
     * initViewModel.
     */
    private val walletViewModel:WalletViewModel by lazy {
        WalletViewModel()
    }

    private fun initViewModel() {
        // Bound to viewLifecycleOwner so results stop being delivered once the view is destroyed.
        walletViewModel.walletBalance.observe(viewLifecycleOwner){
            // Cleared before the isAlive check so a late result cannot leave later requests
            // blocked.
            refreshing = false
            if (!isAlive()){
                return@observe
            }

            updateBalance(it)
        }
        walletViewModel.balanceError.observe(viewLifecycleOwner){
            showError(it)
        }
    }

    private fun requestBalance() {
        // A second call while a load is running is dropped, for example a pull-to-refresh during
        // the onStart reload.
        if (refreshing) return
        this.refreshing = true
        walletViewModel.loadBalance()
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        // The empty view is linked to the container; updateBalance itself hides the empty view and
        // shows the container again on success.
        mBinding.emptyView.assignTargetListView(mBinding.rubyContainerView)
        mBinding.scSwipeRefreshLayout.setOnRefreshListener(this)
        adjustHeaderHeight()
        // Handlers read balance only when clicked, so they can be registered before any data
        // exists.
        bindClickListeners()
        initViewModel()
        val applyRecord = getString(R.string.text_withdraw_record)
        val builder = SpannableString(applyRecord)
        // The underline covers the whole string, from 0 to its length.
        builder.setSpan(UnderlineSpan(), 0, applyRecord.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        mBinding.withdrawRecordTv.text = builder

        //空视图重试
        mBinding.emptyView.setOnRetryButtonClickListener(object: EmptyView.OnRetryButtonClickListener{
            override fun onRetryButtonClick() {
                // Retry reuses onRefresh, so it goes through the same in-flight guard.
                onRefresh()
            }
        })
        //银币兑换
       mBinding.silverExchangeView.setOnClickListener(object :NoRepeatOnClickListener(){
           override fun OnClick(v: View?) {
               val silverExchangeAction = balance?.silverExchangeAction
               // With no action the tap does nothing and sends no report.
               if (!TextUtils.isEmpty(silverExchangeAction)){
                   GotoHelper.openGoto(activity, silverExchangeAction)
                   WalletReport.instance.send("click_exchange_silver")
               }
           }
       })
    }

    fun updateBalance(walletBalance: WalletBalanceResult?) {
        // The spinner stops and content shows even for a null result; the field is then cleared,
        // and the previously bound values stay on screen.
        mBinding.scSwipeRefreshLayout.isRefreshing = false
        mBinding.emptyView.visibility = View.GONE
        mBinding.rubyContainerView.visibility = View.VISIBLE
        // Assigned before the bind calls because all the bind methods except bindGold read this
        // field rather than a parameter.
        this.balance = walletBalance
        if (walletBalance == null) {
            return
        }

        bindGold(walletBalance.getGold())
        bindExchangeGold()
        bindSilver()
        bindCashRule()
        bindBalance()
    }

    //绑定金币数量
    fun bindGold(gold:String?){
        // Null or empty becomes 0.0; other text is parsed, so "12.5" gives 12.5 before formatting.
        val goldCount = if (TextUtils.isEmpty(gold)) 0.0 else gold!!.toDouble()
        mBinding.rubyCountTv.text = NumberUtils.formatNumber(goldCount)
    }
    //绑定可兑换金币
    fun bindExchangeGold(){
        if (!TextUtils.isEmpty(balance?.exchangeGold)){
            mBinding.goldCurrencyTv.visibility = View.VISIBLE
            mBinding.goldCurrencyTv.text = balance?.exchangeGold
        }else{
            mBinding.goldCurrencyTv.visibility = View.GONE
        }
    }

    //绑定银币数量
    fun bindSilver(){
        if (balance !=null && balance!!.silverSupport){
            mBinding.silverView.visibility = View.VISIBLE
            mBinding.silverExchangeView.visibility = View.VISIBLE
            // The silver value is substituted into the localized format string.
            mBinding.silverCountTv.text = String.format(UIUtil.getString(R.string.text_silver_count), balance?.silver)
        }else{
            mBinding.silverView.visibility = View.GONE
            mBinding.silverExchangeView.visibility = View.GONE
        }
    }

    //是否显示提现规则信息
    fun bindCashRule(){
        // Visibility of the record view and the button follows isShowCashRuleEntrance. The button
        // style below depends only on whether withdrawAction is present.
        if (balance!= null && balance!!.isShowCashRuleEntrance()){
            mBinding.withdrawRecordView.visibility = View.VISIBLE
            mBinding.applyForWithdrawalBtn.visibility = View.VISIBLE
        }else {
            mBinding.withdrawRecordView.visibility = View.GONE
            mBinding.applyForWithdrawalBtn.visibility = View.GONE
        }

        if (TextUtils.isEmpty(balance?.withdrawAction)){
            // The disabled look matches the click handler, which toasts when withdrawAction is
            // empty.
            mBinding.applyForWithdrawalBtn.setBackgroundResource(R.drawable.bg_apply_withdraw_disabled)
            mBinding.applyWithdrawalTv.setTextColor(UIUtil.getColor(R.color.white))
        }else{
            mBinding.applyForWithdrawalBtn.setBackgroundResource(R.drawable.bg_apply_withdraw_shape1)
            mBinding.applyWithdrawalTv.setTextColor(UIUtil.getColor(R.color.color_ff3b2f))
        }
    }

    //余额信息
    fun bindBalance(){
        if (balance != null && balance!!.isShowGoldForGems){
            mBinding.goldWithdrawalView.visibility = View.VISIBLE
             val goldForGemsAction = balance?.goldForGemsAction
            // The listener is set again on each bind, capturing that bind's action string.
            if (!TextUtils.isEmpty(goldForGemsAction)){
                mBinding.goldWithdrawalView.isEnabled = true
                mBinding.goldWithdrawalView.setOnClickListener({
                    pendingRefresh = true
                    GotoHelper.openGoto(activity, goldForGemsAction)
                    //埋点
                    WalletReport.instance.send("click_exchangecoin")
                })
            }else{
                mBinding.goldWithdrawalView.isEnabled = false
            }
        }else{
            mBinding.goldWithdrawalView.visibility = View.GONE
        }


        // Entries 0 and 1 of descAndRulesHtmls fill the two description views; a missing entry
        // leaves that view's earlier text in place.
        val oneDesc = balance?.descAndRulesHtmls?.getOrNull(0)
        if (!TextUtils.isEmpty(oneDesc)) {
            mBinding.oneDescTv.text = Html.fromHtml(oneDesc)
        }

        var twoDesc = balance?.descAndRulesHtmls?.getOrNull(1)
        if (!TextUtils.isEmpty(twoDesc)){
            mBinding.twoDescTv.text = Html.fromHtml(twoDesc)
        }

        // Without a name, withdrawRulesTv keeps its layout text.
        if (!TextUtils.isEmpty(balance?.withdrawRecordName)){
            val withdrawRecordTitle = SpannableString(balance?.withdrawRecordName)
            // The ?: 0 fallback is not reached in practice, because the isEmpty check above has
            // already excluded null.
            withdrawRecordTitle.setSpan(UnderlineSpan(),0,balance?.withdrawRecordName?.length ?: 0,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            mBinding.withdrawRulesTv.text = withdrawRecordTitle
        }
    }

    override fun onRefresh() {
        requestBalance()
    }

    override fun getTitle(): String {
        return UIUtil.getString(R.string.tab_title_wallet_ruby)
    }

    /**
     * Fixed position 1 reported to the pager through IPagerTitle.
     */
    override fun getIndex(): Int = 1

    fun showError(apiError: Pair<Int, String?>) {
        // Cleared before the isAlive check, as in the success observer, so a failure never leaves
        // the guard set.
        refreshing = false
        if (!isAlive()) {
            return
        }
        mBinding.scSwipeRefreshLayout.isRefreshing = false
        // -1002: no network
        if (apiError.first == -1002) {
            // A network failure shows the dedicated no-network content with a retry button, whose
            // click runs onRefresh.
            mBinding.emptyView.showContent(getString(R.string.text_no_network_title),getString(R.string.text_no_network_desc),getString(R.string.text_retry),R.drawable.ic_no_network,true,true)
        }else {
            // Any other code shows the server message from the pair's second value.
            mBinding.emptyView.showErrorWithIcon(apiError.second, R.drawable.ic_empty)
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared even if the guard dropped the request because a load was already
        // running.
        if (pendingRefresh) {
            requestBalance()
            pendingRefresh = false
        }
    }

    companion object {
        /**
         * Both values are plain fields and must be set before the view is created, since
         * initOnCreateView uses type through adjustHeaderHeight.
         */
        fun newInstance(type: Int, withSwipeRefresh: Boolean): RubyFragment {
            val rubyFragment = RubyFragment()
            rubyFragment.type = type
            rubyFragment.hasSwipeRefresh = withSwipeRefresh
            return rubyFragment
        }
    }

}
