/*
 * Compresses and slice-uploads a chat image, then checks the uploaded URL with an image audit
 * request before queueing the message for sending. The compressed file's size fills the image
 * width and height, and a message not yet stored locally is saved at that point. After the send is
 * queued, the stored image URL is updated and the local file is marked for deletion on the IM
 * thread. An audit rejection raises a delete event for the message, while empty URLs and lost
 * connections go to onFail, which sets status 3.
 */
package com.live.honey.module.message

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.account.sdk.SDKManager
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.base.request.ZQSliceUploadUtil
import com.live.honey.base.request.ZQUploadCallBackAdapter
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.UploadBean
import com.live.honey.bean.im.CloudIMMessage
import com.live.honey.module.cloudim.MessageRepository
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.group.api.ImageAuditRequest
import com.live.honey.module.group.event.OnMessageDeleteEvent
import com.live.honey.util.ImageUtils
import com.live.honey.widget.mediapicker.MediaUriToCache
import com.welvavik.core.api.ApiSettings
import com.welvavik.core.api.base.BaseRequest
import com.welvavik.core.starutil.NetUtils
import com.welvavik.core.starutil.StringUtils
import org.json.JSONException
import org.json.JSONObject

class ImageUpload {
    /**
     * Returns true only when the audit response parses as JSON and its ec is accepted; a missing
     * response tag or bad JSON also rejects.
     */
    fun checkImageAudit(imageUrl: String): Boolean {
        var bol = true
        val req = ImageAuditRequest(imageUrl)
        // Runs the request synchronously, so the caller waits for the audit result.
        val result = req.executeSync()
        if (result.tag == null) {
            return false
        }
        try {
            val `object` = JSONObject(result.tag!!)
            val errorCode = `object`.optInt("ec")
            val errorMsg = `object`.optString("em", "")
            // Rejects when ec is neither 0 nor 200. A missing ec reads as 0 and
            // passes.
            if (!BaseRequest.isSuccess(errorCode)) {
                // The app-wide default error handler, if one is set, is given the code and
                // message.
                val errorHandler = ApiSettings.getInstance().defaultError
                errorHandler?.handleFailure(errorCode, errorMsg, null)
                bol = false
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
        return bol
    }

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
        ZQSliceUploadUtil(
            "/rawapi/media/upload",
            SliceUploadUtil.MediaType.MediaType_JPG,
            scene
        )
            .setCallBack(object : ZQUploadCallBackAdapter() {

                // Width and height are read from the compressed file, with wh[0] as width and
                // wh[1] as height.
                override fun onCompressed(compressedPath: String) {
                    val wh: IntArray = ImageUtils.getImageSize(compressedPath)
                    data.image.w = wh[0]
                    data.image.h = wh[1]
                    // A message already stored locally is not saved again.
                    if (hasLocal) return
                    message.setData(TableIMData.toJson(data))
                    MessageRepository.handle(message)
                }

                override fun onUploadSuccess(compressedPath: String, uploadBean: UploadBean) {
                    if (!StringUtils.isNotEmpty(uploadBean.url)) {
                        onFail()
                        return
                    }
                    if (NetUtils.isNetworkConnected() && SDKManager.getConnectionManager()?.isConnected() != false) {
                        // A rejected image raises a delete event for the message and skips onFail,
                        // so it is not marked failed.
                        if (!checkImageAudit(
                                uploadBean.url
                            )
                        ) {
                            NotifyDispatcher.dispatchEvent(
                                OnMessageDeleteEvent(
                                    message.id
                                )
                            )
                            return
                        }
                        // 没有宽高信息时重新计算宽高
                        if (data.image.w == 0 || data.image.h == 0) {
                            val imageSize: IntArray =
                                ImageUtils.getImageSize(compressedPath)
                            data.image.w = imageSize[0]
                            data.image.h = imageSize[1]
                        }
                        // The old imageID is kept before it is overwritten with the URL, for the
                        // cleanup below.
                        val localPath = data.image.imageID
                        data.image.imageID = uploadBean.url
                        message.setData(TableIMData.toJson(data))
                        message.body.data = message.customData
                        message.body.arg1 = message.customArg1
                        // body.size mirrors the length of customData.
                        message.body.size = message.customData.size
                        MessageSendHelper.queueSendMessage(
                            message,
                            data,
                            type,
                            fromId,
                            toId
                        )
                        // Both the database URL update and the marking of the local file run on
                        // the IM thread after the send is queued.
                        TableUtil.runOnImThread {
                            TableUtil.getImDao().updateImageUrl(message.id, uploadBean.url)
                            MediaUriToCache.markForDeletion(localPath!!)
                        }
                    } else {
                        onFail()
                    }
                }

                // Same failure signal as the audio upload: an event with the message id and status
                // 3, then the stored status set to 3.
                override fun onFail() {
                    NotifyDispatcher.dispatchObject(
                        MessageEvent(
                            5,
                            Pair(message.id, 3)
                        )
                    )
                    TableUtil.updateImStatus(
                        message.id,
                        3
                    )
                }
            })
            .startUpload(path)
    }
}
