/*
 * A bottom-sheet template with a shared layout of title, toolbar, close button and content
 * container. Subclasses supply a title string resource and an optional content layout. During the
 * base constructor, initView fills the title and sets the close button's visibility and click
 * handling. It then inflates the content layout into the container and calls
 * onContentLayoutCreated with the whole sheet view.
 */
package com.live.honey.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.live.honey.R;

public abstract class AbstractBottomSheetDialogV1 extends AbstractBottomSheetDialog {

    /**
     * Returns a string resource id, which is passed to TextView.setText(int).
     */
    public abstract int getTitle();

    public abstract int getContentLayoutId();

    public abstract void onContentLayoutCreated(View view);

    protected FrameLayout mToolbarLayout;
    protected LinearLayout mContentLayout;
    protected ImageButton mCloseButton;

    public AbstractBottomSheetDialogV1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_dialog_bottom_sheets_common_v1;
    }

    /**
     * This runs from the base constructor, before this class's and any subclass's field
     * initializers.
     */
    @Override
    public void initView(View view) {
        TextView titleTextView = view.findViewById(R.id.tv_title);
        titleTextView.setText(getTitle());
        mToolbarLayout = view.findViewById(R.id.layout_toolbar);
        mContentLayout = view.findViewById(R.id.layout_content);
        mCloseButton = view.findViewById(R.id.btn_close);
        mCloseButton.setVisibility(showCloseButton() ? View.VISIBLE : View.GONE);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // This resolves to the enclosing dialog's dismiss, which closes the
                // BottomSheetDialog.
                dismiss();
            }
        });
        initActionButtonProvider();
        initContentLayout();
        // This receives the root sheet view rather than the inflated content view, so content
        // views are found by id from the root.
        onContentLayoutCreated(view);
    }

    public boolean showCloseButton() {
        return false;
    }

    public ActionButtonListener getActionButtonProvider() {
        return null;
    }

    private void initActionButtonProvider() {
        getActionButtonProvider();
    }

    private void initContentLayout() {
        // A layout id of zero means no content, and the container stays empty.
        if (getContentLayoutId() == 0) return;
        // getContext works here because the base constructor stores the weak context before init
        // runs.
        View view = View.inflate(getContext(), getContentLayoutId(), null);
        mContentLayout.addView(view);
    }

    public interface ActionButtonListener {
        void onButtonClick(View v);

    }


    private static void handleActionButtonClick(ActionButtonListener listener, View v) {
        ViewClickInjector.viewOnClick(null, v);
        listener.onButtonClick(v);
    }
}
