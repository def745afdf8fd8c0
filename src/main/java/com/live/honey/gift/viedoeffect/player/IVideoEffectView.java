/*
 * Declares the callback that receives the list of video stickers when effect elements complete.
 */
package com.live.honey.gift.viedoeffect.player;

import com.live.honey.gift.viedoeffect.filter.VideoSticker;

import java.util.List;

public interface IVideoEffectView {

    interface OnEffectElementCompleteListener {
        void onEffectElementComplete(List<VideoSticker> elements);
    }

}
