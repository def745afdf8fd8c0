/*
 * Binds room chat messages into a RecyclerView with two layouts: messages of type 9 use the luck
 * gift layout, and all others use the normal layout. DiffUtil matches rows by msgId and compares
 * contents by identity, so a row is rebound whenever a new bean object arrives for it. Both bind
 * paths fill the shared user-info, text and avatar views, then run setChatButton and
 * setChatViewBg. Holders are recycled, so every bound view is set on both branches of each check,
 * which stops state leaking from a previous message.
 */
package com.live.honey.live.component.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elmelin.hiui.util.TypeCompatUtils
import com.live.honey.R
import com.live.honey.live.bean.LiveChatBean
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.view.SCImageView
import com.live.honey.view.autoFitTextView.AutofitTextView
import java.lang.ref.WeakReference

private const val VIEW_TYPE_NORMAL = 0
private const val VIEW_TYPE_LUCK_GIFT = 9

class LiveChatAdapter :
    BaseDifferAdapter<LiveChatBean, QuickViewHolder>(object : DiffUtil.ItemCallback<LiveChatBean>() {
        override fun areItemsTheSame(
            oldItem: LiveChatBean,
            newItem: LiveChatBean
        ): Boolean {
            // Rows are identified by msgId, so two messages with the same id are treated as one
            // row.
            return oldItem.msgId == newItem.msgId
        }

        override fun areContentsTheSame(
            oldItem: LiveChatBean,
            newItem: LiveChatBean
        ): Boolean {
            // Compares by reference, so an equal but newly created bean still counts as changed
            // and is rebound.
            return oldItem === newItem
        }
    }) {

    interface OnButtonClickListener {
        fun onButtonClick(position: Int, bean: LiveChatBean)
    }

    // Receives button taps with the row's current adapter position; while it is null, taps do
    // nothing.
    var onButtonClickListener: OnButtonClickListener? = null

    override fun getItemViewType(position: Int, list: List<LiveChatBean>): Int {
        // A position outside the list falls back to the normal type instead of throwing.
        val bean = list.getOrNull(position) ?: return VIEW_TYPE_NORMAL
        return when (bean.type) {
            9 -> VIEW_TYPE_LUCK_GIFT
            else -> VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        bean: LiveChatBean?
    ) {
        // A null bean leaves the holder as it was.
        bean ?: return
        when (holder.itemViewType) {
            VIEW_TYPE_LUCK_GIFT -> bindLuckGift(holder, position, bean)
            else -> bindNormal(holder, position, bean)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        var holder: QuickViewHolder
        when (viewType) {
            VIEW_TYPE_LUCK_GIFT -> {
                holder = QuickViewHolder(R.layout.holder_live_chat_luck_gift, parent)
            }

            else -> {
                holder = QuickViewHolder(R.layout.holder_live_chat, parent)
            }
        }
        // Caches the layout's original button background in a tag, so setChatButton can restore it
        // after recycling for rows without custom colors.
        holder.getView<View>(R.id.button).let { it.setTag(R.id.button, it.background) }
        return holder
    }

    // Luck gift rows load the avatar with OriginImageLoader, have no border or badge, and make the
    // container full width.
    private fun bindLuckGift(
        holder: QuickViewHolder,
        position: Int,
        bean: LiveChatBean
    ) {
        val context = context
        val userInfoTv = holder.getView<TextView>(R.id.user_info_tv)
        if (!TextUtils.isEmpty(bean.userInfoText)) {
            userInfoTv.visibility = View.VISIBLE
            userInfoTv.text = bean.userInfoText
        } else {
            userInfoTv.visibility = View.GONE
        }
        holder.setText(R.id.chat_desc_tv, bean.text)

        val avatar = holder.getView<ImageView>(R.id.avatar)
        if (!TextUtils.isEmpty(bean.avatar)) {
            avatar.visibility = View.VISIBLE
            OriginImageLoader.origin(context, avatar, bean.avatar)
        } else {
            avatar.visibility = View.GONE
        }

        setChatButton(context, holder, position, bean)
        setChatViewBg(context, holder, bean, true)
    }

    // Normal rows also show an avatar border, only when both avatar and border are set, plus a
    // badge, and keep the container at content width.
    private fun bindNormal(
        holder: QuickViewHolder,
        position: Int,
        bean: LiveChatBean
    ) {
        val context = context
        val userInfoTv = holder.getView<TextView>(R.id.user_info_tv)
        if (!TextUtils.isEmpty(bean.userInfoText)) {
            userInfoTv.visibility = View.VISIBLE
            userInfoTv.text = bean.userInfoText
        } else {
            userInfoTv.visibility = View.GONE
        }
        holder.setText(R.id.chat_desc_tv, bean.text)

        if (!TextUtils.isEmpty(bean.avatar)) {
            holder.getView<View>(R.id.avatar).visibility = View.VISIBLE
            UserImageLoader.avatar(context, holder.getView(R.id.avatar), bean.avatar)
            val avatarBorderView = holder.getView<SCImageView>(R.id.avatar_border)
            if (!TextUtils.isEmpty(bean.avatarBorder)) {
                avatarBorderView.visibility = View.VISIBLE
                AvatarProxy.setAvatarBorder(context, avatarBorderView, bean.avatarBorder)
            } else {
                avatarBorderView.visibility = View.GONE
            }
        } else {
            // The border is hidden here too, so a recycled holder does not show the previous row's
            // border.
            holder.getView<View>(R.id.avatar).visibility = View.GONE
            holder.getView<View>(R.id.avatar_border).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(bean.badge)) {
            holder.getView<View>(R.id.badge_iv).visibility = View.VISIBLE
            ImgLoadUtil.loadIntoView(context, holder.getView(R.id.badge_iv), bean.badge)
        } else {
            holder.getView<View>(R.id.badge_iv).visibility = View.GONE
        }

        setChatButton(context, holder, position, bean)
        setChatViewBg(context, holder, bean, false)
    }

    private fun setChatButton(
        context: Context,
        holder: QuickViewHolder,
        position: Int,
        bean: LiveChatBean
    ) {
        val buttonTv = holder.getView<AutofitTextView>(R.id.button)
        if (TextUtils.isEmpty(bean.buttonText)) {
            buttonTv.visibility = View.GONE
            // Clearing the listener stops a recycled, hidden button from firing for an old bean.
            buttonTv.setOnClickListener(null)
        } else {
            buttonTv.visibility = View.VISIBLE
            buttonTv.text = bean.buttonText
            // The button is dimmed to 0.4 alpha when neither canClick nor repeatClick is set; the
            // click listener is attached either way.
            if (bean.canClick || bean.repeatClick) {
                buttonTv.alpha = 1f
            } else {
                buttonTv.alpha = 0.4f
            }
            if (!TextUtils.isEmpty(bean.buttonIcon)) {
                ImgLoadUtil.loadIntoTextView(
                    context,
                    buttonTv,
                    bean.buttonIcon,
                    0,
                    UIUtil.dpToPx(4)
                )
            } else {
                // Removes any icon drawable left by a previous row.
                buttonTv.setCompoundDrawablesRelative(null, null, null, null)
            }
            buttonTv.typeface = TypeCompatUtils.getFontOrDefault(buttonTv.context, 6, buttonTv.typeface)
            buttonTv.setOnClickListener {
                // The position is read at click time, not bind time, so inserts or removals above
                // the row are reflected; a negative value, such as for a row being removed, skips
                // the callback.
                val newPosition: Int = holder.bindingAdapterPosition
                if (newPosition >= 0 && onButtonClickListener != null) {
                    onButtonClickListener?.onButtonClick(newPosition, bean)
                }
            }
        }

        val colors = bean.buttonBackgroundColors
        if (colors != null && colors.isNotEmpty()) {
            val isRtlLayout = UIUtil.isRtl(context)
            // Single-color fallback, kept when any color string fails to parse.
            var formatColors = intArrayOf(
                UIUtil.getColor(R.color.color_fe3666)
            )
            try {
                // One invalid entry discards the whole list: for ["#FF0000", "xyz"], parseColor
                // throws on the second entry, so formatColors keeps the default color.
                formatColors = colors.map {
                    Color.parseColor(it)
                }.toIntArray()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Left-to-right rows give topStart and bottomEnd an 8dp radius and leave the other
            // corners square; the RTL branch moves the 8dp radius to topEnd and bottomStart.
            var topStart = UIUtil.dpToPx(8).toFloat()
            var topEnd = UIUtil.dpToPx(0).toFloat()
            var bottomEnd = UIUtil.dpToPx(8).toFloat()
            var bottomStart = UIUtil.dpToPx(0).toFloat()
            if (isRtlLayout) {
                topStart = UIUtil.dpToPx(0).toFloat()
                topEnd = UIUtil.dpToPx(8).toFloat()
                bottomEnd = UIUtil.dpToPx(0).toFloat()
                bottomStart = UIUtil.dpToPx(8).toFloat()
            }
            buttonTv.background =
                DrawableUtils.createGradientCornerDrawable(
                    formatColors,
                    topStart,
                    topEnd,
                    bottomEnd,
                    bottomStart
                )
        } else {
            // Restores the background cached in onCreateViewHolder; the as? cast gives null when
            // the tag holds no Drawable.
            buttonTv.background = buttonTv.getTag(R.id.button) as? Drawable
        }
    }

    // isWrapMatch is true for luck gift rows, which makes the chat container full width; false
    // makes it wrap its content.
    private fun setChatViewBg(
        context: Context,
        holder: QuickViewHolder,
        bean: LiveChatBean,
        isWrapMatch: Boolean
    ) {
        val chatViewContainer = holder.getView<LinearLayout>(R.id.chat_view)
        val chatViewLayParams = chatViewContainer.layoutParams
        chatViewLayParams.width =
            if (isWrapMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        chatViewContainer.layoutParams = chatViewLayParams
        // Without bgImg the container gets the default rounded drawable; otherwise a nine-patch
        // from bgImg is loaded into it, with the view passed as a WeakReference.
        if (TextUtils.isEmpty(bean.bgImg)) {
            chatViewContainer.setBackgroundResource(R.drawable.bg_black19_radius8)
        } else {
            ImgLoadUtil.loadNinePatchBackground(context, WeakReference(chatViewContainer), bean.bgImg)
        }
    }

}
