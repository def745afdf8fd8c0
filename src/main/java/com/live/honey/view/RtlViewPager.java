/*
 * Mirrors a ViewPager for right-to-left layouts by putting two wrappers between callers and the
 * stock pager: ReversingAdapter serves the caller's adapter with indices counted from the other
 * end, and ReversingOnPageChangeListener turns the stock pager's callbacks back into caller
 * positions. The rtl flag, set in onRtlPropertiesChanged, decides whether any index is flipped at
 * all. When it changes, the adapter is re-announced so every live page moves to its new index, and
 * the logical current page is selected again. reverse and toLogical both use count - 1 - position,
 * which is its own inverse, so one formula maps both ways.
 */
package com.live.honey.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that lays its pages out right to left when the layout direction is RTL: page 0 is on
 * the right and swiping towards the left edge goes forward. Callers always see logical positions;
 * the adapter given to setAdapter, the current item and the page change listeners are translated
 * to and from the mirrored order that the underlying ViewPager uses.
 */
public class RtlViewPager extends ViewPager {

    /**
     * Keyed by the caller's listener so removeOnPageChangeListener can find the wrapper that was
     * actually registered with the stock pager.
     */
    private final Map<OnPageChangeListener, ReversingOnPageChangeListener> reversingListeners = new HashMap<>();
    /**
     * Whether indices are flipped; it starts false, so the pager behaves as an ordinary ViewPager
     * until an RTL direction is reported.
     */
    private boolean rtl;
    /**
     * True only while onRtlPropertiesChanged re-announces the adapter, so getItemPosition remaps
     * pages even on the switch back to LTR.
     */
    private boolean directionChanging;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        boolean newRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        if (newRtl != rtl) {
            PagerAdapter adapter = super.getAdapter();
            // Read before rtl changes, because getCurrentItem flips with the old direction; this
            // keeps the caller's page. Example: 5 pages, LTR on page 1; after switching to RTL,
            // setCurrentItem(1) lands on physical page 3.
            int current = adapter != null ? getCurrentItem() : 0;
            rtl = newRtl;
            if (adapter != null) {
                directionChanging = true;
                try {
                    // Makes the stock pager ask getItemPosition for each live page and move it to
                    // its index under the new direction.
                    adapter.notifyDataSetChanged();
                } finally {
                    directionChanging = false;
                }
                setCurrentItem(current, false);
            }
        }
    }

    private int reverse(int position) {
        PagerAdapter adapter = super.getAdapter();
        // Negative positions, LTR and a missing adapter pass through unchanged; with 5 pages in
        // RTL, 0 becomes 4 and 4 becomes 0.
        if (!rtl || position < 0 || adapter == null) {
            return position;
        }
        return adapter.getCount() - 1 - position;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        PagerAdapter old = super.getAdapter();
        // The old wrapper stops listening to its delegate, so changes to an adapter no longer
        // shown cannot move this pager.
        if (old instanceof ReversingAdapter) {
            ((ReversingAdapter) old).detach();
        }
        super.setAdapter(adapter == null ? null : new ReversingAdapter(adapter));
        if (adapter != null) {
            // Starts on logical page 0; in RTL that is the last physical index, the rightmost
            // page, whereas the stock pager would start at the leftmost.
            setCurrentItem(0, false);
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        // Callers get back the adapter they set, not the wrapper around it.
        return adapter instanceof ReversingAdapter ? ((ReversingAdapter) adapter).delegate : adapter;
    }

    @Override
    public int getCurrentItem() {
        return reverse(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(reverse(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(reverse(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingOnPageChangeListener reversing = new ReversingOnPageChangeListener(listener);
        reversingListeners.put(listener, reversing);
        super.addOnPageChangeListener(reversing);
    }

    public void addPageChangeListener(@NonNull OnPageChangeListener listener) {
        // Same as addOnPageChangeListener under another name.
        addOnPageChangeListener(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingOnPageChangeListener reversing = reversingListeners.remove(listener);
        // A listener that was never added, or was already removed, is ignored.
        if (reversing != null) {
            super.removeOnPageChangeListener(reversing);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        super.clearOnPageChangeListeners();
        // The map is emptied as well, so it keeps no wrappers the stock pager no longer holds.
        reversingListeners.clear();
    }

    /**
     * Hands logical positions to the wrapped listener.
     */
    private class ReversingOnPageChangeListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ReversingOnPageChangeListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // At a whole page the position just flips. Otherwise, with 5 pages in RTL, physical 1
            // at offset 0.25 becomes logical 2 at offset 0.75, three quarters of the way from
            // logical 2 to logical 3.
            if (!rtl || positionOffset == 0f) {
                listener.onPageScrolled(reverse(position), positionOffset, positionOffsetPixels);
            } else {
                // Between physical pages p and p + 1 is between logical pages p + 1 and p, so the
                // offset is measured from the other side.
                listener.onPageScrolled(reverse(position + 1), 1f - positionOffset,
                        getWidth() - positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(reverse(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The scroll state carries no position and passes through.
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Shows the delegate's pages in reverse order while the pager is RTL.
     */
    private class ReversingAdapter extends PagerAdapter {
        private final PagerAdapter delegate;
        private final DataSetObserver observer;
        /**
         * Delegate count as of the last change; in onChanged the delegate already reports its new
         * count while the stock pager's current index still reflects the old one.
         */
        private int lastCount;

        ReversingAdapter(PagerAdapter delegate) {
            this.delegate = delegate;
            lastCount = delegate.getCount();
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // In RTL a change of count moves every physical index, so the logical current
                    // page is noted against the old count and selected again afterwards.
                    int logical = rtl ? lastCount - 1 - RtlViewPager.super.getCurrentItem() : -1;
                    lastCount = ReversingAdapter.this.delegate.getCount();
                    notifyDataSetChanged();
                    // Example: RTL, 5 pages, physical current 4 is logical 0; after growing to 7,
                    // logical 0 is selected again at physical 6. A logical page past the new end
                    // is clamped to the last page, and with no pages nothing is selected.
                    if (logical >= 0 && lastCount > 0) {
                        setCurrentItem(Math.min(logical, lastCount - 1), false);
                    }
                }
            };
            // Changes announced on the caller's own adapter reach the pager through this observer,
            // which repeats them on the wrapper.
            delegate.registerDataSetObserver(observer);
        }

        void detach() {
            delegate.unregisterDataSetObserver(observer);
        }

        private int toLogical(int position) {
            // Also converts logical to physical, the formula being its own inverse; it uses the
            // delegate's current count.
            return rtl ? delegate.getCount() - 1 - position : position;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = delegate.getItemPosition(object);
            // In LTR, outside a direction switch, the delegate's answer already is a physical
            // index.
            if (!rtl && !directionChanging) {
                return position;
            }
            // An unchanged page may still have moved physically when the count or the direction
            // changed, so it is reported as gone and rebuilt at its new index.
            if (position == POSITION_UNCHANGED) {
                return POSITION_NONE;
            }
            // Other negative answers, such as POSITION_NONE, pass through; indices are flipped to
            // physical.
            return position >= 0 ? toLogical(position) : position;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Title, width, creation, destruction and primary item all receive a physical index
            // and hand the delegate the logical one.
            return delegate.getPageTitle(toLogical(position));
        }

        @Override
        public float getPageWidth(int position) {
            return delegate.getPageWidth(toLogical(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return delegate.instantiateItem(container, toLogical(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.destroyItem(container, toLogical(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.setPrimaryItem(container, toLogical(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Calls without a position pass straight through, saved state included.
            return delegate.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            delegate.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            delegate.finishUpdate(container);
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return delegate.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            delegate.restoreState(state, loader);
        }
    }
}
