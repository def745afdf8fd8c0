/*
 * Callbacks for a view to apply or revoke top and bottom insets. Three of them return an int.
 */
package com.welvavik.core.common.component;

public interface IWindowInsetsView {
    int applyWindowInsetsBottom(int bottomInsets);

    int applyWindowInsetsTop(int topInsets);

    void applyWindowInsetsView();

    int revokeWindowInsetsTop(int topInsets);
}
