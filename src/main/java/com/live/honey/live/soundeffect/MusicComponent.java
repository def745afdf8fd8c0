/*
 * Runs the room's background music: it answers main-thread bus events and keeps playback, dialogs
 * and permission flags in step. Role and permission arrive through room-profile and permission
 * events, and mute state through two mute events; together they decide whether the selected-music
 * and channel dialogs may open, and losing permission or muting the mic stops music and closes
 * every dialog. The channel list is fetched on first use, each channel's tracks are shuffled, and
 * the result is cached; local tracks come from a fragment-bound scan whose callback filters them
 * by length. Playback itself goes through the NewLiveMusicManager singleton's local and online
 * helpers, where the local one is always checked first.
 */
package com.live.honey.live.soundeffect;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.LiveMusicInfo;
import com.live.honey.live.bean.MusicChannelList;
import com.live.honey.live.component.AbstractComponent;
import com.live.honey.live.event.CloseAllMusicDialogEvent;
import com.live.honey.live.event.HostOnlineEvent;
import com.live.honey.live.event.MicMuteForMusicEvent;
import com.live.honey.live.event.MuteVoiceEvent;
import com.live.honey.live.proto.PbPlayMusicPermission;
import com.live.honey.live.request.MusicChannelRequest;
import com.live.honey.live.soundeffect.event.DeleteMusicEvent;
import com.live.honey.live.soundeffect.event.ScanMusicEvent;
import com.live.honey.live.soundeffect.event.ShowAddMusicDialogEvent;
import com.live.honey.live.soundeffect.event.ShowGotoChannelEvent;
import com.live.honey.live.soundeffect.event.ShowLocalMusicEvent;
import com.live.honey.live.soundeffect.event.ShowMusicPlayerEvent;
import com.live.honey.live.soundeffect.event.ShowSelectedMusicDialogEvent;
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager;
import com.live.honey.live.soundeffect.utils.NewLocalMusicLoadHelper;
import com.live.honey.live.soundeffect.view.AddMusicDialog;
import com.live.honey.live.soundeffect.view.MusicChannelDialog;
import com.live.honey.live.soundeffect.view.SelectedMusicDialog;
import com.live.honey.util.PermissionHelper;
import com.permissionx.guolindev.PermissionX;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.common.component.IView;
import com.welvavik.core.starutil.BaseDeviceUtils;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播音乐添加
 * 音乐加载等
 */
public class MusicComponent extends AbstractComponent<IView> {
    /**
     * Scanned tracks must be strictly longer than this, in the unit getDuration() returns: a track
     * of exactly 45000 is dropped.
     */
    private final static long MIN_MUSIC_DURATION = 45000L;

    /**
     * True between onAttach and onDetach; the scan callback only applies results while it is set.
     */
    private boolean isAttach = false;

    /**
     * Final list of filtered local tracks, cleared and refilled in place by the scan callback and
     * handed to the add dialog whenever it opens or a scan ends.
     */
    private final List<LiveMusicInfo> liveMusicInfoList = new ArrayList<>();
    /**
     * Channel cache: while null, each channel request asks the server again; once a fetch succeeds
     * it is reused and nothing here resets it.
     */
    private MusicChannelList musicChannelList;
    /**
     * Mic mute state from MicMuteForMusicEvent, passed to the selected-music dialog and cleared
     * only on room reset.
     */
    private boolean isMute = false;
    /**
     * Blocks a second scan while one runs; set only once a scan really starts, and cleared when
     * the callback fires.
     */
    private boolean isScan = false;
    /**
     * True only for scans asked for by ScanMusicEvent; opening the add dialog clears it, so that
     * dialog's own scan ends without a toast.
     */
    private boolean showScanTips = false;


    /**
     * Background-sound-off flag from MuteVoiceEvent; while set, the selected and channel dialogs
     * show a toast instead of opening.
     */
    private boolean muteVoice = false;
    /**
     * Starts true; the host always keeps it, and other users take it from the room profile and
     * from permission messages.
     */
    private boolean hasMusicPermission = true;
    /**
     * Host flag from the room profile; while true, permission messages cannot remove music
     * permission.
     */
    private boolean isMaster = false;

    /**
     * Each dialog field is null unless a dialog exists; dismiss listeners and closeAllDialog reset
     * them, so the next open builds a new one.
     */
    private AddMusicDialog addMusicDialog;
    private SelectedMusicDialog selectedMusicDialog;
    private MusicChannelDialog musicChannelDialog;

    /**
     * 是否已经初始化过
     */
    private boolean musicManagerInitialized = false;

    public MusicComponent(Activity activity) {
        super(activity);
    }

    @Override
    public String getName() {
        return "MusicComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();
        isAttach = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closing dialogs here also cancels a running local scan, through closeAllDialog.
        isAttach = false;

        closeAllDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDialog(CloseAllMusicDialogEvent event) {
        closeAllDialog();
    }

    private void closeAllDialog() {
        // Only showing dialogs are dismissed, but every reference is nulled either way.
        if (selectedMusicDialog != null && selectedMusicDialog.isShowing()) {
            selectedMusicDialog.dismiss();
        }
        selectedMusicDialog = null;

        if (addMusicDialog != null && addMusicDialog.isShowing()) {
            addMusicDialog.dismiss();
        }
        addMusicDialog = null;

        if (musicChannelDialog != null && musicChannelDialog.isShowing()) {
            musicChannelDialog.dismiss();
        }
        musicChannelDialog = null;

        // Stops any local scan tied to the fragment container.
        cancelLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMusic(DeleteMusicEvent event) {
        deleteMusic(event.getLiveMusicInfo());
    }

    /**
     * 获取音乐频道
     */
    public void getMusicChannel() {
        // The first call fetches channels, shuffles and caches them through shuffleList, then
        // opens the dialog; later calls use the cache. Only onSuccess is overridden here, and the
        // cache is set only there, so until a success each call asks again.
        if (musicChannelList == null) {
            new MusicChannelRequest()
                    .holdBy(this)
                    .executeSingleFirst(new RequestCallback<MusicChannelList>() {
                        @Override
                        public void onSuccess(int status, MusicChannelList data) {
                            super.onSuccess(status, data);
                            shuffleList(data);
                            // update is false, so a dialog that is already showing is shown again
                            // with the new data.
                            showMusicChannel(false);
                        }
                    });
        } else {
            showMusicChannel(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micMuteForMusic(MicMuteForMusicEvent event) {
        // The open selected dialog gets the new state first; on mute it is then closed with the
        // others.
        isMute = event.isMute();

        if (selectedMusicDialog != null) {
            selectedMusicDialog.setMute(isMute);
        }
        // 将歌曲停止
        if (isMute) {
            // Mute stops playback outright, then clears all dialogs and the scan.
            NewLiveMusicManager.getInstance().stopMusic();
            //相当于 销毁添加 选中弹窗
            closeAllDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlayMusicPermission(PbPlayMusicPermission event) {
        // A message without a body changes nothing.
        if (event == null || event.getMsg() == null) return;

        // The host ignores the message's flag and keeps permission.
        if (isMaster) {
            hasMusicPermission = true;
        } else {
            hasMusicPermission = event.getMsg().getIsMicPlayMusicPermission();
        }

        // On loss, only the local helper is stopped when it is playing, otherwise the online one,
        // each with a toast; nothing plays means no toast, but dialogs still close.
        if (!hasMusicPermission) {
            //更新停止音乐的UI
            try {
                if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getMusicPlayHelper().onPublishStoped();
                    Toaster.show(R.string.text_turned_off_music);
                } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                    NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().onPublishStoped();
                    Toaster.show(R.string.text_turned_off_music);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            closeAllDialog();
        }
    }

    //直播初始化调用 只能调用一次
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHostOnline(HostOnlineEvent event) {
        // The manager is set up once per component: offline events and later online events do
        // nothing.
        if (event != null && event.isOnline() && !musicManagerInitialized) {
            NewLiveMusicManager.getInstance().init();
            musicManagerInitialized = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomReset(OnRoomResetEvent event) {
        // Only the mic mute flag is reset; muteVoice, role, permission and the channel cache carry
        // over.
        isMute = false;
    }

    //扫描 音乐
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanMusic(ScanMusicEvent event) {
        // If a scan is already running, loadLocalMusic returns at once, but the flag stays set, so
        // that running scan shows the finish toast.
        showScanTips = true;
        loadLocalMusic();
    }

    //显示 添加音乐弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAddMusicDialog(ShowAddMusicDialogEvent event) {
        // Goes through the storage permission request before the add dialog can open.
        showDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGotoChannel(ShowGotoChannelEvent event) {
        showGotoChannel(event.getChannelId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //判断静音
    public void showLocalMusicDialog(ShowLocalMusicEvent event) {
        // Only muteVoice is checked here, not music permission.
        if (!muteVoice) {
            showSelectedMusicsDialog(); //选中弹窗
        } else {
            Toaster.show(R.string.tips_msg_sound_off);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMusicPlayerDialog(ShowMusicPlayerEvent event) {
        // Refreshes the channel dialog only while a helper is playing; update true means an open
        // dialog gets new data without being shown again.
        if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
            showMusicChannel(true);
        } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
            showMusicChannel(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSelectedMusics(ShowSelectedMusicDialogEvent event) {
        // Permission is checked before muteVoice, so a user with neither sees the permission
        // toast.
        if (hasMusicPermission){
            if (!muteVoice) {
                getMusicChannel();
            } else {
                Toaster.show(R.string.tips_msg_sound_off);
            }
        }else {
            Toaster.show(R.string.text_no_permisson_play_music);
        }
    }

    //背景音乐关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micMuteForMusic(MuteVoiceEvent event) {
        // Turning the sound back on does not resume music; only true pauses it.
        muteVoice = event.isMuteVoice();
        if (muteVoice) {
            stopPlay();
        }
    }

    /**
     * Pauses rather than stops, and pauses at most one helper, the local one when both are
     * playing.
     */
    public void stopPlay() {
        try {
            if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                NewLiveMusicManager.getInstance().getMusicPlayHelper().pauseMusic();
            } else if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().pauseMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //房间初始化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent event) {
        // An event without a bean leaves role and permission as they were.
        if (event == null || event.getBean() == null) {
            return;
        }
        // The host always gets permission; others take the profile's mic-play-music flag.
        isMaster = event.getBean().isMaster();
        if (!isMaster) {
            hasMusicPermission = event.getBean().isMicPlayMusic();
        }else {
            hasMusicPermission = true;
        }
    }

    //音乐加载
    NewLocalMusicLoadHelper.MusicLoadCallback mLoadCallback = list -> {
        // Results that arrive after detach are dropped. Otherwise the list is rebuilt from tracks
        // longer than MIN_MUSIC_DURATION: durations 30000, 45000 and 200000 keep only 200000, and
        // a null list leaves it empty.
        if (isAttach) {
            liveMusicInfoList.clear();
            if (list != null) {
                for (LiveMusicInfo item : list) {
                    if (item.getDuration() > MIN_MUSIC_DURATION) {
                        liveMusicInfoList.add(item);
                    }
                }
            }
            // An open add dialog gets the fresh list and redraws.
            if (addMusicDialog != null) {
                addMusicDialog.setMusicInfoList(liveMusicInfoList);
                addMusicDialog.refreshData();
            }
            if (showScanTips) {
                Toaster.show(R.string.tips_scan_finish);
            }
        }
        // Cleared even when detached, so a later scan can start.
        isScan = false;
    };

    /**
     * Resets the state of the first entry with the same id to 0; with no match the list is
     * unchanged. info.getId() must not be null, as equals is called on it.
     */
    private void deleteMusic(LiveMusicInfo info) {
        //如果设置存在，删除状态
        for (LiveMusicInfo item : liveMusicInfoList) {
            if (info.getId().equals(item.getId())) {
                item.setState(0);
                break;
            }
        }
    }

    /**
     * 扫描音乐
     */
    private void loadLocalMusic() {
        // A scan already running is not restarted.
        if (isScan) {
            return;
        }
        // A scan starts only for a FragmentActivity that has a fragment in fragment_container;
        // otherwise isScan stays false and nothing loads.
        if (getActivity() != null) {
            Activity activity = getActivity();
            if (activity instanceof FragmentActivity) {
                Fragment fragment =((FragmentActivity) activity).getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_container);
                if (fragment != null) {
                    NewLocalMusicLoadHelper.loadLocalMusic(fragment, mLoadCallback);
                    isScan = true;
                }
            }
        }
    }

    private void showDialog() {
        // A dead activity gets no permission prompt.
        if (!ActivityUtils.isActivityAlive(getActivity())) {
            return;
        }
        // Below SDK 33 the request asks for WRITE_EXTERNAL_STORAGE; from 33 on the list is
        // replaced by READ_MEDIA_AUDIO alone.
        List<String> permissionList = new ArrayList<String>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (BaseDeviceUtils.getSDKVersion() >= 33) {
            permissionList.clear();
            permissionList.add(Manifest.permission.READ_MEDIA_AUDIO);
        }
        PermissionX.init((FragmentActivity)getActivity())
                .permissions(permissionList)
                .onForwardToSettings((scope, deniedList) -> PermissionHelper.openAppDetailsSettings())
                .request((allGranted, grantedList, deniedList) -> {
                    // Every permission must be granted; a partial or full denial opens nothing.
                    if (allGranted) {
                        showAddMusicDialog();
                    }
                });
    }

    //显示 添加音乐
    private void showAddMusicDialog() {
        Activity activity = getActivity();
        if (ActivityUtils.isActivityAlive(activity)) {
            if (activity instanceof FragmentActivity) {
                // An existing dialog is reused and only gets the current list.
                if (addMusicDialog == null) {
                    addMusicDialog = new AddMusicDialog();
                    addMusicDialog.setOnDismissListener(()-> addMusicDialog = null);
                }
                addMusicDialog.setMusicInfoList(liveMusicInfoList);
                // Cleared so the scan started below ends without a toast.
                showScanTips = false;
                addMusicDialog.show((FragmentActivity) activity);
                // Scans only when the list is empty, so a scan that kept no tracks makes the next
                // open scan again.
                if (liveMusicInfoList.isEmpty()) { //是否为空
                    loadLocalMusic(); //客户端 扫描音乐
                }
            }
        }
    }

    private void showGotoChannel(int channelId) {
        // Same fetch-once pattern as getMusicChannel, but ends by jumping to the given channel.
        if (musicChannelList == null) {
            new MusicChannelRequest()
                    .holdBy(this)
                    .executeSingleFirst(new RequestCallback<MusicChannelList>() {
                        @Override
                        public void onSuccess(int status, MusicChannelList data) {
                            super.onSuccess(status, data);
                            shuffleList(data);
                            gotoChannelPlayer(channelId);
                        }
                    });
        } else {
            gotoChannelPlayer(channelId);
        }
    }

    /**
     * 跳向某个频道
     */
    private void gotoChannelPlayer(int channelId) {
        // With no cache or no channel matching the id, nothing happens.
        if (musicChannelList != null && musicChannelList.getList() != null) {
            for (MusicChannelList.MusicChannel item : musicChannelList.getList()) {
                if (item.getChannelId() == channelId) {
                    // Both helpers are stopped if playing, so the chosen channel starts with
                    // nothing else playing.
                    if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                        NewLiveMusicManager.getInstance().getMusicPlayHelper().onPublishStoped();
                    }
                    if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                        NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().onPublishStoped();
                    }
                    NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().setMusicChannel(item);
                    // This component handles the event itself, through showMusicPlayerDialog.
                    NotifyDispatcher.dispatchEvent(new ShowMusicPlayerEvent());
                }
            }
        }
    }

    //显示音乐的频道
    private void showMusicChannel(boolean update) {
        Activity activity = getActivity();
        if (ActivityUtils.isActivityAlive(activity)) {
            if (activity instanceof FragmentActivity) {

                // Each playing-track value stays null unless its helper is playing at this moment.
                LiveMusicInfo localPlayingMusic = null;
                if (NewLiveMusicManager.getInstance().getMusicPlayHelper().isPlaying()) {
                    localPlayingMusic = NewLiveMusicManager.getInstance().getMusicPlayHelper().getPlayingMusicInfo();
                }
                MusicChannelList.MusicInfo onlinePlayingMusic = null;
                if (NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().isPlaying()) {
                    onlinePlayingMusic = NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper().getPlayingMusicInfo();
                }
                // An existing dialog is reused and refilled, not rebuilt.
                if (musicChannelDialog == null) {
                    musicChannelDialog = new MusicChannelDialog();
                    musicChannelDialog.setOnDismissListener(() -> {
                        musicChannelDialog = null;
                    });
                }
                // The dialog gets a new list holding the cached channels, or an empty list when
                // there is no cache.
                List<MusicChannelList.MusicChannel> tempList = new ArrayList();
                if (this.musicChannelList != null && this.musicChannelList.getList() != null) {
                    tempList.addAll(this.musicChannelList.getList());
                }
                musicChannelDialog.setData(localPlayingMusic, onlinePlayingMusic, tempList);

                // 已显示时只在非更新的情况下重新显示
                if (!musicChannelDialog.isShowing()) {
                    musicChannelDialog.show((FragmentActivity) activity);
                } else {
                    // With update true, an open dialog only gets the new data set above.
                    if (!update) {
                        musicChannelDialog.show((FragmentActivity) activity);
                    }
                }
            }
        }
    }

    private void showSelectedMusicsDialog() {
        Activity activity = getActivity();
        if (ActivityUtils.isActivityAlive(activity)) {
            if (activity instanceof FragmentActivity) {
                // The local play list is refreshed before the dialog is built, and the dialog gets
                // the current mic mute state.
                NewLiveMusicManager.getInstance().getMusicPlayHelper().refreshPlayList();
                selectedMusicDialog = SelectedMusicDialog.Companion.getInstance(isMute);
                // The field is replaced on each call, and the dismiss listener nulls it.
                selectedMusicDialog.setOnDismissListener(() -> {
                    selectedMusicDialog = null;
                });
                selectedMusicDialog.show((FragmentActivity) activity);
            }
        }
    }

    private void shuffleList(MusicChannelList data) {
        // Shuffles each channel's track list in place; channels without a list are skipped.
        if (data != null && data.getList() != null) {
            for (MusicChannelList.MusicChannel item : data.getList()) {
                if (item.getMusicList() != null) {
                    Collections.shuffle(item.getMusicList());
                }
            }
        }
        // Null data stores null, so the dialog shows an empty list and the next request fetches
        // again.
        musicChannelList = data;
    }

    private void cancelLoad() {
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity instanceof FragmentActivity) {
            // Finds the fragment the same way loadLocalMusic does, so a scan started there is the
            // one cancelled; with no fragment nothing is cancelled.
            Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            if (fragment != null) {
                NewLocalMusicLoadHelper.cancelLoad(fragment);
            }
        }
    }
}
