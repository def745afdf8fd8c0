/*
 * An event that carries one album id, which may be null.
 */
package com.live.honey.module.group.event

import com.lanritia.eventext.base.BaseEvent

class OnAlbumSelectEvent(var albumId: String?) : BaseEvent() {

}
