/*
 * Pages a group's stored chat messages out of the local database into the chat view, and keeps
 * that view in step with bus events. An OnGroupInfoInitEvent starts the flow: it sets the group
 * id, binds the view, registers this object with BaseEventSubscriber and loads the newest page
 * once. Each pull from the top then loads the next older page through onUpFetch, using the
 * mPageTime cursor that every loaded page moves back. Database reads run on an executor thread and
 * reach the view on the main thread. New messages, recalls, send states, group edits and activity
 * lifecycle events are handed on to the view, and onDetach unregisters from the bus.
 */
package com.live.honey.module.group.component.chat

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.base.request.ResultData
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.bean.ChatBean
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.group.GroupInfo
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.event.OnActivityPauseEvent
import com.live.honey.live.base.event.OnActivityResumeEvent
import com.live.honey.live.base.event.OnActivityStopEvent
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableGroup
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.group.GroupRepository
import com.live.honey.module.group.event.OnAlbumSelectEvent
import com.live.honey.module.group.event.OnGroupInfoEditEvent
import com.live.honey.module.group.event.OnGroupInfoInitEvent
import com.live.honey.module.group.event.OnGroupMemberOperateEvent
import com.live.honey.module.group.event.OnGroupMuteChangeEvent
import com.live.honey.module.group.event.OnMessageDeleteEvent
import com.live.honey.module.message.AudioUpload
import com.live.honey.module.message.ImageUpload
import com.live.honey.module.message.chat.IChatContract
import com.live.honey.module.message.view.AirPanel
import com.live.honey.util.CommonUtil
import com.welvavik.core.thread.MoliveThreadUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatComponent(activity: Activity, view: ChatView):
    OrderIComponent<ChatView>(activity, view), IChatContract.UpFetchListener{
    /**
     * Set after the first init event, so a repeated init re-binds the view but does not load the
     * first page again.
     */
    private var isInitData = false
    @Volatile
    private var mTableGroup: TableGroup ?= null
    private var mGroupId: String? = null
    /**
     * Paging cursor. A load of the newest page resets it to the current time, and each non-empty
     * page moves it to the time of that page's last row, which the next getMessagesBefore call
     * uses as its bound.
     */
    @Volatile
    private var mPageTime: Long = 0

    /**
     * True reads the newest SQL_LIMIT (20) rows of the group, and false or null reads 20 rows
     * before mPageTime. The !! throws if the DAO returns null, and loadData's onError swallows
     * that, so the view gets nothing.
     */
    private fun getLists(butt: Boolean? = false): MutableList<TableIMData> {
        return if (butt == true){
            TableUtil.getImDao().getLatestMessages(mGroupId, SQL_LIMIT)!!
        }else{
            TableUtil.getImDao().getMessagesBefore(
                mGroupId, SQL_LIMIT, mPageTime
            )!!
        }
    }

    /**
     * The default of true loads the newest page, while onUpFetch passes false to load an older
     * one. The same flag reaches the view in loadMessages so it can tell the two cases apart.
     */
    private fun loadData(butt: Boolean? = true) {
        if (butt == true){
            mPageTime = System.currentTimeMillis()
        }
        Observable
            .just(1)
            .map{ getLists(butt)}
            .map {
                val list = ArrayList<ChatBean>()
                if (!CommonUtil.isNullOrEmpty(it)) {
                    // For example, if the last row has time 1000, the next older page asks for 20
                    // rows before 1000.
                    mPageTime = it.last().time
                    mTableGroup = TableGroupUtil.getGroupDao().getById(mGroupId)
                    // The rows are walked from last to first, so the view receives them in the
                    // reverse of the DAO's order.
                    for (i in it.indices.reversed()) {
                        val item = it[i]
                        item.apply {
                            // messages still in send state 1 are switched to state 3
                            if (sendState == 1) {
                                sendState = 3
                                TableUtil.updateImStatus(item.id, 3)
                            }
                            // Rows that ChatBean.convert turns into null are left out of the page.
                            ChatBean.convert(this)?.let { bean -> list.add(bean) }
                        }
                    }
                }
                list
            }
            .subscribeOn(Schedulers.from(MoliveThreadUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MutableList<ChatBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(lists: MutableList<ChatBean>) {
                    view?.loadMessages(lists, butt)
                }

                // Failures, including a null result from the DAO, are dropped without telling the
                // view.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun getName(): String = TAG

    /**
     * Called from the view when the user reaches the top of the list, and loads the page older
     * than mPageTime.
     */
    override fun onUpFetch() {
        loadData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(param: MessageEvent) {
        val data = param.data ?: return
        // REFRESH_GROUP_NEW_MESSAGE carries a TableIMData, RECALL_MESSAGE a Pair of two Strings and
        // MESSAGE_SENT_STATE a Pair of String and Int. The casts below throw if a Pair holds other
        // types.
        when(param.chatType) {
            MessageEvent.REFRESH_GROUP_NEW_MESSAGE -> {
                if (data !is TableIMData ) {
                    return
                }
                val message = data
                // Messages from other groups are ignored. TextUtils.equals treats two nulls as
                // equal, so before init only messages with a null groupId get through.
                if (TextUtils.equals(mGroupId, message.groupId)) {
                    onNewMessage(message)
                }
            }
            MessageEvent.RECALL_MESSAGE -> {
                if (data !is Pair<*, *> ) {
                    return
                }
                val notice = data
                view?.updateMessageNotice(notice.first as String, notice.second as String)
            }
            MessageEvent.MESSAGE_SENT_STATE -> {
                if (data !is Pair<*, *> ) {
                    return
                }
                val sendState = data
                view?.updateSendState(sendState.first as String, sendState.second as Int)
            }
        }
    }

    fun getAirPanelRoot(): AirPanel.Boss? = view?.airPanelView

    /**
     * Does nothing unless the activity is a FragmentActivity. The conversion runs on IO and the
     * add runs on the main thread, and the coroutine ends with the activity's lifecycle.
     */
    private fun onNewMessage(data: TableIMData) {
        (activity as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            ChatBean.convert(data)?.let {
                withContext(Dispatchers.Main) {
                    view?.addMessage(it)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun init(event: OnGroupInfoInitEvent?) {
        // A null event or missing group info leaves mGroupId null, and later loads then query with
        // a null group id.
        mGroupId = event?.groupInfoData?.info?.groupId
        view?.bindGroupData(event?.groupInfoData)
        // Runs on every init event, not only the first.
        registerEvent()
        if (!isInitData) {
            loadData()
        }
        isInitData = true
    }

    /**
     * Unregisters from the bus so no handler reaches the view after it is detached.
     */
    override fun onDetach() {
        super.onDetach()
        BaseEventSubscriber.unregister(this)
        view?.onDetach()
    }


    private fun registerEvent() {
        BaseEventSubscriber.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGroupInfoEdit(event: OnGroupInfoEditEvent?) {
        if (event == null) return
        view.onGroupInfoUpdated(event.groupInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGroupMuteChange(event: OnGroupMuteChangeEvent?) {
        if (event == null) return
        view.replaceGroupInfo(event.groupInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGroupMemberOperate(event: OnGroupMemberOperateEvent?) {
        if (event == null) return
        // Only operate types 1 and 2 fetch the group info again, and every other type is ignored.
        when(event.operateType) {
            1, 2 -> updateGroupInfo(event.groupInfo)
            else -> {}
        }
    }

    /**
     * Fetches the group again on IO. The view is updated on the main thread only when the call
     * succeeds, the third part of the data is not null and its status is 0.
     */
    private fun updateGroupInfo(info: GroupInfo?) {
        (activity as? FragmentActivity)?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            val result = GroupRepository.getGroupInfo(info?.groupId)
            if (result is ResultData.Success) {
                result.data.third?.apply {
                    if (status == 0) {
                        withContext(Dispatchers.Main) {
                            view?.onGroupInfoUpdated(this@apply.info)
                        }
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessageDelete(event: OnMessageDeleteEvent?) {
        view?.clearChatItems(event?.msgId)
    }

    /**
     * The album id from the event is used as the image path for the upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventImageCrop(event: OnAlbumSelectEvent?) {
        uploadImage(event?.albumId)
    }


    /**
     * Builds a type 4 record that holds the file path and duration, and wraps it in a group
     * message. It returns quietly if the path is empty or no message can be built, and otherwise
     * hands both to AudioUpload.
     */
    fun uploadAudio(path: String?, duration: Long) {
        if (path.isNullOrEmpty()) return
        val data =
            TableIMData.Builder()
                .setType(4)
                .setContent(path)
                .setDuration(duration)
                .build()
        val message = MessageSendHelper.buildGroupMessage(mGroupId, data) ?: return
        val audioUpload = AudioUpload()
        audioUpload.upload(SliceUploadUtil.Scene.SCENE_GCHAT, path, data, message, false, 0)
    }

    /**
     * Same as uploadAudio but for images: a type 2 record whose image id is the path, uploaded
     * through ImageUpload.
     */
    private fun uploadImage(path: String?) {
        if (path.isNullOrEmpty()) return
        val data =
            TableIMData.Builder()
                .setType(2)
                .setImageId(path)
                .build()
        val message = MessageSendHelper.buildGroupMessage(mGroupId, data) ?: return
        val imageUpload = ImageUpload()
        imageUpload.upload(SliceUploadUtil.Scene.SCENE_GCHAT, path, data, message, false, 0)
    }

    /**
     * This and the two handlers below pass activity pause, resume and stop straight on to the
     * view. A pause also clears the group's unread state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPause(event: OnActivityPauseEvent?) {
        view?.clearGroupUnread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResume(event: OnActivityResumeEvent?) {
        view?.onResumeView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStop(event: OnActivityStopEvent?) {
        view?.onStop()
    }

    companion object{
        private const val TAG ="ChatComponent"
        /**
         * Number of rows read by each page query.
         */
        private const val SQL_LIMIT = 20
    }
}
