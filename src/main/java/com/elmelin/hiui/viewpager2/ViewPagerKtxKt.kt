/*
 * Wires a ViewPager2 to a fixed page list in one call through an anonymous adapter, and returns
 * the same pager for chaining.
 */
package com.elmelin.hiui.viewpager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setupViewPager(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        fragments: List<IPagerFragment>,
        titles: List<String>? = null): ViewPager2 {

    // Keeps every other page alive: 4 pages give 3, and 1 or 0 pages give 1, because ViewPager2
    // rejects a limit of 0.
    this.offscreenPageLimit = if (fragments.size - 1 > 0) fragments.size - 1 else 1
    this.adapter = object : FragmentStatePagerAdapter(fm,lifecycle) {

        override fun createFragment(position: Int): Fragment  = fragments[position].fragment

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // A non-empty titles list wins and must cover every position; otherwise each page's
            // own title is used.
            return if (titles != null && titles.isNotEmpty()) {
                titles[position]
            } else {
                (fragments[position] as? IPagerFragment)?.title
            }
        }
    }
    return this
}
