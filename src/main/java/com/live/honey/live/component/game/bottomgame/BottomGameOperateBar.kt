/*
 * Custom RelativeLayout for the bottom game bar that inflates its binding, forwards taps on the
 * close, full-screen, mute and exchange icons to a BottomGameBarOperateListener, and shows an
 * optional banner carousel over a background colour taken from a RoomGameUrlBean. setData rebuilds
 * the banner and colour on each call. setMuteStatus keeps the stored mute flag and its icon in
 * step, and that flag is what the mute tap reports. Detaching from the window releases the banner
 * and drops the listener.
 */
package com.live.honey.live.component.game.bottomgame

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.live.honey.R
import com.live.honey.bean.BannerBean
import com.live.honey.databinding.LayoutBottomGameBarBinding
import com.live.honey.live.bean.RoomGameUrlBean
import com.live.honey.view.banner.BannerView
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils

/**
 * 描述：底部游戏操作栏
 * 包含关闭，全屏，金币，横幅，静音操作
 *
 */
class BottomGameOperateBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val viewBinding: LayoutBottomGameBarBinding =
        LayoutBottomGameBarBinding.inflate(LayoutInflater.from(context), this)

    var listener: BottomGameBarOperateListener? = null

    /**
     * Starts false in init; only setMuteStatus changes it, and onClick passes it unchanged to
     * clickMuteGame.
     */
    var isMute: Boolean? = null

    init {

        viewBinding.gameCloseIv.setOnClickListener(this)
        viewBinding.gameFullIv.setOnClickListener(this)
        viewBinding.gameMuteIv.setOnClickListener(this)
        viewBinding.gameExchangeIv.setOnClickListener(this)

        isMute = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gameCloseIv -> {
                listener?.clickCloseGame()
            }
            R.id.gameFullIv -> {
                listener?.clickFullGame()
            }
            R.id.gameMuteIv -> {
                listener?.clickMuteGame(isMute)
            }
            R.id.gameExchangeIv -> {
                listener?.clickExchangeGameCoin()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBinding.gameBannerView.release()
        // After detach, taps reach no listener until a caller assigns one again.
        listener = null
    }

    fun setData(bean: RoomGameUrlBean?) {
        // 横幅数据
        if (bean?.banners != null) {
            // An empty list becomes null, so empty and missing banners both release and hide the
            // carousel.
            val bannerList = bean.banners.ifEmpty {
                null
            }
            if (bannerList != null) {
                viewBinding.gameBannerView.visibility = VISIBLE
                // Slides advance every 3000 ms, starting after 1500 ms.
                viewBinding.gameBannerView.setAutoPlayInterval(3000)
                viewBinding.gameBannerView.setStartDelay(1500)
                viewBinding.gameBannerView.setSimpleOnPageChangeListener(object :
                    ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {

                    }
                })
                // A tapped slide opens its action from whatever activity is on top.
                viewBinding.gameBannerView.setOnBannerPageClickListener { view: BannerView, bannerBean: BannerBean, position: Int ->
                    GotoHelper.openGoto(ActivityUtils.getTopActivity(), bannerBean.action)
                }
                viewBinding.gameBannerView.setData(bannerList)
                viewBinding.gameBannerView.startAutoPlay(true)
            } else {
                viewBinding.gameBannerView.release()
                viewBinding.gameBannerView.visibility = GONE
            }
        } else {
            viewBinding.gameBannerView.release()
            viewBinding.gameBannerView.visibility = GONE
        }
        // 背景颜色
        if (!TextUtils.isEmpty(bean?.backgroundColor)) {
            // A value such as "#FF0000" paints red; text Color.parseColor rejects, like "abc",
            // throws IllegalArgumentException and falls back to white, as does an empty or null
            // colour.
            setBackgroundColor(try {
                Color.parseColor(bean?.backgroundColor ?: "")
            } catch (e: IllegalArgumentException) {
                Color.parseColor("#ffffff")
            })
        } else {
            setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * 设置静音
     */
    fun setMuteStatus(isMute: Boolean) {
        this.isMute = isMute
        // Muted shows the unmute drawable, unmuted shows the mute drawable.
        viewBinding.gameMuteIv.setImageResource(if (isMute) R.drawable.icon_32_pt_room_game_unmute else R.drawable.icon_32_pt_room_game_mute)
    }


}
