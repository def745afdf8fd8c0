package com.live.honey.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper for callbacks that animate the dragged item, such as SlideRVCallBack.
 */
public class AnimItemTouchHelper extends ItemTouchHelper {

    public AnimItemTouchHelper(@NonNull Callback callback) {
        super(callback);
    }
}
