package com.elmelin.hiui.recyclerview.cardstackview

import android.view.View

interface CardStackListener {
    /** The finger moves the top card; ratio runs from 0 to 1 (half the card's size). */
    fun onCardDragging(direction: Direction?, ratio: Float)

    /** The top card has left the stack. */
    fun onCardSwiped(direction: Direction?)

    fun onCardRewound()

    /** A drag ended without a swipe and the card went back. */
    fun onCardCanceled()

    /** A card became the top card. */
    fun onCardAppeared(view: View?, position: Int)

    /** The top card is leaving the stack. */
    fun onCardDisappeared(view: View?, position: Int)

    /** How far the top card is out of place, 0 to 100, while it is dragged or animated. */
    fun onProgress(progress: Int)
}
