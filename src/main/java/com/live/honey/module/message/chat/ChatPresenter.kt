/*
 * Drives one chat conversation: loads stored messages in pages from the local IM tables, turns
 * them into ChatBean items for the view, and sends text, audio, image, gift and call requests
 * addressed to remoteId. Call bind first, then start; start loads the first page and requests the
 * chat init info, and once that succeeds it registers the EventBus handlers, which route
 * new-message, status and permission events to the view. AI reply suggestions use a shared
 * CompletableDeferred: submitAiSuggestions waits on it for up to 10 seconds, and the
 * suggestion-result event completes it. detachView cancels that wait, unregisters the handlers and
 * drops the context, after which the context-based launches do nothing.
 */
package com.live.honey.module.message.chat

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.getLifecycleOwner
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ChatAnchorTaskBean
import com.live.honey.bean.ChatBean
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.call.CallResult
import com.live.honey.bean.call.MemberVoiceCallPreBean
import com.live.honey.bean.im.ChatInitInfoBean
import com.live.honey.bean.im.ChatLockData
import com.live.honey.bean.im.alert.UnlockInviteCallData
import com.live.honey.bean.im.reddot.ImAiChatSuggestion
import com.live.honey.bean.im.reddot.ImChatAnchorTaskEntrance
import com.live.honey.bean.im.reddot.ImChatCallPermission
import com.live.honey.bean.im.reddot.ImChatCountUnlock
import com.live.honey.bean.im.reddot.ImChatImagePermission
import com.live.honey.live.request.SendChatGiftRequest
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.handler.ChatHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.group.event.OnMessageDeleteEvent
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.api.AnchorTaskRequest
import com.live.honey.module.message.api.ChatInitInfoRequest
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the state of one conversation at a time. The fields below are read both on the main thread
 * and from IO coroutines.
 */
class ChatPresenter : IChatContract.IChatPresenter() {

    /**
     * Volatile because IO coroutines fill it in lazily while the main thread reads it through
     * chatUser. bind resets it to null, so the next load looks the partner row up again.
     */
    @Volatile
    internal var remoteUser: TableUser? = null

    /**
     * Paging cursor. loadData sets it to the current time on refresh and then to the time of the
     * last row of each page, and the next getPage call is keyed by it.
     */
    @Volatile
    private var lastLoadTime: Long = 0L

    private val repository by lazy {
        AiGeneratesChatSuggestionRepository()
    }

    /**
     * Each submitAiSuggestions call cancels the previous value and then replaces it, so only the
     * newest request is waiting. onEventImAiChatSuggestionResult completes it, and detachView
     * cancels it.
     */
    internal var pendingDeferred: CompletableDeferred<Unit>? = null // 等待 AI 建议结果返回
    /**
     * Stays null until start's init request returns a non-null result, so the AI, lock and report
     * checks that read it see nothing before then.
     */
    internal var initInfo: ChatInitInfoBean? = null

    private var context: Context? = null
    internal var remoteId: String? = null
    private var sourceType: Int? = 0
    /**
     * Takes one of the SUGGESTION_STATE_* values. Change it only through setSuggestionState, which
     * also updates the view.
     */
    private var suggestionState = SUGGESTION_STATE_NORMAL

    val chatUser: TableUser?
        get() = remoteUser

    /**
     * Must run before start or any load, since every later query is keyed by remoteId. It also
     * clears the cached partner row.
     */
    fun bind(context: Context?, remoteId: String?, sourceType: Int) {
        this.context = context
        this.remoteId = remoteId
        this.sourceType = sourceType
        this.remoteUser = null
    }

    /**
     * A refresh takes the newest PAGE_SIZE rows; otherwise it takes the page keyed by
     * lastLoadTime, so older pages depend on the cursor left by the previous load.
     */
    private fun loadLocalMessages(refresh: Boolean): List<TableIMData>? {
        return if (refresh) {
            TableUtil.getImDao().getLatest(remoteId, PAGE_SIZE)
        } else {
            TableUtil.getImDao().getPage(remoteId, PAGE_SIZE, lastLoadTime)
        }
    }


    /**
     * Returns at most 100 rows, so the AI transcript built from it never exceeds 100 lines.
     */
    private fun getMessagesByType(type: Int): List<TableIMData> {
        return TableUtil.getTypeMessageLimit(remoteId, type, 100)
    }

    /**
     * 获取指定类型的消息数量
     * @return 消息总数
     */
    private fun getTypeMessageCount(type: Int): Int {
        return TableUtil.getImDataCount(remoteId,type)
    }

    /**
     * Each guard returns silently: the remoteId equal to ID_SYSTEM, AI suggestions not enabled in
     * initInfo (including when initInfo is still null), a request already generating or shown, or
     * the chat lock being displayed.
     */
    fun handleAutoSubmitAiSuggestion() {
        if (ID_SYSTEM == remoteId) {
            return
        }
        if (initInfo?.aiSuggestion?.enable != true) {
            return
        }
        if (suggestionState != SUGGESTION_STATE_NORMAL) {
            return
        }
        if (initInfo?.chatLock?.isShow == true) {
            return
        }
        val context = context ?: return
        // Example: with autoMessageCount 3, two stored type-1 messages trigger an automatic
        // request and three do not; a count of 0 or a missing value turns the feature off.
        val block: suspend CoroutineScope.() -> Unit = {
            val autoMessageCount = initInfo?.aiSuggestion?.autoMessageCount ?: 0
            val type: Int = getTypeMessageCount(1)
            // 接收消息数量少于 autoMessageCount 时自动申请 AI 建议
            if (autoMessageCount > 0 && type < autoMessageCount) {
                submitAiSuggestions(true)
            }
        }
        // If the context has no lifecycle owner, the block runs in a new standalone IO scope that
        // no lifecycle cancels.
        context.getLifecycleOwner()?.lifecycleScope?.launch(
            Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, ""),
            block = block
        ) ?: CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(block = block)
    }

    /**
     * Scans other conversations on IO and stops after the first one with unread messages,
     * refreshing that conversation on the main thread. It skips chatType "2", the "INFORM_10000"
     * entry and the open conversation.
     */
    private fun handleUnReadMessage() {
        (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            if (TableUtil.getUserCount() <= 0) return@launch
            val listCount = TableUtil.getMessageDao().getTotalCount()
            // Passing the total count as the page size loads every conversation row in one query.
            TableUtil.getMessageDao().getMessagePage(0, listCount).forEach { t ->
                if (t.chatType == "2") {
                    return@forEach
                }
                if (t.userId == "INFORM_10000") {
                    return@forEach
                }

                if (t.userId == remoteId) {
                    return@forEach
                }

                val unreadCount = TableUtil.getUnreadCount(t.userId, t.chatType)
                if (unreadCount > 0) {
                    withContext(Dispatchers.Main) {
                        RefreshFirstMessageAction(this@ChatPresenter, t).run()
                    }
                    return@launch
                }
            }
        }
    }

    /**
     * A refresh replaces the list in the view; otherwise the page is appended as older history.
     * Both paths go through appendMessages, with the refresh flag passed on.
     */
    fun loadData(refresh: Boolean) {
        if (refresh) {
            lastLoadTime = System.currentTimeMillis()
        }
        (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            val list = loadLocalMessages(refresh)
            // An empty page still reaches the view with the same flag, so the view is told that
            // the load finished.
            if (list.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    if (refresh) {
                        getMvpView()?.appendMessages(emptyList<ChatBean>(), true)
                    } else {
                        getMvpView()?.appendMessages(emptyList<ChatBean>(), false)
                    }
                }
                return@launch
            }

            // The rows are treated as newest first: the last element's time becomes the cursor,
            // and the list is reversed below so the view gets them oldest first.
            lastLoadTime = list[list.size - 1].time
            if (remoteUser == null) {
                remoteUser = TableUtil.getUserDao().findUser(remoteId)
            }

            val beans = ArrayList<ChatBean>()
            for (data in list.reversed()) {
                // 发送中的消息标记为发送失败
                if (data.sendState == 1) {
                    // A row still in send state 1 at load time is changed to 3 both in memory and
                    // in the table, so this bean and every later load show the same failed state.
                    data.sendState = 3
                    TableUtil.updateImStatus(data.id, 3)
                }

                val bean = ChatBean.convert(data, remoteUser)
                if (bean != null) {
                    beans.add(bean)
                }
            }

            // Runs on IO before the switch to the main thread, because it queries the user table.
            applyTaskStatus(beans, refresh)
            withContext(Dispatchers.Main) {
                if (refresh) {
                    getMvpView()?.appendMessages(beans, true)
                } else {
                    getMvpView()?.appendMessages(beans, false)
                }
            }
        }
    }

    /**
     * remoteId 代表着对方的ID
     */
    override fun start() {
        // For this remoteId no init request is made, so the event handlers are never registered
        // and initInfo stays null.
        if (ID_SYSTEM == remoteId) {
            loadData(true)
            return
        }
        // The request runs asynchronously; loadData(true) below does not wait for it.
        ChatInitInfoRequest(remoteId).holdBy(context as? ILifeHoldable)
            .execute(object : RequestCallback<ChatInitInfoBean>() {
                override fun onSuccess(code: Int, result: ChatInitInfoBean?) {
                    super.onSuccess(code, result)
                    if (result == null) {
                        return
                    }

                    // Events are registered only on a non-null success. A failed or empty init
                    // leaves this presenter deaf to every handler below, and detachView's
                    // unregister still runs.
                    registerEvents()
                    initInfo = result
                    getMvpView()?.showInitInfo(result)

                    handleUnReadMessage()
                    dispatchChatLock(result.chatLock)
                    (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
                        // Runs off the main thread with the fresh init result.
                        RemoteProfileSync(this@ChatPresenter, result).run()
                    }
                }
            })

        loadData(true)
    }

    fun onNewMessage(data: TableIMData?) {
        data ?: return
        // Messages of type 6 are never added to the open list.
        if (data.type == 6) {
            return
        }
        (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            // A new conversation had no stored partner when the chat opened; the reply stored one.
            if (remoteUser == null) remoteUser = TableUtil.getUserDao().findUser(remoteId)
            // Messages that ChatBean.convert cannot map are dropped without reaching the view.
            val bean = ChatBean.convert(data, remoteUser) ?: return@launch
            withContext(Dispatchers.Main) {
                getMvpView()?.addMessage(bean)
            }
        }
    }

    /**
     * Only on refresh, this walks from the newest bean backwards to the first one sent by the
     * partner with a sendable item type. It copies the stored user's task status and icon onto
     * that single bean, and no other bean gets them.
     */
    private fun applyTaskStatus(beans: List<ChatBean>?, isRefresh: Boolean) {
        if (beans != null && isRefresh) {
            val user = TableUtil.getUserDao().findUser(remoteId)
            if (user != null) {
                for (i in beans.indices.reversed()) {
                    if (!SimpleUser.isCurrentUser(beans[i].from)
                        && ChatHelper.isSendableType(beans[i].itemType)
                    ) {
                        beans[i].taskStatus = user.taskStatus
                        beans[i].taskIcon = user.taskIcon
                        break
                    }
                }
            }
        }
    }

    /**
     * The state is also passed to the view through setUnreadCount before it is stored.
     */
    fun setSuggestionState(state: Int) {
        getMvpView()?.setUnreadCount(state)
        suggestionState = state
    }

    /**
     * Waits 200 ms and then checks only the newest conversation row. If that row is excluded, or
     * has no unread messages, nothing happens.
     */
    fun refreshMessageList() {
        (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            delay(200)
            TableUtil.getMessageDao().getMessagePage(0, 1).forEach { t ->
                if (t.chatType == "2") {
                    // Unlike handleUnReadMessage, these checks use return@launch, so an excluded
                    // first row ends the whole coroutine.
                    return@launch
                }
                if (t.userId == "INFORM_10000") {
                    return@launch
                }

                if (t.userId == remoteId) {
                    return@launch
                }

                val unreadCount = TableUtil.getUnreadCount(t.userId, t.chatType)
                if (unreadCount > 0) {
                    withContext(Dispatchers.Main) {
                        RefreshFirstMessageAction(this@ChatPresenter, t).run()
                    }
                    return@launch
                }
            }
        }
    }

    private fun registerEvents() {
        BaseEventSubscriber.register(this)
    }

    fun resendMessage(bean: ChatBean?) {
        // Passes the existing bean to the helper without computing the first-message flags.
        MessageSendHelper.sendUserChat(remoteId, bean)
    }

    fun sendMessage(tableIMData: TableIMData?) {
        if (tableIMData == null) {
            return
        }

        (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            // Runs before the flags are computed, so the one-time first-message report reads the
            // adapter before this send.
            reportChatEntry()
            val (firstSendMessageType, firstReplyMessageType) = requestFlags()

            MessageSendHelper.sendUserMessage(
                remoteId,
                null, tableIMData, false, remoteUser?.gender,
                firstSendMessageType, firstReplyMessageType
            )
            // After the send, the cached partner's gender is set to 2.
            remoteUser?.gender = 2
        }
    }

    /**
     * The callback runs on both success and error, so the caller's follow-up step always happens
     * once the request ends.
     */
    fun sendChatGiftRequest(giftId: String?, function: (() -> Unit)?) {
        val giftRequest = SendChatGiftRequest(giftId, remoteId)
        giftRequest.holdBy(context as? ILifeHoldable)
            .execute(object : RequestCallback<BaseApiBean>() {
                override fun onSuccess(code: Int, result: BaseApiBean?) {
                    function?.invoke()
                }

                override fun onError(code: Int, msg: String) {
                    function?.invoke()
                }
            })
    }

    /**
     * Example: no stored rows gives ("1", "1"); stored rows none of which were sent by the current
     * uid give ("2", "1"); any row from the current uid gives ("2", "2"). Only the latest 100 rows
     * are checked.
     */
    private fun requestFlags(): Pair<String, String> {
        val imDataList = TableUtil.getImDataList(remoteId, 100)
        var firstSendMessageType = "2"
        var firstReplyMessageType = "2"
        if (imDataList.isNullOrEmpty()) {
            firstSendMessageType = "1"
        }

        // The reply flag is "1" when no stored row was sent by SimpleUser.getUid().
        if (imDataList?.filter { it.from == SimpleUser.getUid() }.isNullOrEmpty()) {
            firstReplyMessageType = "1"
        }
        return firstSendMessageType to firstReplyMessageType
    }

    /**
     * Builds a transcript, sends it to the repository, marks the state as generating and waits up
     * to 10 s for the result event. It works the same for user taps and automatic calls
     * (autoRequest), which differ only in the report.
     */
    fun submitAiSuggestions(autoRequest: Boolean? = false) {
        val context = context ?: return
        val block: suspend CoroutineScope.() -> Unit = {

            val stringBuilder = SpannableStringBuilder()

            val list = getMessagesByType(1).toMutableList()
            for (i in list.indices) {
                // Each stored type-1 message becomes a line "me:<text>" or "other:<text>"
                // depending on the sender, with "\n" between lines and none after the last. A row
                // with no text contributes an empty text.
                val tableIMData = list[i]

                if (SimpleUser.isCurrentUser(tableIMData.from)) {
                    stringBuilder.append("me")
                } else {
                    stringBuilder.append("other")
                }

                stringBuilder.append(":").append(tableIMData.text?.text ?: "")
                if (i < list.size - 1) {
                    stringBuilder.append("\n")
                }
            }

            pendingDeferred?.cancel()
            val deferred = CompletableDeferred<Unit>()
            pendingDeferred = deferred

            repository.generateSuggestions(remoteId, stringBuilder.toString())

            MessageReport.instance.send("click_imai_request") { params ->
                params!!["request_type"] = if (autoRequest == true) "automatic" else "user"
                params["request_imnum"] = list.size
            }
            withContext(Dispatchers.Main) {
                // The generating state is set only after the request and report have gone out, and
                // on the main thread because it updates the view.
                setSuggestionState(SUGGESTION_STATE_GENERATING)
            }
            val suggestion = withTimeoutOrNull(10000L) {
                // onEventImAiChatSuggestionResult completes the deferred. If a newer call has
                // cancelled it, await throws CancellationException, which ends this coroutine
                // before the reset below.
                deferred.await()
                true
            }

            // 超时仍未收到结果
            if (suggestion != true) {
                // The state goes back to normal only while repository.requestId is still set; the
                // result handler clears it on success and detachView clears it on leaving.
                val currentRequestId = repository.requestId
                if (currentRequestId != null) {
                    withContext(Dispatchers.Main) {
                        setSuggestionState(SUGGESTION_STATE_NORMAL)
                    }
                }
            }
            if (pendingDeferred === deferred) {
                pendingDeferred = null
            }
        }
        // As in handleAutoSubmitAiSuggestion, this falls back to an unowned IO scope when the
        // context has no lifecycle owner.
        context.getLifecycleOwner()?.lifecycleScope?.launch(
            Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, ""),
            block = block
        ) ?: CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(block = block)
    }


    fun unregisterEvents() {
        BaseEventSubscriber.unregister(this)
    }

    fun uploadAudio(path: String?, second: Long) {
        (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            uploadAudioMessage(path ?: return@launch, second)
        }
    }

    fun uploadImage(path: String?) {
        (context as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            uploadImageMessage(path ?: return@launch)
        }
    }

    /**
     * The user the upload helpers address the message to.
     */
    internal fun getSenderId(): String? = remoteId

    /**
     * First-message flags the upload helpers pass on with the message.
     */
    internal fun getUploadParams(): Pair<String, String> = requestFlags()

    /**
     * Errors are passed to the view's notice with their status code; success only sends a report.
     */
    fun confirmVoiceCall() {
        VoiceCallRepository.startInvite(context as? ILifeHoldable, remoteId,
            object : RequestCallback<BaseApiBean>() {
                override fun onError(statusCode: Int, em: String) {
                    getMvpView()?.showNotice(statusCode, em)
                }

                override fun onSuccess(code: Int, result: BaseApiBean?) {
                    super.onSuccess(code, result)
                    MessageReport.instance.reportCallInvite(2)
                }
            })
    }

    /**
     * Shows the call tip only when the result is non-null. Failures are reported with the
     * partner's userIdentity, or 0 before the init info has arrived.
     */
    private fun requestVoiceCall(mediaType: Int) {
        VoiceCallRepository.startCall(
            context as? ILifeHoldable,
            remoteId,
            "im",
            2,
            object : RequestCallback<CallResult>() {
                override fun onSuccess(code: Int, result: CallResult?) {
                    super.onSuccess(code, result)
                    result?.run {
                        getMvpView()?.showTip(callId, serverTimeStamp, mediaType)
                    }
                }

                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    MessageReport.instance.reportCallFailed(
                        code,
                        initInfo?.remoteProfile?.userIdentity ?: 0
                    )
                }
            },
            null
        )
    }

    /**
     * Checks first, then calls: the pre-check result decides between a recharge dialog and
     * requestVoiceCall. An error of the pre-check only reaches the base callback.
     */
    fun requestMemberVoiceCall(mediaType: Int) {
        VoiceCallRepository.getMemberCallPre(context as? ILifeHoldable, remoteId,
            callback = object : RequestCallback<MemberVoiceCallPreBean>() {

                override fun onSuccess(code: Int, result: MemberVoiceCallPreBean?) {
                    super.onSuccess(code, result)
                    // onInsufficient receives a value whose tip and status fill the recharge
                    // dialog, and onProceed starts the real call with the same mediaType.
                    VoiceCallRepository.checkCallStatus(result, onInsufficient = {
                        VoiceCallRepository.showRechargeDialog(1,
                            2,
                            it?.tip,
                            null,
                            it?.status)
                    }, onProceed = {
                        requestVoiceCall(mediaType)
                    })
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                }

            })
    }

    /**
     * Clearing the request id makes late suggestion events fail the randomId check. Setting
     * context to null turns every later context-based launch and holdBy into a no-op. The
     * partner's stored user row is also removed through TableUtil.deleteUser.
     */
    override fun detachView() {
        super.detachView()
        repository.clearRequestId()
        pendingDeferred?.cancel()
        pendingDeferred = null
        TableUtil.deleteUser(remoteId)
        unregisterEvents()
        context = null
    }

    /**
     * Reports the first message to this partner at most once, using a per-remoteId flag in the
     * "SP_NAME_SETTING" preferences.
     */
    private fun reportChatEntry() {
        val remoteId = remoteId
        val userIdentity: Int
        val chatResult: String
        // Returns before the flag is written, so a send made before the init info arrives is
        // reported on a later send.
        if (initInfo?.remoteProfile == null) {
            return
        }
        val key = SPKeyConstants.concatKey(remoteId, SPKeyConstants.FIRST_SEND_MESSAGE_KEY)
        val sp = SPUtils.getInstance("SP_NAME_SETTING")
        if (sp.getBoolean(key, false)) {
            return
        }

        // chatResult is "1" when the adapter already holds a partner message of busType 1 and "0"
        // otherwise.
        val chatContent: ChatBean? =
            getMvpView()?.adapter?.items?.firstOrNull { it.from == remoteId && it.busType == 1 }

        val relationType: String =
            MessageReport.instance.getRelationType(initInfo)
        userIdentity = initInfo?.remoteProfile?.userIdentity ?: 0
        chatResult = if (chatContent == null) "0" else "1"
        MessageReport.instance.reportFirstMessage(
            relationType,
            "0",
            userIdentity,
            chatResult,
            remoteId
        )
        SPUtils.getInstance("SP_NAME_SETTING").put(key, true)
    }

    fun loadAnchorTask() {
        // A null or empty remoteId sends no request. A successful result, even a null one, is
        // passed to showAnchorTask.
        if (remoteId.isNullOrEmpty()) {
            return
        }

        val request = AnchorTaskRequest(remoteId)
        request.holdBy(context as? ILifeHoldable)
            .executeSingleFirst(object : RequestCallback<ChatAnchorTaskBean>() {
                override fun onSuccess(code: Int, result: ChatAnchorTaskBean?) {
                    super.onSuccess(code, result)
                    getMvpView()?.showAnchorTask(result)
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventImAiChatSuggestionResult(suggestion: ImAiChatSuggestion?) {
        // Ignores results for other conversations and results whose randomId differs from the
        // request currently pending, which includes any result after detachView or a timeout-free
        // success.
        if (remoteId != suggestion?.remoteUid)
            return
        if (repository.requestId == null || repository.requestId != suggestion?.randomId) {
            return
        }
        MessageReport.instance.send("status_imai_results_succ")
        val texts = suggestion?.texts
        // Only a non-empty result completes the deferred, which releases the waiting coroutine in
        // submitAiSuggestions with a success.
        if (!texts.isNullOrEmpty()) {
            // 找到返回
            setSuggestionState(SUGGESTION_STATE_SUCCESS)
            getMvpView().showAiSuggestions(texts)
            repository.requestId = null
            pendingDeferred?.complete(Unit)
            pendingDeferred = null
        } else {
            // An empty result only resets the state. The deferred stays pending until the 10 s
            // wait times out.
            setSuggestionState(SUGGESTION_STATE_NORMAL)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventImChatAnchorTaskEntrance(anchorTaskEntrance: ImChatAnchorTaskEntrance) {
        if (remoteId == anchorTaskEntrance.remoteId) {
            getMvpView()?.showAnchorTaskEntrance(anchorTaskEntrance.p2pTaskIcon)
            // The icon is written back into initInfo, so later reads of the init info see the
            // update.
            initInfo?.chatAnchorTask = anchorTaskEntrance.p2pTaskIcon
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventImChatCallPermission(chatCallPermission: ImChatCallPermission) {
        if (remoteId != chatCallPermission.remoteId) return
        getMvpView()?.showCall(chatCallPermission.callPermission)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventImChatCountUnlock(chatCountUnlock: ImChatCountUnlock?) {
        // This handler has no remoteId filter: every count-unlock event forwards its chat lock,
        // including null, to the view.
        dispatchChatLock(chatCountUnlock?.chatLock)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventImChatImagePermission(data: ImChatImagePermission) {
        if (remoteId == data.remoteId) {
            getMvpView()?.showImagePermission(data.imagePermission)
            // Kept in initInfo as well as shown, mirroring the anchor-task handler.
            initInfo?.imagePermission = data.imagePermission
        }
    }

    // 删除消息事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageDelete(data: OnMessageDeleteEvent?) {
        // The event's msgId is what the toast shows; a null event or msgId shows nothing.
        val toast = data?.msgId ?: return
        getMvpView()?.showToast(toast)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUnlockInviteCall(data: UnlockInviteCallData?) {
        val uid = data?.user?.uid
        // TextUtils.equals treats two nulls as equal, so a null uid matches a null remoteId.
        if (TextUtils.equals(uid, remoteId)) {
            getMvpView()?.showUnlockInvite(data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(param: MessageEvent) {
        // Each branch casts param.data to the type that case expects and ignores the event when
        // the cast yields null. Chat types not listed fall through with no effect.
        when (param.chatType) {
            // 新消息
            MessageEvent.REFRESH_NEW_MESSAGE -> {
                // The conversation list is refreshed for every new message. Only messages from or
                // to this partner are added to the open chat.
                refreshMessageList()
                val imData = param.data as? TableIMData
                if (imData != null && (TextUtils.equals(
                        remoteId,
                        imData.from
                    ) || TextUtils.equals(remoteId, imData.to))
                ) {
                    onNewMessage(imData)
                }
            }

            // 消息状态
            MessageEvent.MESSAGE_SENT_STATE -> {
                val statusData = param.data as? Pair<String, Int>
                if (statusData != null) {
                    // Passes the pair's first and second values as the message key and its send
                    // status.
                    getMvpView()?.showMessageStatus(statusData.first, statusData.second)
                }
            }

            // 用户信息
            MessageEvent.REFRESH_GUIDE_TASK -> {
                val user = param.data as? TableUser
                if (user != null) getMvpView()?.showUserInfo(user)
            }

            MessageEvent.RECALL_MESSAGE -> {
                val promptData = param.data as? Pair<String, String>
                if (promptData != null) {
                    getMvpView()?.showPromptDialog(promptData.first, promptData.second)
                }
            }
        }
    }

    /**
     * A single route to the view for lock data, shared by start and the count-unlock event.
     */
    private fun dispatchChatLock(chatLock: ChatLockData?) {
        getMvpView()?.showChatLock(chatLock)
    }

    /**
     * The three suggestion states move 0 → 1 when a request is sent, 1 → 2 on a non-empty result,
     * and back to 0 on an empty result or a timeout. PAGE_SIZE sets both the first page and each
     * older page at 20 rows.
     */
    companion object {
        private const val ID_SYSTEM = "312435"
        private const val SUGGESTION_STATE_NORMAL = 0
        private const val SUGGESTION_STATE_GENERATING = 1
        private const val SUGGESTION_STATE_SUCCESS = 2
        private const val PAGE_SIZE = 20
    }

    /**
     * Pull-up loads the next older page using the cursor left by the previous load.
     */
    override fun onUpFetch() {
        loadData(false)
    }

}
