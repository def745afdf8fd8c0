/*
 * ContributionBaseView variant that only supplies layout_room_contribution_user; any of the six
 * rank ids missing from it leaves that slot unset.
 */
package com.live.honey.live.component.contribution

import android.content.Context
import android.util.AttributeSet
import com.live.honey.R

class RoomContributionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ContributionBaseView(context, attrs, defStyleAttr) {

    override fun getLayout(): Int {
        return R.layout.layout_room_contribution_user
    }
}
