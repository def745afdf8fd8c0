/*
 * Supplies BannerView pages for the looping pager. Pages map to banner indices through
 * getRealPosition. Views removed by destroyItem are queued and reused by instantiateItem. Each
 * page's click is forwarded with its banner and pager position. The page count comes from
 * BannerLayout, with one copy page at each end when there are two or more banners.
 */
package com.live.honey.view.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.live.honey.bean.BannerBean;
import com.live.honey.util.CommonUtil;
import com.live.honey.view.NoRepeatOnClickListener;

import java.util.LinkedList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    public List<BannerBean> banners;
    public BannerLayout.OnBannerPageClickListener pageClickListener;
    /**
     * Views taken off the pager wait here; instantiateItem reuses them from the front.
     */
    public final LinkedList<BannerView> recycledViews = new LinkedList<>();
    public int pageCount;

    public BannerPagerAdapter(List<BannerBean> banners, int pageCount) {
        this.banners = banners;
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        if (banners == null) {
            return 0;
        } else if (banners.size() == 1) {
            return 1;
        } else {
            return pageCount;
        }
    }

    public void setPageClickListener(BannerLayout.OnBannerPageClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    public BannerBean getBanner(int position) {
        if (banners == null) return null;
        return banners.get(getRealPosition(position));
    }

    public void clear() {
        if (banners != null) {
            // Clearing also empties the layout's own list, since both refer to the same object.
            banners.clear();
            banners = null;
        }
        recycledViews.clear();
        pageClickListener = null;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object != null) {
            container.removeView((View) object);
            recycledViews.addLast((BannerView) object);
        }
    }

    // Maps a pager position (with one extra page at each end) to an index in the banner list
    public final int getRealPosition(int position) {
        // A null or empty list, or a single banner, returns the position unchanged.
        if (CommonUtil.isNullOrEmpty(banners)) {
            return position;
        }
        if (banners.size() == 1) {
            return position;
        }

        // With three banners, page 0 gives 2, pages 1 to 3 give 0 to 2, and page 4 or higher gives
        // 0.
        if (position >= banners.size() + 1) {
            return 0;
        }

        if (position == 0) {
            return banners.size() - 1;
        }

        return position - 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The click handler below captures this banner and the raw pager position, not the list
        // index.
        BannerBean banner = banners.get(getRealPosition(position));
        BannerView bannerView;
        if (!recycledViews.isEmpty()) {
            bannerView = recycledViews.removeFirst();
        } else {
            bannerView = new BannerView(container.getContext());
        }
        if (banner != null) {
            bannerView.setCover(banner.getCover());
            bannerView.setBannerId(banner.getBannerId());
        }
        // A view still attached here is removed first, since addView rejects a child that already
        // has a parent.
        if (container.equals(bannerView.getParent())) {
            container.removeView(bannerView);
        }
        // Without a listener no click handler is set on this view.
        if (pageClickListener != null) {
            bannerView.setOnClickListener(new NoRepeatOnClickListener() {
                @Override
                public void OnClick(View v) {
                    if (banner != null)
                        pageClickListener.onBannerPageClick(bannerView, banner, position);
                }
            });
        }
        container.addView(bannerView);
        return bannerView;
    }
}
