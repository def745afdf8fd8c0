/*
 * Shows a bottom-sheet menu of extra actions for a drama episode and sends the report request when
 * its one item is chosen. The shared currentDialog field holds at most one open menu.
 * showMoreDialog closes any earlier one, builds the items, and routes each selection through
 * onMoreItemClick into reportDrama. reportDrama packs the drama id, episode and subtitle language
 * into JSON for ReportUtil, whose callback opens the string it gets in a WebViewActivity with a
 * toolbar.
 */
package com.live.honey.module.drama.dialog

import androidx.fragment.app.FragmentActivity

import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.module.feed.dialog.BottomListDialogFragment
import com.live.honey.module.report.ReportUtil
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.util.UIUtil
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.live.honey.view.dialog.IBottomSheetItem
import com.live.honey.view.dialog.SimpleTextBottomSheetItem
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.ActivityUtils

/**
 * 短剧更多操作弹框
 */
object VideoMoreOperateHelper {
    private var currentDialog: BottomListDialogFragment? = null

    private fun onMoreItemClick(
        dramaId: String?,
        episodeNo: Int?,
        scene: IBottomSheetItem?,
        position: Int
    ) {
        // Only the "report" key does anything; a null item or any other key is ignored.
        when (scene?.key) {
            "report" -> {
                reportDrama(dramaId, episodeNo)
            }
        }
    }

    private fun openWebView(activity: FragmentActivity, url: String?) {
        WebViewActivity.startWithToolbar(activity, url, true)
    }

    // menu : 关闭弹框
    fun dismissMoreDialog() {
        // A dialog is dismissed only if it is showing or still added to a FragmentManager, but the
        // field is cleared in every case.
        if (currentDialog?.isShowing == true || currentDialog?.isAdded == true) {
            currentDialog?.dismiss()
        }
        currentDialog = null
    }

    // menu : 布置按钮信息
    fun buildMoreItems(): MutableList<IBottomSheetItem> {
        val menuList = mutableListOf<IBottomSheetItem>()
        menuList.add(
            SimpleTextBottomSheetItem(
                "report",
                UIUtil.getString(R.string.text_report),
                R.color.color_161822,
                0
            )
        )
        return menuList
    }

    // menu : 显示更多弹框
    fun showMoreDialog(dramaId: String?, episodeNo: Int?) {
        // Nothing is shown unless the top activity is a live FragmentActivity, since the dialog
        // needs its supportFragmentManager.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        // Closing the old dialog first keeps only one menu on screen and in currentDialog.
        dismissMoreDialog()
        currentDialog = BottomListDialogFragment.newInstance()
        currentDialog?.setItems(buildMoreItems())
        currentDialog?.setItemSelectListener {
                sheetItem, position ->
            onMoreItemClick(dramaId, episodeNo, sheetItem, position)
        }
        // Clears the shared reference when the user closes the sheet, so a later dismissMoreDialog
        // does not act on a dead fragment.
        currentDialog?.setOnDismissListener {
            currentDialog = null
        }
        currentDialog?.show(activity.supportFragmentManager, "BottomListDialogFragment")
    }

    // 举报
    fun reportDrama(dramaId: String?, episodeNo: Int?) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        // Only an empty id stops the report; a null id passes and is sent as an empty string
        // below.
        if (dramaId?.isEmpty() == true) {
            return
        }
        val params = HashMap<String, String>()
        params["dramaId"] = dramaId ?: ""
        // A missing episode number is sent as "0".
        params["episode"] = episodeNo?.toString() ?: "0"
        // The "lang" key is added only when a subtitle language is set.
        VideoPlayingManager.subtitleLanguage?.let {
            params["lang"] = it
        }
        ReportUtil(ReportUtil.ReportType.VIDEO, SimpleUser.getUid(),
            JsonUtil.getInstance().toJson(params), activity as? ILifeHoldable) {
            openWebView(activity, it)
        }
    }
}
