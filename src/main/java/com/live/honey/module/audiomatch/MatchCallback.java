package com.live.honey.module.audiomatch;

import com.live.honey.bean.AudioMatchStartBean;
import com.live.honey.bean.RecommendUserBean;

/**
 * Results of the match protocol, reported by MatchController on the main thread.
 */
public interface MatchCallback {

    /**
     * The server asks for a new match (status STATUS_REMATCH).
     */
    void onRestartMatch();

    /**
     * A partner was found and the voice link is being set up.
     */
    void onMatchPending();

    /**
     * Seconds the matched chat lasts, for the option panel's countdown.
     */
    void onOptionState(int state);

    /**
     * Every start, action and status answer while matching.
     */
    void onMatchStarted(AudioMatchStartBean data);

    /**
     * The partner or the server stopped the match.
     */
    void onMatchStopped();

    /**
     * The chat is over or the server closed the match; the controller has already left the link.
     */
    void onMatchClosed();

    /**
     * The matched chat ended normally; data carries the rewards.
     */
    void onMatchFinished(AudioMatchStartBean data);

    void onRecommendUser(RecommendUserBean data);

    /**
     * MatchController.RESULT_MATCHED (0) ends the waiting once a partner is found, 1 closes the
     * panels, 2 means nobody was matched this time, 3 means the match expired.
     */
    void onMatchResult(int status);

    /**
     * A priority match needs more coins; url, when given, is the page to open.
     */
    void onRecharge(String state, String message, String url);

    /**
     * A request failed; everything goes back to the start panel.
     */
    void onCloseAll();

    /**
     * The voice link parameters arrived and the link is joining.
     */
    void onWaitingClosed();
}
