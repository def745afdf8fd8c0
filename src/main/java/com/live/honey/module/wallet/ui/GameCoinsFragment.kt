/*
 * A fragment that shows a wallet header, optional banners and coin-exchange sections in one
 * RecyclerView built from a merge adapter. On view creation it finds the views, builds the
 * adapters, subscribes to WalletViewModel LiveData and starts loading. A balance result appends
 * the remaining section adapters; an error removes them and shows the empty view instead. Exchange
 * rows open a confirm dialog that calls the view model, and the results trigger a report and
 * toast. The requesting flag blocks overlapping guarded balance fetches until a balance or an
 * error arrives.
 */
package com.live.honey.module.wallet.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmelin.hiui.recyclerview.RecyclerViewMergeAdapter
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.BaseFragment
import com.live.honey.bean.BannerBean
import com.live.honey.live.bean.CoinToGameCoin
import com.live.honey.live.bean.WalletBalanceResult
import com.live.honey.module.message.focus.ui.base.IPagerTitle
import com.live.honey.module.wallet.WalletReport
import com.live.honey.module.wallet.adapter.BannerAdapter
import com.live.honey.module.wallet.adapter.CoinsExchangeGameCoinsAdapter
import com.live.honey.module.wallet.adapter.CoinsExchangeGameCoinsExplainAdapter
import com.live.honey.module.wallet.adapter.GameCoinsHeaderAdapter
import com.live.honey.module.wallet.adapter.GameCoinsListAdapter
import com.live.honey.module.wallet.adapter.GameCoinsToExchangeCoinsListAdapter
import com.live.honey.module.wallet.repository.ExchangeSuccessEvent
import com.live.honey.module.wallet.viewmodel.WalletViewModel
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.toast.Toaster
import java.util.Locale

class GameCoinsFragment : BaseFragment(), IPagerTitle, SwipeRefreshLayout.OnRefreshListener {

    private val walletViewModel by lazy { WalletViewModel() }
    private val adapterManager by lazy { RecyclerViewMergeAdapter() }
    private val headerAdapter by lazy { GameCoinsHeaderAdapter() }
    private val bannerAdapter by lazy { BannerAdapter(UIUtil.dp2px(60), true) }
    private val gameCoinsListAdapter by lazy { GameCoinsListAdapter() }
    private val exchangeListAdapter by lazy { GameCoinsToExchangeCoinsListAdapter() }
    private val explainAdapter by lazy { CoinsExchangeGameCoinsExplainAdapter() }
    /**
     * Assigned in initAdapter; updateAdapters reads both, so a balance result handled before
     * initOnCreateView would throw UninitializedPropertyAccessException.
     */
    private lateinit var gemsExchangeAdapter: CoinsExchangeGameCoinsAdapter
    private lateinit var gameCoinsExchangeAdapter: CoinsExchangeGameCoinsAdapter

    /**
     * Overwritten from each non-null balance result and shown in the header paired with gameCoins.
     */
    private var gems = ""
    private var balanceResult: WalletBalanceResult? = null
    private var gameCoins: Double = 0.0
    private var banners: List<BannerBean>? = null
    private var gemsAction: String? = null
    private var showGameCoinsForGems: Boolean = false
    /**
     * Set by fetchGameCoins and cleared by the walletBalance observer or onError; loadData ignores
     * it.
     */
    private var requesting = false

    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: EmptyView? = null
    private var statusBarView: View? = null

    /**
     * Checked in onStart: when true, one guarded balance fetch runs and the flag is cleared.
     */
    private var pendingRefresh = false
    /**
     * A value of 1 picks the top bar dimension instead of the status bar height; set through
     * create before the view exists, because initStatusBar reads it during initView.
     */
    private var statusBarType = 0

    override fun getTitle(): String {
        return UIUtil.getString(R.string.honey_gold)
    }

    override fun getIndex(): Int = 2

    /**
     * Only the header is attached here; the other sections are appended later by updateAdapters,
     * so the list order is header, banner, gems exchange, game coins exchange, explain. The header
     * shows the placeholder pair ("0", 0.0) until a balance arrives.
     */
    private fun initAdapter() {
        gemsExchangeAdapter = CoinsExchangeGameCoinsAdapter(
            gameCoinsListAdapter,
            UIUtil.getString(R.string.exchange_hj_to_game),
            UIUtil.getString(R.string.gold_to_diamond_tip),
            R.drawable.bg_coins_exchange_gems
        )
        gameCoinsExchangeAdapter = CoinsExchangeGameCoinsAdapter(
            exchangeListAdapter,
            UIUtil.getString(R.string.exchange_game_to_hj),
            null,
            R.drawable.bg_coins_exchange_game_coins
        )
        adapterManager.addAdapter(headerAdapter)
        recyclerView?.adapter = adapterManager
        headerAdapter.setNewData(listOf(Pair("0", 0.0)))
    }

    /**
     * initView must run before initAdapter, since the merge adapter is attached to the
     * RecyclerView found there, and observers are registered before loadData starts the requests.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        initView()
        initAdapter()
        refreshLayout?.setOnRefreshListener(this)

        // Each exchange adapter gets the whole product list wrapped as one item, so all products
        // render inside a single section row; an empty list leaves the previous data in place.
        walletViewModel.gameCoinsToCoinsList.observe(viewLifecycleOwner) { data ->
            if (!isAlive) return@observe
            refreshLayout?.isRefreshing = false
            hideLoading()
            data?.let {
                if (it.lists.isNotEmpty()) gemsExchangeAdapter?.setNewData(listOf(it.lists))
            }
        }
        walletViewModel.coinsToGameCoinsList.observe(viewLifecycleOwner) { data ->
            if (!isAlive) return@observe
            refreshLayout?.isRefreshing = false
            hideLoading()
            data?.let {
                if (it.lists.isNotEmpty()) gameCoinsExchangeAdapter?.setNewData(listOf(it.lists))
            }
        }

        // Both directions share handleExchangeResult and differ only in the reported event name.
        walletViewModel.gameCoinsToCoinsResult.observe(viewLifecycleOwner) { result ->
            handleExchangeResult(result, "click_exchange_gametohj_success")
        }
        walletViewModel.coinsToGameCoinsResult.observe(viewLifecycleOwner) { result ->
            handleExchangeResult(result, "click_exchange_hjtogame_success2")
        }
        walletViewModel.walletBalance.observe(viewLifecycleOwner) { result ->
            requesting = false
            if (!isAlive) return@observe
            onBalanceLoaded(result)
        }

        walletViewModel.balanceError.observe(viewLifecycleOwner) { error ->
            onError(error)
        }

        loadData()
    }

    /**
     * The view height is the status bar height, or the top bar dimension when statusBarType is 1,
     * plus 44dp; with a 24dp status bar the view becomes 68dp tall.
     */
    private fun initStatusBar() {
        val lp = statusBarView?.layoutParams
        var height = UIUtil.getStatusBarHeight()
        if (statusBarType == 1) {
            height = UIUtil.getDimensionPixelSize(R.dimen.top_bar_height)
        }
        lp?.height = height + UIUtil.dp2px(44)
        statusBarView?.layoutParams = lp
    }

    private fun initView() {
        emptyView = mView?.findViewById(R.id.empty_view)
        refreshLayout = mView?.findViewById(R.id.swipe_refresh_layout)
        recyclerView = mView?.findViewById(R.id.recycler_view)
        statusBarView = mView.findViewById(R.id.status_bar_view)
        emptyView?.bindRecyclerView(recyclerView)
        context?.let {
            recyclerView?.layoutManager = LinearLayoutManager(it)
        }

        // Rows that are not CoinToGameCoin are ignored. Rows of gameCoinsListAdapter confirm
        // exchangeToCoins, while rows of exchangeListAdapter confirm exchangeToGameCoins.
        gameCoinsListAdapter.setOnItemChildClickListener { adapter, view, position ->
            (adapter.data[position] as? CoinToGameCoin)?.let { item ->
                showGameToExchangeDialog(item)
            }
        }
        exchangeListAdapter.setOnItemChildClickListener { adapter, view, position ->
            (adapter.data[position] as? CoinToGameCoin)?.let { item ->
                showExchangeToGameDialog(item)
            }
        }

        // Retry takes the same path as a swipe refresh.
        emptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryListener {
            override fun onRetryButtonClick() {
                onRefresh()
            }
        })
        initStatusBar()
    }

    private fun showExchangeToGameDialog(item: CoinToGameCoin) {
        // A row without a productId opens no dialog.
        val productId = item.productId ?: return
        // Locale.ENGLISH keeps the formatted numbers in ASCII digits; gameCoins fills the first
        // placeholder and coins the second.
        val content = String.format(
            Locale.ENGLISH,
            UIUtil.getString(R.string.exchange_coins_for_game_coins),
            item.gameCoins, item.coins
        )
        MaterialDialogFactory.createCustomDialog(activity, R.string.exchange) {
            // The dialog can outlive the fragment view, so the exchange is requested only while it
            // is still alive.
            if (isAlive) {
                walletViewModel.exchangeToGameCoins(productId)
            }
        }?.message(text = content)?.show()
    }

    private fun showGameToExchangeDialog(item: CoinToGameCoin) {
        val productId = item.productId ?: return
        // The argument order is the reverse of showExchangeToGameDialog: coins first, then
        // gameCoins.
        val content = String.format(
            Locale.ENGLISH,
            UIUtil.getString(R.string.exchange_game_coins_for_coins),
            item.coins, item.gameCoins
        )
        MaterialDialogFactory.createCustomDialog(activity, R.string.exchange) {
            if (isAlive) {
                walletViewModel.exchangeToCoins(productId)
            }
        }?.message(text = content)?.show()
    }

    private fun loadData() {
        walletViewModel.loadGameCoins()
        walletViewModel.loadBalance()
    }

    /**
     * first is the action source passed to the report, second is the success flag, and third is
     * the message toasted on failure.
     */
    private fun handleExchangeResult(result: Triple<String, Boolean, String?>, trackEvent: String) {
        if (!isAlive) return
        if (result.second) {
            // Other subscribers learn of the exchange through this event; this fragment does not
            // reload its own data here.
            NotifyDispatcher.dispatchObject(ExchangeSuccessEvent())
            WalletReport.send(trackEvent) { WalletReport.fillActionSrc(result.first, it) }
            Toaster.show(R.string.honey_gold_exchanged)
        } else {
            Toaster.show(result.third)
        }
    }

    /**
     * fetchGameCoins sets the requesting guard and asks for the balance, then loadData reloads the
     * exchange lists and the balance without checking the guard.
     */
    override fun onRefresh() {
        fetchGameCoins()
        loadData()
    }

    private fun fetchGameCoins() {
        if (requesting) return
        requesting = true
        walletViewModel.loadBalance()
    }

    /**
     * A null result keeps the previous field values, but the views are still swapped back and the
     * adapters and header rebuilt.
     */
    fun onBalanceLoaded(result: WalletBalanceResult?) {
        refreshLayout?.isRefreshing = false
        emptyView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        balanceResult = result
        result?.let {
            gems = it.gems
            gameCoins = it.gameCoins
            banners = it.gameCoinBanners
            gemsAction = it.gameCoinsForGemsAction
            showGameCoinsForGems = it.showGameCoinsForGems
        }
        updateAdapters()
    }

    /**
     * The containsAdapter checks let repeated balance results add each section only once. The game
     * coins section is added only while showGameCoinsForGems is true, and once added it stays
     * until onError removes it. The explain text is set only when its adapter is first added.
     */
    private fun updateAdapters() {
        setupBanner()
        if (!adapterManager.containsAdapter(gemsExchangeAdapter)) {
            adapterManager.addAdapter(gemsExchangeAdapter)
        }
        if (showGameCoinsForGems && !adapterManager.containsAdapter(gameCoinsExchangeAdapter)) {
            adapterManager.addAdapter(gameCoinsExchangeAdapter)
        }
        if (!adapterManager.containsAdapter(explainAdapter)) {
            adapterManager.addAdapter(explainAdapter)
            explainAdapter.setNewData(listOf(UIUtil.getString(R.string.gold_to_diamond_tip_bottom)))
        }
        // The header is refreshed on every call, unlike the sections above.
        headerAdapter.setNewData(listOf(Pair(gems, gameCoins)))
    }

    /**
     * Everything except the header is removed, so after an error only the header sits above the
     * empty view; the next successful balance re-adds the sections.
     */
    private fun refreshAdapters() {
        adapterManager.removeAdapter(bannerAdapter)
        adapterManager.removeAdapter(gemsExchangeAdapter)
        adapterManager.removeAdapter(gameCoinsExchangeAdapter)
        adapterManager.removeAdapter(explainAdapter)
        adapterManager.notifyDataSetChanged()
    }

    private fun setupBanner() {
        // Banner data is set only when the adapter is first added, so newer banner lists are not
        // shown until an error removes it. The list is wrapped as one item, giving a single banner
        // row.
        if (!CommonUtil.isNullOrEmpty(banners) && !adapterManager.containsAdapter(bannerAdapter)) {
            adapterManager.addAdapter(bannerAdapter)
            bannerAdapter.setNewData(listOf(banners))
        }
    }

    fun onError(error: Pair<Int, String?>) {
        if (!isAlive) return
        requesting = false
        refreshLayout?.isRefreshing = false
        refreshAdapters()
        // Code -1002 shows the relogin state; any other code shows the server message, or blank
        // text when it is null.
        if (error.first == -1002) {
            emptyView?.showState(getString(R.string.modify_error), getString(R.string.modify_error_tip), getString(R.string.relogin), R.drawable.icon_empty_current_error, false, true)
        } else {
            emptyView?.showState(null, error.second ?: "", null, R.drawable.icon_empty_error, false, false)
        }
    }

    override fun onStart() {
        super.onStart()
        if (pendingRefresh) {
            fetchGameCoins()
            pendingRefresh = false
        }
    }

    fun setStatusBarType(statusBarType: Int?) {
        this.statusBarType = statusBarType ?: 0
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_game_coins
    }

    companion object {
        /**
         * The status bar type is stored before the fragment is attached, so initStatusBar sees it
         * when the view is built.
         */
        fun create(statusBar: Int?): GameCoinsFragment {
            val view = GameCoinsFragment()
            view.setStatusBarType(statusBar)
            return view
        }
    }
}
