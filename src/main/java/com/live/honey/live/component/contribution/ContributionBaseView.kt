/*
 * Abstract ConstraintLayout that shows the top three contributors, each as an avatar image plus a
 * frame image. The layout comes from the subclass through getLayout and is inflated during
 * construction, after which the six image views are looked up once. setData spreads the first
 * three users of a list over ranks one to three, and any rank without a user gets a placeholder
 * drawable and a hidden frame. release stops animations on all six views. Subclasses only choose
 * the layout resource.
 */
package com.live.honey.live.component.contribution

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.bean.User
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.view.SCImageView

abstract class ContributionBaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mRankOneAvatar: SCImageView? = null
    private var mRankOneAvatarBorder: SCImageView? = null
    private var mRankTwoAvatar: SCImageView? = null
    private var mRankTwoAvatarBorder: SCImageView? = null
    private var mRankThreeAvatar: SCImageView? = null
    private var mRankThreeAvatarBorder: SCImageView? = null

    /**
     * Called from this class's init block, which runs before any subclass property is initialised,
     * so an override must return a constant and not read its own fields.
     */
    abstract fun getLayout(): Int

    init {
        initView()
    }

    /**
     * Any id missing from the inflated layout leaves its field null, and the safe calls below then
     * skip that view.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(getLayout(), this, true)
        mRankOneAvatar = findViewById(R.id.rank_one_avatar)
        mRankOneAvatarBorder = findViewById(R.id.rank_one_avatar_border)
        mRankTwoAvatar = findViewById(R.id.rank_two_avatar)
        mRankTwoAvatarBorder = findViewById(R.id.rank_two_avatar_border)
        mRankThreeAvatar = findViewById(R.id.rank_three_avatar)
        mRankThreeAvatarBorder = findViewById(R.id.rank_three_avatar_border)
    }

    /**
     * A non-null user gets its avatar URL and frame through AvatarProxy. A null user gets the
     * rank-one placeholder icon, and the frame view is set to GONE.
     */
    private fun setUpRankOneData(user: User?) {
        if (user != null) {
            AvatarProxy.setAvatarUrl(context, mRankOneAvatar, user.avatar)
            AvatarProxy.setAvatarFrame(context, mRankOneAvatarBorder, user)
        } else {
            mRankOneAvatar?.setImageResource(R.drawable.icon_room_rank_user_empty_top1)
            mRankOneAvatarBorder?.visibility = View.GONE
        }
    }

    private fun setUpRankTwoData(user: User?) {
        if (user != null) {
            AvatarProxy.setAvatarUrl(context, mRankTwoAvatar, user.avatar)
            AvatarProxy.setAvatarFrame(context, mRankTwoAvatarBorder, user)
        } else {
            mRankTwoAvatar?.setImageResource(R.drawable.icon_room_rank_user_empty_top2)
            mRankTwoAvatarBorder?.visibility = View.GONE
        }
    }

    private fun setUpRankThreeData(user: User?) {
        if (user != null) {
            AvatarProxy.setAvatarUrl(context, mRankThreeAvatar, user.avatar)
            AvatarProxy.setAvatarFrame(context, mRankThreeAvatarBorder, user)
        } else {
            mRankThreeAvatar?.setImageResource(R.drawable.icon_room_rank_user_empty_top3)
            mRankThreeAvatarBorder?.visibility = View.GONE
        }
    }

    fun release() {
        mRankOneAvatar?.stopAnimCompletely()
        mRankOneAvatarBorder?.stopAnimCompletely()
        mRankTwoAvatar?.stopAnimCompletely()
        mRankTwoAvatarBorder?.stopAnimCompletely()
        mRankThreeAvatar?.stopAnimCompletely()
        mRankThreeAvatarBorder?.stopAnimCompletely()
    }

    /**
     * A null list changes nothing on screen. An empty list shows three placeholders. Longer lists
     * use only indexes 0 to 2, so with 5 users the fourth and fifth are ignored. With 2 users,
     * ranks one and two are filled and rank three shows its placeholder.
     */
    fun setData(list: ArrayList<User>?) {
        HJLOG.instance.debug(TAG, "list.size = ${list?.size}")
        if (list != null) {
            when (list.size) {
                0 -> {
                    setUpRankOneData(null)
                    setUpRankTwoData(null)
                    setUpRankThreeData(null)
                }
                1 -> {
                    setUpRankOneData(list[0])
                    setUpRankTwoData(null)
                    setUpRankThreeData(null)
                }
                2 -> {
                    setUpRankOneData(list[0])
                    setUpRankTwoData(list[1])
                    setUpRankThreeData(null)
                }
                else -> {
                    setUpRankOneData(list[0])
                    setUpRankTwoData(list[1])
                    setUpRankThreeData(list[2])
                }
            }
        }
    }

    companion object {
        private val TAG = "ContributionChildView"
    }
}
