/*
 * Immutable value holder pairing a banner's numeric id with its title, cover and action strings.
 */
package com.live.honey.bean.guild

data class GuildBanner(val bannerId: Int, val title: String,val cover: String, val action: String)
