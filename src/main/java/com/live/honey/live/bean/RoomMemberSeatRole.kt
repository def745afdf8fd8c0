/*
 * Mutable seat-role record whose fields, except type, may all be null.
 */
package com.live.honey.live.bean

data class RoomMemberSeatRole(
    var type: Int,
    var name: String?,
    var isLock: Boolean?,
    var tip: String?,
    var popupTip: String?,
    var gotoAction: String?,
    var popupButtonTip: String?
)
