/*
 * Shows a group's members in a five-column grid and routes each tap by the tapped item's type.
 * Type 0 opens that user's profile, while types 1 and 2 tell the optional listener to add or
 * remove members. setData replaces what the grid shows, and the listener is read only at tap time,
 * so it can be set before or after data arrives.
 */
package com.live.honey.module.group.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.bean.group.GroupMemberData
import com.live.honey.databinding.LayoutGroupMemberViewBinding
import com.live.honey.module.group.adapter.GroupDetailMemberAdapter
import com.live.honey.module.group.listener.OnGroupMemberOperateListener
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil

class GroupMemberView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, set, defStyle) {

    private val mAdapter: GroupDetailMemberAdapter by lazy { GroupDetailMemberAdapter() }

    /**
     * Property initializers run before init, so the layout is inflated into this view and
     * recycleView exists when init configures it.
     */
    val binding = LayoutGroupMemberViewBinding.inflate(LayoutInflater.from(getContext()), this)

    var listener: OnGroupMemberOperateListener? = null

    init {
        // The span count 5 matches the column count given to the spacing decoration below.
        binding.recycleView.layoutManager = GridLayoutManager(context, 5)
        binding.recycleView.addItemDecoration(
            GridSpacingItemDecoration(
                5, UIUtil.dpToPx(4), false
            )
        )
        binding.recycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data[position]
            // A null entry at the tapped position is skipped.
            if (data == null) return@setOnItemClickListener
            // Any type other than 0, 1 or 2 does nothing; with no listener set, taps on type 1 or
            // 2 cells are also ignored.
            when (data.type) {
                0 -> {
                    // The uid is passed as is, even when user is null.
                    OtherProfileJumpHelper.jumpToProfile(context, data.user?.uid)
                }
                1 -> {
                    listener?.onAddMember()
                }
                2 -> {
                    listener?.onRemoveMember()
                }
            }
        }
    }

    /**
     * Replaces the whole displayed list.
     */
    fun setData(users: List<GroupMemberData>) {
        mAdapter.setNewData(users)
    }
}
