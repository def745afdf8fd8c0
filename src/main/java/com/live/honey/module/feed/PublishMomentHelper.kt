/*
 * Publishes a feed moment from text, pictures or a recorded audio clip. startPublish checks that
 * some input is set and branches on publishType. For type 2 it uploads the pictures; for type 3 it
 * uploads the audio and then the optional cover. Other types skip uploading. Each path ends in
 * publishMoment, which creates the moment on an IO coroutine and reports to listener. reset drops
 * the listener and the upload callback, clears inputs and cancels the pending job.
 */
package com.live.honey.module.feed

import android.content.Context
import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.base.request.UploadCallBack
import com.live.honey.base.request.ZQSliceUploadUtil
import com.live.honey.base.request.ZQUploadCallBackAdapter
import com.live.honey.bean.AudioFile
import com.live.honey.bean.ImageFile
import com.live.honey.bean.MomentBean
import com.live.honey.bean.UploadBean
import com.live.honey.bean.feed.SelectPictureData
import com.live.honey.util.ImageUtils
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.toast.Toaster
import com.welvavik.core.util.json.JsonUtil
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

/**
 * A null context, or one that is not ILifeHoldable, leaves lifeHolder null.
 */
class PublishMomentHelper(context: Context?) {
    private var content: String? = null
    var audioPath: String? = null
    var audioDuration: Long = 0
    /**
     * Read by startPublish to choose the branch and sent to createMoment. 2 means pictures, 3
     * means audio, and any other value means text only.
     */
    var publishType = 0

    private val pictures = ArrayList<SelectPictureData>()
    var cover: SelectPictureData? = null
    private var publishJob: Job? = null
    var listener: OnPublishListener? = null

    /**
     * The uploader is created on first access. Since reset calls clearCallBack, reset also creates
     * it if nothing was uploaded.
     */
    private val uploadUtilLazy = lazy {
        createUploadUtil()
    }

    /**
     * Picture uploads and the audio cover upload share this one JPG feed-scene instance. Each
     * upload replaces the callback set by the one before.
     */
    private fun createUploadUtil(): ZQSliceUploadUtil {
        return ZQSliceUploadUtil.getInstance(
            "/rawapi/media/upload",
            SliceUploadUtil.MediaType.MediaType_JPG, SliceUploadUtil.Scene.SCENE_FEED
        )
    }

    private val uploadUtil: ZQSliceUploadUtil
        get() = uploadUtilLazy.value

    private var lifeHolder: ILifeHoldable? = null

    init {
        context.let {
            if (it is ILifeHoldable) {
                lifeHolder = it
            }
        }
    }

    /**
     * Uploads the file at audioPath as AMR. On success the cover, if any, is uploaded. The
     * resulting URLs are then packed by publishAudioMoment.
     */
    fun publishAudio() {
        SliceUploadUtil.startSliceUpload(
            "/rawapi/media/upload",
            File(audioPath), SliceUploadUtil.MediaType.MediaType_AMR,
            SliceUploadUtil.Scene.SCENE_FEED, object : UploadCallBack {
                override fun onProgressUpdate(sent: Long, total: Long) {}

                override fun onFail() {
                }

                override fun onSuccess(uploadBean: UploadBean) {
                    if (cover != null) {
                        // The list holds at most the cover path, so its first entry is the key
                        // used to look up the cover's upload result.
                        val list = mutableListOf<String>()
                        cover?.path?.let { list.add(it) }
                        uploadUtil.setCallBack(object : ZQUploadCallBackAdapter() {
                            override fun onAllUploaded(pathMap: Map<String, UploadBean>?) {
                                super.onAllUploaded(pathMap)
                                var coverStr: String? = null
                                if (!pathMap.isNullOrEmpty()) {
                                    val coverFile = pathMap[list[0]]
                                    coverStr = coverFile?.url
                                }
                                publishAudioMoment(uploadBean, coverStr)
                            }

                            // The cover failure is reported with code 0 and an empty message, but
                            // publishing continues without a cover. The listener can therefore get
                            // onFailed followed by onSuccess or another onFailed.
                            override fun onFail() {
                                super.onFail()
                                listener?.onFailed(0, "")
                                publishAudioMoment(uploadBean, null)
                            }
                        }).uploadFiles(list)
                    } else {
                        publishAudioMoment(uploadBean, null)
                    }
                }
            }
        )
    }
    //上传音频成功后，发布语音说说
    private fun publishAudioMoment(bean: UploadBean, cover: String?) {
        val list = mutableListOf<AudioFile>()
        // Builds a one-element AudioFile list from the uploaded URL, the duration and the optional
        // cover URL, then serialises it to JSON. The JSON is passed on as extraData.
        val audio = AudioFile(bean.url, audioDuration, cover)
        list.add(audio)
        val audioJson = JsonUtil.getInstance().toJson(list)
        publishMoment(null, audioJson)
    }

    fun publishImages() {
        val list = mutableListOf<String>()
        // Null or empty paths are skipped. For example, three pictures with one blank path upload
        // only two files.
        pictures.forEach {
            it.path?.let { ph ->
                if (!TextUtils.isEmpty(ph)) {
                    list.add(ph!!)
                }
            }
        }

        if (list.isEmpty()) {
            listener?.onFailed(0, "photo path invalid")
            return
        }

        uploadUtil.setCallBack(object : ZQUploadCallBackAdapter() {
            override fun onAllUploaded(pathMap: Map<String, UploadBean>) {
                super.onAllUploaded(pathMap)
                val imageFiles = mutableListOf<ImageFile>()
                // Walks the local paths in selection order, so the JSON keeps the user's order.
                // Paths missing from pathMap are left out instead of failing the publish.
                list.forEach {
                    if (pathMap[it] != null) {
                        val imageSize = ImageUtils.getImageSize(it)
                        val file = ImageFile(
                            pathMap[it]?.url,
                            imageSize[0],
                            imageSize[1]
                        )
                        HJLOG.debug("publish_moment",file.toString())
                        imageFiles.add(file)
                    }
                }
                val json = JsonUtil.getInstance().toJson(imageFiles)
                publishMoment(json, null)
            }

            override fun onFail() {
                super.onFail()
                listener?.onFailed(0, "photo upload fail")
            }

        }).uploadFiles(list)
    }

    fun startPublish() {
        // Input counts as empty only when content and audioPath are both empty and no pictures are
        // set. publishType is not checked against which of them is present.
        if (TextUtils.isEmpty(content) &&
            TextUtils.isEmpty(audioPath) && pictures.isEmpty()
        ) {
            Toaster.show(R.string.tip_publish_content_not_empty)
            return
        }
        listener?.onStart()
        when (publishType) {
            // photo moment
            2 -> {
                publishImages()
            }
            // audio moment
            3 -> {
                publishAudio()
            }
            else -> {
                publishMoment(null, null)
            }
        }
    }

    /**
     * Runs createMoment on the IO dispatcher. Only the result's third element reaches onSuccess.
     */
    private fun publishMoment(imgList: String?, extraData: String?) {
        publishJob = CoroutineManager.runIO {
            val result = MomentRepository.createMoment(
                publishType,
                content, imgList)
            when (result) {
                is ResultData.Success -> {
                    // Once reset has cancelled publishJob, a result that arrives late is dropped,
                    // so a detached listener is not called.
                    if (isActive) {
                        listener?.onSuccess(result.data.third)
                    }
                }
                is ResultData.Failed -> {
                    if (isActive) {
                        listener?.onFailed(result.ec, result.msg)
                    }
                }
            }
        }
    }

    fun reset() {
        // Clearing the upload callback first stops an upload still in progress from calling
        // publishMoment after the inputs are cleared.
        uploadUtil.clearCallBack()
        listener = null
        this.lifeHolder = null
        pictures.clear()
        cover = null
        CoroutineManager.cancelJob(publishJob)
        publishJob = null
    }

    /**
     * Non-empty text is trimmed. For example, "  hi " becomes "hi", and whitespace-only text
     * becomes "", which startPublish treats as empty.
     */
    fun setContent(content: String?) {
        if (TextUtils.isEmpty(content)) {
            this.content = content
        } else {
            this.content = content?.trim()
        }
    }

    /**
     * Copies the entries into the helper's own list. A null argument leaves it empty.
     */
    fun setPictures(photoData: List<SelectPictureData>?) {
        pictures.clear()
        photoData?.let { pictures.addAll(it) }
    }

    interface OnPublishListener {
        fun onSuccess(moment: MomentBean?)
        fun onFailed(errorCode: Int, message: String?)
        fun onStart()
    }
}
