// Stand-in for the SVGA player view of com.tortaria.svgaplayer (a fork of SVGAPlayer-Android), whose source is not in
// this checkout. It is a plain ImageView that parses and draws no SVGA frames: a start reports, on the main thread, a
// load (onLoadSuccess with an SVGAVideoEntity of the source) and onStart, and for a finite loop count onFinished after
// LOOP_MS per loop; an empty source, or layout JSON that does not parse, reports loadResError instead. A remote .svga
// is first downloaded through the app's SVGAResLoadAdapter (the entity then holds the cached file's path).
package com.tortaria.svgaplayer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import com.tortaria.svgaplayer.ErrorConstant
import com.tortaria.svgaplayer.SVGAAnimListenerAdapter
import com.tortaria.svgaplayer.SVGAVideoEntity
import com.tortaria.svgaplayer.adaptercallback.SVGAResLoadCallBack
import com.tortaria.svgaplayer.bean.InsertImgBean
import com.tortaria.svgaplayer.bean.InsertTextBean
import com.tortaria.svgaplayer.listener.SVGAClickAreaListener
import com.tortaria.svgaplayer.setting.SVGAAdapterContainer
import com.tortaria.svgaplayer.setting.SvgaApplier
import org.json.JSONException
import org.json.JSONObject

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ImageView(context, attrs, defStyleAttr, defStyleRes) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: SVGAAnimListenerAdapter? = null
    private var loops = 0
    private var pending: Runnable? = null

    // Held here because the resource adapter keeps its callbacks only weakly.
    private var resCallback: SVGAResLoadCallBack? = null
    private var resCallbackId = -1

    var isAnimating: Boolean = false
        private set

    fun setSvgaApplier(applier: SvgaApplier?) {
    }

    fun insertBean(bean: InsertImgBean) {
    }

    fun insertBean(bean: InsertTextBean) {
    }

    fun clearInsertData() {
    }

    fun startSVGAAnim(url: String?, loops: Int) {
        startSVGAAnimWithListener(url, loops, null)
    }

    fun startSVGAAnimWithListener(url: String?, loops: Int, callback: SVGAAnimListenerAdapter?) {
        load(url, loops, callback, true)
    }

    fun loadSVGAAnimWithListener(url: String?, loops: Int, callback: SVGAAnimListenerAdapter?, autoPlay: Boolean) {
        load(url, loops, callback, autoPlay)
    }

    fun startSVGAAnimWithRange(url: String?, loops: Int, startFrame: Int, endFrame: Int, callback: SVGAAnimListenerAdapter?) {
        load(url, loops, callback, true)
    }

    fun startSVGAAnimWithLayJson(json: String?, loops: Int, clickListener: SVGAClickAreaListener?, callback: SVGAAnimListenerAdapter?) {
        loadJson(json, loops, callback)
    }

    fun startSVGAAnimWithJson(json: String?, loops: Int, clickListener: SVGAClickAreaListener?, callback: SVGAAnimListenerAdapter?) {
        loadJson(json, loops, callback)
    }

    /**
     * Plays from the loaded movie; with andPlay false it only stops.
     */
    fun stepToFrame(frame: Int, andPlay: Boolean) {
        // The frame argument is ignored in this stub, while the library view first moves to that
        // frame and plays on from it when andPlay is true.
        cancelPending()
        isAnimating = false
        if (andPlay) {
            play()
        }
    }

    fun stopAnimation() {
        cancelPending()
        cancelResLoad()
        isAnimating = false
    }

    /**
     * Stops and forgets the callback, so nothing is reported any more.
     */
    fun stopAnimCompletely() {
        stopAnimation()
        callback = null
    }

    private fun loadJson(json: String?, loops: Int, callback: SVGAAnimListenerAdapter?) {
        val valid = try {
            !json.isNullOrEmpty() && JSONObject(json).length() > 0
        } catch (e: JSONException) {
            false
        }
        if (valid) {
            load(json, loops, callback, true)
        } else {
            fail(ErrorConstant.ERROR_SVGA_JSON, callback)
        }
    }

    private fun load(source: String?, loops: Int, callback: SVGAAnimListenerAdapter?, autoPlay: Boolean) {
        stopAnimation()
        this.callback = callback
        this.loops = loops
        if (source.isNullOrEmpty()) {
            fail(ErrorConstant.ERROR_SVGA_RESURL, callback)
            return
        }
        val adapter = SVGAAdapterContainer.getResLoadAdapter()
        if (adapter != null && source.startsWith("http") && source.substringBefore('?').endsWith(".svga")) {
            val resCallback = object : SVGAResLoadCallBack {
                override fun onResLoadSuccess(path: String) {
                    mainHandler.post {
                        if (this@SVGAImageView.resCallback === this) {
                            cancelResLoad()
                            loaded(path, autoPlay)
                        }
                    }
                }

                override fun onResLoadFail() {
                    mainHandler.post {
                        if (this@SVGAImageView.resCallback === this) {
                            fail(ErrorConstant.ERROR_SVGA_RES_REMOTE_LOAD, this@SVGAImageView.callback)
                        }
                    }
                }
            }
            this.resCallback = resCallback
            resCallbackId = adapter.addSvgaResLoadCallback(resCallback)
            adapter.loadSVGARes(false, source, resCallbackId)
            return
        }
        schedule { loaded(source, autoPlay) }
    }

    private fun loaded(source: String, autoPlay: Boolean) {
        callback?.onLoadSuccess(SVGAVideoEntity(source))
        if (autoPlay) {
            play()
        }
    }

    private fun cancelResLoad() {
        if (resCallback != null) {
            SVGAAdapterContainer.getResLoadAdapter()?.removeSvgaResLoadCallback(resCallbackId)
        }
        resCallback = null
        resCallbackId = -1
    }

    private fun fail(msg: String, callback: SVGAAnimListenerAdapter?) {
        stopAnimation()
        this.callback = callback
        schedule { this.callback?.loadResError(msg) }
    }

    private fun play() {
        isAnimating = true
        callback?.onStart()
        if (loops > 0) {
            schedule(loops * LOOP_MS) {
                isAnimating = false
                callback?.onFinished()
            }
        }
    }

    private fun schedule(delay: Long = 0, block: () -> Unit) {
        val task = object : Runnable {
            override fun run() {
                if (pending === this) {
                    pending = null
                }
                block()
            }
        }
        pending = task
        mainHandler.postDelayed(task, delay)
    }

    private fun cancelPending() {
        pending?.let { mainHandler.removeCallbacks(it) }
        pending = null
    }

    companion object {
        private const val LOOP_MS = 1000L
    }
}
