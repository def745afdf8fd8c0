/*
 * Plain view type for GameComponent; both constructors pass their arguments straight to
 * OrderIView.
 */
package com.live.honey.live.component.game;

import android.widget.FrameLayout;

import com.live.honey.live.base.component.OrderIView;

public class GameView extends OrderIView {
    public GameView(FrameLayout root, int orientation) {
        super(root, orientation);
    }

    public GameView(FrameLayout root) {
        super(root);
    }
}
