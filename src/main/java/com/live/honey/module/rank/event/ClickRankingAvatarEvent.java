/*
 * Empty event type that carries no data, so only its class identifies the event.
 */
package com.live.honey.module.rank.event;

public class ClickRankingAvatarEvent {
}
