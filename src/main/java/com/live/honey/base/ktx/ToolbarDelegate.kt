/*
 * Connects a Toolbar found inside a given root view to an AppCompatActivity and applies title,
 * colour, navigation and background settings to it. Most views are looked up once at construction;
 * the two action views are looked up on each access. Calls on a view that is missing do nothing.
 * setConfig must come before setupToolbar, which reads the stored config, makes the toolbar the
 * activity's support action bar and installs the navigation click chain. release undoes the
 * activity link and drops the listeners.
 */
package com.live.honey.base.ktx

import android.graphics.Color
import android.view.View
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import kotlin.math.roundToInt

/**
 * Toolbar实现类
 */
class ToolbarDelegate(val rootView: View, val delegateUiName: String) : IToolbarDelegate {

    companion object

    /**
     * Recomputed from delegateUiName on every read and used as the log tag.
     */
    private val tag get() = "ToolbarDelegate.${delegateUiName}"
    var activity: AppCompatActivity? = null
    private var navigationListener: IToolbarNavigationListener? = null
    private var finishListener: IFinishListener? = null
    private var config: ToolbarConfig = ToolbarConfig()

    var title: String = ""
        private set
    val toolbarContainer: View? = rootView.findViewById(R.id.toolbar_container)
    val toolbar: Toolbar? = rootView.findViewById(R.id.toolbar)
    val titleView: TextView? = rootView.findViewById(R.id.toolbar_title)

    init {
        // This only logs; later uses of these views are all null-safe, so the delegate keeps
        // working without them.
        if (toolbarContainer == null || toolbar == null) {
            HJLOG.instance.error(tag, "Have you put a Toolbar layout in your content view")
            if (ContactsUtils.isEnabled()) {
                HJLOG.instance.error(tag, "[Debug] 页面布局未发现 Toolbar 组件，请检查，若没必要，则无需继承具备 Toolbar 能力的基类")
            }
        }
    }

    /**
     * Looked up on every access rather than cached, so it reflects the current view tree.
     */
    val endActionView: ToolbarActionView?
        get() {
            return rootView.findViewById(R.id.toolbar_end_action_view)
        }

    val startActionView: ToolbarActionView?
        get() {
            return rootView.findViewById(R.id.toolbar_start_action_view)
        }

    /**
     * With a titleView, the action bar title is always hidden and only titleView changes; otherwise visibility
     * is forwarded as a boolean.
     */
    fun setTitleVisibility(visibility: Int) {
        if (titleView != null) {
            activity?.supportActionBar?.setDisplayShowTitleEnabled(false)
            titleView.visibility = visibility
        } else {
            activity?.supportActionBar?.setDisplayShowTitleEnabled((visibility == View.VISIBLE))
        }
    }

    fun setToolbarVisibility(visibility: Int) {
        toolbar?.visibility = visibility
    }

    fun setupToolbar(activity: AppCompatActivity?) {
        // A null activity skips attaching and keeps any previously attached activity.
        activity?.let{
            attachActivity(it)
        }
        setNavigationEnabled(config.enableNavigationIcon)
        if (config.enableNavigationIcon) setNavigationIcon(config.navigationIcon)
        setTitle(config.title)
        setTitleColor(config.titleColor)
        // The toolbar itself is made transparent so that the container colour set next is what
        // shows, and setContainerAlpha can fade it.
        toolbar?.setBackgroundColor(Color.TRANSPARENT)
        setContainerBackgroundColor(config.backgroundColor)

        // Order of handling: a navigationListener returning true consumes the click; otherwise the
        // finishListener runs if one is set, else the activity finishes.
        toolbar?.setNavigationOnClickListener { view ->
            // Consumed by custom code
            if (null != navigationListener) {
                if (navigationListener!!.onNavigationClick()) {
                    return@setNavigationOnClickListener
                }
            }
            if (finishListener != null) {
                finishListener!!.finish()
            } else {
                this@ToolbarDelegate.activity?.finish()
            }
        }
        if (null == titleView) {
            HJLOG.instance.error("ToolbarDelegate", "setupToolBar TitleView is default, ${ToolbarDelegate::class.java.simpleName}")
        }
    }

    fun release() {
        navigationListener = null
        finishListener = null
        // After release, calls that go through the activity do nothing until attachActivity is
        // called again.
        activity?.setSupportActionBar(null)
        activity = null
    }

    fun setNavigationEnabled(enabled: Boolean) {
        // Without an action bar, disabling clears the toolbar's navigation icon directly
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled( enabled)
            ?: run {
                if (!enabled) toolbar?.setNavigationIcon(null)
            }
    }

    /**
     * Unlike setNavigationEnabled(false), this clears both the up flag and the toolbar icon,
     * whether or not an action bar exists.
     */
    fun hideNavigation() {
        activity?.run {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        toolbar?.setNavigationIcon(null)
    }

    fun setDisplayOptions(options: Int) {
        activity?.supportActionBar?.setDisplayOptions(options)
    }

    fun setFinishListener(listener: IFinishListener?) {
        finishListener = listener
    }

    fun attachActivity(activity: AppCompatActivity) {
        this.activity = activity
        toolbar?.run {
            activity.setSupportActionBar(this)
        }
    }

    fun setNavigationIcon(iconRes: Int) {
        // Ids of zero or below clear the icon.
        if (iconRes > 0) {
            toolbar?.setNavigationIcon(iconRes)
        } else {
            toolbar?.setNavigationIcon(null)
        }
    }

    fun setContainerAlpha(@FloatRange alpha: Float) {
        // Maps 0..1 to 0..255; for example, 0.5 gives 127.5, which rounds to 128. Only the
        // container's background drawable changes, so nothing happens if it has none.
        val value = (255 * alpha).roundToInt()
        toolbarContainer?.background?.alpha = value
    }

    fun setContainerBackgroundColor(@ColorInt color: Int) {
        toolbarContainer?.setBackgroundColor(color)
    }

    /**
     * Only stores the config; nothing is applied until setupToolbar runs.
     */
    fun setConfig(config: ToolbarConfig) {
        HJLOG.instance.debug("ToolbarDelegate", "set config: $config")
        this.config = config
    }

    fun setNavigationListener(listener: IToolbarNavigationListener) {
        navigationListener = listener
    }

    fun setTitleRes(@StringRes titleRes: Int) {
        // A zero id clears the title through setTitle(null).
        setTitle(if (titleRes != 0) UIUtil.getString(titleRes) else null)
    }

    fun setTitle(sequence: CharSequence?) {
        // Null becomes an empty string, so title is never null.
        title = sequence?.toString() ?: ""
        // With a titleView the text goes there and the action bar title is hidden; otherwise the activity
        // title is set and shown only when it is non-empty.
        if (titleView != null) {
            HJLOG.instance.debug("ToolbarDelegate", "Title visi: " + (titleView.visibility == View.VISIBLE))
            activity?.supportActionBar?.setDisplayShowTitleEnabled(false)
            titleView.text = title
        } else {
            activity?.supportActionBar?.setDisplayShowTitleEnabled(title.isNotEmpty())
            activity?.setTitle(title)
        }
    }

    fun setTitleColor(@ColorInt color: Int) {
        // setTextColor returns Unit, so the toolbar's own title colour is set only when titleView
        // is null.
        titleView?.setTextColor(color)
            ?: toolbar?.setTitleTextColor(color)
    }

    fun setTitleGravity(gravity: Int) {
        // This setter and the two below act only on the custom titleView and do nothing without
        // it.
        titleView?.gravity = gravity
    }

    fun setTitleTextSize(size: Float) {
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setTitleAlpha(@FloatRange alpha: Float) {
        titleView?.alpha = alpha
    }
}
