/*
 * Debug activity that fills the toolbar's start and end action views with keyed image actions, an
 * extra text view and click listeners, then changes some actions by key one second later. Each bar
 * is set up in a fixed order: add actions, attach the listener, refresh, then post the delayed
 * update on the main looper. The three key strings tie the companion's delayed updates to the
 * actions added in initOnCreate.
 */
package com.live.honey.debugger

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.base.ktx.ToolbarAction
import com.live.honey.base.ktx.ToolbarActionListener
import com.live.honey.base.ktx.ToolbarActionView
import com.live.honey.databinding.ActivityDebuggerToolbarBinding
import com.live.honey.util.UIUtil
import com.welvavik.core.toast.Toaster

class DebuggerKtxToolbarActivity :
    KtxToolbarActivity<ActivityDebuggerToolbarBinding>() {

    /**
     * The update calls in the companion pass these same strings to name the action to change.
     */
    private val contactKey = "contact"
    private val faqKey = "faq"
    private val postKey = "post"

    companion object {
        /**
         * Runs one second after the start bar is set up and gives the action keyed by contactKey
         * the faq drawable.
         */
        private fun showFaqAction(actionView: ToolbarActionView, activity: DebuggerKtxToolbarActivity) {
            actionView.updateActionImage(activity.contactKey, R.drawable.icon_black_faq)
        }

        /**
         * The view argument is unused; the toast text is read from the TextView at click time, so
         * later text changes show up.
         */
        private fun onTextClicked(textView: TextView,view: View){
            Toaster.show(textView.text)
        }

        /**
         * Applied to the end bar after the delay: the faq key gets the contact drawable, and the
         * post key gets the label Debug with a camera drawable.
         */
        private fun addDebugActions(actionView: ToolbarActionView,activity: DebuggerKtxToolbarActivity){
            actionView.updateActionImage(activity.faqKey,R.drawable.icon_message_contact)
            actionView.updateActionImageWithText(activity.postKey,"Debug",R.drawable.icon_24_pt_post_camera)
        }
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle("Toolbar only")
        setToolbarTitleColor(UIUtil.getColor(R.color.toolbar_color_blue))

        // If there is no start action view, the whole block is skipped, including its delayed
        // update.
        getToolbarStartActionView()?.let { startActionView ->
            startActionView
                .addAction(ToolbarAction.ImageAction(faqKey, R.drawable.icon_black_faq))
                .addAction(ToolbarAction.ImageAction(contactKey, R.drawable.icon_message_contact))
                .setActionListener(object : ToolbarActionListener{
                    override fun onActionViewClicked(
                        actionView: ToolbarActionView,
                        targetView: View,
                        toolbarAction: ToolbarAction
                    ) {
                        // Both listeners toast the clicked action's actionType and log each
                        // inflated action with TAG.
                        Toaster.show(toolbarAction.actionType.toString())
                    }

                    override fun onActionViewInflated(
                        actionView: ToolbarActionView,
                        targetView: View,
                        toolbarAction: ToolbarAction
                    ) {
                        HJLOG.instance.debug(TAG, "$toolbarAction, $actionView")
                    }
                })
            // refresh comes after the chained adds and the listener, and the delayed update is
            // posted only after it, so the change at 1000 ms acts on actions already in place.
            startActionView.refresh()
            Handler(mainLooper)
                .postDelayed({ showFaqAction(startActionView,this) }, 1000)
        }

        getToolbarEndActionView()?.let { endActionView ->
            endActionView
                .addAction(ToolbarAction.ImageAction(faqKey, R.drawable.icon_black_faq))
                .addExtraView(TextView(this).also { textView ->
                    textView.text = "Text"
                    textView.setOnClickListener {
                        onTextClicked(textView,it)
                    }
                })
                .setActionListener(object : ToolbarActionListener{
                    override fun onActionViewClicked(
                        actionView: ToolbarActionView,
                        targetView: View,
                        toolbarAction: ToolbarAction
                    ) {
                        Toaster.show(toolbarAction.actionType.toString())
                    }

                    override fun onActionViewInflated(
                        actionView: ToolbarActionView,
                        targetView: View,
                        toolbarAction: ToolbarAction
                    ) {
                        HJLOG.instance.debug(TAG, "$toolbarAction, $actionView")
                    }
                })

            endActionView.refresh()
            Handler(mainLooper).postDelayed({ addDebugActions(endActionView,this) },1000)
        }
    }

    /**
     * Inflates the binding from layoutInflater without a parent view.
     */
    override fun getViewBinding(): ActivityDebuggerToolbarBinding {
        return ActivityDebuggerToolbarBinding.inflate(layoutInflater)
    }
}
