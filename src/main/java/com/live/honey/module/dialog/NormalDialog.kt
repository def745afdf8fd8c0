/*
 * Shows a server-described alert dialog: the caller builds it with newInstance or bindData, can
 * attach a click callback with setListener, and then shows it. setupViews reads the stored
 * NormalDialogData once the view exists, styling each optional part and hiding the parts the data
 * leaves empty. onClick runs the confirm path: it opens the action, fires the callback, reports
 * the click and closes. When data has a non-empty src, a "show" and a "click" event are each sent
 * with action_type set by the companion helpers.
 */
package com.live.honey.module.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import com.elmelin.hiui.util.DisplayUtil
import com.live.honey.R
import com.live.honey.bean.im.alert.NormalDialogData
import com.live.honey.databinding.LayoutDialogNormalBinding
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.innergoto.GotoHelper

class NormalDialog : AbstractBaseDialogFragment<LayoutDialogNormalBinding>(
    LayoutDialogNormalBinding::inflate
), View.OnClickListener {

    /**
     * Held in a plain field set through setData, and read by getCancelable, setupViews and
     * onClick.
     */
    private var data: NormalDialogData? = null

    fun setData(data: NormalDialogData?) {
        this.data = data
    }

    /**
     * Runs only on the confirm button, after the action is opened and before the click report.
     */
    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * Null data counts as not cancelable, so the dialog can be closed by back or outside touch
     * only when data exists and force is false.
     */
    override fun getCancelable(): Boolean {
        return data != null && !data!!.force
    }


    override fun getDim(): Float {
        return 0.5f
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(DisplayUtil.dp2px(context, 295f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun layoutId(): Int {
        return R.layout.layout_dialog_normal
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_iv -> {
                // Dismiss only while shown and attached, so a second tap during teardown does
                // nothing.
                if (isShowing && isAdded) {
                    dismiss()
                    return
                }
            }

            R.id.button_tv -> {
                // Order on confirm: open the action, run the callback, report, then dismiss, so
                // the callback and the report still run while the fragment is attached.
                if (!TextUtils.isEmpty(data?.action)){
                    GotoHelper.openGoto(context, data?.action)
                }

                listener?.invoke()
                if (!TextUtils.isEmpty(data?.src)) {
                    GlobalReport.send(data?.src) {
                        putClickAction(it)
                    }
                }

                if (isShowing && isAdded) {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the fragment no longer holds the caller's lambda after
        // teardown.
        listener = null
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // Click listeners are attached before the null check, so they exist even on the path that
        // dismisses at once.
        mViewBinding.closeIv.setOnClickListener(this)
        mViewBinding.buttonTv.setOnClickListener(this)

        if (data == null){
            dismiss()
            return
        }

        // Hidden only when there is no custom icon and showClose is not true; for example, an
        // empty closeIcon with showClose null gives GONE.
        mViewBinding.closeIv.visibility =
            if (TextUtils.isEmpty(data!!.closeIcon) && data!!.showClose != true) View.GONE else View.VISIBLE

        if (!TextUtils.isEmpty(data!!.closeIcon)) {
            ImgLoadUtil.loadIntoViewNone(this, mViewBinding.closeIv, data!!.closeIcon)
        } else {
            // Alpha and tint are applied only to the default close image, not to a loaded
            // closeIcon.
            mViewBinding.closeIv.alpha = data!!.closeIvAlpha
            if (!TextUtils.isEmpty(data!!.closeIvColor)) {
                try {
                    // Color.parseColor throws IllegalArgumentException on a bad string; the
                    // exception is caught and the view keeps its layout tint.
                    mViewBinding.closeIv.setColorFilter(Color.parseColor(data!!.closeIvColor!!))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        // 背景
        if (!TextUtils.isEmpty(data!!.bgUrl)) {
            mViewBinding.bgIv.visibility = View.VISIBLE
            ImgLoadUtil.loadIntoViewNone(this, mViewBinding.bgIv, data!!.bgUrl)
        } else if (data!!.bgResId != 0) {
            mViewBinding.bgIv.visibility = View.VISIBLE
            mViewBinding.bgIv.setImageResource(data!!.bgResId)
        } else {
            mViewBinding.bgIv.visibility = View.GONE
        }

        // icon
        if (!TextUtils.isEmpty(data!!.icon)) {
            mViewBinding.iconIv.visibility = View.VISIBLE
            ImgLoadUtil.loadIntoViewNone(this, mViewBinding.iconIv, data!!.icon)
        } else {
            mViewBinding.iconIv.visibility = View.GONE
        }

        // 标题
        if (!TextUtils.isEmpty(data!!.title)) {
            mViewBinding.titleTv.text = data!!.title
            mViewBinding.titleTv.visibility = View.VISIBLE
        } else {
            mViewBinding.titleTv.visibility = View.GONE
        }

        // The color is applied even when the title is hidden, and an unparsable value leaves the
        // layout color.
        if (!TextUtils.isEmpty(data!!.titleColor)) {
            try {
                mViewBinding.titleTv.setTextColor(Color.parseColor(data!!.titleColor!!))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 描述
        if (!TextUtils.isEmpty(data!!.desc)) {
            mViewBinding.descTv.text = data!!.desc
            mViewBinding.descTv.visibility = View.VISIBLE
        } else {
            mViewBinding.descTv.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data!!.descColor)) {
            try {
                mViewBinding.descTv.setTextColor(Color.parseColor(data!!.descColor!!))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 按钮
        if (data!!.button == null){
            mViewBinding.buttonTv.visibility = View.GONE
        }else {
            mViewBinding.buttonTv.visibility = View.VISIBLE

            mViewBinding.buttonTv.text = data!!.button!!.text

            if (!TextUtils.isEmpty(data!!.button!!.textColor)){
                try {
                    mViewBinding.buttonTv.setTextColor(Color.parseColor(data!!.button!!.textColor!!))
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            // Default gradient, used when fewer than two colors are supplied. If any supplied entry fails to
            // parse, the assignment is skipped and the whole default pair stays.
            var buttonColors  = intArrayOf(UIUtil.getColor(R.color.color_fec529), UIUtil.getColor(R.color.color_fd0294))
            if (data!!.button!!.colors != null && data!!.button!!.colors!!.size >= 2){
                try {
                    // Every entry is parsed, so three valid colors give a three-stop gradient, and
                    // one bad entry throws and discards the whole list.
                    buttonColors = data!!.button?.colors!!.map { color -> Color.parseColor(color) }.toIntArray()
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            val isRtl = UIUtil.isRtl(context)
            var orientation = GradientDrawable.Orientation.LEFT_RIGHT
            // In right-to-left layouts the gradient is mirrored, so the first color still sits at
            // the leading edge.
            if (isRtl) {
                orientation = GradientDrawable.Orientation.RIGHT_LEFT
            }

            // One 30dp radius for all four corners gives a pill shape at the usual button height.
            var radius = UIUtil.dpToPx(30).toFloat()

            val bgDrawable = DrawableUtils.createOrientedGradientDrawable(
                buttonColors,
                orientation,
                radius,
                radius,
                radius,
                radius
            )

            mViewBinding.buttonTv.background = bgDrawable

            // Zero or negative keeps the layout size; a positive value is applied in sp by
            // TextView.setTextSize(float).
            if (data!!.button!!.textSize>0){
                mViewBinding.buttonTv.setTextSize(data!!.button!!.textSize.toFloat())
            }
        }

        // Sent on every setupViews call with data, so a recreated view reports "show" again.
        if (!TextUtils.isEmpty(data?.src)) {
            GlobalReport.send(data?.src) {
                putShowAction(it)
            }
        }
    }

    companion object {
        fun newInstance(data: NormalDialogData?): NormalDialog {
            val fragment = NormalDialog()
            bindData(fragment, data)
            return fragment
        }

        /**
         * Stores the data without showing the dialog; setupViews reads it later.
         */
        fun bindData(fragment: NormalDialog, data: NormalDialogData?) {
            fragment.setData(data)
        }

        fun putClickAction(arrayMap: ArrayMap<String, Any?>?) {
            // Needs a non-null map; a null one throws NullPointerException from the !! operator.
            arrayMap!!["action_type"] = "click"
        }

        fun putShowAction(arrayMap: ArrayMap<String, Any?>?) {
            arrayMap!!["action_type"] = "show"
        }
    }
}
