/*
 * A bottom dialog that lets the host pick one of up to three PK time options and start a PK in the
 * given room. Callers must call setPkData and setPkListener before showing it. When the views are
 * set up, initView labels or hides the three option views from pkConfig and preselects the first.
 * Each click stores the chosen option's type, and the start button sends OpenPKRequest with that
 * type, then dismisses at once. A successful response is forwarded to the listener, and tearing
 * down the view resets the shared room PK state.
 */
package com.live.honey.live.component.pk

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.live.honey.R
import com.live.honey.databinding.DialogPkSettingBinding
import com.live.honey.live.bean.LiveRoomExtBean
import com.live.honey.live.bean.PKDataBean
import com.live.honey.live.component.PK_DEFAULT
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.request.OpenPKRequest
import com.live.honey.module.webview.WebViewDialog
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBottomDialogFragment
import com.welvavik.core.api.base.RequestCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils

class PKDialog : AbstractBottomDialogFragment<DialogPkSettingBinding>(DialogPkSettingBinding::inflate) {

    /**
     * This is set only through setPkData, so setPkData must run before the start button is pressed
     * or reading it throws.
     */
    private lateinit var roomId: String
    /**
     * Holds the type of the chosen time option, which is sent as a string. A value of 0 means no
     * usable option, and the start button then does nothing.
     */
    private var type: Int = 0
    private var startPKListener: StartPKListener? = null
    private var pkConfig: LiveRoomExtBean.PKConfig? = null

    /**
     * Call this before the views are set up, because initView and initTimeView read pkConfig only
     * once while building them.
     */
    fun setPkData(
        roomId: String,
        pkConfig: LiveRoomExtBean.PKConfig
    ) {
        this.roomId = roomId
        this.pkConfig = pkConfig
    }

    override fun layoutId(): Int {
        return R.layout.dialog_pk_setting
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        initView()
        addEvent()
        mViewBinding.pkSvga.startSVGAAnim("battle.svga", 1)
    }

    private fun addEvent() {
        mViewBinding.startPkText.setOnClickListener {
            // The listener is copied to a local so the success callback still reaches it after
            // dismiss, when onDestroyView has cleared the field.
            val listener = startPKListener
            if (listener != null && type != 0) {
                val typeString = type.toString()
                OpenPKRequest(typeString, roomId).executeSingleFirst(object : RequestCallback<PKDataBean>() {
                    override fun onSuccess(code: Int, data: PKDataBean?) {
                        super.onSuccess(code, data)
                        listener.onStartPK(data)
                    }
                })
                // Dismisses right after sending, without waiting for the response; onStartPK fires
                // later and only on success.
                dismiss()
            }
        }
        mViewBinding.firstTimeView.setOnClickListener {
            // The three options act as one single-choice group. Each handler selects its own view,
            // clears the other two and copies the matching entry's type, or 0 when the config or
            // type is absent.
            mViewBinding.firstTimeView.isSelected = true
            mViewBinding.secondTimeView.isSelected = false
            mViewBinding.thirdTimeView.isSelected = false
            type = pkConfig?.timeConfig?.get(0)?.type ?: 0
        }
        mViewBinding.secondTimeView.setOnClickListener {
            mViewBinding.firstTimeView.isSelected = false
            mViewBinding.secondTimeView.isSelected = true
            mViewBinding.thirdTimeView.isSelected = false
            type = pkConfig?.timeConfig?.get(1)?.type ?: 0
        }
        mViewBinding.thirdTimeView.setOnClickListener {
            mViewBinding.firstTimeView.isSelected = false
            mViewBinding.secondTimeView.isSelected = false
            mViewBinding.thirdTimeView.isSelected = true
            type = pkConfig?.timeConfig?.get(2)?.type ?: 0
        }
        mViewBinding.questionImage.setOnClickListener {
            val rulesUrl = pkConfig?.rulesUrl
            if (!TextUtils.isEmpty(rulesUrl)) {
                val webDialog = WebViewDialog()
                val radius = UIUtil.dpToPx(15)
                webDialog.setCornerRadii(radius, radius, 0, 0)
                // The height ratio is 357dp in pixels over the screen height, and the width is
                // full. At density 3 on a 2400px screen that gives 1071/2400, about 0.45.
                webDialog.setSizeRatio(1f, UIUtil.dpToPxFloat(357f).toFloat() / ScreenUtils.getScreenHeight())
                webDialog.setCentered(false)
                webDialog.setUrl(pkConfig?.rulesUrl)
                if (!webDialog.isShowing) {
                    // Uses the fragment manager of whichever activity is on top, when that
                    // activity is a FragmentActivity.
                    val fragmentManager = (ActivityUtils.getTopActivity() as? FragmentActivity)?.supportFragmentManager
                    webDialog.show(fragmentManager, "PK:WebViewDialog")
                }
            }
        }
    }

    override fun onDestroyView() {
        // Resets the shared PK state to PK_DEFAULT whenever this view goes away, whether or not a
        // PK was started.
        RoomModeRepository.pkState = PK_DEFAULT
        super.onDestroyView()
        startPKListener = null
        pkConfig = null
    }

    private fun initView() {
        mViewBinding.firstTimeView.isSelected = true
        // getOrNull keeps an empty or missing list from throwing here. The type then stays 0, even
        // though the first view shows as selected.
        type = pkConfig?.timeConfig?.getOrNull(0)?.type ?: 0
        initTimeView(1, mViewBinding.firstTimeView)
        initTimeView(2, mViewBinding.secondTimeView)
        initTimeView(3, mViewBinding.thirdTimeView)
        OriginImageLoader.origin(
            this,
            mViewBinding.bgImage,
            "https://static.example/2024102507/DF/6A/DF6A9B36-7392-BEF6-0043-4E1A23C0201E20241025.png"
        )
    }

   /**
    * index is 1-based. A config of two entries shows the first two views and hides the third, and
    * a missing list hides all three.
    */
   fun initTimeView(
        index: Int,
        timeView: TextView
    ) {
        val timeConfig = pkConfig?.timeConfig
        if (timeConfig != null) {
            if (timeConfig.size >= index) {
                timeView.text = timeConfig[index - 1].title.toString()
                timeView.visibility = View.VISIBLE
            } else {
                timeView.visibility = View.GONE
            }
        } else {
            timeView.visibility = View.GONE
        }
    }

    fun setPkListener(startPKListener: StartPKListener?) {
        this.startPKListener = startPKListener
    }

    interface StartPKListener {
        fun onStartPK(data: PKDataBean?)
    }
}
