/*
 * Shows the guild earnings page: an info view, a wallet view, a module view and a banner carousel,
 * all filled from the index LiveData of an activity-scoped GuildViewModel. A pull-to-refresh
 * gesture and setUpdating both run onRefresh, which turns on the spinner and calls fetchGuildInfo.
 * The result arrives in onDataLoaded, which turns the spinner off and binds every view, or passes
 * null to each one when no data came back. Banners are mapped to BannerBean, auto-play, and are
 * reported on exposure and on click. onDestroyView detaches the listeners and stops auto-play
 * before the super call.
 */
package com.live.honey.module.guild.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.BannerBean
import com.live.honey.bean.guild.GuildBanner
import com.live.honey.bean.guild.GuildIndexBean
import com.live.honey.databinding.FragmentGuildEarningBinding
import com.live.honey.module.guild.GuildReport
import com.live.honey.module.guild.GuildViewModel
import com.live.honey.module.guild.GuildViewModelFactory
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.banner.BannerView
import com.welvavik.core.innergoto.GotoHelper

/**
 * 公会模块-收益
 */
class GuildEarningFragment : KtxLazyFragment<FragmentGuildEarningBinding>(FragmentGuildEarningBinding::inflate),
    IPagerFragment, SwipeRefreshLayout.OnRefreshListener, IUpdateAction {

    /**
     * Scoped to the activity, so this fragment shares one GuildViewModel instance with others
     * created through the same factory in that activity.
     */
    private val viewModel: GuildViewModel by activityViewModels { createViewModelFactory() }

    /**
     * Empty. Data reaches the page only through the index observer, which fires after a
     * fetchGuildInfo call or when observing starts and the LiveData already holds a value.
     */
    override fun loadData() {

    }

    override fun getTitle(): CharSequence = UIUtil.getString(R.string.text_guild_tab_earning)

    override fun getIconResId(): Int {
        return R.drawable.selector_guild_tab_earning
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun initOnCreateView() {
        super.initOnCreateView()

        mBinding.swipeRefreshView.setOnRefreshListener(this)

        initViewModel()
    }

    override fun setUpdating(updating: Boolean) {
        // The flag is ignored. Passing true or false both start a refresh.
        onRefresh()
    }

    override fun onUpdateStart() {

    }

    override fun onUpdateFinished() {

    }

    override fun onProgress(progress: Int) {

    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = GuildViewModelFactory()


    override fun onDestroyView() {
        // Clears the refresh listener and the banner's page and click listeners, and stops
        // auto-play, so no callback reaches this fragment once its view is gone.
        mBinding.swipeRefreshView.setOnRefreshListener(null)

        mBinding.bannerView.stopAutoPlay()
        mBinding.bannerView.setSimpleOnPageChangeListener(null)
        mBinding.bannerView.setOnBannerPageClickListener(null)

        super.onDestroyView()
    }

    override fun onRefresh() {
        // Set here as well as by the gesture, because setUpdating reaches this method without any
        // swipe.
        mBinding.swipeRefreshView.isRefreshing = true

        viewModel.fetchGuildInfo()

    }

    private fun initViewModel() {
        viewModel.index.observe(viewLifecycleOwner) {
            onDataLoaded(it)
        }
    }

    /**
     * The Boolean in the pair is not used. A null pair or a null second value resets all four
     * views to empty.
     */
    private fun onDataLoaded(pair: Pair<Boolean?, GuildIndexBean?>?) {
        mBinding.swipeRefreshView.isRefreshing = false

        val data = pair?.second
        if (data != null) {
            mBinding.guildInfoView.setData(data)
            mBinding.guildWalletView.setData(data.wallet)
            mBinding.guildModuleView.setData(data.moduleList)

            bindBanners(data.banners)
        } else {
            mBinding.guildInfoView.setData(null)
            mBinding.guildWalletView.setData(null)
            mBinding.guildModuleView.setData(null)

            bindBanners(null)
        }
    }

    fun bindBanners(list: List<GuildBanner>?) {
        // Null or empty hides the banner, stops auto-play, detaches the page listener and skips
        // exposure reporting.
        if (CommonUtil.isNullOrEmpty(list)) {
            // Auto-play is stopped and the page listener is removed so that a hidden banner keeps
            // no timer and sends no exposure reports.
            mBinding.bannerView.visibility = View.GONE
            mBinding.bannerView.stopAutoPlay()
            mBinding.bannerView.setSimpleOnPageChangeListener(null)
            return
        }

        val bannerList: ArrayList<BannerBean>? = if (list != null) {
            // Each GuildBanner becomes a BannerBean, with its bannerId converted to a string. The
            // order is kept, so carousel positions match the list indices.
            ArrayList<BannerBean>(list.size).apply {
                for (item in list) {
                    val banner = BannerBean(
                        item.bannerId.toString(), item.title, item.cover, item.action
                    )
                    add(banner)
                }
            }
        } else {
            null
        }

        mBinding.bannerView.visibility = View.VISIBLE

        // Every page selection reports an exposure for that position.
        mBinding.bannerView.setSimpleOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onBannerPageChanged(position)
            }
        })

        // This click listener is cleared only in onDestroyView, not on the empty path above.
        mBinding.bannerView.setOnBannerPageClickListener { bannerView, banner, position ->
            onBannerClicked(bannerView, banner, position)
        }

        // 绑定数据

        mBinding.bannerView.setAutoPlayInterval(3000)
        mBinding.bannerView.setStartDelay(1500)
        mBinding.bannerView.setData(bannerList)

        mBinding.bannerView.startAutoPlay(true)

        val size = list?.size ?: 0
        if (size >= 1) {
            // Reports the first banner once the data is bound. Later positions are reported
            // through the page listener.
            reportBannerExposure(0)
        }
    }

    private fun onBannerPageChanged(position: Int) {
        reportBannerExposure(position)
    }

    private fun onBannerClicked(bannerView: BannerView?, banner: BannerBean?, position: Int) {
        // 跳转
        GotoHelper.openGoto(activity, banner?.action)

        // 上报
        GuildReport.reportBannerAction("click_anchorbanner", banner?.bannerId)
    }

    fun reportBannerExposure(position: Int) {
        // Exposure counts only while the fragment is visible and resumed. For example, a page
        // auto-advancing in the background sends nothing.
        if (!isVisible || !isResumed) return

        // 查询指定位置的数据
        if (mBinding.bannerView.getBanner(position) != null) {
            val item = mBinding.bannerView.getBanner(position)

            // 上报埋点
            item?.let {
                // Uses the looked-up banner's own bannerId, which is already the string form built
                // in bindBanners.
                GuildReport.reportBannerAction("show_anchorbanner", it.bannerId)
            }
        }
    }

    fun refreshModules() {
        // Returns early when no view exists, so the binding is never touched before the view is
        // created or after it is destroyed.
        if (view == null) {
            return
        }

        mBinding.guildModuleView.refreshAdapter()
    }

}
