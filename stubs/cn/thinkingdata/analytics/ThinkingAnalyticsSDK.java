// Stand-in for the ThinkingData SDK's instance class (cn.thinkingdata.analytics.ThinkingAnalyticsSDK), which no
// registry serves: keeps the server time given to calibrateTime, so event times follow it.
package cn.thinkingdata.analytics;

import android.os.SystemClock;

public final class ThinkingAnalyticsSDK {

    private static volatile long sServerTime;
    private static volatile long sCalibratedAt = -1;

    private ThinkingAnalyticsSDK() {
    }

    public static void calibrateTime(long timestamp) {
        sServerTime = timestamp;
        sCalibratedAt = SystemClock.elapsedRealtime();
    }

    static long currentTimeMillis() {
        long calibratedAt = sCalibratedAt;
        return calibratedAt < 0 ? System.currentTimeMillis() : sServerTime + SystemClock.elapsedRealtime() - calibratedAt;
    }
}
