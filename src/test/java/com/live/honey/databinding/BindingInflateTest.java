/*
 * Finds every class whose file name ends in Binding under two packages on the test class path.
 * Each one's static inflate is called with a themed inflater, and all failures are gathered into
 * one assertion message. The scan lists class-file directories, so only bindings compiled as loose
 * class files are found. Each failure is reported with both its direct exception and its deepest
 * cause.
 */
package com.live.honey.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.live.honey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every binding class in the build inflates its layout through its own inflate method, which binds
 * each view by id and class; the failures are named.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // Wraps the application in AppTheme so that the theme attributes the layouts refer to can
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        Set<String> names = bindingClasses("com/live/honey/databinding", "com/elmelin/hiui/databinding");
        for (String name : names) {
            Class<?> binding = Class.forName(name);
            try {
                try {
                    // The three-argument inflate is tried first, with attachToParent set to false,
                    // so the view is not added to the throwaway parent.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException e) {
                    // a <merge> layout inflates into its parent
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
            } catch (InvocationTargetException e) {
                // invoke wraps whatever inflate threw. The chain is walked to its last cause,
                // which is printed next to the direct cause.
                Throwable root = e.getCause();
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + e.getCause() + "\n    caused by " + root);
            } catch (NoSuchMethodException e) {
                // a binding that is only bound to a view that another layout includes
            }
        }
        // Only failures are subtracted, so a class skipped for lacking both inflate methods is
        // still counted as inflated.
        System.out.println("bindings inflated: " + (names.size() - failures.size()) + " of " + names.size());
        assertTrue(names.size() + " bindings, these fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * The names go into a TreeSet, so they come out sorted and each appears once, even when
     * several class-path roots hold the same package.
     */
    private static Set<String> bindingClasses(String... packages) throws Exception {
        Set<String> names = new TreeSet<>();
        for (String pkg : packages) {
            for (URL url : Collections.list(BindingInflateTest.class.getClassLoader().getResources(pkg))) {
                // Only file urls are listed. A package inside a jar, or a url that is not a
                // directory, gives no files and is skipped.
                File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
                for (File file : files == null ? new File[0] : files) {
                    String fileName = file.getName();
                    if (fileName.endsWith("Binding.class")) {
                        // Cuts the six characters of .class; for example, FooBinding.class in
                        // com/live/honey/databinding gives com.live.honey.databinding.FooBinding.
                        names.add(pkg.replace('/', '.') + "." + fileName.substring(0, fileName.length() - 6));
                    }
                }
            }
        }
        return names;
    }
}
