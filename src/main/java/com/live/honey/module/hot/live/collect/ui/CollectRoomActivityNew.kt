/*
 * Hosts two tabs, favourite rooms and recently visited rooms, each backed by a
 * BaseRoomStatusListFragment subclass. On create it builds the tab list with counts of 0 and
 * installs it, then asks CollectRoomStatusRequest for the real counts and writes them into the tab
 * titles. The fragments can also rewrite a title through IUpdateTabTitle once their first page
 * loads, using the same index order as createTabInfos2.
 */
package com.live.honey.module.hot.live.collect.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.live.honey.R
import com.live.honey.bean.CollectRoomInfo
import com.live.honey.databinding.ActivityCollectLiveRoomNewBinding
import com.live.honey.module.hot.live.api.CollectRoomStatusRequest
import com.live.honey.module.hot.live.hot.BaseTabLayoutActivity
import com.live.honey.module.message.focus.ui.base.IUpdateTabTitle
import com.live.honey.util.UIUtil
import com.live.honey.view.material.widget.TextTabInfo
import com.welvavik.core.api.base.RequestCallback
import java.util.Locale

/**
 *
 * 收藏直播间
 *
 */
class CollectRoomActivityNew : BaseTabLayoutActivity(), IUpdateTabTitle {


    /**
     * 加载不同Tab的数量
     */
    private fun loadTabCounts() {
        CollectRoomStatusRequest().holdBy(this).execute(object : RequestCallback<CollectRoomInfo>() {
            override fun onSuccess(code: Int, bean: CollectRoomInfo) {
                super.onSuccess(code, bean)
                // Skips updating the titles if the activity is no longer alive when the counts
                // arrive.
                if (!isAlive) {
                    return
                }
                // Index 0 is the favourite tab and index 1 is the recent tab, matching the order
                // in createTabInfos2 and each fragment's getTabIndex.
                updateTitle(
                    index = 0,
                    title = String.format(Locale.ENGLISH, UIUtil.getString(R.string.tab_title_favourite_with_args), bean.collectNum)
                )
                updateTitle(
                    index = 1,
                    title = String.format(Locale.ENGLISH, UIUtil.getString(R.string.tab_title_recent_with_args), bean.recentNum)
                )
            }
        })
    }

    override fun updateTitle(index: Int, title: String?) {
        // Ignores indexes outside the built tabs, for example any call made while tabInfos2 is
        // still empty.
        if (index >= 0 && index < tabInfos2.size) {
            getTabView(index).text = title
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityCollectLiveRoomNewBinding.inflate(layoutInflater)
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        // Set before onCreate runs.
        isDark = false
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarBackgroundColor(UIUtil.getColor(R.color.transparent))
        setToolbarTitle(UIUtil.getString(R.string.activity_title_favorite_party_toom))
        // The tabs are built before the count request starts, so the count titles have tab views
        // to update.
        refreshTabs()
        loadTabCounts()
    }

    override fun shouldDelayTabs(): Boolean {
        return true
    }

    /**
     * The same list is returned by createTabInfos; refreshTabs refills it in place instead of
     * replacing it.
     */
    var tabInfos2: ArrayList<TextTabInfo> = ArrayList()

    override fun createTabInfos(): List<TextTabInfo?> {
        return tabInfos2
    }

    /**
     * Initial titles show a count of 0, formatted with Locale.ENGLISH; the insertion order defines
     * tab indexes 0 and 1.
     */
    fun createTabInfos2(): MutableList<TextTabInfo?> {
        val list: MutableList<TextTabInfo?> = ArrayList()
        list.add(
            TextTabInfo(
                String.format(Locale.ENGLISH, UIUtil.getString(R.string.tab_title_favourite_with_args), 0),
                FavouriteRoomListFragment::class.java
            )
        )
        list.add(
            TextTabInfo(
                String.format(Locale.ENGLISH, UIUtil.getString(R.string.tab_title_recent_with_args), 0),
                RecentRoomListFragment::class.java
            )
        )
        return list
    }

    fun refreshTabs() {
        if (tabInfos2 == null) {
            tabInfos2 = ArrayList()
        }
        tabInfos2.clear()
        tabInfos2.addAll(createTabInfos2() as Collection<TextTabInfo>)
        setTabs(tabInfos2)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?) {
            // A null context starts nothing.
            if (context != null) {
                val starter = Intent(context, CollectRoomActivityNew::class.java)
                context.startActivity(starter)
            }
        }
    }
}
