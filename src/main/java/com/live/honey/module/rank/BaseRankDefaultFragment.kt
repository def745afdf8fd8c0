/*
 * Adds shared rank-page chrome on top of BaseRankTypeFragment: a background image, a header edge
 * sized to the status bar plus the action bar, an optional activity banner and a bottom web
 * dialog. initOnCreateView registers the fragment with the event bus before it applies these, and
 * onDestroyView unregisters it, so events are received only while the view exists. A
 * ShowDetailEvent whose position matches this fragment's index opens the dialog for activityUrl.
 */
package com.live.honey.module.rank

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.bean.CountryRankConfigActivity
import com.live.honey.live.LiveReport
import com.live.honey.module.rank.event.ShowDetailEvent
import com.live.honey.module.webview.WebViewDialog
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.innergoto.GotoHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseRankDefaultFragment<V : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    BaseRankTypeFragment<V>(bindingBlock) {

    abstract val backgroundResId: Int
    abstract val activityConfig: CountryRankConfigActivity?
    abstract val activityUrl: String?

    fun initActivityBanner() {
        // When activityConfig is null the banner is hidden. The return inside run exits
        // initActivityBanner, because run is inline. Otherwise the icon is loaded, and a click
        // reports first and then opens the configured action.
        val root = mBinding.root
        val actBean = activityConfig
        val actIv = root.findViewById<ImageView>(R.id.rank_activity_iv)
        actIv.run {
            if (actBean == null) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            ImgLoadUtil.loadIntoViewNone(this@BaseRankDefaultFragment, actIv, actBean.icon)
            setOnClickListener {
                LiveReport.reportClickRankingActivity(index, reportSubType, "0")
                GotoHelper.openGoto(this@BaseRankDefaultFragment.context, actBean.action)
            }
        }
    }

    /**
     * Besides the height, this sets the background resource. The edge height is the status bar
     * height plus actionbarSize, and its layout params must be ConstraintLayout params or the cast
     * throws.
     */
    fun applyStatusBarHeight() {
        val root = mBinding.root
        root.findViewById<View>(R.id.background_iv).setBackgroundResource(backgroundResId)
        statusBarEdgeView?.run {
            layoutParams.let {
                params ->
                val constraintParams = params as ConstraintLayout.LayoutParams
                constraintParams.height = UIUtil.getStatusBarHeight() + UIUtil.getDimensionPixelSize(R.dimen.actionbarSize)
                // Assigning layoutParams back is what makes the view apply the changed height.
                layoutParams = constraintParams
            }
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        BaseEventSubscriber.register(this)

        applyStatusBarHeight()
        initActivityBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShowDetail(event: ShowDetailEvent) {
        // Only the fragment whose index equals the event position reacts, even though every
        // registered rank fragment receives the event.
        if (event.position == index) {
            showWebDialog()
        }
    }

    fun showWebDialog() {
        // A null or empty URL shows nothing. The dialog has 15dp rounded top corners, square
        // bottom corners and full width, is half the height and is not centered.
        if (TextUtils.isEmpty(activityUrl)) return
        val webViewDialog = WebViewDialog().apply {
            setCornerRadii(
                UIUtil.dpToPx(15),
                UIUtil.dpToPx(15),
                0,
                0
            )
            setSizeRatio(1.0f, 0.5f)
            setCentered(false)
            setUrl(activityUrl)
        }
        webViewDialog.show((activity))
    }
}
