/*
 * Callback interface with one method, onDrag, taking no arguments.
 */
package com.live.honey.view;

public interface IDragListener {
    void onDrag();
}
