// Stand-in for the unserved BRVAH-2 fork (thirdpart.com.chad.library.adapter.base), written from the app's callers.
package thirdpart.com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The default load-more row, built in code: a small spinner, a "tap to retry" text and an end text.
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout root = new FrameLayout(context);
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar loading = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        loading.setId(getLoadingViewId());
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(text(context, getLoadFailViewId(), "Loading failed, tap to retry"),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(text(context, getLoadEndViewId(), "No more"),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    private static TextView text(Context context, int id, CharSequence value) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(value);
        textView.setTextSize(13);
        return textView;
    }

    /**
     * Gives layout id 0, unlike the library's SimpleLoadMoreView, which names its own load-more
     * layout; this stub's createView builds the row in code and never inflates getLayoutId.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLoadingViewId() {
        return android.R.id.progress;
    }

    @Override
    public int getLoadFailViewId() {
        return android.R.id.text1;
    }

    @Override
    public int getLoadEndViewId() {
        return android.R.id.text2;
    }
}
