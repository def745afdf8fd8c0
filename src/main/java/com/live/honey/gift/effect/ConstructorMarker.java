/*
 * An empty class whose type selects EffectManager's marker-taking constructor; it carries no
 * state.
 */
package com.live.honey.gift.effect;

public final class ConstructorMarker {
}
