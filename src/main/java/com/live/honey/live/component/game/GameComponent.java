/*
 * Holds the live room's game-center data and opens it in a dialog, driven by EventBus events that
 * all run on the main thread. When the room profile is ready, it records whether the user is
 * master and fetches the game-center data. Game-center red-dot pushes update both a
 * gameId-to-count map and the matching game in the loaded data, and refresh the dialog if it is
 * open. Room-ext and PK-state events keep isPKStart current, and business-mode events set
 * businessId; these values are handed to the dialog when it opens. Request callbacks do nothing
 * once the component is detached.
 */
package com.live.honey.live.component.game;

import android.app.Activity;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentActivity;

import com.elmelin.hiui.HJLOG;
import com.elmelin.hiui.dialog.fragment.CompatDialogFragment;
import com.live.honey.live.base.event.OnRoomExtEvent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.bean.GameCenterBean;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.component.AbstractComponent;
import com.live.honey.live.event.PKStateEvent;
import com.live.honey.live.event.ShowGameCenterEvent;
import com.live.honey.live.event.UpdateBusinessModeEvent;
import com.live.honey.live.proto.Live;
import com.live.honey.live.proto.PbRedDot;
import com.live.honey.live.request.GetGameCenterRequest;
import com.welvavik.core.api.base.RequestCallback;
import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameComponent extends AbstractComponent<GameView> {
    private static final String TAG = "GameComponent";

    /**
     * Set true in onAttach and false in onDetach; request callbacks check it so a response that
     * arrives after detach neither stores data nor opens the dialog.
     */
    private boolean isAttach = false;
    private boolean isMaster = false;

    /**
     * Red-dot count per gameId, filled from loaded data by calRedDot and from pushes by
     * handleRedDotToMap; a later put for the same id overwrites the earlier count.
     */
    private final ArrayMap<String, Integer> gameRedDotMap = new ArrayMap<>();

    /**
     * Null until a GetGameCenterRequest succeeds with non-null data; while null, showGameCenter
     * and handGameRedDot return without doing anything.
     */
    private GameCenterBean gameCenterBean;

    /**
     * The most recently created dialog; updateGameRedDot refreshes it only while it is showing.
     */
    private GameCenterDialog gameCenterDialog;
    private LiveRoomExtBean mExtBean;

    /**
     * Stays 0 until an UpdateBusinessModeEvent arrives, and is passed to the dialog when it opens.
     */
    private int businessId = 0;

    private boolean isPKStart = false;

    public GameComponent(Activity activity) {
        super(activity);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * A null event or ext bean resets isPKStart to false but keeps the previous mExtBean.
     * Otherwise PK counts as started only when PK data exists with a non-zero stage; for example,
     * stage 0 gives false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initRoomExt(OnRoomExtEvent event) {
        HJLOG.instance.e(TAG, "OnRoomExtEvent");

        if (event == null || event.getmExtBean() == null) {
            isPKStart = false;
            return;
        }

        mExtBean = event.getmExtBean();
        if (mExtBean.getDisplaySwitch() != null) {
            HJLOG.instance.e(TAG, "getPk = " + mExtBean.getDisplaySwitch().getPk());
        }
        isPKStart = mExtBean.getPkDataBean() != null && mExtBean.getPkDataBean().getStage() != 0;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        isAttach = true;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttach = false;
    }

    /**
     * Pushes of any red-dot type other than Game_Center are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRedDot(PbRedDot dot) {
        if (dot.getMsg().getType() != Live.RedDot.RedDotType.Game_Center)
            return;
        handleRedDotToMap(dot);
        handleBottomRedDot();
    }

    /**
     * If the event or bean is null, isMaster keeps its old value, but the data request is still
     * sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomProfileFull(OnRoomProfileInitEvent event) {
        if (event != null && event.getBean() != null) {
            isMaster = event.getBean().isMaster();
        }
        getGameData(); // 首次进房间请求，处理红点通知
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkStatusEvent(PKStateEvent event) {
        HJLOG.instance.e(TAG, "PKStateEvent");

        if (event == null)
            return;

        HJLOG.instance.e(TAG, "isPKStart = " + event.isStart());

        isPKStart = event.isStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGameCenter(ShowGameCenterEvent event) {
        // With no data loaded yet, this fetches first and opens the dialog only after a success
        // with non-null data; otherwise it opens at once with the cached data.
        if (gameCenterBean == null) {
            new GetGameCenterRequest().holdBy(this).execute(new RequestCallback<GameCenterBean>() {
                @Override
                public void onSuccess(int code, GameCenterBean data) {
                    super.onSuccess(code, data);
                    if (!GameComponent.isComponentAttached(GameComponent.this)) return;
                    if (data != null) {
                        GameComponent.setGameCenterBean(GameComponent.this, data);
                        GameComponent.recalcRedDot(GameComponent.this);
                        GameComponent.refreshBottomRedDot(GameComponent.this);
                        GameComponent.openGameCenter(GameComponent.this);
                    }
                }

            });
        } else {
            showGameCenter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDiscoMode(UpdateBusinessModeEvent event) {
        businessId = event.getBusinessId();

    }

    //获取游戏中心数据
    private void getGameData() {
        // Same fetch as the show path but without opening the dialog; it stores the data, rebuilds
        // the red-dot map and updates the bottom red dot.
        new GetGameCenterRequest().holdBy(this).execute(new RequestCallback<GameCenterBean>() {
            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
            }

            @Override
            public void onSuccess(int code, GameCenterBean data) {
                super.onSuccess(code, data);
                if (!GameComponent.isComponentAttached(GameComponent.this)) return;
                if (data != null) {
                    GameComponent.setGameCenterBean(GameComponent.this, data);
                    GameComponent.recalcRedDot(GameComponent.this);
                    GameComponent.refreshBottomRedDot(GameComponent.this);
                }
            }

        });
    }

    // 更新本地游戏红点数据
    private void handGameRedDot(String businessId, int num) {
        // Searches the amusement list before the bunch list and stops at the first gameId match,
        // so an id in both lists updates only the amusement entry. An unknown id changes nothing
        // and no refresh happens.
        if (gameCenterBean == null) return;
        if (gameCenterBean.getAmusement() != null) {
            for (GameCenterBean.Amusement amusement : gameCenterBean.getAmusement()) {
                if (amusement.getGameId().equals(businessId)) {
                    amusement.setRedDot(num);
                    updateGameRedDot();
                    return;
                }
            }
        }
        if (gameCenterBean.getBunchList() != null) {
            for (GameCenterBean.BunchGame bunchGame : gameCenterBean.getBunchList()) {
                if (bunchGame.getGameId().equals(businessId)) {
                    bunchGame.setRedDot(num);
                    updateGameRedDot();
                    return;
                }
            }
        }
    }

    // 更新当前游戏中心红点数据
    private void calRedDot() {
        // Copies each game's count into the map without removing anything, so ids missing from the
        // new data keep their old counts. Bunch entries are written second, so they win over an
        // amusement entry with the same id.
        if (gameCenterBean == null) return;
        if (gameCenterBean.getAmusement() != null) {
            for (GameCenterBean.Amusement amusement : gameCenterBean.getAmusement()) {
                gameRedDotMap.put(amusement.getGameId(), amusement.getRedDot());
            }
        }
        if (gameCenterBean.getBunchList() != null) {
            for (GameCenterBean.BunchGame bunchGame : gameCenterBean.getBunchList()) {
                gameRedDotMap.put(bunchGame.getGameId(), bunchGame.getRedDot());
            }
        }
    }

    //展开游戏中心，纯展示功能
    private void showGameCenter() {
        // act stays null unless the activity is a FragmentActivity, and then the liveness check
        // returns early.
        FragmentActivity act = null;
        if (getActivity() instanceof FragmentActivity) {
            act = (FragmentActivity) getActivity();
        }
        if (!ActivityUtils.isActivityAlive(act)) return;
        if (gameCenterBean == null) return;

        // A new dialog is made on every call. isMaster, businessId and isPKStart are passed by
        // value, so later events do not change a dialog that is already shown.
        gameCenterDialog = new GameCenterDialog();
        gameCenterDialog.setData(gameCenterBean, isMaster, businessId, mExtBean, isPKStart);
        gameCenterDialog.show(act.getSupportFragmentManager(), "GameCenterDialog");
    }

    //TODO 更新底部游戏红点数量
    private void handleBottomRedDot() {

    }

    // 纯展示功能，不需要逻辑化处理，处理红点数据COPY进游戏中心红点列表
    private void handleRedDotToMap(PbRedDot pbRedDot) {
        // The map is updated even before gameCenterBean loads, so an early push is kept. When the
        // data arrives, calRedDot overwrites that count for any id present in the data.
        if (pbRedDot == null || pbRedDot.getMsg() == null) return;
        Live.RedDot redDot = pbRedDot.getMsg();
        String gameId = redDot.getBusinessId();
        gameRedDotMap.put(gameId, redDot.getRedDotNum());
        handGameRedDot(gameId, redDot.getRedDotNum());
    }

    // 刷新游戏中心红点显示
    private void updateGameRedDot() {
        // The field is read into a CompatDialogFragment local so that isShowing can be called on
        // it.
        CompatDialogFragment dialog = gameCenterDialog;
        if (dialog != null && dialog.isShowing()) {
            gameCenterDialog.refresh();
        }
    }

    /**
     * These static helpers let the anonymous request callbacks reach the component's private state
     * and methods.
     */
    public static boolean isComponentAttached(GameComponent component) {
        return component.isAttach;
    }

    public static void setGameCenterBean(GameComponent component, GameCenterBean gameCenterBean) {
        component.gameCenterBean = gameCenterBean;
    }

    public static void recalcRedDot(GameComponent component) {
        component.calRedDot();
    }

    public static void refreshBottomRedDot(GameComponent component) {
        component.handleBottomRedDot();
    }

    public static void openGameCenter(GameComponent component) {
        component.showGameCenter();
    }
}
