/*
 * Builds and drives the live-room bottom toolbar. The constructor inflates one bar layout into the
 * parent frame and wires each button to dispatch a room event through NotifyDispatcher and send a
 * LiveReport entry. Later calls from the room (init, ext updates, game height changes, backpack
 * counts, tips) adjust visibility, icons, red dots and layout. The bar starts invisible and first
 * appears when handleLayoutParams runs, which init and bottomRoomGameChangeEvent trigger. The two
 * mute flags are seeded in init from ConnectManager and then flipped locally by the mic and voice
 * buttons through the static helpers at the end of the class. The cached room profile and ext bean
 * feed the more-menu dialog, and onDetach dismisses popups, stops both SVGA animations and drops
 * these references.
 */
package com.live.honey.live.component.bottombar;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmelin.hiui.HJLOG;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.bean.im.alert.MainTabTipData;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.component.RoomContactsKt;
import com.live.honey.live.component.bottombar.dialog.BottomMoreDialog;
import com.live.honey.live.component.bottombar.listener.OnRoomSettingUpdateListener;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.event.BottomGameChangeEvent;
import com.live.honey.live.event.MuteSelfEvent;
import com.live.honey.live.event.RemoteMuteEvent;
import com.live.honey.live.event.ShowEmojiListEvent;
import com.live.honey.live.event.ShowGameCenterEvent;
import com.live.honey.live.event.ShowGiftPanelEvent;
import com.live.honey.live.event.SpeakEvent;
import com.live.honey.live.manager.RoomStatusReportManager;
import com.live.honey.module.main.EntranceMenuRedManager;
import com.live.honey.module.main.MainReport;
import com.live.honey.module.message.panel.GlobalPanel;
import com.live.honey.module.message.roomchat.LiveHalfChatActivity;
import com.live.honey.util.SPKeyConstants;
import com.live.honey.util.UIUtil;
import com.live.honey.view.HoneyBubblePopupWindow;
import com.live.honey.view.NoRepeatOnClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

public class BottomBarIView extends OrderIView implements IBottomBarView, OnRoomSettingUpdateListener {

    private static final String TAG = "BottomBarIView";

    //游戏红点类型
    public static final int GAME_TYPE = 1;
    //小表情
    public static final int EMOTICON_TYPE = 2;
    // 底部bar
    private View mBottomBar;
    // 底部更多弹窗
    private BottomMoreDialog mMoreDialog;
    // 私聊红点
    private View mChatRedDotView;
    // 禁言状态
    private boolean isMute = false;
    //所有人/房间禁言
    private boolean isRemoteMute = false;
    //座位禁言
    private boolean isSeatMute = false;
    //游戏视图
    private FrameLayout gameLayout;
    //表情布局
    private FrameLayout emoticonLayout;
    //背包数量提示
    private TextView mGiftNumView;
    // 是否主持模式
    private boolean isMaster;
    // 主持是否在线
    private boolean isHostOnline;
    //游戏红点
    private View gameRedDot;
    //游戏图标切换
    private ImageView mGameBtn;
    //游戏view延伸高度
    private int mHeight = 0;
    //礼物动画
    private SVGAImageView giftAnimView;
    //麦克风按钮
    private ImageView mMicBtn;
    //更多菜单按钮
    private SVGAImageView mMenuBtn;
    //聊天互动表情红点
    private View emoticonRedDot;
    //聊天按钮
    private ImageView mChatBtn;
    //语音按钮
    private ImageView mVoiceBtn;
    // 房间资料
    private RoomProfileFullBean mProfileBean;
    /**
     * Last value passed to updateLiveRoomExt; handed to the more-menu dialog, and null until the
     * first update or after onDetach.
     */
    private LiveRoomExtBean mExtBean;
    //PK状态
    private boolean isPKStart = false;
    /**
     * Message entry whose hint text setChatRole switches by role; tapping it only dispatches
     * SpeakEvent and does not send any text itself.
     */
    private TextView mSendMsgBtn;
    /**
     * Tip bubble anchored to the chat button. At most one exists, because showMessageTips
     * dismisses the previous one before building a new one; onDetach releases it.
     */
    private GlobalPanel mMessagePanel = null;

    public BottomBarIView(FrameLayout parentLayout, int order) {
        super(parentLayout, order);
        // initView runs here so every view field is bound before any interface method is called,
        // since most of those methods use the views without null checks.
        initView();
    }

    /**
     * 处理本地布局参数
     */
    private void handleLayoutParams() {
        // Nothing to size until initView has inflated the bar.
        if (mBottomBar == null) return;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBottomBar.getLayoutParams();
        // If the bar has no params yet, full-width params with the shared bar height are created;
        // otherwise only the height is refreshed, so the same params object is reused on every
        // call.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RoomContactsKt.getBOTTOM_BAR_VIEW_HEIGHT());
        } else {
            layoutParams.height = RoomContactsKt.getBOTTOM_BAR_VIEW_HEIGHT();
        }
        layoutParams.gravity = Gravity.BOTTOM;
        // The inset value from attachInsetsBottom(0) is added only while no game view pushes the
        // bar up. Example: with mHeight 0 the margin is the base margin plus that inset; with
        // mHeight 300 it is 300 plus the base margin, with no inset.
        int bottomMargin = RoomContactsKt.attachInsetsBottom(0);
        if(mHeight > 0) {
            bottomMargin = 0;
        }
        layoutParams.bottomMargin = mHeight + RoomContactsKt.getBOTTOM_BAR_BOTTOM_MARGIN() + bottomMargin;
        mBottomBar.setLayoutParams(layoutParams);
        // This is where the bar, inflated as INVISIBLE, becomes visible.
        mBottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the dialog only if it is on screen, but always drops the reference, so showMoreMenu
     * and onDetach never keep a stale dialog.
     */
    private void dismissBottomMoreDialog() {
        if (mMoreDialog != null) {
            if (mMoreDialog.isShowing()) {
                mMoreDialog.dismiss();
            }
            mMoreDialog = null;
        }
    }

    private void initView() {
        // The guard stops a second call from inflating and adding a duplicate bar.
        if (mBottomBar == null) {
            mBottomBar = View.inflate(mParentLayout.getContext(), R.layout.layout_bottom_bar, null);
            // Stays invisible until handleLayoutParams has set its height and margin, so it does
            // not show at a wrong position first.
            mBottomBar.setVisibility(View.INVISIBLE);
            addChildView(mBottomBar);
            mChatRedDotView = mBottomBar.findViewById(R.id.bottom_chat_reddot);
            mSendMsgBtn = mBottomBar.findViewById(R.id.bottom_send_msg);
            mMicBtn = mBottomBar.findViewById(R.id.bottom_mic);
            mMenuBtn = mBottomBar.findViewById(R.id.bottom_menu);
            // The menu and gift buttons both start their SVGA animations at setup and are only
            // stopped completely in onDetach.
            mMenuBtn.startSVGAAnim("room_active_btn.svga", 0);

            mVoiceBtn = mBottomBar.findViewById(R.id.bottom_voice);

            mGiftNumView = mBottomBar.findViewById(R.id.gift_num_tips);
            mGameBtn = mBottomBar.findViewById(R.id.bottom_game);
            gameLayout = mBottomBar.findViewById(R.id.game_view);
            emoticonLayout = mBottomBar.findViewById(R.id.emoticon_layout);
            mChatBtn = mBottomBar.findViewById(R.id.bottom_chat);
            gameRedDot = mBottomBar.findViewById(R.id.bottom_game_reddot);
            emoticonRedDot = mBottomBar.findViewById(R.id.bottom_emoticon_reddot);

            giftAnimView = mBottomBar.findViewById(R.id.bottom_gift_anim);
            giftAnimView.startSVGAAnim("room_gift_btn.svga", 0);
            //发消息按钮
            mSendMsgBtn.setOnClickListener(view -> {
                NotifyDispatcher.dispatchEvent(new SpeakEvent());
                LiveReport.INSTANCE.send("click_roompage_bar_message");
            });
            //表情按钮
            emoticonLayout.setOnClickListener(view -> {
                NotifyDispatcher.dispatchEvent(new ShowEmojiListEvent());
                LiveReport.INSTANCE.send("click_roompage_bar_emoji");
            });
            //麦克风
            mMicBtn.setOnClickListener(new NoRepeatOnClickListener() {
                @Override
                public void OnClick(View v) {
                    //设置静音
                    setSelfMuted(BottomBarIView.this, !isSelfMuted(BottomBarIView.this));
                    //更改UI
                    applyMicBtnState(BottomBarIView.this, isSelfMuted(BottomBarIView.this));
                    //通知静音
                    NotifyDispatcher.dispatchEvent(new MuteSelfEvent(isSelfMuted(BottomBarIView.this)));
                    LiveReport.INSTANCE.reportMic(!isSelfMuted(BottomBarIView.this) ? 2 : 1);
                }
            });
            //更多菜单
            mMenuBtn.setOnClickListener(view -> {
                // Does nothing before init supplies a profile. Opening the menu also marks the
                // game center as seen in preferences and in EntranceMenuRedManager, then hides the
                // game dot (type 1 is GAME_TYPE).
                if (mProfileBean != null) {
                    showMoreMenu(mProfileBean.getRoomId());
                    //游戏逻辑
                    SPUtils.getInstance().put(SPKeyConstants.ROOM_GAME_CENTER_RED_KEY, true);
                    EntranceMenuRedManager.INSTANCE.removeRedKey("roomGameCenter");
                    updateDotState(1, false);
                }
            });
            //聊天详情
            mChatBtn.setOnClickListener(view -> {
                // Clears the red dot both on screen and in the stored flag that showMsgRedDot
                // checks.
                mChatRedDotView.setVisibility(View.GONE);
                SPUtils.getInstance().put(SPKeyConstants.RED_DOT_KEY, false);
                LiveHalfChatActivity.start(mParentLayout.getContext());
                LiveReport.INSTANCE.send("click_roompage_bar_im");
            });
            //礼物赠送
            giftAnimView.setOnClickListener(view -> {
                // The gift panel is not requested before a room profile is cached.
                if (mProfileBean == null) {
                    return;
                }
                NotifyDispatcher.dispatchEvent(new ShowGiftPanelEvent());
                LiveReport.INSTANCE.send("click_roompage_bar_gift");
            });
            //房间游戏
            mGameBtn.setOnClickListener(view -> {
                LiveReport.INSTANCE.send("click_roompage_bar_game");
                NotifyDispatcher.dispatchEvent(new ShowGameCenterEvent());
            });
            //远端静音
            mVoiceBtn.setOnClickListener(new NoRepeatOnClickListener(500) {
                @Override
                public void OnClick(View v) {
                    setRemoteMuted(BottomBarIView.this, !isRemoteMuted(BottomBarIView.this));
                    applyVoiceOn(BottomBarIView.this, isRemoteMuted(BottomBarIView.this));
                    NotifyDispatcher.dispatchEvent(new RemoteMuteEvent(isRemoteMuted(BottomBarIView.this)));
                    LiveReport.INSTANCE.reportMute(!isRemoteMuted(BottomBarIView.this) ? 2 : 1);
                }
            });
        }
    }

    /**
     * 设置文本显示ui
     *
     * @param talkUserRole 角色
     */
    @Override
    public void setChatRole(int talkUserRole) {
        // Only the member-only role shows the restriction hint; any other role value falls back to
        // the default hint.
        if (talkUserRole == RoomContactsKt.CHAT_ROLE_MEMBER) {
            mSendMsgBtn.setText(UIUtil.getString(R.string.text_room_only_member_chat_tip));
            return;
        }
        mSendMsgBtn.setText(UIUtil.getString(R.string.text_default_tips));
    }

    /**
     * 游戏View
     */
    private void setGameViewState() {
        // Always hides the game view; init calls this on each room setup.
        gameLayout.setVisibility(View.GONE);
    }

    /**
     * 麦克风状态
     *
     * @param mute 是否静音
     */
    private void setMicBtnState(boolean mute) {
        // Reports 1 when the mic is open and 0 when muted, so the room status report matches the
        // icon.
        RoomStatusReportManager.INSTANCE.setMicOpen(!mute ? 1 : 0);
        mMicBtn.setImageResource(mute ? R.drawable.icon_room_tool_bar_mic_close : R.drawable.icon_room_tool_bar_mic_open);
    }

    /**
     * 同步语音状态
     *
     * @param muted 是否静音
     */
    private void setVoiceOn(boolean muted) {
        // Same pairing for room sound: 1 when audible, 0 when muted, and the matching voice icon.
        RoomStatusReportManager.INSTANCE.setRoomVoiceOpen(!muted ? 1 : 0);
        mVoiceBtn.setImageResource(muted ? R.drawable.icon_room_tool_bar_voice_close : R.drawable.icon_room_tool_bar_voice_open);
    }

    /**
     * 游戏改变事件
     *
     * @param event
     */
    @Override
    public void bottomRoomGameChangeEvent(BottomGameChangeEvent event) {
        // A null event keeps the previous game height but still reapplies the layout. A height of
        // 0 returns the bar to the inset-based margin.
        if (event != null) {
            mHeight = event.getGameHeight();
        }
        handleLayoutParams();
    }

    @Override
    public void init(RoomProfileFullBean data) {
        // The profile is cached first because updateLock, the menu button and the gift button all
        // read it.
        mProfileBean = data;
        setGameViewState();
        if (mProfileBean != null) {
            isMaster = mProfileBean.isMaster();
        }
        // Self mute counts as on when either localMute or micMute is set, so the icon shows closed
        // in both cases.
        isMute = ConnectManager.getConnectManager().localMute || ConnectManager.getConnectManager().micMute;
        isRemoteMute = ConnectManager.getConnectManager().remoteMute;
        setVoiceOn(isRemoteMute);
        setMicBtnState(isMute);
        if (mProfileBean != null) {
            // updateLock writes into the profile, so it runs only when a profile is present.
            updateLock(mProfileBean.isLock());
        }
        //设置需要显示的状态值
        handleLayoutParams();
    }

    @Override
    public void setPKState(boolean pkStart) {
        // Only stored here and read when the more menu is built; updateLiveRoomExt also overwrites
        // it from the PK stage.
        isPKStart = pkStart;
    }

    @Override
    public void updateBottomBar(boolean isHostOnline) {
        // The emoji entry and mic button show only while the host is online; the flag is also
        // passed to the more menu.
        this.isHostOnline = isHostOnline;
        if (this.isHostOnline) {
            emoticonLayout.setVisibility(View.VISIBLE);
            mMicBtn.setVisibility(View.VISIBLE);
        } else {
            emoticonLayout.setVisibility(View.GONE);
            mMicBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 底部bar状态更改
     *
     * @param type 状态
     */
    @Override
    public void updateDotState(int type, boolean isShow) {
        // Type values other than GAME_TYPE and EMOTICON_TYPE are ignored.
        switch (type) {
            case GAME_TYPE:
                if (gameRedDot != null) {
                    gameRedDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }

                break;
            case EMOTICON_TYPE:
                if (emoticonRedDot != null) {
                    emoticonRedDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    @Override
    public void updateLock(boolean isLock) {
        // Writes the lock state into the cached profile, which the more menu receives later.
        mProfileBean.setLock(isLock);
    }

    @Override
    public void updateLinkNum(int linkNum) {
        // Ignored when no profile is cached, for example after onDetach.
        if (mProfileBean != null) {
            mProfileBean.setLinkNum(linkNum);
        }
    }

    @Override
    public void updateLiveRoomExt(LiveRoomExtBean extBean) {
        mExtBean = extBean;
        // A null bean clears the PK state and leaves the game red dot unchanged.
        if (mExtBean == null) {
            isPKStart = false;
            return;
        }
        if (mExtBean.getDisplaySwitch() != null) {
            HJLOG.INSTANCE.debug(TAG, "getPk = " + mExtBean.getDisplaySwitch().getPk());
        }
        // PK counts as started only when PK data exists and its stage is non-zero. Example:
        // missing data or stage 0 gives false, and stage 2 gives true.
        isPKStart = (mExtBean.getPkDataBean() == null || mExtBean.getPkDataBean().getStage() == 0) ? false : true;
        // The game dot shows if the game center was never marked seen in preferences, or if the
        // entrance manager still holds the roomGameCenter key. Tapping the menu button clears
        // both.
        boolean isGameShowRedDot = !SPUtils.getInstance().getBoolean(SPKeyConstants.ROOM_GAME_CENTER_RED_KEY, false) || EntranceMenuRedManager.INSTANCE.hasRedKey("roomGameCenter");
        updateDotState(GAME_TYPE, isGameShowRedDot);
    }

    @Override
    public void userSeatMute(boolean isMute) {
        // A seat mute disables the mic button and fades it to half alpha so it cannot be toggled;
        // the flag itself is only stored.
        isSeatMute = isMute;
        mMicBtn.setEnabled(!isMute);
        mMicBtn.setAlpha(isMute ? 0.5f : 1f);
    }

    @Override
    public void showMoreMenu(String roomId) {
        // Returns without showing anything when no profile is cached or either room id is empty.
        if (mProfileBean == null || TextUtils.isEmpty(mProfileBean.getRoomId()) || TextUtils.isEmpty(roomId)) {
            return;
        }
        // Only the room this bar was set up for may open its menu.
        if (TextUtils.equals(roomId, mProfileBean.getRoomId())) {
            if (ActivityUtils.isActivityAlive(getActivity())) {
                // Any earlier dialog is dismissed first so only one menu exists. The dismiss
                // listener clears the field when the user closes the menu.
                dismissBottomMoreDialog();
                mMoreDialog = new BottomMoreDialog();
                mMoreDialog.setData(mProfileBean, isHostOnline, mExtBean, isPKStart);
                mMoreDialog.setOnDismissListener(() -> mMoreDialog = null);
                if (!mMoreDialog.isShowing() && !mMoreDialog.isAdded()) {
                    mMoreDialog.show(getActivity().getSupportFragmentManager(), "BottomMoreDialog");
                }
                LiveReport.INSTANCE.send("click_roompage_bar_activitycenter");
            }
        }
    }

    @Override
    public void showMsgRedDot() {
        if (mChatRedDotView != null) {
            // This only turns the dot on. Hiding it is left to the chat button and the tip
            // confirmation, which also reset the stored flag to false.
            boolean isShowRedDot = SPUtils.getInstance().getBoolean(SPKeyConstants.RED_DOT_KEY, false);
            if (isShowRedDot) {
                mChatRedDotView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新背包红点
     *
     * @param num 数量值
     */
    @Override
    public void updateBackpackNum(int num) {
        // Zero or negative counts hide the badge, and counts above 99 are capped. Example: 150
        // formats 99 into the text_num_more string, while 7 shows "7". Locale.ENGLISH keeps the
        // digits ASCII whatever the device locale.
        if (num <= 0) {
            mGiftNumView.setVisibility(View.GONE);
        } else {
            mGiftNumView.setVisibility(View.VISIBLE);
            String backpackStr;
            if (num > 99) {
                backpackStr = String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_num_more), 99);
            } else {
                backpackStr = String.format(Locale.ENGLISH, "%d", num);
            }
            mGiftNumView.setText(backpackStr);
        }
    }

    @Override
    public void onDetach() {
        // Tears down everything this view started: the dialog, both looping SVGA animations and
        // the tip panel.
        dismissBottomMoreDialog();
        if (giftAnimView != null) {
            giftAnimView.stopAnimCompletely();
        }

        if (mMenuBtn != null) {
            mMenuBtn.stopAnimCompletely();
        }
        if (mMessagePanel != null) {
            mMessagePanel.release();
            mMessagePanel = null;
        }
        // Dropping the beans turns later profile-based calls, such as updateLinkNum, the gift
        // button and the menu button, into no-ops.
        mProfileBean = null;
        mExtBean = null;
    }

    @Override
    public void onRoomSettingUpdate(String title, String notice) {
        // Keeps the cached room info in step with setting edits, so the next more menu shows the
        // new title and notice.
        if (mProfileBean != null && mProfileBean.getRoomInfo() != null) {
            mProfileBean.getRoomInfo().setTitle(title);
            mProfileBean.getRoomInfo().setAnnounce(notice);
        }
    }

    @Override
    public void showMessageTips(MainTabTipData tabTipData) {
        if (mChatBtn == null || tabTipData == null) {
            return;
        }
        // Replaces any visible tip instead of stacking bubbles.
        if (mMessagePanel != null) {
            mMessagePanel.dismiss();
            mMessagePanel = null;
        }
        int bgColor = UIUtil.getColor(R.color.white);
        int textColor = UIUtil.getColor(R.color.black);
        // The white and black defaults stay when the server colors are empty. Color.parseColor
        // throws IllegalArgumentException on a malformed string; it is caught so the tip still
        // shows. Example: a valid background with a bad text color keeps the parsed background and
        // black text.
        try {
            if (!TextUtils.isEmpty(tabTipData.getBgColor())) {
                bgColor = Color.parseColor(tabTipData.getBgColor());
            }
            if (!TextUtils.isEmpty(tabTipData.getTextColor())) {
                textColor = Color.parseColor(tabTipData.getTextColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 8 dp margin on the left, top and right, and none at the bottom.
        int margin = UIUtil.dpToPx(8);
        mMessagePanel = new GlobalPanel(getActivity())
                .setAnchorView(mChatBtn)
                .setPosition(HoneyBubblePopupWindow.Position.TOP)
                .setBackgroundColor(bgColor)
                .setText(tabTipData.getText())
                .setTextColor(textColor)
                .setTextSize(14)
                .setImageUrl(tabTipData.getIcon())
                .setBubbleMargins(margin, margin, margin, 0)
                .setConfirmListener(() -> {
                    // Confirming the tip does the same as tapping the chat button, then reports a
                    // tip click with the same 5 used for the shown report below.
                    mChatRedDotView.setVisibility(View.GONE);
                    SPUtils.getInstance().put(SPKeyConstants.RED_DOT_KEY, false);
                    LiveHalfChatActivity.start(mParentLayout.getContext());
                    MainReport.INSTANCE.reportButtonTabTips(5);
                })
                .buildPopup()
                .show();
        MainReport.INSTANCE.reportButtonTabTipsShown(5);

    }

    /**
     * Static accessors let the anonymous click listeners in initView read and write the mute flags
     * through an explicit instance.
     */
    public static boolean isSelfMuted(BottomBarIView view) {
        return view.isMute;
    }

    public static boolean isRemoteMuted(BottomBarIView view) {
        return view.isRemoteMute;
    }

    /**
     * Only sets the flag; the icon is redrawn separately through applyMicBtnState.
     */
    public static void setSelfMuted(BottomBarIView view, boolean muted) {
        view.isMute = muted;
    }

    public static void setRemoteMuted(BottomBarIView view, boolean muted) {
        view.isRemoteMute = muted;
    }

    /**
     * Routes to the private setters, which update RoomStatusReportManager as well as the icon.
     */
    public static void applyMicBtnState(BottomBarIView view, boolean muted) {
        view.setMicBtnState(muted);
    }

    public static void applyVoiceOn(BottomBarIView view, boolean muted) {
        view.setVoiceOn(muted);
    }
}
