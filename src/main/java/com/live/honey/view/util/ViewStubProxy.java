package com.live.honey.view.util;

import android.view.View;
import android.view.ViewStub;

/**
 * Holds a ViewStub and inflates it the first time its view is asked for; every later call returns
 * that same inflated view. A null stub gives null.
 */
public class ViewStubProxy<T extends View> {

    private final T viewStub;
    private View inflatedView;

    public ViewStubProxy(T viewStub) {
        this.viewStub = viewStub;
    }

    public View inflate() {
        if (inflatedView == null && viewStub instanceof ViewStub) {
            inflatedView = ((ViewStub) viewStub).inflate();
        }
        return inflatedView;
    }

    public View getInflatedView() {
        return inflate();
    }

    public View inflatedView() {
        return inflate();
    }

    public View getRoot() {
        return inflate();
    }

    public View getView() {
        return inflate();
    }

    public View get() {
        return inflate();
    }
}
