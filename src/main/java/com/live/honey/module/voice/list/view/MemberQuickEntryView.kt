/*
 * Lays out EntranceData items in a three-column grid with 10dp spacing and, on a tap, asks
 * VoiceCallRepository.getEntranceGoto for a target by the item's type, opening the returned action
 * only when it is non-empty. setData replaces the grid contents, while a null list keeps the
 * current items.
 */
package com.live.honey.module.voice.list.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.bean.ActionResult
import com.live.honey.bean.EntranceData
import com.live.honey.databinding.LayoutMemberQuickEntryBinding
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Description: 快捷入口
 */
class MemberQuickEntryView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    // With attachToParent true the inflated root becomes a child of this LinearLayout.
    private val binding: LayoutMemberQuickEntryBinding =
        LayoutMemberQuickEntryBinding.inflate(LayoutInflater.from(context), this, true)

    // Created on first access, which happens in init when it is set as the RecyclerView adapter.
    private val mAdapter: MemberQuickEntryAdapter by lazy {
        createAdapter()
    }

    init {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, COLUMN_COUNT)
            addItemDecoration(GridSpacingItemDecoration(COLUMN_COUNT, UIUtil.dpToPx(10), false))
            adapter = mAdapter
            // Registered once in init; every later setNewData keeps the same listener.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                onEntranceItemClick(context, adapter, view, position)
            }
        }
    }

    fun setData(list: List<EntranceData>?) {
        list?.let {
            mAdapter.setNewData(it)
        }
    }

    companion object {
        private const val COLUMN_COUNT = 3
        /**
         * Lives in the companion, so it gets the context as a parameter; an item that is null or
         * not an EntranceData is ignored.
         */
        private fun onEntranceItemClick(
            context: Context,
            adapter: BaseQuickAdapter<*, *>?,
            view: View,
            position: Int
        ) {
            (adapter?.getItem(position) as? EntranceData)?.let {
                VoiceCallRepository.getEntranceGoto(it.type, object : RequestCallback<ActionResult>(){
                    override fun onSuccess(code: Int, data: ActionResult?) {
                        super.onSuccess(code, data)
                        if (!TextUtils.isEmpty(data?.action)) {
                            GotoHelper.openGoto(context, data?.action)
                        }
                    }
                })
                // Sent right after the request starts, so it is reported even when no action comes
                // back.
                VoiceCallReport.reportHomeQuickRoom(it.src)
            }
        }

        private fun createAdapter(): MemberQuickEntryAdapter {
            return MemberQuickEntryAdapter()
        }
    }

}
