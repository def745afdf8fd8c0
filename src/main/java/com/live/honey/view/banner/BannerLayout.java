/*
 * Hosts a looping banner carousel inside a rounded CardView. setData stores the banners and builds
 * a pager whose adapter adds one copy page at each end, and a page-scroll listener jumps silently
 * from those copies back to the matching real page. An AutoPlayHandler advances the pager on a
 * timer. Auto-play and the indicator run only with a nonzero interval and at least two banners. A
 * touch pauses auto-play on down and resumes it on up or cancel. Set the interval and the click
 * listener before setData, because setupPager reads them only once.
 */
package com.live.honey.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.bean.BannerBean;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.view.RtlViewPager;
import com.live.honey.view.ViewPagerIndicator;

import java.lang.reflect.Field;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BannerLayout extends CardView implements IBanner<BannerBean> {

    /**
     * Duration in milliseconds for each animated page change, passed to the FixedSpeedScroller
     * built in setScrollerToViewPager.
     */
    public int scrollDuration = 300;
    public long autoPlayInterval;
    public long startDelay;
    public RtlViewPager viewPager;
    public ViewPagerIndicator indicator;

    public AutoPlayHandler autoPlayHandler;
    public BannerPagerAdapter adapter;
    public int cornerRadius;
    public FixedSpeedScroller scroller;
    public List<BannerBean> banners;
    public OnBannerPageClickListener pageClickListener;
    public ViewPager.SimpleOnPageChangeListener pageChangeListener;
    /**
     * Holds 1 for a single banner and banners.size() + 2 for more, e.g. 5 for three banners; stays
     * 0 until setData gets a non-empty list.
     */
    public int pageCount = 0;//viewpager 实际个数
    /**
     * Set by onFinishInflate; start() does nothing until it is true.
     */
    public boolean inflated = false;

    /**
     * Id of the last banner reported to pageChangeListener, used to skip repeat reports for the
     * same banner.
     */
    public String currentBannerId;

    public BannerLayout(@NonNull Context context) {
        this(context, null);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerLayout);

        // Reads the first styleable attribute as the corner radius, defaulting to 12dp; the cast
        // drops fractional pixels.
        cornerRadius = (int) a.getDimension(0, UIUtil.dpToPx(12));

        a.recycle();

        init(context);
    }

    private void init(Context context) {
        // The handler is created after this because it needs the pager found in the inflated
        // layout.
        inflate(context, R.layout.layout_banner, this);
        viewPager = (RtlViewPager) findViewById(R.id.pager);
        indicator = (ViewPagerIndicator) findViewById(R.id.panel_viewpager_indicator);
        setRadius(cornerRadius);
        setCardElevation(UIUtil.dpToPx(0));
        setCardBackgroundColor(UIUtil.getColor(R.color.transparent));
        viewPager.setOnTouchListener(getVPTouchListener());
        autoPlayHandler = new AutoPlayHandler(viewPager);
    }

    /**
     * Needs existing layout params, so call it only after the view has been given them, e.g. by
     * inflation into a parent.
     */
    public void compatUI(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    public int getCount() {
        if (adapter != null) {
            return adapter.getCount();
        } else {
            return 0;
        }
    }

    /**
     * A single banner never counts as ready, so it neither auto-plays nor shows the indicator.
     */
    public final boolean isAutoPlayReady() {
        return autoPlayInterval != 0 && !CommonUtil.isNullOrEmpty(banners) && banners.size() > 1;
    }

    /**
     * Queues the next advance after a full interval, not the start delay; startAutoPlay(false)
     * stops first so no second message piles up.
     */
    public final void resumeAutoPlay() {
        if (isAutoPlayReady()) {
            if (autoPlayHandler != null) {
                autoPlayHandler.scheduleNext();
            }
        }
    }

    /**
     * Copies the current interval and delay into the handler and restarts it, recreating the
     * handler if release dropped it.
     */
    private void start() {
        if (inflated && isAutoPlayReady()) {
            if (autoPlayHandler == null) {
                autoPlayHandler = new AutoPlayHandler(viewPager);
            }
            autoPlayHandler.setAutoPlayInterval(autoPlayInterval);
            autoPlayHandler.setStartDelay(startDelay);
            autoPlayHandler.start();
        }
    }

    /**
     * adapter.clear() also empties the list given to setData, because the adapter holds that same
     * list object.
     */
    public void release() {
        stopAutoPlay();
        if (autoPlayHandler != null) {
            autoPlayHandler.removeCallbacksAndMessages(null);
            autoPlayHandler = null;
        }
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
        pageClickListener = null;
        pageChangeListener = null;
    }

    public BannerBean getBanner(int position) {
        if (CommonUtil.isNullOrEmpty(banners)) return null;
        if (adapter == null) return null;
        return adapter.getBanner(position);
    }

    /**
     * Rejects zero and negative values, so after a successful call isAutoPlayReady no longer fails
     * on the interval.
     */
    public void setAutoPlayInterval(long autoPlayInterval) {
        if (autoPlayInterval <= 0) {
            throw new IllegalArgumentException("The Auto Play Interval must be greater than 0.");
        }
        this.autoPlayInterval = autoPlayInterval;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    /**
     * A null or empty list is ignored and leaves the current pages in place.
     */
    public void setData(List<BannerBean> banners) {
        if (CommonUtil.isNullOrEmpty(banners)) {
            return;
        }
        this.banners = banners;
        if (this.banners.size() == 1) {
            pageCount = 1;
        } else if (this.banners.size() > 1) {
            pageCount = this.banners.size() + 2;
        }

        setupPager(this.banners);
    }

    /**
     * With isFirst it restarts through start() using the start delay; otherwise pending advances
     * are cleared and the next one comes after a full interval.
     */
    public void startAutoPlay(boolean isFirst) {
        HJLOG.instance.debug("BannerLayout","#startAutoPlay: isFirst = " + isFirst);
        if (isFirst) {
            start();
        } else {
            stopAutoPlay();
            resumeAutoPlay();
        }
    }

    public void startAutoPlay() {
        startAutoPlay(false);
    }

    public void stopAutoPlay() {
        if (autoPlayHandler != null) {
            HJLOG.instance.debug("BannerLayout","#stopAutoPlay");
            autoPlayHandler.stop();
        }
    }

    // Replaces the pager's private scroller (field "j") to control the scroll duration
    public final void setScrollerToViewPager() {
        // If the field is missing or access is denied, the failure is only printed and the pager
        // keeps its own scroller.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("j");
            mScroller.setAccessible(true);
            // Each call builds and installs a new scroller, which the scroll listener later
            // adjusts through this field.
            scroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateDecelerateInterpolator(), scrollDuration);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public final void setupPager(List<BannerBean> banners) {
        setScrollerToViewPager();

        // The adapter takes the click listener as it is now; a listener set later does not reach
        // this adapter.
        adapter = new BannerPagerAdapter(banners, pageCount);
        adapter.setPageClickListener(pageClickListener);
        // A limit of banners.size() + 2 keeps every page alive, both copy pages included, e.g.
        // limit 5 for three banners on five pages.
        viewPager.setOffscreenPageLimit(banners.size() + 2);
        viewPager.setAdapter(adapter);

        if (isAutoPlayReady()) {
            indicator.setVisibility(VISIBLE);
            indicator.bindViewPager(viewPager, true);
        } else {
            indicator.setVisibility(GONE);
        }

        // Starts on page 1, the first real banner, so the copy at page 0 sits to its left; a
        // single banner stays at page 0.
        if (pageCount > 1) {
            viewPager.setCurrentItem(1);
        }
    }

    public void setOnBannerPageClickListener(OnBannerPageClickListener onPageClickListener) {
        this.pageClickListener = onPageClickListener;
    }

    public void setSimpleOnPageChangeListener(ViewPager.SimpleOnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        // Each call registers one more wrapper with the pager; every wrapper forwards to whichever
        // listener the field holds at that moment.
        if (viewPager != null && null != pageChangeListener) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // With one page there are no copy pages to jump from.
                    if (pageCount <= 1) return;

                    // A zero duration left by the instant jump below is set back to 300 ms, so the
                    // next swipe or auto-play step animates again.
                    if (null != scroller && scroller.duration == 0) {
                        scroller.duration = 300;
                    }
                    if (position == banners.size() + 1 && positionOffsetPixels == 0) { // past the last real page: jump to the first
                        // Duration 0 makes the jump instant. With three banners, settling on page
                        // 4 (a copy of banner 0) jumps to page 1.
                        if (null != scroller) {
                            scroller.duration = 0;
                        }
                        viewPager.setCurrentItem(1, false);
                    } else if (position == 0 && positionOffsetPixels == 0) { // before the first real page: jump to the last
                        // With three banners page 0 copies banner 2, so this lands on page 3.
                        viewPager.setCurrentItem(pageCount - 2, false);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (CommonUtil.isNullOrEmpty(banners)) return;
                    BannerBean banner = getBanner(position);
                    // A copy page and its real page share a banner id, so the jump between them
                    // reports no second selection; e.g. page 4 and then page 1 both map to banner
                    // 0.
                    if (banner != null && !TextUtils.equals(banner.getBannerId(), currentBannerId)) {
                        pageChangeListener.onPageSelected(position);
                        currentBannerId = banner.getBannerId();
                    }
                }
            });
        }
    }

    @NotNull
    private OnTouchListener getVPTouchListener() {
        // Returning false lets the pager still handle the touch, so swiping works while auto-play
        // is paused.
        return (v, ev) -> {
            if (!isAutoPlayReady()) {
                return false;
            }
            switch (ev.getAction()) {
                // CANCEL falls through to UP, so both resume auto-play.
                case MotionEvent.ACTION_CANCEL:
                    HJLOG.instance.debug("BannerLayout","onTouch : ACTION_CANCEL ");
                case MotionEvent.ACTION_UP:
                    HJLOG.instance.debug("BannerLayout","onTouch : ACTION_UP ");
                    startAutoPlay();
                    break;
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    HJLOG.instance.debug("BannerLayout","onTouch : ACTION_DOWN ");
                    break;
                default:
                    break;
            }
            return false;
        };
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        HJLOG.instance.debug("BannerLayout","onFinishInflate");
        // start() has no effect here unless data and an interval were already set.
        inflated = true;
        start();
    }

    public interface OnBannerPageClickListener {
        void onBannerPageClick(BannerView view, BannerBean banner, int position);
    }
}
