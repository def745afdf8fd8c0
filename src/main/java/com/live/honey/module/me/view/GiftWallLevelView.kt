package com.live.honey.module.me.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.elmelin.hiui.util.findLifecycleOwner
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.databinding.LayoutGiftWallLevelViewBinding
import com.live.honey.live.bean.GiftInfo
import com.live.honey.live.bean.GiftWallLevel
import com.live.honey.live.bean.UpgradeGiftWallLevelBean
import com.live.honey.live.component.chat.PbChatSpanUtil
import com.live.honey.live.component.productpanel.SingleProductPanelDialog
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.me.adapter.GiftWallLevelCollectGiftAdapter
import com.live.honey.module.me.api.UpgradeGiftWallLevelRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.VerticalImageSpan
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 礼物墙等级View
 */
class GiftWallLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflates the layout with this view as parent, so its children are attached directly under
     * this RelativeLayout.
     */
    val binding = LayoutGiftWallLevelViewBinding.inflate(LayoutInflater.from(context), this)

    private val layoutManager by lazy {
        return@lazy LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Created lazily on first use in init; the click listener is bound at creation and bound again
     * in onAttachedToWindow after a detach has cleared it.
     */
    private val mAdapter: GiftWallLevelCollectGiftAdapter by lazy {
        val adapter = GiftWallLevelCollectGiftAdapter()
        bindItemClick(adapter)
        adapter
    }

    private fun bindItemClick(giftAdapter: GiftWallLevelCollectGiftAdapter) {
        // The listener reads scene and userId when a click happens, not when it is bound, so
        // values set later through setData or the property setters are the ones used.
        giftAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Only GiftInfo items react; any other item type is ignored.
            if (item is GiftInfo) {
                val dialog = SingleProductPanelDialog()
                dialog.setData(scene, item.giftId, userId)
                dialog.show(fragmentActivity?.supportFragmentManager, "SingleProductPanelDialog")
                reportGiftClick(item)
            }
        }
    }

    /**
     * Holds the last level passed to setData; upgradeLevel and the click handlers read it, so it
     * is null until data arrives.
     */
    var giftWallLevel: GiftWallLevel? = null
    var scene = 0
    var userId: String? = null

    init {
        // The guideline is mirrored for right-to-left layouts: 0.71 is 1 minus 0.29, so it sits
        // the same distance from the start edge either way.
        if (UIUtil.isRtl(context)) {
            binding.guideLine.setGuidelinePercent(0.71f)
        } else {
            binding.guideLine.setGuidelinePercent(0.29f)
        }
        // Spacing in pixels is passed as 8 dp and 10 dp, converted here.
        binding.levelRv.addItemDecoration(HorizontalItemDecoration(UIUtil.dpToPx(8), UIUtil.dpToPx(10), true))
        binding.levelRv.layoutManager = layoutManager
        binding.levelRv.adapter = mAdapter
        binding.upgradeTv.setOnClickListener(this)
        binding.faqIv.setOnClickListener(this)
    }

    /**
     * Resolved from the top activity at each access rather than from this view's context, and null
     * when that activity is not a FragmentActivity.
     */
    private val fragmentActivity
        get() = ActivityUtils.getTopActivity() as? FragmentActivity

    private fun setGiftWallLevelDesc(level: GiftWallLevel) {
        // Builds the description off the main thread, then sets it on the main thread
        val block: suspend CoroutineScope.() -> Unit = {
            val builder = SpannableStringBuilder()
            val collectDesc = String.format(UIUtil.getString(R.string.text_gift_wall_level_gift_collect_desc), level.nextLevel)
            builder.append(collectDesc)
            builder.append(" ")
            val viewContext: Context? = context
            if (viewContext != null) {
                // The icon is fixed at 12 dp square before density adaptation so the image span
                // lays it out at that size.
                val drawable = AppCompatResources.getDrawable(viewContext, R.drawable.icon_gift_wall_level_collect_val)
                drawable?.setBounds(0, 0, UIUtil.dpToPx(12), UIUtil.dpToPx(12))
                PbChatSpanUtil.adaptDensity(drawable)
                // The image span covers only the single right-to-left mark (U+200F) just appended
                // at start; the following space stays as plain text, and a second mark and space
                // then separate the icon from the heat value.
                val start: Int = builder.length
                builder.append("\u200F ")
                builder.setSpan(VerticalImageSpan(drawable), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append("\u200F ")
            }
            val start = builder.length
            builder.append(level.levelRewardHeat.toString())
            builder.setSpan(ForegroundColorSpan(UIUtil.getColor(R.color.color_fe3666)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            withContext(Dispatchers.Main){
                // Only the final assignment runs on the main thread; the builder is fully built on
                // the background dispatcher first.
                binding.descTv.text = builder
            }
        }
        // With a lifecycle owner the job is tied to its lifecycleScope and ends with it; otherwise
        // a standalone scope with a SupervisorJob is used, which nothing cancels.
        val owner = context.findLifecycleOwner()
        if (owner != null) {
            owner.lifecycleScope.launch(Dispatchers.Default + GlobalCoroutineExceptionHandler(-1, ""), block = block)
        } else {
            CoroutineScope(Dispatchers.Default + SupervisorJob()).launch(block = block)
        }
    }

    fun reportGiftClick(info: GiftInfo) {
        // Report codes: scene 1 maps to 2 and any other scene to 1; a gift whose schedule has
        // reached total is 1, else 2; the shown user being the current user is 1, else 2.
        ProfileReport.clickGiftWallLevelGift(if (scene == 1) 2 else 1
                , if (info.schedule >= info.total) 1 else 2
                , if (SimpleUser.isCurrentUser(userId)) 1 else 2)
    }

    /**
     * 设置数据
     */
    fun setData(level: GiftWallLevel?, userId: String?) {
        // Stored before any null check, so a null level clears the state used by upgradeLevel and
        // the click handlers.
        giftWallLevel = level
        this.userId = userId
        // The level image width is resized only when a positive image width and height are given,
        // which avoids division by zero.
        if (level != null) {
            visibility = View.VISIBLE
            if (!CommonUtil.isNullOrEmpty(level.gift)) {
                binding.levelRv.visibility = View.VISIBLE
                mAdapter.setNewData(level.gift)
            } else {
                binding.levelRv.visibility = View.GONE
            }
            if (level.levelImgW > 0 && level.levelImgH > 0) {
                val layoutParams = binding.levelIv.layoutParams
                // Keeps the image aspect ratio at a height of 24 dp; the product is taken in Long
                // before dividing. Example: with 24 dp as 72 px, width 60 and height 20 give 72 *
                // 60 / 20 = 216 px.
                layoutParams.width = (UIUtil.dpToPx(24).toLong() * level.levelImgW.toLong() / level.levelImgH.toLong()).toInt()
                binding.levelIv.layoutParams = layoutParams
            }
            ImgLoadUtil.loadIntoView(context, binding.levelIv, level.levelImg)
            // Status 0 or 1 shows the collect row, with the upgrade button enabled and selected
            // only for 1; any other status switches to the coming-soon texts.
            if (level.status == 0 || level.status == 1) {
                binding.upgradeTv.isEnabled = level.status == 1
                binding.upgradeTv.isSelected = level.status == 1
                // The upgrade button and description are shown only when userId is the current
                // user.
                if (SimpleUser.isCurrentUser(this.userId)) {
                    binding.upgradeTv.visibility = View.VISIBLE
                    binding.descTv.visibility = View.VISIBLE
                } else {
                    binding.upgradeTv.visibility = View.GONE
                    binding.descTv.visibility = View.GONE
                }
                binding.levelRv.visibility = View.VISIBLE
                binding.comingSoonTv.visibility = View.GONE
                binding.comingSoonDescTv.visibility = View.GONE
            } else {
                binding.upgradeTv.visibility = View.GONE
                binding.descTv.visibility = View.GONE
                binding.levelRv.visibility = View.GONE
                binding.comingSoonTv.visibility = View.VISIBLE
                binding.comingSoonDescTv.visibility = View.VISIBLE
            }
            // Runs for every non-null level, whatever the status, even when the description view
            // is hidden.
            setGiftWallLevelDesc(level)
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 升级
     */
    fun upgradeLevel() {
        // Falls back to level 0 when no level has been set.
        UpgradeGiftWallLevelRequest(giftWallLevel?.nextLevel ?: 0)
                .execute(object : RequestCallback<UpgradeGiftWallLevelBean>() {
                    override fun onSuccess(code: Int, resp: UpgradeGiftWallLevelBean?) {
                        super.onSuccess(code, resp)
                        // The returned level replaces the shown one; a null response or a null
                        // level in it hides this whole view through setData.
                        setData(resp?.giftWallLevel, userId)
                        if (!TextUtils.isEmpty(resp?.resultMsg)) {
                            Toaster.show(resp?.resultMsg)
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        super.onError(code, msg)
                    }
                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gift_wall_level_upgrade_tv -> {
                upgradeLevel()
                // Reported right after the request is sent, with the status held before any
                // response.
                ProfileReport.clickGiftWallLevelUp(giftWallLevel?.status, if (scene == 1) 2 else 1)
            }
            R.id.gift_wall_level_faq_iv -> {
                // The help action is opened only when it is non-empty.
                if (!TextUtils.isEmpty(giftWallLevel?.helpAction)) {
                    GotoHelper.openGoto(context, giftWallLevel?.helpAction)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null adapter means the view was detached before, so the listener is bound again and
        // the adapter restored.
        if (binding.levelRv.adapter == null) {
            bindItemClick(mAdapter)
            binding.levelRv.adapter = mAdapter
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the listener and the adapter on detach lets onAttachedToWindow detect the
        // detached state and rebuild both.
        mAdapter.setOnItemClickListener(null)
        binding.levelRv.adapter = null
    }

    fun setShowTitle(isShow: Boolean) {
        binding.titleTv.visibility = if (isShow) VISIBLE else GONE
    }
}
