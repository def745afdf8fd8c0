/*
 * Shows a vertical list of voice-call candidates fed by LiveData from an activity-scoped
 * VoiceCallListViewModel, and turns each row's buttons into profile, chat, greeting or call
 * actions. Observers wired in initViewModel push list pages into the adapter and rebuild up to
 * three optional headers (member card, quick entries, following) at indices computed in that
 * order, plus a title header appended when the first page has rows. Call and greeting buttons go
 * through repository requests; paid ones are first passed to VoiceCallListPreHelper, which may
 * show a pay-reminder dialog kept in payRemindDialog. A main-thread handler ticks once a second
 * while the fragment is shown, and when its countdown runs out or a request fails it asks the view
 * model for the online status of rows near the screen.
 */
package com.live.honey.module.voice.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelin.hiui.HJLOG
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
import com.live.honey.bean.call.NewButtonData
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
import com.live.honey.module.voice.list.adapter.VoiceCallLinearListAdapter
import com.live.honey.module.voice.list.view.MemberModuleCardView
import com.live.honey.module.voice.list.view.MemberQuickEntryView
import com.live.honey.module.voice.list.view.VoiceCallListTitleView
import com.live.honey.module.voice.views.VoiceCallingActivity
import com.live.honey.perf.TraceHelper
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import java.util.HashMap
import java.util.HashSet

class VoiceCallLinearListFragment :
    VoiceCallListBaseFragment<FragmentRefreshListBinding>(FragmentRefreshListBinding::inflate) {

    // header positions in the adapter
    var cardHeaderIndex = -1
    /**
     * Each index is built from the one before it: entrance is cardHeaderIndex plus one when
     * entrance data exists and equal to it otherwise, and following works the same way from
     * entranceHeaderIndex. Example: card at 0, no entrances and a non-empty follow list give
     * entrance 0 and following 1.
     */
    var entranceHeaderIndex = -1
    var followingHeaderIndex = -1

    companion object {
        fun newInstance(): VoiceCallLinearListFragment {
            return VoiceCallLinearListFragment()
        }
    }

    override val adapter: BaseQuickAdapter<*, BaseViewHolder>
        get() = adapterLazy

    /**
     * Built on first access; the overridden adapter property returns this same instance, so row
     * clicks and header changes here act on the one adapter.
     */
    private val adapterLazy by lazy { VoiceCallLinearListAdapter() }

    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.onListItemClick(adapter, view, position)
        // A position with no item ends the click without any action.
        val item = adapterLazy.getItem(position) ?: return
        openProfile(item.user?.uid)
    }

    override fun onListItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        val item = adapterLazy.getItem(position) ?: return
        when (view.id) {
            R.id.avatar_view -> {
                if (!TextUtils.isEmpty(item.action)) {
                    GotoHelper.openGoto(mContext, item.action)
                } else {
                    openProfile(item.user?.uid)
                }
            }

            R.id.voice_call_frame_view, R.id.voice_call_sayhi_frame_view -> {
                // The tapped button's NewButtonData is read from the view tag; a view without one
                // ignores the click.
                val buttonData =
                    view.tag as? NewButtonData ?: return
                HJLOG.e(TAG, "buttonData = $buttonData")
                //设置button的状态
                item.priceType = buttonData.priceType
                item.price = buttonData.price
                item.status = buttonData.status

                // Copying the button's price type and status onto the item first matters:
                // handleCall and startCall read item.priceType and item.status, so they follow the
                // tapped button rather than what the item held before.
                when (buttonData.status) {
                    // Status 3 prefers the button's own action link and falls back to the profile
                    // when that link is empty.
                    3 -> {
                        if (!TextUtils.isEmpty(buttonData.action)) {
                            GotoHelper.openGoto(mContext, buttonData.action)
                        } else {
                            openProfile(item.user?.uid)
                        }
                    }

                    6 -> {
                        openChat(item)
                    }

                    // Statuses 1 and 4 place a call; price type 1 goes through the paid pre-check
                    // first, any other type calls at once.
                    1, 4 -> {
                        if (item.priceType == 1) {
                            handleCall(item)
                        } else {
                            startCall(item)
                        }
                    }

                    // Status 5 sends a greeting instead of a call; the report records notfree for
                    // price type 1 and free otherwise, after the flow has started.
                    5 -> {
                        var chooseItem: String
                        if (item.priceType == 1) {
                            handleSayHi(item)
                            chooseItem = "notfree"
                        } else {
                            startSaiHi(item)
                            chooseItem = "free"
                        }
                        VoiceCallReport.reportSayHiClick(chooseItem, "listview")
                    }

                    else -> {
                        // Any other status opens the row's action, not the button's.
                        GotoHelper.openGoto(mContext, item.action)
                    }
                }
            }
        }
    }

    private fun handleCall(bean: VoiceCallBean?) {
        // The first callback opens the pay reminder with the server tip and recharge flag; the
        // second starts the call directly.
        VoiceCallListPreHelper.handlePaidCallFlow(this, bean, { voiceCall, tip, needRecharge ->
            showCallPayRemindDialog(voiceCall, tip, needRecharge)
        }, {
            startCall(it)
        })
    }

    private fun handleSayHi(bean: VoiceCallBean?) {
        VoiceCallListPreHelper.handlePaidSayHiFlow(this, bean, { voiceCall, tip, needRecharge ->
            showCallPayRemindDialog(voiceCall, tip, needRecharge)
        }, {
            startSaiHi(it)
        })
    }


    /**
     * Builds a type 1 IM message with a fixed emoji content and sends it to the row's user, then
     * shows the sent toast and opens the chat.
     */
    private fun sendMessage(bean: VoiceCallBean?) {
        val imMessage = TableIMData.Builder()
            .setType(1)
            .setContent("\ud83d\udc4b")
            .build()
        MessageSendHelper.sendUserMessage(
            bean?.user?.uid, bean?.user,
            imMessage,
            true,
            communityTabId = "1",
            recommendTabId = "1"
        )
        Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))
        // The chat opens about 800 ms later; the isAdded check drops it if the fragment left in
        // the meantime, so no screen is started from a detached fragment.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.IO) {
                delay(800L)
            }
            if (!isAdded) return@launch
            openChat(bean)
        }
    }

    private var memberModuleCardView: MemberModuleCardView? = null

    /**
     * Reuses one header view while it exists; with no context yet, none is created and null is
     * returned, which placeHeader treats as nothing to place.
     */
    private fun ensureFollowingHeaderView(list: List<FollowLivingData>?): RoomListFollowingHeaderView? {
        if (followingHeaderView == null) {
            context?.let {
                followingHeaderView = RoomListFollowingHeaderView(it)
            }
        }
        followingHeaderView?.setData(list)
        return followingHeaderView
    }

    fun getListAdapter() = adapterLazy

    private fun viewModel() = viewModelLazy.value

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity share the same list, status and header data.
     */
    private val viewModelLazy: Lazy<VoiceCallListViewModel> = activityViewModels()

    private var memberQuickEntryView: MemberQuickEntryView? = null

    /**
     * Same create-once pattern as the following header; updateEntranceHeader drops the view when
     * the list is empty, and the next non-empty list builds a new one.
     */
    private fun ensureQuickEntryView(list: List<EntranceData>?): MemberQuickEntryView? {
        if (memberQuickEntryView == null) {
            context?.let {
                memberQuickEntryView = MemberQuickEntryView(it)
            }
        }
        memberQuickEntryView?.setData(list)
        return memberQuickEntryView
    }


    //根据规则显示会员卡片
    fun showMemberModuleCardHeader() {
        // The member card always takes the first header slot, and the entrance and following
        // indices are counted from here.
        cardHeaderIndex = 0
        placeHeader(showMemberModuleCard(), cardHeaderIndex)
    }

    /**
     * Removing before adding lets the same view move to a new index without appearing twice among
     * the adapter's headers.
     */
    private fun placeHeader(view: View?, index: Int) {
        if (view == null) return
        adapterLazy.removeHeaderView(view)
        adapterLazy.addHeaderView(view, index)
    }

    fun showMemberModuleCard(): MemberModuleCardView? {
        // Built only once a context exists; before that, no header is placed.
        if (memberModuleCardView == null) {
            context?.let {
                memberModuleCardView = MemberModuleCardView(it)
            }
        }
        memberModuleCardView?.setData(pageIndexData)
        return memberModuleCardView
    }

    /**
     * Only rebinds an existing card with the last page index data; it never creates or places the
     * card.
     */
    private fun refreshMemberCard() {
        memberModuleCardView?.setData(pageIndexData)
    }

    private fun reportShowVoiceCall() {
        MessageReport.instance.send("show_voicecall")
    }


    private var payRemindDialog: VoiceCallPayRemindDialog? = null

    /**
     * Any earlier reminder is dismissed first so only one is referenced. Confirm places the call
     * and cancel sends a greeting instead, both for the same bean.
     */
    private fun showCallPayRemindDialog(
        bean: VoiceCallBean?,
        tip: String?,
        needRecharge: Boolean
    ) {
        dismissPayRemindDialog()
        payRemindDialog = VoiceCallPayRemindDialog.create(
            bean,
            1,
            object : VoicePayDialogListener {
                override fun onConfirm() {
                    startCall(bean)
                }

                override fun onCancel() {
                    startSaiHi(bean)
                }
            },
            tip,
            needRecharge
        )
        payRemindDialog?.show(activity)
    }

    /**
     * A null or empty list removes and forgets the title header; otherwise it is re-added with no
     * index, so it goes after the headers present at that moment. Before a context exists
     * titleView is null and nothing is added.
     */
    fun updateTitleHeader(list: List<VoiceCallBean>?) {
        if (CommonUtil.isNullOrEmpty(list)) {
            if (titleHeaderView != null) {
                adapterLazy.removeHeaderView(titleHeaderView)
                titleHeaderView = null
            }
        } else {
            val view = titleView
            adapterLazy.removeHeaderView(view)
            adapterLazy.addHeaderView(view)
        }
    }

    override fun doLoadMore() {
        viewModel().loadMore()
    }

    /**
     * Page 0 reloads everything; results return through the callList and pageIndex observers
     * rather than a return value.
     */
    override fun doRefresh() {
        if (!isAdded) return
        setRefreshing(true)
        viewModel().loadAllData(0)
    }

    /**
     * The view model registers here and unregisters in onDestroyView, pairing both to one view
     * lifetime. Fling speed is capped at 6000 unless the debug switch for fast velocity is on.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        mSwipeRefreshLayout?.setBackgroundColor(UIUtil.getColor(R.color.color_0a001a))
        viewModel().register()
        if (!SwitchDebugger.instance.isFastVelocity) {
            mRecyclerView?.setMaxFlingVelocity(6000)
        }
        initViewModel()
    }

    /**
     * Status 1 is reported as online and every other status as matching. The source sent is
     * callPage for price type 1 and callPageFree otherwise.
     */
    private fun startCall(bean: VoiceCallBean?) {
        val callingStatus = if (bean?.status == 1) {
            "online"
        } else {
            "matching"
        }
        VoiceCallReport.reportRingClick(
            bean?.priceType,
            "listview",
            callingStatus
        )
        val uid = bean?.user?.uid
        //拨打语音直接到主叫方页面
        VoiceCallRepository.startCall(
            this,
            uid,
            if (bean?.priceType == 1) "callPage" else "callPageFree",
            1,
            object : RequestCallback<CallResult>() {
                override fun onSuccess(code: Int, result: CallResult?) {
                    super.onSuccess(code, result)
                    // The calling screen opens as caller only while the activity is alive, but the
                    // success report below is sent either way.
                    if (ActivityUtils.isActivityAlive(activity)) {
                        VoiceCallParams().apply {
                            src = "answerApi"
                            callId = result?.callId
                            remoteId = uid
                            isCaller = true
                            serverTimeStamp = result?.serverTimeStamp
                            isAutoAnswer = false
                            isCalling = false
                            voiceCallType = 2
                            VoiceCallingActivity.startCalling(activity, bean?.user, this)
                            dismissPayRemindDialog()
                        }
                    }
                    VoiceCallReport.reportCallSuccessClick(
                        bean?.priceType,
                        4
                    )
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    // A failed call refreshes nearby online statuses so stale buttons can update,
                    // then reports the failure.
                    if (isAlive()) {
                        doRequestOnlineStatus()
                    }
                    MessageReport.instance.reportCallFailed(code, bean?.user?.userIdentity)
                }

            },
            object : CompatDialogInterface.OnDismissListener {
                override fun onDismiss() {
                    dismissPayRemindDialog()
                }
            }
        )
    }

    /**
     * Without a uid no request is made. The price type goes to the repository as currentDuration.
     */
    private fun startSaiHi(bean: VoiceCallBean?) {
        val uid = bean?.user?.uid ?: return
        VoiceCallRepository.voiceCallSaiHi(
            uid,
            object : RequestCallback<BaseApiBean>() {
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    // Only error code 20405 is reported as a failed greeting; every error still
                    // triggers a status refresh while the fragment is alive.
                    if (code == 20405) {
                        VoiceCallReport.reportSayHiFailed("listview")
                    }
                    if (isAlive()) {
                        doRequestOnlineStatus()
                    }
                }

                override fun onSuccess(code: Int, result: BaseApiBean?) {
                    super.onSuccess(code, result)
                    // On success the greeting message is sent, the row is marked so its button
                    // changes, and the reminder closes.
                    if (isAlive()) {
                        sendMessage(bean)
                        adapterLazy.markSayHiSent(uid)
                        dismissPayRemindDialog()
                    }
                }
            },
            currentDuration = bean.priceType,
            onDismissListener = object : CompatDialogInterface.OnDismissListener {
                override fun onDismiss() {
                    dismissPayRemindDialog()
                }
            }
        )
    }

    /**
     * A null or empty uid opens nothing; the profile opens with follow and menu buttons hidden and
     * tagged with the voiceCallList source.
     */
    private fun openProfile(uid: String?) {
        if (uid.isNullOrEmpty()) return
        val profileParams =
            ProfileParams().setFollowButtonVisible(false).setMenuButtonVisible(false)
                .setProfileSrc("voiceCallList")
        OtherPersonalActivity.start(
            mContext,
            uid,
            profileParams
        )
    }

    private fun openChat(bean: VoiceCallBean?) {
        ChatActivity.start(
            mContext, ChatParams.Builder()
                .user(User.wrap(bean?.user?.uid, bean?.user?.nickname, bean?.user?.avatar))
                .build()
        )
    }

    private var titleHeaderView: VoiceCallListTitleView? = null
    /**
     * Created on first read once a context exists; updateTitleHeader sets the backing field to
     * null for an empty list, so a later non-empty first page builds a new one.
     */
    private val titleView: VoiceCallListTitleView?
        get() {
            if (titleHeaderView == null) {
                context?.let {
                    titleHeaderView = VoiceCallListTitleView(it)
                }
            }
            return titleHeaderView
        }

    private var pageIndexData: CallPageIndexData? = null

    /**
     * Holds the uid set of the last status request; each request replaces it rather than merging.
     */
    private var onlineUids = HashSet<String>()
    private fun initViewModel() {
        viewModel().callList.observe(viewLifecycleOwner) {
            updateListData(it)
        }
        //错误信息提示
        viewModel().error.observe(viewLifecycleOwner) {
            closeRefresh()
            hideLoading()
            // The pair's second value is the message shown; a null one falls back to the
            // no-network text.
            showErrorState(it.second ?: UIUtil.getString(R.string.text_no_network_desc))
        }
        viewModel().status.observe(viewLifecycleOwner) {
            adapterLazy.updateStatuses(it)
        }
        viewModel().pageIndex.observe(viewLifecycleOwner) {
            // The card is placed before the entrances so entranceHeaderIndex is counted from the
            // card slot just set.
            pageIndexData = it
            showMemberModuleCardHeader()
            updateEntranceHeader(pageIndexData?.entranceList)

        }
        // The following header's index depends on entranceHeaderIndex, so its index depends on
        // which observer fires first; headers inserted later shift it into place.
        viewModel().followLiving.observe(viewLifecycleOwner)
        {
            updateFollowingHeader(it)
        }
        viewModel().redData.observe(viewLifecycleOwner)
        {
            refreshMemberCard()
        }
        viewModel().sayHi
            .observe(viewLifecycleOwner)
            {
                // Only successful results mark the row; failures leave its button as it was.
                if (it.result) {
                    adapterLazy.markSayHiSent(it.uid)
                }
            }
    }


    /**
     * Counts one-second ticks until the next status poll; 20 means a poll about every 20 s, and
     * resetting it after a first page or a manual request restarts that wait.
     */
    private var pollCountdown = 20
    private fun resetPollCount() {
        pollCountdown = 20
    }

    /**
     * With entrance data the header sits one after the card (index 1 when the card is at 0);
     * without it the index equals the card's and the view is removed and forgotten.
     */
    private fun updateEntranceHeader(entranceList: List<EntranceData>?) {
        //计算index
        entranceHeaderIndex = cardHeaderIndex
        if (CommonUtil.isNullOrEmpty(entranceList)) {
            if (memberQuickEntryView != null) {
                adapterLazy.removeHeaderView(memberQuickEntryView)
                memberQuickEntryView = null
            }
        } else {
            entranceHeaderIndex += 1
            placeHeader(ensureQuickEntryView(entranceList), entranceHeaderIndex)
        }
    }

    private fun updateFollowingHeader(followList: List<FollowLivingData>?) {
        //计算index
        followingHeaderIndex = entranceHeaderIndex
        if (CommonUtil.isNullOrEmpty(followList)) {
            if (followingHeaderView != null) {
                adapterLazy.removeHeaderView(followingHeaderView)
                followingHeaderView = null
            }
        } else {
            followingHeaderIndex += 1
            placeHeader(ensureFollowingHeaderView(followList), followingHeaderIndex)
        }
    }

    /**
     * A first page resets the poll wait, refreshes the title header and replaces the rows; later
     * pages are appended.
     */
    private fun updateListData(list: List<VoiceCallBean>) {
        closeRefresh()
        hideLoading()
        if (viewModel().firstPage) {
            resetPollCount()
            updateTitleHeader(list)
            adapterLazy.setNewData(list)
        } else {
            adapterLazy.addData(list)
        }
        // The empty view appears only when both rows and headers are absent, so a page with just a
        // member card shows no empty state.
        if (adapterLazy.isEmpty && adapterLazy.headerLayoutCount == 0) {
            MessageReport.instance.send("show_voicecall_empty")
            showEmptyState(UIUtil.getString(R.string.text_empty))
        } else {
            hideEmptyView()
        }
        // While the view model reports more pages, paging stays open; otherwise it is marked as
        // ended.
        val hasNext = viewModel().hasNext
        if (hasNext) {
            adapterLazy.loadMoreComplete()
        } else {
            adapterLazy.loadMoreEnd(true)
        }
    }

    private fun showEmptyState(reason: String) {
        showEmptyView(
            null,
            reason,
            null,
            R.drawable.ic_empty_dark,
            true
        )
    }

    private fun showErrorState(msg: String) {
        showError(msg, R.drawable.ic_empty_dark)
    }

    /**
     * Detached fragments are ignored. Hiding stops the tick chain; showing restarts it and reports
     * a page show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (this.isDetached) {
            return
        }
        if (isAdded) {
            if (hidden) {
                handler.removeMessages(1)
            } else {
                setupList()
                reportShowVoiceCall()
            }
        }
    }

    /**
     * Dismisses only a dialog still on screen, but always clears the reference so a closed dialog
     * is not reused.
     */
    private fun dismissPayRemindDialog() {
        payRemindDialog?.takeIf { it.isShowing }?.dismiss()
        payRemindDialog = null
    }

    // Collects the visible items (plus two on each side) and requests their online status
    private fun doRequestOnlineStatus() {
        HJLOG.e(TAG, "deRequestOnline: isVisible = $isVisible")
        val layoutManager = getLayoutManager() as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Two rows on each side of the visible range are included, clamped to the data. Example:
        // visible 3 to 7 with 6 items gives from 1 and to 9, clamped to 5, so rows 1 to 5 are
        // sent.
        var from = first - 2
        var to = last + 2
        if (from < 0) from = 0
        if (to > adapterLazy.data.size - 1) to = adapterLazy.data.size - 1
        val uids = HashSet<String>()
        val statusList = HashMap<String, Int>()

        if (from <= to) {
            for (i in from..to) {
                if (i <= adapterLazy.data.size - 1) {
                    adapterLazy.data[i]?.let { bean ->
                        bean.user?.uid?.let {
                            // A row reports 1 when any of its buttons has status 6 and 0
                            // otherwise.
                            val available =
                                bean.newButtonList?.firstOrNull { button ->
                                    button.status == 6
                                }
                            uids.add(it)
                            statusList[it] = if (available != null) 1 else 0
                        }
                    }
                }

            }
        }

        // With no uids to ask about, the previous set in onlineUids is kept and no request runs.
        if (uids.isEmpty()) {
            return
        }

        onlineUids = uids
        // The request fires after about 100 ms and only while visible; it resets the countdown so
        // the timed poll waits a full cycle after it.
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.IO) {
                delay(100L)
            }
            if (isVisible) {
                resetPollCount()
                viewModel().refreshStatus(onlineUids, statusList)
            }
        }
    }


    /**
     * Drives the status poll on the main thread. Each what == 1 tick lowers pollCountdown; when it
     * reaches zero, it is reset and the online statuses are requested. The tick then reposts itself
     * through setupList, so the chain keeps running until removeMessages(1) or
     * removeCallbacksAndMessages clears it.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        //1s执行一次
        if (it.what == 1) {
            // request online status once the countdown runs out
            if (--pollCountdown <= 0) {
                // The twentieth tick after a reset brings the countdown from 20 to 0 and triggers
                // the poll.
                resetPollCount()
                doRequestOnlineStatus()
            }
            // Posting the next tick here keeps the once-a-second chain alive.
            setupList()
        }
        false
    }

    /**
     * 开始记时
     */
    override fun setupList() {
        super.setupList()
        // Each call posts one more delayed tick; calls come from onStart, from showing the
        // fragment and from each tick itself.
        handler.sendEmptyMessageDelayed(1, 1000L)
    }

    /**
     * Ticking resumes on return to the foreground only if the fragment is visible, since onPause
     * removed pending ticks.
     */
    override fun onStart() {
        super.onStart()
        if (isVisible) {
            setupList()
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeMessages(1)//后台时，清除定时器回调
    }

    override fun onDestroyView() {
        // The following header's adapter is cleared before the base class tears down the view;
        // then every pending handler message is removed so no tick or poll runs without a view,
        // and view model events are unregistered to match register().
        followingHeaderView?.clearAdapter()
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
        viewModel().unregisterEvents()
    }

    override fun onRetry() {
        doRefresh()
    }

    override fun loadData() {
        super.loadData()
        // The first load uses the same refresh path as pull-to-refresh and retry.
        doRefresh()
    }

    private var followingHeaderView: RoomListFollowingHeaderView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The trace wraps only the base class's view creation.
        TraceHelper.startTrace("t_Ui_VoiceCallListFragment_onCreateView")
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        TraceHelper.stopTrace("t_Ui_VoiceCallListFragment_onCreateView")
        return onCreateView
    }

}
