/*
 * Room display state where mode defaults to 1, type to 0 and roomModeSrc to "1"; the detail
 * objects start null and linkDatas starts as an empty list.
 */
package com.live.honey.live.bean

data class RoomShowMode(
    var mode: Int = 1,
    var type: Int = 0,
    var chatDetail: ChatDetail? = null,
    var detail: GameDetail? = null,
    var roomModeSrc: String = "1",
    var themeDetail: ThemeDetail? = null,
    var linkDatas: MutableList<LinkDataBean>? = mutableListOf(),
    var seatMemberUrl: String? = null
)
