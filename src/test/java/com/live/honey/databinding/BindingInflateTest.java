package com.live.honey.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.live.honey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Every binding class in the build inflates its layout through its own inflate method, which binds
 * each view by id and class; the failures are named.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        List<String> names = bindingClasses("com/live/honey/databinding", "com/elmelin/hiui/databinding");
        for (String name : names) {
            Class<?> binding = Class.forName(name);
            try {
                inflate(binding, inflater, new FrameLayout(context));
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            } catch (NoSuchMethodException e) {
                // a binding that is only bound to a view that another layout includes
            }
        }
        System.out.println("bindings inflated: " + (names.size() - failures.size()) + " of " + names.size());
        assertTrue(names.size() + " bindings, these fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static void inflate(Class<?> binding, LayoutInflater inflater, FrameLayout parent) throws Exception {
        try {
            Method inflate = binding.getMethod("inflate", LayoutInflater.class,
                    android.view.ViewGroup.class, boolean.class);
            inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            // a <merge> layout inflates into its parent
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
            inflate.invoke(null, inflater, parent);
        }
    }

    private static List<String> bindingClasses(String... packages) throws Exception {
        List<String> names = new ArrayList<>();
        for (String pkg : packages) {
            Enumeration<URL> dirs = BindingInflateTest.class.getClassLoader().getResources(pkg);
            for (URL url : Collections.list(dirs)) {
                File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
                for (File file : files == null ? new File[0] : files) {
                    String file1 = file.getName();
                    if (file1.endsWith("Binding.class")) {
                        names.add(pkg.replace('/', '.') + "." + file1.substring(0, file1.length() - 6));
                    }
                }
            }
        }
        Collections.sort(names);
        return names;
    }
}
