/*
 * Runs a timed face capture: it binds a CameraX preview and still-capture use case (front camera
 * if present), saves photos into a "face" folder, scales each one to 300 px wide, compresses it,
 * Base64-encodes it and shows it as a thumbnail. The capture loop, the save callback and the
 * main-thread bookkeeping share captureCount and capturedImages. When the count reaches
 * maxCaptures, the camera is unbound and both images are sent in one request. The result goes to
 * resultListener, and the saved folder is deleted whether the request succeeds or fails.
 */
package com.live.honey.module.genderverification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.TextView

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.guild.GenderVerificationDataBean
import com.live.honey.databinding.FragmentFaceRecognitionBinding
import com.live.honey.module.guild.GuildReport
import com.live.honey.util.ContactsUtils
import com.live.honey.util.ContextDirWrapper
import com.live.honey.util.ImageUtils
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.app.AppContext
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.FileUtils
import com.welvavik.core.xwebview.UIHandler

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceRecognitionFragment :
    KtxLazyFragment<FragmentFaceRecognitionBinding>(FragmentFaceRecognitionBinding::inflate) {

    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Advances only after a photo has been saved, scaled and stored on the main thread, so the
     * capture loop keeps calling takePhoto until enough images have actually arrived.
     */
    private var captureCount = 0
    private var scene: String? = null
    var resultListener: GenderVerificationResultListener? = null
    /**
     * Set when the request starts and cleared only by resetState; while true, the close button
     * does nothing.
     */
    var isSubmitting: Boolean = false
        private set
    /**
     * Animates trailing dots on the title every 500 ms until the view is destroyed.
     */
    private var titleHandler: UpdateUIHandler? = null

    private val captureIntervalMs: Long = 1000

    override fun initOnCreateView() {
        super.initOnCreateView()
        // The key matches the one written by newInstance; the value is forwarded to reporting and
        // to the verification request.
        scene = arguments?.getString("scene")

        if (ContactsUtils.isEnabled()) {
            mBinding.debugGroup.visibility = View.VISIBLE
        }
    }

    override fun needSupportActionBar(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBarNavigationIcon(R.drawable.icon_close_dark)
    }

    /**
     * Returns true in both branches, so the click is consumed even when closing is blocked during
     * submission.
     */
    override fun onNavigationClick(): Boolean {
        if (!isSubmitting) {
            GuildReport.send("click_verification_inprogress_close")
            activity?.finish()
        }
        return true
    }

    /**
     * Not final because resetState sets it to 0, which makes the capture loop's condition false
     * and ends it.
     */
    private var maxCaptures = 2
    /**
     * Holds images in capture order; index 0 is sent as the host image and index 1 as the guest
     * image.
     */
    private val capturedImages: MutableList<String> = mutableListOf()

    /**
     * Camera binding finishes asynchronously while the capture loop starts at once, so takePhoto
     * returns early on any tick before imageCapture exists.
     */
    override fun loadData() {
        initCamera()
        startAutoCapture()
        mBinding.faceShadowImage.startSVGAAnim("https://s1.cdn.example/202501151/45/DB/45DBA965-DBFD-A7AD-4493-DC852291082220250115.svga",0)
        GuildReport.reportAction("show_verification_inprogress", entranceType = scene)
        titleHandler = UpdateUIHandler(mBinding.titleTv).apply { sendEmptyMessageDelayed(0,500) }
    }

    fun base64ToBitmap(base64: String): Bitmap {
        val imageData = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
    }

    private fun initCamera() {
        val context = context ?: return
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor; the isAlive check stops it from touching the
        // binding after the view is gone.
        cameraProviderFuture.addListener({
            if (!isAlive()) return@addListener
            cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                .build()
                .apply {
                    setSurfaceProvider(mBinding.previewView.surfaceProvider)
                }

            imageCapture = ImageCapture.Builder()
                .build()

            try {
                // Clears use cases left from any earlier binding before binding preview and
                // capture to this fragment's lifecycle.
                cameraProvider?.unbindAll()
                var camera: Camera? = null

                val cameraSelector =
                    if (cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true) {
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    } else {
                        CameraSelector.DEFAULT_BACK_CAMERA
                    }
                camera = cameraProvider?.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )
                // The zoom range is only logged; setLinearZoom takes a 0 to 1 position between the
                // camera's min and max ratio, so 0.6 works on any device range.
                val minZoomRatio = camera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: 1f
                val maxZoomRatio = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: 1f
                HJLOG.debug(TAG, "minZoomRatio: $minZoomRatio, maxZoomRatio: $maxZoomRatio")
                camera?.cameraControl?.setLinearZoom(0.6f)
            } catch (e: Exception) {
                HJLOG.logThrowable(TAG, "Camera binding failed", e)
                Toaster.show("Camera binding failed, please try again later")
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun startAutoCapture() {
        lifecycleScope.launch {
            // Take one photo per interval, each waiting a little longer than the previous one
            while (captureCount < maxCaptures) {
                // With no images yet the wait is 1000 ms; after one image it is 2000 ms, and the
                // same wait repeats until captureCount moves on.
                val delayTime = (captureCount + 1) * captureIntervalMs
                delay(delayTime)
                takePhoto()
            }
        }
    }

    fun encodeBitmapToBase64(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }

    private var saveDirPath: String? = null

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        // Skips capture once the use case is unbound, for example after a failed bind or after
        // stopCamera.
        if (cameraProvider?.isBound(imageCapture) == false) return

        // Tries the external cache dir, then the external "face" files dir, then internal files,
        // and appends "face" to whichever is found; for example, "/x/cache" becomes
        // "/x/cache/face".
        var filePath = ContextDirWrapper.getExternalCacheDirPath()
        if (TextUtils.isEmpty(filePath)) {
            filePath = AppContext.getContext().getExternalFilesDir(File.separatorChar + "face")?.path.orEmpty()
        }
        if (TextUtils.isEmpty(filePath)) {
            filePath = AppContext.getContext().filesDir.path
        }
        val saveDirPath = filePath + File.separatorChar + "face"
        if (saveDirPath.isEmpty()) {
            HJLOG.error(TAG, "filePath is null")
            return
        }
        // Stored so deleteSavedFile can remove the whole folder once the request ends.
        this.saveDirPath = saveDirPath
        val saveDir = File(saveDirPath)
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        // The millisecond timestamp keeps each capture in its own file.
        val outputOptions = ImageCapture.OutputFileOptions.Builder(
            File(saveDir, "face_${System.currentTimeMillis()}.jpg")
        ).build()
        // The save callback runs on MoliveThreadUtils' executor, not the main thread;
        // compressCapturedImage moves the work into a coroutine.
        imageCapture.takePicture(
            outputOptions,
            MoliveThreadUtils.getExecutor(),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    HJLOG.logThrowable(TAG, "Image capture failed", exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    compressCapturedImage(output)
                }
            })
    }

    private fun compressCapturedImage(output: ImageCapture.OutputFileResults) {
        lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            val pathName = output.savedUri?.path
            HJLOG.info(TAG, "compress pathName = $pathName")
            val bitmap = BitmapFactory.decodeFile(pathName)
            if (bitmap == null) {
                HJLOG.error(TAG, "bitmap is null")
                return@launch
            } else {
                val width = bitmap.width
                val height = bitmap.height
                if (width <= 0 || height <= 0) {
                    HJLOG.error(TAG, "bitmap size invalid: ${width}x$height")
                    return@launch
                }
                // Keeps the aspect ratio at a width of 300: a 1080x1920 photo gives 1920/1080*300
                // = 533. A very wide 4000x3 image gives 0, which is raised to 1 because a scaled
                // bitmap needs a positive height.
                val toWidth = 300
                var toHeight = (height.toFloat() / width * toWidth).toInt()
                if (toHeight <= 0) {
                    toHeight = 1
                }
                var zoom = Bitmap.createScaledBitmap(bitmap, toWidth, toHeight, true)
                zoom = ImageUtils.compressBitmap(zoom, 50, true)
                if (zoom == null) {
                    HJLOG.error(TAG, "compressBitmap is null")
                    return@launch
                } else {
                    val imageBase64 = encodeBitmapToBase64(zoom)
                    // Counter, list and views are updated on the main thread, so two finishing
                    // captures cannot change captureCount at the same time.
                    withContext(Dispatchers.Main) {
                        HJLOG.info(TAG, "Image $captureCount Base64: $imageBase64")
                        if (!isAlive()) return@withContext

                        // The current count picks the thumbnail slot: 0 fills the first image and
                        // 1 fills the second.
                        if (captureCount == 0) {
                            mBinding.faceRecognitionOneImage.setImageBitmap(
                                base64ToBitmap(imageBase64)
                            )
                        } else if (captureCount == 1) {
                            mBinding.faceRecognitionTwoImage.setImageBitmap(
                                base64ToBitmap(imageBase64)
                            )
                        }

                        capturedImages.add(imageBase64)
                        captureCount++
                        if (captureCount == maxCaptures) {
                            stopCamera()
                            requestGenderVerification()
                        }
                    }
                }
            }
        }
    }

    /**
     * Waits one second off the main thread, then unbinds on the lifecycle scope's main dispatcher.
     */
    private fun stopCamera() {
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.IO) {
                delay(1000)
            }
            cameraProvider?.unbindAll()
        }
    }

    private fun requestGenderVerification() {
        isSubmitting = true
        // A missing image is sent as an empty string rather than stopping the request.
        val imageHost = capturedImages.getOrNull(0) ?: ""
        val imageGuest = capturedImages.getOrNull(1) ?: ""
        HJLOG.info(TAG, "success start ImageGenderRequest")
        ImageGenderRequest(scene, imageHost, imageGuest).holdBy(this)
            .execute(object : RequestCallback<GenderVerificationDataBean?>() {
                override fun onSuccess(
                    code: Int,
                    data: GenderVerificationDataBean?
                ) {
                    super.onSuccess(code, data)
                    // Files are removed before the visibility check, so cleanup happens even when
                    // the result is dropped because the fragment is hidden or paused.
                    deleteSavedFile()
                    if (!isVisible || !isResumed) return

                    // Null data is reported as a failed verification with a null message.
                    resultListener?.onGenderVerificationResult(
                        data?.result ?: false,
                        data?.resultMessage
                    )
                }

                override fun onError(errorCode: Int, message: String?) {
                    super.onError(errorCode, message)
                    deleteSavedFile()
                    if (!isVisible || !isResumed) return
                    // Errors are reported as a failure without the server message.
                    resultListener?.onGenderVerificationResult(false)
                }
            })
    }

    /**
     * Deletes the whole capture folder and clears the path, so repeat calls do nothing.
     */
    private fun deleteSavedFile() {
        saveDirPath?.let {
            FileUtils.delete(it)
            saveDirPath = null
        }
    }

    /**
     * Called from onDestroyView; setting maxCaptures to 0 ends any running capture loop, and the
     * other fields return to their starting values.
     */
    private fun resetState() {
        cameraProvider?.unbindAll()
        imageCapture = null
        capturedImages.clear()
        captureCount = 0
        maxCaptures = 0
        isSubmitting = false
        deleteSavedFile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetState()
        // Removing all callbacks and messages stops the self-rescheduling dot animation.
        titleHandler?.removeMessages(0)
        titleHandler?.removeCallbacksAndMessages(null)
        titleHandler = null
    }

    /**
     * Starting with time = 1, the handler appends a dot at times 1, 2 and 3, then at 4 it restores
     * the title and sets time back to 1. Each message schedules the next, and it stops once
     * getReference returns null.
     */
    class UpdateUIHandler(reference: TextView) : UIHandler<TextView>(reference) {
        private var time: Int = 1
        override fun handleMessage(msg: Message) {
            val reference = getReference()
            if (reference != null && msg.what == 0) {
                if (time > 3) {
                    time = 0
                    reference.text = UIUtil.getString(R.string.text_verification_title)
                } else {
                    reference.append(".")
                }
                time++
                sendEmptyMessageDelayed(0, 500)
            }
        }
    }

    companion object {
        /**
         * Stores scene under the "scene" key, which initOnCreateView reads back.
         */
        fun newInstance(scene: String?): FaceRecognitionFragment {
            val fragment = FaceRecognitionFragment()
            val bundle = Bundle()
            bundle.putString("scene", scene)
            fragment.arguments = bundle
            return fragment
        }
    }
}
