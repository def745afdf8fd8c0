/*
 * Caches splash-screen ad cover images on disk and shows the ad in a dialog fragment. preLoadData
 * runs on an IO coroutine: it first calls clearExpiredCache, then downloads the cover to a per-ad
 * file unless a non-empty copy is already there. showAdFragment reads the ad from
 * ConfigUtil.splashScreenAd and stores the new fragment in adFragment. The dismiss listener resets
 * adFragment and isAdShowing, so a later call can show the ad again.
 */
package com.live.honey.module.ad

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.bean.SplashScreenAd
import com.live.honey.module.config.ConfigUtil
import com.live.honey.util.ContactsUtils
import com.live.honey.util.ContextDirWrapper
import com.live.honey.util.DateUtil
import com.live.honey.util.glide.GlideLoadRequest
import com.welvavik.core.api.http.DownLoadFileCallback
import com.welvavik.core.starutil.FileUtil
import com.welvavik.core.starutil.MD5Utils
import com.blankj.utilcode.util.SPUtils
import java.io.File

/**
 * 启动广告：素材缓存与弹窗展示
 */
object OpeningAdManager {

    var isAdShowing = false
    var adFragment: OpeningAdFragment? = null

    val cacheDir = ContextDirWrapper.getExternalSubDirPath("honey" + "${File.separatorChar}ad")

    fun clearExpiredCache(){
        if (ContactsUtils.isEnabled()) {
            val targetLong = SPUtils.getInstance().getLong("SP_KEY_AD_FILE_CACHE")
            // This is true when the stored timestamp falls in the current month, so the cache is
            // wiped only when that month has changed.
            val isNeedClear = DateUtil.isSameMonth(System.currentTimeMillis(),targetLong)

            HJLOG.debug("OpeningAdManager", "isNeedClear = ${!isNeedClear}")

            if (!isNeedClear) {
                FileUtil.deleteRecursively(File(cacheDir))
                // Saving the current time means the next wipe waits until the calendar month
                // changes again.
                SPUtils.getInstance().put("SP_KEY_AD_FILE_CACHE",System.currentTimeMillis())
            }
        }
    }

    // 辅助方法：关闭
    fun dismissAdFragment() {
        adFragment?.takeIf { it.isShowing }?.dismiss()
    }

    // 辅助方法：获取开屏广告需要展示的时长
    fun getCountdownMillis(): Long {
        val countdown = ConfigUtil.splashScreenAd?.countdown
        // The countdown is in seconds and is turned into milliseconds, for example 5 becomes 5000.
        // A missing ad config or countdown gives 0.
        return countdown?.times(1000L) ?: 0L
    }

    /**
     * The path is cacheDir/adId/md5(coverUrl).png, and the per-ad folder is created first. For
     * adId "42" the file lands in cacheDir/42 under the MD5 hex name.
     */
    fun getCoverFile(adId: String?,coverUrl: String?): File =
        getAdDir(adId).apply { if (!exists()) mkdirs() }.let { File(it, MD5Utils.stringMd5(coverUrl)+".png") }

    /**
     * A null adId becomes the folder name "null" through Kotlin's nullable toString.
     */
    fun getAdDir(adId: String?): File =
        File(cacheDir, adId.toString())

    fun preLoadData(ad: SplashScreenAd?) {
        CoroutineManager.runIO(1000 * 10) {
            clearExpiredCache()
            ad?.let { ad ->
                val adId = ad.adId
                val coverUrl = ad.cover
                // Without both an id and a cover URL there is no file path to cache to, so
                // preloading stops here.
                if (adId.isNullOrEmpty() || coverUrl.isNullOrEmpty()) {
                    return@let
                }
                val file = getCoverFile(adId, coverUrl)
                // A non-empty file means the cover was already fetched, so each URL is downloaded
                // only once per cache period.
                if (FileUtil.isNonEmptyFile(file)) {
                    HJLOG.debug("OpeningAdManager", "文件已存在：${file.absolutePath}")
                    return@let
                }
                // The callback is built around the target file. Progress and errors are ignored,
                // so a failed download simply leaves no file.
                GlideLoadRequest(coverUrl).downLoad(object : DownLoadFileCallback(file) {
                    override fun onDownloadSuccess(file: File) {
                        HJLOG.debug("OpeningAdManager", "下载成功：${file.absolutePath}")
                    }

                    override fun onProgress(
                        current: Long,
                        total: Long,
                        progress: Float,
                        speed: Long
                    ) {
                    }

                    override fun onDownloadError(code: Int, message: String?, throwable: Throwable?) {
                    }
                })
            }
        }
    }

    /** Fragment 容器展示启动广告 */
    fun showAdFragment(activity: FragmentActivity) {
        // If a fragment is already showing, nothing is done, which prevents stacking two ad
        // dialogs.
        adFragment?.takeIf { it.isShowing }?.let { return }
        ConfigUtil.splashScreenAd?.let { ad ->
            // 判断结果未被使用，只要有广告配置就展示
            ad.countdown > 0 && !TextUtils.isEmpty(ad.cover)
            adFragment = OpeningAdFragment.newInstance()
            adFragment?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
                override fun onDismiss() {
                    // Clearing the reference lets the check above pass on the next call.
                    adFragment = null
                    isAdShowing = false
                }
            })
            adFragment?.show(activity.supportFragmentManager, "OpeningAdFragment")
        }
    }
}
