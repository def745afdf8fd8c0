/*
 * Event carrying the id of the roulette game to stop.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;

public class RouletteStopGameEvent extends BaseEvent {
    private String gameId;

    public RouletteStopGameEvent(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}
