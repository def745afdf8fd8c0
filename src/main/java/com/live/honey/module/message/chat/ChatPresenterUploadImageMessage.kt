/*
 * Builds a type-2 IM record whose image id is the local path, wraps it as a private message from
 * the current sender, and passes both to ImageUpload with the chat scene and upload target.
 */
package com.live.honey.module.message.chat

import android.text.TextUtils
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.message.ImageUpload

// 上传图片消息
internal fun ChatPresenter.uploadImageMessage(path: String) {
    if (TextUtils.isEmpty(path)) return
    val imData = TableIMData.Builder()
        .setType(2)
        .setImageId(path)
        .build()
    val senderId = getSenderId()
    // Returns quietly when no message model can be built.
    val model = MessageSendHelper.buildPrivateMessage(senderId, imData, false) ?: return
    val (targetUserId, chatId) = getUploadParams()
    ImageUpload().upload(SliceUploadUtil.Scene.SCENE_UCHAT, path, imData, model, false, remoteUser?.gender, targetUserId, chatId)
}
