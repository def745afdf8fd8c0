/*
 * Supplies the banner's pages by mapping each pager position to an operation item, so n items
 * padded with a copy at each end can loop. The page count is fixed at construction from the
 * layout's viewPageSize. setData replaces the items, and because every page reports POSITION_NONE,
 * all pages are rebuilt. Each page is a new OperationItemView given the master id, source and
 * listener, and the view itself serves as the page key.
 */
package com.live.honey.live.component.entrance;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.live.honey.live.bean.OperationsBean;
import com.live.honey.live.component.headerbar.IOperationListener;
import com.live.honey.live.component.headerbar.OperationItemView;
import com.live.honey.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EntranceBannerPagerAdapter extends PagerAdapter {

    private List<OperationsBean> mBannerData = new ArrayList<>();
    private IOperationListener mListener;
    /**
     * Fixed page count from the constructor: n+2 for n > 1 items.
     */
    private int mPageNum;
    private int mSource;
    private String mMasterId;

    public EntranceBannerPagerAdapter(String masterId, int viewPageSize, int source) {
        mMasterId = masterId;
        mPageNum = viewPageSize;
        mSource = source;
    }

    /**
     * 获取位置
     */
    private int getRealPosition(int position) {
        // With an empty or single-item list the position is returned unchanged. Example with 3
        // items: 0→2, 1→0, 3→2, 4→0.
        if (CommonUtil.isNullOrEmpty(mBannerData)) {
            return position;
        }
        if (mBannerData.size() == 1) {
            return position;
        }
        if (position >= mBannerData.size() + 1) {
            return 0;
        } else if (position == 0) {
            return mBannerData.size() - 1;
        } else {
            return position - 1;
        }
    }

    public void clear() {
        // Clears the list without notifying, so pages already built keep their views.
        mListener = null;
        if (null != mBannerData) {
            mBannerData.clear();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (mBannerData == null) {
            return 0;
        }
        // A single item always gives one page, whatever mPageNum holds.
        if (mBannerData.size() == 1) {
            return 1;
        }
        return mPageNum;
    }

    public OperationsBean getItem(int position) {
        if (mBannerData == null) {
            return null;
        } else {
            // Mapping makes a padding copy return the same bean as its real page.
            position = getRealPosition(position);
            return mBannerData.get(position);
        }
    }

    @Override
    public int getItemPosition(@NonNull @NotNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged() recreate the pages
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        OperationItemView view = new OperationItemView(container.getContext());
        view.setInitData(mMasterId, mSource, mListener);
        int realPosition = getRealPosition(position);
        // The bounds check leaves the view unbound when the list is empty or the mapped index is
        // out of range.
        if (realPosition >= 0 && realPosition < mBannerData.size()) {
            OperationsBean bean = mBannerData.get(realPosition);
            if (bean != null) {
                view.setData(bean);
            }
        }
        if (container.equals(view.getParent())) {
            container.removeView(view);
        }
        container.addView(view);
        // The tag stores the pager position, not the mapped index.
        view.setTag(position);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setData(List<OperationsBean> bannerData) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the pages.
        mBannerData.clear();
        if (bannerData != null && !bannerData.isEmpty()) {
            mBannerData.addAll(bannerData);
        }
        notifyDataSetChanged();
    }

    public void setIOperationListener(IOperationListener listener) {
        mListener = listener;
    }

}
