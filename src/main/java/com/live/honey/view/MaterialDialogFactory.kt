package com.live.honey.view

import android.content.Context

import androidx.annotation.StringRes

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ActivityUtils

object MaterialDialogFactory {

    fun MaterialDialog.safeShow(block: (MaterialDialog) -> Unit) {
        // Runs block to configure the dialog, then shows it. A RuntimeException from either is
        // logged and the dialog stays unshown; other throwables propagate.
        try {
            block.invoke(this)
            show()
        } catch (e: RuntimeException) {
            HJLOG.error("MaterialDialogFactory", "safeShow failed: ${e.message}")
        }
    }

    fun createConfirmDialog(context: Context?, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? {
        // Returns null for a null context or one that is not a live activity, as do the other
        // factories, so callers must handle null.
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        // Cancel/confirm pair; ok, when non-null, runs on confirm. Each button gets its own color
        // resource.
        return MaterialDialog(context).negativeButton(R.string.btn_cancel)
            .positiveButton(R.string.btn_confirm, click = ok).apply {
                getActionButton(WhichButton.NEGATIVE).updateTextColor(UIUtil.getColor2(R.color.btn_color_negative))
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor2(R.color.btn_color_positive))
            }
    }

    fun createPositiveDialog(context: Context?, @StringRes positiveRes: Int): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        // A single positive button labelled positiveRes, with no click callback.
        return MaterialDialog(context)
            .positiveButton(positiveRes).apply {
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor2(R.color.btn_color_positive))
            }
    }

    fun createCancelConfirmDialog(context: Context?): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        // Neither button has a click callback.
        return MaterialDialog(context).negativeButton(R.string.btn_cancel, click = null)
            .positiveButton(R.string.btn_confirm, click = null).apply {
                getActionButton(WhichButton.NEGATIVE).updateTextColor(UIUtil.getColor2(R.color.btn_color_negative))
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor2(R.color.btn_color_positive))
            }
    }

    fun createCustomDialog(
        context: Context?,
        message: Int,
        oked: ((MaterialDialog) -> Unit)?
    ): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        // message labels the positive button; no body text is set here.
        return MaterialDialog(context).negativeButton(R.string.btn_cancel, click = null)
            .positiveButton(message, click = oked).apply {
                getActionButton(WhichButton.NEGATIVE).updateTextColor(UIUtil.getColor2(R.color.btn_color_negative))
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor2(R.color.btn_color_positive))
            }
    }

    fun createDialogWithCallbacks(
        context: Context?,
        cancelClick: ((MaterialDialog) -> Unit)?,
        oked: ((MaterialDialog) -> Unit)?
    ): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        // cancelClick runs on the negative button, oked on the positive one.
        return MaterialDialog(context).negativeButton(R.string.btn_cancel, click = cancelClick)
            .positiveButton(R.string.btn_confirm, click = oked).apply {
                getActionButton(WhichButton.NEGATIVE).updateTextColor(UIUtil.getColor2(R.color.btn_color_negative))
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor2(R.color.btn_color_positive))
            }
    }

}
