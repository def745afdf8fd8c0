/*
 * Shows the friends tab (index 0, FocusType.FRIEND). It adds the list view to the views padded for
 * the navigation bar, and turns off clipToPadding so rows can scroll through that padding.
 */
package com.live.honey.module.message.focus.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.module.message.api.FocusType
import com.live.honey.module.message.focus.ui.base.BaseFocusListFragment
import com.live.honey.util.UIUtil

class FriendListFragment : BaseFocusListFragment() {
    override fun getFragment(): Fragment = this
    override fun getTitle(): CharSequence? = UIUtil.getString(R.string.personal_center_text_friends)
    override fun getIndex(): Int  = 0
    override val focusType: FocusType get() = FocusType.FRIEND

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        configuration.paddingNavigationBarWindowInsetsViews.apply {
            // If mRecyclerView is still null when the configuration is built, no view gets the
            // navigation-bar padding.
            mRecyclerView?.let {
                add(it)
            }
        }
        return configuration
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With clipping off, rows draw into the bottom padding while scrolling, instead of being
        // cut off at it.
        mRecyclerView?.clipToPadding = false
    }
}
