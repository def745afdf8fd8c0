/*
 * Shared binding steps for chat rows: each function takes a row's view holder or views plus its
 * ChatBean and sets visibility, text, colors or images. Each branch sets the state of every view
 * it touches, so recycled rows do not show values left by an earlier message. scaleImageSize is
 * the exception: it changes the bean rather than any view.
 */
package com.live.honey.module.message.chat.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ChatBean
import com.live.honey.module.bubble.BubbleManager
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.innergoto.GotoHelper

internal object ChatBindHelper {

    /**
     * These pixel sizes are computed once, on first use of the object, and set the limits in
     * scaleImageSize. A wide image is 200dp wide and at least 140dp tall; any other image is 140dp
     * wide and at most 200dp tall.
     */
    private val portraitWidth = UIUtil.dpToPx(140).toFloat()
    private val landscapeMinHeight = UIUtil.dpToPx(140).toFloat()
    private val landscapeWidth = UIUtil.dpToPx(200).toFloat()
    private val portraitMaxHeight = UIUtil.dpToPx(200).toFloat()


    fun bindBubble(context: Context, messageLayout: FrameLayout, textView: TextView?, item: ChatBean) {
        val bubbleData = BubbleManager.findBubble(item.bubble)
        // A bubble found for item.bubble supplies both the background and the font color.
        // Otherwise the default send or receive drawable is chosen by whether the current user is
        // the sender, and the text color is reset to the default so a recycled row does not keep a
        // bubble's color.
        if (bubbleData != null) {
            val icon = bubbleData.icon
            BubbleManager.loadBubbleBackground(context, messageLayout, icon)
            applyFontColor(textView, bubbleData.fontColor)
        } else {
            val mineChat = SimpleUser.isCurrentUser(item.from)
            val drawable = if (mineChat) {
                AppCompatResources.getDrawable(context, R.drawable.icon_im_send_bubble)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.icon_im_receive_bubble)
            }
            messageLayout.background = drawable
            applyFontColor(textView, null)
        }
    }

    fun bindBusType(holder: QuickViewHolder, item: ChatBean) {
        // The tag and its icon show only for busType 1 messages sent by the current user; every
        // other row hides both.
        val sendSelf = item.busType == 1 && SimpleUser.isCurrentUser(item.from)
        if (sendSelf) {
            holder.getView<View>(R.id.message_bus_type_tv).visibility = View.VISIBLE
            holder.getView<View>(R.id.message_bus_type_iv).visibility = View.VISIBLE
            holder.setText(R.id.message_bus_type_tv, UIUtil.getString(R.string.text_guild_greeting_dialog_normal_ai_btn))
        } else {
            holder.getView<View>(R.id.message_bus_type_tv).visibility = View.GONE
            holder.getView<View>(R.id.message_bus_type_iv).visibility = View.GONE
        }
    }

    fun bindTime(holder: QuickViewHolder, item: ChatBean) {
        val stringTime = item.stringTime
        // The time shows only when showTime is set and the text is non-empty; hidden rows keep
        // their old text.
        val visible = item.showTime && !stringTime.isNullOrEmpty()
        holder.getView<View>(R.id.tv_time).visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            holder.setText(R.id.tv_time, stringTime)
        }
    }


    /**
     * 无版本适配文案
     */
    fun buildUnsupportedText(context: Context): CharSequence {
        val baseText = UIUtil.getString(R.string.message_not_support)!!
        val targetText = UIUtil.getString(R.string.message_upgrade)!!
        // Only the first occurrence of the upgrade phrase is colored red and made clickable. When
        // the phrase is absent, the plain string is returned with no span.
        if (baseText.contains(targetText)) {
            val maxLengthChatStr = SpannableString(baseText)
            val startIndex = baseText.indexOf(targetText)
            val endIndex = startIndex + targetText.length
            val colorSpan = ForegroundColorSpan(Color.RED)
            maxLengthChatStr.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    GotoHelper.openGoto(context, "")
                }
            }
            maxLengthChatStr.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return maxLengthChatStr
        }
        return baseText
    }

    /** 根据图片尺寸计算适配后的消息展示宽高 */
    fun scaleImageSize(item: ChatBean) {
        // Example: 1000 by 500 is wide, so it becomes 200dp wide and 100dp tall, which is raised
        // to 140dp. 500 by 1000 becomes 140dp wide and 280dp tall, capped at 200dp. A square image
        // takes the portrait branch. The result overwrites imageWH in place, so the item no longer
        // holds the original size.
        val imageWH = item.imageWH
        val originWidth = imageWH[0].toFloat()
        val originHeight = imageWH[1].toFloat()
        val scaledWidth: Float
        val scaledHeight: Float
        if (originWidth > originHeight) {
            scaledWidth = landscapeWidth
            scaledHeight = (originHeight * (landscapeWidth / originWidth)).coerceAtLeast(landscapeMinHeight)
        } else {
            scaledWidth = portraitWidth
            scaledHeight = (originHeight * (portraitWidth / originWidth)).coerceAtMost(portraitMaxHeight)
        }
        imageWH[0] = scaledWidth.toInt()
        imageWH[1] = scaledHeight.toInt()
    }

    /** 任务状态为1且有图标时展示任务图标，否则隐藏。 */
    fun bindTaskIcon(holder: QuickViewHolder, item: ChatBean, context: Context) {
        val taskIconIv = holder.getView<ImageView>(R.id.chat_user_guide_task_iv)
        // A status other than 1 or an empty icon hides the view, so a recycled row never keeps
        // another message's icon.
        if (item.taskStatus != 1 || TextUtils.isEmpty(item.taskIcon)) {
            taskIconIv.visibility = View.GONE
        } else {
            taskIconIv.visibility = View.VISIBLE
            ImgLoadUtil.loadIntoView(context, taskIconIv, item.taskIcon)
        }
    }

    /** 根据发送状态切换发送中进度与失败图标。 */
    fun bindSendState(holder: QuickViewHolder, sendState: Int) {
        val progress = holder.getView<View>(R.id.progress_me)
        val ivFailMe = holder.getView<View>(R.id.iv_fail_me)
        // State 2 hides both views, state 3 shows only the failure icon, and any other value shows
        // the progress view.
        when (sendState) {
            2 -> {
                progress.visibility = View.GONE
                ivFailMe.visibility = View.GONE
            }
            3 -> {
                progress.visibility = View.GONE
                ivFailMe.visibility = View.VISIBLE
            }
            else -> {
                progress.visibility = View.VISIBLE
                ivFailMe.visibility = View.GONE
            }
        }
    }

    /**
     * Loads the received row's avatar border. Without one, the border left by a recycled row is
     * cleared.
     */
    fun bindAvatarBorder(holder: QuickViewHolder, context: Context, avatarBorder: String?) {
        val borderView = holder.getView<ImageView>(R.id.iv_avatar_border_her)
        if (!avatarBorder.isNullOrEmpty()) {
            AvatarProxy.setAvatarBorder(context, borderView, avatarBorder)
        } else {
            borderView.setImageDrawable(null)
        }
    }

    fun applyFontColor(textView: TextView?, fontColor: String?) {
        // A null view is ignored. An unparsable color string makes Color.parseColor throw
        // IllegalArgumentException, which falls back to the same default color used when no color
        // is given.
        if (textView == null) return
        if (!fontColor.isNullOrEmpty()) {
            val color = try {
                Color.parseColor(fontColor)
            } catch (e: IllegalArgumentException) {
                UIUtil.getColor(R.color.color_161822)
            }
            textView.setTextColor(color)
        } else {
            textView.setTextColor(UIUtil.getColor(R.color.color_161822))
        }
    }
}
