/*
 * A generic class that declares no fields or methods.
 */
package com.live.honey.gift.viedoeffect.anim.base;

public class Keyframe<T> {
}
