/*
 * Callbacks for an animation's start, and for its end with type and URL.
 */
package com.live.honey.live.component.flygift;

public interface FlyAnimListener {
    void onStart();

    void onEnd(String animType, String animUrl);
}
