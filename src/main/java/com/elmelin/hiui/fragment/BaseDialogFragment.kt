/*
 * Base for view-binding dialog fragments: the constructor's binding block inflates the layout in
 * onCreateView, onViewCreated applies cancelability and passes the root to setupViews, and onStart
 * calls setup to push gravity, size, offset and dim from overridable getters onto the window.
 * Subclasses change placement by overriding those getters. A listener set through
 * setOnDismissListener is called from onDismiss and cleared in onDestroyView.
 */
package com.elmelin.hiui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.elmelin.hiui.R
import d9.AppLog

abstract class BaseDialogFragment<V : ViewBinding>(
    private val bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V
) : CompatDialogFragment2() {

    /**
     * Reads a lateinit binding, so access before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val mViewBinding get() = _binding
    private lateinit var _binding: V

    open fun getGravity() = Gravity.CENTER
    open fun getDim(): Float = 0f
    /**
     * Null keeps the window's size; otherwise index 0 is width and 1 is height.
     */
    open fun getWidthAndHeight(): IntArray? = null
    /**
     * Index 0 becomes the x offset and 1 the y offset; null leaves both unchanged.
     */
    open fun getOffset(): IntArray? = intArrayOf(0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.info("Ui_Dialog", "onCreate: $this")
        setStyle(STYLE_NORMAL, R.style.FadeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false, so the inflater does not add the root to the container.
        _binding = bindingBlock(inflater, container, false)
        return _binding.root
    }

    override fun onStart() {
        try {
            super.onStart()
            // Runs after super.onStart; an exception from either call is printed and not rethrown,
            // so setup can be skipped.
            setup()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One value drives the fragment flag and both dialog cancel settings.
        isCancelable = getCancelable()
        mDialog?.setCancelable(getCancelable())
        mDialog?.setCanceledOnTouchOutside(getCancelable())
        setupViews(view, savedInstanceState)
    }

    // Applies gravity, size, offset and dim amount to the dialog window.
    fun setup() {
        val window = mWindow ?: return
        window.setGravity(getGravity())

        val params = window.attributes
        getWidthAndHeight()?.let {
            params.width = it[0]
            params.height = it[1]
        }

        getOffset()?.let {
            params.x = it[0]
            params.y = it[1]
        }
        // Always overwritten, so the default getDim leaves a dim amount of 0.
        params.dimAmount = getDim()
        // Reassigning attributes applies the edited params to the window.
        window.attributes = params
    }

    open fun setupViews(view: View, savedInstanceState: Bundle?) = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        mOnDismissListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.info("Ui_Dialog", "onDestroy: $this")
    }

    fun show(activity: FragmentActivity?) {
        val manager = activity?.supportFragmentManager
        // The class name is the tag, so all instances of one subclass share it.
        val flag = javaClass.name
        WindowShowInjector.dialogFragmentShow(this, manager, flag)
        show(manager, flag)
    }

    open fun getCancelable() = true

    abstract fun layoutId(): Int

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    private var mOnDismissListener: DismissListener? = null

    interface DismissListener {
        fun onDismiss()
    }

    private var mOnCancelListener: CancelListener? = null
    fun setOnDismissListener(listener: DismissListener?) {
        mOnDismissListener = listener
    }

    fun setOnCancelListener(listener: CancelListener?) {
    }

    interface CancelListener
}
