package com.elmelin.hiui.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Speech-bubble container: a rounded box with an arrow (the look) on one side and a shadow. The
 * children are laid out inside the box; initPadding makes room for the arrow and the shadow.
 * Sizes are in px.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The side the arrow sticks out of. */
    enum class Look { LEFT, TOP, RIGHT, BOTTOM }

    private val density = context.resources.displayMetrics.density
    private var look = Look.BOTTOM
    private var lookPosition = 0
    private var lookWidth = (13 * density).toInt()
    private var lookLength = (12 * density).toInt()
    private var shadowColor = Color.argb(0x33, 0, 0, 0)
    private var shadowRadius = (3 * density).toInt()
    private var shadowX = 0
    private var shadowY = 0
    private var bubbleColor = Color.WHITE
    private var bubbleRadius = (8 * density).toInt()
    private var bubblePaddingLeft = (8 * density).toInt()
    private var bubblePaddingTop = (8 * density).toInt()
    private var bubblePaddingRight = (8 * density).toInt()
    private var bubblePaddingBottom = (8 * density).toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()
    private val box = RectF()

    init {
        setWillNotDraw(false)
        // The shadow layer of a path is drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPadding()
    }

    fun setLook(look: Look) {
        this.look = look
        invalidate()
    }

    /**
     * Distance of the arrow's start from the box's start edge (left, or top for side arrows).
     */
    fun setLookPosition(lookPosition: Int) {
        this.lookPosition = lookPosition
        invalidate()
    }

    fun getLookWidth(): Int = lookWidth

    fun setLookWidth(lookWidth: Int) {
        this.lookWidth = lookWidth
        invalidate()
    }

    fun setLookLength(lookLength: Int) {
        this.lookLength = lookLength
    }

    fun setShadowColor(shadowColor: Int) {
        this.shadowColor = shadowColor
        invalidate()
    }

    fun setShadowRadius(shadowRadius: Int) {
        this.shadowRadius = shadowRadius
    }

    fun setShadowX(shadowX: Int) {
        this.shadowX = shadowX
        invalidate()
    }

    fun setShadowY(shadowY: Int) {
        this.shadowY = shadowY
        invalidate()
    }

    fun setBubbleColor(bubbleColor: Int) {
        this.bubbleColor = bubbleColor
        invalidate()
    }

    fun setBubbleRadius(bubbleRadius: Int) {
        this.bubbleRadius = bubbleRadius
        invalidate()
    }

    /**
     * Space between the box edge and the children; applied by initPadding.
     */
    fun setBubblePadding(left: Int, top: Int, right: Int, bottom: Int) {
        bubblePaddingLeft = left
        bubblePaddingTop = top
        bubblePaddingRight = right
        bubblePaddingBottom = bottom
    }

    /**
     * Sets the view padding to the bubble padding plus the shadow and, on the arrow's side, the
     * arrow length. Call it after changing the look, its length, the shadow or the padding.
     */
    fun initPadding() {
        setPadding(
            bubblePaddingLeft + shadowRadius + if (look == Look.LEFT) lookLength else 0,
            bubblePaddingTop + shadowRadius + if (look == Look.TOP) lookLength else 0,
            bubblePaddingRight + shadowRadius + if (look == Look.RIGHT) lookLength else 0,
            bubblePaddingBottom + shadowRadius + if (look == Look.BOTTOM) lookLength else 0
        )
    }

    override fun onDraw(canvas: Canvas) {
        box.set(
            (shadowRadius + if (look == Look.LEFT) lookLength else 0).toFloat(),
            (shadowRadius + if (look == Look.TOP) lookLength else 0).toFloat(),
            (width - shadowRadius - if (look == Look.RIGHT) lookLength else 0).toFloat(),
            (height - shadowRadius - if (look == Look.BOTTOM) lookLength else 0).toFloat()
        )
        path.reset()
        path.addRoundRect(box, bubbleRadius.toFloat(), bubbleRadius.toFloat(), Path.Direction.CW)
        // The arrow stays on the straight part of its edge.
        val horizontal = look == Look.TOP || look == Look.BOTTOM
        val edgeStart = (if (horizontal) box.left else box.top) + bubbleRadius
        val edgeEnd = (if (horizontal) box.right else box.bottom) - bubbleRadius - lookWidth
        val start = ((if (horizontal) box.left else box.top) + lookPosition).coerceAtMost(edgeEnd).coerceAtLeast(edgeStart)
        val middle = start + lookWidth / 2f
        val end = start + lookWidth
        when (look) {
            Look.TOP -> {
                path.moveTo(start, box.top)
                path.lineTo(middle, box.top - lookLength)
                path.lineTo(end, box.top)
            }
            Look.BOTTOM -> {
                path.moveTo(start, box.bottom)
                path.lineTo(middle, box.bottom + lookLength)
                path.lineTo(end, box.bottom)
            }
            Look.LEFT -> {
                path.moveTo(box.left, start)
                path.lineTo(box.left - lookLength, middle)
                path.lineTo(box.left, end)
            }
            Look.RIGHT -> {
                path.moveTo(box.right, start)
                path.lineTo(box.right + lookLength, middle)
                path.lineTo(box.right, end)
            }
        }
        path.close()
        paint.color = bubbleColor
        paint.setShadowLayer(shadowRadius.toFloat(), shadowX.toFloat(), shadowY.toFloat(), shadowColor)
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
