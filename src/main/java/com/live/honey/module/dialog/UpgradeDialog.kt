/*
 * Shows an app upgrade prompt built from AppVersionUpgradeData, which newInstance passes through
 * the fragment arguments. onCreate reads the data and sets force, and that flag then controls
 * every way out. While force is true, dismiss() does nothing, the dialog reports itself as not
 * cancelable and both close controls are hidden, so only the upgrade button stays active. The
 * upgrade button hands off to the listener and never closes the dialog itself.
 */
package com.live.honey.module.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.honey.R
import com.live.honey.bean.im.alert.AppVersionUpgradeData
import com.live.honey.databinding.LayoutDialogUpgradeBinding
import com.live.honey.module.match.listener.OnDialogListener
import com.live.honey.view.AbstractBaseDialogFragment
import com.blankj.utilcode.util.ScreenUtils
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class UpgradeDialog : AbstractBaseDialogFragment<LayoutDialogUpgradeBinding>(LayoutDialogUpgradeBinding::inflate), View.OnClickListener {

    override fun layoutId(): Int = R.layout.layout_dialog_upgrade

    private var upgradeData: AppVersionUpgradeData? = null

    private var listener: OnDialogListener? = null

    /**
     * Stays false when there is no data or its force value is null.
     */
    private var force: Boolean = false

    override fun dismiss() {
        // Blocks every dismissal while forced, including the close-button handlers and any caller
        // outside this class.
        if (force) {
            return
        }
        super.dismiss()
    }

    override fun getCancelable(): Boolean {
        return !force
    }

    fun isForce(): Boolean {
        return force
    }

    fun setListener(listener: OnDialogListener?): UpgradeDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The safe cast leaves upgradeData null when the key is missing or holds another type,
            // and then force stays false.
            upgradeData = it.getSerializable(DATA_KEY) as? AppVersionUpgradeData
            upgradeData?.let { data ->
                force = data.force == true
            }
        }
    }

    override fun getDim(): Float {
        return 0.4f
    }

    override fun getWidthAndHeight(): IntArray {
        // For example, a 1080 px wide screen gives a width of 864 px; the height wraps its
        // content.
        return intArrayOf((ScreenUtils.getScreenWidth() * 0.8).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        // With no data, the whole block is skipped, so no click listeners are set and no text is
        // shown.
        upgradeData?.let { data ->
            mViewBinding.ivClose.setOnClickListener(this)
            mViewBinding.tvClose.setOnClickListener(this)
            mViewBinding.tvUpgrade.setOnClickListener(this)

            mViewBinding.recyclerViewText.layoutManager = LinearLayoutManager(context)

            mViewBinding.tvTitle.text = data.title
            // Each content string becomes one row of the list.
            mViewBinding.recyclerViewText.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.holder_dialog_text, data.content) {
                override fun convert(holder: BaseViewHolder?, item: String?) {
                    holder?.setText(R.id.textView, item)
                }
            }

            if (force) {
                mViewBinding.ivClose.visibility = View.GONE
                mViewBinding.tvClose.visibility = View.GONE
                GlobalReport.send("show_update_force")
            } else {
                mViewBinding.ivClose.visibility = View.VISIBLE
                mViewBinding.tvClose.visibility = View.VISIBLE
                GlobalReport.send("show_update_option")
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                GlobalReport.send("click_update_close")
                dismiss()
            }

            R.id.tv_close -> {
                GlobalReport.send("click_update_nexttime")
                dismiss()
            }

            R.id.tv_upgrade -> {
                // With no listener set, the tap does nothing and no click is reported.
                listener?.run {
                    onDialogAction()
                    // Reports 1 for a forced upgrade and 2 for an optional one.
                    GlobalReport.reportClickUpdate(if (force) 1 else 2)
                }
            }
        }
    }

    companion object {
        private const val DATA_KEY = "data_app_upgrade"

        /**
         * Storing the data in arguments lets it survive fragment re-creation, because Android
         * restores the arguments Bundle.
         */
        fun newInstance(data: AppVersionUpgradeData?) = UpgradeDialog().apply {
            arguments = Bundle().apply {
                putSerializable(DATA_KEY, data)
            }
        }
    }
}
