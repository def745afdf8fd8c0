/*
 * Shows a wallet screen whose ViewPager holds a coins page and, unless MainTabManager.isModeTen()
 * is true, a ruby page. loadData asks WalletViewModel for the balance. The fragment caches each
 * observed result and passes it to whichever child pages are still alive. EventBus handlers
 * registered in initListener and removed in onDestroyView reload the balance after an exchange or
 * a type-6 IM message. newInstance must set the position, wallet type and home-tab flag before the
 * view is created, because view setup reads those fields.
 */
package com.live.honey.module.wallet.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseFragment
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.databinding.FragmentWalletBinding
import com.live.honey.live.bean.WalletBalanceResult
import com.live.honey.module.main.MainTabManager
import com.live.honey.module.message.focus.ui.adapter.SectionsPagerAdapter
import com.live.honey.module.wallet.WalletReport
import com.live.honey.module.wallet.repository.ExchangeSuccessEvent
import com.live.honey.module.wallet.repository.RechargeSuccessEvent
import com.live.honey.module.wallet.repository.WalletRepository
import com.live.honey.module.wallet.viewmodel.WalletViewModel
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.util.UIUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletFragment : KtxLazyFragment<FragmentWalletBinding>(FragmentWalletBinding::inflate),
    View.OnClickListener {
    /**
     * Type 1 hides the back button and uses the dialog header dimension for the top spacer. A null
     * wallet type passed to setArguments is stored as 0.
     */
    private var mWalletType: Int = 0
    private var rechargedFlag = 0
    /**
     * Starts as the page index given to newInstance and then follows page selection. It is sent
     * with page reports and appended to the bill URL.
     */
    private var currentPosition = 0
    /**
     * Latest balance result and the only source of billUrl. Until the first load arrives, tapping
     * history does nothing.
     */
    private var mBalanceBean: WalletBalanceResult? = null
    private var mCoinsFragment: CoinsFragment? = null
    private var mRubyFragment: RubyFragment? = null
    /**
     * Tab text currently drawn in bold, kept so that updateSelectedTab can clear the bold when
     * selection moves.
     */
    private var selectedTab: TextView? = null
    private var inHomeTab = false


    /**
     * Constructed directly rather than obtained from a ViewModelProvider, so it belongs to this
     * fragment instance.
     */
    private val viewModel: WalletViewModel by lazy { WalletViewModel() }

    val pagerAdapter: SectionsPagerAdapter by lazy { SectionsPagerAdapter(childFragmentManager) }

    private fun setInHomeTab(inHomeT: Boolean) {
        inHomeTab = inHomeT
    }
    /**
     * The pager is built before listeners are attached, so the first reportPage call reports the
     * starting page.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        initView()
        initListener()
        reportPage()
        if (mWalletType == 1) {
            mBinding.backIv.visibility = View.GONE
        } else {
            mBinding.backIv.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        fakeViewHeight()
        initViewPager()
    }

    private fun initListener() {
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateSelectedTab(position)
                reportPage()
            }
        })
        // Observers are bound to viewLifecycleOwner. Each child page is checked with isAlive
        // before binding, so a detached page is skipped while the cached balance is still updated.
        viewModel.walletBalance.observe(
            viewLifecycleOwner
        ) { balance ->
            if (!isAlive()) {
                return@observe
            }
            mBalanceBean = balance
            mCoinsFragment?.takeIf { it.isAlive() }?.bindBalance(balance)
            mRubyFragment?.takeIf { it.isAlive() }?.updateBalance(balance)
        }
        viewModel.balanceError.observe(
            viewLifecycleOwner
        ) { error ->
            if (!isAlive()) {
                return@observe
            }
            mRubyFragment?.showError(error!!)
        }
        mBinding.historyTv.setOnClickListener(this)
        mBinding.backIv.setOnClickListener(this)
        BaseEventSubscriber.register(this)
    }

    fun reportPage() {
        WalletReport.reportShowPage(currentPosition)
    }

    /**
     * Sizes the spacer to the status bar height, or to the dialog header dimension when the wallet
     * type is 1.
     */
    private fun fakeViewHeight() {
        val params = mBinding.fakeView.layoutParams
        params.height = UIUtil.getStatusBarHeight()
        if (mWalletType == 1) {
            params.height =
                UIUtil.getDimensionPixelSize(R.dimen.dialog_wallet_header_top)
        }
        mBinding.fakeView.layoutParams = params
    }

    /**
     * The page count is 1 or 2 depending on the mode check. The saved position is clamped to it,
     * so position 1 becomes 0 when only the coins page exists.
     */
    private fun initViewPager() {
        val fragments: MutableList<KtxBaseFragment<*>> = ArrayList()
        mCoinsFragment = CoinsFragment.newInstance(mWalletType,inHomeTab)
        fragments.add(mCoinsFragment!!)
        if (!MainTabManager.isModeTen()) {
            mRubyFragment = RubyFragment.newInstance(mWalletType,inHomeTab)
            fragments.add(mRubyFragment!!)
        }
        pagerAdapter.setData(fragments)
        pagerAdapter.notifyDataSetChanged()
        mBinding.viewPager.adapter = pagerAdapter
        // Keeping every page offscreen-alive lets both children receive balance updates even when
        // they are not visible.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        if (currentPosition >= fragments.size) {
            currentPosition = 0
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        mBinding.viewPager.currentItem = currentPosition
        updateSelectedTab(currentPosition)
    }

    /**
     * When getTabAt returns something other than a TextView, selectedTab becomes null and no tab
     * is bolded.
     */
    private fun updateSelectedTab(position: Int) {
        selectedTab?.paint?.isFakeBoldText = false
        val view = mBinding.tabLayout.getTabAt(position)
        selectedTab = view as? TextView
        selectedTab?.paint?.isFakeBoldText = true
    }


    override fun loadData() {
        refreshWalletData()
        WalletRepository.reportStatus(2)
    }

    /**
     * Waits 200 ms on the main dispatcher before loading. Failures inside the coroutine go to
     * GlobalCoroutineExceptionHandler instead of crashing.
     */
    fun refreshWalletData() {
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.Main){
                delay(200L)
            }
            viewModel.loadBalance()
        }
    }

    /**
     * For example, with the ruby page selected the history button opens billUrl?index=1 and sends
     * a click report.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.historyTv -> {
                mBalanceBean?.billUrl?.let {
                    WebViewActivity.start(context, it + "?index=" + currentPosition)
                    WalletReport.send("click_rechargepage_record")
                }
            }
            R.id.backIv -> {
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventExchangeSuccess(event: ExchangeSuccessEvent) {
        refreshWalletData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRechargeSuccess(event: RechargeSuccessEvent) {
        rechargedFlag = 1
    }

    /**
     * Only IM data of type 6 reloads the balance, and only on the coins page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshChannelList(redDotBean: ImBaseTypeData) {
        if (redDotBean.type == 6) {
            mCoinsFragment?.reloadBalance()
        }
    }

    companion object {
        /**
         * The wallet type defaults to 0 and the fragment is not shown on the home tab unless told
         * otherwise.
         */
        fun newInstance(
            current: Int, walletType: Int? = 0, inHomeTab: Boolean = false,
        ): WalletFragment {
            val fragment = WalletFragment()
            fragment.setArguments(current, walletType)
            fragment.setInHomeTab(inHomeTab)
            return fragment
        }
    }

    /**
     * Besides storing the position and type, this sets the report scene used by later WalletReport
     * calls.
     */
    fun setArguments(current: Int, walletType: Int?) {
        currentPosition = current
        mWalletType = walletType ?: 0
        WalletReport.setScene(mWalletType)
    }
}
