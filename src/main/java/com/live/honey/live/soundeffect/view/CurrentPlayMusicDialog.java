/*
 * Bottom-anchored dialog that shows the current track and controls it: play/pause, previous, next,
 * stop, and a volume slider with mute and max buttons. Every control asks NewLiveMusicManager
 * which of its two helpers reports isPlaying, the local one first and then the online one, and
 * acts only on that helper. onCreate binds views, sizes the window, fills the track text and wires
 * listeners, in that order. While attached, the dialog receives SwitchMusicEvent, which swaps in
 * the new track info and redraws. The chosen volume persists in SPUtils under
 * KEY_MUSIC_SLAVE_LEVEL as a float from 0 to 1.
 */
package com.live.honey.live.soundeffect.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.live.bean.LiveMusicInfo;
import com.live.honey.live.bean.MusicChannelList;
import com.live.honey.live.soundeffect.event.ShowSelectedMusicDialogEvent;
import com.live.honey.live.soundeffect.event.SwitchMusicEvent;
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.view.NoRepeatOnClickListener;
import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.util.UIUtil;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurrentPlayMusicDialog extends Dialog {

    /**
     * Online track, shown only when liveMusicInfo is null; replaced on each SwitchMusicEvent.
     */
    private MusicChannelList.MusicInfo musicInfo;
    /**
     * Track info that initView prefers over musicInfo whenever it is not null.
     */
    private LiveMusicInfo liveMusicInfo;
    private Context context;
    /**
     * Progress is divided by this to get a 0..1 level and the stored level is multiplied by it to
     * set the slider, so 0.8 becomes 80.
     */
    private static final int MAX_PROGRESS = 100;
    ImageView coverView;
    TextView songView;
    TextView singerView;

    ImageView closeView;
    ImageView hideView;
    ImageView managerView;

    SeekBar volumeSeekBar;
    ImageView muteView;
    ImageView maxVolumeView;

    ImageView preView;
    ImageView nextView;

    /**
     * Play/pause control whose own isPlaying state, not the helper's, decides whether a tap pauses
     * or resumes.
     */
    MusicPlayView musicPlayView;

    /**
     * Runs on the main thread while attached; both info fields are replaced before the redraw, so
     * a null live info falls through to the online info, and if both are null the old text and
     * cover remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSwitchMusic(SwitchMusicEvent event) {
        CurrentPlayMusicDialog.updateLiveMusicInfo(CurrentPlayMusicDialog.this, event.getLiveMusicInfo());
        CurrentPlayMusicDialog.updateMusicInfo(CurrentPlayMusicDialog.this, event.getOnlineMusicInfo());
        CurrentPlayMusicDialog.refreshView(CurrentPlayMusicDialog.this);
        CurrentPlayMusicDialog.refreshPlaying(CurrentPlayMusicDialog.this);
    }

    /**
     * Either info may be null; no view is touched until onCreate.
     */
    public CurrentPlayMusicDialog(Context context, LiveMusicInfo liveMusicInfo, MusicChannelList.MusicInfo musicInfo) {
        super(context);
        this.context = context;
        this.musicInfo = musicInfo;
        this.liveMusicInfo = liveMusicInfo;
    }

    /**
     * These static setters only assign a field and do not redraw; call refreshView afterwards, as
     * onEventSwitchMusic does.
     */
    public static void updateLiveMusicInfo(CurrentPlayMusicDialog dialog, LiveMusicInfo musicInfo) {
        dialog.liveMusicInfo = musicInfo;
    }

    public static void updateMusicInfo(CurrentPlayMusicDialog dialog, MusicChannelList.MusicInfo musicInfo) {
        dialog.musicInfo = musicInfo;
    }

    /**
     * Both refresh helpers use views bound in onCreate, so they are only valid once the dialog has
     * been created.
     */
    public static void refreshPlaying(CurrentPlayMusicDialog dialog) {
        dialog.initPlaying();
    }

    public static void refreshView(CurrentPlayMusicDialog dialog) {
        dialog.initView();
    }

    /**
     * Must run after the views are found. Its last step sets the slider from the stored level,
     * which fires onProgressChanged when the value differs from the current progress and so pushes
     * that level to whichever helper is playing.
     */
    private void addEvent() {
        // Hide only closes the dialog; playback continues.
        hideView.setOnClickListener(v -> {
            dismiss();
        });
        // Close stops playback through the manager before dismissing.
        closeView.setOnClickListener(v -> {
            NewLiveMusicManager.getInstance().stopMusic();
            dismiss();
        });
        // Taps go to the local helper if it reports playing, else to the online one; when neither
        // does, the tap changes nothing.
        musicPlayView.setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View view) {
                // 本地音乐是否播放
                if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                    // If the view shows playing, pause the helper and switch to the prepare icon;
                    // otherwise resume and switch to the play icon.
                    if (musicPlayView.isPlaying()) {
                        NewLiveMusicManager.getInstance().getMusicPlayHelper().pauseMusic();
                        musicPlayView.changePrepareState();
                    } else {
                        NewLiveMusicManager.getInstance().getMusicPlayHelper().resumeMusic();
                        musicPlayView.changePlayState();
                    }
                } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                    if (musicPlayView.isPlaying()) {
                        NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().pauseMusic();
                        musicPlayView.changePrepareState();
                    } else {
                        NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().resumeMusic();
                        musicPlayView.changePlayState();
                    }
                }
            }
        });
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Applied immediately without saving, e.g. progress 45 sets a level of 0.45 on the
                // playing helper.
                float volume = ((float) seekBar.getProgress()) / MAX_PROGRESS;

                if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getMusicPlayHelper().setSlaveAudioLevel(volume);
                } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().setSlaveAudioLevel(volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only when the drag ends, so intermediate positions are never stored.
                float volume = ((float) seekBar.getProgress()) / MAX_PROGRESS;
                SPUtils.getInstance().put("KEY_MUSIC_SLAVE_LEVEL", volume);
            }
        });
        // Next and previous act only on the helper that is playing and do nothing when neither is.
        nextView.setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View view) {
                if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getMusicPlayHelper().next();
                } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().next();
                }
            }
        });
        preView.setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View view) {
                if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getMusicPlayHelper().previous();
                } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().previous();
                }
            }
        });
        muteView.setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View view) {
                // Mute saves 0, zeroes the playing helper, then moves the slider; that setProgress
                // fires onProgressChanged with 0, which reapplies the same level.
                SPUtils.getInstance().put("KEY_MUSIC_SLAVE_LEVEL", 0f);
                if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getMusicPlayHelper().setSlaveAudioLevel(0);
                } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().setSlaveAudioLevel(0);
                }
                volumeSeekBar.setProgress(0);
            }
        });
        maxVolumeView.setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View view) {
                // Max mirrors mute: it saves 1 and sets full level before moving the slider to
                // MAX_PROGRESS.
                SPUtils.getInstance().put("KEY_MUSIC_SLAVE_LEVEL", 1f);
                if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getMusicPlayHelper().setSlaveAudioLevel(1f);
                } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().setSlaveAudioLevel(1f);
                }
                volumeSeekBar.setProgress(MAX_PROGRESS);
            }
        });
        // Posts ShowSelectedMusicDialogEvent through NotifyDispatcher, then closes this dialog.
        managerView.setOnClickListener(v -> {
            NotifyDispatcher.dispatchEvent(new ShowSelectedMusicDialogEvent());
            dismiss();
        });
        setVolumeAdjustView();
    }

    /**
     * Takes the state code from the playing helper: -2, 1, -1 and 2 show the prepare icon, and any
     * other value shows the play icon.
     */
    private void initPlaying() {
        // -2 when neither player is playing
        int state = -2;
        if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
            state = NewLiveMusicManager.getInstance().getMusicPlayHelper().getState();
        } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
            state = NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().getState();
        }
        if (state == -2
                || state == 1
                || state == -1
                || state == 2) {
            musicPlayView.changePrepareState();
        } else {
            musicPlayView.changePlayState();
        }
    }

    /**
     * liveMusicInfo wins when present: an empty artist or title falls back to the anonymous
     * string, and a null cover leaves the previous image. Otherwise musicInfo supplies its title
     * and msg as given, and a null cover shows the default cover.
     */
    private void initView() {
        if (null != this.liveMusicInfo) {
            singerView.setText(!TextUtils.isEmpty(this.liveMusicInfo.getArtist()) ? this.liveMusicInfo.getArtist() : context.getString(R.string.honey_common_anonymous));
            songView.setText(!TextUtils.isEmpty(this.liveMusicInfo.getTitle()) ? this.liveMusicInfo.getTitle() : context.getString(R.string.honey_common_anonymous));
            if (null != this.liveMusicInfo.getCover()) {
                ImgLoadUtil.avatar(getContext(), coverView, this.liveMusicInfo.getCover());
            }
        } else if (musicInfo != null) {
            songView.setText(musicInfo.getTitle());
            singerView.setText(musicInfo.getMsg());
            if (musicInfo.getCover() != null) {
                ImgLoadUtil.avatar(getContext(), coverView, musicInfo.getCover());
            } else {
                coverView.setImageResource(R.mipmap.ic_music_cover_default);
            }
        }
    }

    private void setVolumeAdjustView() {
        // 初始化音量
        float volume = SPUtils.getInstance().getFloat("KEY_MUSIC_SLAVE_LEVEL", 0.8f);
        volumeSeekBar.setProgress((int) (volume * MAX_PROGRESS));
    }

    /**
     * Places the window at the bottom, lifted 66dp, 184dp tall and 20dp narrower than the screen,
     * with no dimming behind it and a transparent window background.
     */
    private void setWindowParams() {
        Window window = getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.y = UIUtil.dpToPxFloat(66.0f);
        params.height = UIUtil.dpToPxFloat(184.0f);
        params.width = UIUtil.getScreenWidth() - UIUtil.dpToPxFloat(20.0f);
        params.dimAmount = 0.0f;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BaseEventSubscriber.register(this);
        initPlaying();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_current_play_music);

        coverView = findViewById(R.id.iv_cover);
        closeView = findViewById(R.id.iv_close);
        volumeSeekBar = findViewById(R.id.seek_bar_volume);
        preView = findViewById(R.id.iv_pre);
        nextView = findViewById(R.id.iv_next);
        managerView = findViewById(R.id.iv_manager);
        songView = findViewById(R.id.tv_song);
        hideView = findViewById(R.id.iv_hide);
        singerView = findViewById(R.id.tv_singer);
        muteView = findViewById(R.id.iv_mute);
        maxVolumeView = findViewById(R.id.iv_max_volume);
        musicPlayView = findViewById(R.id.iv_play);

        // Runs after every findViewById, because initView and addEvent both use the bound views.
        setWindowParams();
        initView();
        addEvent();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops SwitchMusicEvent delivery to a dialog that is no longer shown.
        BaseEventSubscriber.unregister(this);
    }
}
