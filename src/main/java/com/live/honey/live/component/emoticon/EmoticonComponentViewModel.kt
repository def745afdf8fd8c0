/*
 * Loads the room's emoticon list from the server, caches it with a lookup by emotion id, shows the
 * picker, sends emoticons and lights the bottom red dot. A room profile init triggers one load per
 * room, and that response fills emotionMap and then runs the red-dot check. Opening the picker
 * reuses the cached list or loads it, then inserts a Recent classify with id "0" before showing
 * the dialog. Sending posts the room id and seat number taken from events. Both the returned bean
 * and any incoming mic emoji go through sendEmoticon, which fills media fields from emotionMap and
 * dispatches ShowMicEmoticonEvent.
 */
package com.live.honey.live.component.emoticon

import android.net.Uri
import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.account.SimpleUser
import com.live.honey.bean.EmoticonClassify
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.bean.EmoticonBean
import com.live.honey.live.bean.NewEmotionListBean
import com.live.honey.live.component.AbsComponentViewModel
import com.live.honey.live.event.BottomRedDotEvent
import com.live.honey.live.event.HostOnlineEvent
import com.live.honey.live.event.SendEmojiEvent
import com.live.honey.live.event.ShowEmojiListEvent
import com.live.honey.live.event.ShowMicEmoticonEvent
import com.live.honey.live.proto.PbMicEmoji
import com.live.honey.live.request.NewEmotionRequest
import com.live.honey.live.request.SendEmoticonRequest
import com.live.honey.module.cloudim.table.TableChatEmotionUtil
import com.live.honey.module.config.ConfigUtil
import com.welvavik.core.api.base.RequestCallback
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmoticonComponentViewModel : AbsComponentViewModel<EmoticonComponent>() {

    /**
     * Cached server list shared by both load paths; initRecentHistory changes it in place, and
     * onRoomReset does not clear it.
     */
    private var emotionListBean: NewEmotionListBean? = null
    /**
     * Lookup by emotion id, filled by handlerEmoticonMap; entries are only added or overwritten,
     * never removed.
     */
    private val emotionMap: MutableMap<String, NewEmotionListBean.Emotion> = ArrayMap()
    private val _emotionLiveData: MutableLiveData<NewEmotionListBean> = MutableLiveData()
    val emotionLiveData:LiveData< NewEmotionListBean>
        get() = _emotionLiveData
    private var roomId:String?=null
    /**
     * Seat number sent with each emoji; it stays -1 until a HostOnlineEvent arrives.
     */
    private var seatNo = -1
    /**
     * Keeps the list to one load per room; onRoomReset sets it back to false.
     */
    private var hasRequest = false


    fun concatUrl(url: String?): String? {
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            val builder = uri.buildUpon()
            builder.appendQueryParameter("src", "vipEmotion")
            return builder.build().toString()
        }
        return null
    }

    private fun handlerEmoticonMap() {
        emotionListBean?.let {
            // Every classify id needs a list in emoticonList. An emotion id repeated across
            // classifies keeps the last one seen.
            it.classify.forEach { classify ->
                it.emoticonList[classify.id]!!.forEach {
                    emotionMap[it.id] = it
                }
            }
        }
    }

    private fun initRecentHistory(listBean: NewEmotionListBean) {
        val emoticonList = listBean!!.emoticonList
        // Id "0" marks Recent. When it is already present only its list is reloaded, so repeated
        // openings of the picker add the classify once.
        if (emoticonList.containsKey("0")) {
            listBean!!.emoticonList["0"] = TableChatEmotionUtil.getRoomRecentEmotionList()
            return
        }
        val classify = EmoticonClassify()
        classify.id = "0"
        classify.title = "Recent"
        classify.icon =
            "https://cdn.example/2023091102/A7/98/A798F2E7-514D-C8F8-ABB7-87C9B2ED74AB20230911.png"
        listBean!!.classify.add(0, classify)
        listBean!!.emoticonList[classify.id] = TableChatEmotionUtil.getRoomRecentEmotionList()
    }


    /**
     * 请求表情列表
     */
    private fun requestEmotion() {
        NewEmotionRequest().executeSingleFirst(object : RequestCallback<NewEmotionListBean>() {
            override fun onError(errCode: Int, errMsg: String?) {
                super.onError(errCode, errMsg)
            }

            override fun onSuccess(code: Int, data: NewEmotionListBean?) {
                super.onSuccess(code, data)
                emotionListBean = data
                // Builds the id lookup before the red-dot check; the Recent classify is not added
                // on this path.
                handlerEmoticonMap()
                handleBottomRedDot()
            }
        })
    }

    /**
     * 发送表情
     */
    fun sendEmoticon(bean: EmoticonBean) {
        // An id missing from emotionMap, for example before the list has loaded, leaves gifUrl and
        // both show times as the bean brought them.
        emotionMap[bean.id]?.let {
            bean.gifUrl = it.body
            bean.showTime = it.showTime
            bean.resultShowTime = it.resultShowTime
        }
        NotifyDispatcher.dispatchEvent(ShowMicEmoticonEvent(bean))

    }

    /**
     * 显示表情列表
     */
    private fun showEmotionDialog(listBean: NewEmotionListBean) {
        initRecentHistory(listBean)
        component?.let {
            (it.view as EmoticonIView?)?.showDialog(listBean)
        }
    }

    /**
     * 更新表情列表
     */
    private fun updateEmotionList(emotionList: NewEmotionListBean) {
        _emotionLiveData.value = emotionList
    }

    /**
     * 是否加载表情列表
     */
    fun getLinkEmotionList() {
        // Loads only when nothing is cached; only onSuccess opens the dialog here.
        if (this.emotionListBean == null) {
            NewEmotionRequest().executeSingleFirst(object : RequestCallback<NewEmotionListBean>() {
                override fun onSuccess(code: Int, data: NewEmotionListBean?) {
                    super.onSuccess(code, data)
                    emotionListBean = data
                    handlerEmoticonMap()
                    emotionListBean?.let { showEmotionDialog(it) }
                }
            })
        } else {
            this.emotionListBean?.let { showEmotionDialog(it) }
        }
    }

    /**
     * 计算底部按钮的小红点提示
     */
    fun handleBottomRedDot() {

        var map: HashMap<String, Int>? = null
        // The stored string is parsed as JSON mapping "EMOTICON_" plus a classify id to an emotion
        // count.
        val spTag = SPUtils.getInstance().getString("SP_KEY_EMOTICON_M_TAG")
        if (!TextUtils.isEmpty(spTag)) {
            val gson = Gson()
            try {
                map = gson.fromJson(spTag,
                    object : TypeToken<HashMap<String?, Int?>?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                // Unparsable JSON returns without showing the dot.
                return
            }
        }

        emotionListBean?.let { _emotionListBean ->
            _emotionListBean.classify?.let {
                val size = it.size
                // Index 0 is skipped only when it holds the Recent classify added by
                // initRecentHistory. This method only ever turns the dot on, never off.
                val start = if (size > 0 && it[0].id == "0") 1 else 0
                for (i in start until size) {
                    val geBean = _emotionListBean.classify[i]
                    if (geBean.hadRedDot()) {
                        val emoNumber =
                            _emotionListBean.emoticonList[geBean.id]?.size ?: 0
                        // With nothing stored, the first flagged classify other than Recent shows
                        // the dot.
                        if (map == null) {
                            NotifyDispatcher.dispatchEvent(BottomRedDotEvent(2,
                                true))
                            return
                        }
                        map?.let { map ->
                            val valueNumber = map["EMOTICON_" + geBean.id] ?: 0
                            // Example: classify "5" holds 12 emotions and the stored EMOTICON_5 is
                            // 10, so the dot shows; a stored 12 moves on to the next classify. A
                            // missing key counts as 0, so an empty flagged classify with no entry
                            // shows no dot.
                            if (emoNumber != valueNumber) {
                                NotifyDispatcher.dispatchEvent(BottomRedDotEvent(
                                    2, true))
                                return
                            }
                        }
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hostOnlineEvent(hostOnlineEvent: HostOnlineEvent) {
        seatNo = hostOnlineEvent.seatNo
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMicEmoji(bean: PbMicEmoji) {
        // Incoming mic emoji take the same display path as the user's own sends.
        val emoticonBean = EmoticonBean.toEmoticonBean(bean)
        sendEmoticon(emoticonBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomProfileFull(event: OnRoomProfileInitEvent) {
        // A null bean keeps the previous roomId.
        if (event.bean != null) {
            roomId = event.bean.roomId
        }
        // Only the first profile init after creation or after the last reset loads the list.
        if (!hasRequest) {
            hasRequest = true
            requestEmotion()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomReset(event: OnRoomResetEvent) {
        // An empty room id makes sendEmoji return before any request until a new profile arrives.
        roomId = ""
        hasRequest = false
    }

    /**
     * 发送表情
     *
     * @param showSeatNo 麦位号
     */
    fun sendEmoji(_roomId: String?, showSeatNo: Int, emotion: NewEmotionListBean.Emotion) {
        if (TextUtils.isEmpty(_roomId)) {
            return
        }
        SendEmoticonRequest(_roomId, showSeatNo.toString(), emotion.id)
            .executeSingleFirst(object : RequestCallback<EmoticonBean>() {
                override fun onError(errCode: Int, errMsg: String?) {
                    // Only error code 21001 with the component attached shows the noble tip; other
                    // errors are dropped, and super.onError is not called.
                    if (errCode == 21001) {
                        component?.let {
                            if (it.isAttached) {
                                (it.view as EmoticonIView?)?.showNobleTip(concatUrl(ConfigUtil.nobilityStoreUrl))
                            }
                        }
                    }
                }

                override fun onSuccess(code: Int, data: EmoticonBean?) {
                    super.onSuccess(code, data)
                    if (data == null) return
                    // The reply's chat message is tagged with the sending room, and the bean with
                    // the current user's uid, before display.
                    if (data.chatMsg != null) {
                        data.chatMsg.mRoomId = _roomId
                    }
                    data.uid = SimpleUser.getUid()
                    sendEmoticon(data)
                    // The emotion is saved only after the server accepted the send.
                    TableChatEmotionUtil.postSaveRoomEmotion(emotion)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showEmojiList(event: ShowEmojiListEvent) {
        getLinkEmotionList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendEmoji(event: SendEmojiEvent) {
        // Uses the room id and seat number last set by events, so -1 goes out if no
        // HostOnlineEvent has come.
        sendEmoji(this.roomId, seatNo, event.emotion)
    }
}
