/*
 * Activity base that installs an AppCompat Toolbar as the action bar with a back-style navigation
 * icon and a title, either the standard one or a custom centered TextView. getToolbar finds,
 * installs and caches the toolbar. Every setupToolBar and setCenterToolbar variant ends in
 * setupToolBar(int, int). Navigation taps go from onToolbarNavigationClick to
 * handleNavigationClick, which finishes the activity unless onNavigationClick returns true.
 */
package com.live.honey.base;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.util.UIUtil;

/**
 * 含有toolbar
 */

public abstract class ToolbarActivity extends BaseActivity {

    public Toolbar toolbar;

    /**
     * 重写点击事件
     *
     * @return 拦截false
     */
    public boolean onNavigationClick() {
        // Override and return true to consume the tap; the default false lets
        // handleNavigationClick finish the activity.
        return false;
    }

    private void handleNavigationClick(View v) {
        if (onNavigationClick()) {
            return;//自行处理
        }
        finish();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Toolbar getToolbar() {
        // Lookup and setSupportActionBar run only once, and this must happen before
        // getSupportActionBar is used, as in setupToolBar. A layout without the toolbar id throws.
        if (toolbar == null) {
            toolbar = findViewById(com.live.honey.R.id.toolbar);
            if (toolbar == null) {
                throw new IllegalArgumentException("Have you put a Toolbar layout in your content view ");
            }
            setSupportActionBar(toolbar);
            toolbar.setFitsSystemWindows(true);
        }
        return toolbar;
    }

    public void setupToolBar() {
        setupToolBar(0);
    }

    public void setupToolBar(int titleResId, int iconResId) {
        Toolbar toolbar = getToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An icon id of 0 selects the default dark arrow.
        toolbar.setNavigationIcon(iconResId == 0 ? com.live.honey.R.drawable.icon_arrow_left
                : iconResId);
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(this, v));
        // A title id of 0 sets an empty title, so no standard label shows; setCenterToolbar relies
        // on this.
        if (titleResId != 0) {
            setTitle(titleResId);
        } else {
            setTitle("");
        }
    }

    /**
     * The click is first passed to ViewClickInjector.viewOnClick with a null first argument, then
     * handled, then a fixed tag is logged through UtilsInjector.
     */
    public static void onToolbarNavigationClick(ToolbarActivity toolbarActivity, View v) {
        ViewClickInjector.viewOnClick(null, v);
        toolbarActivity.handleNavigationClick(v);
        UtilsInjector.log("[GenerateDynamicMethod]", "lambda$setupToolBar$0$GIO0");
    }

    public void setupToolBar(int titleResId) {
        setupToolBar(titleResId, 0);
    }

    public void setupToolBar(int titleResId, boolean isDark) {
        // The text color is set before delegating, and the dark flag also picks the white arrow.
        getToolbar().setTitleTextColor(isDark ? Color.WHITE : Color.parseColor("#171717"));
        setupToolBar(titleResId, isDark ? com.live.honey.R.drawable.icon_arrow_left_white
                : com.live.honey.R.drawable.icon_arrow_left);
    }

    public void setCenterToolbar(int titleResId) {
        setCenterToolbar(titleResId, false);
    }

    public void setCenterToolbar(int titleResId, boolean isDark) {
        CharSequence title = null;
        // A resource id of 0 means no title, and null is passed on.
        if (titleResId != 0) {
            title = UIUtil.getString(titleResId);
        }
        setCenterToolbar(title, isDark);
    }

    public void setCenterToolbar(CharSequence title, boolean isDark) {
        // Passing title 0 blanks the standard title so that only the centered view below shows
        // text.
        setupToolBar(0, isDark ? com.live.honey.R.drawable.icon_arrow_left_white
                : com.live.honey.R.drawable.icon_arrow_left);
        TypeCompatTextView titleTextView = new TypeCompatTextView(this);
        titleTextView.switchTypeface(this, 2);
        titleTextView.setTextColor(isDark ? Color.WHITE : Color.parseColor("#222222"));
        // An empty or null title leaves the view's text unset.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        titleTextView.setTextSize(18);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Each call adds another TextView to the toolbar rather than replacing an earlier one.
        getToolbar().addView(titleTextView, layoutParams);
    }
}
