/*
 * One subtitle language entry as two non-null strings, lang and langCode.
 */
package com.live.honey.bean.drama

data class DramaSubtitleLanguageData(
    val lang: String,
    val langCode:String,
)
