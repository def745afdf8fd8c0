// Stand-in for the toast library com.github.getActivity:Toaster (com.hjq.toast.Toaster), which no registry serves.
// Replaces the copy the code imports as com.welvavik.core.toast.Toaster; callers use only init(application), show(text) and show(string res id).
package com.welvavik.core.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class Toaster {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application sApplication;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    private static Application app() {
        return sApplication != null ? sApplication : Utils.getApp();
    }

    public static void show(int id) {
        show(app().getText(id));
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable task = () -> Toast.makeText(app(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
