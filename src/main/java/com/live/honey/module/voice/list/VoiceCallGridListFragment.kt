/*
 * Shows a two-column grid of voice-call cards fed by an activity-scoped VoiceCallListViewModel,
 * whose LiveData streams supply the list, the entrance and following headers, online statuses and
 * red dots. Card clicks go through a listener that uses each item's status and price type to start
 * a call, a say-hi, a chat or a goto action. Paid cases go through VoiceCallListPreHelper and a
 * pay-remind dialog. While the page is shown, a main-looper handler ticks once a second, and every
 * 20 ticks it asks the view model to refresh statuses for the visible cards plus two on each side.
 * Polling starts in setupList and stops on pause, on hide and when the view is destroyed.
 */
package com.live.honey.module.voice.list

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.dialog.fragment.CompatDialogFragment
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.setMaxFlingVelocity
import com.live.honey.R
import com.live.honey.bean.CallPageIndexData
import com.live.honey.bean.ChatParams
import com.live.honey.bean.EntranceData
import com.live.honey.bean.FollowLivingData
import com.live.honey.bean.User
import com.live.honey.bean.call.CallResult
import com.live.honey.bean.call.VoiceCallBean
import com.live.honey.bean.call.VoiceCallParams
import com.live.honey.databinding.FragmentRefreshListBinding
import com.live.honey.debugger.SwitchDebugger
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.hot.view.RoomListFollowingHeaderView
import com.live.honey.module.me.ui.OtherPersonalActivity
import com.live.honey.module.me.ui.ProfileParams
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.chat.ChatActivity
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.dialog.VoiceCallPayRemindDialog
import com.live.honey.module.voice.dialog.VoicePayDialogListener
import com.live.honey.module.voice.list.adapter.VoiceCallGridListAdapter
import com.live.honey.module.voice.list.view.MemberQuickEntryView
import com.live.honey.module.voice.views.VoiceCallingActivity
import com.live.honey.perf.TraceHelper
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.app.AppContext
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 通话页
 */
class VoiceCallGridListFragment :
    VoiceCallListBaseFragment<FragmentRefreshListBinding>(FragmentRefreshListBinding::inflate) {

    /**
     * Header view for entrance data; ensureQuickEntryView creates it on first need, and it is set
     * back to null when the entrance list comes back empty.
     */
    private var quickEntryView: MemberQuickEntryView? = null

    /**
     * Header index of the entrance view: 0 while it is shown, -1 while it is not;
     * setFollowingHeader places its own header right after this index.
     */
    private var entranceHeaderPosition: Int = -1

    private var followingHeaderPosition: Int = 0

    private var followingHeaderView: RoomListFollowingHeaderView? = null

    /**
     * The single pay-remind dialog tracked at a time; dismissPayDialog closes it and clears this
     * reference.
     */
    private var payRemindDialog: VoiceCallPayRemindDialog? = null

    /**
     * Latest page index data from the view model; its card, drama and voiceMatch entries become
     * the leading cards of the next first page.
     */
    private var callPageIndexData: CallPageIndexData? = null

    private val adapterLazy =
        lazy { VoiceCallGridListAdapter() }

    private val callAdapter: VoiceCallGridListAdapter by adapterLazy

    /**
     * Scoped to the host activity, so the view model outlives this fragment's view; register in
     * initOnCreateView pairs with unregisterEvents in onDestroyView.
     */
    private val viewModelLazy = activityViewModels<VoiceCallListViewModel>()

    private val callViewModel: VoiceCallListViewModel by viewModelLazy

    /**
     * Uids of the latest status request; each doRequestOnlineStatus replaces it with a new set and
     * reads it again after its 100 ms delay.
     */
    private var requestedUids: HashSet<String> = HashSet()

    /**
     * Ticks left before the next automatic status request; each handler tick takes one off, and
     * resetCountdown puts it back to 20.
     */
    private var refreshCountdown: Int = 20

    /**
     * Message 1 is the polling tick. It counts down, sends a status request when the count reaches
     * zero, then calls setupList, which posts the next tick one second later. The loop therefore
     * keeps itself going until its messages are removed.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        if (it.what == 1) {
            refreshCountdown--
            if (refreshCountdown <= 0) {
                resetCountdown()
                doRequestOnlineStatus()
            }
            setupList()
        }
        false
    }

    companion object {
        fun newInstance(): VoiceCallGridListFragment {
            return VoiceCallGridListFragment()
        }
    }

    /**
     * Builds the entrance view once, and only while a context is attached, then pushes the given
     * entrances into it on every call; it returns null if no context was ever available.
     */
    private fun ensureQuickEntryView(entrances: List<EntranceData>?): MemberQuickEntryView? {
        if (quickEntryView == null && context != null) {
            quickEntryView = MemberQuickEntryView(requireContext())
        }
        quickEntryView?.setData(entrances)

        return quickEntryView
    }

    /**
     * 付费拨打：交给 VoiceCallListPreHelper，弹付费提醒或直接拨打
     */
    private fun handleCall(item: VoiceCallBean?) {
        VoiceCallListPreHelper.handlePaidCallFlow(
            this, item, ::showCallPayRemindDialog, ::startCall
        )
    }

    /**
     * Same paid flow as handleCall, except that the direct action is a say-hi instead of a call.
     */
    private fun handleSayHi(item: VoiceCallBean?) {
        VoiceCallListPreHelper.handlePaidSayHiFlow(
            this, item, ::showCallPayRemindDialog, ::startSaiHi
        )
    }


    /**
     * Each leading card is inserted at the head of a separate list, so the final order is the
     * reverse of the checks. With all three present the list starts with types 2, 3 and 4,
     * followed by the original items. Parts missing from callPageIndexData are skipped.
     */
    private fun prependSpecialCards(result: MutableList<VoiceCallBean>) {
        val extra: MutableList<VoiceCallBean> = ArrayList()
        if (callPageIndexData?.card != null) {
            val card: VoiceCallBean = VoiceCallBean()
            card.type = 4
            card.any = callPageIndexData?.card!!
            extra.add(0, card)
        }
        if (callPageIndexData?.drama != null) {
            val drama: VoiceCallBean = VoiceCallBean()
            drama.type = 3
            drama.any = callPageIndexData?.drama!!
            extra.add(0, drama)
        }
        if (callPageIndexData?.voiceMatch != null) {
            val bean: VoiceCallBean = VoiceCallBean()
            bean.type = 2
            bean.any = callPageIndexData?.voiceMatch!!
            extra.add(0, bean)
        }
        result.addAll(0, extra)
    }

    private fun reportShow() {
        MessageReport.instance.send("show_voicecall")
    }

    private fun resetCountdown() {
        refreshCountdown = 20
    }

    /**
     * Sends the greeting to the item's user and shows a toast at once. The chat opens 800 ms
     * later, and the isAdded check skips it if the fragment has left its activity meanwhile.
     */
    private fun sendMessage(bean: VoiceCallBean?) {
        val data: TableIMData = TableIMData.Builder().setType(1).setContent("\uD83D\uDC4B").build()
        MessageSendHelper.sendUserMessage(
            bean?.user?.uid,
            bean?.user,
            data,
            true,
            null,
            "1",
            "1"
        )

        Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))

        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            delay(800)
            if (isAdded) {
                openChat(bean)
            }
        }
    }

    /**
     * Replaces any open pay-remind dialog with a new one; confirming starts the call, and
     * cancelling falls back to a say-hi for the same item.
     */
    private fun showCallPayRemindDialog(item: VoiceCallBean?, tip: String?, needRecharge: Boolean) {
        dismissPayDialog()
        payRemindDialog = VoiceCallPayRemindDialog.create(item, 0, object : VoicePayDialogListener {
            override fun onConfirm() {
                startCall(item)
            }

            override fun onCancel() {
                startSaiHi(item)
            }
        }, tip, needRecharge)
        payRemindDialog?.show(activity)
    }

    private fun showEmptyState(text: String) {
        showEmptyView(null, text, null, R.drawable.ic_empty_dark, true)
    }

    private fun showErrorState(errorMsg: String) {
        showError(errorMsg, R.drawable.ic_empty_dark)
    }

    /**
     * “拨打”按钮点击
     * callFrom → callApi: callPage（付费）/ callPageFree（免费）
     */
    private fun startCall(item: VoiceCallBean?) {
        // The ring-click report gets "online" only when status is 1, otherwise "matching",
        // including for a null item.
        val offlineState = if (item != null && item.status == 1) "online" else "matching"
        VoiceCallReport.instance.reportRingClick(item?.priceType, "photoview", offlineState)
        val remoteId = item?.user?.uid
        // priceType 1 selects the paid source callPage; any other value, or a null item, selects
        // callPageFree.
        val from = if (item != null && item.priceType == 1) "callPage" else "callPageFree"
        VoiceCallRepository.startCall(
            this, remoteId, from,
            1,
            object : RequestCallback<CallResult>() {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)

                    // After a failed call, the statuses of the visible cards are refreshed at
                    // once, but only while the fragment is still alive.
                    if (isAlive()) {
                        doRequestOnlineStatus()
                    }

                    MessageReport.instance.reportCallFailed(
                        errorCode, item?.user?.userIdentity
                    )
                }

                override fun onSuccess(code: Int, result: CallResult?) {
                    super.onSuccess(code, result)
                    // The calling screen opens only while the host activity is alive. The success
                    // report below is sent either way.
                    if (ActivityUtils.isActivityAlive(activity)) {
                        // Caller-side parameters: not auto-answered, not yet calling, call type 2,
                        // with the call id and server time taken from the result.
                        val params = VoiceCallParams()
                        params.src = "answerApi"
                        params.callId = result?.callId
                        params.remoteId = remoteId
                        params.isCaller = true
                        params.serverTimeStamp = result?.serverTimeStamp
                        params.isAutoAnswer = false
                        params.isCalling = false
                        params.voiceCallType = 2
                        VoiceCallingActivity.startCalling(activity, item?.user, params)

                        dismissPayDialog()
                    }

                    VoiceCallReport.instance.reportCallSuccessClick(item?.priceType, 3)
                }
            },
            object : CompatDialogInterface.OnDismissListener {
                override fun onDismiss() {
                    dismissPayDialog()
                }
            })
    }

    /**
     * Opens a chat with a user built from the item's uid, nickname and avatar; a null item passes
     * null for all three.
     */
    private fun openChat(item: VoiceCallBean?) {
        ChatActivity.start(
            mContext,
            ChatParams.Builder().user(User.wrap(item?.user?.uid, item?.user?.nickname, item?.user?.avatar))
                .build()
        )
    }

    /**
     * 头像点击：跳转个人主页
     */
    private fun openProfile(uid: String?) {
        // A null or empty uid is ignored, so no profile screen opens without an id.
        if (uid.isNullOrEmpty()) {
            return
        }
        // The profile opens with the follow and menu buttons hidden, tagged with the voiceCallList
        // source.
        OtherPersonalActivity.start(
            mContext,
            uid,
            ProfileParams().setFollowButtonVisible(false)
                .setMenuButtonVisible(false)
                .setProfileSrc("voiceCallList")
        )
    }

    /**
     * Each call posts one tick a second later. The handler calls this again on every tick, which
     * keeps the polling loop running.
     */
    override fun setupList() {
        super.setupList()
        handler.sendEmptyMessageDelayed(1, 1000)
    }

    /**
     * 调用打招呼接口，成功后发送打招呼消息。
     */
    private fun startSaiHi(item: VoiceCallBean?) {

        val remoteId = item?.user?.uid

        VoiceCallRepository.voiceCallSaiHi(
            remoteId,
            object : RequestCallback<BaseApiBean>() {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    super.onError(errorCode, errorMsg)
                    // Only error code 20405 sends a failed say-hi report, but every error
                    // refreshes statuses while the fragment is alive.
                    if (errorCode == 20405) {
                        VoiceCallReport.instance.reportSayHiFailed("photoview")
                    }
                    if (isAlive()) {
                        doRequestOnlineStatus()
                    }
                }

                override fun onSuccess(code: Int, bean: BaseApiBean?) {
                    super.onSuccess(code, bean)
                    // On success the greeting message is sent, the card is marked offline in the
                    // adapter and any pay dialog is closed, all only while the fragment is still
                    // alive.
                    if (isAlive()) {
                        sendMessage(item)

                        callAdapter.setOffline(item)

                        dismissPayDialog()
                    }
                }
            },
            null,
            item?.priceType ?: 0,
            object : CompatDialogInterface.OnDismissListener {
                override fun onDismiss() {
                    dismissPayDialog()
                }
            })
    }

    override fun doLoadMore() {
        callViewModel.loadMore()
    }

    /**
     * Skipped when the fragment is not added; otherwise it shows the spinner and asks for page 0,
     * whose result arrives through the callList observer.
     */
    override fun doRefresh() {
        if (!isAdded) {
            return
        }
        setRefreshing(true)
        callViewModel.loadAllData(0)
    }

    override val adapter: BaseQuickAdapter<*, BaseViewHolder>
        get() = callAdapter

    /**
     * Two columns. doRequestOnlineStatus casts the layout manager to GridLayoutManager, so the
     * type returned here has to stay a grid.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2)
    }

    /**
     * Sets up the background, fling cap, card spacing and card listener once the base view exists,
     * then starts observing the view model.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initOnCreateView() {
        super.initOnCreateView()

        mSwipeRefreshLayout?.setBackgroundColor(UIUtil.getColor(R.color.color_0a001a))
        callViewModel.register()


        // Fling speed is capped at 6000 unless the fast-velocity debug switch is on.
        if (!SwitchDebugger.instance.isFastVelocity) {
            mRecyclerView?.setMaxFlingVelocity(6000)
        }

        // 给不同行/列卡片追加不同间距。
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // 1. 读取布局方向（RTL），后续按左右位置分配边距。
                val isRtl = UIUtil.isRtl(AppContext.getContext())
                // 2. 读取 Header 数量。
                val ahl = callAdapter.headerLayoutCount
                // 3. 获取当前 item 位置，按奇偶分配边距。
                val pos = parent.getChildAdapterPosition(view)
                // A header at position 0 shifts every card by one, so the parity that marks the
                // outer column flips between the two branches. For example, left-to-right with no
                // header, position 0 gets 8dp left and 4dp right, and position 1 gets 4dp left and
                // 8dp right. That gives 8dp on the outer edges and 4 + 4 = 8dp between the
                // columns.
                if (ahl > 0) {
                    // 4. 首个位置（Header）不留左右边距。
                    if (pos == 0) {
                        outRect.left = 0
                        outRect.right = 0
                    } else if (pos % 2 == 0) {
                        // 5. 偶数位置按布局方向分配左右边距。
                        if (isRtl) {
                            outRect.left = UIUtil.dpToPx(8)
                            outRect.right = UIUtil.dpToPx(4)
                        } else {
                            outRect.left = UIUtil.dpToPx(4)
                            outRect.right = UIUtil.dpToPx(8)
                        }
                    } else {
                        // 6. 奇数位置左右边距与偶数位置互换。
                        if (isRtl) {
                            outRect.left = UIUtil.dpToPx(4)
                            outRect.right = UIUtil.dpToPx(8)
                        } else {
                            outRect.left = UIUtil.dpToPx(8)
                            outRect.right = UIUtil.dpToPx(4)
                        }
                    }
                } else {
                    // 7. 无 Header 场景按奇偶位置分配左右边距。
                    if (pos % 2 == 0) {
                        if (isRtl) {
                            outRect.left = UIUtil.dpToPx(4)
                            outRect.right = UIUtil.dpToPx(8)
                        } else {
                            outRect.left = UIUtil.dpToPx(8)
                            outRect.right = UIUtil.dpToPx(4)
                        }
                    } else {
                        if (isRtl) {
                            outRect.left = UIUtil.dpToPx(8)
                            outRect.right = UIUtil.dpToPx(4)
                        } else {
                            outRect.left = UIUtil.dpToPx(4)
                            outRect.right = UIUtil.dpToPx(8)
                        }
                    }
                }
                // 8. 上下边距统一为 4dp。
                outRect.top = UIUtil.dpToPx(4)
                outRect.bottom = UIUtil.dpToPx(4)
            }
        })
        // The card action is chosen by status: 1 or 4 calls, 5 says hi, 6 opens the chat, and any
        // other value opens the item's action. For calls and say-hi, priceType 1 goes through the
        // paid flow first.
        callAdapter.listener = object : VoiceCallListener {
            override fun onVoiceCallChanged(item: VoiceCallBean?) {
                // 根据 item.status 决定按钮行为
                val status = item?.status
                if (status == 1 || status == 4) {
                    if (item?.priceType == 1) {
                        handleCall(item)
                    } else {
                        startCall(item)
                    }
                } else if (status == 5) {
                    // The same free or notfree label decides the path and is sent with the click
                    // report.
                    val priceType = if (item?.priceType == 1) "notfree" else "free"
                    if (priceType == "notfree") {
                        handleSayHi(item)
                    } else {
                        startSaiHi(item)
                    }
                    VoiceCallReport.instance.reportSayHiClick(priceType, "photoview")
                } else if (status == 6) {
                    openChat(item)
                } else {
                    GotoHelper.openGoto(mContext, item?.action)
                }
            }
        }
        // Observers are attached last, after the adapter listener is in place.
        initViewModel()
    }

    /**
     * Loading data always starts with a refresh of the first page.
     */
    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wraps view creation in a trace with a fixed name and returns the base view unchanged.
        var traceHelper = TraceHelper.instance
        traceHelper.startTrace("t_Ui_VoiceCallListFragment_onCreateView")
        var ss = super.onCreateView(inflater, container, savedInstanceState)
        traceHelper.stopTrace("t_Ui_VoiceCallListFragment_onCreateView")
        return ss
    }

    /**
     * Clears the following header's adapter, removes pending ticks, detaches the card listener and
     * unregisters view model events. The activity-scoped view model itself lives on.
     */
    override fun onDestroyView() {
        followingHeaderView?.clearAdapter()
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        callAdapter.listener = null
        callViewModel.unregisterEvents()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hidden-state changes are ignored while the fragment is detached or not added.
        if (isDetached || !isAdded) {
            return
        }

        // Hiding stops the tick loop; showing restarts it and sends a show report.
        if (hidden) {
            handler.removeMessages(1)
        } else {
            setupList()

            reportShow()
        }
    }

    override fun onListItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        // Only taps on the photo are handled: with no action the user's profile opens, otherwise
        // the action goes through GotoHelper.
        val item = callAdapter.getItem(position)
        if (view.id == R.id.photo_iv) {
            if (TextUtils.isEmpty(item?.action)) {
                if (item?.user?.uid != null) {
                    openProfile(item.user?.uid)
                }
            } else {
                // 有 action 时统一走 GotoHelper 跳转。
                GotoHelper.openGoto(mContext, item?.action)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // 页面暂停时同步取消轮询，避免 Activity 退到后台后继续请求在线状态。
        handler.removeMessages(1)
    }

    override fun onRetry() {
        doRefresh()
    }

    /**
     * Restarts polling only when the fragment is visible, so a hidden tab stays idle until
     * onHiddenChanged shows it.
     */
    public override fun onStart() {
        super.onStart()
        // 页面可见时重新开始定时刷新。
        if (isVisible) {
            setupList()
        }
    }

    /**
     * A null or empty list removes the entrance view and sets the index to -1. Otherwise the view
     * is added at index 0 if it has no parent yet, or set in place if it is already attached.
     */
    private fun setEntranceHeader(data: List<EntranceData>?) {
        if (CommonUtil.isNullOrEmpty(data)) {
            quickEntryView?.let {
                callAdapter.removeHeaderView(it)
                quickEntryView = null
            }
            entranceHeaderPosition = -1
        } else {
            // While an entrance header is shown, this index is 0. It goes back to -1 when the
            // entrance header is removed.
            entranceHeaderPosition = 0
            val entryView = ensureQuickEntryView(data)
            if (entryView != null && entryView.parent == null) {
                callAdapter.addHeaderView(entryView, entranceHeaderPosition)
            } else {
                callAdapter.setHeaderView(entryView, entranceHeaderPosition)
            }
        }
    }

    private fun setFollowingHeader(data: List<FollowLivingData>?) {
        // Starts from the entrance index, so the stored value follows the entrance position when
        // the following list is empty and that header is removed. For example, with an entrance
        // header shown the following header goes to index 1, and without one it goes to index 0.
        followingHeaderPosition = entranceHeaderPosition
        if (CommonUtil.isNullOrEmpty(data)) {
            followingHeaderView?.let {
                callAdapter.removeHeaderView(it)
                followingHeaderView = null
            }
        } else {
            // entranceHeaderPosition is -1 while no entrance header is shown, so the following
            // header goes to index 0. Otherwise it goes to index 1.
            followingHeaderPosition = entranceHeaderPosition + 1
            callAdapter.setHeaderView(ensureFollowingHeaderView(data), followingHeaderPosition)
        }
    }

    /**
     * Dismisses the dialog only if it is showing, but clears the reference in every case so the
     * next dialog starts from a clean slot.
     */
    private fun dismissPayDialog() {
        val dialog: CompatDialogFragment? = payRemindDialog
        dialog?.takeIf { it.isShowing }?.let { it.dismiss() }
        payRemindDialog = null
    }

    /**
     * Collects uids and current statuses for the cards on screen plus two on each side, then asks
     * the view model to refresh them. For example, visible positions 3 to 6 with 8 items give the
     * range 1 to 7, and positions 0 to 1 clamp the lower end to 0. With no data the upper end
     * becomes -1 and the method returns early.
     */
    private fun doRequestOnlineStatus() {
        HJLOG.instance.debug(TAG, "deRequestOnline: isVisible = $isVisible")

        // 使用列表实际挂载的布局管理器读取可见范围
        val gridLayoutManager = (mRecyclerView?.layoutManager ?: getLayoutManager()) as GridLayoutManager
        val first = gridLayoutManager.findFirstVisibleItemPosition()
        val last = gridLayoutManager.findLastVisibleItemPosition()

        val expand = 2
        var least = first - expand
        if (least < 0) {
            least = 0
        }
        var most = last + expand
        if (most > callAdapter.getData().size - 1) {
            most = callAdapter.getData().size - 1
        }

        val uidSet: HashSet<String> = HashSet()
        val statusList = HashMap<String, Int>()

        if (least > most) {
            return
        }

        for (index in least..most) {
            if (index >= callAdapter.getData().size) {
                break
            }
            val item = callAdapter.getData()[index]
            val uid = item?.user?.uid
            // Items without a user uid are skipped; if none remain, no request is sent.
            if (item == null || uid == null) {
                continue
            }
            uidSet.add(uid)
            statusList[uid] = item.status
        }

        if (uidSet.isEmpty()) {
            return
        }
        requestedUids = uidSet
        // The request goes out 100 ms later and only if the fragment is still visible. Sending it
        // resets the countdown, so the next automatic request comes 20 ticks after this one.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            delay(100)
            if (isVisible) {
                resetCountdown()
                callViewModel.refreshStatus(
                    requestedUids,
                    statusList
                )
            }
        }
    }

    /**
     * Works like ensureQuickEntryView: the view is created once when a context exists, fed new
     * data on every call, and stays null if no context was ever present.
     */
    private fun ensureFollowingHeaderView(data: List<FollowLivingData>?): RoomListFollowingHeaderView? {
        if (followingHeaderView == null) {
            if (context != null) {
                followingHeaderView = RoomListFollowingHeaderView(requireContext())
            }
        }
        followingHeaderView?.setData(data)
        return followingHeaderView
    }

    private fun initViewModel() {
        // 监听列表数据
        callViewModel.callList.observe(viewLifecycleOwner) { data ->
            applyListData(data.toMutableList())
        }

        // 监听错误
        callViewModel.error.observe(viewLifecycleOwner) { error ->
            closeRefresh()
            hideLoading()
            // Shows the view model's error message, or the no-network text when the message is
            // null.
            showErrorState(error.second ?: UIUtil.getString(R.string.text_no_network_desc))
        }

        // 监听在线状态更新
        callViewModel.status.observe(viewLifecycleOwner) { status ->
            callAdapter.updateStatuses(status)
        }

        // Page index data is kept for the leading cards of the next first page and drives the
        // entrance header.
        callViewModel.pageIndex.observe(viewLifecycleOwner) { data ->
            // 监听页面索引数据
            callPageIndexData = data
            setEntranceHeader(data?.entranceList)
        }
        callViewModel.followLiving.observe(viewLifecycleOwner) { data ->
            setFollowingHeader(data)
        }
        // Red-dot updates only redraw the adapter's dots; the list is not reloaded.
        callViewModel.redData.observe(viewLifecycleOwner) {
            refreshAdapter()
        }
    }

    /**
     * On the first page the countdown restarts, the special cards are prepended and the whole list
     * is replaced; later pages are appended as they arrive.
     */
    private fun applyListData(result: MutableList<VoiceCallBean>) {
        closeRefresh()
        hideLoading()
        if (callViewModel.firstPage) {
            resetCountdown()
            prependSpecialCards(result)
            callAdapter.setNewData(result)
        } else {
            callAdapter.addData(result)
        }

        // The empty view appears only when there are no items and no headers, so a page with only
        // headers still shows them.
        if (callAdapter.isEmpty && callAdapter.headerLayoutCount == 0) {
            MessageReport.instance.send("show_voicecall_empty")
            // 数据为空且无头部，展示空状态。
            showEmptyState(UIUtil.getString(R.string.text_empty))
        } else {

            hideEmptyView()
        }

        // hasNext decides whether loading more stays open or is marked as ended.
        if (callViewModel.hasNext) {
            callAdapter.loadMoreComplete()
        } else {
            callAdapter.loadMoreEnd(true)
        }
    }

    private fun refreshAdapter() {
        callAdapter.refreshRedDot()
    }
}
