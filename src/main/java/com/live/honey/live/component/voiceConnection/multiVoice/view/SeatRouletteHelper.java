/*
 * Runs a spotlight that hops from seat to seat: a pooled background thread sleeps for a varying
 * interval and posts message 0 to a main-thread Handler, which lights the next seat with effect 1
 * and plays a tick sound. preStart runs one lap over every seat as a preview, only while its
 * preference flag is unset; start runs a game over the joined seats that speeds up, then after
 * message 1 slows down and halts on the winner's seat with effect 6. setAllSeatView must supply a
 * map before either start, since both return early without one, and reset clears it.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.live.honey.R;
import com.live.honey.live.bean.RouletteBean;
import com.live.honey.live.component.voiceConnection.baseView.SeatView;
import com.live.honey.live.manager.AdminManager;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import session.UserSession;

import ui.ResourcePreloader;

import analytics.AnalyticsTracker;

import executor.ThreadPoolUtil;
import executor.ThreadPriority;

public class SeatRouletteHelper {

    /**
     * Both speeds are sleep times in milliseconds between hops, so a smaller value is a faster
     * spotlight.
     */
    private static final int DEFAULT_SPEED = 280;// 默认幻灯片轮播速度
    private static final int MIN_SPEED = 200;// 超过此速度，就会慢下来
    private int currentIndex = 0;
    /**
     * Hops counted by getInterruptTime; only reset clears it, so it decides when speeding up
     * begins.
     */
    private int currentTotal = 0;
    /**
     * Position in mSeatViewList of the winner's seat, where a game halts.
     */
    private int stayIndex = 0;
    private Handler mHandler;
    private boolean isMarqueeRunning = false;
    private String mGameId;
    private boolean isGameRunning = false;
    /**
     * Raised by each startGame; a loop compares it with the value it captured and stops posting
     * once a newer game has begun.
     */
    private volatile int mGameToken = 0;
    private boolean isTryToStop = false;
    private int currentSpeed = DEFAULT_SPEED;
    private Map<Integer, SeatView> seatViewMap;
    private List<SeatView> mSeatViewList = new ArrayList<>();

    // 聚光灯类型:1 预备;2 正式开始;3
    private int playType = 0;
    //预备动效是否已跑完一轮
    private boolean isPreEnd = false;
    private String masterId;
    private RoulettePlayerListener mRouletteListener;

    public SeatRouletteHelper(Map<Integer, SeatView> seatViewMap) {
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages arriving after a stop are dropped here, including one the thread posted
                // just before it noticed.
                if (!isGameRunning) {
                    return;
                }
                if (msg.what == 0) {
                    currentIndex++;
                    if (currentIndex >= mSeatViewList.size()) {
                        isPreEnd = true;
                        currentIndex = 0;
                    }
                    // A game halts only when stopping was asked for, the speed has climbed back to
                    // 280 and the spotlight lands on the winner, e.g. winner at index 2 of 4: laps
                    // continue at 280 until the index is 2.
                    if (isTryToStop && (currentSpeed == DEFAULT_SPEED) && (stayIndex == currentIndex)) {
                        playType = 3;
                        isGameRunning = false;
                        if (mSeatViewList.size() != 0 && mSeatViewList.get(currentIndex) != null) {
                            mSeatViewList.get(currentIndex).playSvga(6);

                        }
                        stopRequest();
                        ResourcePreloader.getInstance().playSound(R.raw.voiceconnet_seat_spotlight_sound_end, 0);
                        mHandler.removeCallbacksAndMessages(null);
                        return;
                    }
                    if (isPreEnd && playType == 1) {//预备动效结束
                        isGameRunning = false;
                        return;
                    }
                    if (currentSpeed == MIN_SPEED && playType == 2) {//达到最快速度后，三秒后开始减速
                        playType = 3;
                        // Setting playType 3 makes this fire once; any pending stop is replaced
                        // and message 1 arrives 3000 ms later to begin slowing.
                        mHandler.removeMessages(1);
                        mHandler.sendEmptyMessageDelayed(1, 3000);
                    }
                    if (mSeatViewList.size() != 0 && mSeatViewList.get(currentIndex) != null) {
                        mSeatViewList.get(currentIndex).playSvga(1);
                    }


                    ResourcePreloader.getInstance().playSound(R.raw.voiceconnet_seat_spotlight_sound, 0);
                } else {
                    tryToStop();
                }
            }
        };

        this.seatViewMap = seatViewMap;
    }

    private void startGame() {
        isGameRunning = true;
        isTryToStop = false;
        currentSpeed = DEFAULT_SPEED;
        final int token = ++mGameToken;
        ThreadPoolUtil.execute(ThreadPriority.High, new Runnable() {
            @Override
            public void run() {
                // The loop ends when the game stops or a newer startGame replaces its token; the
                // check after the sleep keeps a replaced loop from posting one last hop.
                while (isGameRunning && token == mGameToken) {
                    try {
                        Thread.sleep(getInterruptTime());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (token == mGameToken) {
                        mHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }

    /**
     * Calls onPreStop with the game id once for each seat held by the current user.
     */
    private void stopRequest() {
        for (SeatView item : mSeatViewList) {
            if (item == null) {
                continue;
            }
            if (mRouletteListener != null && TextUtils.equals(item.getSeatUserId(), UserSession.getUserId())) {
                mRouletteListener.onPreStop(mGameId);
            }
        }
    }

    private void tryToStop() {
        isTryToStop = true;
    }

    /**
     * Example with 4 seats and a fresh count: hops 1 to 3 wait 280 ms, hop 4 waits 270, and each
     * later hop 10 less until hop 11 reaches 200; once stopping, each hop adds 10, reaching 280
     * again after 8 hops. An empty seat list returns 280 without counting.
     */
    private long getInterruptTime() {
        if (mSeatViewList.size() == 0) {
            return DEFAULT_SPEED;
        }
        currentTotal++;
        if (isTryToStop) {
            //每次递增10
            currentSpeed += 10;
            if (currentSpeed > DEFAULT_SPEED) {
                currentSpeed = DEFAULT_SPEED;
            }
        } else {
            if (currentTotal / mSeatViewList.size() > 0) {
                currentSpeed -= 10;
            }
            if (currentSpeed < MIN_SPEED) {
                currentSpeed = MIN_SPEED;
            }
        }
        return currentSpeed;
    }

    public boolean isGameRunning() {
        return isGameRunning;
    }

    public void preStart() {
        if (null == seatViewMap) {
            return;
        }
        if (SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_ROULETTE", false)) {
            return;
        }
        /*如果已经出现过，就不用出现*/
        SPUtils.getInstance("SP_NAME_SETTING").put("SP_KEY_ROULETTE", true);

        isPreEnd = false;
        // Starting at -1 makes the first hop light index 0; a 4-seat preview lights 0 to 3 and
        // ends when the fifth hop wraps.
        currentIndex = -1;
        playType = 1;
        mSeatViewList.clear();
        for (SeatView value : seatViewMap.values()) {
            mSeatViewList.add(value);
        }

        startGame();

    }

    public void release() {
        // The background loop exits after its current sleep, and the listener is dropped so no
        // stop callback follows.
        isGameRunning = false;
        mHandler.removeCallbacksAndMessages(null);
        mRouletteListener = null;
    }

    public void reset() {
        // Clears the seats and the map, so preStart and start do nothing until setAllSeatView
        // supplies a map again.
        mSeatViewList.clear();
        seatViewMap = null;
        currentIndex = 0;
        currentTotal = 0;
        stayIndex = 0;
        playType = 0;
    }

    public void setAllSeatView(Map<Integer, SeatView> seatViewMap) {
        this.seatViewMap = seatViewMap;
    }


    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public void setRouletteListener(RoulettePlayerListener mRouletteListener) {
        this.mRouletteListener = mRouletteListener;
    }

    public void start(RouletteBean bean) {
        if (null == seatViewMap) {
            return;
        }
        if (null == bean) {
            return;
        }

        ArrayMap<String, Object> properties = new ArrayMap<>();
        properties.put("gameuser_number", String.valueOf(bean.getJoinMicSeats().size()));
        String roleAnchor = "1";
        // Analytics role: "1" when the current user is the master, else "3" for an admin and "2"
        // for others.
        String roleUser = AdminManager.getInstance().isAdmin() ? "3" : "2";
        properties.put("action_identity", UserSession.isCurrentUser(masterId) ? roleAnchor : roleUser);
        AnalyticsTracker.track("start_roulette", properties);

        mGameId = bean.getGameId();

        playType = 2;
        mSeatViewList.clear();
        // Seats are looked up by the joined seat numbers in order; a number missing from the map
        // adds null, which the hop and stop steps skip. If no joined seat matches the winner,
        // stayIndex keeps its earlier value.
        for (int i = 0; i < bean.getJoinMicSeats().size(); i++) {
            if (bean.getWinnerMicSeat() == Integer.valueOf(bean.getJoinMicSeats().get(i))) {
                stayIndex = i;
            }
            mSeatViewList.add(seatViewMap.get(Integer.valueOf(bean.getJoinMicSeats().get(i))));
        }
        startGame();
    }

    public void stopPrepare() {
        // Only a preview (playType 1) is stopped; a running game is left alone.
        if (playType == 1) {
            isGameRunning = false;
        }
    }
}
