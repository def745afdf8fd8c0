/*
 * Shows a game or room-mode entrance at the top end of the live room and handles taps on it.
 * updateBunchGameEntrance inflates the entrance on its first call. For an open bean with business
 * id 1, 2 or 3 it fills the entrance and wires its click and close handlers; any other bean hides
 * it. Id 1 launches an external app after a permission check and a confirm dialog, or offers a
 * store download; ids 2 and 3 switch the room mode and are shown only to the room master. init
 * supplies the room profile that the master checks read.
 */
package com.live.honey.live.component.gameentrance;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.live.honey.R;
import com.live.honey.XApplication;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.BunchGameBean;
import com.live.honey.live.bean.RoomProfileFullBean;
import com.live.honey.live.event.HideWheelEvent;
import com.live.honey.live.event.ShowRoomFansEvent;
import com.live.honey.live.event.StartBunchGameEvent;
import com.live.honey.live.request.ChangeShakeHeadRequest;
import com.live.honey.util.DeviceUtils;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.view.DialogBuilder;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.common.component.dispatcher.CmpDispatcher;

import router.ActionRouter;

import lifecycle.ActivityTracker;

import account.UserSession;

import ui.PermissionUtils;
import ui.ResUtils;

import analytics.AnalyticsTracker;

public class GameEntranceView extends OrderIView implements IGameEntranceView {

    /**
     * Root of the inflated entrance. It is null until the first updateBunchGameEntrance call, and
     * every child view field below stays null until then too.
     */
    private View bunchGameParent;
    private ImageView bunchIconView;
    private RelativeLayout bunchEntranceView;
    private TextView bunchGameTitleView;
    private TextView bunchGameSubtitleView;
    private View bunchCloseView;
    private LinearLayout mGameShareView;

    private RoomProfileFullBean mProfileBean;
    /**
     * Last bean that passed the open and business-id checks. A later update that hides the
     * entrance does not clear it, so launchGame keeps using it.
     */
    private BunchGameBean bunchGameBean;

    private ImageView bunchEntranceIconView;
    private View bungGameLineView;


    public GameEntranceView(FrameLayout parent, int order) {
        super(parent, order);
    }


    @Override
    public void init(RoomProfileFullBean data) {
        mProfileBean = data;
    }


    @Override
    public void launchGame() {
        // Nothing happens until an enabled bean has arrived. The Android scheme field serves as
        // the package name both for the installation check and for building the launch intent.
        if (bunchGameBean != null) {
            boolean existAction = DeviceUtils.checkApkExist(bunchGameBean.getAndroidScheme());
            if (existAction) {
                Intent launchIntent = XApplication.e().getPackageManager().getLaunchIntentForPackage(bunchGameBean.getAndroidScheme());
                mParentLayout.getContext().startActivity(launchIntent);
            } else {
                showDownloadDialog(bunchGameBean.getAndroidScheme());
            }
        }
    }


    @Override
    public void onReset() {
        setBunchGameVisibility(View.GONE);
    }



    private boolean checkBunchBusinessEnable(BunchGameBean bunchGameBean) {
        // Only business ids 1, 2 and 3 are handled. For example, id 4 makes
        // updateBunchGameEntrance hide the entrance.
        int businessId = bunchGameBean.getBusinessId();
        return (businessId == 1)
                || (businessId == 2)
                || (businessId == 3);
    }


    private void setBunchGameVisibility(int visibility) {
		// Calls made before the entrance is inflated, such as an early onReset, do nothing.
		if (bunchEntranceView == null) return;
		if (bunchCloseView == null) return;

        // Only the room master's close button follows the requested visibility. For other users it
        // keeps the state the layout gave it.
        if (mProfileBean != null && mProfileBean.getMaster().getUid().equals(UserSession.getMyUid())) {
            bunchCloseView.setVisibility(visibility);
        }
        bunchEntranceView.setVisibility(visibility);
    }



    private void showDownloadDialog(String packageName) {
        // Any Throwable raised while building or showing the dialog is swallowed, so a failure
        // here leaves the tap with no visible result.
        try {
            DialogBuilder.create(
                    mParentLayout.getContext(),
                    R.string.prompt,
                    R.string.cancel
            ).content(R.string.to_download).onPositive((dialog, which) -> {
                dialog.dismiss();
                DeviceUtils.launchMarket(mParentLayout.getContext(), packageName);
            }).show();
        } catch (Throwable e) {
        }
    }


    private void showLaunchGameDialog() {
        try {
            DialogBuilder.create(
                    mParentLayout.getContext(),
                    R.string.prompt,
                    R.string.cancel
            ).content(R.string.to_start).onPositive((dialog, which) -> {
                dialog.dismiss();
                // Confirming only broadcasts StartBunchGameEvent; starting the game is left to
                // whichever component handles that event.
                CmpDispatcher.getInstance().sendEvent(new StartBunchGameEvent());
            }).show();
        } catch (Throwable e) {
        }
    }



    @Override
    public void updateBunchGameEntrance(final BunchGameBean gameBean, boolean requestHideWheel) {
        // The entrance is inflated once and then reused; later calls only refresh its content and
        // listeners.
        if (bunchGameParent == null) {
            bunchGameParent = View.inflate(mParentLayout.getContext(), R.layout.bunch_game_entrance, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Placed at the top end of the parent, 64 dp down from the top.
            layoutParams.topMargin = ResUtils.dp2px(64);
            layoutParams.gravity = Gravity.END;
            bunchGameParent.setLayoutParams(layoutParams);
            addChildView(bunchGameParent);

            bunchIconView = bunchGameParent.findViewById(R.id.bunch_icon);
            bunchEntranceView = bunchGameParent.findViewById(R.id.bunch_game_entry);
            bunchGameTitleView = bunchGameParent.findViewById(R.id.bunch_game_title);
            bunchGameSubtitleView = bunchGameParent.findViewById(R.id.bunch_game_subtitle);
            bunchCloseView = bunchGameParent.findViewById(R.id.bunch_close);
            mGameShareView = bunchGameParent.findViewById(R.id.game_share);

            bunchEntranceIconView = bunchGameParent.findViewById(R.id.bunch_game_entrance_icon);
            bungGameLineView = bunchGameParent.findViewById(R.id.bunch_game_line);
        }

        // This listener is rebound on every call, even when the bean is rejected below. Tapping
        // share broadcasts ShowRoomFansEvent with the share-game source.
        mGameShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                CmpDispatcher.getInstance().sendEvent(new ShowRoomFansEvent(ShowRoomFansEvent.SHARE_GAME_SRC));
            }
        });
        if (gameBean != null && gameBean.isOpen() && checkBunchBusinessEnable(gameBean)) {
            bunchGameBean = gameBean;

            // This is sent only for an accepted bean, so a rejected bean never hides the wheel.
            if (requestHideWheel) {
                CmpDispatcher.getInstance().sendEvent(new HideWheelEvent());
            }

            if (gameBean.getBusinessId() == 1) {
                setBunchGameVisibility(View.VISIBLE);
            } else if (gameBean.getBusinessId() == 2 || gameBean.getBusinessId() == 3) {
                // Ids 2 and 3 are shown to the room master only. A viewer gets the entrance
                // hidden, and the method returns before the text, icon and click handlers are set,
                // so those keep whatever values an earlier call left.
                if (mProfileBean != null && UserSession.isSelf(mProfileBean.getMaster().getUid())) {
                    setBunchGameVisibility(View.VISIBLE);
                } else {
                    setBunchGameVisibility(View.GONE);
                    return;
                }
            }

            bunchGameTitleView.setText(gameBean.getTitle());
            bunchGameSubtitleView.setText(gameBean.getSubtitle());
            ImgLoadUtil.loadIntoViewWithCorner(bunchIconView, 0, gameBean.getIcon(), ResUtils.dp2px(8));

            // The handler captures this call's gameBean, not the field, so each update replaces it
            // with one bound to the newest bean.
            bunchEntranceView.setOnClickListener((v) -> {
                ViewClickInjector.viewOnClick(null, v);

                if (gameBean.getBusinessId() == 1) {
                    AnalyticsTracker.trackWithParams("click_bunchgamewindow_start", (map) -> {
                        map.put("action_type", gameBean.getGameId());
                    });

                    // Installation is checked here and again inside hasPermission, so the dialog
                    // shown matches the installed state at the moment permission is granted.
                    boolean existAction = DeviceUtils.checkApkExist(gameBean.getAndroidScheme());
                    if (existAction) {
                        // The permission request goes to the activity tracked as current, not to
                        // the parent layout's context. onPositive and onNegative are empty, so
                        // only hasPermission leads to a dialog.
                        PermissionUtils.requestPermission(ActivityTracker.getInstance().getCurrentActivity(), new PermissionUtils.PermissionCallback() {
                            @Override
                            public void hasPermission() {
                                boolean existAction = DeviceUtils.checkApkExist(gameBean.getAndroidScheme());
                                if (existAction) {
                                    showLaunchGameDialog();
                                } else {
                                    showDownloadDialog(gameBean.getAndroidScheme());
                                }
                            }


                            @Override
                            public void onPositive() {

                            }


                            @Override
                            public void onNegative() {

                            }
                        });

                    } else {
                        showDownloadDialog(gameBean.getAndroidScheme());
                    }

                } else if (gameBean.getBusinessId() == 2) {
                    // Only the room master sends the mode switch request, but the click is tracked
                    // for every user.
                    if (mProfileBean != null && UserSession.isSelf(mProfileBean.getMaster().getUid())) {
                        new ChangeShakeHeadRequest("sc_music_disco")
                                .execute(new RequestCallback<>());
                    }
                    AnalyticsTracker.track("click_switch_discomode");
                } else if(gameBean.getBusinessId() == 3) {
                    if (mProfileBean != null && UserSession.isSelf(mProfileBean.getMaster().getUid())) {
                        new ChangeShakeHeadRequest("sc_music_chat_mode")
                                .execute(new RequestCallback<>());
                    }
                    AnalyticsTracker.track("click_switch_chatmode");
                }
                UtilsInjector.log("[GenerateDynamicMethod]", "lambda$updateBunchGameEntrance$1$GIO0");
            });

            // Id 1 shows the share button and its divider and uses the text-style entrance image;
            // ids 2 and 3 hide both and use the icon image.
            if (gameBean.getBusinessId() == 1) {
                mGameShareView.setVisibility(View.VISIBLE);
                bungGameLineView.setVisibility(View.VISIBLE);
                bunchEntranceIconView.setImageResource(R.drawable.ic_bunch_game_entrance_text);
            } else if (gameBean.getBusinessId() == 2 || gameBean.getBusinessId() == 3) {
                mGameShareView.setVisibility(View.GONE);
                bungGameLineView.setVisibility(View.GONE);
                bunchEntranceIconView.setImageResource(R.drawable.ic_bunch_game_entrance_icon);
            }

            bunchCloseView.setOnClickListener((v) -> {
                ViewClickInjector.viewOnClick(null, v);
                // Tracks the close with the business id as a string (id 2 becomes "2"), then
                // routes to the bean's close action.
                if (gameBean != null) {
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("action_type", String.valueOf(gameBean.getBusinessId()));
                    AnalyticsTracker.trackWithMap("click_close_roommode", map);
                }
                ActionRouter.route(v.getContext(), gameBean.getCloseAction());
            });
        } else {
            // A null, closed or unsupported bean hides the entrance, while the share listener
            // bound above stays attached.
            setBunchGameVisibility(View.GONE);
        }
    }

}
