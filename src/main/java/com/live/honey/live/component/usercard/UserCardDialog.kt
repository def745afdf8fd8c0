/*
 * Shows a bottom-sheet card for one user in a live room. setData stores the remote uid, host uid,
 * room id and optional seat link before the dialog is shown; setupViews fills name and avatar from
 * that link data, then LiveUserCardRequest fetches a LiveUserCard whose fields drive every other
 * section through initData. Taps on mic-menu entries, follow buttons, the overflow menu and the
 * wall areas dispatch events through NotifyDispatcher, start requests held by this fragment, or
 * open further dialogs, and many of these paths dismiss the card. Fields carry state between these
 * paths: mUser and mUserCardOperation come from the response, isFollowed and isQuietlyFollowed
 * decide which follow buttons show, and mHeight is lowered once the laid-out content is taller
 * than allowed. onDestroyView detaches the five lazily created adapters and stops animation on
 * three views before the base class tears the view down.
 */
package com.live.honey.live.component.usercard

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.tortaria.svgaplayer.view.LayUpSVGAImageView
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.BlockResult
import com.live.honey.bean.FollowResult
import com.live.honey.bean.User
import com.live.honey.databinding.DialogUserCardBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.EntranceEffectData
import com.live.honey.live.bean.GiftWall
import com.live.honey.live.bean.GiftWallLevel
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.bean.LiveUserCard
import com.live.honey.live.bean.UserCardOperation
import com.live.honey.live.event.HugDownMicEvent
import com.live.honey.live.event.HugUpMicEvent
import com.live.honey.live.event.LockMicEvent
import com.live.honey.live.event.MemberOperationEvent
import com.live.honey.live.event.MuteMicEvent
import com.live.honey.live.event.ShowGiftPanelEvent
import com.live.honey.live.event.UnMuteMicEvent
import com.live.honey.live.event.UserOfflineEvent
import com.live.honey.live.manager.AdminManager
import com.live.honey.live.request.LiveUserCardRequest
import com.live.honey.live.request.RemoveAdminRequest
import com.live.honey.live.request.SetAdminRequest
import com.live.honey.module.feed.dialog.BottomListDialogFragment
import com.live.honey.module.me.adapter.UserLevelsAdapter
import com.live.honey.module.me.presenter.PersonalRepository
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.namestyle.NameStyleManager
import com.live.honey.module.privilege.UserPrivilegeManager
import com.live.honey.module.report.ReportUtil
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.perf.TraceHelper
import com.live.honey.perf.level.QualityFallback
import com.live.honey.util.CommonUtil
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.datatrack.DataTrackHelper
import com.live.honey.util.glide.EffectImageLoader
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.dialog.IBottomSheetItem
import com.live.honey.view.dialog.OnListItemSelectListener
import com.live.honey.view.dialog.SimpleTextBottomSheetItem
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster

import com.blankj.utilcode.util.ActivityUtils

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Bottom-sheet fragment inflated through DialogUserCardBinding; it handles its own view clicks in
 * onClick, so every clickable view below is registered with this same listener and told apart by
 * view id.
 */
class UserCardDialog : AbstractBottomDialogFragment<DialogUserCardBinding>(
    DialogUserCardBinding::inflate), View.OnClickListener {

    private val TAG: String = "UserCardDialog"
    /**
     * Seat index from the link data, or -1 when the user has no seat; the leave-mic button is only
     * offered when it is 0 or more, and the hug-down and offline events carry it.
     */
    private var seatNo = -1
    private var mRoomId: String? = null
    /**
     * Host uid of the room; it is passed to AdminManager for identity reports and compared with
     * mRemoteID when a level item is clicked.
     */
    private var mMasterUid: String? = null
    /**
     * Uid of the user this card describes; the card request, follow, block, report and mic events
     * are all keyed by it.
     */
    private var mRemoteID: String? = null
    /**
     * Stays null until a response with a user arrives; the wall dialogs, the gift button and the
     * overflow menu do nothing while it is null.
     */
    private var mUser: User? = null
    private var mLinkDataBean: LinkDataBean? = null
    /**
     * Height handed to the base class through getHeight; it starts as WRAP_CONTENT and is replaced
     * by a capped pixel height in setDialogHeight.
     */
    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Set in setupViews; it hides the report menu and the gift button, and together with seatNo
     * decides whether the leave-mic button appears.
     */
    private var isSelf = false
    /**
     * Follow state from the last response; isQuietlyFollowed is also set to true after a
     * successful quiet follow, and while it is true the follow button asks for confirmation first.
     */
    private var isQuietlyFollowed = false
    private var isFollowed = false

    /**
     * The adapters are created on first use and then reused for every refresh of the card;
     * setObject(this) gives each one the fragment as mObject for image loading, and onDestroyView
     * clears it again.
     */
    private val mMedalModeAdapter: MedalWallAdapter by lazy {
        MedalWallAdapter()
    }
    private val mEffectGiftAdapter: EffectGiftAdapter by lazy {
        EffectGiftAdapter()
    }
    private val mGiftWallAdapter: GiftWallAdapter by lazy {
        GiftWallAdapter()
    }
    private val mMenuAdapter: MenuAdapter by lazy {
        MenuAdapter()
    }
    private  val mUserLevelsAdapter : UserLevelsAdapter by lazy {
        UserLevelsAdapter()
    }


    /**
     * Operation data from the last full response; only when it is non-null does the overflow menu
     * get the room-kick entry.
     */
    private var mUserCardOperation: UserCardOperation? = null

    /**
     * Dims the screen behind the sheet to half opacity.
     */
    override fun getDim(): Float {
        return 0.5f
    }

    /**
     * Read by the base class when it lays out the sheet, so a change to mHeight takes effect only
     * after setup() runs again.
     */
    override fun getHeight(): Int {
        return mHeight
    }

    /**
     * Appends the content view and the navigation edge view to the configuration's
     * paddingNavigationBarWindowInsetsViews list, which reads mViewBinding, so the binding must
     * already exist when this is called.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        val views = systemUiConfiguration
                .paddingNavigationBarWindowInsetsViews
        views.add(mViewBinding.contentView)
        views.add(mViewBinding.navigationEdgeView)
        return systemUiConfiguration
    }

    override fun layoutId(): Int {
        return R.layout.dialog_user_card
    }

    /**
     * Must be called before the dialog is shown, because setupViews reads these fields; for
     * example a link bean with seatNo 2 gives seatNo 2, and a null bean gives -1.
     */
    fun setData(remoteID: String?, masterUid: String?, roomId: String?, linkDataBean: LinkDataBean?) {
        this.mRemoteID = remoteID
        this.mMasterUid = masterUid
        this.mRoomId = roomId
        this.mLinkDataBean = linkDataBean
        this.seatNo = if ((linkDataBean != null)) linkDataBean.seatNo else -1
    }

    /**
     * Wraps the base inflation in a named trace so only the time spent creating the view is
     * measured.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        TraceHelper.startTrace("t_Ui_UserCardDialog_onCreateView")
        val result= super.onCreateView(inflater, group, bundle)
        TraceHelper.stopTrace("t_Ui_UserCardDialog_onCreateView")
        return result
    }

    /**
     * isSelf is computed before initUserByLinkData because that method uses it to pick between the
     * gift and leave-mic buttons; the link-data user fills the header at once, and the request
     * then refreshes the whole card.
     */
    override fun setupViews(view: View, bundleState: Bundle?) {
        super.setupViews(view, bundleState)
        TraceHelper.startTrace("t_Ui_UserCardDialog_setupViews")
        this.isSelf = SimpleUser.isCurrentUser(this.mRemoteID)
        initUserByLinkData(mLinkDataBean?.user)
        if (isSelf) {
            mViewBinding.menuReport.visibility = View.GONE
        } else {
            mViewBinding.menuReport.setOnClickListener(this)
        }
        mViewBinding.ivAvatar.setOnClickListener(this)
        mViewBinding.giftClickView.setOnClickListener(this)
        mViewBinding.effectGiftClickView.setOnClickListener(this)
        mViewBinding.medalClickView.setOnClickListener(this)
        mViewBinding.emptyView.setOnClickListener(this)
        mViewBinding.followBtn.setOnClickListener(this)
        mViewBinding.quietlyFollowBtn.setOnClickListener(this)
        mViewBinding.giftBtn.setOnClickListener(this)
        // false asks for a full populate of the card rather than the gift-wall-only refresh.
        getLiveUserCardRequest(false)
        LiveReport.reportMiniUserCard("miniprofile_exposure", this.mRemoteID)
        TraceHelper.stopTrace("t_Ui_UserCardDialog_setupViews")
    }

    /**
     * A locked entry only shows a popup whose button opens the entry's goto action, and it returns
     * without dismissing the card; an unlocked entry dispatches by type and then always dismisses
     * the card, including for types that match no branch.
     */
    private fun handleMic(menu: LiveUserCard.MicMenu) {
        if (menu.isLock) {
            // 功能锁定
            val context = context
            val dialog = MaterialDialogFactory.createDialog(context)
            if (dialog != null) {
                dialog.show {
                    positiveButton(text = menu.popupButtonTip, click = { _: MaterialDialog ->
                        if (ActivityUtils.isActivityAlive(dialog.context)) {
                            GotoHelper.openGoto(dialog.context, menu.gotoAction)
                        }
                    })
                    message(text = menu.popupTip)
                }
            }
            return
        }

        // Each branch only dispatches an event or opens another dialog; the listeners or dialogs
        // do the actual work.
        when (menu.type) {
            15 -> {
                NotifyDispatcher.dispatchEvent(MemberOperationEvent.inviteEvent(mRemoteID))
            }
            16 -> {
                NotifyDispatcher.dispatchEvent(MemberOperationEvent.removeEvent(mRemoteID))
            }
            7 ->{
                // 麦位禁麦
                NotifyDispatcher.dispatchEvent(MuteMicEvent(mRemoteID))
            }
            8 ->{
                // 麦位解禁
                NotifyDispatcher.dispatchEvent(UnMuteMicEvent(mRemoteID))
            }
            5 ->{
                NotifyDispatcher.dispatchEvent(LockMicEvent(mRemoteID))
            }
            // Hug-up always sends -1 as the seat, while hug-down sends the seat stored from the
            // link data.
            3->{
                NotifyDispatcher.dispatchEvent(HugUpMicEvent(-1,mRemoteID))
            }
            4->{
                NotifyDispatcher.dispatchEvent(HugDownMicEvent(seatNo,mRemoteID))
            }
            17 ->{
                showProhibitionDialog(menu)
            }
            10 -> {
                // 踢出房间
                showKickOutDialog(menu)
            }
            // Each admin branch first sends a creator report, then opens a confirmation; the
            // request is only sent if the user confirms.
            13 -> {
                // 设置管理员
                creatorAction("11")
                setAdmin()
            }
            14 -> {
                // 解除管理员
                creatorAction("12")
                removeAdmin()
            }
        }
        dismiss()
    }

    /**
     * Sends the given action code with a fixed second value of "1".
     */
    private fun creatorAction(action: String) {
        LiveReport.reportCreatorAction(action,"1")
    }

    /**
     * The card is dismissed before the confirmation appears; the remove request is sent only from
     * the confirm action and is held by this fragment, with RemoveAdminCallback receiving the
     * result.
     */
    private fun removeAdmin() {
        dismiss()
        MaterialDialogFactory.createActionDialog(context) { dialog: MaterialDialog ->
            RemoveAdminRequest(mRoomId, mRemoteID).holdBy(this@UserCardDialog).executeSingleFirst(RemoveAdminCallback())
        }?.show {
            // The name is wrapped by BidiFormatter so that right-to-left names do not reorder the
            // sentence; with no loaded user an empty name is used.
            message(text = UIUtil.getFormattedString(R.string.text_remove_admin, BidiFormatter.wrapWithDefaultFormatter(mUser?.name.orEmpty())))
        }
    }

    /**
     * Same flow as removeAdmin, but it sends SetAdminRequest and uses the set-admin message.
     */
    private fun setAdmin() {
        dismiss()
        MaterialDialogFactory.createActionDialog(context) { dialog: MaterialDialog ->
            SetAdminRequest(mRoomId, mRemoteID).holdBy(this@UserCardDialog).executeSingleFirst(SetAdminCallback())
        }?.show {
            message(text = UIUtil.getFormattedString(R.string.text_set_admin, BidiFormatter.wrapWithDefaultFormatter(mUser?.name.orEmpty())))
        }
    }

    /**
     * The kick-out and prohibition dialogs share TimeScopeSetDialog and differ only in the option
     * list they pass; menu.type is forwarded so that dialog can tell the cases apart, and nothing
     * opens while the fragment has no activity.
     */
    private fun showKickOutDialog(menu: LiveUserCard.MicMenu) {
        activity?.let {
            val dialog=TimeScopeSetDialog()
            dialog.setData(menu.type,mRemoteID, menu.kickoutList,"")
            dialog.show(it)
        }
    }

    private fun showProhibitionDialog(menu: LiveUserCard.MicMenu) {
        activity?.let {
            val dialog=TimeScopeSetDialog()
            dialog.setData(menu.type,mRemoteID, menu.prohibitionList,"")
            dialog.show(it)
        }
    }

    /**
     * The cap is the screen height minus 100dp; for example, a 2000px screen at density 3 gives
     * 2000 - 300 = 1700px, so a 1800px rlTop makes mHeight 1700, and setup() applies it again.
     */
    private fun setDialogHeight() {
        val maxHeight: Int = UIUtil.getScreenHeight() - UIUtil.dpToPxFloat(100.0f)
        // The check is posted so that it runs after layout, when rlTop has a real measured height
        // instead of 0.
        mViewBinding?.rlTop?.post(
            Runnable {
                if (mViewBinding.rlTop.height > maxHeight) {
                    mHeight = maxHeight
                    setup()
                }
            }
        )
    }

    /**
     * Does nothing when the user has no uid; it runs once with the link-data user and again with
     * the response user, so its second call overwrites the avatar and name that were shown first.
     */
    private fun initUserByLinkData(user: User?) {
        if (!TextUtils.isEmpty(user?.getUid())) {
            AvatarProxy.setAvatarUrl(this, mViewBinding.ivAvatar, user?.avatar)
            mViewBinding.tvName.text = BidiFormatter.wrapWithDefaultFormatter(user?.name.orEmpty())
            NameStyleManager.setShimmerStyle(WeakReference(mViewBinding.tvName), user?.nicknameStyleId)
            if (!isSelf) {
                mViewBinding.btLeaveMic.visibility=View.GONE
                mViewBinding.giftBtn.visibility=View.VISIBLE
            } else {
                mViewBinding.giftBtn.visibility=View.GONE
                // A user viewing their own card gets the leave-mic button only when they hold a
                // seat, and its click listener is attached only in that case.
                if (seatNo >= 0) {
                    mViewBinding.btLeaveMic.visibility=View.VISIBLE
                    mViewBinding.btLeaveMic.setOnClickListener(this)
                }
            }
        }
    }

    /**
     * Reports the follow click with source 6 before sending the request, so the report is sent
     * even if the request fails.
     */
    private fun doFollowTask() {
        DataTrackHelper.trackFollowClick(6, mRemoteID)
        PersonalRepository.doFollow(mRemoteID, null, null, null, this, object : RequestCallback<FollowResult>() {
            override fun onSuccess(code: Int, followResult: FollowResult?) {
                super.onSuccess(code, followResult)
                // The response can arrive after the card has closed, so the views are only touched
                // while it is still showing and attached.
                if (isShowing && isAdded) {
                    mViewBinding.followBtn.visibility=View.GONE
                    mViewBinding.quietlyFollowBtn.visibility=View.GONE
                }
            }
        })
    }

    /**
     * Passes "2" to the quiet-follow call; on success the flag is updated whether or not the card
     * is still visible, and the button is hidden only while it is showing.
     */
    private fun quietlyFollow() {
        PersonalRepository.quietlyFollow(mRemoteID, "2", object : RequestCallback<BaseApiBean>() {
            override fun onSuccess(code: Int, baseApiBean: BaseApiBean?) {
                super.onSuccess(code, baseApiBean)
                isQuietlyFollowed = true
                if (isShowing && isAdded) {
                    mViewBinding.quietlyFollowBtn.visibility=View.GONE
                }
            }
        }, this)
    }

    /**
     * The button is styled the same way every time; only its status and visibility depend on the
     * arguments.
     */
    private fun setQuietlyFollow(isQuietlyFollowed: Boolean) {
        this.isQuietlyFollowed = isQuietlyFollowed
        mViewBinding.quietlyFollowBtn.setViewBackground(R.drawable.selector_quietly_follow_button)
        mViewBinding.quietlyFollowBtn.setIconResource(R.drawable.icon_red_quietly_follow)
        mViewBinding.quietlyFollowBtn.setText(UIUtil.getString(R.string.text_secretly))
        mViewBinding.quietlyFollowBtn.setTextColor(UIUtil.getColor(R.color.color_fe3666))
        mViewBinding.quietlyFollowBtn.setIconVisible(true)
        mViewBinding.quietlyFollowBtn.setViewStatus(this.isQuietlyFollowed)
        // The button is visible only for another user, with the privilege enabled, and only when
        // neither kind of follow exists yet; initData calls setFollow before this method, so
        // isFollowed is already up to date here.
        val isVisible: Boolean = (!isSelf && UserPrivilegeManager.isQuietlyFollowEnabled() && !this.isQuietlyFollowed && !this.isFollowed)
        mViewBinding.quietlyFollowBtn.visibility= if (isVisible) { View.VISIBLE } else { View.GONE }
    }

    /**
     * Visible only when the card belongs to another user who is not followed yet; for example,
     * isSelf false and isFollowed false shows the button.
     */
    private fun setFollow(isFollowed: Boolean) {
        this.isFollowed = isFollowed
        mViewBinding.followBtn.setViewBackground(R.drawable.selector_quietly_follow_button)
        mViewBinding.followBtn.setIconResource(R.drawable.icon_card_follow)
        mViewBinding.followBtn.setText(UIUtil.getString(R.string.text_follow))
        mViewBinding.followBtn.setTextColor(UIUtil.getColor(R.color.color_fe3666))
        mViewBinding.followBtn.setIconVisible(true)
        mViewBinding.followBtn.setViewStatus(this.isFollowed)
        val flag = (!isSelf && !isFollowed)
        mViewBinding.followBtn.visibility=if(flag) View.VISIBLE else View.GONE
    }

    /**
     * The request is held by this fragment, and BlackTaskCallback shows a toast on success.
     */
    private fun doBlackTask(remoteID: String?) {
        PersonalRepository.doBlock(remoteID, BlackTaskCallback(), this)
    }

    /**
     * The three wall dialogs follow the same checks: a loaded user, a context, a live activity
     * that is a FragmentActivity; if any check fails, nothing opens.
     */
    private fun showMedalWallListDialog() {
        if (mUser != null) {
            val context = context
            if (context != null) {
                val dialog = MedalWallListDialog()
                dialog.setRemoteId(mUser?.uid)
                if (ActivityUtils.isActivityAlive(context) && context is FragmentActivity) {
                    dialog.show(context)
                }
            }
        }
    }

    /**
     * Unlike the medal wall, the gift wall dialog also gets the room id.
     */
    private fun showGiftWallDialog() {
        if (mUser != null) {
            val context = context
            if (context != null) {
                val dialog = GiftWallListDialog()
                dialog.setRoomId(mRoomId)
                dialog.setRemoteId(mUser?.uid)
                if (ActivityUtils.isActivityAlive(context) && context is FragmentActivity) {
                    dialog.show(context)
                }
            }
        }
    }

    private fun showEntranceEffectWallDialog() {
        if (mUser != null) {
            val context = context
            if (context != null) {
                val dialog = EntranceEffectWallListDialog()
                dialog.setRoomId(mRoomId)
                dialog.setRemoteId(mUser?.uid)
                if (ActivityUtils.isActivityAlive(context) && context is FragmentActivity) {
                    dialog.show(context)
                }
            }
        }
    }

    /**
     * Sets a fixed icon and label with status false; initData calls it after every full populate.
     */
    private fun setGiftBtn() {
        mViewBinding.giftBtn.setIconResource(R.drawable.icon_card_gift)
        mViewBinding.giftBtn.setText(UIUtil.getString(R.string.usercard_send_gift))
        mViewBinding.giftBtn.setIconVisible(true)
        mViewBinding.giftBtn.setViewStatus(false)
    }

    /**
     * On confirm, the block success is tracked right after the request is sent, not when its
     * response arrives.
     */
    private fun onAddBlackClick() {
        if (ActivityUtils.isActivityAlive(context)) {
            val type = AdminManager.getInstance().isIdentity(mMasterUid)
            LiveReport.reportRoomBaseIdentity("click_roompage_block_peason", type)
            MaterialDialogFactory.createActionDialog(context) { dialog: MaterialDialog ->
                doBlackTask(mRemoteID)
                DataTrackHelper.trackBlockSuccess(3)
            }?.show {
                title(R.string.dialog_title_black_list)
                message(R.string.dialog_content_black_list)
            }
        }
    }

    /**
     * Report and block are always listed; the room-kick entry is added only when operation data
     * exists, and its title and icon may be null when kickOut is missing.
     */
    private fun onMenuSelected() {
        if (mUser != null && ActivityUtils.isActivityAlive(activity)) {
            val dialog = BottomListDialogFragment.newInstance()
            val items: MutableList<IBottomSheetItem> = ArrayList()
            items.add(SimpleTextBottomSheetItem(
                    "report", UIUtil.getString(R.string.text_report), R.color.color_161822, 0))
            items.add(SimpleTextBottomSheetItem(
                    "block", UIUtil.getString(R.string.text_black_list), R.color.color_ff3b2f, 0, true))
            mUserCardOperation?.let {
                items.add(SimpleTextBottomSheetItem(
                        "room_join_kick", it.kickOut?.title, R.color.color_161822, it.kickOut?.icon))
            }
            dialog.setItems(items)
            dialog.setItemSelectListener(object : OnListItemSelectListener<IBottomSheetItem> {
                override fun onItemSelect(item: IBottomSheetItem?, position: Int) {
                    // Selections are routed by the string key set on each item, not by position,
                    // so the order of items does not matter here.
                    when (item?.getKey()) {
                        "report" -> onReportClick()
                        "block" -> onAddBlackClick()
                        "room_join_kick" -> if (ActivityUtils.isActivityAlive(activity)) {
                            showBanJoinRoomDialog()
                        }
                    }
                }
            })
            if (activity != null) {
                dialog.show(activity)
            }
        }
    }

    /**
     * Passes 1000 as the type together with the kick-out time list and description; both are null
     * when no operation data has arrived.
     */
    private fun showBanJoinRoomDialog() {
        activity?.let {
            val dialog=TimeScopeSetDialog()
            val list=mUserCardOperation?.kickOut?.kickOutTime?.list
            val desc=mUserCardOperation?.kickOut?.kickOutTime?.desc
            dialog.setData(1000,mRemoteID, list,desc)
            dialog.show(it)
            LiveReport.send("click_miniprofile_restrictroom")
        }
    }

    /**
     * Builds a JSON payload holding only the room id and lets ReportUtil open the resulting URL in
     * a WebView with a toolbar.
     */
    private fun onReportClick() {
        val type = AdminManager.getInstance().isIdentity(mMasterUid)
        LiveReport.reportRoomBaseIdentity("click_roompage_report_peason", type)
        val properties = JSONObject()
        try {
            properties.put("roomId", mRoomId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ReportUtil(ReportUtil.ReportType.RoomProfile, mRemoteID, properties.toString(), null) { url -> WebViewActivity.startWithToolbar(activity, url, true) }
    }

    /**
     * Every clickable view registered in setupViews and initUserByLinkData arrives here and is
     * told apart by its id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.empty_view -> dismiss()
            R.id.iv_avatar -> {
                OtherProfileJumpHelper.jumpToProfile(context, mRemoteID, "miniProfile")
            }
            R.id.menu_report -> onMenuSelected()
            R.id.gift_click_view -> {
                showGiftWallDialog()
                LiveReport.reportMiniUserCard("click_miniprofile_giftwall", mRemoteID)
            }
            R.id.effect_gift_click_view -> {
                showEntranceEffectWallDialog()
                LiveReport.reportMiniUserCard("click_miniprofile_carwall", mRemoteID)
            }
            R.id.medal_click_view -> {
                showMedalWallListDialog()
                LiveReport.reportMiniUserCard("click_miniprofile_medal", mRemoteID)
            }
            // After a quiet follow, a normal follow needs confirmation first; otherwise it is sent
            // at once.
            R.id.follow_btn -> if (isQuietlyFollowed) {
                MaterialDialogFactory.createActionDialog(context) { dialog -> doFollowTask() }?.show {
                    message(R.string.text_follow_confirm_tips)
                }
            } else {
                doFollowTask()
            }
            R.id.quietly_follow_btn -> {
                MaterialDialogFactory.createActionDialog(context) { dialog -> quietlyFollow() }?.show {
                    message(R.string.text_quietly_follow_confirm_tips)
                }
            }
            // Only works once a user has loaded, because the gift panel event carries the full
            // User object.
            R.id.gift_btn -> {
                mUser?.let {
                    NotifyDispatcher.dispatchEvent(ShowGiftPanelEvent(it))
                    LiveReport.send("click_miniprofile_send_gift")
                    dismiss()
                }
            }
            // Sends the stored seat with the uid and closes the card; the listener that receives
            // the event takes the user off the mic.
            R.id.bt_leave_mic -> {
                NotifyDispatcher.dispatchEvent(UserOfflineEvent(seatNo,mRemoteID))
                dismiss()
            }

        }
    }

    /**
     * The adapters belong to the fragment and outlive its view, so their mObject and click
     * listeners are cleared and the RecyclerViews detached before super destroys the binding.
     */
    override fun onDestroyView() {
        mMedalModeAdapter.setObject(null)
        mViewBinding.recyclerViewMedal.adapter = null
        mEffectGiftAdapter.setObject(null)
        mViewBinding.recyclerViewEffect.adapter = null
        mGiftWallAdapter.setObject(null)
        mViewBinding.recyclerViewGift.adapter = null
        mMenuAdapter.setObject(null)
        mViewBinding.recyclerViewIcon.adapter = null
        mUserLevelsAdapter.setOnItemClickListener(null)
        mUserLevelsAdapter.setObject(null)
        mViewBinding.recyclerViewLable.adapter = null
        mViewBinding.userMedalSvga.stopAnimCompletely()
        mViewBinding.ivAvatarBorder.stopAnimCompletely()
        mViewBinding.ivTopBg.stopAnimCompletely()
        super.onDestroyView()
    }

    /**
     * Dismisses the card when it is no longer showing or attached, or when the response is null; a
     * full refresh with no user in the response changes nothing.
     */
    private fun initData(liveUserCard: LiveUserCard?, isOnlyRefreshGiftWallLevel: Boolean) {
        if (isShowing && isAdded && liveUserCard != null) {
            // The partial mode redraws only the gift-wall level and the gift wall, leaving the
            // user header and menus as they were.
            if (isOnlyRefreshGiftWallLevel) {
                setGiftWallLevelData(liveUserCard.giftWallLevel)
                setGiftWallData(liveUserCard)
            } else {
                val user = liveUserCard.user
                if (user != null) {
                    mUser = user
                    mUserCardOperation = liveUserCard.operation
                    mViewBinding.tvGiftwall.visibility = View.VISIBLE
                    mViewBinding.effectGiftTv.visibility = View.VISIBLE
                    initUserByLinkData(mUser)

                    // PK counts as running only when a PK status exists and the user is a member;
                    // in that case the name is fixed to 110dp wide, otherwise it wraps its
                    // content.
                    var pkRunning = liveUserCard.pkStatus != null
                    pkRunning = pkRunning && liveUserCard.isMember
                    val params = mViewBinding.tvName.layoutParams as RelativeLayout.LayoutParams
                    val width = if (pkRunning) UIUtil.dpToPx(110) else ViewGroup.LayoutParams.WRAP_CONTENT
                    params.width = width
                    mViewBinding.tvName.layoutParams=params
                    val pkStatusViewParams = mViewBinding.pkStatusView.layoutParams as RelativeLayout.LayoutParams
                    // The PK status view sits 8dp below for members and 15dp below for everyone
                    // else.
                    val topMargin = UIUtil.dpToPx(if (liveUserCard.isMember) 8 else 15)
                    pkStatusViewParams.topMargin = topMargin
                    mViewBinding.pkStatusView.layoutParams=pkStatusViewParams
                    mViewBinding.pkStatusView.setData(mRemoteID, liveUserCard)

                    val followCount = liveUserCard.followCount
                    // A zero or negative count hides the follower row; for example, a count of
                    // 1200 is shown as the formatted count, a space, then the followers label.
                    if (followCount > 0) {
                        mViewBinding.followCountTv.text = BidiFormatter.wrapWithDefaultFormatter(UIUtil.formatCount(followCount.toLong(), false) + " " + UIUtil.getString(R.string.personal_center_text_followers))
                        mViewBinding.miniProfileFollowCountView.visibility=View.VISIBLE
                    } else {
                        mViewBinding.miniProfileFollowCountView.visibility=View.GONE
                    }

                    if (CommonUtil.isNullOrEmpty(liveUserCard.levels)) {
                        mViewBinding.recyclerViewLable.visibility = View.GONE
                    } else {
                        initLevel(liveUserCard.levels)
                    }

                    if (CommonUtil.isNullOrEmpty(liveUserCard.labels)) {
                        mViewBinding.userLabelsView.visibility = View.GONE
                    } else {
                        mViewBinding.userLabelsView.visibility = View.VISIBLE
                        mViewBinding.userLabelsView.setData(liveUserCard.labels, 1)
                    }

                    if (CommonUtil.isNullOrEmpty(liveUserCard.rankLabels)) {
                        mViewBinding.rankLabelsView.visibility = View.GONE
                    } else {
                        mViewBinding.rankLabelsView.visibility = View.VISIBLE
                        mViewBinding.rankLabelsView.setData(liveUserCard.rankLabels, 1, true)
                    }

                    // Without mic menu entries, both the icon grid and its divider are hidden.
                    if (CommonUtil.isNullOrEmpty(liveUserCard.micMenu)) {
                        mViewBinding.recyclerViewIcon.visibility = View.GONE
                        mViewBinding.divider.visibility = View.GONE
                    } else {
                        initMenu(liveUserCard.micMenu)
                    }

                    setGiftWallLevelData(liveUserCard.giftWallLevel)
                    setMedalWallData(liveUserCard)
                    setEntranceEffectData(liveUserCard)
                    setGiftWallData(liveUserCard)

                    AvatarProxy.setAvatarFrame(this, mViewBinding.ivAvatarBorder, mUser)
                    // The background image is only loaded when a URL is present; otherwise the
                    // view's visibility is left as it is.
                    if (!TextUtils.isEmpty(liveUserCard.backgroundUrl)) {
                        mViewBinding.ivContentBg.visibility = View.VISIBLE
                        //background from net
                        ImgLoadUtil.loadIntoView(this@UserCardDialog, mViewBinding.ivContentBg, liveUserCard.backgroundUrl)
                    }
                    // An SVGA decoration is used first when QualityFallback allows it; otherwise a
                    // static decoration image is used when that URL is present.
                    if(QualityFallback.isFallbackAllowed && !TextUtils.isEmpty(liveUserCard.decorationSvgaUrl)) {
                        // SVGA decoration from remote
                        mViewBinding.ivTopBg.visibility = View.VISIBLE
                        mViewBinding.ivTopBg.layoutType = LayUpSVGAImageView.LayoutType.ALIGN_PARENT_TOP
                        mViewBinding.ivTopBg.startSVGAAnimWithListener(liveUserCard.decorationSvgaUrl, 0, UserCardDecorationSvgaCallback())
                    } else if (!TextUtils.isEmpty(liveUserCard.decorationUrl)) {
                        // picture from remote
                        mViewBinding.ivTopBg.visibility = View.VISIBLE
                        UserImageLoader.decorator(this, mViewBinding.ivTopBg, liveUserCard.decorationUrl)
                    }

                    // The animated medal plays only when QualityFallback.isSilencerAvailable is
                    // true and the user has a dynamic medal URL.
                    if (QualityFallback.isSilencerAvailable && !TextUtils.isEmpty(mUser?.dynamicMedal)) {
                        mViewBinding.userMedalSvga.visibility = View.VISIBLE
                        mViewBinding.userMedalSvga.startSVGAAnimWithListener(mUser?.dynamicMedal, 0, UserCardDynamicMedalCallback())
                    }

                    mViewBinding.memberTagView.visibility = if (liveUserCard.isMember) View.VISIBLE else View.GONE
                    mViewBinding.momentView.setData(mRemoteID, liveUserCard)

                    if (mUser?.lightNumber != null) {
                        mViewBinding.lightNumView.visibility = View.VISIBLE
                        mViewBinding.lightNumView.bindLightNumber(UIUtil.dpToPx(16), null, mUser?.lightNumber)
                    } else {
                        mViewBinding.lightNumView.visibility = View.GONE
                    }
                    // A null or empty color list leaves the big background unchanged.
                    liveUserCard.backgroundColor?.takeIf { it.isNotEmpty() }?.let {
                        wrapBackgroundColor(mViewBinding.ivContentBigBg, it)
                    }
                    // The height check is posted before the follow and gift buttons are set, and
                    // it runs after the next layout.
                    setDialogHeight()
                    setFollow(liveUserCard.isFollow)
                    setQuietlyFollow(liveUserCard.isQuietlyFollow)
                    setGiftBtn()
                }
            }
        } else {
            dismiss()
        }
    }

    /**
     * Needs at least two colors, otherwise the view is left alone; if any color fails to parse,
     * the whole gradient falls back to three whites, and only the top corners get the 15dp radius.
     */
    private fun wrapBackgroundColor(view: View, colors: List<String>): Unit {
        if (colors.size >= 2) {
            var colorsInt = intArrayOf(Color.WHITE, Color.WHITE, Color.WHITE)
            try {
                // For example, the list ["#FF0000", "#0000FF"] becomes two color ints, while
                // ["#FF0000", "bad"] throws and keeps the white default.
                colorsInt = colors.map { Color.parseColor(it) }.toIntArray()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val cornerRadius = UIUtil.dpToPxFloat(15f).toFloat()
            val background = DrawableUtils.createGradientCornerDrawable(colorsInt,
                    cornerRadius, cornerRadius, 0f, 0f)
            view.background = background
        }
    }

    /**
     * Shows the medal row only when the medal list has items; the row is horizontal and reversed,
     * so the first item sits at the far end of the layout direction.
     */
    private fun setMedalWallData(liveUserCard: LiveUserCard) {
        if (CommonUtil.isNullOrEmpty(liveUserCard.medalWall?.list)) {
            mViewBinding.medalView.visibility = View.GONE
        } else {
            mViewBinding.medalView.visibility = View.VISIBLE
            mViewBinding.medalDescTv.text = liveUserCard.medalWall.desc
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.setReverseLayout(true)

            mViewBinding.recyclerViewMedal.layoutManager = layoutManager
            mViewBinding.recyclerViewMedal.addItemDecoration(HorizontalItemDecoration(UIUtil.dpToPx(4), UIUtil.dpToPx(4), true))
            mMedalModeAdapter.setObject(this)
            mViewBinding.recyclerViewMedal.adapter = mMedalModeAdapter
            mMedalModeAdapter.setNewData(liveUserCard.medalWall.list)
        }
    }

    /**
     * Same layout as the medal row, with a header showing the total effect count rather than the
     * list size.
     */
    private fun setEntranceEffectData(liveUserCard: LiveUserCard) {
        if (CommonUtil.isNullOrEmpty(liveUserCard.entranceEffect)) {
            mViewBinding.effectView.visibility = View.GONE
        } else {
            mViewBinding.effectGiftCountTv.text = UIUtil.getFormattedString(R.string.usercard_own_effects, liveUserCard.entranceEffectCount)
            mViewBinding.effectView.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.setReverseLayout(true)

            mViewBinding.recyclerViewEffect.layoutManager = layoutManager
            mViewBinding.recyclerViewEffect.addItemDecoration(HorizontalItemDecoration(UIUtil.dpToPx(4), UIUtil.dpToPx(4), true))
            mEffectGiftAdapter.setObject(this)
            mViewBinding.recyclerViewEffect.adapter = mEffectGiftAdapter
            mEffectGiftAdapter.setNewData(liveUserCard.entranceEffect)
        }
    }

    /**
     * Called in both full and partial refreshes, so the item decoration is only added when none
     * exists yet, to keep spacing from building up across refreshes.
     */
    private fun setGiftWallData(liveUserCard: LiveUserCard) {
        if (CommonUtil.isNullOrEmpty(liveUserCard.giftWall)) {
            mViewBinding.giftView.visibility = View.GONE
        } else {
            mViewBinding.giftView.visibility = View.VISIBLE
            // The header shows giftCount from the response, which can differ from the number of
            // images listed.
            mViewBinding.tvGift.text = UIUtil.getFormattedString(R.string.usercard_received_gift, liveUserCard.giftCount)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager.setReverseLayout(true)

            mViewBinding.recyclerViewGift.layoutManager = layoutManager
            if (mViewBinding.recyclerViewGift.itemDecorationCount == 0) {
                mViewBinding.recyclerViewGift.addItemDecoration(HorizontalItemDecoration(UIUtil.dpToPx(4), UIUtil.dpToPx(4), true))
            }
            mGiftWallAdapter.setObject(this)
            mViewBinding.recyclerViewGift.adapter = mGiftWallAdapter
            mGiftWallAdapter.setNewData(liveUserCard.giftWall)
        }
    }

    /**
     * Runs in both refresh modes with scene 1 and the title hidden; the view receives the level
     * data even when it is null.
     */
    private fun setGiftWallLevelData(giftWallLevel: GiftWallLevel?) {
        mViewBinding.userCardGiftWallLevelView.setShowTitle(false)
        mViewBinding.userCardGiftWallLevelView.scene = 1
        mViewBinding.userCardGiftWallLevelView.setData(giftWallLevel, mRemoteID)

    }

    /**
     * Lays levels out three per row with 7dp spacing and no outer edge spacing.
     */
    private fun initLevel(levels: List<LiveUserCard.Level>) {
        mViewBinding.recyclerViewLable.visibility = View.VISIBLE
        mViewBinding.recyclerViewLable.layoutManager = GridLayoutManager(context, 3)
        mViewBinding.recyclerViewLable.addItemDecoration(GridSpacingItemDecoration(3, UIUtil.dpToPx(7), false))

        mUserLevelsAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val level = levels[position]
            if (!TextUtils.isEmpty(level.action)) {
                // Reports "1" when the card belongs to the room host and "2" otherwise, along with
                // the level's source.
                LiveReport.clickMiniCardLevel(if (TextUtils.equals(mMasterUid, mRemoteID)) "1" else "2", level.src)
                GotoHelper.openGoto(context, level.action)
            }
        }

        mUserLevelsAdapter.setObject(this)
        mViewBinding.recyclerViewLable.adapter = mUserLevelsAdapter
        mUserLevelsAdapter.setNewData(levels)
    }


    /**
     * The four-column grid shares the space left after four menu items; for example, a width of
     * 1080 and an item size of 240 give (1080 - 960) / 4 = 30 px between columns.
     */
    private fun initMenu(micMenu: List<LiveUserCard.MicMenu>) {
        mViewBinding.recyclerViewIcon.visibility = View.VISIBLE
        mViewBinding.divider.visibility = View.VISIBLE
        // spread the four menu columns evenly over the screen width
        val size = UIUtil.getDimension(R.dimen.mic_menu_size)
        val width: Int = UIUtil.getScreenWidth()
        val space = (width - size * 4) / 4
        val layoutManager = GridLayoutManager(context, 4)
        mViewBinding.recyclerViewIcon.layoutManager = layoutManager
        mViewBinding.recyclerViewIcon.addItemDecoration(GridSpacingItemDecoration(4, space, true))
        mMenuAdapter.setObject(this)
        mMenuAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val micMenuItem: LiveUserCard.MicMenu? = adapter.getItem(position) as? LiveUserCard.MicMenu
            micMenuItem?.let {
                handleMic(it)
            }

        }
        mViewBinding.recyclerViewIcon.adapter = mMenuAdapter
        mMenuAdapter.setNewData(micMenu)
    }

    /**
     * Public so a caller can pass true to redraw only the gift-wall section; the request is held
     * by this fragment, and initData checks again that the card is still showing before it touches
     * any view.
     */
    fun getLiveUserCardRequest(isOnlyRefreshGiftWallLevel: Boolean) {
        LiveUserCardRequest(mRemoteID).holdBy(this).execute(object : RequestCallback<LiveUserCard>() {
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
            }

            override fun onSuccess(statusCode: Int, liveUserCard: LiveUserCard) {
                initData(liveUserCard, isOnlyRefreshGiftWallLevel)
            }
        })
    }

    /**
     * Inner adapters can reach the fragment, but they load images through mObject, which setObject
     * assigns; each one binds a single image per item into holder_gift_image.
     */
    inner class GiftWallAdapter constructor() : BaseQuickAdapter<GiftWall, BaseViewHolder>(R.layout.holder_gift_image) {
        override fun convert(helper: BaseViewHolder, item: GiftWall) {
            EffectImageLoader.effectWall(mObject, helper.getView(R.id.imageView), item.productImgUrl)
        }
    }

    /**
     * Binds the same GiftWall item type as the gift adapter, but loads through UserImageLoader's
     * medal-wall loader.
     */
    inner class MedalWallAdapter constructor() : BaseQuickAdapter<GiftWall, BaseViewHolder>(R.layout.holder_gift_image) {
        override fun convert(helper: BaseViewHolder, item: GiftWall) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            UserImageLoader.medalWall(mObject, imageView, item.productImgUrl)
        }
    }

    inner class EffectGiftAdapter constructor() : BaseQuickAdapter<EntranceEffectData, BaseViewHolder>(R.layout.holder_gift_image) {
        override fun convert(helper: BaseViewHolder, item: EntranceEffectData) {
            EffectImageLoader.effectWall(mObject, helper.getView(R.id.imageView), item.cover)
        }
    }

    /**
     * Each menu cell shows the entry's title and loads its icon; taps are handled by the listener
     * set in initMenu.
     */
    inner class MenuAdapter constructor() : BaseQuickAdapter<LiveUserCard.MicMenu, BaseViewHolder>(R.layout.holder_mic_menu) {
        override fun convert(helper: BaseViewHolder, item: LiveUserCard.MicMenu) {
            helper.setText(R.id.tv_title, item.title)
            ImgLoadUtil.loadIntoView(mObject, helper.getView(R.id.imageView), item.icon)
        }
    }

    /**
     * Uses the base callback behavior only; the two admin callbacks add no handling of their own.
     */
    private class SetAdminCallback : RequestCallback<BaseApiBean>()

    private class RemoveAdminCallback : RequestCallback<BaseApiBean>()

    /**
     * Calls the base callback and then shows the block-succeeded toast.
     */
    private class BlackTaskCallback : RequestCallback<BlockResult>() {
        override fun onSuccess(code: Int, result: BlockResult?) {
            super.onSuccess(code, result)
            Toaster.show(R.string.tips_msg_block_succeed)
        }
    }

    /**
     * Each SVGA callback only supplies its scene tag, which separates decoration loads from medal
     * loads.
     */
    private class UserCardDecorationSvgaCallback : SvgaLoaderCallback() {
        override val scene: String get() = SvgaLoaderCallback.USER_DECORATION
    }

    private class UserCardDynamicMedalCallback : SvgaLoaderCallback() {
        override val scene: String get() = SvgaLoaderCallback.USER_MEDAL
    }
}
