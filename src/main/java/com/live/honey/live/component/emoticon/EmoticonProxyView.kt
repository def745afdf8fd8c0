/*
 * Implements the emoticon view over a parent layout. Both methods take the Activity from that
 * layout's context and act only while it is alive: one shows a message dialog that can open a web
 * page, the other shows the emoji picker.
 */
package com.live.honey.live.component.emoticon

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.live.honey.R
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.NewEmotionListBean
import com.live.honey.live.component.AbsComponentProxyView
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.view.MaterialDialogFactory
import com.blankj.utilcode.util.ActivityUtils

open class EmoticonProxyView(parentLayout: View) : AbsComponentProxyView(), EmoticonIView {
    /**
     * Set in init, so it is always initialized before any method runs.
     */
    lateinit var mParentLayout: View

    init {
        mParentLayout = parentLayout
    }


    override fun showNobleTip(url: String?) {
        val context = mParentLayout.context
        val activity = context as? Activity
        // A null or empty url shows nothing, which covers concatUrl returning null.
        if (ActivityUtils.isActivityAlive(activity) && !TextUtils.isEmpty(url)) {
            // The first callback only reports action_scene 0. The second opens the url and reports
            // action_scene 1.
            val dialog: MaterialDialog? = MaterialDialogFactory.createDialog(
                activity,
                { dialog -> LiveReport.send("click_emoji_popup") { param -> param["action_scene"] = 0 } },
                { dialog ->
                    WebViewActivity.start(activity, url)
                    LiveReport.send("click_emoji_popup") { param -> param["action_scene"] = 1 }
                }
            )

            if (dialog != null) {
                dialog.message(R.string.text_noble_tip)
                dialog.show()
            }
        }
    }

    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun showDialog(listBean: NewEmotionListBean) {
        val context = mParentLayout.context
        val activity = context as? Activity
        if (ActivityUtils.isActivityAlive(activity)) {
            // A host that is not a FragmentActivity gets no picker.
            if (activity is FragmentActivity) {
                EmojiDialog.getInstance(listBean).show(activity)
            }
        }
    }
}
