/*
 * Contract for a node in a UI component tree. Each node observes lifecycle events, exposes its
 * parent, children, dispatcher and view, receives onAttach and onDetach, and is given a view model
 * and a ViewModelStoreOwner.
 */
package com.welvavik.core.common.component;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModelStoreOwner;

import com.welvavik.core.common.component.dispatcher.CmpSafeDispatcher;

import java.util.HashSet;

public interface IComponent<V extends IView> extends DefaultLifecycleObserver {
    HashSet<IComponent> getChildComponents();

    CmpSafeDispatcher getDispatcher();

    String getName();

    IComponent getParent();

    V getView();

    ViewModelStoreOwner getViewModelStoreOwner();

    boolean isAttached();

    void onAttach();

    void onDetach();

    void setViewModel(AbsViewModel<IComponent> viewModel);

    void setViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner);
}
