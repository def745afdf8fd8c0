/*
 * Shows a header card about the remote chat user. Its content comes from the owning ChatAdapter's
 * initInfo, not from the ChatBean item. onCreate sets up the horizontal album list once per
 * holder, with its adapter and tap-to-enlarge. bindData then fills in the name, the album, the
 * labels and the hobby tags, and it wires the profile click. The payload onBind reruns the full
 * binding on "refresh_remote_info", so updating initInfo and notifying with that payload refreshes
 * the card. When initInfo is null, the whole row is hidden.
 */
package com.live.honey.module.message.chat.adapter.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.elmelin.hiui.textview.TypeCompatTextView
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.ChatBean
import com.live.honey.bean.Tag
import com.live.honey.bean.im.ChatInitInfoBean
import com.live.honey.live.view.label.LabelsView
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.message.chat.adapter.ChatAdapter
import com.live.honey.module.message.chat.view.ChatUserInfoAlbumAdapter
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.flowlayout.FlowLayout
import com.live.honey.view.flowlayout.TagAdapter
import com.live.honey.view.flowlayout.TagFlowLayout
import com.live.honey.widget.imagepicker.ViewLargerImageActivity

/**
 * 聊天用户信息holder绑定
 */
class ChatUserInfoBinder : BaseMultiItemAdapter.OnMultiItem<ChatBean, QuickViewHolder>() {

    /**
     * Everything shown comes from initInfo. With null the item view is set to GONE. Otherwise it
     * is set back to VISIBLE, because a recycled holder may have been hidden by an earlier bind.
     */
    fun bindData(context: Context, holder: QuickViewHolder, initInfo: ChatInitInfoBean?) {
        initInfo ?: run {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.itemView.visibility = View.VISIBLE

        // The uid is captured at bind time, so the profile click below opens the user that was
        // bound, not a later value.
        val remoteUid = initInfo.remoteProfile?.uid
        // A null name becomes an empty string before bidi wrapping.
        holder.setText(R.id.user_name_tv, BidiFormatter.wrapWithDefaultFormatter(initInfo.remoteProfile?.name ?: ""))

        // The album adapter is the one attached in onCreate. The safe cast means nothing is
        // submitted if a different adapter is found.
        val userAlbumRecyclerView = holder.getView<RecyclerView>(R.id.user_album_recycler_view)
        (userAlbumRecyclerView.adapter as? ChatUserInfoAlbumAdapter)?.submitList(initInfo.albumList)

        //标签
        val userLabelsView = holder.getView<LabelsView>(R.id.user_labels_view)
        // The labels are passed as is, including null.
        userLabelsView.setData(initInfo.remoteProfile?.labels)

        //兴趣爱好
        val hobbiesTagFlowLayout = holder.getView<TagFlowLayout>(R.id.user_hobbies_view)
        // The album's top margin depends on the tags: 10dp when the hobby row is hidden because it
        // has no tags, or 6dp when the tags are shown above it.
        if (initInfo.tagList.isNullOrEmpty()) {
            hobbiesTagFlowLayout.visibility = View.GONE
            (userAlbumRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.apply {
                    topMargin = UIUtil.dpToPx(10)
                    // Assigning layoutParams back makes the view re-layout with the new margin;
                    // changing the field alone would not request that.
                    userAlbumRecyclerView.layoutParams = this
                }
        } else {
            hobbiesTagFlowLayout.visibility = View.VISIBLE
            // A new TagAdapter is built on every bind, so each chip is created in code from the
            // current tagList.
            hobbiesTagFlowLayout.setAdapter(object : TagAdapter<Tag>(initInfo.tagList) {
                override fun getView(parent: FlowLayout?, position: Int, t: Tag?): View {
                    return TypeCompatTextView(context).apply {
                        // Each chip is 26dp tall with wrap-content width and a 4dp margin on every
                        // side, so one row of chips takes 26 + 4 + 4 = 34dp.
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            UIUtil.dpToPx(26)
                        ).apply {
                            gravity = Gravity.CENTER
                            val margin = UIUtil.dpToPx(4)
                            setMargins(margin, margin, margin, margin)
                        }
                        gravity = Gravity.CENTER
                        setSingleLine(true)
                        textSize = 13f
                        setTextColor(UIUtil.getColor(R.color.color_161822))
                        switchTypeface(context, 6)
                        setPadding(UIUtil.dpToPx(10), 0, UIUtil.dpToPx(10), 0)
                        background = DrawableUtils.createStrokedRoundRectDrawable(
                            UIUtil.getColor(R.color.color_11000000),
                            UIUtil.dpToPx(1),
                            30f
                        )
                        // A null tag leaves the chip with no text.
                        text = t?.title
                    }
                }
            })
            (userAlbumRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.apply {
                    topMargin = UIUtil.dpToPx(6)
                    userAlbumRecyclerView.layoutParams = this
                }
        }

        // The click is throttled, and a null or empty uid makes it do nothing.
        holder.getView<View>(R.id.user_profile_view).setOnThrottledClickListener {
            if (!remoteUid.isNullOrEmpty()) {
                OtherProfileJumpHelper.jumpToProfile(context, remoteUid)
            }
        }
    }

    /**
     * The item is ignored. If context is missing or the adapter is not a ChatAdapter, it returns
     * early without changing visibility.
     */
    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?) {
        val context = context ?: return
        val chatAdapter = adapter as? ChatAdapter ?: return
        bindData(context, holder, chatAdapter.initInfo)
    }

    override fun onBind(holder: QuickViewHolder, position: Int, item: ChatBean?, payloads: List<Any>) {
        // Only "refresh_remote_info" is handled, and it reruns the full bind; other payloads
        // change nothing.
        payloads.forEach {
            when (it.toString()) {
                "refresh_remote_info" -> onBind(holder, position, item)
            }
        }
    }

    /**
     * The setup here runs once per created holder. Adding the item decoration in bind instead
     * would stack a new one on every rebind.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = QuickViewHolder(R.layout.holder_chat_user_info, parent)
        holder.getView<RecyclerView>(R.id.user_album_recycler_view).apply {
            layoutManager = SCLinearLayoutManager(context, RecyclerView.HORIZONTAL)
            addItemDecoration(HorizontalItemDecoration(UIUtil.dpToPx(5), UIUtil.dpToPx(5), false))
            // Fixed size tells the RecyclerView that album changes do not alter its own size, so
            // it can skip measuring itself again.
            setHasFixedSize(true)

            val albumAdapter = ChatUserInfoAlbumAdapter()
            adapter = albumAdapter
            // A tap opens the tapped album item's url in the full-screen viewer, using the context
            // given to onCreate.
            albumAdapter.setOnItemClickListener { _, _, position ->
                val item = albumAdapter.getItem(position)!!
                ViewLargerImageActivity.start(context, item.url)
            }
        }
        return holder
    }
}
