package com.live.honey.module.rank.event

import com.lanritia.eventext.base.BaseEvent

/**
 * Asks the rank container whose index equals this one to refresh the page it shows.
 */
class RankRefreshEvent(val index: Int) : BaseEvent()
