/*
 * Event carrying the list of official messages for a live room.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.LiveRoomExtBean;

import java.util.List;

public class OfficialMsgEvent extends BaseEvent {

	/**
	 * Exposed as a public field with no getter, so receivers read it directly.
	 */
	public List<LiveRoomExtBean.OfficialMsg> officialMsg;

	public OfficialMsgEvent(List<LiveRoomExtBean.OfficialMsg> officialMsg) {
		this.officialMsg = officialMsg;
	}
}
