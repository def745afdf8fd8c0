/*
 * Hosts the voice-call list screen. It fills the header with the online count, title and
 * first-recharge entry, then fetches the call page index and places either a linear or a grid list
 * as a child fragment. If the fetch fails, it shows an empty view with a retry button instead.
 * Event-bus subscriptions, registered when the view is built and removed in onDestroyView, refresh
 * the header and the recharge entry. The chosen child is kept in currentFragment, which the
 * refresh, scroll and update callbacks all forward to.
 */
package com.live.honey.module.voice.list

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.listener.OnViewTouchListener
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.base.request.ResultData
import com.live.honey.bean.ChargePackage
import com.live.honey.bean.im.reddot.ImFirstCharge
import com.live.honey.databinding.FragmentVoiceCallBinding
import com.live.honey.manager.LazyImImplementManager
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.main.MainTabManager
import com.live.honey.module.main.event.IndexRequestEvent
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.util.utilcode.util.ViewUtils
import java.util.Locale
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceCallListFragment : KtxLazyFragment<FragmentVoiceCallBinding>
    (FragmentVoiceCallBinding::inflate), IUpdateAction {

    /**
     * Scoped to the activity, so lastRefreshTime is shared with the activity and survives this
     * fragment's view being rebuilt.
     */
    private val viewModel by activityViewModels<VoiceCallListViewModel>()

    /**
     * Set only by showChargePackage when a package is shown, and opened by touchListener on tap.
     */
    private var gotoUrl: String? = null
    private var title: String? = null
    private var emptyViewStub: ViewStubProxy<View>? = null
    private var emptyView: EmptyView? = null
    private var currentFragment: KtxBaseRVFragment<*>? = null

    companion object {
        /**
         * 30000 ms (30 s) when ContactsUtils is enabled, otherwise 180000 ms (3 min). It is
         * evaluated once, when the companion is first used.
         */
        private val refreshIntervalMs = if (ContactsUtils.isEnabled()) 30000 else 3 * 60 * 1000

        /**
         * The title is stored under "title", which initOnCreateView reads back; a non-empty title
         * switches the header to a back-button layout.
         */
        fun newInstance(title: String) = VoiceCallListFragment().also {
            it.arguments = Bundle().also { b -> b.putString("title", title) }
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        title = arguments?.getString("title")
        // A fresh stub proxy is made for each view, and emptyView is reset so getInflateEmptyView
        // inflates against the new binding rather than a stale one.
        emptyViewStub = ViewStubProxy(mBinding.emptyViewStub)
        emptyView = null
        // Paired with unregister in onDestroyView, so events only reach a fragment that has a live
        // view.
        BaseEventSubscriber.register(this)
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleTv.text = title
            mBinding.backIcon.visibility = View.VISIBLE
            mBinding.backIcon.setOnClickListener { finishActivity(it) }
            mBinding.onlineCountGroup.visibility = View.GONE
        }
        mBinding.firstRechargeView.setOnTouchListener(touchListener)
        // 双击标题头部回到顶部
        val toolbarView = mBinding.fakeToolbar
        val mGestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                scrollTop()
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                toolbarView.performClick()
                return true
            }
        }
        val gestureDetector = GestureDetectorCompat(toolbarView.context, mGestureListener)

        // 将触摸事件交给 gestureDetector 处理
        toolbarView.setOnTouchListener { _: View, event: MotionEvent ->
            gestureDetector.onTouchEvent(event)
            // Consuming every event lets the detector see whole tap sequences, which it needs to
            // recognise a double tap.
            true
        }
    }

    /**
     * Reacts only to taps on first_recharge_iv, and does nothing while gotoUrl is still null.
     */
    private val touchListener: OnViewTouchListener = object : OnViewTouchListener(true) {
        override fun onTapped(view: View?) {
            if (view?.id == R.id.first_recharge_iv) {
                gotoUrl?.let {
                    GotoHelper.openGoto(activity, it)
                    VoiceCallReport.reportRechargeEntrance("voicecall_entrance")
                }
            }
        }

        override fun onPressStateChanged(v: View?, pressed: Boolean) {

        }
    }

    /**
     * A null package, or one with isShow false, hides the entry. At full quality the entry prefers
     * svga, then gif, then icon. Otherwise it always loads the static icon, so a package with only
     * an svga set loads an empty icon below full quality.
     */
    private fun showChargePackage(cp: ChargePackage?) {
        val chargePackage = cp?.takeIf { it.isShow }
        if (chargePackage != null) {
            gotoUrl = chargePackage.`goto`
            mBinding.firstRechargeView.visibility = View.VISIBLE

            if (QualityLevel.isFullyEnabled()) {
                if (!TextUtils.isEmpty(chargePackage.svga))
                    mBinding.firstRechargeView.startSVGAAnim(chargePackage.svga, 0)
                else if (!TextUtils.isEmpty(chargePackage.gif))
                    ImgLoadUtil.loadIntoViewNone(this, mBinding.firstRechargeView, chargePackage.gif)
                else
                    ImgLoadUtil.loadIntoViewNone(this, mBinding.firstRechargeView, chargePackage.icon)
            } else {
                ImgLoadUtil.loadIntoViewNone(this, mBinding.firstRechargeView, chargePackage.icon)
            }

        } else {
            mBinding.firstRechargeView.visibility = View.GONE
        }
    }

    override fun loadData() {
        // The header is refreshed before the network call, so it appears even if the index request
        // fails.
        updateHeader()
        lifecycleScope.launch {
            when (val result = VoiceCallListRepository.loadCallPageIndex()) {
                is ResultData.Success -> {
                    emptyView?.hideEmptyView()
                    // Only showType 1 gives the linear list. Any other value, or a null third,
                    // falls through to the grid.
                    if (result.data.third?.showType == 1) {
                        currentFragment = VoiceCallLinearListFragment.newInstance()
                        currentFragment?.let {
                            replaceChildFragment(R.id.fragment_container, it)
                        }
                    } else {
                        currentFragment = VoiceCallGridListFragment.newInstance()
                        currentFragment?.let {
                            replaceChildFragment(R.id.fragment_container, it)
                        }
                    }
                }
                else -> {
                    // Any non-Success result shows the full-screen no-network view, whose retry
                    // button calls loadData again.
                    getInflateEmptyView()?.showEmptyContent(
                        getString(R.string.text_no_network_title),
                        getString(R.string.text_no_network_desc),
                        getString(R.string.text_retry),
                        icon = R.drawable.ic_empty,
                        fullScreen = true
                    )
                }
            }
        }
    }

    override fun setUpdating(updating: Boolean) {
        // A forced update always refreshes. Otherwise the elapsed time is checked: with a 180000
        // ms interval and the last refresh at 100000, time 250000 gives 150000, which only re-runs
        // setupList. Time 290000 gives 190000, which triggers onRefresh.
        if (updating || SystemClock.elapsedRealtime() - viewModel.lastRefreshTime >= refreshIntervalMs)
            currentFragment?.onRefresh()
        else
            (currentFragment as? VoiceCallListBaseFragment)?.setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventIndexRequest(event: IndexRequestEvent) {
        updateHeader()
    }

    private fun updateHeader() {
        // The count is shown only in mode one or five with a positive count. Locale.ENGLISH keeps
        // the digits ASCII.
        if ((MainTabManager.isModeOne() || MainTabManager.isModeFive()) && IndexUtil.getOnlineUserCnt() > 0) {
            ViewUtils.setVisible(true, mBinding.onlineCountTv, mBinding.startIcon, mBinding.endIcon)
            mBinding.onlineCountTv.text = String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_app_online_count),
                IndexUtil.getOnlineUserCnt()
            )
        } else {
            ViewUtils.setVisible(false, mBinding.onlineCountTv, mBinding.startIcon, mBinding.endIcon)
        }

        // The mode-three default title applies only when no title argument was given.
        if (MainTabManager.isModeThree() && TextUtils.isEmpty(title)) {
            mBinding.titleTv.text = UIUtil.getString(R.string.text_voice_call_title)
        }
        showChargePackage(IndexUtil.getFirstChargePackage())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFirstRechargeStatus(bean: ImFirstCharge) {
        // A null firstCharge yields a null package, which hides the entry.
        val packages = bean.firstCharge?.firstChargePackage
        showChargePackage(packages)
    }

    override fun onResume() {
        super.onResume()
        // The pending first-charge navigation runs only when this fragment is hosted by
        // VoiceCallListActivity.
        if (activity != null && activity is VoiceCallListActivity) {
            LazyImImplementManager.navigatePendingFirstCharge()
        }
    }

    private fun finishActivity(view: View?) {
        activity?.finish()
    }

    private fun getInflateEmptyView(): EmptyView? {
        // Built once per view. Later calls return the cached view with its retry listener already set.
        if (emptyView == null && emptyViewStub?.inflate() != null) {
            emptyView = emptyViewStub?.inflate()?.findViewById<EmptyView>(R.id.empty_view)
            // Links the empty view to the list container.
            emptyView?.assignTargetListView(mBinding.fragmentContainer)
            emptyView?.onRetryButtonClickListener = object : EmptyView.OnRetryButtonClickListener {
                override fun onRetryButtonClick() {
                    // Retrying re-runs the whole load, header included.
                    loadData()
                }
            }
        }
        return emptyView
    }

    fun scrollTop() {
        // Does nothing until loadData has chosen a child.
        currentFragment?.scrollTop()
    }

    override fun onProgress(color: Int) {
        // Skips the colour change once the fragment is no longer alive.
        if (!isAlive())
            return
        getStatusBarEdgeView()?.setBackgroundColor(color)
    }

    override fun onUpdateStart() {
        // Unlike setUpdating, this refreshes without checking the interval.
        currentFragment?.onRefresh()
    }

    override fun onUpdateFinished() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The trace wraps super.onCreateView, so it measures the binding inflation and
        // initOnCreateView work done there.
        TraceHelper.startTrace("t_Ui_VoiceCallListFragment_onCreateView")
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        TraceHelper.stopTrace("t_Ui_VoiceCallListFragment_onCreateView")
        return onCreateView
    }
}
