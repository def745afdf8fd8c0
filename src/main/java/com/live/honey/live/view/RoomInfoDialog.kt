/*
 * Shows a live room's info card as a bottom sheet and routes taps on it to follow-up screens,
 * menus and analytics events. The caller hands in a RoomProfileFullBean through setData before the
 * view is built. setupViews then wires the click listeners, fills the card from that bean, and
 * fires RoomInfoCardRequest, whose success callback adds country, announcement, favorites, level
 * and member figures. The fields mMasterId and mIsCollected are shared state: they decide whether
 * the viewer is treated as the room owner and whether the room counts as collected. updateCollect
 * lets the caller replace the bean and refresh that collected state later.
 */
package com.live.honey.live.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.databinding.DialogRoomInfoBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.RoomInfoBean
import com.live.honey.live.bean.RoomInfoCardBean
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.component.onlineuser.dialog.OnlineUserListDialogFragment
import com.live.honey.live.component.setting.RoomCoverSettingsDialogFragment
import com.live.honey.live.manager.AdminManager
import com.live.honey.live.repository.RoomBaseRepository
import com.live.honey.live.request.RoomInfoCardRequest
import com.live.honey.live.settings.RoomSettingActivity
import com.live.honey.module.feed.dialog.BottomListDialogFragment
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.report.ReportUtil
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.module.webview.WebViewDialog
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.dialog.IBottomSheetItem
import com.live.honey.view.dialog.OnListItemSelectListener
import com.live.honey.view.dialog.SimpleTextBottomSheetItem
import com.welvavik.core.api.base.RequestCallback
import com.blankj.utilcode.util.ActivityUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class RoomInfoDialog : AbstractBottomDialogFragment<DialogRoomInfoBinding>(DialogRoomInfoBinding::inflate),
    View.OnClickListener {

    /**
     * The last bean passed to setData or updateCollect. initData and the click handlers read it.
     */
    private var profileFullBean: RoomProfileFullBean? = null

    private var roomInfoBean: RoomInfoBean? = null

    /**
     * The room owner's uid. SimpleUser.isCurrentUser checks it to decide owner-only behaviour, and
     * it is sent with several reports.
     */
    private var mMasterId: String? = null

    private var mRoomId: String? = null

    /**
     * Whether the room is collected. It controls the favorite button's visibility and which label
     * and action the "follow" menu item gets. Only setData and updateCollect change it.
     */
    private var mIsCollected = false
    /**
     * Filled only by a successful info-card request, so it stays null until that response arrives.
     */
    private var mRoomLevelUrl: String? = null

    private fun onBlackListButtonClick() {
    }

    /**
     * Toggles on the current mIsCollected value, but does not flip the flag itself. The flag stays
     * as it is until the caller calls setData or updateCollect again.
     */
    private fun onFollowButtonClick() {
        if (mIsCollected) {
            RoomBaseRepository.unCollectRoom(this)
            LiveReport.send("click_roomcard_more_removesave")
        } else {
            RoomBaseRepository.collectRoom(this)
            val isIdentity = AdminManager.getInstance().isIdentity(mMasterId)
            LiveReport.reportClickCollectRoom(isIdentity, 1, mMasterId)
        }
    }

    /**
     * Builds the non-owner "more" menu. The item keys it adds must match the when branches in the
     * select listener below.
     */
    private fun onMenuSelected() {
        val activity = activity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        val dialog = BottomListDialogFragment.newInstance()
        val items = mutableListOf<IBottomSheetItem>()
        items.add(
            SimpleTextBottomSheetItem(
                "report",
                UIUtil.getString(R.string.text_report),
                R.color.color_161822,
                0
            )
        )
        // The "follow" item's label reflects the current collected state, so one key serves both
        // collect and uncollect.
        if (mIsCollected) {
            items.add(
                SimpleTextBottomSheetItem(
                    "follow", UIUtil.getString(R.string.text_un_collect_remind_btn),
                    R.color.color_161822,
                    0
                )
            )
        } else {
            items.add(
                SimpleTextBottomSheetItem(
                    "follow", UIUtil.getString(R.string.text_collect_remind_btn),
                    R.color.color_161822,
                    0
                )
            )
        }
        dialog.setItems(items)
        dialog.setItemSelectListener { item, _ ->
            when (item?.getKey()) {
                "report" -> onReportButtonClick()
                "block" -> onBlackListButtonClick()
                "follow" -> onFollowButtonClick()
                else -> {
                }
            }
        }
        dialog.setOnDismissListener { }
        dialog.show(activity.supportFragmentManager, "BottomListDialogFragment")
    }

    /**
     * Builds the owner menu, which holds room settings and the room cover design dialog. Both
     * actions check again that the activity is alive, because the user picks an item some time
     * after the menu opens.
     */
    private fun onMasterMenuSelected() {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        val dialog = BottomListDialogFragment.newInstance()
        val items = mutableListOf<IBottomSheetItem>()
        items.add(
            SimpleTextBottomSheetItem(
                "setting", UIUtil.getString(R.string.text_setting),
                R.color.color_161822,
                0
            )
        )
        items.add(
            SimpleTextBottomSheetItem(
                "room_design", UIUtil.getString(R.string.text_room_setting_background),
                R.color.color_161822,
                0
            )
        )
        dialog.setItems(items)

        dialog.setItemSelectListener(object : OnListItemSelectListener<IBottomSheetItem> {
            override fun onItemSelect(item: IBottomSheetItem?, position: Int) {
                when (item?.getKey()) {
                    "setting" -> {
                        if (ActivityUtils.isActivityAlive(activity)) {
                            RoomSettingActivity.start(activity)
                        }
                    }

                    "room_design" -> {
                        if (ActivityUtils.isActivityAlive(activity)) {
                            // It is shown with this dialog's childFragmentManager, so it is tied
                            // to this fragment rather than to the activity.
                            RoomCoverSettingsDialogFragment.newInstance()
                                .show(childFragmentManager, "RoomCoverSettingsDialogFragment")
                        }
                    }

                }
            }

        })
        // If the activity is gone by now, the method returns and the built menu is never shown.
        dialog.show(activity ?: return)
    }

    private fun onReportButtonClick() {
        val jsonObject = JSONObject()
        try {
            // In org.json, putting a null value removes the key, so a null mRoomId produces "{}"
            // as the payload.
            jsonObject.put("roomId", mRoomId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        LiveReport.send("click_roomcard_more_report")
        // ReportUtil hands back a URL, and the lambda opens that URL in a WebViewActivity with a
        // toolbar.
        ReportUtil(ReportUtil.ReportType.ROOM, mMasterId, jsonObject.toString(), null) { url ->
            WebViewActivity.startWithToolbar(context, url, true)
        }
    }

    private fun roomInfoAddFavoriteViewStatus() {
        // The button is hidden for the room's own owner and for a room already collected. For
        // example, a visitor with mIsCollected false sees it; after updateCollect sets the flag to
        // true, it is hidden.
        if (SimpleUser.isCurrentUser(mMasterId) || mIsCollected) {
            mViewBinding.addFavoriteLayout.visibility = View.GONE
        } else {
            mViewBinding.addFavoriteLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Asynchronous. The callback only overwrites views and mRoomLevelUrl, so the card first shows
     * the values from initData and then gains the server values.
     */
    private fun doRequest() {
        RoomInfoCardRequest().holdBy(this)
            .execute(object : RequestCallback<RoomInfoCardBean>() {
                override fun onSuccess(code: Int, bean: RoomInfoCardBean) {
                    super.onSuccess(code, bean)
                    mRoomLevelUrl = bean.roomLevelUrl
                    // Both the flag image and the country name are skipped when the response has
                    // no country, so they keep whatever the layout had.
                    if (bean.country != null) {
                        ImgLoadUtil.loadIntoView(
                            this,
                            mViewBinding.countryFlagImage,
                            bean.country.flag
                        )
                        mViewBinding.countryNameText.text = bean.country.countryName
                    }
                    // This replaces the announcement that initData set from roomInfo. An empty
                    // server value hides the text entirely.
                    if (!TextUtils.isEmpty(bean.announce)) {
                        mViewBinding.announceText.text = bean.announce
                        mViewBinding.announceText.visibility = View.VISIBLE
                    } else {
                        mViewBinding.announceText.visibility = View.GONE
                    }

                    mViewBinding.fansCountView.setData(
                        R.color.color_eef4ff,
                        UIUtil.getString(R.string.text_favorites),
                        UIUtil.formatCount(bean.collectNum, false)
                    )
                    mViewBinding.fansCountView.setImageResId(R.drawable.icon_wallet_love_favorite)

                    mViewBinding.userLevelView.setData(
                        R.color.color_fff7e9,
                        UIUtil.getString(R.string.text_level),
                        bean.roomLevel.toString()
                    )
                    mViewBinding.userLevelView.setImageResId(R.drawable.icon_wallet_level)

                    // When member is absent, memberView keeps its previous data, but its icon is
                    // still set below.
                    if (bean.member != null) {
                        mViewBinding.memberView.setData(
                            R.color.color_f6dfff,
                            UIUtil.getString(R.string.text_members),
                            String.format(
                                Locale.ENGLISH,
                                UIUtil.getString(R.string.text_card_member),
                                bean.member.join,
                                bean.member.total
                            )
                        )
                    }
                    mViewBinding.memberView.setImageResId(R.drawable.icon_16_pt_room_member)
                }
            })
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun layoutId(): Int {
        return R.layout.dialog_room_info
    }

    private fun initView() {
        mViewBinding.addFavoriteLayout.setOnClickListener(this)
        mViewBinding.moreImage.setOnClickListener(this)
        mViewBinding.userLevelView.setOnClickListener(this)
        mViewBinding.userInfoView.setOnClickListener(this)
        mViewBinding.fansCountView.setOnClickListener(this)
        mViewBinding.memberView.setOnClickListener(this)
    }

    /**
     * Runs once the view exists, so it relies on setData having been called first. A null bean
     * just leaves the fields empty or null.
     */
    private fun initData() {
        roomInfoBean = profileFullBean?.roomInfo
        RoomImageLoader.cover(this, mViewBinding.coverImage, roomInfoBean?.cover, UIUtil.dpToPx(8))
        // The animated border is shown only when a border resource is given. Otherwise its view is
        // removed from the layout.
        if (!TextUtils.isEmpty(roomInfoBean?.roomCoverBorder)) {
            mViewBinding.roomCoverBorderImage.visibility = View.VISIBLE
            mViewBinding.roomCoverBorderImage.startSVGAAnimWithListener(
                roomInfoBean?.roomCoverBorder,
                0,
                object : SvgaLoaderCallback() {
                    override val scene: String
                        get() = "room.coverFrame"
                })
        } else {
            mViewBinding.roomCoverBorderImage.visibility = View.GONE
        }
        mViewBinding.titleText.text = roomInfoBean?.title
        // The displayed room id goes into a localized template. The light number is passed
        // separately, so the view can style it differently.
        mViewBinding.roomIdText.bindLightNumber(
            UIUtil.getDimension(R.dimen.room_info_light_id_height),
            String.format(
                UIUtil.getString(R.string.text_live_roomid),
                profileFullBean?.displayRoomId
            ),
            profileFullBean?.roomLightNumber
        )
        mViewBinding.announceText.text = roomInfoBean?.announce
        if (profileFullBean?.master != null) {
            mViewBinding.userInfoView.setData(
                R.color.color_e7fff3,
                UIUtil.getString(R.string.text_owner),
                BidiFormatter.wrapWithDefaultFormatter(profileFullBean?.master?.name ?: "")
            )
            mViewBinding.userInfoView.setImageUrl(profileFullBean?.master?.avatar, true)
        }
        // The favorite button's state is applied here, before the request starts, because it
        // depends only on setData's fields.
        roomInfoAddFavoriteViewStatus()
        doRequest()
    }

    /**
     * Listeners are attached before the data is filled in, and the network request starts last,
     * from inside initData.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onClick(v: View) {
        // Every branch opens UI or starts activities, so taps after the host activity has died are
        // ignored.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        when (v.id) {
            R.id.room_info_user_fans_count_view -> {
                // The fans list opens only for the room owner. For anyone else, tapping this view
                // does nothing.
                if (SimpleUser.isCurrentUser(mMasterId)) {
                    OnlineUserListDialogFragment.showFans(
                        activity,
                        profileFullBean?.roomId,
                        profileFullBean?.isMaster ?: false,
                        profileFullBean?.roomInfo
                    )
                    LiveReport.send("click_roomcard_roomfans")
                }
            }

            R.id.room_info_member_view -> {
                OnlineUserListDialogFragment.showMember(
                    activity,
                    profileFullBean?.roomId,
                    profileFullBean?.isMaster ?: false,
                    profileFullBean?.roomInfo
                )
                val isIdentity = AdminManager.getInstance().isIdentity(mMasterId)
                LiveReport.reportClickRoomCardMember(isIdentity)
            }

            // This branch always collects rather than toggling, because the button is visible only
            // while the room is not collected.
            R.id.room_info_add_favorite_view -> {
                val isIdentity = AdminManager.getInstance().isIdentity(mMasterId)
                LiveReport.reportClickCollectRoom(isIdentity, 1, mMasterId)
                RoomBaseRepository.collectRoom(this)
            }

            // The owner gets the settings menu, and everyone else gets the report and collect
            // menu.
            R.id.room_info_more_iv -> {
                LiveReport.send("click_roomcard_more")
                if (SimpleUser.isCurrentUser(mMasterId)) {
                    onMasterMenuSelected()
                } else {
                    onMenuSelected()
                }
            }

            R.id.room_info_user_level_view -> {
                // A tap made before the info-card response arrives, or on a response without a
                // URL, does nothing.
                if (TextUtils.isEmpty(mRoomLevelUrl)) {
                    return
                }
                val isIdentity = AdminManager.getInstance().isIdentity(mMasterId)
                LiveReport.reportRoomBaseIdentity("click_roomlv", isIdentity)
                val dialog = WebViewDialog.newInstance()
                val radius = UIUtil.dpToPx(15)
                dialog.setCornerRadii(radius, radius, 0, 0)
                dialog.setSizeRatio(1f, 0.7f)
                dialog.setCentered(false)
                dialog.setUrl(mRoomLevelUrl)
                dialog.show(activity)
            }

            R.id.room_info_user_info_view -> {
                OtherProfileJumpHelper.jumpToProfile(
                    activity,
                    mMasterId,
                    "roomMasterProfile"
                )
                LiveReport.send("click_roomcard_creator_detail")
            }
        }
    }

    /**
     * Closes any online-user list that the fans or member branches opened, so it does not outlive
     * this card.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        OnlineUserListDialogFragment.dismissDialog()
    }

    /**
     * The ids and the collected flag change only when the bean has roomInfo. A null bean or a bean
     * without roomInfo still replaces profileFullBean, but leaves the earlier ids and flag in
     * place.
     */
    fun setData(profileFullBean: RoomProfileFullBean?) {
        this.profileFullBean = profileFullBean
        if (profileFullBean != null && profileFullBean.roomInfo != null) {
            mMasterId = profileFullBean.master?.uid
            mRoomId = profileFullBean.roomId
            mIsCollected = profileFullBean.roomInfo?.isCollect ?: false
        }
    }

    /**
     * Unlike setData, this sets mIsCollected to false when the bean or its roomInfo is null, and
     * it refreshes the favorite button right away. It assumes the view already exists.
     */
    fun updateCollect(profileFullBean: RoomProfileFullBean?) {
        this.profileFullBean = profileFullBean
        this.mIsCollected = profileFullBean != null && profileFullBean.roomInfo != null
                && profileFullBean.roomInfo!!.isCollect
        roomInfoAddFavoriteViewStatus()
    }
}
