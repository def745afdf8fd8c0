/*
 * Dialog for a box that is not yet open. It shows the title, subtitle, avatar and rewards, and
 * runs a once-per-second countdown. When the time is up it swaps to a tappable layer that sends
 * the open request. onCreate binds the views before initEvent wires the clicks and initView fills
 * the content and starts the countdown. Ticks and the layer switch share the timing fields. A
 * successful open either follows the returned action or reports the hit and posts a result event.
 */
package com.live.honey.live.component.box;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.live.bean.BoxInfoBean;
import com.live.honey.live.event.ShowBoxResultEvent;
import com.live.honey.live.request.OpenBoxRequest;
import com.live.honey.module.feed.view.create.CircleProgressView;
import com.live.honey.util.glide.ImgLoadUtil;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.common.component.dispatcher.CmpDispatcher;

import io.reactivex.rxjava3.disposables.Disposable;

import com.welvavik.core.innergoto.GotoHelper;

import com.live.honey.util.datatrack.TDDataTrackManager;

public class UnOpenBoxDialog extends Dialog {
    /**
     * Tick length in milliseconds. Each message advances the countdown by this much, and the next
     * tick is posted this far ahead.
     */
    private final static  int INTERVAL = 1000;
    private BoxInfoBean boxInfoBean;
    private String tradeNo;
    private String roomId;

    public UnOpenBoxDialog(Context context, BoxInfoBean boxInfoBean, String roomId , String tradeNo) {
        super(context);
        this.boxInfoBean = boxInfoBean;
        this.tradeNo = tradeNo;
        this.roomId = roomId;
    }



    CircleProgressView progressView;
    View closeView;
    ImageView avatarView;
    ViewGroup unopenParentLayout;
    ViewGroup openedParentLayout;
    //未打开层
    TextView titleView;
    TextView subTitleView;
    RewardView rewardView;
    TextView countView;

    private Disposable disposable;
    /**
     * Timing state in milliseconds. maxTime is the full span, 60 seconds until initView overwrites
     * it. passTime is the elapsed part, and extraTime is the remainder shown in the label.
     */
    private float maxTime = 60 * 1000f;
    private float passTime = 0L;
    private int extraTime = 0;
    private float startProgress = 0f;


    private final static int REFRESH_INTERVAL = 20;

    /**
     * One tick per message on the main thread. With a total of 60 and a countdown of 15, the first
     * tick moves passTime to 46000 and extraTime to 14000, so the label reads 14. After fifteen
     * ticks passTime reaches 60000, progress is pinned to 1 and the open layer appears.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            passTime += INTERVAL;
            extraTime -= INTERVAL;

            if (passTime >= maxTime) {
                passTime =maxTime;
                progressView.setProgress(1f);
                closeCountDown();
                showOpenLayout();
            } else {
                countView.setText(getContext().getString(R.string.string_secons_later, (int)Math.floor(extraTime / INTERVAL)));
                progressView.setProgress(passTime / maxTime);
                // Clearing the queue before posting keeps a single pending tick, so stacked
                // messages never speed up the countdown.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, INTERVAL);
            }
        }
    };

    /**
     * Drops any queued tick so the views stop updating, and disposes the subscription if one is
     * held.
     */
    private void closeCountDown() {
        handler.removeCallbacksAndMessages(null);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void initEvent() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        openedParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the open request for this room and trade number. Only the success path
                // closes the dialog.
                new OpenBoxRequest(roomId, tradeNo)
                        .execute(new RequestCallback<BoxInfoBean>() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                            }

                            @Override
                            public void onSuccess(int code, BoxInfoBean result) {
                                super.onSuccess(code, result);

                                if (isShowing()) {
                                    dismiss();
                                }

                                // A non-empty action wins: the action is opened and no result
                                // event is sent. Otherwise the result is reported and dispatched
                                // only when it carries opened data.
                                if(!TextUtils.isEmpty(result.getAction())){
                                    GotoHelper.openGoto(getContext(), result.getAction());
                                }else{
                                    if(result.getOpened() != null){
                                        reportShowRanking(result.getOpened().isHit());
                                        CmpDispatcher.getInstance().sendEvent(new ShowBoxResultEvent(result));
                                    }
                                }
                            }
                        });
            }
        });
    }

    private void initView() {
        // Nothing is filled or started when the unopened data is missing or the box is already
        // open, so the inflated defaults stay.
        if (boxInfoBean == null || boxInfoBean.getUnOpen() == null || boxInfoBean.isOpened()) {
            return;
        }

        titleView.setText(boxInfoBean.getUnOpen().getTitle());
        ImgLoadUtil.avatar(getContext(), avatarView, boxInfoBean.getUnOpen().getUser().getAvatar());

        subTitleView.setText(boxInfoBean.getUnOpen().getSubTitle());

        // A countdown of zero or less means the box can be opened at once. The open layer shows
        // with a full ring and no tick is scheduled.
        if (boxInfoBean.getUnOpen().getCountdown() <= 0) {
            openedParentLayout.setVisibility(View.VISIBLE);
            progressView.setProgGradient(Color.parseColor("#ffe080"), Color.parseColor("#ffbd46"));
            progressView.setProgress(1f);
            unopenParentLayout.setVisibility(View.GONE);
        } else {
            openedParentLayout.setVisibility(View.GONE);
            unopenParentLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgGradient(Color.parseColor("#ffe080"), Color.parseColor("#ffbd46"));
            // Seconds become milliseconds, and elapsed time is total minus remaining. A total of
            // 60 and a countdown of 15 give a passTime of 45000 and a start progress of 0.75.
            extraTime = boxInfoBean.getUnOpen().getCountdown() * 1000;
            maxTime = boxInfoBean.getUnOpen().getTotal() * 1000;
            passTime = maxTime - extraTime;
            startProgress = passTime / maxTime;
            progressView.setProgress(startProgress);
            setRecordCountdown(true);
        }

        rewardView.setData(boxInfoBean.getUnOpen().getRewardList());
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void setRecordCountdown(boolean show) {
        closeCountDown();
        if (show) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, INTERVAL);
        }
    }


    private void showOpenLayout() {
        closeCountDown();
        unopenParentLayout.setVisibility(View.GONE);
        openedParentLayout.setVisibility(View.VISIBLE);
    }



    /**
     * Stopping the countdown after closing keeps ticks from touching the views of a closed dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        closeCountDown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view and all lookups must come before initEvent and initView, which use
        // these fields.
        setContentView(R.layout.dialog_unopen_box_layout);
        progressView = findViewById(R.id.progressBar);
        closeView = findViewById(R.id.close_bt);
        avatarView = findViewById(R.id.avatar_iv);
        unopenParentLayout = findViewById(R.id.unopen_lay);
        openedParentLayout = findViewById(R.id.ranking_list_layout);
        //未打开层
        titleView = findViewById(R.id.title_tv);
        subTitleView = findViewById((R.id.sub_title_tv));
        rewardView = findViewById(R.id.reward_lay);
        countView = findViewById(R.id.count_tv);

        // Outside touches do not close the dialog. The transparent window background leaves only
        // the layout's own drawing visible.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        initEvent();
        initView();
    }



    /**
     * Sends an open_box tracking event whose action_result is 0 for a hit and 1 for a miss.
     */
    public static void reportShowRanking(boolean hit) {


        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("action_result", hit?0:1);
        TDDataTrackManager.INSTANCE.dispatchEvent("open_box", map);
    }

}
