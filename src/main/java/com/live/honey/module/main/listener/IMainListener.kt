/*
 * Lets callers query and drive a tabbed main screen: the current tab type, the bottom bar and its
 * visibility, an insertion-ordered tab data map, a nullable fragment array and a tab refresh.
 */
package com.live.honey.module.main.listener

import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.live.honey.module.main.MainTabData
import com.live.honey.view.MainTabBottomBar
import java.util.LinkedHashMap

interface IMainListener {
    val currentTab: Int

    fun setCurrentTab(type: Int)

    fun getTabBottomBar(): MainTabBottomBar

    fun setTabBarVisible(visible: Boolean)

    fun getTabDataMap(): LinkedHashMap<Int, MainTabData>

    fun getFragments(): SparseArray<Fragment>?

    fun updateTab(index: Int, isDoubleClick: Boolean)

    fun refreshTabs()
}
