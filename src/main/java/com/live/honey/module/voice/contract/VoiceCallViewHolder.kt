/*
 * Holds nullable references to the views of a voice call screen, and every field starts as null.
 * bindViews looks up only the mute, speaker and finish controls under a given root. Every other
 * field stays null unless it is assigned elsewhere or a subclass overrides bindViews.
 */
package com.live.honey.module.voice.contract

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.elmelin.hiui.textview.TypeCompatTextView
import com.tortaria.svgaplayer.view.SVGAImageView
import com.live.honey.R
import com.live.honey.module.voice.views.VoiceCallingViewHolder

open class VoiceCallViewHolder {

    var rootView: View? = null

    var backgroundImage: ImageView? = null

    var avatar: ImageView? = null

    var svgaImage: SVGAImageView? = null

    var titleText: TextView? = null

    var durationText: TypeCompatTextView? = null

    var muteGroupView: View? = null

    var muteBtn: ImageView? = null

    var muteText: TextView? = null

    var speakerGroupView: View? = null

    var speakerBtn: ImageView? = null

    var speakerText: TextView? = null

    var finishGroupView: View? = null

    var finishBtn: ImageView? = null

    var stub: ViewStub? = null

    var callingHolder: VoiceCallingViewHolder? = null

    open fun bindViews(view: View?) {
    // A null root returns early and leaves every field as it was, so earlier bindings survive.
    if(view == null){
        return
    }
        // findViewById yields null when an id is missing under this root, so callers must still
        // null-check each field.
        muteGroupView = view.findViewById(R.id.mute_group_view)
        muteBtn = view.findViewById(R.id.mute_btn)
        muteText = view.findViewById(R.id.mute_tv)

        speakerGroupView = view.findViewById(R.id.speaker_group_view)
        speakerBtn = view.findViewById(R.id.speaker_btn)
        speakerText = view.findViewById(R.id.speaker_tv)

        finishGroupView = view.findViewById(R.id.finish_group_view)
        finishBtn = view.findViewById(R.id.finish_btn)
    }

    /**
     * Does nothing here; because it is open, a subclass can override it.
     */
    open fun release() {

    }

}
