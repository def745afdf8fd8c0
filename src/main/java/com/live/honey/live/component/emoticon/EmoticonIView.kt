/*
 * Declares the two view calls the emoticon view model makes: noble tip and picker dialog.
 */
package com.live.honey.live.component.emoticon

import com.live.honey.live.bean.NewEmotionListBean
import com.welvavik.core.common.component.IComponentView

interface EmoticonIView:IComponentView {
    fun showNobleTip(url: String?)
    fun showDialog(listBean: NewEmotionListBean)
}
