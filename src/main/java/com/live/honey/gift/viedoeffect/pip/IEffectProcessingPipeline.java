/*
 * Declares an empty interface with no methods or constants.
 */
package com.live.honey.gift.viedoeffect.pip;

public interface IEffectProcessingPipeline {

}
