/*
 * Maps gift effect type strings to strategy objects and keeps one cached strategy per type string.
 * getStrategy builds a strategy through createStrategy on first request and reuses it until
 * clearCache empties the cache, which EffectManager.clearStrategies triggers.
 */
package com.live.honey.gift.effect;

import com.live.honey.gift.effect.strategy.AbsGiftEffectStrategy;
import com.live.honey.gift.effect.strategy.FaceEffectStrategy;
import com.live.honey.gift.effect.strategy.GameEffectStrategy;
import com.live.honey.gift.effect.strategy.HighFaceEffectStrategy;
import com.live.honey.gift.effect.strategy.NoSupportEffectStrategy;
import com.live.honey.gift.effect.strategy.SVGAEffectStrategy;
import com.live.honey.gift.effect.strategy.VideoMixedEffectStrategy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class GiftEffectFactory {

    /**
     * Strategies keyed by type string; HashMap accepts a null key, so a null type is cached like
     * any other.
     */
    public static Map<String, AbsGiftEffectStrategy> strategyCache = new HashMap<>();

    /**
     * A source-retained marker for type-string parameters; it has no members and no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GiftEffectType {
    }

    public static AbsGiftEffectStrategy createStrategy(@GiftEffectType String effectType) {
        // Null and unrecognized types both get a NoSupportEffectStrategy; "face" maps to
        // HighFaceEffectStrategy, while "faceGift" maps to FaceEffectStrategy. Each call returns a
        // new, uncached instance.
        if (effectType == null) {
            return new NoSupportEffectStrategy();
        }
        switch (effectType) {
            case "face":
                return new HighFaceEffectStrategy();
            case "game":
                return new GameEffectStrategy();
            case "svga":
                return new SVGAEffectStrategy();
            case "video":
                return new VideoMixedEffectStrategy();
            case "faceGift":
                return new FaceEffectStrategy();
            default:
                return new NoSupportEffectStrategy();
        }
    }

    public static synchronized void clearCache() {
        strategyCache.clear();
    }

    public static synchronized AbsGiftEffectStrategy getStrategy(@GiftEffectType String effectType) {
        // The lookup and the insert run under one class lock, so two threads asking for "svga" at
        // once get the same SVGAEffectStrategy instance.
        if (strategyCache.containsKey(effectType)) {
            return strategyCache.get(effectType);
        }
        AbsGiftEffectStrategy strategy = createStrategy(effectType);
        strategyCache.put(effectType, strategy);
        return strategy;
    }
}
