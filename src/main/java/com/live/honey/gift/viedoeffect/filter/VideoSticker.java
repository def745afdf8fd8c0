package com.live.honey.gift.viedoeffect.filter;

/**
 * An element drawn over the effect video (see IEffectPlayer.addSticker).
 */
public class VideoSticker {
}
