/*
 * Collects every section of the guild index response into one BaseApiBean subclass, which callers
 * read field by field.
 */
package com.live.honey.bean.guild

import com.live.honey.bean.im.alert.NormalDialogData
import com.welvavik.core.api.base.BaseApiBean

/**
 * Every section except defaultIndex is nullable and defaults to null, so callers must null-check
 * each one, while defaultIndex falls back to 0. The tabConfig field is deprecated, and withdraw
 * and changeProfile share the GuildPerfectInfo type.
 */
data class GuildIndexBean(
    val info: GuildInfo? = null,
    val banners:List<GuildBanner>? = null,
    val moduleList: List<GuildModule>? = null,
    val phone: Phone? = null,
    @Deprecated("Deprecated")
    val tabConfig: TabConfig? = null,
    val levelTipPopup: NormalDialogData? = null,
    val withdraw: GuildPerfectInfo? = null, //提现用
    val changeProfile: GuildPerfectInfo? = null,
    val subsidy: GuildSubsidy? = null,
    val wallet:GuildWallet? = null,
    val aiGreetTemplate: AiGreetTemplate? = null,
    val greetMessageText:String? = null,
    val voiceMatch: GuildVoiceMatch? = null,
    val taskUrl:String? = null,
    val defaultIndex: Int = 0,
):BaseApiBean()
