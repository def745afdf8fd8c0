/*
 * Immutable record of gif, icon, svga and action strings plus an isShow flag.
 */
package com.live.honey.bean

data class GuildMemberSign(val gif:String,val icon:String,val svga:String,val action:String,val isShow:Boolean)
