package com.live.honey.testsupport;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The activities that a test opens, destroyed after it. A window left open keeps its layout
 * listeners and its subscribers: a post from another thread that reaches it after the test would
 * lay it out while Robolectric sets up the next test and has no application yet, and the
 * keyboard listeners of the moment lists and of the room then fail.
 */
public final class Screens {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Creates, starts and resumes the activity, as Robolectric's setup() does. */
    public <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup();
    }

    public void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
        ShadowLooper.idleMainLooper();
    }
}
