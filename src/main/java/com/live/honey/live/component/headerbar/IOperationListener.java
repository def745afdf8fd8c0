/*
 * Callbacks keyed by game id, for dismissing a game or handling a countdown action.
 */
package com.live.honey.live.component.headerbar;

public interface IOperationListener {

    void dismiss(String gameId);

    void onCountdownAction(String gameId, int bizId);
}
