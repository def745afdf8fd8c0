/*
 * Holds one component reference for a ViewModel. It is set and cleared explicitly, and also
 * cleared in onCleared, so a cleared ViewModel no longer points at its component.
 */
package com.welvavik.core.common.component;

import androidx.lifecycle.ViewModel;

public abstract class AbsViewModel<T extends IComponent> extends ViewModel {
    private T component;

    public void attachComponent(T component) {
        this.component = component;
    }

    public void detachComponent() {
        this.component = null;
    }

    public T getComponent() {
        return component;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        detachComponent();
    }
}
