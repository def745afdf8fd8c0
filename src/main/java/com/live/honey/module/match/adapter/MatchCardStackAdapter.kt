/*
 * Feeds a RecyclerView card stack from cardList. It picks a card view class by each item's numeric
 * type, and views that implement OnMatchCardAdapter bind their own CardData. A "refresh_like"
 * payload runs only the like animation on a MatchCardView instead of a full rebind. replaceCards
 * and clear change the list without notifying the adapter, so callers must send change
 * notifications themselves.
 */
package com.live.honey.module.match.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.HJLOG
import com.live.honey.bean.match.CardData
import com.live.honey.module.match.listener.OnMatchCardAdapter
import com.live.honey.module.match.view.AlbumInfoPerfectView
import com.live.honey.module.match.view.BaseInfoPerfectView
import com.live.honey.module.match.view.LivingCardView
import com.live.honey.module.match.view.MatchCardView
import com.live.honey.module.match.view.PermissionPerfectView
import com.welvavik.core.app.AppContext

class MatchCardStackAdapter : RecyclerView.Adapter<MatchCardStackAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "MatchCardStackAdapter"
    }

    /**
     * Views are created from this application-wide context, not from the parent ViewGroup.
     */
    private val context: Context = AppContext.getContext()
    val cardList = ArrayList<CardData>()

    override fun getItemCount(): Int = cardList.size

    /**
     * The type number selects the view in onCreateViewHolder; for example, type 3 yields a
     * BaseInfoPerfectView, and unknown types get a plain View.
     */
    override fun getItemViewType(position: Int): Int = cardList[position].type

    fun clear() {
        cardList.clear()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as? OnMatchCardAdapter)?.apply {
            setCardDataInfo(cardList[position])
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            HJLOG.debug(TAG, "payloads = $payloads, position = $position")
            // Only the first payload is checked, and any other value falls back to a full bind.
            if (payloads[0] == "refresh_like") {
                (holder.itemView as? MatchCardView)?.showLikeAnim(cardList[position])
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = when (viewType) {
            1 -> MatchCardView(context)
            2 -> AlbumInfoPerfectView(context)
            3 -> BaseInfoPerfectView(context)
            4 -> PermissionPerfectView(context)
            5 -> LivingCardView(context)
            else -> View(context)
        }

        return ViewHolder(view)
    }

    fun replaceCards(cards: ArrayList<CardData>) {
        clear()
        cardList.addAll(cards)
    }

    // 刷新卡片的喜欢状态
    fun refreshLikeItem(position: Int) {
        // The list is only checked for being non-empty; the position itself is not range-checked.
        if (cardList.isNotEmpty()) {
            notifyItemChanged(position, "refresh_like")
        }
    }
}
