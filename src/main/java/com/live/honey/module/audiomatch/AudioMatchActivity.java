/*
 * Runs a voice-matching screen: launchMatch opens it with a match type, a join wait in seconds and
 * a match count, and onCreate starts matching after that wait. startMatchWithDelay resets the live
 * state, creates the controller and four view presenters once, then asks MatchController to start;
 * the controller reports back through the MatchCallback methods here. Every presenter writes the
 * shared matchMode field through onModeChanged, and the callbacks read it to route data, decide
 * how a stop is handled and whether back is allowed. finish and onDestroy release the connection,
 * drop pending delayed starts and clear the matching flag.
 */
package com.live.honey.module.audiomatch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.base.SystemUiDelegate;
import com.live.honey.bean.AudioMatchStartBean;
import com.live.honey.bean.MatchInfoBean;
import com.live.honey.bean.RecommendUserBean;
import com.live.honey.databinding.LayoutAudioMatchBinding;
import com.live.honey.live.LiveManager;
import com.live.honey.live.base.AbsLiveComponentActivity;
import com.live.honey.live.base.component.RootComponent;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.event.CloseGiftPanelEvent;
import com.live.honey.module.audiomatch.matchview.CountdownListener;
import com.live.honey.module.audiomatch.matchview.CountdownPresenter;
import com.live.honey.module.audiomatch.matchview.MatchMode;
import com.live.honey.module.audiomatch.matchview.OptionListener;
import com.live.honey.module.audiomatch.matchview.OptionPresenter;
import com.live.honey.module.audiomatch.matchview.ResultListener;
import com.live.honey.module.audiomatch.matchview.ResultPresenter;
import com.live.honey.module.audiomatch.matchview.StartListener;
import com.live.honey.module.audiomatch.matchview.StartPresenter;
import com.live.honey.module.wallet.ui.WalletActivity;
import com.live.honey.module.webview.WebViewActivity;
import com.live.honey.module.webview.WebViewDialog;
import com.live.honey.util.glide.ImgLoadUtil;
import com.welvavik.core.common.component.dispatcher.CmpDispatcher;
import com.welvavik.core.innergoto.GotoHelper;
import com.welvavik.core.toast.Toaster;

import java.lang.ref.WeakReference;

/**
 * 声音速配页面，包括匹配流程
 */
public class AudioMatchActivity extends AbsLiveComponentActivity implements MatchCallback {
    public RootComponent rootComponent;
    public FrameLayout backgroundLayout;
    public Handler handler = new Handler(Looper.getMainLooper());

    public String matchMode;
    public String matchType = "1";
    public int matchNum;
    public int joinWaitTime;

    public OptionPresenter optionPresenter;
    public CountdownPresenter countdownPresenter;
    public StartPresenter startPresenter;
    public MatchController matchPresenter;
    public ResultPresenter resultPresenter;

    public WebViewDialog webViewDialog;


    /**
     * The screen opens only when there is no connect manager or it has no channel id; otherwise a
     * toast is shown. A null context also leads to the toast.
     */
    public static void launchMatch(Context context, int time, int num, String type) {
        if (context != null && (ConnectManager.getConnectManager() == null ||
                TextUtils.isEmpty(ConnectManager.getConnectManager().getChannelId()))) {
            Intent intent = new Intent(context, AudioMatchActivity.class);
            intent.putExtra("match_type", type);
            intent.putExtra("join_wait_time", time);
            intent.putExtra("match_num", num);
            context.startActivity(intent);
        } else {
            Toaster.show(R.string.common_toast_has_audio_error);
        }
    }

    @Override
    public LayoutAudioMatchBinding getViewBinding() {
        return LayoutAudioMatchBinding.inflate(getLayoutInflater());
    }

    @Override
    @NonNull
    public RootComponent getRootComponent() {
        // The match key is made the current dispatcher before the root component is created and
        // attached to the dispatcher obtained for that same key; later calls return the same
        // component.
        if (rootComponent == null) {
            final String DISPATCHER_KEY = "NAME_DISPATCHER_MATCH";
            CmpDispatcher.setCurrentDispatcher(DISPATCHER_KEY);
            rootComponent = new RootComponent(this);
            rootComponent.attachToDispatcher(CmpDispatcher.obtain(DISPATCHER_KEY));
        }
        return rootComponent;
    }

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        backgroundLayout = (FrameLayout) findViewById(R.id.activity_audio_match_root_layout);
        ImgLoadUtil.loadIntoBackground(this, new WeakReference<>(backgroundLayout), "/scimage/06/71/067141BF-9F96-EABF-1E4E-7A8A282D82D020200430_L.png");
        // Missing extras give 0 for both numbers and null for the type.
        matchType = getIntent().getStringExtra("match_type");
        joinWaitTime = getIntent().getIntExtra("join_wait_time", 0);
        matchNum = getIntent().getIntExtra("match_num", 0);
        SystemUiDelegate.Companion.setupWindowBars(this);
        // A match count of 0, including when the extra is missing, closes the screen before any
        // presenter exists, so finish takes its early return.
        if (matchNum == 0) {
            finish();
            return;
        }
        startMatchWithDelay(true);
    }

    private void startMatchImmediately() {
        startMatchWithDelay(false);
    }

    /**
     * Runs on the first start and on every restart. Live state, role and the controller's init are
     * redone each time. Presenters are built only on the first call and then reused, so their
     * listeners keep writing to the same matchMode. Loading shown here is hidden later by
     * onMatchResult, onRecharge, onCloseAll or finish.
     */
    private void startMatchWithDelay(boolean hasDelayTime) {
        showLoading();

        LiveManager.getInstance().reset();
        ConnectManager.getConnectManager().switchRole(1);
        LiveManager.getInstance().setMatching(true);

        if (matchPresenter == null) {
            matchPresenter = new MatchController(this, this);
        }
        matchPresenter.init();

        if (resultPresenter == null) {
            resultPresenter = new ResultPresenter(backgroundLayout, new ResultListener() {
                @Override
                public void onAction(int code, String value) {
                    if (matchPresenter != null) {
                        matchPresenter.sendAction(matchMode, code, value);
                    }
                }

                @Override
                public void onClose() {
                    finish();
                }

                @Override
                public void onRefresh() {
                    if (matchPresenter != null) {
                        matchPresenter.refresh();
                    }
                }

                @Override
                public void onModeChanged(String currentMode) {
                    matchMode = currentMode;
                }
            });
        }
        resultPresenter.show();

        if (optionPresenter == null) {
            optionPresenter = new OptionPresenter(backgroundLayout, this, new OptionListener() {

                @Override
                public void onModeChanged(String currentMode) {
                    matchMode = currentMode;
                }
            });
        }


        if (countdownPresenter == null) {
            countdownPresenter = new CountdownPresenter(backgroundLayout, this, new CountdownListener() {
                @Override
                public void onAction(int code, String value) {
                    if (matchPresenter != null) {
                        matchPresenter.sendAction(matchMode, code, value);
                    }
                }

                @Override
                public void onClose() {
                    finish();
                }

                @Override
                public void onRestart(String matchNo) {
                    startMatchImmediately();
                }

                @Override
                public void onSelect(String matchNo) {
                    if (matchPresenter != null)
                        matchPresenter.selectMatch(matchNo);
                }

                @Override
                public void onModeChanged(String currentMode) {
                    matchMode = currentMode;
                }

                @Override
                public void onOpenUrl(String url) {
                    WebViewActivity.startWithToolbar(AudioMatchActivity.this, url, true);
                }
            });
        }

        if (startPresenter == null) {
            startPresenter = new StartPresenter(backgroundLayout, new StartListener() {
                @Override
                public void onAction(int code, String value) {
                    if (matchPresenter != null) {
                        matchPresenter.sendAction(matchMode, code, value);
                    }
                }

                @Override
                public void onClose() {
                    finish();
                }

                @Override
                public void onRestart(String matchNo) {
                    startMatchImmediately();
                }

                @Override
                public void onSelect(String matchNo) {
                    if (matchPresenter != null)
                        matchPresenter.selectMatch(matchNo);
                }

                @Override
                public void onRefresh() {
                    if (matchPresenter != null) {
                        matchPresenter.refresh();
                    }
                }

                @Override
                public void onModeChanged(String currentMode) {
                    matchMode = currentMode;
                }
            });
        }

        // With a delay, the start waits joinWaitTime seconds; for example, 3 gives 3000 ms. finish
        // and onDestroy remove this posted task, so it doesn't run after the screen closes.
        // Restarts always start at once.
        if (hasDelayTime) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    matchPresenter.startMatch(false, matchType);
                }
            }, joinWaitTime * 1000);
        } else {
            matchPresenter.startMatch(false, matchType);
        }
    }

    @Override
    public void onRestartMatch() {
        startMatchImmediately();
    }

    @Override
    public void onMatchPending() {
        // matchPending stays true until onMatchFinished clears it, and closePanels passes it on to
        // the countdown presenter.
        matchPending = true;
        if (optionPresenter != null) {
            optionPresenter.onMatched();
        }
    }

    @Override
    public void onOptionState(final int state) {
        optionPresenter.startCountdown(state);
    }

    public boolean matchPending;

    /**
     * Start data goes only to the presenter for the current mode; in any other mode it is dropped.
     */
    @Override
    public void onMatchStarted(final AudioMatchStartBean data) {
        if (startPresenter != null && TextUtils.equals(matchMode, MatchMode.MODE_START)) {
            startPresenter.update(data);
        }

        if (countdownPresenter != null && TextUtils.equals(matchMode, MatchMode.MODE_COUNTDOWN)) {
            countdownPresenter.update(data);
        }
    }

    /**
     * A stop in queue mode is handled as result 1, which closes the panels. In result mode it is
     * handled as result 2, which resets and restarts the start presenter. Other modes ignore the
     * stop.
     */
    @Override
    public void onMatchStopped() {
        if (TextUtils.equals(matchMode, MatchMode.MODE_QUEUE)) {
            onMatchResult(1);
        } else if (TextUtils.equals(matchMode, MatchMode.MODE_RESULT)) {
            onMatchResult(2);
        }
    }

    @Override
    public void onMatchClosed() {
        if (matchPresenter != null) {
            matchPresenter.cancel();
        }
        closePanels();
    }

    @Override
    public void onMatchFinished(AudioMatchStartBean data) {
        matchPending = false;
        if (resultPresenter != null) {
            resultPresenter.showResult(data);
        }
    }

    /**
     * In result mode the recommendation goes to the result presenter and stops there; in start
     * mode it goes to the start presenter.
     */
    @Override
    public void onRecommendUser(RecommendUserBean data) {
        if (TextUtils.equals(matchMode, MatchMode.MODE_RESULT)) {
            if (resultPresenter != null) {
                resultPresenter.showRecommend(data);
                return;
            }
        }
        if (TextUtils.equals(matchMode, MatchMode.MODE_START)) {
            if (startPresenter != null) {
                startPresenter.showRecommend(data);
            }
        }
    }

    public MatchInfoBean matchInfo;


    /**
     * Every status first hides the result view, cancels the current match and hides loading.
     * Status 1 closes the panels, and status 2 closes them in queue mode and otherwise resets and
     * restarts the start presenter. Status 3 shows the expiry toast and closes the screen, and
     * other values do nothing more.
     */
    @Override
    public void onMatchResult(int status) {
        resultPresenter.hide();
        if (matchPresenter != null) {
            matchPresenter.cancel();
        }
        hideLoading();
        switch (status) {
            case 1:
                closePanels();
                break;
            case 2:
                if (TextUtils.equals(matchMode, MatchMode.MODE_QUEUE)) {
                    closePanels();
                } else {
                    startPresenter.reset();
                    startPresenter.restart();
                }
                break;
            case 3:
                Toaster.show(R.string.common_match_expire);
                finish();
                break;
            default:
                break;
        }

    }


    /**
     * A non-empty url is opened through GotoHelper; otherwise the wallet screen is started.
     */
    @Override
    public void onRecharge(String state, String message, String url) {
        hideLoading();

        if (!TextUtils.isEmpty(url)) {
            GotoHelper.openGoto(this, url);
            return;
        }

        startActivity(new Intent(this, WalletActivity.class));
    }

    /**
     * Back is ignored in queue mode; in every other mode it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.equals(matchMode, MatchMode.MODE_QUEUE)) {
            return;
        }
        finish();

    }

    /**
     * Stops the current match and resets the start view, but leaves the screen open.
     */
    @Override
    public void onCloseAll() {
        resultPresenter.hide();
        hideLoading();
        if (matchPresenter != null) {
            matchPresenter.cancel();
        }
        startPresenter.reset();
    }

    @Override
    public void onWaitingClosed() {
        if (resultPresenter != null) {
            resultPresenter.dismissWaiting();
        }
    }

    /**
     * 关闭所有的弹窗
     */
    public void closePanels() {
        if (webViewDialog != null && webViewDialog.isShowing()) {
            webViewDialog.dismiss();
        }

        if (optionPresenter != null) {
            optionPresenter.close();
        }
        NotifyDispatcher.dispatchEvent(new CloseGiftPanelEvent());
        countdownPresenter.finishMatch(matchInfo, matchPending);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        ConnectManager.getConnectManager().release();
        hideLoading();
        handler.removeCallbacksAndMessages(null);
        LiveManager.getInstance().setMatching(false);
        if (matchPresenter == null) {
            return;
        }
        matchPresenter.release();
        optionPresenter.release();
        resultPresenter.hide();
        matchPresenter.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConnectManager.getConnectManager().release();
        LiveManager.getInstance().setMatching(false);
        hideLoading();
        handler.removeCallbacksAndMessages(null);
        if (matchPresenter == null) {
            return;
        }

        if (TextUtils.equals(matchMode, MatchMode.MODE_RESULT)) {
            matchPresenter.exit(1);
        }
        optionPresenter.release();
        resultPresenter.hide();
        matchPresenter.release();
        matchPresenter.cancel();
    }

}
