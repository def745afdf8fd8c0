/*
 * Holds the settings VideoEffectView reads when it prepares and repeats an effect video. A Builder
 * gathers them, and build copies each builder field into a final field, so later builder calls do
 * not change a config that was already built. The matchInfoList reference is passed on as it is.
 * Unset values default to one run with sound on.
 */
package com.live.honey.gift.viedoeffect.player;

import com.live.honey.gift.viedoeffect.anim.model.VideoEffectMatchInfo;
import com.live.honey.gift.viedoeffect.anim.model.VideoEffectModel;

import java.util.List;

/**
 * What VideoEffectView plays: the effect, the infos that fill its elements, how many times it
 * runs and whether its sound is on.
 */
public class EffectConfig {

    public final VideoEffectModel effectModel;
    public final List<VideoEffectMatchInfo> matchInfoList;
    /**
     * VideoEffectView compares its count of finished runs with this value. Both 1 and anything
     * below 1 stop after the first run, because the first completion makes the count 1, which is
     * not less than 1.
     */
    public final int loopCount;
    public final boolean soundEnabled;

    private EffectConfig(Builder builder) {
        effectModel = builder.effectModel;
        matchInfoList = builder.matchInfoList;
        loopCount = builder.loopCount;
        soundEnabled = builder.soundEnabled;
    }

    public static class Builder {
        private VideoEffectModel effectModel;
        private List<VideoEffectMatchInfo> matchInfoList;
        private int loopCount = 1;
        private boolean soundEnabled = true;

        public Builder setEffectModel(VideoEffectModel effectModel) {
            this.effectModel = effectModel;
            return this;
        }

        public Builder setMatchInfoList(List<VideoEffectMatchInfo> matchInfoList) {
            this.matchInfoList = matchInfoList;
            return this;
        }

        public Builder setLoopCount(int loopCount) {
            this.loopCount = loopCount;
            return this;
        }

        public Builder setSoundEnabled(boolean soundEnabled) {
            this.soundEnabled = soundEnabled;
            return this;
        }

        public EffectConfig build() {
            return new EffectConfig(this);
        }
    }
}
