/*
 * Builds a type-4 IM record from a local audio path and duration, wraps it as a private message
 * from the current sender, and hands both to AudioUpload with the chat scene, remote gender and
 * upload target.
 */
package com.live.honey.module.message.chat

import android.text.TextUtils
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.message.AudioUpload

// 上传音频消息
internal fun ChatPresenter.uploadAudioMessage(path: String, during: Long) {
    if (TextUtils.isEmpty(path)) return
    val imData = TableIMData.Builder()
        .setType(4)
        .setContent(path)
        .setDuration(during)
        .build()
    val senderId = getSenderId()
    // An empty path or a null message model ends the call without uploading.
    val model = MessageSendHelper.buildPrivateMessage(senderId, imData, false) ?: return
    val (targetUserId, chatId) = getUploadParams()
    AudioUpload().upload(SliceUploadUtil.Scene.SCENE_UCHAT, path, imData, model, false, remoteUser?.gender, targetUserId, chatId)
}
