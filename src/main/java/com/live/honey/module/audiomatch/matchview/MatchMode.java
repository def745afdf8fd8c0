package com.live.honey.module.audiomatch.matchview;

/**
 * Modes of the match screen, as the server names them in AudioMatchStartBean.matchMode. The
 * presenter that shows a panel reports its mode through its listener's onModeChanged.
 */
public class MatchMode {
    /**
     * 匹配中
     */
    public static final String MODE_START = "start";
    /**
     * 倒计时匹配中
     */
    public static final String MODE_COUNTDOWN = "countdown";
    /**
     * 优先匹配排队中，不能返回
     */
    public static final String MODE_QUEUE = "queue";
    /**
     * 已匹配，对聊中或对聊结束
     */
    public static final String MODE_RESULT = "result";
}
