/*
 * Connects a web page's media bridge to the native media picker, optional cropping and sliced
 * upload, and reports each outcome back to the page as a JSON event. A page request stores the
 * uuid, callback name and crop settings in fields, passes a storage-permission check and launches
 * the picker. Picker, crop or activity results then fill the item list kept for the current uuid.
 * uploadItems sends those files and, once all finish, writes each returned filename into the
 * item's guid and sends status 1 with the images. attach creates and registers the bridge, so page
 * calls only arrive after it, and release drops the activity and web view references.
 */
package com.live.honey.module.webview

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.talvetra.image.imagepicker.internal.entity.Item
import com.talvetra.image.imagepicker.internal.utils.ContentUriUtils
import com.live.honey.base.request.SliceUploadUtil
import com.live.honey.base.request.ZQSliceUploadUtil
import com.live.honey.base.request.ZQUploadCallBackAdapter
import com.live.honey.bean.UploadBean
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager
import com.live.honey.util.AlbumNotifyHelper
import com.live.honey.util.FileUtils
import com.live.honey.util.ImageTricks
import com.live.honey.util.PermissionHelper
import com.live.honey.widget.imagepicker.ImagePickerHandler
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MainlineDetector
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.app.AppContext
import com.welvavik.core.starutil.BaseDeviceUtils
import com.welvavik.core.starutil.FileUtil
import com.welvavik.core.thread.MainThreadExecutor
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import com.blankj.utilcode.util.ActivityUtils
import com.welvavik.core.xwebview.XWebView
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WebViewUploadFileHelper {

    private var activity: WebViewActivity? = null
    private var webView: XWebView? = null
    private var mediaBridge  : HJMediaBridge? = null
    private var sliceUploadUtil: ZQSliceUploadUtil? = null
    /**
     * Item lists grouped by request uuid; the uuid field picks which list getItems returns, so
     * changing uuid switches every later add, clear and delete to another list.
     */
    private var itemsByUuid: ConcurrentHashMap<String, MutableList<Item>>? = null
    /**
     * Uuid of the latest request, overwritten by both readImage and deleteCheckedImage.
     */
    private var uuid: String? = null
    /**
     * Shared by every later event, so a newer request redirects the results of an upload still in
     * progress to its own callback.
     */
    private var callbackName: String? = null

    /**
     * Assigned from outside; while it is null, readImage only logs and the page gets no event.
     */
    var mediaPickerLauncher: MediaPickerLauncher? = null
    /**
     * Nullable flag, so it is tested with == true and != true, which treat null like false.
     */
    private var needCrop: Boolean? = false
    private var targetAspectRatio: Float? = 1f
    private var cropFramePadding: Float? = 0f


    fun attach(activity: WebViewActivity,webView:XWebView?) {
        this.activity = activity
        this.webView = webView
        // callBackAdapter is a property initialized when the helper is constructed, so it already
        // exists when attach runs even though it is declared further down.
        mediaBridge = HJMediaBridge(this.webView,callBackAdapter)
        this.webView?.bridgeProcessor?.setBridge(mediaBridge)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for request code 69 are handed to the crop handler; other codes except 274
        // report status 0 when a callback name is set, and 274 produces no event here.
        if(requestCode == 69){
            startImageCrop(requestCode, resultCode, data)
            return
        }
        if (requestCode != 274) {
            if(!TextUtils.isEmpty(callbackName)){
                mediaBridge?.sendEvent(callbackName,buildStatusJson(0))
            }
        }
    }

    /**
     * Null data with cropping on sends nothing; otherwise a captured photo path wins over an
     * edited photo path, which wins over the picked item list.
     */
    fun onPickerResult(data: Intent?) {
        if(data == null){
            if(needCrop != true){
                if(!TextUtils.isEmpty(callbackName)){
                    mediaBridge?.sendEvent(callbackName,buildStatusJson(0))
                }
            }
        } else {
            if(needCrop == true){
                startImageCrop(274,RESULT_OK,data)
            } else {
                val editPhotoPath = data.getStringExtra("extra_result_edit_photo")
                val finalPhotoPath = data.getStringExtra("result_photo_path")
                if (!TextUtils.isEmpty(finalPhotoPath)) {
                    saveEditedPhoto(data)
                } else if (!TextUtils.isEmpty(editPhotoPath)) {
                    getItems()?.clear()
                    // The item takes the current time as its id and an empty name; its path is set
                    // below so uploadItems reads that path instead of resolving a content uri.
                    val editedItem = Item(
                        System.currentTimeMillis(),
                        "image/jpeg",
                        0,
                        0,
                        "",
                        false
                    )
                    editedItem.path = editPhotoPath
                    getItems()?.add(editedItem)
                    uploadItems()
                } else {
                    val bundle = data.extras
                    if (bundle != null) {
                        getItems()?.clear()
                        val resultList =
                            bundle.getParcelableArrayList<Item>("extra_result_item")
                        // An empty or missing selection returns after the list was cleared,
                        // without uploading or sending any event.
                        if (resultList.isNullOrEmpty()) return
                        getItems()?.addAll(resultList)
                        uploadItems()
                    }
                }
            }
        }
    }

    /**
     * Runs the action at once when the system photo picker is available; otherwise it asks for
     * storage permissions first, and on denial the action never runs and the page gets no event.
     */
    private fun withStoragePermission(function: () -> Unit) {
        if (MainlineDetector.isPhotoPickerAvailable()) {
            function.invoke()
            return
        }
        val list: MutableList<String> = mutableListOf()
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        // On SDK 33 and above the storage pair is replaced by the media read permissions.
        if(BaseDeviceUtils.getSDKVersion() >= 33){
            list.clear()
            list.add(Manifest.permission.READ_MEDIA_IMAGES)
            list.add(Manifest.permission.READ_MEDIA_VIDEO)
        }
        PermissionX.init(activity!!).permissions(list).onForwardToSettings { _, _ -> PermissionHelper.openAppDetailsSettings() }.request { allGranted, _, _ ->
            if (!allGranted) return@request
            function.invoke()
        }
    }

    /**
     * Entry point for the page's readImages call; a dead activity ends the request silently.
     */
    fun requestReadImages(
        uuid: String?,
        allowCapture: Boolean?,
        maxCount: Int?,
        cropEnabled: Boolean?,
        aspectRatio: Float?,
        framePadding: Float?,
        callbackName: String?
    ){
        if(!ActivityUtils.isActivityAlive(activity)) return
        withStoragePermission {
            readImage(uuid,allowCapture,maxCount,cropEnabled,aspectRatio,framePadding,callbackName)
        }
    }

    private fun readImage(
        uuid: String?,
        allowCapture: Boolean?,
        maxCount: Int?,
        cropEnabled: Boolean?,
        aspectRatio: Float?,
        framePadding: Float?,
        callbackName: String?
    ) {
        if(!ActivityUtils.isActivityAlive(activity)) return
        if (TextUtils.isEmpty(uuid)) {
            HJLOG.instance.verbose("WebViewUploadFileHelper", "readImage: uuid is NULL")
            return
        }
        // These are stored before launching because the crop step and the later result callbacks
        // read them from the fields rather than from arguments.
        needCrop = cropEnabled
        targetAspectRatio = aspectRatio
        cropFramePadding = framePadding
        this.uuid = uuid
        this.callbackName = callbackName
        // Cropping always picks exactly one image and disables capture, whatever the page asked
        // for.
        if (cropEnabled == true) {
            if (mediaPickerLauncher != null) {
                mediaPickerLauncher!!.launch(
                    AppMediaPickerConfig(
                        requestScene = "webview_upload",
                        requestCode = 274,
                        maxSelectCount = 1,
                        needCapture = false,
                        from = "from_webview"
                    )
                )
            } else {
                HJLOG.instance.verbose(
                    "WebViewUploadFileHelper",
                    "readImages: mediaPickerLauncher is null"
                )
            }
            return
        }
        // Example: the page passes allowCapture true while the screen float window is showing, so
        // configAllowCapture becomes false; with no float window it stays true, and null becomes
        // false.
        val allowCaptureResolved = allowCapture ?: false
        val isFloatWindowOpened = ScreenFloatManager.getInstance().isShowFloat
        val isPetFloatWindowOpened = ScreenVoiceFloatManager.getInstance().isShowing
        // Capturing is disabled while a floating window is on screen
        val configAllowCapture = if (isFloatWindowOpened || isPetFloatWindowOpened) {
            false
        } else {
            allowCaptureResolved
        }
        if (mediaPickerLauncher != null) {
            mediaPickerLauncher!!.launch(
                AppMediaPickerConfig(
                    requestScene = "webview_upload",
                    requestCode = 274,
                    maxSelectCount = maxCount ?: 1,
                    needCapture = configAllowCapture,
                    from = "from_webview"
                )
            )
        } else {
            HJLOG.instance.verbose(
                "WebViewUploadFileHelper",
                "readImages: mediaPickerLauncher is null"
            )
        }
    }

    /**
     * For status 1 this returns {"status":1}; a JSONException is logged and null is sent in its
     * place.
     */
    private fun buildStatusJson(status: Int): String? {
        return try {
            val `object` = JSONObject()
            `object`.put("status", status)
            `object`.toString()
        } catch (e: JSONException) {
            HJLOG.instance.error(
                "WebViewUploadFileHelper",
                "constructDeleteStatus: status = $status, e =  ${e.message}"
            )
            null
        }
    }

    /**
     * Removes the first item whose guid matches and sends status 1; if no item matches, it sends
     * status 0.
     */
    private fun deleteCheckedImage(uuid: String?, guid: String?, callbackName: String?) {
        if (TextUtils.isEmpty(uuid)) {
            HJLOG.instance.verbose("WebViewUploadFileHelper", "readImage: uuid is NULL")
            return
        }
        // Setting uuid here also makes later uploads and picker results use this uuid's list.
        this.uuid = uuid
        val items = getItems()
        if (items != null) {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (TextUtils.equals(item.guid, guid)) {
                    iterator.remove()
                    mediaBridge?.sendEvent(
                        callbackName,
                        buildStatusJson(1)
                    )
                    return
                }
            }
            mediaBridge?.sendEvent(
                callbackName,
                buildStatusJson(0)
            )
        }
    }

    /**
     * The cropped image arrives through the listener. Only request code 274 adds an item, and crop
     * errors report status 0 to the page.
     */
    private fun startImageCrop(requestCode: Int, resultCode: Int, data: Intent?) {
        // The handler is always configured with request code 274, while the incoming requestCode
        // is only forwarded to its onActivityResult.
        if(!ActivityUtils.isActivityAlive(activity)) return
        ImagePickerHandler.create(activity)
            .setRequestCode(274)
            .setCropEnabled(true)
            .setNotifyOnResult(false)
            .setCropFramePadding(cropFramePadding ?: 0f)
            .setTargetAspectRatio(targetAspectRatio?:1f)
            .setOnImageCropResultListener(object : ImagePickerHandler.OnImageCropResultListener{
                override fun onSucceed(requestCode: Int, uri: Uri, picturePath: String?) {
                    if(requestCode == 274) {
                        getItems()?.clear()
                        val editedItem = Item(
                            System.currentTimeMillis(),
                            "image/jpeg",
                            0,
                            0,
                            "",
                            false
                        )
                        // The crop result's uri path is used as the file path for the upload.
                        editedItem.path = uri.path
                        getItems()?.add(editedItem)
                        uploadItems()
                    }
                }

                override fun onError(errorMsg: String) {
                    if(!TextUtils.isEmpty(callbackName)){
                        mediaBridge?.sendEvent(callbackName,buildStatusJson(0))
                    }
                }

            })
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Collects one local path per item, preferring item.path and otherwise resolving the content
     * uri through ContentUriUtils.
     */
    private fun uploadItems() {
        if(!ActivityUtils.isActivityAlive(activity)) return
        val filePaths: List<String> = mutableListOf()
        if (getItems() != null) {
            for (item in getItems()!!) {
                val path = if (!TextUtils.isEmpty(item.path)) {
                    item.path
                } else {
                    ContentUriUtils.getPath(activity, item.uri)
                }
                (filePaths as MutableList<String>).add(path)
            }
        }
        // With no paths nothing is uploaded and the page gets no event.
        if (filePaths.isEmpty()) return

        // The upload utility is fetched and its callback replaced on every call, so only the
        // latest callback receives results.
        sliceUploadUtil = ZQSliceUploadUtil.getInstance(
            "/rawapi/media/upload",
            SliceUploadUtil.MediaType.MediaType_JPG,
            SliceUploadUtil.Scene.SCENE_WEB
        )
        sliceUploadUtil?.setCallBack(object : ZQUploadCallBackAdapter() {
            override fun onFail() {
                super.onFail()
                if(!TextUtils.isEmpty(callbackName)){
                    mediaBridge?.sendEvent(callbackName,buildStatusJson(0))
                }
            }
            override fun onAllUploaded(uploadMap: Map<String, UploadBean>) {
                super.onAllUploaded(uploadMap)
                getItems()?.let {
                    for (item in it) {
                        val path = if (!TextUtils.isEmpty(item.path)) {
                            item.path
                        } else {
                            ContentUriUtils.getPath(activity, item.uri)
                        }
                        // uploadMap is keyed by local path, so the path is derived exactly as
                        // above; items absent from the map keep their previous guid.
                        uploadMap[path!!]?.let { bean -> item.guid = bean.filename }
                    }

                    if(!TextUtils.isEmpty(callbackName)){
                        try {
                            val statusObj = JSONObject()
                            statusObj.put("status", 1)
                            statusObj.put("uuid",uuid)
                            val arr = JSONArray()
                            // The images array is built from the upload results, not from the item
                            // list, so it only lists files the upload reported.
                            for (item in uploadMap.values) {
                                val imageObj = JSONObject()
                                imageObj.put("guid", item.filename)
                                imageObj.put("url", item.url)
                                arr.put(imageObj)
                            }
                            statusObj.put("images",arr)
                            mediaBridge?.sendEvent(callbackName,statusObj.toString())
                        } catch (e: JSONException) {
                            HJLOG.instance.error(
                                "WebViewUploadFileHelper",
                                "uploadImages: e = ${e.message}"
                            )
                        }
                    }
                }
            }
        })
        sliceUploadUtil?.uploadFiles(filePaths)
    }

    /**
     * The web view is read into a local before the field is cleared so its bridge processor can
     * still be released afterwards.
     */
    fun release() {
        activity = null
        val view = webView
        webView = null
        mediaBridge?.release()
        view?.bridgeProcessor?.release()
        // Clearing the callback means an upload finishing after release sends nothing to the page.
        sliceUploadUtil?.clearCallBack()
    }


    // Returns the item list of the current uuid, creating it on first use
    private fun getItems(): MutableList<Item>? {
        if (itemsByUuid == null) {
            itemsByUuid = ConcurrentHashMap()
        }
        // An empty uuid yields a new list that is not stored, so anything added to it is dropped.
        if (TextUtils.isEmpty(uuid)) {
            return ArrayList()
        }
        val currentUuid = uuid
        // The list is created once per uuid and then reused, so items from earlier requests with
        // the same uuid remain until a path clears them.
        if (currentUuid != null && itemsByUuid?.get(currentUuid) == null) {
            itemsByUuid?.put(currentUuid, ArrayList())
        }
        return itemsByUuid?.get(uuid)
    }

    // Copies the photo into the album in the background; the original file is used if that fails
    private fun saveEditedPhoto(data: Intent?) {
        if (data == null) return
        val photoPath = data.getStringExtra("result_photo_path")
        if (photoPath == null || TextUtils.isEmpty(photoPath) || !File(photoPath).exists()) return
        // Copying runs on a background thread; the item is added and uploaded only after posting
        // back to the main thread.
        MoliveThreadUtils.execute(ThreadType.Normal,Runnable {

            val file = File(photoPath)
            var savedFile = file
            try {
                // On Android Q and above the copy goes into the album helper's camera directory,
                // otherwise into a file from FileUtils.createPhotoFile.
                val albumFile: File? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File(AlbumNotifyHelper.getInstance().cameraDir, file.name)
                } else {
                    FileUtils.createPhotoFile(file.name)
                }
                if (albumFile != null) {
                    FileUtil.copyFile(file, albumFile)
                    // The media scan broadcast makes the copied file visible to the gallery.
                    ImageTricks.broadcastMediaScan(AppContext.getContext(), albumFile)
                    savedFile = albumFile
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // If copying throws or no album file is available, the original file is added
                // instead. Either file is added on the main thread, and the items are uploaded
                // after the add.
                MainThreadExecutor.post {
                    addFileItem(savedFile)
                    uploadItems()
                }
            }

        })
    }

    /**
     * Appends without clearing the list, so the following upload also includes any items already
     * stored for the current uuid.
     */
    private fun addFileItem(file: File) {
        val filePath = file.absolutePath
        val fileItem = Item(
            System.currentTimeMillis(),
            "image/jpeg",
            0,
            0,
            file.name,
            false
        )
        fileItem.path = filePath
        // The stored item name is the file name, unlike the other result paths, which leave it
        // empty.
        getItems()?.add(fileItem)
    }

    /**
     * Receives the page's bridge calls; readImages is posted to the main thread before the
     * permission check and picker launch, while deleteCheckedImages runs directly on the calling
     * thread.
     */
    private val callBackAdapter = object : HJMediaCallbackAdapter() {
        override fun deleteCheckedImages(uuid: String, guid: String, callbackName: String) {
            deleteCheckedImage(uuid, guid, callbackName)
        }

        override fun readImages(
            uuid: String,
            allowCapture: Boolean,
            maxCount: Int,
            cropEnabled: Boolean,
            aspectRatio: Float,
            framePadding: Float,
            callbackName: String
        ) {
            MainThreadExecutor.post {
                requestReadImages(
                    uuid,
                    allowCapture,
                    maxCount,
                    cropEnabled,
                    aspectRatio,
                    framePadding,
                    callbackName
                )
            }
        }
    }

    companion object
}
