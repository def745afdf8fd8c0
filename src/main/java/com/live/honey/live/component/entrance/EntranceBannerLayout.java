/*
 * Shows operation items in a paging card that loops and can auto-play. setData copies the items
 * and sizes the pager: one page for a single item, otherwise the item count plus two. It then
 * builds a fresh adapter. A page-change listener jumps silently from the padding page at either
 * end back to the matching real page, so swiping seems endless. AutoPlayHandler drives auto-play:
 * a touch pauses it and lifting the finger restarts it. The interval must be set before setData
 * for the indicator to appear.
 */
package com.live.honey.live.component.entrance;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.bean.BannerBean;
import com.live.honey.live.bean.OperationsBean;
import com.live.honey.live.component.headerbar.IOperationListener;
import com.live.honey.live.component.headerbar.OperationItemView;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.view.RtlViewPager;
import com.live.honey.view.ViewPagerIndicator;
import com.live.honey.view.banner.AutoPlayHandler;
import com.live.honey.view.banner.FixedSpeedScroller;
import com.live.honey.view.banner.IBanner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EntranceBannerLayout extends CardView implements IBanner<OperationsBean> {

    private static final String TAG = "EntranceBannerLayout";

    private static final int ITEM_MAX_NUM = 200000;
    private ViewPagerIndicator mViewPagerIndicator;
    private RtlViewPager mViewPager;
    /**
     * Duration in milliseconds given to the custom scroller when setData installs it; the page
     * listener restores a hard-coded 300 after a silent jump.
     */
    private int animationDuration = 300;
    private long autoPlayInterval;
    private long startDelay;
    private List<OperationsBean> mBannerData = new ArrayList<>();
    /**
     * Zero before any data, 1 for a single item, item count plus two otherwise; the adapter uses
     * it as its fixed page count.
     */
    private int viewPageSize = 0;
    private AutoPlayHandler mAutoPlayHandler;
    private EntranceBannerPagerAdapter mBannerPagerAdapter;
    private FixedSpeedScroller scroller;
    /**
     * Set only in onFinishInflate, so start() does nothing until the card has been inflated from a
     * layout.
     */
    private boolean isFinishInflate = false;
    private IOperationListener mListener;
    /**
     * Set through setListener and handed to the adapter, which passes it to every page view.
     */
    private int mSource;
    private String mMasterId;
    // Same instance is used to add and to remove the listener
    private final ViewPager.SimpleOnPageChangeListener mPageChangeListener = getListener();


    public EntranceBannerLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public EntranceBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EntranceBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int getIndex(List<BannerBean> list) {
        int size = list.size();
        if (size == 1) {
            return 0;
        }
        return ITEM_MAX_NUM / 2 - ITEM_MAX_NUM / 2 % size;
    }

    /**
     * 滚动监听
     *
     * @see EntranceBannerLayout#viewPageSize
     * 0 : the item(copy) of last item
     * size + 1: the item(copy) of first item
     */
    private ViewPager.SimpleOnPageChangeListener getListener() {
        return new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The loop logic runs only with padding pages: with n items, page 0 is a copy of
                // the last item and page n+1 a copy of the first.
                if (viewPageSize > 1) {
                    // A duration zeroed for a silent jump is put back on the next scroll callback,
                    // so later swipes animate again.
                    if (scroller != null && scroller.duration == 0) {
                        scroller.duration = 300;
                    }
                    // Example with 3 items: settling on page 4, the copy of the first, jumps to
                    // page 1 with no animation.
                    if (position == mBannerData.size() + 1 && positionOffsetPixels == 0) {
                        if (scroller != null) {
                            scroller.duration = 0;
                        }
                        mViewPager.setCurrentItem(1, false);
                    } else if (position == 0 && positionOffsetPixels == 0) {
                        // viewPageSize - 2 is n, the last real page; with 3 items, settling on
                        // page 0 jumps to page 3.
                        mViewPager.setCurrentItem(viewPageSize - 2, false);
                    }
                }
            }
        };
    }

    @NotNull
    private View.OnTouchListener getVPTouchListener() {
        return (view, motionEvent) -> {
            // With auto-play off (no interval, or fewer than two items) touches leave the handler
            // alone.
            if (!isAutoPlayReady()) {
                return false;
            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    HJLOG.instance.debug(TAG, "onTouch : ACTION_DOWN ");
                    break;
                case MotionEvent.ACTION_CANCEL:
                    HJLOG.instance.debug(TAG, "onTouch : ACTION_CANCEL ");
                    // fall through
                case MotionEvent.ACTION_UP:
                    HJLOG.instance.debug(TAG, "onTouch : ACTION_UP ");
                    startAutoPlay();
                    break;
            }
            // Returning false leaves every event to the ViewPager, so swiping still works while
            // auto-play is paused.
            return false;
        };
    }

    private void init(Context context) {
        // Every constructor calls init, so the layout is inflated and the listeners attached once
        // per instance.
        inflate(context, R.layout.layout_room_active_banner, this);
        mViewPager = findViewById(R.id.pager);
        mViewPagerIndicator = findViewById(R.id.panel_viewpager_indicator);
        setRadius(UIUtil.dpToPx(12));
        setCardElevation(UIUtil.dpToPx(0));
        setBackgroundColor(UIUtil.getColor(R.color.transparent));
        mViewPager.setOnTouchListener(getVPTouchListener());
        // Created here so that stopAutoPlay and resumeAutoPlay have a handler before start() runs.
        mAutoPlayHandler = new AutoPlayHandler(mViewPager);
        // Field initializers run right after super(...), so the listener already exists when init
        // adds it.
        mViewPager.addOnPageChangeListener(mPageChangeListener);


    }

    private void initData() {
        // The scroller is replaced on every setData; if reflection fails, scroller keeps its old
        // value, possibly null, which is why the page listener null-checks it.
        setScrollerToViewPager();
        mBannerPagerAdapter = new EntranceBannerPagerAdapter(mMasterId, viewPageSize, mSource);
        // The forwarding listener reads mListener at call time, so later setListener calls or
        // release take effect without rebuilding the adapter.
        mBannerPagerAdapter.setIOperationListener(new IOperationListener() {
            @Override
            public void dismiss(String id) {
                if (mListener != null) {
                    mListener.dismiss(id);
                }
            }

            @Override
            public void onCountdownAction(String id, int interval) {
                if (mListener != null) {
                    mListener.onCountdownAction(id, interval);
                }
            }
        });
        // A limit of n+2 keeps every page attached, padding copies included, so refreshData can
        // reach them all by walking children.
        mViewPager.setOffscreenPageLimit(mBannerData.size() + 2);
        mViewPager.setAdapter(mBannerPagerAdapter);
        mBannerPagerAdapter.setData(mBannerData);
        // Shows the indicator only when auto-play can run.
        if (isAutoPlayReady()) {
            mViewPagerIndicator.setVisibility(View.VISIBLE);
            mViewPagerIndicator.setViewPager(mViewPager, true);
        } else {
            mViewPagerIndicator.setVisibility(View.GONE);
        }
        // Page 1 holds the first real item; page 0 is its padding copy of the last item.
        if (viewPageSize > 1) {
            mViewPager.setCurrentItem(1);
        }
    }

    private boolean isAutoPlayReady() {
        // Ready means a nonzero interval and at least two items.
        return !(this.autoPlayInterval == 0
                || CommonUtil.isNullOrEmpty(mBannerData)
                || mBannerData.size() <= 1);
    }

    private void resumeAutoPlay() {
        if (isAutoPlayReady() && mAutoPlayHandler != null) {
            // scheduleNext reuses the interval and delay that start() last gave the handler.
            mAutoPlayHandler.scheduleNext();
        }
    }

    private void setScrollerToViewPager() {
        try {
            // Replace the ViewPager's scroller to control the page scroll speed
            Field mScroller = ViewPager.class.getDeclaredField("j");
            // The field is looked up by its declared name on ViewPager; if it is absent, the
            // exception is printed and the pager keeps its own scroller.
            mScroller.setAccessible(true);
            scroller = new FixedSpeedScroller(mViewPager.getContext(), new AccelerateDecelerateInterpolator(), animationDuration);

            mScroller.set(mViewPager, scroller);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void start() {
        if (isFinishInflate) {
            if (!isAutoPlayReady()) {
                return;
            }
            if (mAutoPlayHandler == null) {
                mAutoPlayHandler = new AutoPlayHandler(mViewPager);
            }
            // Interval and delay are copied into the handler on each start, so setter changes
            // apply at the next startAutoPlay(true).
            mAutoPlayHandler.setAutoPlayInterval(autoPlayInterval);
            mAutoPlayHandler.setStartDelay(startDelay);
            mAutoPlayHandler.start();
        }
    }

    public void compatUI(int height) {
        // getLayoutParams is null until the card has params, such as from a parent layout, so call
        // this after that.
        final ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }

    public List<OperationsBean> getData() {
        return mBannerData;
    }

    public OperationsBean getItem(int position) {

        if (!CommonUtil.isNullOrEmpty(mBannerData)) {
            if (mBannerPagerAdapter != null) {
                // The position is a pager position; the adapter maps it to an index into the data.
                return mBannerPagerAdapter.getItem(position);
            }
        }
        return null;
    }

    public OperationItemView getPositionView(int position) {
        // Builds the page through the adapter, which creates a new OperationItemView for the
        // mapped item and adds it to the pager.
        if (mBannerPagerAdapter != null && mViewPager != null && position >= 0) {
            //第一页位置为1
            return (OperationItemView) mBannerPagerAdapter.instantiateItem(mViewPager, position);
        }
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        HJLOG.instance.debug(TAG, "onFinishInflate");
        isFinishInflate = true;
        start();
    }

    public void refreshData(OperationsBean operationsBean) {
        if (null != mViewPager) {
            // Only attached children are visited; with the offscreen limit set in initData, that
            // is every page.
            int size = mViewPager.getChildCount();
            for (int i = 0; i < size; i++) {
                OperationItemView view = null;
                String activeId = null;
                if (mViewPager.getChildAt(i) instanceof OperationItemView) {
                    view = (OperationItemView) mViewPager.getChildAt(i);
                    activeId = view.getActiveId();
                }
                // Every child with a matching id is updated, so a padding copy refreshes along
                // with its real page.
                if (!TextUtils.isEmpty(activeId)
                        && TextUtils.equals(operationsBean.getId(), activeId)) {
                    HJLOG.instance.debug(TAG, "position = " + i);
                    view.setData(operationsBean);
                }
            }
        }
    }

    public void release() {
        stopAutoPlay();
        mBannerData.clear();
        mListener = null;
        if (null != mBannerPagerAdapter) {
            mBannerPagerAdapter.clear();
            mBannerPagerAdapter = null;
        }
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
    }

    public void setAutoPlayInterval(long autoPlayInterval) {
        // Zero or a negative value throws; the field starts at 0, which leaves auto-play off.
        if (autoPlayInterval <= 0) {
            throw new IllegalArgumentException("The Auto Play Interval must be greater than 0.");
        } else
            this.autoPlayInterval = autoPlayInterval;
    }

    public void setData(List<OperationsBean> dataList) {
        // A null or empty list is ignored and the earlier data and pages stay.
        if (!CommonUtil.isNullOrEmpty(dataList)) {
            mBannerData.clear();
            mBannerData.addAll(dataList);
            if (mBannerData.size() == 1) {
                viewPageSize = 1;
            } else if (mBannerData.size() > 1) {
                viewPageSize = mBannerData.size() + 2;
            }
            initData();
        }
    }

    public void setListener(IOperationListener listener, int from) {
        mListener = listener;
        mSource = from;
    }

    public void setMasterId(String masterId) {
        mMasterId = masterId;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void startAutoPlay() {
        startAutoPlay(false);
    }

    public void startAutoPlay(boolean isFirst) {
        HJLOG.instance.debug(TAG, "#startAutoPlay: isFirst = " + isFirst);
        // The first start applies the configured interval and delay; later calls stop and
        // reschedule with what the handler already holds.
        if (isFirst) {
            start();
        } else {
            stopAutoPlay();
            resumeAutoPlay();
        }
    }

    public void stopAutoPlay() {
        if (mAutoPlayHandler != null) {
            HJLOG.instance.debug(TAG, "#stopAutoPlay");
            mAutoPlayHandler.stop();
        }
    }

}
