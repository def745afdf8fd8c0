/*
 * Renders a control panel for whichever music source is playing, choosing between the local helper
 * and the online helper from NewLiveMusicManager. Every button and the volume bar first checks
 * whether the local helper is playing and falls back to the online one, so at most one helper
 * receives each command. setData is the single entry point: it stores the track info and then
 * refreshes the labels, the play button state and the volume bar, in that order. The volume is
 * kept in SPUtils as a fraction from 0 to 1, and the seek bar shows it scaled to 0–100.
 */
package com.live.honey.live.soundeffect.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.R
import com.live.honey.databinding.LayoutCurrentPlayMusicBinding
import com.live.honey.live.bean.LiveMusicInfo
import com.live.honey.live.bean.MusicChannelList
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.NoRepeatOnClickListener
import com.blankj.utilcode.util.SPUtils

/**
 * 播放音乐View
 */
class PlayingMusicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached in init, before any other member reads it.
     */
    private val viewBinding: LayoutCurrentPlayMusicBinding
    private var mMusicInfo: MusicChannelList.MusicInfo? = null
    private var mLiveMusicInfo: LiveMusicInfo? = null

    /**
     * Exposed so the owning dialog can attach its own close action.
     */
    val closeView: View?
        get() = viewBinding.musicCloseView

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context) : this(context, null)

    init {
        val inflater = LayoutInflater.from(getContext())
        // The final true adds the inflated layout to this view, so no extra addView is needed.
        viewBinding = LayoutCurrentPlayMusicBinding.inflate(inflater, this,true)
        initListener()
    }

    /**
     * Fills the labels in priority order. Local LiveMusicInfo wins over the online MusicInfo. If
     * both are null the panel switches to a "not playing" look with the controls hidden. Each
     * branch depends on the visibility and colour reset at the top, because the view can be reused
     * after showing the empty state.
     */
    private fun initData() {
        setEnabled(true)
        viewBinding.songView.setTextColor(UIUtil.getColor(R.color.white))
        viewBinding.singerView.visibility = VISIBLE
        viewBinding.musicPlayView.visibility = VISIBLE
        viewBinding.musicEmptyView.visibility = GONE
        mLiveMusicInfo?.let {
            // An empty artist or title falls back to the generic unknown text. The online branch
            // below has no such fallback.
            viewBinding.singerView.text =
                if (!TextUtils.isEmpty(it.artist)) it.artist else context.getString(R.string.text_unknow)
            viewBinding.songView.text =
                if (!TextUtils.isEmpty(it.title)) it.title else context.getString(R.string.text_unknow)
            ImgLoadUtil.loadIntoView(
                context,
                viewBinding.coverImage,
                it.cover,
                UIUtil.dpToPx(6)
            )
        } ?: run {
            mMusicInfo?.let {
                viewBinding.songView.text = it.title
                viewBinding.singerView.text = it.msg
                ImgLoadUtil.loadIntoView(
                    context,
                    viewBinding.coverImage,
                    it.cover,
                    UIUtil.dpToPx(6)
                )
            } ?: run {
                viewBinding.songView.text = context.getString(R.string.text_not_playing)
                viewBinding.songView.setTextColor(UIUtil.getColor(R.color.color_ffffff40))
                viewBinding.singerView.visibility = GONE
                viewBinding.musicPlayView.visibility = GONE
                viewBinding.musicEmptyView.visibility = VISIBLE
                setEnabled(false)
            }
        }
    }

    private fun initListener() {
        viewBinding.musicPlayView.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(v: View?) {
                handleMusicPlayView()
            }
        })
        // onProgressChanged applies the level to the playing helper straight away, while
        // onStopTrackingTouch only saves it. Because fromUser is ignored, setting progress in code
        // (setVolumeAdjustView, mute, max) also pushes the level to the helper.
        viewBinding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.let {
                    // For example, progress 65 gives a level of 0.65.
                    val salvePlayVolume = it.progress / MAX_PROGRESS.toFloat()
                    if (NewLiveMusicManager.getInstance().musicPlayHelper.isPlaying()) {
                        NewLiveMusicManager.getInstance().musicPlayHelper.setSlaveAudioLevel(
                            salvePlayVolume
                        )
                    } else if (NewLiveMusicManager.getInstance().onlineMusicPlayHelper.isPlaying()) {
                        NewLiveMusicManager.getInstance().onlineMusicPlayHelper.setSlaveAudioLevel(
                            salvePlayVolume
                        )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    val salvePlayVolume = it.progress / MAX_PROGRESS.toFloat()
                    // Saved only when the drag ends, so each drag writes to preferences once.
                    SPUtils.getInstance().put("KEY_MUSIC_SLAVE_LEVEL", salvePlayVolume)
                }
            }
        })
        viewBinding.nextView.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(view: View) {
                if (NewLiveMusicManager.getInstance().musicPlayHelper.isPlaying()) {
                    NewLiveMusicManager.getInstance().musicPlayHelper.next()
                } else if (NewLiveMusicManager.getInstance().onlineMusicPlayHelper.isPlaying()) {
                    NewLiveMusicManager.getInstance().onlineMusicPlayHelper.next()
                }
            }
        })
        viewBinding.preView.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(view: View) {
                if (NewLiveMusicManager.getInstance().musicPlayHelper.isPlaying()) {
                    NewLiveMusicManager.getInstance().musicPlayHelper.previous()
                } else if (NewLiveMusicManager.getInstance().onlineMusicPlayHelper.isPlaying()) {
                    NewLiveMusicManager.getInstance().onlineMusicPlayHelper.previous()
                }
            }
        })
        viewBinding.muteView.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(view: View) {
                // Stored as a fraction, the form read back by setVolumeAdjustView
                SPUtils.getInstance().put("KEY_MUSIC_SLAVE_LEVEL", 0f)
                if (NewLiveMusicManager.getInstance().musicPlayHelper.isPlaying()) {
                    NewLiveMusicManager.getInstance().musicPlayHelper.setSlaveAudioLevel(0f)
                } else if (NewLiveMusicManager.getInstance().onlineMusicPlayHelper.isPlaying()) {
                    NewLiveMusicManager.getInstance().onlineMusicPlayHelper.setSlaveAudioLevel(0f)
                }
                // Setting progress to 0 here also runs onProgressChanged, which sends 0 to the
                // helper a second time.
                viewBinding.volumeSeekBar.progress = 0
            }
        })

        viewBinding.maxVolumeView.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(view: View) {
                // Stored as a fraction, the form read back by setVolumeAdjustView
                SPUtils.getInstance().put("KEY_MUSIC_SLAVE_LEVEL", 1f)
                if (NewLiveMusicManager.getInstance().musicPlayHelper.isPlaying()) {
                    NewLiveMusicManager.getInstance().musicPlayHelper.setSlaveAudioLevel(1f)
                } else if (NewLiveMusicManager.getInstance().onlineMusicPlayHelper.isPlaying()) {
                    NewLiveMusicManager.getInstance().onlineMusicPlayHelper.setSlaveAudioLevel(1f)
                }
                viewBinding.volumeSeekBar.progress = 100
            }
        })
    }

    /**
     * Toggles on the button's own isPlaying state rather than the helper's. The helper check only
     * picks which source to pause or resume. When neither helper reports playing, a tap has no
     * effect.
     */
    private fun handleMusicPlayView() {
        if (NewLiveMusicManager.getInstance().musicPlayHelper.isPlaying()) {
            if (viewBinding.musicPlayView.isPlaying()) {
                NewLiveMusicManager.getInstance().musicPlayHelper.pauseMusic()
                viewBinding.musicPlayView.changePrepareState()
            } else {
                NewLiveMusicManager.getInstance().musicPlayHelper.resumeMusic()
                viewBinding.musicPlayView.changePlayState()
            }
        } else if (NewLiveMusicManager.getInstance().onlineMusicPlayHelper.isPlaying()) {
            if (viewBinding.musicPlayView.isPlaying()) {
                NewLiveMusicManager.getInstance().onlineMusicPlayHelper.pauseMusic()
                viewBinding.musicPlayView.changePrepareState()
            } else {
                NewLiveMusicManager.getInstance().onlineMusicPlayHelper.resumeMusic()
                viewBinding.musicPlayView.changePlayState()
            }
        }
    }

    private fun setVolumeAdjustView() {
        // With nothing stored, the default 0.8 shows as progress 80.
        val currentVolume = SPUtils.getInstance().getFloat("KEY_MUSIC_SLAVE_LEVEL", 0.8f)
        // This programmatic change also triggers onProgressChanged, so the stored level is applied
        // to whichever helper is playing.
        viewBinding.volumeSeekBar.progress = (currentVolume * 100).toInt()
    }

    fun initPlaying() {
        // -2 when neither helper is playing
        val state = if (NewLiveMusicManager.getInstance().musicPlayHelper.isPlaying()) {
            NewLiveMusicManager.getInstance().musicPlayHelper.state
        } else if (NewLiveMusicManager.getInstance().onlineMusicPlayHelper.isPlaying()) {
            NewLiveMusicManager.getInstance().onlineMusicPlayHelper.state
        } else {
            -2
        }
        // States -2, -1, 1 and 2 show the button in its prepare look; any other state value shows
        // it as playing.
        if (state == -2
            || state == -1
            || state == 1
            || state == 2
        ) {
            viewBinding.musicPlayView.changePrepareState()
        } else {// 播放中
            viewBinding.musicPlayView.changePlayState()
        }
    }

    /**
     * Called by the dialog on creation, after loadData and on every SwitchMusicEvent. The order
     * matters: initData sets visibility first, then the button and volume bar are synced to the
     * current playback.
     */
    fun setData(mLiveMusicInfo: LiveMusicInfo?, mMusicInfo: MusicChannelList.MusicInfo?) {
        this.mLiveMusicInfo = mLiveMusicInfo
        this.mMusicInfo = mMusicInfo
        initData()
        initPlaying()
        setVolumeAdjustView()
    }

    companion object {
        /**
         * The seek bar's full scale; progress divided by this gives the 0–1 level sent to the
         * helpers.
         */
        private const val MAX_PROGRESS = 100
    }
}
