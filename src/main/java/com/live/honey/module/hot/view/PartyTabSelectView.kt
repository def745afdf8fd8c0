/*
 * Shows a flow of tappable category tags and keeps one tag checked. refreshData rebuilds the tag
 * list from IndexUtil.getCateLists and installs a new adapter. A tap then goes through
 * tagClickListener, which calls selectTag to uncheck the previous id and check the new one, and
 * then broadcasts the tapped position as a PartySelectTabEventData. selectTag turns tag ids into
 * list positions and uses those positions as child indexes in the flow layout.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.bean.Tag
import com.live.honey.databinding.LayoutPartyTabSelectViewBinding
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.hot.PartySelectTabEventData
import com.live.honey.view.flowlayout.FlowLayout
import com.live.honey.view.flowlayout.TagAdapter
import com.live.honey.view.flowlayout.TagFlowLayout
import com.live.honey.view.flowlayout.TagView

class PartyTabSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutPartyTabSelectViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Backing list for the adapter: null until refreshData first runs, then reused and refilled in
     * place.
     */
    private var tags: ArrayList<Tag>? = null

    /**
     * Id of the currently checked tag; it starts at 0 before any selection.
     */
    private var selectedTagId: Int = 0

    private val tagClickListener = object : TagFlowLayout.OnTagClickListener {
        override fun isTagClickable(position: Int): Boolean {
            return true
        }

        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
            // A null list or element gives id 0, so selectTag then looks for a tag whose id is 0.
            val tagId = tags?.get(position)?.id ?: 0
            selectTag(tagId)

            // The event carries the tapped position, not the tag id.
            NotifyDispatcher.dispatchObject(PartySelectTabEventData(position))

            return true
        }
    }

    init {
        binding.selectTabView.setOnClickListener { onClickView(it) }
        binding.tabSelectFlow.setOnTagClickListener(tagClickListener)
    }

    // Intentionally empty: the listener only makes the view consume clicks.
    private fun onClickView(view: View) {

    }

    fun refreshData() {
        // The same list instance is kept across refreshes, and clearing it stops repeated calls
        // from adding the categories twice.
        tags = tags ?: ArrayList()
        tags?.clear()

        // A null category list leaves tags empty, which gives an empty flow.
        IndexUtil.getCateLists()?.forEach {
            tags?.add(Tag(it.id, it.title))
        }

        // Each refresh sets a new adapter, and every item is inflated as a TextView that shows the
        // tag title.
        binding.tabSelectFlow.setAdapter(object : TagAdapter<Tag>(tags) {
            override fun getView(parent: FlowLayout?, position: Int, tag: Tag?): View {
                val v = View.inflate(parent?.context, R.layout.holder_party_tab_select, null) as TextView
                v.text = tag?.title
                return v
            }
        })
    }

    fun selectTag(tagId: Int) {
        // The old index must be found before selectedTagId is overwritten. indexOfFirst returns -1
        // when no tag matches, for example on the first call if no tag has id 0, and that skips
        // the uncheck. A null tags list gives 0 instead.
        var oldIndex = tags?.indexOfFirst { it.id == selectedTagId } ?: 0
        this.selectedTagId = tagId
        if (oldIndex > -1) {
            // The as? cast gives null when the child is missing or is not a TagView, and that null
            // is passed on to the flow layout.
            val tagView = binding.tabSelectFlow.getChildAt(oldIndex) as? TagView
            binding.tabSelectFlow.setChildUnChecked(oldIndex, tagView)
        }

        // Worked example: tags with ids [3, 7, 9] and tagId 7 give newIndex 1, so the second child
        // is checked.
        var newIndex = tags?.indexOfFirst { it.id == selectedTagId } ?: 0
        if (newIndex > -1) {
            val tagView = binding.tabSelectFlow.getChildAt(newIndex) as? TagView
            binding.tabSelectFlow.setChildChecked(newIndex, tagView)
        }
    }

    /**
     * Removes the flow layout's selection listener; taps still reach tagClickListener.
     */
    fun clearSelectListener() {
        binding.tabSelectFlow.setOnSelectListener(null)
    }
}
