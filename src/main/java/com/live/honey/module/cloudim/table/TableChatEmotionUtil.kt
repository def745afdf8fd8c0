package com.live.honey.module.cloudim.table

import com.live.honey.account.sdk.SDKManager
import com.live.honey.live.bean.NewEmotionListBean
import com.live.honey.module.cloudim.db.ChatEmotionDao
import com.live.honey.util.ContactsUtils

object TableChatEmotionUtil {
    /**
     * Read once when the object is first used. A later change to ContactsUtils does not resize the
     * cap.
     */
    private val maxEmotionCount: Int = if (ContactsUtils.isEnabled()) 20 else 50

    /**
     * Runs on the IM thread. A known id only gets its time refreshed. A new id at the cap first
     * evicts the oldest entry, so 20 stored plus one new stays at 20.
     */
    private fun saveChatEmotion(newEmotion: NewEmotionListBean.Emotion) {
        try {
            // One table holds both scenes, and the id prefix keeps chat and room entries apart.
            // toEmotionBean strips it again.
            val emotionId = "imchat_${newEmotion.id}"
            // A null list throws here, the catch swallows it, and nothing is saved.
            val chatList = getChatEmotionDao().getRecentEmotionList("imchat_")!!
            val existingEmotion = chatList.singleOrNull { it.id == emotionId }

            if (existingEmotion != null) {
                getChatEmotionDao().updateTime(emotionId, System.currentTimeMillis())
                return
            }

            // The list holds at least maxEmotionCount rows at this point, so an oldest entry
            // exists.
            if (chatList.size >= maxEmotionCount) {
                getChatEmotionDao().deleteById(chatList.minBy { it.time }?.id ?: "")
            }

            insertEmotion(newEmotion, "imchat_")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same rules as saveChatEmotion, for room emotions under their own prefix and cap.
     */
    private fun saveRoomEmotion(newEmotion: NewEmotionListBean.Emotion) {
        try {
            val emotionId = "roomchat_${newEmotion.id}"
            val roomList = getChatEmotionDao().getRecentEmotionList("roomchat_")!!
            val existingEmotion = roomList.singleOrNull { it.id == emotionId }

            if (existingEmotion != null) {
                getChatEmotionDao().updateTime(emotionId, System.currentTimeMillis())
                return
            }

            if (roomList.size >= maxEmotionCount) {
                getChatEmotionDao().deleteById(roomList.minBy { it.time }?.id ?: "")
            }

            insertEmotion(newEmotion, "roomchat_")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun insertEmotion(newEmotion: NewEmotionListBean.Emotion, prefix: String) {
        TableUtil.runOnImThread {
            try {
                getChatEmotionDao().insert(
                    buildTableEmotion(
                        emotionId = "$prefix${newEmotion.id}",
                        newEmotion = newEmotion,
                        time = System.currentTimeMillis(),
                        groupId = prefix
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getChatEmotionDao(): ChatEmotionDao =
        SDKManager.instance.getDataBaseSdk().getUserDataBase().chatEmotionDao()

    fun getChatRecentEmotionList(): List<NewEmotionListBean.Emotion> {
        val list = ArrayList<NewEmotionListBean.Emotion>()
        val chatList = getChatEmotionDao().getRecentEmotionList("imchat_")
        // Most recently used first.
        chatList.sortedByDescending { it.time }.forEach { emotion ->
            list.add(toEmotionBean(emotion, "imchat_"))
        }
        return list
    }

    fun getRoomRecentEmotionList(): List<NewEmotionListBean.Emotion> {
        val list = ArrayList<NewEmotionListBean.Emotion>()
        val roomList = getChatEmotionDao().getRecentEmotionList("roomchat_")
        roomList.sortedByDescending { it.time }.forEach { emotion ->
            list.add(toEmotionBean(emotion, "roomchat_"))
        }
        return list
    }

    fun postSaveChatEmotion(newEmotion: NewEmotionListBean.Emotion) {
        TableUtil.runOnImThread {
            saveChatEmotion(newEmotion)
        }
    }

    fun postSaveRoomEmotion(newEmotion: NewEmotionListBean.Emotion) {
        TableUtil.runOnImThread {
            saveRoomEmotion(newEmotion)
        }
    }

    private fun toEmotionBean(
        emotion: TableChatEmotion,
        prefix: String
    ) = NewEmotionListBean.Emotion().apply {
        // Removes every occurrence of the prefix, so "imchat_5" becomes "5".
        id = emotion.id.replace(prefix, "")
        name = emotion.name
        icon = emotion.icon
        body = emotion.body
        type = emotion.type
        showTime = emotion.showTime
        resultShowTime = emotion.resultShowTime
        tagUrl = emotion.tagUrl
        authKey = emotion.authKey
    }

    private fun buildTableEmotion(
        emotionId: String,
        newEmotion: NewEmotionListBean.Emotion,
        time: Long,
        groupId: String
    ) = TableChatEmotion.Build()
        .setEmotionId(emotionId)
        .setTime(time)
        .setScene(groupId)
        .setName(newEmotion.name)
        .setIcon(newEmotion.icon)
        .setBody(newEmotion.body)
        .setType(newEmotion.type)
        .setShowTime(newEmotion.showTime)
        .setResultShowTime(newEmotion.resultShowTime)
        .setTagUrl(newEmotion.tagUrl)
        .setAuthKey(newEmotion.authKey)
        .build()
}
