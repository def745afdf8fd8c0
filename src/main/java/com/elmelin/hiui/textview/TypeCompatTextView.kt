/*
 * A text view that applies a font chosen by an XML attribute and contains several framework
 * failures. Drawing, pre-draw and autofill catch IndexOutOfBoundsException, and long click catches
 * any exception. Each failure is logged to the widget tracker under TAG instead of crashing the
 * view. Below Android 13, a down or up touch is first checked against the line under the finger.
 * If TextOffsetSkipChecker flags that line, or the check throws, the event is not consumed.
 */
package com.elmelin.hiui.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewStructure
import androidx.appcompat.widget.AppCompatTextView
import com.elmelin.hiui.R
import com.elmelin.hiui.linkmovement.TextOffsetSkipChecker
import com.elmelin.hiui.util.TypeCompatUtils
import kotlin.jvm.JvmOverloads
import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

open class TypeCompatTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        initConfig(context, attrs)
    }

    /**
     * Reads typeFont, or 3 when it is absent, and recycles the TypedArray once the value is copied
     * out. It then applies the typeface and makes text direction follow the locale rather than the
     * text's first strong character.
     */
    private fun initConfig(context: Context, attrs: AttributeSet?) {
        val tPosArray = context.obtainStyledAttributes(attrs, R.styleable.TypeCompatTextView)
        val fontType = tPosArray.getInt(R.styleable.TypeCompatTextView_typeFont, 3)
        tPosArray.recycle()
        switchTypeface(context, fontType)
        textDirection = TEXT_DIRECTION_LOCALE
    }

    /**
     * An IndexOutOfBoundsException from framework text drawing is logged at debug level and
     * swallowed, so that frame draws only what completed before the throw.
     */
    public override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: IndexOutOfBoundsException) {
            val tracker = Tracker.getTracker(TrackType.WIDGET)
            tracker.setName(TAG)
            tracker.log(LogLevel.DEBUG, "onDraw: $e")
        }
    }

    override fun onPreDraw(): Boolean {
        return try {
            super.onPreDraw()
        } catch (e: IndexOutOfBoundsException) {
            val tracker = Tracker.getTracker(TrackType.WIDGET)
            tracker.setName(TAG)
            tracker.log(LogLevel.DEBUG, "onPreDraw: $e")
            true
        }
    }

    /**
     * On failure the structure keeps whatever the framework filled in before the exception.
     */
    override fun onProvideAutofillStructure(structure: ViewStructure?, flags: Int) {
        try {
            super.onProvideAutofillStructure(structure, flags)
        } catch (e: IndexOutOfBoundsException) {
            val tracker = Tracker.getTracker(TrackType.WIDGET)
            tracker.setName(TAG)
            tracker.log(LogLevel.DEBUG, "onProvideAutofillStructure: $e")
        }
    }

    /**
     * On Android 13 and later the framework handles touches directly; older versions get the line
     * check below.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            super.onTouchEvent(event)
        } else {
            when (event?.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN -> {
                    try {
                        // The non-null assertion holds because a null event gives a null action,
                        // which matches neither branch.
                        val y = event!!.y.toInt()
                        val line = layout.getLineForVertical(y)
                        // A flagged line makes the method return false without calling super, so
                        // the view does not consume or react to the touch.
                        if (TextOffsetSkipChecker.shouldSkipLine(layout, line)) {
                            val tracker = Tracker.getTracker(TrackType.WIDGET)
                            tracker.setName(TAG)
                            tracker.log(LogLevel.INFO, "shouldSkipGetOffsetForHorizontal")
                            return false
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        val tracker = Tracker.getTracker(TrackType.WIDGET)
                        tracker.setName(TAG)
                        tracker.log(LogLevel.ERROR, "e: ${e.message}")
                        return false
                    } catch (e: Exception) {
                        val tracker = Tracker.getTracker(TrackType.WIDGET)
                        tracker.setName(TAG)
                        tracker.log(LogLevel.ERROR, "e: ${e.message}")
                        return false
                    }
                }
            }
            super.onTouchEvent(event)
        }
    }

    /**
     * A failed long click reports false, as if no long-click action ran.
     */
    override fun performLongClick(): Boolean {
        return try {
            super.performLongClick()
        } catch (e: Exception) {
            val tracker = Tracker.getTracker(TrackType.WIDGET)
            tracker.setName(TAG)
            tracker.log(LogLevel.ERROR, "performLongClick: $e")
            false
        }
    }

    /**
     * Can be called after construction to change the font; the current typeface is passed to
     * TypeCompatUtils alongside the requested type.
     */
    fun switchTypeface(context: Context, fontType: Int) {
        setTypeface(TypeCompatUtils.getFontOrDefault(context, fontType, typeface))
        this.typeface = typeface
    }

    companion object {
        private const val TAG = "TypeCompatTextView"
    }
}
