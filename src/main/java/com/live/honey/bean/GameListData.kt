/*
 * Holds four read-only optional strings, icon, name, action and actionType, all null by default.
 */
package com.live.honey.bean

data class GameListData(
    val icon : String? = null,
    val name : String? = null,
    val action : String? = null,
    val actionType : String? = null
)
