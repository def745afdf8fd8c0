/*
 * Shows the outcome of a finished PK as a full-screen dialog, from data handed over by setPkData
 * before showing. When the views are set up, initView picks the winner styling from pkResult and
 * starts an endless rotation of the result image. It then fills the progress bar and both thumb
 * totals, and binds each team's supporter list through the inner adapter or shows that team's
 * empty view. onDestroyView cancels the rotation that showStarAnim started.
 */
package com.live.honey.live.component.pk

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.honey.R
import com.live.honey.databinding.DialogPkResultBinding
import com.live.honey.live.bean.PKDataBean
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.AbstractBaseDialogFragment
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * PK结果
 */
class PKResultDialog : AbstractBaseDialogFragment<DialogPkResultBinding>(DialogPkResultBinding::inflate) {

    /**
     * Fills the screen in both width and height.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private var pkDataBean: PKDataBean? = null
    private var mAnimator: ObjectAnimator? = null

    /**
     * Reports no dimming for the area behind the dialog.
     */
    override fun getDim() = 0f

    override fun layoutId(): Int {
        return R.layout.dialog_pk_result
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        initView()
        addEvent()
    }

    private fun addEvent() {
        mViewBinding.closeView.setOnClickListener { dismiss() }
    }

    private fun initView() {
        // Nothing is filled in and no animation starts if setPkData had no data before the views
        // were set up.
        pkDataBean?.let {
            // A value of 3 means blue won and 1 means red won. Every other value, including
            // unknown codes, is shown as a tie.
            when (it.pkResult) {
                3 -> {
                    handleBlueTeamWin()
                }

                1 -> {
                    handleRedTeamWin()
                }

                else -> {
                    handlePKTie()
                }
            }
            showStarAnim()
            val red = it.red?.thumbs ?: 0L
            val blue = it.blue?.thumbs ?: 0L
            val total = red + blue
            // Progress is red's share of all thumbs in percent, truncated and clamped to 20..80.
            // Red 900 and blue 100 give 90, which is shown as 80. Red 1 and blue 2 give 33. No
            // thumbs at all gives 50.
            val progress = if (total == 0L) {
                50
            } else {
                val percentage = (red * 100 / total).toInt()
                percentage.coerceAtMost(80).coerceAtLeast(20)
            }
            mViewBinding.progressBar.setProgress(progress)
            mViewBinding.redGroupDiamondView.text = red.toString()
            mViewBinding.blueGroupDiamondView.text = blue.toString()
            val redSupportList = it.red?.supportList
            // A null or empty list shows the empty placeholder and hides the list, and a filled
            // list does the reverse. The blue block below follows the same rule.
            val redEmpty = CommonUtil.isNullOrEmpty(redSupportList)
            mViewBinding.redEmptyView.visibility = if (redEmpty) View.VISIBLE else View.GONE
            mViewBinding.redRecyclerview.visibility = if (redEmpty) View.GONE else View.VISIBLE
            if (!redEmpty) {
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                mViewBinding.redRecyclerview.layoutManager = layoutManager
                // true selects the red diamond text color, and the adapter receives this dialog
                // through setObject.
                val adapter = PKContributeAdapter(true).apply {
                    setObject(this@PKResultDialog)
                }
                mViewBinding.redRecyclerview.adapter = adapter
                adapter.setNewData(it.red.supportList)
            }
            val blueSupportList = it.blue?.supportList
            val blueEmpty = CommonUtil.isNullOrEmpty(blueSupportList)
            mViewBinding.blueEmptyView.visibility = if (blueEmpty) View.VISIBLE else View.GONE
            mViewBinding.blueRecyclerview.visibility = if (blueEmpty) View.GONE else View.VISIBLE
            if (!blueEmpty) {
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                mViewBinding.blueRecyclerview.layoutManager = layoutManager
                val adapter = PKContributeAdapter(false).apply {
                    setObject(this@PKResultDialog)
                }
                mViewBinding.blueRecyclerview.adapter = adapter
                adapter.setNewData(it.blue.supportList)
            }
        }
    }

    /**
     * Each result handler sets the header text, a two-color gradient, both side icons and the
     * image in pkResultAnimView, which is the view that showStarAnim rotates.
     */
    private fun handleBlueTeamWin() {
        mViewBinding.winHeaderTextView.text = UIUtil.getString(R.string.text_pk_blue_won)
        setGradientColor(UIUtil.getColor(R.color.color_00b2ff), UIUtil.getColor(R.color.color_0026ff))
        mViewBinding.leftIv.setImageResource(R.drawable.icon_pk_blue_won)
        mViewBinding.rightIv.setImageResource(R.drawable.icon_pk_blue_won)
        OriginImageLoader.origin(
            this,
            mViewBinding.pkResultAnimView,
            "https://images.example/image/C0/40/C040D3D4-F6F3-C7C9-DDB5-77EEBD412C6720210826.png"
        )
    }

    private fun handleRedTeamWin() {
        mViewBinding.winHeaderTextView.text = UIUtil.getString(R.string.text_pk_red_won)
        setGradientColor(UIUtil.getColor(R.color.color_ff8a00), UIUtil.getColor(R.color.color_ff0000))
        mViewBinding.leftIv.setImageResource(R.drawable.icon_pk_red_won)
        mViewBinding.rightIv.setImageResource(R.drawable.icon_pk_red_won)
        OriginImageLoader.origin(
            this,
            mViewBinding.pkResultAnimView,
            "https://images.example/image/73/6D/736D71E0-01BB-029C-C4BC-76EC33F5B8FB20210826.png"
        )
    }

    private fun handlePKTie() {
        mViewBinding.winHeaderTextView.text = UIUtil.getString(R.string.text_pk_tie)
        setGradientColor(UIUtil.getColor(R.color.color_63e900), UIUtil.getColor(R.color.color_298000))
        mViewBinding.leftIv.setImageResource(R.drawable.icon_pk_tie)
        mViewBinding.rightIv.setImageResource(R.drawable.icon_pk_tie)
        OriginImageLoader.origin(
            this,
            mViewBinding.pkResultAnimView,
            "https://images.example/image/C8/C0/C8C03359-882E-12CE-A172-51749D2D0F9920210826.png"
        )
    }

    private fun setGradientColor(
        startColor: Int,
        endColor: Int
    ) {
        // Turns the gradient on and invalidates the view so the new colors are drawn.
        mViewBinding.winHeaderTextView.setStartColor(startColor).setEndColor(endColor).setGradientEnabled(true).invalidate()
    }

    /**
     * 星光旋转动画
     */
    private fun showStarAnim() {
        // Turns the view from 0 to 359 degrees every 5 seconds at constant speed and restarts
        // forever. The animator is kept so onDestroyView can stop it.
        val animator = ObjectAnimator.ofFloat(
            mViewBinding.pkResultAnimView,
            "rotation",
            0f,
            359f
        )
        mAnimator = animator
        animator.duration = 5000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    override fun onDestroyView() {
        // Cancels the endless animation before the base teardown, so it does not keep running on a
        // view that is being destroyed.
        mAnimator?.cancel()
        mAnimator = null
        super.onDestroyView()
    }

    /**
     * Call this before the dialog is shown, because initView reads the data only once.
     */
    fun setPkData(pkDataBean: PKDataBean?) {
        this.pkDataBean = pkDataBean
    }

    /**
     * As an inner class, it can only be built from a PKResultDialog instance. isRed chooses the
     * team color used for the diamond counts.
     */
    inner class PKContributeAdapter(isRed: Boolean) : BaseQuickAdapter<PKDataBean.SupportUser, BaseViewHolder>(R.layout.item_pk_contribute) {

        /**
         * The color is resolved once for each adapter, not once for each row.
         */
        private val diamondTextColor: Int = UIUtil.getColor(if (isRed) R.color.color_ff4d4d else R.color.color_304ffe)

        override fun convert(holder: BaseViewHolder, item: PKDataBean.SupportUser) {
            holder.setAvatar(mObject, R.id.avatar_view, item.avatar)
            holder.setText(R.id.diamond_view, item.thumbs.toString())
            holder.setText(R.id.name_view, BidiFormatter.wrapWithDefaultFormatter(item.nickname))
            holder.setTextColor(R.id.diamond_view, diamondTextColor)
            // Ranks 1 and 2 get their own frame, label and crown. Any other rank, including 0 or
            // anything above 3, gets the third-place set.
            when (item.rank) {
                1 -> {
                    holder.setImageResource(R.id.stroke_view, R.drawable.ic_box_top1)
                    holder.setImageResource(R.id.label_view, R.drawable.icon_rank_1)
                    holder.setImageResource(R.id.ic_top_crown, R.drawable.ic_top_crown1)
                }

                2 -> {
                    holder.setImageResource(R.id.stroke_view, R.drawable.ic_box_top2)
                    holder.setImageResource(R.id.label_view, R.drawable.icon_rank_2)
                    holder.setImageResource(R.id.ic_top_crown, R.drawable.ic_top_crown2)
                }

                else -> {
                    holder.setImageResource(R.id.stroke_view, R.drawable.ic_box_top3)
                    holder.setImageResource(R.id.label_view, R.drawable.icon_rank_3)
                    holder.setImageResource(R.id.ic_top_crown, R.drawable.ic_top_crown3)
                }
            }
        }
    }
}
