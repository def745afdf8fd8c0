/*
 * Renders the floating live-room bubble: the room cover as an avatar, a ripple that pulses with
 * scale values reported by a RadioFloatConnectManager, and a close button. The constructor stores
 * the room bean, loads the cover and sets up the connection manager, whose listener feeds the
 * ripple. While the app is in the background, the close button reopens the room. Otherwise it asks
 * for confirmation before ScreenFloatManager releases everything. close stops playback and the
 * dialog, and release also drops the bean and the ripple.
 */
package com.live.honey.live.floatWindow.screenFloatWindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.live.honey.AppManager;
import com.live.honey.R;
import com.live.honey.live.LiveReport;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.floatWindow.radioFloat.RadioFloatConnectManager;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.UserImageLoader;
import com.live.honey.view.MaterialDialogFactory;
import com.live.honey.view.RippleView;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * @description 直播频道悬浮窗口
 */
public class ScreenRadioFloatView extends ScreenBaseFloatView {

    private RippleView rippleView;
    private RoomProfileFullBean profileFull;
    private ImageView avatarView;
    /**
     * Owns the room's voice connection; closed by close and released by release, but never reset
     * to null.
     */
    private RadioFloatConnectManager radioFloatManager;
    private ImageView mCloseIv;

    /**
     * Current confirmation dialog, kept so a later tap or teardown can dismiss it first.
     */
    private MaterialDialog mConfirmDialog;

    public ScreenRadioFloatView(Context context, RoomProfileFullBean profileFullBean) {
        super(context);
        this.profileFull = profileFullBean;
        // initData dereferences rippleView, so the views bound in initView must already exist when
        // the constructor reaches this line.
        initData();
        initFloatManager();
    }


    @Override
    public int getLayoutInflateId() {
        return R.layout.layout_audio_float_view;
    }

    @Override
    public void initView() {
        avatarView = findViewById(R.id.float_avatar_view);
        rippleView = findViewById(R.id.live_audio_ripple);
        mCloseIv = findViewById(R.id.live_audio_close_iv);

        rippleView.setMaxRadius(UIUtil.dpToPx(42));
        rippleView.setDifferenceSize(15);

        mCloseIv.setOnClickListener(v -> {
            // Outside the foreground the tap reopens the live room instead of showing a dialog.
            if (!AppManager.getInstance().isForeground()) {
                ScreenFloatManager.getInstance().startLive();
                return;
            }
            Activity ctx = ActivityUtils.getTopActivity();
            if (!ActivityUtils.isActivityAlive(ctx)) return;
            // Any earlier dialog is dismissed before a new one is built.
            dismissDialog();
            mConfirmDialog = MaterialDialogFactory.INSTANCE.createConfirmDialog(ctx, v1 -> {
                // Confirming releases the whole float, which exits the room, then reports the
                // click; the callback must return a value, so it returns null.
                ScreenFloatManager.getInstance().release();

                LiveReport.INSTANCE.send("click_room_keep_exit");
                return null;
            });
            // The activity is checked again because it may have died while the dialog was built.
            if (mConfirmDialog == null || !ActivityUtils.isActivityAlive(ctx)) return;
            mConfirmDialog.message(R.string.text_room_mini_close_tip, null, null);
            try {
                mConfirmDialog.show();
            } catch (WindowManager.BadTokenException e) {
                mConfirmDialog = null;
                ScreenFloatManager.getInstance().release();
            }
        });
    }

    private void initData() {

        // The cover is loaded only when the bean, its room info and a non-empty cover URL are all
        // present.
        if (profileFull != null && profileFull.getRoomInfo() != null && !TextUtils.isEmpty(profileFull.getRoomInfo().getCover())) {
            UserImageLoader.avatar(getContext(), avatarView, profileFull.getRoomInfo().getCover());
        }
        rippleView.setPointColor(UIUtil.getColor(R.color.color_fe3666));
    }

    /**
     * 初始化语音连接管理类：连接通讯 + 播放连接语音 ,管理连接线程
     */
    private void initFloatManager() {
        radioFloatManager = new RadioFloatConnectManager();
        radioFloatManager.setProfileFullBean(profileFull);
        // Scale values from the connection drive the ripple radius.
        radioFloatManager.setConnectListener(this::onConnectVoiceScale);
    }


    /**
     * 播放音频的震动监测
     *
     * @param arcScale 播放音频的震动监测
     */
    private void onConnectVoiceScale(float arcScale) {
        rippleView.onScrollOffset(arcScale);
    }

    @Override
    public void close() {
        // Keeps every object, so release can still run afterwards; only animations, the connection
        // and the dialog are stopped.
        if (rippleView != null) {
            rippleView.cancelAll();
        }
        if (radioFloatManager != null) {
            radioFloatManager.close();
        }
        dismissDialog();
    }

    @Override
    public void release() {
        // After this rippleView is null, so a later close skips the ripple through its null check.
        profileFull = null;
        if (rippleView != null) {
            rippleView.release();
        }
        rippleView = null;

        if (radioFloatManager != null) {
            radioFloatManager.release();
        }
        dismissDialog();
    }


    private void dismissDialog() {
        // When the dialog's activity is no longer alive, this returns without dismissing and keeps
        // the reference.
        if (mConfirmDialog == null || !ActivityUtils.isActivityAlive(mConfirmDialog.getContext())) return;
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        mConfirmDialog = null;
    }


    @Override
    public String getFloatViewPositionKey() {
        // Matches ScreenFloatManager's default key, so the stored position is read from the same
        // entry either way.
        return "SKEY_VIDEO_FLOAT_VIEW_POSITION";
    }
}
