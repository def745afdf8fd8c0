/*
 * Stores type 6 inform pushes and builds their preview text. onMessage parses the payload and
 * stamps it with the envelope id, sender, recipient and time. It then makes sure the fixed
 * INFORM_10000 conversation user exists, saves the notice with TableUtil.saveInformMessage and a
 * conversation entry whose text comes from handleInform, and calls handleInformData. handleInform
 * and resetInform are static so callers outside a message can use them.
 */
package com.live.honey.module.cloudim.handler.chat

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.google.gson.reflect.TypeToken
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.bean.im.DataNotice
import com.live.honey.module.cloudim.ParseJsonUtil
import com.live.honey.module.cloudim.handler.BaseChatHandler
import com.live.honey.module.cloudim.listener.IMHandler
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils

/**
 * desc   :  通知消息推送
 */
class InformHandler : BaseChatHandler(), IMHandler.Handler {

    companion object {

        @JvmStatic
        fun resetInform() {
            resetInformUser()
        }

        /**
         * Rewrites an existing INFORM_10000 row with the same defaults onMessage uses and an
         * unread count of 0; when no row exists, nothing is written.
         */
        private fun resetInformUser() {
            val user = TableUtil.getUserDao().findUser("INFORM_10000")
            if (user != null) {
                TableUtil.updateUser(
                    TableUser.Build()
                        .userId("INFORM_10000")
                        .unreadCount(0)
                        .avatar(UIUtil.getString(R.string.title_inform))
                        .signature(UIUtil.getString(R.string.title_inform))
                        .region(UIUtil.getString(R.string.title_inform))
                        .nickname("ic_msg_inform")
                        .build()
                )
            }
        }




        /**
         * Element 0's text is a template: its first "%s1" becomes element 1's text cut to 10
         * characters plus "...", and its first "%s2" becomes element 2's full text, both bold and
         * black. Example: texts "Hi %s1 sent %s2", "abcdefghijkl", "a gift" give "Hi abcdefghij...
         * sent a gift". A null or empty list, or a null template, yields ""; a placeholder without
         * a non-empty matching element stays as literal text.
         */
        @JvmStatic
        fun handleInform(informText: String?): CharSequence {
            val noticeList = JsonUtil.getInstance().fromJson(informText, object : TypeToken<List<DataNotice>>() {}.type) as ArrayList<DataNotice?>?
            if (noticeList == null || noticeList.size == 0) {
                return ""
            }
            val head = noticeList[0]
            val text = head?.text ?: return ""
            val ssb = SpannableStringBuilder(text)

            var tips = ""
            if (!TextUtils.isEmpty(text) && text.contains("%s1")) {
                if (noticeList.size > 1 && noticeList[1] != null && !TextUtils.isEmpty(noticeList[1]?.text)) {
                    if (noticeList[1] != null && noticeList[1]?.text != null) {
                        tips = noticeList[1]?.text!!
                    }
                    if (tips.length > 10) {
                        tips = tips.substring(0, 10) + "..."
                    }
                    val styledText = SpannableString(tips)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    styledText.setSpan(ForegroundColorSpan(Color.BLACK), 0, tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    styledText.setSpan(boldSpan, 0, tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // No edits have been made yet, so offsets found in text are valid in ssb.
                    ssb.replace(text.indexOf("%s1"), text.indexOf("%s1") + 3, styledText)
                }
            }
            // Re-read after the %s1 substitution changed the length, so the %s2 offsets below
            // match the edited text.
            tips = ssb.toString()
            if (!TextUtils.isEmpty(tips) && tips.contains("%s2")) {
                if (noticeList.size > 2 && noticeList[2] != null && !TextUtils.isEmpty(noticeList[2]?.text)) {
                    val styledText = SpannableString(noticeList[2]?.text ?: "")
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    styledText.setSpan(ForegroundColorSpan(Color.BLACK), 0, noticeList[2]!!.text!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    styledText.setSpan(boldSpan, 0, noticeList[2]!!.text!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.replace(tips.indexOf("%s2"), tips.indexOf("%s2") + 3, styledText)
                }
            }

            return ssb
        }
    }

    override fun onMessage(message: CloudIMMessage): Boolean {
        val customData = message.customData
        val msg = String(customData, Charsets.UTF_8)
        val data = ParseJsonUtil.parseJson(msg, TableIMData::class.java) ?: return true
        if (data.inform == null) {
            return true
        }

        markRedDotPending()
        markRefreshPending()

        data.id = message.id
        data.from = message.from
        data.to = message.to
        data.time = message.time

        // The row is created only when it is missing; an existing row keeps its fields and
        // supplies the avatar, nickname and gender for the conversation entry below.
        var inform = TableUtil.getUserDao().findUser("INFORM_10000")
        if (inform == null) {
            inform = TableUser.Build()
                .userId("INFORM_10000")
                .unreadCount(0)
                .avatar(UIUtil.getString(R.string.title_inform))
                .signature(UIUtil.getString(R.string.title_inform))
                .region(UIUtil.getString(R.string.title_inform))
                .nickname("ic_msg_inform")
                .build()
            TableUtil.updateUser(inform)
        }
        // This JSON form of inform.text is both stored with the inform and fed to handleInform;
        // toString() drops the spans, so the conversation preview is plain text.
        val content = JsonUtil.getInstance().toJson(data.inform?.text)
        TableUtil.saveInformMessage(
            data.inform.imageID,
            content,
            data.inform.mgoto,
            data.time,
            data.inform.detailGoto, data.inform.contentImage, data.inform.contentIcon
        )
        TableUtil.saveSingleMessage(
            "INFORM_10000",
            inform.avatar,
            inform.nickname,
            handleInform(content).toString(),
            data.time,
            inform.gender,
        )

        handleInformData(data)
        return true
    }

    override fun isSupportedType(type: Int): Boolean {
        return 6 == type
    }

    fun handleInformData(data: TableIMData) {
        // The refresh event is posted for every inform, including one from the current user; only
        // other senders reach the RED_DOT_KEY flag and the red-dot and message-fragment refreshes.
        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REFRESH_NEW_MESSAGE, data))
        if (SimpleUser.isCurrentUser(data.from)) {
            return
        }
        TableUtil.getUserDao().deleteUser("INFORM_10000")
        SPUtils.getInstance().put(SPKeyConstants.RED_DOT_KEY, true)
        updateMainRedDot()
        refreshMessageFragment()

    }

}
