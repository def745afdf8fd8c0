/*
 * One Robolectric test boots the app and walks its first screen. The test checks the application
 * class by name, gets the launch intent from the package manager, and builds that activity through
 * its full start-up. It then hands the activity's decor view to print. print recurses through the
 * visible views and uses name to label the views that have ids.
 */
package com.live.honey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: Robolectric creates the application class that the manifest names, then the
 * launcher activity is started from the launch intent, as the home screen would, and what the
 * first screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsApplicationAndLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The class name is compared as a string, so a renamed or moved application class fails
        // here.
        assertEquals("com.live.honey.XApplication", app.getClass().getName());

        // The package manager gives null when no activity in the manifest carries the launcher
        // category, and the next assert reports that case.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the first screen is laid
        // out before it is printed.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs whatever the start-up posted to the main looper before the tree is read.
        ShadowLooper.idleMainLooper();
        System.out.println("First screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Prints only the visible views that show text or take clicks. A hidden view is skipped with
     * its whole subtree. Every level gets the same indent, so the output is one flat list.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + name(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!text.isEmpty() || view.isClickable()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text
                    + (view.isClickable() ? " [clickable]" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    /**
     * Gives the resource entry name of the view's id. An id made at run time has no entry, so
     * getResourceEntryName throws a runtime exception and the plain number is printed instead.
     */
    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }
}
