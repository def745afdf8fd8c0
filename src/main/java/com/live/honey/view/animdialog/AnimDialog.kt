/*
 * Shows one entrance or gift effect in a full-screen dialog and closes it when playback ends,
 * fails or the screen is tapped. A caller builds it with newInstance, then calls showEffect or
 * showAnim, which stores the effect id, ext and image in fields and shows the dialog. setupViews
 * reads those fields and calls startEffect, which finds the effect in EffectManager or fetches it
 * with GetEffectByIdRequest. loadAndPlay then waits for the effect's resources, and playAnim picks
 * an SVGA template, a video or an SVGA with an inserted image by the effect type. The flags
 * animShown and viewDestroyed and the listener id in loadToken are shared by these steps and reset
 * in onDestroyView.
 */
package com.live.honey.view.animdialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.HJLOG
import com.tortaria.svgaplayer.bean.InsertImgBean
import com.tortaria.svgaplayer.view.LayUpSVGAImageView
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.EntranceEffect
import com.live.honey.databinding.LayoutEffectViewBinding
import com.live.honey.gift.effect.EffectManager
import com.live.honey.gift.effect.GiftEffectFactory
import com.live.honey.gift.effect.loader.ResourceLoadListener
import com.live.honey.gift.effect.loader.ResourceLoaderManager
import com.live.honey.gift.viedoeffect.anim.model.VideoEffectMatchInfo
import com.live.honey.gift.viedoeffect.anim.model.VideoEffectModel
import com.live.honey.gift.viedoeffect.player.EffectConfig
import com.live.honey.gift.viedoeffect.player.IEffectPlayer
import com.live.honey.gift.viedoeffect.player.VideoEffectView
import com.live.honey.live.bean.EffectInfoBean
import com.live.honey.live.request.GetEffectByIdRequest
import com.live.honey.util.glide.SvgaLoaderCallback
import com.live.honey.util.glide.ViewRecycledHelper
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.NoRepeatOnClickListener
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import java.io.File
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

class AnimDialog : AbstractBaseDialogFragment<LayoutEffectViewBinding>(LayoutEffectViewBinding::inflate) {

    /**
     * Held weakly and set only through setActivity; when the reference is empty, showAnim shows
     * nothing and dismissSafely does nothing.
     */
    private var activityRef: WeakReference<Activity?>? = null

    /**
     * Set true at the end of onDestroyView and back to false in setupViews; while true,
     * dismissSafely returns at once.
     */
    var viewDestroyed = false
    /**
     * Set true once a playback path has started. A later playAnim call closes the dialog instead
     * of playing again, and onDestroyView clears the flag so a new view can play.
     */
    private var animShown = false

    /**
     * Start of the 500 ms window in which showAnim calls are ignored; playAnim also moves it
     * forward when it closes on a repeat call.
     */
    private var lastShowTime: Long = 0
    private var effectId: String? = null
    private var effectExt: String? = null
    var imageUrl: String? = null
    private var darkMode = false
    /**
     * Holds -1 while no load listener is registered, otherwise the id returned by addListener that
     * cancelResourceLoad removes.
     */
    private var loadToken = -1


    fun dismissSafely() {
        // Returns once the view is destroyed. Otherwise it dismisses only when the weakly held
        // activity passes ActivityUtils.isActivityAlive and the dialog is showing, so click,
        // finish and error callbacks can all call it.
        if (viewDestroyed) return
        val activity = activityRef?.get()
        if (ActivityUtils.isActivityAlive(activity)) {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * The listener is registered first so its id can be passed to isEffectReady. If the resources
     * are already there, the effect plays at once; otherwise it plays when onSuccess fires after
     * the download.
     */
    private fun loadAndPlay(type: String, effectId: String, ext: String?, image: String?) {
        loadToken = ResourceLoaderManager.getInstance().addListener(object : ResourceLoadListener {
            override fun inProgress(callbackId: Int, percent: Float) {}
            // On a failed load, shows a toast, drops the listener and closes the dialog, so
            // nothing plays.
            override fun onFailed(callbackId: Int, errorMsg: String) {
                Toaster.show(R.string.text_effect_preview_error)
                cancelResourceLoad()
                dismissSafely()
            }

            override fun onSuccess(callbackId: Int, dir: File) {
                playAnim(type, effectId, ext, image)
                cancelResourceLoad()
            }

        })
        // When this returns false, playback depends only on the listener above firing.
        if (GiftEffectFactory.getStrategy(type).isEffectReady(effectId, true, loadToken)) {
            playAnim(type, effectId, ext, image)
        }
    }

    /**
     * The listeners are cleared before stopping so the companion's prepared, completion and error
     * handlers are detached when the player is stopped and released. Any exception is logged
     * rather than thrown, so onDestroyView can go on.
     */
    fun releaseVideoPlayer() {
        if (!isShowing) return
        try {
            val playerView = mViewBinding.videoEffectView
            playerView.setOnPreparedListener(null)
            playerView.setCompletionListener(null)
            playerView.setOnErrorListener(null)
            playerView.stopPlay()
            playerView.release()
        } catch (e: Exception) {
            HJLOG.instance.logThrowable(TAG, "Error release dialog", e);
        }
    }

    /**
     * The token is not reset to -1 here, so a later call passes the same id to removeListener
     * again.
     */
    private fun cancelResourceLoad() {
        if (loadToken != -1) {
            ResourceLoaderManager.getInstance().removeListener(loadToken)
        }
    }

    fun setActivity(activity: Activity?) {
        this.activityRef = WeakReference(activity)
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            applyWindowInsets = false
        }
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * A null effect or an empty effectId does nothing; otherwise the effect's ext and image are
     * passed through unchanged.
     */
    fun showEffect(effect: EntranceEffect?) {
        effect?.let {
            val id = it.effectId
            if (TextUtils.isEmpty(id)) return
            showAnim(id, it.effectExt, it.image)
        }
    }

    fun showAnim(effectId: String?, ext: String?, image: String?) {
        // Example: calls at t=1000 and t=1400 ms give 400 < 500, so the second is ignored, while a
        // call at t=1500 is accepted. The timestamp is stored before the empty-id check, so an
        // empty id still starts a new window.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastShowTime < 500) {
            HJLOG.instance.verbose(TAG, "Ignoring showAnim: called too frequently");
            return
        }
        lastShowTime = currentTime

        if (effectId.isNullOrEmpty()) return

        this.effectId = effectId
        this.effectExt = ext
        this.imageUrl = image

        // The fields above are kept even when nothing is shown: no live activity, a failed
        // isActivityAlive check, or not a FragmentActivity.
        activityRef?.get()?.takeIf {
            ActivityUtils.isActivityAlive(it) && it is FragmentActivity
        }?.let { activity ->
            show(activity as FragmentActivity)
        }
    }

    @SuppressLint("WrongConstant")
    private fun startEffect(effectId: String?, ext: String?, image: String?) {
        if (TextUtils.isEmpty(effectId)) {
            dismissSafely()
            return
        }
        val effect = EffectManager.getInstance().getEffectById(effectId!!);
        if (effect == null) {
            GetEffectByIdRequest(effectId).holdBy(this).execute(object : RequestCallback<EffectInfoBean>() {
                override fun onSuccess(tag: Int, nbBean: EffectInfoBean?) {
                    super.onSuccess(tag, nbBean)
                    if (nbBean == null || nbBean.info == null) {
                        if (isShowing) {
                            dismiss()
                        }
                        return
                    }
                    EffectManager.getInstance().putEffect(nbBean.info)
                    loadAndPlay(nbBean.info.type, effectId, ext, image)
                }
            });
            return
        }
        loadAndPlay(effect.type, effectId, ext, image)
    }

    /**
     * Load and player callbacks can arrive after the dialog has closed or detached, so the method
     * returns when it is not showing or not added.
     */
    private fun playAnim(type: String, effectId: String?, ext: String?, image: String?) {
        if (!isShowing || !isAdded) return

        if (animShown) {
            dismissSafely()
            lastShowTime = System.currentTimeMillis()
            return
        }

        // Types other than "svga" and "video" use the image over the bundled template; with a null
        // image nothing plays, and the dialog stays open until it is tapped.
        when (type) {
            "svga" -> playSvgaTemplate(effectId, ext)

            "video" -> playVideo(effectId!!, ext)

            else -> {
                image?.let {
                    playSvgaWithImage(it)
                }
            }
        }
    }

    /**
     * Puts the image URL into the bundled "normal_gift.svga" under the fixed key, aligns the
     * animation to the bottom and closes the dialog when the animation finishes.
     */
    private fun playSvgaWithImage(imageUrl: String) {
        val insertImgBean = InsertImgBean().apply {
            key = "HeadisHere"
            type = 2
            imgUrl = imageUrl
        }
        val svgaImageView = mViewBinding.svgaView
        svgaImageView.clearInsertData()
        svgaImageView.insertBean(insertImgBean)
        svgaImageView.layoutType = LayUpSVGAImageView.LayoutType.ALIGN_PARENT_BOTTOM
        svgaImageView.startSVGAAnimWithListener( "normal_gift.svga", 1, object: SvgaLoaderCallback() {
            override fun onFinished() {
                super.onFinished()
                dismissSafely()
            }
        })
        animShown = true
    }

    override fun layoutId(): Int {
        return R.layout.layout_effect_view
    }

    /**
     * Builds the template JSON from ext, or from an empty object when ext is empty, and adds
     * "templateUrl" set to the strategy's resource path for the cached effect. Example: an ext of
     * "{bad" throws in the JSONObject constructor, json stays null and the dialog closes; if only
     * put throws, the partly built json is still played.
     */
    private fun playSvgaTemplate(effectId: String?, ext: String?) {
        val strategy = GiftEffectFactory.getStrategy("svga")
        var json: JSONObject? = null
        try {
            json = if (!TextUtils.isEmpty(ext)) JSONObject(ext) else JSONObject()
            val path = strategy.getResourcePath(EffectManager.getInstance().getEffectById(effectId));
            json.put("templateUrl", path)
        } catch (e: JSONException) {
            HJLOG.instance.logThrowable(TAG, "startSVGAAnim", e);
        }
        if (json == null) {
            dismissSafely()
            return
        }
        val svgaImageView = mViewBinding.svgaView
        svgaImageView.clearInsertData()
        svgaImageView.startSVGAAnimWithLayJson( json.toString(), 1, null, object : SvgaLoaderCallback() {
            override val scene: String get() {
                return "service.json.AnimDialog"
            }

            // Both a resource error and the end of the animation close the dialog.
            override fun loadResError(msg: String) {
                super.loadResError(msg)
                dismissSafely()
            }

            override fun onFinished() {
                super.onFinished()
                dismissSafely()
            }
        })
        animShown = true
    }

    /**
     * Depends on the effect cached by startEffect; with no cached bean the dialog closes.
     * Otherwise the bean's id, hdType, zip and md5 are used to load the video model, which is
     * passed to playVideoEffect.
     */
    private fun playVideo(effectId: String, ext: String?) {
        val effectBean = EffectManager.getInstance().getEffectById(effectId)
        if (effectBean == null) {
            dismissSafely()
            return
        }

        EffectManager.getInstance().loadVideoEffect(effectBean.id, effectBean.hdType, effectBean.zip, effectBean.md5) { model -> playVideoEffect(effectId, this, ext, model) }
    }

    /**
     * The "is_dark" argument written by newInstance selects the webdialog style when true and
     * webdialog_nobg otherwise; a missing argument counts as false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        darkMode = arguments?.getBoolean("is_dark") ?: false
        setStyle(DialogFragment.STYLE_NORMAL, if (darkMode) R.style.webdialog else R.style.webdialog_nobg)
    }

    /**
     * Stops the SVGA, recycles the root container and releases the video before the base teardown,
     * then drops the load listener and clears the flags so the next view starts fresh.
     */
    override fun onDestroyView() {
        mViewBinding.svgaView.stopAnimCompletely()
        ViewRecycledHelper.recycle(mViewBinding.rootContainer, AnimDialog::class.java.simpleName)
        releaseVideoPlayer()
        super.onDestroyView()
        cancelResourceLoad()
        viewDestroyed = true
        animShown = false
    }

    /**
     * The click listener lets a tap anywhere close the dialog. startEffect uses the fields
     * showAnim stored before show(), so those fields must be set before the view is created.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        viewDestroyed = false
        mViewBinding.rootContainer.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(v: View) {
                dismissSafely()
            }
        })
        startEffect(effectId, effectExt, imageUrl)
    }

    companion object {

        private const val TAG = "AnimDialog"

        /**
         * The activity is kept in a field, while darkMode travels in the arguments bundle that
         * onCreate reads.
         */
        fun newInstance(activity: Activity?, darkMode: Boolean = false): AnimDialog {
            val dialog = AnimDialog()
            dialog.setActivity(activity)
            val args = Bundle()
            args.putBoolean("is_dark", darkMode)
            dialog.arguments = args
            return dialog
        }

        /**
         * Receives the dialog explicitly and ends by setting animShown. Example: ext
         * {"giftVideoEffect":[{"id":"a","imgId":"b","text":"c"}]} yields one match info ("a", "b",
         * "c"); missing keys become "" through optString. A parse error is logged, and entries
         * added before the error are kept.
         */
        private fun playVideoEffect(effectId: String, dialog: AnimDialog, ext: String?, model: VideoEffectModel?) {
            if (model == null) {
                HJLOG.instance.error(TAG, "VideoEffectModel is null for effectId=$effectId");
                dialog.dismissSafely()
                return
            }

            val playerView = dialog.mViewBinding.videoEffectView
            // match infos from the "giftVideoEffect" array of the ext JSON
            val match: MutableList<VideoEffectMatchInfo?> = ArrayList<VideoEffectMatchInfo?>()
            try {
                if (!TextUtils.isEmpty(ext)) {
                    val arr = JSONObject(ext).optJSONArray("giftVideoEffect")
                    var i = 0
                    while (arr != null && i < arr.length()) {
                        val obj = arr.getJSONObject(i)
                        match.add(VideoEffectMatchInfo(obj.optString("id"), obj.optString("imgId"), obj.optString("text")))
                        i++
                    }
                }
            } catch (e: Exception) {
                HJLOG.instance.logThrowable(TAG, "Error parsing ext JSON", e);
            }

            playerView.visibility = View.VISIBLE

            // The player is configured to play one loop with the parsed match list, then prepared.
            // The prepared, completion and error handlers are attached after this.
            playerView.setEffectConfig(EffectConfig.Builder().setEffectModel(model).setMatchInfoList(match).setLoopCount(1).build())

            playerView.prepare()

            playerView.setOnPreparedListener({ onVideoPrepared(dialog) })

            playerView.setCompletionListener({ onVideoCompleted(dialog, playerView) })

            playerView.setOnErrorListener({ player: IEffectPlayer?, errorCode: Int, extra: Int -> onVideoError(dialog, player, errorCode, extra) })

            dialog.animShown = true
        }

        /**
         * Starts playback only if the dialog is still showing when the player is ready.
         */
        private fun onVideoPrepared(dialog: AnimDialog) {
            if (dialog.isShowing) {
                dialog.mViewBinding.videoEffectView.startPlay()
            }
        }

        /**
         * Does nothing once the dialog has closed; otherwise hides and stops the player and closes
         * the dialog.
         */
        private fun onVideoCompleted(dialog: AnimDialog, playerView: VideoEffectView) {
            if (!dialog.isShowing) {
                return
            }
            playerView.visibility = View.GONE
            playerView.stopPlay()
            dialog.dismissSafely()
        }

        /**
         * Returns false in every case. When the dialog is still showing, it hides and stops the
         * player and closes the dialog.
         */
        private fun onVideoError(dialog: AnimDialog, player: IEffectPlayer?, errorCode: Int, extra: Int): Boolean {
            if (!dialog.isShowing) {
                return false
            }
            val playerView = dialog.mViewBinding.videoEffectView
            playerView.visibility = View.GONE
            playerView.stopPlay()
            dialog.dismissSafely()
            return false
        }
    }
}
