/*
 * Displays guild feature entries in a four-column grid backed by a lazily created
 * GuildModuleItemAdapter. Tapping an entry opens its action, clears its red dot both in the
 * adapter and in EntranceMenuRedManager, and sends a click report. setData hides the whole view
 * when the list is null or empty.
 */
package com.live.honey.module.guild.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.account.SimpleUser
import com.live.honey.bean.guild.GuildModule
import com.live.honey.databinding.GuildModuleViewBinding
import com.live.honey.module.guild.GuildReport
import com.live.honey.module.guild.adapter.GuildModuleItemAdapter
import com.live.honey.module.main.EntranceMenuRedManager
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.innergoto.GotoHelper

class GuildModuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = GuildModuleViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The init block reads mAdapter, whose getter goes through this property, so this property
     * must stay declared above init to be initialized in time.
     */
    private val adapter: Lazy<GuildModuleItemAdapter> = lazy {
        GuildModuleItemAdapter()
    }

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                UIUtil.dpToPx(4),
                false
            )
        )
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val module = adapter.getItem(position) as? GuildModule ?: return@setOnItemClickListener
            if (!TextUtils.isEmpty(module.action)) {
                GotoHelper.openGoto(context, module.action)
            }
            mAdapter.clearRedDot(module.id)
            EntranceMenuRedManager.removeRedKey(module.id)
            // The report carries the module's src and the current user's subIdentity, which is
            // null when there is no user.
            GuildReport.reportClickAnchorHome(module.src, SimpleUser.getUser()?.subIdentity)
        }
    }

    private val mAdapter: GuildModuleItemAdapter
        get() = adapter.value


    fun refreshAdapter() {
        mAdapter.refreshRedDots()
    }

    /**
     * Non-empty data replaces the adapter's list and then refreshes the red dots, so dot state
     * matches the new entries.
     */
    fun setData(guildModules: List<GuildModule>?) {
        if (CommonUtil.isNullOrEmpty(guildModules)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            mAdapter.setNewData(guildModules)
            refreshAdapter()
        }
    }
}
