/*
 * Plays a drama's episodes in a vertical pager, one episode per page. loadData asks DramaPlayModel
 * for the drama, and the dramaData observer fills the adapter, shares the data and page index with
 * VideoPlayingManager, then jumps to the saved episode; on missing data it shows a no-network or
 * no-content view instead. On each page change the fragment pauses the previous page after 30 ms
 * and starts the new one after 200 ms, unless VideoPlayingManager handles a lock first. Event-bus
 * events switch episodes or open the anthology dialog, and onDestroyView releases players and
 * cache and unregisters everything registered in initOnCreateView.
 */
package com.live.honey.videoplayer

import android.os.Bundle
import android.view.ViewStub
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.drama.DramaPlayData
import com.live.honey.databinding.FragmentVideoPlayerBinding
import com.live.honey.module.drama.DramaReport
import com.live.honey.module.drama.viewmodel.DramaViewModelFactory
import com.live.honey.util.UIUtil
import com.live.honey.videoplayer.dialog.DramaAnthologyDialog
import com.live.honey.videoplayer.listener.DramaSwitchEpisodeEvent
import com.live.honey.videoplayer.listener.FavoriteDramaCallbackEvent
import com.live.honey.videoplayer.listener.ShowDramaAnthologyDialogEvent
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.live.honey.videoplayer.viewmodel.DramaPlayModel
import com.live.honey.view.EmptyView
import com.live.honey.view.util.ViewStubProxy
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoPlayerFragment : KtxLazyFragment<FragmentVideoPlayerBinding>(FragmentVideoPlayerBinding::inflate) {
    private lateinit var dramaId: String
    private var source: String? = null
    private var dramaPlayData: DramaPlayData? = null
    private var viewStubProxy: ViewStubProxy<ViewStub>? = null
    private var emptyView: EmptyView? = null
    private var anthologyDialog: DramaAnthologyDialog? = null
    /**
     * Episode number of the selected adapter item, or 0 when the item is missing; it is reported
     * when scrolling settles and again on exit.
     */
    private var currentEpisode = 0
    /**
     * Sent back through FavoriteDramaCallbackEvent on destroy when source is "my_list";
     * favoriteState updates keep it current.
     */
    private var favorite : Boolean? = false
    private val dramaPlayModel: DramaPlayModel by viewModels {
        DramaViewModelFactory()
    }
    private val adapter: VideoPlayerAdapter by lazy { VideoPlayerAdapter() }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val info = adapter.getItem(position)
            currentEpisode = info?.episode ?: 0
            val lastEpisodeIndex = VideoPlayingManager.episodeIndex
            // Compares against the manager's index, not a local one. Example: a saved
            // currentEpisode of 3 makes the manager's index 2 before playEpisode, so the jump to
            // page 2 skips the pause and start here.
            if (lastEpisodeIndex != position) {
                scheduleDelayedUpdate(lastEpisodeIndex)
                VideoPlayingManager.episodeIndex = position
                // When the lock handler returns true, the manager's index is already moved but the
                // new page is not started and the dialog is not updated.
                if (VideoPlayingManager.handleDramaLock(info?.isLocked)) {
                    return
                }
                scheduleDelayedRefresh(position)
                anthologyDialog?.updateSelectedEpisode(currentEpisode)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Reporting only on idle means a drag across pages reports once, with the episode
            // finally settled on.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                reportEpisodeChange(currentEpisode)
            }
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        dramaPlayModel.register()
        BaseEventSubscriber.register(this)
        // Missing arguments become empty strings; dramaId must be set here before loadData uses
        // it.
        dramaId = arguments?.getString("drama_id") ?: ""
        source = arguments?.getString("source") ?: ""
        viewStubProxy = ViewStubProxy(mBinding.emptyViewStub)
        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps one neighbouring page on each side built, so the next and previous episodes are
        // ready for a swipe.
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        initViewModel()
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration =
        super.getSystemUiConfiguration().apply {
            applyWindowInsets = false
        }

    private fun initViewModel() {
        dramaPlayModel.dramaData.observe(viewLifecycleOwner) { data ->
            if (data != null && data.dramaInfo != null) {
                emptyView?.hideEmptyView()
                dramaPlayData = data
                favorite = dramaPlayData?.dramaInfo?.favorite ?: false
                VideoPlayingManager.dramaPlayData = dramaPlayData
                val videoDataList = VideoDataConverter.toVideoList(data)
                adapter.setNewData(videoDataList)
                // The saved episode is 1-based and the page index 0-based; a missing value
                // defaults to 1, giving index 0, and episode 5 gives index 4. No range check is
                // made here.
                val episodeIndex = (( dramaPlayData?.currentEpisode ?: 1) - 1)
                VideoPlayingManager.episodeIndex = episodeIndex
                playEpisode(episodeIndex)
            } else {
                // The empty view is inflated once and reused on later failures.
                emptyView = getInflateEmptyView()
                if (!NetworkUtils.isConnected()) {
                    emptyView?.showContent(
                        UIUtil.getString(R.string.text_no_network_title),
                        UIUtil.getString(R.string.text_no_network_desc),
                        UIUtil.getString(R.string.text_retry),
                        R.drawable.ic_no_network,
                        true,
                        true
                    )
                } else {
                    emptyView?.showContent(
                        null,
                        UIUtil.getString(R.string.no_content),
                        UIUtil.getString(R.string.text_retry),
                        R.drawable.ic_empty_dark,
                        true,
                        false
                    )
                }
            }
        }

        // pair.first is the favorite flag; both values go to the adapter, and only the first is
        // kept for the destroy-time callback.
        dramaPlayModel.favoriteState.observe(viewLifecycleOwner) { pair ->
            adapter.updateFollowStatus(pair.first, pair.second)
            favorite = pair.first
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dramaSwitchEpisodeEvent(event: DramaSwitchEpisodeEvent) {
        // Out-of-range positions are ignored; with 10 items, position 10 or -1 does nothing.
        if (event.position in 0 until adapter.itemCount) {
            playEpisode(event.position)
        }
    }

    private fun playEpisode(position: Int) {
        // The page jump is posted so it runs after the adapter's new data, and isAlive skips it if
        // the fragment has gone. The report below runs at once, with the 1-based number.
        mBinding.viewPager.post {
            if (isAlive()) {
                mBinding.viewPager.setCurrentItem(position, false)
            }
        }
        reportEpisodeChange(position + 1)
    }

    override fun loadData() {
        dramaPlayModel.loadDrama(dramaId, "play_drama_init")
    }

    private fun getInflateEmptyView(): EmptyView? {
        // Inflated through the stub proxy only on first use. Retry reloads only when connected and
        // otherwise does nothing.
        if (emptyView == null) {
            emptyView = viewStubProxy?.root?.findViewById(R.id.empty_view)
            emptyView?.assignTargetListView(mBinding.viewPager)
            emptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
                override fun onRetryButtonClick() {
                    if (NetworkUtils.isConnected()) {
                        loadData()
                    }
                }
            })
        }
        return emptyView
    }

    fun scheduleDelayedUpdate(position: Int) {
        // Posted callbacks are not cancelled, so isAlive guards them. The 30 ms pause runs before
        // the 200 ms start, so the old page stops before the new one plays.
        mBinding.viewPager.postDelayed({
            if (isAlive()) {
                adapter.notifyPaused(position)
            }
        }, 30)
    }

    fun scheduleDelayedRefresh(position: Int) {
        mBinding.viewPager.postDelayed({
            if (isAlive()) {
                adapter.notifyStartPlay(position)
            }
        }, 200)
    }

    override fun onDestroyView() {
        VideoPlayingManager.releaseAll()
        CacheFactory.getCacheManager().release()
        // Cache clearing runs on the IO dispatcher so onDestroyView does not wait for it.
        lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            CacheFactory.getCacheManager().clearCache(context, null, null)
        }
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        dramaPlayModel.unregister()
        // Only a fragment opened with source "my_list" sends its favorite state back.
        if (source == "my_list") NotifyDispatcher.dispatchEvent(FavoriteDramaCallbackEvent(dramaId , favorite))
        BaseEventSubscriber.unregister(this)
        DramaReport.instance.reportExit(dramaId, currentEpisode)
        super.onDestroyView()

        // Dismisses only a dialog that is both showing and added, then drops the reference either
        // way.
        if (anthologyDialog != null && anthologyDialog!!.isShowing && anthologyDialog != null && anthologyDialog!!.isAdded) {
            anthologyDialog!!.dismiss()
        }
        anthologyDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused here, but onResume does not restart it.
        VideoPlayingManager.pauseAll()
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDramaAnthologyDialog(event: ShowDramaAnthologyDialogEvent) {
        // Each event builds a new dialog and replaces the reference; a dialog already shown is not
        // dismissed here.
        if (ActivityUtils.isActivityAlive(activity)) {
            anthologyDialog = DramaAnthologyDialog()
            anthologyDialog?.setPlayInfo(event.currentEpisode, dramaPlayData)
            anthologyDialog?.show(activity)
        }
    }

    /**
     * Takes an episode number, not a page index: callers pass currentEpisode or position + 1.
     */
    fun reportEpisodeChange(position: Int) {
        dramaPlayModel.playEpisode(dramaId, position)
        DramaReport.instance.reportPlay(dramaId, position, "notinroom")
    }

    companion object {
        /**
         * A null source is stored as null and read back as an empty string in initOnCreateView.
         */
        fun newInstance(dramaId: String, source : String?): VideoPlayerFragment {
            return VideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("drama_id", dramaId)
                }
            }
        }
    }
}
