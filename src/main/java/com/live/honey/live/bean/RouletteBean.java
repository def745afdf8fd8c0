/*
 * Records one roulette round: the seats that joined, the winning seat and the game id. The
 * constructor sets all three.
 */
package com.live.honey.live.bean;

import java.util.List;

public class RouletteBean {
    /**
     * Joined seats are strings while winnerMicSeat is an int, so comparing them needs a
     * conversion. Nothing here checks that the winner is among the joined seats.
     */
    private List<String> joinMicSeats;
    private int winnerMicSeat;
    private String gameId;//缓存游戏id

    /**
     * Stores the list reference as passed, so later changes to the caller's list show through
     * getJoinMicSeats.
     */
    public RouletteBean(int winnerMicSeat, List<String> joinMicSeats, String gameId) {
        this.winnerMicSeat = winnerMicSeat;
        this.joinMicSeats = joinMicSeats;
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }

    public List<String> getJoinMicSeats() {
        return joinMicSeats;
    }

    public int getWinnerMicSeat() {
        return winnerMicSeat;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setJoinMicSeats(List<String> joinMicSeats) {
        this.joinMicSeats = joinMicSeats;
    }

    public void setWinnerMicSeat(int winnerMicSeat) {
        this.winnerMicSeat = winnerMicSeat;
    }
}
