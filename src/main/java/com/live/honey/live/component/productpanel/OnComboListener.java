/*
 * Callback reporting whether a combo is currently active.
 */
package com.live.honey.live.component.productpanel;

public interface OnComboListener {
    void onComboStatus(boolean isCombo);
}
