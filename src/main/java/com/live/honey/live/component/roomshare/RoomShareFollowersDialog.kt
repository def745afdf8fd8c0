/*
 * Shows a bottom sheet that pages through the user's followers, lets them pick several, and sends
 * a share to the picked ones. initRecyclerView loads offset 0, and after that the adapter's
 * load-more listener asks getRoomFans for nextOffset. getRoomFans will not start a request while
 * one is pending or after a page reports no next page. Row taps go through selectShareFans, which
 * keeps uidList, selectCount and the share button's look in step, and the button calls share only
 * when selectCount is above 0. detachWindow, set in onDetach, makes late network callbacks skip
 * all view work.
 */
package com.live.honey.live.component.roomshare

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.live.honey.R
import com.live.honey.databinding.DialogRoomFansBinding
import com.live.honey.live.bean.RoomFansBean
import com.live.honey.live.request.RoomFansRequest
import com.live.honey.live.request.ShareFansRequest
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomShareFollowersDialog : AbstractBottomDialogFragment<DialogRoomFansBinding>(DialogRoomFansBinding::inflate) {

    private var businessSrc = 0
    /**
     * Set to false in onAttach and to true in onDetach; both request callbacks check it before
     * touching mViewBinding.
     */
    private var detachWindow = false
    /**
     * True while a fans page request is pending; it blocks a second load-more from firing a
     * duplicate request.
     */
    private var isGetMore = false
    /**
     * Becomes true once any page returns entries and never resets; it decides whether the empty
     * view is shown.
     */
    private var hasFans = false
    /**
     * Holds the uids of the selected fans in the order they were tapped; share serializes it as
     * the request body.
     */
    private val uidList  = arrayListOf<String>()
    private var selectCount = 0
    /**
     * Both come from the last successful page; once hasNext is false, getRoomFans returns at once
     * for every later call.
     */
    private var nextOffset = 0
    private var hasNext = true
    private var roomFansAdapter: RoomFansAdapter? = null

    override fun getHeight(): Int {
        return UIUtil.dpToPxFloat(500f)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_room_fans
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        detachWindow = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the bundle that getInstance builds; it falls back to 0 when the dialog was
        // created without arguments.
        businessSrc = arguments?.getInt(BUSINESS_SRC) ?: 0
    }

    override fun onDetach() {
        super.onDetach()
        detachWindow = true
    }

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        super.setupViews(rootView, savedInstanceState)
        initView()
    }

    private fun getRoomFans(offset: Int) {
        if (!hasNext||isGetMore) {
            return
        }
        isGetMore = true
        RoomFansRequest(offset).execute(object : RequestCallback<RoomFansBean>() {
            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                // Returns before isGetMore is cleared, because the fragment is gone and no further
                // page will be asked for.
                if(detachWindow){
                    return
                }
                isGetMore = false
                roomFansAdapter?.loadMoreEnd(true)
                // The empty view appears only when no page has loaded yet, so a failed later page
                // keeps the rows already shown.
                if (!hasFans) {
                    mViewBinding.emptyView.visibility = View.VISIBLE
                }
                if (selectCount == 0) {
                    showEmptyShare()
                }
            }

            override fun onSuccess(code: Int, t: RoomFansBean?) {
                t?.let {
                    super.onSuccess(code, it)
                    if(detachWindow){
                        return
                    }
                    isGetMore = false
                    hasNext = it.isHasNext
                    nextOffset = it.nextOffset
                    // Each non-empty page is appended after the earlier ones, and the share button
                    // is made visible.
                    if (it.list!=null&&it.list.isNotEmpty()) {
                        roomFansAdapter!!.addData(it.list)
                        mViewBinding.shareText.visibility = View.VISIBLE
                        hasFans = true
                    }
                    if (!hasFans) {
                        mViewBinding.emptyView.setEmptyText(R.string.text_no_fans)
                        mViewBinding.emptyView.visibility = View.VISIBLE
                    }
                    // A page with hasNext true calls loadMoreComplete, so scrolling fires the
                    // listener again with the new nextOffset. The last page instead ends loading
                    // and adds a blank 90dp footer, skipped when the context is already null.
                    if (hasNext) {
                        if (roomFansAdapter != null) {
                            roomFansAdapter!!.loadMoreComplete()
                        }
                    } else {
                        roomFansAdapter?.loadMoreEnd(true)
                        context?.let {
                            val footLayout = FrameLayout(it)
                            footLayout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(90f))
                            roomFansAdapter?.addFooterView(footLayout)
                        }
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        roomFansAdapter = RoomFansAdapter(null)
        val linearLayoutManager = SCLinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mViewBinding.recyclerView.layoutManager = linearLayoutManager
        mViewBinding.recyclerView.adapter = roomFansAdapter
        // The first page is requested before the load-more listener is registered.
        getRoomFans(0)
        roomFansAdapter!!.setOnLoadMoreListener({
            getRoomFans(nextOffset)
        }, mViewBinding.recyclerView)
    }

    private fun initView() {
        showEmptyShare()
        initRecyclerView()
        mViewBinding.shareText.setOnClickListener {
            if (selectCount > 0) {
                share()
            }
        }
    }
    private fun selectShareFans(helper: BaseViewHolder, roomFan: RoomFansBean.RoomFan?) {
        if (roomFan == null) return
        // The flag lives on the item itself, so a later convert of a recycled row redraws the same
        // selected state.
        roomFan.isSelected = !roomFan.isSelected
        if (roomFan.isSelected) {
            uidList.add(roomFan.uid)
        } else {
            uidList.remove(roomFan.uid)
        }
        // Selecting fans A and B gives selectCount 2, and the label is formatted with 2.
        // Deselecting both gives 0, which puts the button back to the grey, unlabelled-count
        // state.
        selectCount = uidList.size
        if (selectCount == 0) {
            showEmptyShare()
        } else {
            val sharedStr = UIUtil.getFormattedString(R.string.text_share_to_friends, selectCount)
            mViewBinding.shareText.text = sharedStr
            showSelectShare()
        }
        // Updates the icon on the tapped holder at once, without waiting for a rebind.
        if (roomFan.isSelected) {
            helper.setImageResource(R.id.select_view, R.drawable.ic_fans_selected)
        } else {
            helper.setImageResource(R.id.select_view, R.drawable.bg_fans_unselect)
        }
    }

    private fun share() {
        // The selected uids are sent as a JSON array of strings, in tap order.
        val json = Gson().toJson(uidList)
        ShareFansRequest(json, ShareFansRequest.SRC_FOLLOWERS, businessSrc).execute(object : RequestCallback<BaseApiBean>() {
            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
            }

            override fun onSuccess(code: Int, t: BaseApiBean?) {
                super.onSuccess(code, t)
                Toaster.show(R.string.sharing_success)
            }
        })
        // The dialog closes right after the request is sent; the success toast arrives later, and
        // an error does nothing beyond super.
        if (isShowing) {
            dismiss()
        }
    }

    private fun showEmptyShare() {
        // A grey 30dp rounded background with grey text marks the state with nothing selected; the
        // button stays visible.
        val drawable = DrawableUtils.createRoundRectDrawable(Color.parseColor("#f5f5f5"), UIUtil.dpToPxFloat(30f).toFloat())
        mViewBinding.shareText.background = drawable
        mViewBinding.shareText.setText(R.string.text_share_to_friend)
        mViewBinding.shareText.setTextColor(Color.parseColor("#d2d2d2"))
        mViewBinding.shareText.visibility = View.VISIBLE
    }

    private fun showSelectShare() {
        // Changes only the background and text color; selectShareFans sets the count text before
        // calling this.
        mViewBinding.shareText.setBackgroundResource(R.drawable.bg_fec529_to_fd0294_radius32)
        mViewBinding.shareText.setTextColor(Color.WHITE)
    }

    /**
     * An inner class, so that convert can call selectShareFans and use the dialog's context.
     */
    inner class RoomFansAdapter(data: List<RoomFansBean.RoomFan>?) : BaseQuickAdapter<RoomFansBean.RoomFan, BaseViewHolder>(R.layout.list_item_room_fans, data) {

        override fun convert(helper: BaseViewHolder?, item: RoomFansBean.RoomFan?) {
            item?:return
            helper?:return
            AvatarProxy.setAvatarUrl(this@RoomShareFollowersDialog.context, helper.getView<ImageView>(R.id.avatar_view), item.avatar)
            helper.setText(R.id.name_view, item.sign)
            // The listener is set again on every bind and captures the current holder and item, so
            // a recycled row toggles the fan it now shows.
            helper.itemView.setOnClickListener {
                selectShareFans(helper, item)
            }
            if (item.isSelected) {
                helper.setImageResource(R.id.select_view, R.drawable.ic_fans_selected)
            } else {
                helper.setImageResource(R.id.select_view, R.drawable.bg_fans_unselect)
            }
        }
    }

    companion object {

        const val BUSINESS_SRC = "business_src"

        /**
         * Puts businessSrc into the arguments bundle, and onCreate reads it back from there.
         */
        fun getInstance(businessSrc: Int): RoomShareFollowersDialog {
            val dialog = RoomShareFollowersDialog()
            val bundle = Bundle()
            bundle.putInt(BUSINESS_SRC, businessSrc)
            dialog.arguments = bundle
            return dialog
        }
    }
}
