package com.elmelin.hiui.recyclerview.cardstackview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Lays out the cards from topPosition on as a stack: the top card in front, up to visibleCount - 1
 * smaller cards behind it. The top card follows the finger (see CardStackView) or flies out by
 * code through swipe(); a card that leaves moves topPosition on by one.
 */
class CardStackLayoutManager(context: Context?, private val listener: CardStackListener) :
    RecyclerView.LayoutManager() {

    private val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density

    val cardStackState = CardStackState()
    val topPosition: Int
        get() = cardStackState.topPosition

    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    private var translationInterval = 8f
    private var scaleInterval = 0.95f
    private var swipeThreshold = 0.3f
    private var maxDegree = 20f
    private var directions = Direction.HORIZONTAL
    private var canScrollHorizontal = true
    private var canScrollVertical = true
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var overlayInterpolator: Interpolator = LinearInterpolator()
    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    private var swipeAllowed = true

    /** The top card has not been reported by onCardAppeared yet. */
    private var appearPending = true
    private var animator: ValueAnimator? = null

    fun setStackFrom(stackFrom: StackFrom) {
        this.stackFrom = stackFrom
    }

    fun setVisibleCount(visibleCount: Int) {
        this.visibleCount = visibleCount
    }

    /** Offset in dp between stacked cards when stackFrom is Top or Bottom. */
    fun setTranslationInterval(translationInterval: Float) {
        this.translationInterval = translationInterval
    }

    /** Each card behind is this much of the size of the card before it (1 - scaleInterval smaller). */
    fun setScaleInterval(scaleInterval: Float) {
        this.scaleInterval = scaleInterval
    }

    /** Part of the card's width (or height) a drag must reach for the card to be swiped on release. */
    fun setSwipeThreshold(swipeThreshold: Float) {
        this.swipeThreshold = swipeThreshold
    }

    fun setMaxDegree(maxDegree: Float) {
        this.maxDegree = maxDegree
    }

    fun setDirections(directions: List<Direction>) {
        this.directions = directions
    }

    fun setCanScrollHorizontal(canScrollHorizontal: Boolean) {
        this.canScrollHorizontal = canScrollHorizontal
    }

    fun setCanScrollVertical(canScrollVertical: Boolean) {
        this.canScrollVertical = canScrollVertical
    }

    fun setSwipeableMethod(swipeableMethod: SwipeableMethod) {
        this.swipeableMethod = swipeableMethod
    }

    /** Maps the drag ratio to the alpha of the card's left_overlay / right_overlay. */
    fun setOverlayInterpolator(overlayInterpolator: Interpolator) {
        this.overlayInterpolator = overlayInterpolator
    }

    fun setSwipeAnimationSetting(swipeAnimationSetting: SwipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting
    }

    /**
     * When false a drag past the threshold does not swipe: the card goes back and onCardCanceled
     * is reported.
     */
    fun setSwipeAllowed(swipeAllowed: Boolean) {
        this.swipeAllowed = swipeAllowed
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val end = min(topPosition + visibleCount, state.itemCount)
        for (position in topPosition until end) {
            val view = recycler.getViewForPosition(position)
            // Later cards go below the earlier ones, so the top card is drawn last.
            addView(view, 0)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(
                view, paddingLeft, paddingTop,
                paddingLeft + getDecoratedMeasuredWidth(view), paddingTop + getDecoratedMeasuredHeight(view)
            )
        }
        update()
        if (appearPending && topPosition < state.itemCount) {
            appearPending = false
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition)
        }
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        // The whole list was replaced: start again from its first card.
        cancelAnimation()
        cardStackState.topPosition = 0
        appearPending = true
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (positionStart < topPosition) {
            cardStackState.topPosition += itemCount
        } else if (positionStart == topPosition) {
            appearPending = true
        }
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        if (positionStart + itemCount <= topPosition) {
            cardStackState.topPosition -= itemCount
        } else if (positionStart <= topPosition) {
            cardStackState.topPosition = positionStart
            appearPending = true
        }
    }

    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        onItemsRemoved(recyclerView, from, itemCount)
        onItemsAdded(recyclerView, to, itemCount)
    }

    /** A move of (dx, dy) from the touch-down point starts a drag of the top card. */
    internal fun canDrag(dx: Float, dy: Float, touchSlop: Int): Boolean {
        if (cardStackState.status != CardStackState.Status.Idle || !swipeableMethod.canSwipeManually
            || topPosition >= itemCount
        ) {
            return false
        }
        return (canScrollHorizontal && abs(dx) > touchSlop && abs(dx) >= abs(dy))
                || (canScrollVertical && abs(dy) > touchSlop && abs(dy) > abs(dx))
    }

    internal fun drag(dx: Float, dy: Float) {
        cardStackState.status = CardStackState.Status.Dragging
        cardStackState.dx = if (canScrollHorizontal) dx else 0f
        cardStackState.dy = if (canScrollVertical) dy else 0f
        update()
        listener.onCardDragging(cardStackState.direction, ratio())
    }

    /** The finger left the card: swipe it out past the threshold, else put it back. */
    internal fun release() {
        if (cardStackState.status != CardStackState.Status.Dragging) return
        val direction = cardStackState.direction
        val farEnough = abs(cardStackState.dx) > width * swipeThreshold
                || abs(cardStackState.dy) > height * swipeThreshold
        if (swipeAllowed && farEnough && direction in directions) {
            swipeOut(direction, SwipeAnimationSetting.Builder().setDirection(direction).build())
        } else {
            cardStackState.status = CardStackState.Status.CancelAnimating
            animateTo(0f, 0f, Duration.Normal.duration, DecelerateInterpolator()) {
                cardStackState.status = CardStackState.Status.Idle
                listener.onCardCanceled()
            }
        }
    }

    /** Swipes the top card out with the swipe animation setting. */
    fun swipe() {
        if (cardStackState.status != CardStackState.Status.Idle || !swipeableMethod.canSwipeAutomatically
            || topPosition >= itemCount
        ) {
            return
        }
        swipeOut(swipeAnimationSetting.direction, swipeAnimationSetting)
    }

    /** Stops a running drag animation and puts the top card back in place, without callbacks. */
    fun cancelAnimation() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        cardStackState.status = CardStackState.Status.Idle
        cardStackState.dx = 0f
        cardStackState.dy = 0f
        update()
    }

    private fun swipeOut(direction: Direction, setting: SwipeAnimationSetting) {
        cardStackState.status = CardStackState.Status.SwipeAnimating
        val toX = when (direction) {
            Direction.Left -> -2f * width
            Direction.Right -> 2f * width
            else -> cardStackState.dx
        }
        val toY = when (direction) {
            Direction.Top -> -2f * height
            Direction.Bottom -> 2f * height
            else -> cardStackState.dy
        }
        animateTo(toX, toY, setting.duration, setting.interpolator) {
            listener.onCardDisappeared(findViewByPosition(topPosition), topPosition)
            cardStackState.topPosition++
            cardStackState.status = CardStackState.Status.Idle
            cardStackState.dx = 0f
            cardStackState.dy = 0f
            appearPending = true
            requestLayout()
            listener.onCardSwiped(direction)
        }
    }

    private fun animateTo(toX: Float, toY: Float, duration: Int, interpolator: Interpolator, end: () -> Unit) {
        val fromX = cardStackState.dx
        val fromY = cardStackState.dy
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration.toLong()
            this.interpolator = interpolator
            addUpdateListener {
                cardStackState.dx = fromX + (toX - fromX) * it.animatedFraction
                cardStackState.dy = fromY + (toY - fromY) * it.animatedFraction
                update()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    end()
                }
            })
            start()
        }
    }

    /** How far the top card is moved, 0 to 1, where 1 is half its width (or height). */
    private fun ratio(): Float {
        if (width == 0 || height == 0) return 0f
        return min(1f, max(abs(cardStackState.dx) / (width / 2f), abs(cardStackState.dy) / (height / 2f)))
    }

    private fun scaleAt(index: Int) = 1f - index * (1f - scaleInterval)

    private fun offsetAt(index: Int) = when (stackFrom) {
        StackFrom.None -> 0f
        StackFrom.Top -> -index * translationInterval * density
        StackFrom.Bottom -> index * translationInterval * density
    }

    /** Places every card after the top card's offset: the cards behind grow as it moves away. */
    private fun update() {
        if (width == 0) return
        val ratio = ratio()
        for (i in 0 until childCount) {
            val view = getChildAt(i) ?: continue
            val index = getPosition(view) - topPosition
            val leftOverlay = view.findViewById<View>(R.id.left_overlay)
            val rightOverlay = view.findViewById<View>(R.id.right_overlay)
            if (index == 0) {
                view.translationX = cardStackState.dx
                view.translationY = cardStackState.dy
                view.rotation = cardStackState.dx / width * maxDegree
                view.scaleX = 1f
                view.scaleY = 1f
                val alpha = overlayInterpolator.getInterpolation(ratio)
                val direction = cardStackState.direction
                leftOverlay?.alpha = if (direction == Direction.Left) alpha else 0f
                rightOverlay?.alpha = if (direction == Direction.Right) alpha else 0f
            } else {
                val scale = scaleAt(index) + (scaleAt(index - 1) - scaleAt(index)) * ratio
                view.scaleX = scale
                view.scaleY = scale
                view.translationX = 0f
                view.translationY = offsetAt(index) + (offsetAt(index - 1) - offsetAt(index)) * ratio
                view.rotation = 0f
                leftOverlay?.alpha = 0f
                rightOverlay?.alpha = 0f
            }
        }
        if (cardStackState.status != CardStackState.Status.Idle) {
            listener.onProgress((ratio * 100).toInt())
        }
    }
}
