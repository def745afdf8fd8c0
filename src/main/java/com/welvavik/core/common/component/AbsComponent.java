/*
 * Base for a tree of UI components that share one dispatcher, pass trace keys from parent to
 * child, and forward window insets and lifecycle observation to their direct children. attachChild
 * links a child to this component's dispatcher, parent and trace keys, then adds it and calls its
 * onAttach. onAttach registers the component with the dispatcher and runs onAttach again on every
 * child. onDetach releases tracked resources, unregisters the component, and drops its references.
 * Set membership follows the equals and hashCode defined here, which are based on class name and
 * parent.
 */
package com.welvavik.core.common.component;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.welvavik.core.common.component.dispatcher.CmpSafeDispatcher;
import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.lifeholder.LifeHolder;

import java.util.HashSet;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public abstract class AbsComponent<V extends IView> implements IComponent, ILifeHoldable, ITrace, IWindowInsets {
    private V mView;
    private IComponent mParent;
    /**
     * Holds direct children only. Whether a child counts as a duplicate depends on equals and
     * hashCode below.
     */
    private HashSet<IComponent> mChildComponents = new HashSet<>();
    @Nullable
    protected String mRootUi;
    /**
     * 链路追踪缓存KEY
     */
    @Nullable
    protected String mTraceRoot;
    protected Activity mActivity;
    protected ViewModelStoreOwner mViewModelStoreOwner;
    /**
     * Released in onDetach. The main-thread handler created by runOnUiThread is tracked through
     * it.
     */
    protected LifeHolder mLifeHolder = new LifeHolder();
    /**
     * Not set by the constructors. A parent hands it down in attachChild and again in onAttach, so
     * the whole tree shares one dispatcher.
     */
    protected CmpSafeDispatcher mDispatcher;
    /**
     * Created lazily, the first time runOnUiThread is called off the main thread.
     */
    private Handler mHandler;
    /**
     * Becomes true only after onAttach has finished attaching the children, and false at the very
     * start of onDetach.
     */
    protected boolean isAttachWindow = false;
    @NonNull
    protected Insets mWindowInsets = Insets.NONE;

    public AbsComponent(Activity activity) {
        this.mActivity = activity;
    }

    public AbsComponent(Activity activity, V view) {
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void applyWindowInsets(int left, int top, int right, int bottom) {
        // Stored first, so getWindowInsets already returns the new values while the view and
        // children are being updated.
        this.mWindowInsets = Insets.of(left, top, right, bottom);

        if (mView != null) {
            mView.applyWindowInsets(left, top, right, bottom);
        }

        Tracker.INSTANCE.getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG, "applyWindowInsetsView: component=" + this + (!mChildComponents.isEmpty() ? ", childs=" + mChildComponents.size() : "") + (mParent != null ? "parent=" + mParent.getName() : ""));
        // The insets recurse through the whole subtree. Children that are not AbsComponent are
        // skipped and do not receive them.
        for (IComponent component : mChildComponents) {
            if (!(component instanceof AbsComponent)) {
                continue;
            }
            ((AbsComponent) component).applyWindowInsets(left, top, right, bottom);
        }
    }

    public void attachChild(IComponent component) {
        if (component instanceof AbsComponent) {
            AbsComponent childUiComponent = ((AbsComponent) component);
            // These links are set before the duplicate check, so they are overwritten even on a
            // child that is then rejected as already present.
            childUiComponent.mDispatcher = this.mDispatcher;
            childUiComponent.mParent = this;
        }

        if (component instanceof ITrace) {
            ITrace traceComponent = (ITrace) component;
            ((ITrace) component).attachRootUi(this.mRootUi);
            traceComponent.attachTraceRoot(this.mTraceRoot);
        }

        // A child of the same class under this parent hashes alike and is equal to the existing
        // child, so it is neither added nor given onAttach.
        if (mChildComponents.contains(component)) {
            return;
        }

        mChildComponents.add(component);
        component.onAttach();
    }

    public void attachLifecycleOwner(LifecycleOwner owner) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG, "attachLifecycleOwner: " + this + ", owner=" + owner);

        owner.getLifecycle().addObserver(this);
        // Only children present right now are registered, and not their own children. Children
        // attached later need another call to this method.
        for (IComponent component : mChildComponents) {
            owner.getLifecycle().addObserver(component);
        }
    }

    @Override
    public void attachRootUi(String rootUi) {
        mRootUi = rootUi;
    }

    @Override
    public void attachTraceRoot(String root) {
        mTraceRoot = root;
    }

    public void detachChild(IComponent component) {
        mChildComponents.remove(component);
        // onDetach runs even when the component was never in the set.
        component.onDetach();
    }

    public void detachLifecycleOwner(LifecycleOwner owner) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG, "detachLifecycleOwner: " + this + ", owner=" + owner);

        owner.getLifecycle().removeObserver(this);
        for (IComponent component : mChildComponents) {
            owner.getLifecycle().removeObserver(component);
        }
    }

    /**
     * 两个组件拥有同一个父组件时视为相等
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (!(object instanceof AbsComponent)) {
            return false;
        }

        if (object == this) {
            return true;
        }

        // Two components with no parent are also equal, because both parents are null.
        return ((AbsComponent) object).getParent() == this.getParent();
    }

    public final Activity getActivity() {
        return mActivity;
    }

    @Override
    public HashSet<IComponent> getChildComponents() {
        return mChildComponents;
    }

    @Override
    public CmpSafeDispatcher getDispatcher() {
        return mDispatcher;
    }

    @Override
    public final LifeHolder getLifeHolder() {
        return mLifeHolder;
    }

    @Override
    public final IComponent getParent() {
        return mParent;
    }

    public final IComponent getRootComponent() {
        IComponent component = this;
        // The walk stops at a null parent or at a parent that is not an AbsComponent. It returns
        // this when there is no parent.
        while (component instanceof AbsComponent) {
            IComponent parent = ((AbsComponent) component).mParent;
            if (parent == null) {
                break;
            }

            component = parent;
        }

        return component;
    }

    @Override
    public final V getView() {
        return mView;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return mViewModelStoreOwner;
    }

    @Override
    public Insets getWindowInsets() {
        return mWindowInsets;
    }

    @Override
    public int hashCode() {
        // Every instance of a class gets the same hash, so only same-class components with the
        // same parent collapse to one entry in a HashSet.
        return getClass().getName().hashCode();
    }

    @Override
    public boolean isAttached() {
        return isAttachWindow;
    }

    @Override
    public void onAttach() {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"onAttach: " + this);

        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"component.params: name=" + getName() +
                        ", parent=" + parentName() +
                        ", root=" + rootUi() +
                        ", traceRootKey=" + traceRoot());

        // This check prevents a second registration, because a child's onAttach runs once in
        // attachChild and again from its parent's onAttach.
        if (this.mDispatcher != null && !this.mDispatcher.isRegister(this)) {
            mDispatcher.register(this);
        }

        for (IComponent component : mChildComponents) {
            if (component instanceof AbsComponent) {
                ((AbsComponent) component).mDispatcher = this.mDispatcher;
            }
            component.onAttach();
        }
        isAttachWindow = true;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"lifecycle.onCreate: " + this + ", owner=" + owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"lifecycle.onDestroy: " + this + ", owner=" + owner);
    }

    @Override
    public void onDetach() {
        isAttachWindow = false;

        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"onDetach: " + this);

        mLifeHolder.release();
        // Children are detached only when this component was registered. Without a dispatcher they
        // are just dropped by clear() below, without getting onDetach.
        if (mDispatcher != null && mDispatcher.isRegister(this)) {
            mDispatcher.unregister(this);
            for (IComponent component : mChildComponents) {
                component.onDetach();
            }
        }

        // mView, mDispatcher and the trace keys are kept. Attaching this component again
        // afterwards leaves getActivity() returning null.
        mActivity = null;
        mParent = null;
        mViewModelStoreOwner = null;
        mChildComponents.clear();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"lifecycle.onPause: " + this + ", owner=" + owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"lifecycle.onResume: " + this + ", owner=" + owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"lifecycle.onStart: " + this + ", owner=" + owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"lifecycle.onStop: " + this + ", owner=" + owner);
    }

    public String parentName() {
        IComponent parent = getParent();
        return parent != null ? parent.getName() : "";
    }

    @Override
    public String rootUi() {
        return mRootUi;
    }

    public final void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs immediately and synchronously. On any other thread
        // it is posted to the main looper.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            if (this.mHandler == null) {
                mHandler = getLifeHolder().trackHandler(new Handler(Looper.getMainLooper()));
            }

            this.mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void setViewModel(AbsViewModel viewModel) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"viewmodel set: " + viewModel);
    }

    @Override
    public void setViewModelStoreOwner(ViewModelStoreOwner vmOwner) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .setName("Ui_Component")
                .log(LogLevel.DEBUG,"viewmodel store owner set: " + vmOwner);

        this.mViewModelStoreOwner = vmOwner;
    }

    @Override
    public String traceRoot() {
        return mTraceRoot;
    }
}
