/*
 * Holds nullable title, subtitle, icon and action strings, all defaulting to null.
 */
package com.live.honey.bean.guild

data class GuildVoiceMatch(
    val title: String? = null,
    val subtitle: String? = null,
    val icon: String? = null,
    val action: String? = null)
