/*
 * Builds MaterialDialog instances with a standard set of action buttons and returns null whenever
 * the context is null or not a live activity. Many public names are aliases for a handful of
 * builders. These are one with no buttons, one with a single positive button, and several
 * cancel-plus-positive variants that differ in the positive label and in which callbacks they
 * attach. Builders only configure the dialog; showing it is left to the caller, for example
 * through safeShow, which runs a setup block and then show inside a RuntimeException guard.
 */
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

    /**
     * Exposes the object as a static field so Java callers can write
     * MaterialDialogFactory.instance.
     */
    @JvmField
    val instance: MaterialDialogFactory = this

    fun MaterialDialog.safeShow(block: (MaterialDialog) -> Unit) {
        // If block throws a RuntimeException, show is skipped and the error is only logged; a
        // failure inside show is caught the same way, while other throwables still propagate.
        try {
            block.invoke(this)
            show()
        } catch (e: RuntimeException) {
            HJLOG.error("MaterialDialogFactory", "safeShow failed: ${e.message}")
        }
    }

    /**
     * The extension above compiles to a method with the same (MaterialDialog, Function1) parameter
     * list, so this overload needs a different JVM name.
     */
    @JvmName("safeShowDialog")
    fun safeShow(dialog: MaterialDialog, block: (MaterialDialog) -> Unit) = dialog.safeShow(block)

    /**
     * A dialog with no buttons; null unless context is a live activity.
     */
    fun createDialog(context: Context?): MaterialDialog? {
        // Each builder repeats this liveness check, so every caller must handle a null result.
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null
        return MaterialDialog(context)
    }

    fun create(context: Context?): MaterialDialog? = createDialog(context)

    fun createRechargeDialog(context: Context?): MaterialDialog? = createDialog(context)

    /**
     * Single positive button labelled with positiveRes and no click callback; the next two aliases
     * use the OK string.
     */
    fun createDialog(context: Context?, @StringRes positiveRes: Int): MaterialDialog? =
        createPositiveDialog(context, positiveRes)

    fun createMessageDialog(context: Context?): MaterialDialog? = createPositiveDialog(context, R.string.button_ok)

    fun createSimpleDialog(context: Context?): MaterialDialog? = createPositiveDialog(context, R.string.button_ok)

    /**
     * Aliases for a cancel/confirm pair where ok runs on confirm and the cancel button has no
     * callback.
     */
    fun createDialog(context: Context?, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createConfirmDialog(context, ok)

    fun buildDialog(context: Context?, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createConfirmDialog(context, ok)

    fun createActionDialog(context: Context?, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createConfirmDialog(context, ok)

    fun createCallbackDialog(context: Context?, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createConfirmDialog(context, ok)

    fun createSkipDialog(context: Context?, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createConfirmDialog(context, ok)

    /**
     * Cancel plus a positive button labelled by the given string resource with ok attached; the
     * aliases below differ only in the label they pass.
     */
    fun createRetryDialog(context: Context?, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createCustomDialog(context, R.string.text_retry, ok)

    fun createLinkDialog(context: Context?, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createCustomDialog(context, R.string.text_details, ok)

    fun createDialog(context: Context?, @StringRes positiveRes: Int, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createCustomDialog(context, positiveRes, ok)

    fun createConfirmDialog(context: Context?, @StringRes positiveRes: Int, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createCustomDialog(context, positiveRes, ok)

    fun createTitledDialog(context: Context?, @StringRes positiveRes: Int, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createCustomDialog(context, positiveRes, ok)

    fun showConfirm(context: Context?, @StringRes positiveRes: Int, ok: ((MaterialDialog) -> Unit)?): MaterialDialog? =
        createCustomDialog(context, positiveRes, ok)

    /**
     * Cancel/confirm pair with a callback on each button; a null callback leaves that button
     * without one.
     */
    fun createDialog(
        context: Context?,
        cancelClick: ((MaterialDialog) -> Unit)?,
        oked: ((MaterialDialog) -> Unit)?
    ): MaterialDialog? = createDialogWithCallbacks(context, cancelClick, oked)

    fun createConfirmCancelDialog(
        context: Context?,
        cancelClick: ((MaterialDialog) -> Unit)?,
        oked: ((MaterialDialog) -> Unit)?
    ): MaterialDialog? = createDialogWithCallbacks(context, cancelClick, oked)

    fun createPermissionDialog(
        context: Context?,
        cancelClick: ((MaterialDialog) -> Unit)?,
        oked: ((MaterialDialog) -> Unit)?
    ): MaterialDialog? = createDialogWithCallbacks(context, cancelClick, oked)

    /**
     * Cancel runs cancelClick; the recharge button runs oked.
     */
    fun showRecharge(
        context: Context?,
        cancelClick: ((MaterialDialog) -> Unit)?,
        oked: ((MaterialDialog) -> Unit)?
    ): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null
        // Builds without showing; the caller still calls show or safeShow.
        return MaterialDialog(context).negativeButton(R.string.btn_cancel, click = cancelClick)
            .positiveButton(R.string.text_recharge, click = oked).apply {
                getActionButton(WhichButton.NEGATIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_negative))
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_positive))
            }
    }

    fun createConfirmDialog(context: Context?, actionCallback: ((MaterialDialog) -> Unit)?): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        // Cancel/confirm pair; actionCallback, when non-null, runs on confirm. Each button gets its own color
        // resource.
        return MaterialDialog(context).negativeButton(R.string.btn_cancel)
            .positiveButton(R.string.btn_confirm, click = actionCallback).apply {
                // Colors are set after both buttons exist, since getActionButton looks up buttons
                // already added by the chained calls.
                getActionButton(WhichButton.NEGATIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_negative))
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_positive))
            }
    }

    /**
     * Only the positive button is added and colored; there is no cancel button.
     */
    fun createPositiveDialog(context: Context?, @StringRes positiveRes: Int): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        return MaterialDialog(context)
            .positiveButton(positiveRes).apply {
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_positive))
            }
    }

    /**
     * Same as the overload above, with ok attached to the positive button.
     */
    fun createPositiveDialog(
        context: Context?,
        @StringRes positiveRes: Int,
        ok: ((MaterialDialog) -> Unit)?
    ): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        return MaterialDialog(context)
            .positiveButton(positiveRes, click = ok).apply {
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_positive))
            }
    }

    /**
     * Cancel/confirm pair with no callbacks on either button.
     */
    fun createCancelConfirmDialog(context: Context?): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        return MaterialDialog(context).negativeButton(R.string.btn_cancel, click = null)
            .positiveButton(R.string.btn_confirm, click = null).apply {
                getActionButton(WhichButton.NEGATIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_negative))
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_positive))
            }
    }

    /**
     * message is used as the positive button's label resource, not as dialog body text; cancel has
     * no callback.
     */
    fun createCustomDialog(
        context: Context?,
        message: Int,
        oked: ((MaterialDialog) -> Unit)?
    ): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        return MaterialDialog(context).negativeButton(R.string.btn_cancel, click = null)
            .positiveButton(message, click = oked).apply {
                getActionButton(WhichButton.NEGATIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_negative))
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_positive))
            }
    }

    /**
     * Same buttons and colors as createConfirmDialog, but the cancel button also gets its own
     * callback.
     */
    fun createDialogWithCallbacks(
        context: Context?,
        cancelClick: ((MaterialDialog) -> Unit)?,
        oked: ((MaterialDialog) -> Unit)?
    ): MaterialDialog? {
        if (context == null || !ActivityUtils.isActivityAlive(context)) return null

        return MaterialDialog(context).negativeButton(R.string.btn_cancel, click = cancelClick)
            .positiveButton(R.string.btn_confirm, click = oked).apply {
                getActionButton(WhichButton.NEGATIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_negative))
                getActionButton(WhichButton.POSITIVE).updateTextColor(UIUtil.getColor(R.color.btn_color_positive))
            }
    }

}
