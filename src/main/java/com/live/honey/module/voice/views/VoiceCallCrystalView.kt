/*
 * Displays a list of crystal tasks with a total crystal count and a refresh button inside a padded
 * card. setData fills the adapter and the count, or hides the whole view when given null. The
 * refresh button calls the listener set through setRefreshCrystalListener and spins its icon once.
 * A tap on a row's invite button opens that row's action and then disables the button, while a tap
 * on the title opens the task's help link if it has one.
 */
package com.live.honey.module.voice.views

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.call.ButtonData
import com.live.honey.bean.call.CrystalTaskData
import com.live.honey.databinding.LayoutVoiceCallCraystalBinding
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.adapter.VoiceCallCrystalAdapter
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class VoiceCallCrystalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemChildClickListener {

    private val mAdapter: VoiceCallCrystalAdapter by lazy {
        VoiceCallCrystalAdapter()
    }

    private var refreshListener: (() -> Unit)? = null

    val binding = LayoutVoiceCallCraystalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val padding = UIUtil.dpToPx(10)
        setPadding(padding, padding, padding, padding)
        background = AppCompatResources.getDrawable(context, R.drawable.bg_voice_call_crystal_task)
        binding.recyclerView.layoutManager = SCLinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(this)

        // The click goes through a throttled listener; each accepted tap calls the listener and
        // starts a new 500 ms linear rotation of the icon from 0 to 360 degrees.
        binding.refreshVoiceCallCrystalView.setOnThrottledClickListener {
            refreshListener?.invoke()
            val rotationAnimator = ObjectAnimator.ofFloat(binding.refreshCrystalImageView, "rotation", 0f, 360f)
            rotationAnimator.duration = 500
            rotationAnimator.interpolator = LinearInterpolator()
            rotationAnimator.start()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item ends the handling without any action.
        val data = mAdapter.getItem(position)
        if (data == null) {
            return
        }

        when (view?.id) {
            R.id.crystal_task_invite_tv -> {
                val button: ButtonData? = data.button
                // A null button or a null or empty action ends the handling before any state
                // changes.
                if (button?.action.isNullOrEmpty()) {
                    return
                }
                button?.let {
                    // enable is cleared on the item data itself and the row is redrawn, so the
                    // invite opens at most once per item until setData brings a new list; the
                    // toast and report follow only that tap.
                    if (it.enable) {
                        GotoHelper.openGoto(context, it.action)
                        it.enable = false
                        mAdapter.notifyItemChanged(position)
                        Toaster.show(R.string.text_voice_call_invite_toast)
                        VoiceCallReport.instance.send("click_callrechargeaward_invite")
                    }
                }
            }

            R.id.crystal_task_title_tv -> {
                if (!TextUtils.isEmpty(data.helpAction)) {
                    GotoHelper.openGoto(context, data.helpAction)
                }
            }
        }
    }

    fun setData(data: CrystalTaskData?) {
        if (data == null) {
            visibility = GONE
            return
        }
        mAdapter.setNewData(data.list)
        // Zero is set without animation; any other sum, for example 25, goes through the animated
        // setter as the string "25".
        if (data.crystalSum == 0) {
            binding.crystalCountTextView.setTextWithNoAnimation("0")
        } else {
            binding.crystalCountTextView.setTextWithAnimation(data.crystalSum.toString())
        }
        visibility = VISIBLE
    }

    fun setRefreshCrystalListener(listener: (() -> Unit)?) {
        this.refreshListener = listener
    }
}
