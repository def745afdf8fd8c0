/*
 * Supplies the room video mode contribution layout to ContributionBaseView, which does the rest of
 * the contribution view's work itself.
 */
package com.live.honey.live.component.contribution

import android.content.Context
import android.util.AttributeSet
import com.live.honey.R

class RoomVideoModeContributionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ContributionBaseView(context, attrs, defStyleAttr) {

    override fun getLayout(): Int {
        return R.layout.layout_room_video_mode_contribution_user
    }
}
