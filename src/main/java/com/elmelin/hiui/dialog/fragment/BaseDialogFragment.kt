/*
 * An abstract dialog fragment that inflates its content through a ViewBinding factory passed in by
 * the caller, and sizes and places its window from hooks that subclasses can override. When the
 * dialog is built, setup applies gravity, size, offset and dim to mWindow. onViewCreated then
 * creates a LifeHolder, applies the cancel settings, and calls setupViews and then loadData.
 * Dismiss and cancel events go to the listeners stored here. onDestroyView pauses Glide, drops the
 * listeners and releases the LifeHolder.
 */
package com.elmelin.hiui.dialog.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.elmelin.hiui.R
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.lifeholder.LifeHolder
import com.blankj.utilcode.util.ActivityUtils
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

abstract class BaseDialogFragment<V : ViewBinding>(private val bindingBlock: ((LayoutInflater, ViewGroup?, Boolean) -> V)?) : CompatDialogFragment(), ILifeHoldable {

    /**
     * This is assigned only in onCreateView; reading mViewBinding earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: V
    open val mViewBinding: V
        get() = _binding


    /**
     * This is non-null only from onViewCreated until onDestroyView.
     */
    private var mLifeHolder: LifeHolder? = null
    override fun getLifeHolder(): LifeHolder? = mLifeHolder

    private var mOnDismissListener: CompatDialogInterface.OnDismissListener? = null
    private var mOnCancelListener: CompatDialogInterface.OnCancelListener? = null

    abstract fun layoutId(): Int
    open fun getCancelable(): Boolean = true

    open fun getHeight(): Int = 0
    /**
     * Example: a getHeight() of 0 gives MATCH_PARENT by WRAP_CONTENT; an override returning 400
     * gives MATCH_PARENT by 400 pixels.
     */
    open fun getWidthAndHeight(): IntArray = intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, if (getHeight() > 0) getHeight() else ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * gravity
     */
    open fun getGravity() = Gravity.CENTER

    /**
     * dialog window offset (x, y)
     */
    open fun getOffset() = intArrayOf(0, 0)


    /**
     * dim dialogFragment behind
     * range 0f~1f
     */
    open fun getDim(): Float = 0f



    /**
     * activity is dead
     */
    fun isActivityDead(): Boolean {
        return !ActivityUtils.isActivityAlive(activity)
    }

    open fun loadData() {}


    override fun getTheme(): Int = R.style.FadeDialog


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mOnCancelListener?.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style comes from getTheme(), so subclasses that override it, such as the top and
        // bottom variants, get their style here.
        setStyle(STYLE_NO_TITLE, theme)
        Tracker.getTracker(TrackType.WIDGET).withTag("Ui_DialogFragment").log(
            LogLevel.DEBUG, "onCreate: $this"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setup runs right after the superclass builds the dialog and before onCreateView, so the
        // window is set up before any content exists.
        return super.onCreateDialog(savedInstanceState)
            .also { setup() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Tracker.getTracker(TrackType.WIDGET).withTag("Ui_DialogFragment").log(
            LogLevel.DEBUG, "onCreateView: $this"
        )
        // If bindingBlock is null, as TopDialogFragment passes, the !! throws a
        // NullPointerException unless a subclass overrides this method.
        _binding = bindingBlock!!.invoke(inflater, container, false)
        return _binding.root
    }




    override fun onDestroy() {
        super.onDestroy()
        Tracker.getTracker(TrackType.WIDGET).withTag("Ui_DialogFragment").log(
            LogLevel.DEBUG, "onDestroy: $this"
        )
    }

    override fun onDestroyView() {
        Tracker.getTracker(TrackType.WIDGET).withTag("Ui_DialogFragment").log(
            LogLevel.DEBUG, "onDestroyView: $this"
        )

        Glide.with(this).pauseRequests()
        super.onDestroyView()

        mOnCancelListener = null
        mOnDismissListener = null
        // Releasing the holder and setting it to null lets a later onViewCreated create a new one.
        mLifeHolder?.release()
        mLifeHolder = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss()
    }

    override fun onStart() {
        try {
            // An exception from the superclass start is printed and swallowed, so the start is
            // still logged.
            super.onStart()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Tracker.getTracker(TrackType.WIDGET).withTag("Ui_DialogFragment").log(
            LogLevel.DEBUG, "onStart: $this"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Tracker.getTracker(TrackType.WIDGET).withTag("Ui_DialogFragment").log(
            LogLevel.DEBUG, "onViewCreated: $this"
        )
        // init
        mLifeHolder = LifeHolder()

        // cancelable
        isCancelable = getCancelable()
        // The fragment and mDialog all take the same getCancelable() value, which also controls
        // cancelling on a touch outside.
        mDialog?.apply {
            setCancelable(getCancelable())
            setCanceledOnTouchOutside(getCancelable())
        }
        setupViews(view, savedInstanceState)

        // This always runs after setupViews, so data loading can use the views set up there.
        loadData()

    }

    open fun setupViews(view: View, savedInstanceState: Bundle?) {

    }



    fun setOnDismissListener(listener: CompatDialogInterface.OnDismissListener?) {
        mOnDismissListener = listener
    }

    fun setOnCancelListener(listener: CompatDialogInterface.OnCancelListener?) {
        mOnCancelListener = listener
    }


    fun setup() {
        // Nothing is applied while mWindow is null.
        val attrWindow = mWindow ?: return
        try {
            // This is wrapped so that a failure here does not stop the gravity and attributes
            // below from being set.
            attrWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        attrWindow.setGravity(getGravity())
        // The attributes object is changed in place and then assigned back, so the window picks up
        // the new size, offset and dim together.
        attrWindow.attributes = attrWindow.attributes.apply {
            getWidthAndHeight().also {
                width = it[0]
                height = it[1]
            }
            getOffset().also {
                x = it[0]
                y = it[1]
            }
            getDim().also {
                dimAmount = it
                // Example: a getDim() of 0.5 sets dimAmount to 0.5 and adds FLAG_DIM_BEHIND. The
                // default 0 clears the flag, so nothing behind the dialog is dimmed.
                if (it > 0) {
                    attrWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    attrWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
        }
    }


    open fun replaceChildFragment(@IdRes container: Int, child: Fragment, tag: String? = null) {
        // This returns early when the fragment is not added, since childFragmentManager throws
        // without a host.
        if (!isAdded) {
            return
        }
        try {
            // The tag defaults to the child's canonical class name. Any exception is logged, not
            // thrown.
            childFragmentManager.beginTransaction().replace(container, child, tag ?: child.javaClass.canonicalName).commitAllowingStateLoss()
        } catch (e: Exception) {
            Tracker.getTracker(TrackType.WIDGET).logException(e, "replaceChildFragment.dialog")
        }
    }

    open fun show(activity: FragmentActivity?) {
        activity?.let {
            // A null activity shows nothing. The tag falls back to the binary class name for
            // classes that have no canonical name.
            show(it.supportFragmentManager, javaClass.canonicalName ?: javaClass.name)
        }
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, javaClass.canonicalName ?: javaClass.name)
    }
}
