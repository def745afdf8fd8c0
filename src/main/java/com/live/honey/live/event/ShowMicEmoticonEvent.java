/*
 * Event carrying the emoticon to show on a mic seat.
 */
package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.live.bean.EmoticonBean;

public class ShowMicEmoticonEvent extends BaseEvent {
    private EmoticonBean emoticonBean;

    public ShowMicEmoticonEvent(EmoticonBean emoticonBean) {
        this.emoticonBean = emoticonBean;
    }

    public EmoticonBean getEmoticonBean() {
        return emoticonBean;
    }
}
