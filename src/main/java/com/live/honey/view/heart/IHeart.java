/*
 * Callback through which a heart animator asks its host to repaint.
 */
package com.live.honey.view.heart;

public interface IHeart {
    void redraw();
}
