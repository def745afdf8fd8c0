/*
 * Groups a greeting template's flags, crystal cost, entrance settings and content; the two nested
 * objects default to null.
 */
package com.live.honey.bean.guild

data class AiGreetTemplate(
    val aiGreetingEntranceSet: AiGreetingEntranceSet? = null,
    val isReadyAiGreeting : Boolean, // 问候语模板存在
    val isOpenAiGreeting : Boolean,  // 问候语模板开启中
    val greetingCrystal : Int,  //发出问候语时使用的水晶量
    val aiGreetingSend: AiGreetingContent? = null, // 问候语内容 ,
)
