/*
 * Base edit view that sets its font from the typeFont attribute through TypeCompatUtils, fixes
 * text direction to the locale and guards several framework calls. endBatchEdit, onDraw and
 * onPreDraw swallow IndexOutOfBoundsException, and performLongClick swallows any exception; each
 * logs through the widget tracker instead of crashing. Below API 33, touch down and up first look
 * up the touched line and ask TextOffsetSkipChecker about it, logging the result. Every path still
 * hands the event to the normal handling.
 */
package com.elmelin.hiui.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.elmelin.hiui.R
import com.elmelin.hiui.linkmovement.TextOffsetSkipChecker
import com.elmelin.hiui.util.TypeCompatUtils

import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

open class TypeCompatEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {}

    /**
     * When true, the touched line is never passed to TextOffsetSkipChecker.
     */
    private var skipOffsetCheck: Boolean = false

    init {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.TypeCompatEditView).apply {
            // Font type 3 is used when the attribute is absent.
            val typeValue = getInt(R.styleable.TypeCompatEditView_typeFont, 3)
            skipOffsetCheck = getBoolean(R.styleable.TypeCompatEditView_skipOffsetCheck, false)
            recycle()
            // Runs after recycle but uses only the local value already read.
            applyTypeface(context, typeValue)
        }
        textDirection = View.TEXT_DIRECTION_LOCALE
    }

    fun applyTypeface(context: Context, type: Int) {
        // 读取配置的字体，必要时使用当前字体
        typeface = TypeCompatUtils.getFontOrDefault(context, type, typeface)
        typeface =  typeface
    }

    override fun endBatchEdit() {
        try {
            // Only IndexOutOfBoundsException is absorbed and logged at debug level; other
            // exceptions still propagate.
            super.endBatchEdit()
        }catch (e: IndexOutOfBoundsException){
            Tracker.getTracker(TrackType.WIDGET).apply {
                setName("TypeCompatEditView")
                log(LogLevel.DEBUG, "endBatchEdit: $e")
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // An exception partway through leaves this frame partly drawn instead of crashing.
            super.onDraw(canvas)
        }catch (e: IndexOutOfBoundsException){
            Tracker.getTracker(TrackType.WIDGET).apply {
                setName("TypeCompatEditView")
                log(LogLevel.DEBUG, "onDraw: $e")
            }
        }
    }

    override fun onPreDraw(): Boolean {
        return try {
            super.onPreDraw()
        }catch (e: IndexOutOfBoundsException){
            Tracker.getTracker(TrackType.WIDGET).apply {
                setName("TypeCompatEditView")
                log(LogLevel.DEBUG, "onPreDraw: $e")
            }
            // Returning true lets the pending draw go ahead after the failure.
            true
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // From API 33 the line check is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return super.onTouchEvent(event)
        }
        when (event?.action) {
           MotionEvent.ACTION_UP,MotionEvent.ACTION_DOWN-> {
               //点击是否导致offset问题
               try {
                   // Finds the line under the touch y; y outside the text clamps to the first or
                   // last line. A null layout throws here and lands in the generic catch.
                   val offset = layout.getLineForVertical(event.y.toInt())
                   // A line flagged by the checker is only logged at info level. The event still
                   // goes to super, the same as on the fall-through path.
                   if (!skipOffsetCheck && TextOffsetSkipChecker.shouldSkipLine(layout, offset)) {
                       Tracker.getTracker(TrackType.WIDGET).apply {
                           setName("TypeCompatEditView")
                           log(LogLevel.INFO, "shouldSkipGetOffsetForHorizontal in EditText, skip offset but keep touch")
                       }
                       return super.onTouchEvent(event)
                   }
               } catch (e: ArrayIndexOutOfBoundsException) {
                   // Lookup failures are logged at error level and the touch continues normally.
                   Tracker.getTracker(TrackType.WIDGET).apply {
                       setName("TypeCompatEditView")
                       log(LogLevel.ERROR, "e: ${e.message}")
                   }
               }catch (e: Exception) {
                   Tracker.getTracker(TrackType.WIDGET).apply {
                       setName("TypeCompatEditView")
                       log(LogLevel.ERROR, "e: ${e.message}")
                   }
               }
           }
        }
        return super.onTouchEvent(event)
    }

    override fun performLongClick(): Boolean {
        try {
            // Any failure during long-press handling is logged and reported as not handled by
            // returning false.
            return super.performLongClick()
        }catch (e :Exception){
            Tracker.getTracker(TrackType.WIDGET).apply {
                setName("TypeCompatEditView")
                log(LogLevel.ERROR, "performLongClick: $e")
            }
            return false
        }
    }
}
