package com.live.honey.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autotrack.inject.WindowShowInjector;
import com.live.honey.module.login.dialog.LoadingDialog;
import com.live.honey.util.lang.MultiLanguage;
import com.blankj.utilcode.util.ActivityUtils;
import com.live.honey.module.config.ConfigUtil;
import com.welvavik.core.api.ApiSettings;

import java.util.List;

import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.lifeholder.LifeHolder;

import com.live.honey.base.mvp.MvpView;

/**
 *   Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements ILifeHoldable, MvpView {
    /**
     * Holds the runtime subclass name, not BaseActivity.
     */
    public String TAG = getClass().getSimpleName();
    private LifeHolder mLifeHolder = new LifeHolder();
    private LoadingDialog mLoadingDialog = null;
    // 是否前台可见
    public boolean isVisible = false;
    // 默认深色模式
    public boolean isDark = true;

    /**
     * Any incoming override values are replaced by the base context's current configuration before
     * applying. A null configuration is passed on unchanged.
     */
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            configuration.setTo(getBaseContext().getResources().getConfiguration());
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped through MultiLanguage before it is attached. AppManager's
        // lifecycle callbacks keep track of the activity.
        super.attachBaseContext(MultiLanguage.attachBaseContext(base));
    }

    /**
     * 改变状态栏文字颜色
     */
    public void changeStatusBarTextColor() {
        new SystemUiDelegate(this).setStatusBarLightAppearance(isDark());
    }

    @Override
    public LifeHolder getLifeHolder() {
        return mLifeHolder;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Text always renders at scale 1, ignoring the system font size setting. This is reapplied
        // on every getResources call.
        configuration.fontScale = 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public void hideLoading() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        // Dismisses even before the show transaction has run. The dialog is then released and the
        // reference dropped, so the next showLoading builds a new one.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog.stopLoadingAnimation();
            mLoadingDialog = null;
        }
    }

    /**
     * setContentView前初始化操作
     */
    public void initBeforeOnCreate(){};

    /**
     * 初始化操作
     */
    public abstract void initOnCreate(Bundle savedInstanceState);

    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * 页面展示是否是暗黑模式
     */
    public boolean isDark() {
        return isDark;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initBeforeOnCreate runs before setContentView. setFitsSystemWindows needs
        // the inflated layout. initOnCreate comes last so subclasses see their views.
        super.onCreate(savedInstanceState);
        initBeforeOnCreate();
        setContentView(provideLayoutId());
        setStatusBar();
        setFitsSystemWindows(isDark());
        initOnCreate(savedInstanceState);

        //保持屏幕常亮，即activity不会被锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Portrait is forced on every version except API 26 (Android 8.0). On that version a fixed
        // orientation on a translucent activity throws.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the lifecycle holder after super. The loading dialog reference is dropped without
        // dismissing it.
        mLifeHolder.release();
        mLoadingDialog = null;
    }
    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }
    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore, the configured safe domains are pushed back into ApiSettings, as
        // KtxBaseActivity does. A null list keeps the current hosts.
        List<String> ids = ConfigUtil.INSTANCE.getSafeDomains();
        if (ids != null) {
            ApiSettings.getInstance().setHosts(ids);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;


    }

    /**
     * 替换容器中的Fragment
     *
     * @param viewId        容器的id
     * @param fr         要放入的Fragment
     */
    public void replaceFragment(int viewId, @NonNull Fragment fr) {
        getSupportFragmentManager().beginTransaction().replace(viewId, fr).commit();
    }

    /**
     *@param ：need_dark_statusBar 是否暗黑状态栏
     **/
    public void setFitsSystemWindows(boolean need_dark_statusBar) {

        // Child 0 of the content frame is the root of provideLayoutId's layout, so this must run
        // after setContentView.
        ViewGroup contentFrameLayout = findViewById(Window.ID_ANDROID_CONTENT);
        View parentView = contentFrameLayout.getChildAt(0);
        parentView.setFitsSystemWindows(need_dark_statusBar);

    }

    /**
     * 页面渲染前设置状态栏颜色及文字颜色
     */
    public void setStatusBar(){
        // Sets the background colour first, then the text colour derived from isDark.
        getWindow().setStatusBarColor(getResources().getColor(2131099725));
        changeStatusBarTextColor();
    }

    /**
     * 显示loading动画
     */
    public void showLoading() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (this.mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog();
        }

        // Repeat calls while the dialog is already showing are ignored by the mShow guard in
        // CompatDialogFragment. The fixed tag also lets show replace an older dialog with the
        // same tag.
        final LoadingDialog loadingDialog = this.mLoadingDialog;
        FragmentManager fm = this.getSupportFragmentManager();
        WindowShowInjector.dialogFragmentShow(loadingDialog, fm, "LoadingDialog");
        loadingDialog.show(fm, "LoadingDialog");
    }

    /**
     *   提供当前Activity的布局
     */
    public abstract int provideLayoutId();

}
