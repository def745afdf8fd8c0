/*
 * Uploads a recorded audio file in slices and, once it has a remote URL, queues the chat message
 * for sending with that URL as its audio id. A message not yet stored locally is saved before the
 * upload starts. An empty URL, a lost network or a disconnected IM connection all turn success
 * into the failure path. That path reports status 3 for the message both in an event and in the IM
 * table.
 */
package com.live.honey.module.message

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.account.sdk.SDKManager
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.base.request.UploadCallBack
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.UploadBean
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.MessageRepository
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUtil
import com.welvavik.core.starutil.NetUtils
import com.welvavik.core.starutil.StringUtils
import java.io.File

class AudioUpload {
    fun upload(
        scene: SliceUploadUtil.Scene,
        path: String,
        data: TableIMData,
        message: CloudIMMessage,
        hasLocal: Boolean,
        type: Int? = 0,
        fromId: String? = "1000",
        toId: String? = "1000"
    ) {
        // Stores the message with its pre-upload data, so it exists locally while the upload runs.
        if (!hasLocal) {
            message.setData(TableIMData.toJson(data))
            MessageRepository.handle(message)
        }
        SliceUploadUtil.startSliceUpload(
            "/rawapi/media/upload",
            File(path),
            SliceUploadUtil.MediaType.MediaType_AMR,
            scene,
            object : UploadCallBack {
                override fun onSuccess(uploadBean: UploadBean) {
                    if (!StringUtils.isNotEmpty(uploadBean.url)) {
                        onFail()
                        return
                    }
                    // A null connection manager counts as connected; only an explicit false blocks
                    // sending.
                    if (NetUtils.isNetworkConnected() && SDKManager.getConnectionManager()?.isConnected() != false) {
                        // audioId is set to the uploaded URL before the data is re-serialized into
                        // the message.
                        data.audio.audioId = uploadBean.url
                        message.setData(TableIMData.toJson(data))
                        message.body.data = message.customData
                        MessageSendHelper.queueSendMessage(
                            message,
                            data,
                            type,
                            fromId,
                            toId
                        )
                    } else {
                        onFail()
                    }
                }

                override fun onFail() {
                    NotifyDispatcher.dispatchObject(
                        MessageEvent(
                            5,
                            Pair(message.id, 3)
                        )
                    )
                    TableUtil.updateImStatus(message.id, 3)
                }

                // Upload progress is ignored.
                override fun onProgressUpdate(currentNum: Long, totalNum: Long) {}
            })
    }
}
