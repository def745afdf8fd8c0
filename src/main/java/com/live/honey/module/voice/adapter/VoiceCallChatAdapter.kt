/*
 * Binds voice-call tip messages in a list. A message with subType 2 shows as a sized image on a
 * transparent background; any other subType shows as yellow text on a dark rounded background.
 * Below either form there is an optional button icon and an optional button. Clicks on the image
 * and on the button layout go to the adapter's child click listener. Showing an image row or a
 * button also sends a VoiceCallReport event, and this happens on every bind.
 */
package com.live.honey.module.voice.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.elmelin.hiui.util.TypeCompatUtils
import com.live.honey.R
import com.live.honey.bean.im.MessageBody
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.autoFitTextView.AutofitTextView
import com.welvavik.core.util.utilcode.util.ViewUtils
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class VoiceCallChatAdapter :
    BaseQuickAdapter<MessageBody, BaseViewHolder>(R.layout.holder_voice_call_tips_view) {

    /**
     * These are the bounds for calculateImageSize: landscape images are 160dp wide and at least
     * 120dp tall, and portrait images are 120dp wide and at most 160dp tall.
     */
    private val portraitWidth: Float = UIUtil.dpToPx(120).toFloat()
    private val landscapeMinHeight: Float = UIUtil.dpToPx(120).toFloat()
    private val landscapeWidth: Float = UIUtil.dpToPx(160).toFloat()
    private val portraitMaxHeight: Float = UIUtil.dpToPx(160).toFloat()

    override fun convert(helper: BaseViewHolder, item: MessageBody) {
        // The avatar area is hidden on every row.
        helper.setGone(R.id.avatar_parent, false)
        val layout = helper.getView<LinearLayout>(R.id.fm_layout)
        if (item.subType == 2) {
            VoiceCallReport.send("show_call_pic")
            layout.setBackgroundResource(R.drawable.transparent)
            helper.setGone(R.id.text_view, false)
            helper.setGone(R.id.image_view, true)
            helper.addOnClickListener(R.id.image_view)
            
            val imageSize = calculateImageSize(item.imageW, item.imageH)
            val imageView = helper.getView<ImageView>(R.id.image_view)
            // Layout params are set on every bind, so a recycled view takes this item's size
            // instead of the previous item's size.
            val layoutParams = imageView.layoutParams
            layoutParams.width = imageSize[0]
            layoutParams.height = imageSize[1]
            imageView.layoutParams = layoutParams
            ImgLoadUtil.loadIntoView(mContext, imageView, item.image, UIUtil.dpToPx(8))
        } else {
            layout.setBackgroundResource(R.drawable.bg_black19_radius8)
            helper.setGone(R.id.text_view, true)
            helper.setGone(R.id.image_view, false)
            helper.setText(R.id.content_tv, item.text)
            helper.setTextColor(R.id.content_tv, UIUtil.getColor(R.color.color_ffd663))
        }

        // 通用按钮处理部分
        if (!TextUtils.isEmpty(item.buttonIcon)) {
            helper.setGone(R.id.button_icon_iv, true)
            ImgLoadUtil.loadIntoView(mContext, helper.getView<ImageView>(R.id.button_icon_iv), item.buttonIcon)
        } else {
            helper.setGone(R.id.button_icon_iv, false)
        }
        val buttonLayout = helper.getView<LinearLayout>(R.id.button_layout)
        val button = helper.getView<AutofitTextView>(R.id.button)
        if (TextUtils.isEmpty(item.buttonText)) {
            ViewUtils.setVisible(false, buttonLayout)
        } else {
            // This is reported on every bind of a row with button text, including a rebind of the
            // same row.
            VoiceCallReport.reportRechargeButtonShown(item.src)
            ViewUtils.setVisible(true, buttonLayout)
            helper.addOnClickListener(R.id.button_layout)
            // A button that cannot be clicked is only dimmed to 0.4. Its click listener is still
            // added, so clicks still reach the adapter's child click listener.
            if (item.canClick) {
                buttonLayout.alpha = 1.0f
            } else {
                buttonLayout.alpha = 0.4f
            }

            button.text = item.buttonText
            button.typeface = TypeCompatUtils.getFontOrDefault(button.context, 6, button.typeface)
        }
    }

    /**
     * Scales by width. An 800x400 image is landscape: 160dp wide and 400*(160/800)=80dp tall,
     * which is raised to 120dp. A 400x800 image is 120dp wide and 240dp tall, which is capped to
     * 160dp. A square image takes the portrait branch.
     */
    private fun calculateImageSize(imageW: Float, imageH: Float): IntArray {
        var width: Float
        var height: Float
        if (imageW > imageH) {
            width = landscapeWidth
            height = imageH * (width / imageW)
            if (height < landscapeMinHeight) height = landscapeMinHeight
        } else {
            width = portraitWidth
            height = imageH * (width / imageW)
            if (height > portraitMaxHeight) height = portraitMaxHeight
        }
        // Fractional pixels are truncated by toInt.
        return intArrayOf(width.toInt(), height.toInt())
    }
}
