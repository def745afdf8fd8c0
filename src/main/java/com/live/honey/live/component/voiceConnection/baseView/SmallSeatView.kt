/*
 * A small seat variant that uses its own layout, reports seat type 0, hides the message text and
 * sets the radius and step of the ripple drawn by the base view.
 */
package com.live.honey.live.component.voiceConnection.baseView

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.live.honey.R
import com.live.honey.bean.User
import com.live.honey.util.UIUtil

class SmallSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : SeatView(
    context, attrs, defStyle
) {

    override fun init(
        context: Context?,
        index: Int
    ) {
        super.init(context, index)
        rippleView.setMaxRadius(UIUtil.dpToPx(28))
        rippleView.setDifferenceSize(5)
    }

    override fun getLayoutId(index: Int): Int {
        return R.layout.layout_small_seat_view
    }


    /**
     * Type 0 falls to the default branch of SeatManager.getSeatTypeWh and getSeatAvatarW.
     */
    override fun getSeatType(): Int {
        return 0
    }

    override fun messageTvIsShow(): Boolean {
        return false
    }

    /**
     * The adapter calls this when a holder is recycled, which stops the ripple.
     */
    fun release() {
        rippleView.stop()
    }

    override fun setGenderRelated(user: User?) {
        // Only gender "M" selects the male drawables, and any other value or a null user selects
        // the female ones.
        if (TextUtils.equals(user?.gender, "M")) {
            strokeView?.setBackgroundResource(R.drawable.bg_gender_male_s1_shape)
            slaverStarLayout?.setBackgroundResource(R.drawable.bg_gender_male_star_shape)
        } else {
            strokeView?.setBackgroundResource(R.drawable.bg_gender_female_s1_shape)
            slaverStarLayout?.setBackgroundResource(R.drawable.bg_gender_female_star_shape)
        }
    }
}
