/*
 * Combines a ViewPager2 fragment state adapter with the tab-title contract, leaving page creation,
 * item count and tab titles to subclasses.
 */
package com.elmelin.hiui.viewpager2

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.elmelin.hiui.tablayout.listener.ISmartTabTitle

abstract class FragmentStatePagerAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager,lifecycle), ISmartTabTitle
