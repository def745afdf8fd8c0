/*
 * Splits a filtered product list into pages of eight, each a four-column grid, and shows them in a
 * view pager. It also tracks which product is selected and which one a send would use. setGiftData
 * and setCoinType fill and filter the list, initPanel builds the pages from it, and grid taps come
 * back through onSelectProduct, which updates the selection fields and reports them to
 * ProductPanelHelperListener. For series items, the base id marks the highlighted grid cell, while
 * the send id, classify, channel, luck flag and gift type describe the chosen child when one
 * resolves. switchCoinType refilters and reselects, and the page last selected is stored so a
 * rebuild can reopen it.
 */
package com.live.honey.live.component.productpanel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elmelin.hiui.HJLOG;
import com.live.honey.gift.giftdata.bean.ProductListItem.ProductItem;
import com.live.honey.util.CommonUtil;
import com.live.honey.view.RtlViewPager;
import com.live.honey.view.SimpleViewPagerAdapter;
import com.live.honey.view.ViewPagerIndicator;
import com.welvavik.core.thread.MainThreadExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductPanelHelper implements ViewPager.OnPageChangeListener, OnSelectProductListener {

    private static final String TAG = "ProductPanelHelper";

    /**
     * Grid width; each page holds mColumn * 2 items, so with 4 columns a page is two rows of four,
     * eight products.
     */
    private final int mColumn = 4;

    private final Context mContext;

    /**
     * Passed to every ProductAdapter and fixed for the helper's life; switchTab uses its own
     * parameter of the same name instead.
     */
    private final boolean isBackpack;

    private final ProductPanelHelperListener mPanelHelperListener;

    private final ViewPagerIndicator mViewPagerIndicator;

    private boolean isLuckGift = false;

    private final ComboHelper mComboHelper;

    /**
     * 0 for a plain product, 1 when the send id is one of the selected series item's child ids;
     * each selection path resets it to 0 first.
     */
    private int mGiftType = 0;

    /**
     * Id reported to the listener for sending; selection paths take it from the item's selected
     * child or a resolved child product, while mSelectBaseProductId keeps the grid item's own id.
     */
    private String mSendProductId;

    private String mSendProductClassify;

    private int mSendProductChannel;

    /**
     * Read when adapters are built and when the list is filtered; value 1 keeps only items with
     * silverSupport == 1.
     */
    private int mCoinType = 0;

    /**
     * Unfiltered copy from setGiftData; handleOriginalGiftList rebuilds mGiftList from it, so
     * refiltering after a coin type change needs no new data.
     */
    private final List<ProductItem> mOriginalGiftList = new ArrayList<>();

    private final List<ProductItem> mGiftList = new ArrayList<>();

    /**
     * Id of the highlighted grid cell; while it is empty the first page picks a default in
     * createRecycleView.
     */
    private String mSelectBaseProductId;

    private String mSelectBaseProductClassify;

    private View mEmptyView;

    private final RtlViewPager mPanelViewPager;

    /**
     * One RecyclerView per page, in page order, so a pager position indexes it directly.
     */
    private final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<>();

    /**
     * Page to open on the next initPanel; set by onPageSelected and by setSelectProductId as index
     * / 8.
     */
    private int mSelectPager;

    public ProductPanelHelper(Context context, boolean isBackpack, RtlViewPager panelViewPager, ViewPagerIndicator viewPagerIndicator, ComboHelper comboHelper, View emptyView, ProductPanelHelperListener helperListener) {
        this.mContext = context;
        this.mPanelViewPager = panelViewPager;
        this.mViewPagerIndicator = viewPagerIndicator;
        this.mComboHelper = comboHelper;
        this.mPanelHelperListener = helperListener;
        this.mEmptyView = emptyView;
        this.isBackpack = isBackpack;
    }

    /**
     * Builds one page for giftList, a sub-list of mGiftList beginning at startIndex. Each adapter
     * takes mCoinType at creation, so pages built earlier keep the value they were given.
     */
    private RecyclerView createRecycleView(int startIndex, List<ProductItem> giftList) {
        RecyclerView recycleView = new RecyclerView(mContext);
        recycleView.setHasFixedSize(true);
        recycleView.setBackgroundColor(Color.TRANSPARENT);
        recycleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ProductAdapter adapter = new ProductAdapter(mContext, this, isBackpack, mCoinType);
        // Only the first page, with a non-empty list and no base selection yet, picks a default;
        // later pages then see a set id and skip this.
        if (startIndex == 0 && TextUtils.isEmpty(mSelectBaseProductId) && !giftList.isEmpty()) {
            // This runs only when a default selection is picked here.
            setGiftType(0);
            mSendProductId = giftList.get(0).getProductId();
            mSelectBaseProductId = giftList.get(0).getProductId();
            mSendProductClassify = giftList.get(0).getClassify();
            mSendProductChannel = giftList.get(0).getEffectAttr().getChannel();
            isLuckGift = giftList.get(0).isLuckGift;
            // For a series item the send fields move to the child when getSeriesProduct resolves
            // it; the gift type becomes 1 only if the send id is among the child ids.
            if (!CommonUtil.isNullOrEmpty(giftList.get(0).getChildIds())) {
                String selectedChilds = giftList.get(0).getSelectedChild();
                ProductItem childProduct = RoomDataHelper.INSTANCE.getSeriesProduct(giftList.get(0), selectedChilds);
                if (childProduct != null) {
                    mSendProductId = childProduct.getProductId();
                    mSendProductClassify = childProduct.getClassify();
                    mSendProductChannel = childProduct.getEffectAttr().getChannel();
                    isLuckGift = childProduct.isLuckGift;
                }
                setGiftType(giftList.get(0).getChildIds().contains(mSendProductId) ? 1 : 0);
            }
        }
        adapter.setData(giftList);
        // Hands the adapter the current base id with position -1, since the id's place in this
        // page is not looked up here.
        adapter.notifyProductSelected(-1, mSelectBaseProductId);
        adapter.setHasStableIds(true);
        recycleView.setAdapter(adapter);
        // Vertical grid of mColumn (4) columns; eight items fill two rows.
        recycleView.setLayoutManager(new GridLayoutManager(mContext, mColumn, RecyclerView.VERTICAL, false));
        return recycleView;
    }

    public int getChannel() {
        return mSendProductChannel;
    }

    public int getGiftType() {
        return mGiftType;
    }

    public boolean getLuckGift() {
        return isLuckGift;
    }

    public RtlViewPager getPanelViewPager() {
        return mPanelViewPager;
    }

    public String getSelectProductId() {
        return mSelectBaseProductId;
    }

    /**
     * Returns -1 without a lookup when there is no adapter or no id, so callers can test position
     * > -1 alone.
     */
    private int getPosition(ProductAdapter currentAdapter, String productId) {
        if (currentAdapter == null || TextUtils.isEmpty(productId)) {
            return -1;
        }
        List<ProductItem> data = currentAdapter.getData();
        return RoomDataHelper.INSTANCE.getProductPosition(data, productId);
    }

    public String getSendSelectClassify() {
        return mSendProductClassify;
    }

    public String getSendSelectProductId() {
        return mSendProductId;
    }

    /**
     * Rebuilds mGiftList from the original list. Example: with mCoinType 1 and items A
     * (silverSupport 1), B (0), C (1), the result is A, C; any other coin type keeps A, B, C.
     */
    private void handleOriginalGiftList() {
        mGiftList.clear();
        if (mCoinType == 1) {
            for (ProductItem item : mOriginalGiftList) {
                if (item.silverSupport == 1) {
                    mGiftList.add(item);
                }
            }
        } else {
            mGiftList.addAll(mOriginalGiftList);
        }
    }

    /**
     * Does nothing while the pager is hidden; otherwise syncs the indicator to the current page
     * before binding and showing it.
     */
    public void handleViewPagerIndicator() {
        if (mPanelViewPager.getVisibility() == View.VISIBLE) {
            mViewPagerIndicator.setPosition(mPanelViewPager.getCurrentItem());
            mViewPagerIndicator.bindViewPager(mPanelViewPager);
            mViewPagerIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies a tap on a grid item. The first loop finds the page holding the old base id and
     * passes it the new id so that cell can update; the second does the same for the page holding
     * the new id. Each loop stops at the first page containing the id.
     */
    private void handleSelectProduct(ProductItem selectGift) {
        // Computed before the fields change below; tapping the already selected item leaves the
        // combo animation running and reports isChanged false.
        boolean isChanged = !TextUtils.equals(mSelectBaseProductId, selectGift.getProductId());
        if (mComboHelper != null && isChanged) {
            mComboHelper.stopComboAnim();
        }

        for (RecyclerView recycleView : mRecyclerViews) {
            ProductAdapter currentAdapter = (ProductAdapter) recycleView.getAdapter();
            int position = getPosition(currentAdapter, mSelectBaseProductId);
            if (position > -1 && currentAdapter != null) {
                currentAdapter.notifyProductSelected(position, selectGift.getProductId());
                break;
            }
        }
        for (RecyclerView recycleView : mRecyclerViews) {
            ProductAdapter currentAdapter = (ProductAdapter) recycleView.getAdapter();
            int position = getPosition(currentAdapter, selectGift.getProductId());
            if (position > -1 && currentAdapter != null) {
                currentAdapter.notifyProductSelected(position, selectGift.getProductId());
                break;
            }
        }

        mSelectBaseProductId = selectGift.getProductId();
        mSelectBaseProductClassify = selectGift.getClassify();
        // Send fields start from the tapped item and its selected child, then move to the child
        // product when it resolves.
        mSendProductId = selectGift.getSelectedChild();
        mSendProductClassify = selectGift.getClassify();
        mSendProductChannel = selectGift.getEffectAttr().getChannel();
        isLuckGift = selectGift.isLuckGift;
        setGiftType(0);
        // The child lookup runs only when the selected child differs from the base id and the item
        // has child ids.
        if (!TextUtils.equals(mSendProductId, selectGift.getProductId()) && !CommonUtil.isNullOrEmpty(selectGift.getChildIds())) {
            ProductItem childProduct = RoomDataHelper.INSTANCE.getSeriesProduct(selectGift, mSendProductId);
            if (childProduct != null) {
                mSendProductClassify = childProduct.getClassify();
                mSendProductChannel = childProduct.getEffectAttr().getChannel();
                isLuckGift = childProduct.isLuckGift;
            }
            setGiftType(selectGift.getChildIds().contains(mSendProductId) ? 1 : 0);
        }
        // Three callbacks in order: selection with the send id, status with the send id and luck
        // flag, then series with the base id and classify.
        if (mPanelHelperListener != null) {
            mPanelHelperListener.onSelectProduct(mSendProductId, mSendProductClassify, isChanged, mSendProductChannel);
            mPanelHelperListener.refreshProductStatus(mSendProductId, mSendProductClassify, ProductPanelHelperListener.PRODUCT_CLICK, isLuckGift);
            mPanelHelperListener.refreshProductSeries(mSelectBaseProductId, mSelectBaseProductClassify, ProductPanelHelperListener.PRODUCT_CLICK);
        }
    }

    /**
     * Discards the old pages and listeners' views and builds new pages from the current mGiftList.
     */
    public void initPanel() {
        mRecyclerViews.clear();
        mPanelViewPager.removeAllViews();
        // 计算页码
        int pageCount = mGiftList.size() / (mColumn * 2);
        // Example: 19 items give 19 / 8 = 2 full pages plus one for the remaining 3, so three
        // pages covering indices 0-7, 8-15 and 16-18.
        if (mGiftList.size() % (mColumn * 2) != 0) pageCount += 1;
        int startIndex, endIndex;
        for (int i = 0; i < pageCount; i++) {
            startIndex = i * (mColumn * 2);
            endIndex = Math.min((i + 1) * (mColumn * 2), mGiftList.size());
            RecyclerView rv = createRecycleView(startIndex, mGiftList.subList(startIndex, endIndex));
            mRecyclerViews.add(rv);
        }
        PagerAdapter pagerAdapter = new SimpleViewPagerAdapter(mRecyclerViews);
        mPanelViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one attached.
        mPanelViewPager.setOffscreenPageLimit(1);
        handleViewPagerIndicator();
        mPanelViewPager.addPageChangeListener(this);
        // Zero pages means an empty list, so no page is opened.
        if (mSelectPager <= pageCount && pageCount > 0) {
            mPanelViewPager.setCurrentItem(mSelectPager);
        }
    }

    /**
     * Copies stock and millisecond from item onto the first matching product found across pages,
     * refreshes only that cell and stops searching. Afterwards every zero-stock item is dropped
     * from mGiftList.
     */
    public void notifyBackpackItem(ProductItem item) {
        if (item == null) return;
        for (RecyclerView recycleView : mRecyclerViews) {
            ProductAdapter adapter = (ProductAdapter) recycleView.getAdapter();
            if (adapter == null) continue;
            List<ProductItem> dataList = adapter.getData();
            int index = -1;
            for (int i = 0; i < dataList.size(); i++) {
                ProductItem product = dataList.get(i);
                if (TextUtils.equals(product.getProductId(), item.getProductId())) {
                    product.setStock(item.getStock());
                    product.setMillisecond(item.getMillisecond());
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                adapter.notifyProductStock(index);
                break;
            }
        }
        Iterator<ProductItem> iterator = mGiftList.iterator();
        while (iterator.hasNext()) {
            ProductItem product = iterator.next();
            if (product.getStock() == 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Runs after the 200 ms delay and acts only when both offsets are zero, meaning the pager
     * rests on a page. A position with no page is logged and ignored.
     */
    private void notifyPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset == 0 && positionOffsetPixels == 0) {
            if (CommonUtil.isNullOrEmpty(mRecyclerViews)) {
                return;
            }
            RecyclerView recyclerView = null;
            try {
                recyclerView = mRecyclerViews.get(position);
            } catch (Exception e) {
                HJLOG.instance.error(TAG, "notifyPageScrolled: " + e);
            }
            if (recyclerView != null) {
                ProductAdapter adapter = (ProductAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyFirstProductAnim();
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each scroll callback posts its own delayed check, so one swipe queues many;
        // notifyPageScrolled drops all but those taken at rest.
        MainThreadExecutor.postDelayed(() -> notifyPageScrolled(position, positionOffset, positionOffsetPixels), 200);
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so the next initPanel reopens this page.
        this.mSelectPager = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pulse on the tapped cell: both axes scale to 1.05 and back to 1 together over 200 ms.
     */
    private void playAnim(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator searchSX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.05f, 1f);
        ObjectAnimator searchSY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.05f, 1f);
        animatorSet.playTogether(searchSX, searchSY);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    @Override
    public void onSelectProduct(View view, ProductItem selectGift) {
        // A null item is ignored before any animation or state change.
        if (selectGift == null) return;
        playAnim(view);
        handleSelectProduct(selectGift);
    }

    /**
     * Applies a child picked inside a series item. When haveSelectSeries is false, the series item
     * on its page records the child as selected and that cell is refreshed; either way the send
     * fields come from childProduct. The base id is left as is and refreshProductSeries is not
     * called.
     */
    public void onSelectSeriesProduct(ProductItem seriesProduct, ProductItem childProduct, boolean haveSelectSeries) {
        if (seriesProduct == null || childProduct == null) return;
        // Stops the combo animation on every call, unlike a grid tap, which stops it only when the
        // base selection changes.
        if (mComboHelper != null) {
            mComboHelper.stopComboAnim();
        }
        if (!haveSelectSeries) {
            for (RecyclerView recycleView : mRecyclerViews) {
                ProductAdapter currentAdapter = (ProductAdapter) recycleView.getAdapter();
                if (currentAdapter == null) continue;
                List<ProductItem> data = currentAdapter.getData();
                int position = -1;
                for (int i = 0; i < data.size(); i++) {
                    ProductItem item = data.get(i);
                    if (TextUtils.equals(item.getProductId(), seriesProduct.getProductId())) {
                        position = i;
                        item.setSelectedChild(childProduct.getProductId());
                        break;
                    }
                }
                if (position > -1) {
                    currentAdapter.notifyProductSeries(position);
                    break;
                }
            }
        }
        mSendProductId = childProduct.getProductId();
        mSendProductClassify = childProduct.getClassify();
        mSendProductChannel = childProduct.getEffectAttr().getChannel();
        isLuckGift = childProduct.isLuckGift;
        setGiftType(seriesProduct.getChildIds().contains(mSendProductId) ? 1 : 0);
        if (mPanelHelperListener != null) {
            // isChange is passed as true here without comparing against the previous send id.
            mPanelHelperListener.onSelectProduct(mSendProductId, mSendProductClassify, true, mSendProductChannel);
            mPanelHelperListener.refreshProductStatus(mSendProductId, mSendProductClassify, ProductPanelHelperListener.PRODUCT_CLICK, isLuckGift);
        }
    }

    /**
     * Takes effect the next time handleOriginalGiftList runs, through setGiftData or
     * switchCoinType, and for adapters built afterwards.
     */
    public void setCoinType(int type) {
        this.mCoinType = type;
    }

    /**
     * A null list clears the data; filtering by mCoinType happens here, not in initPanel.
     */
    public void setGiftData(List<ProductItem> productList) {
        mOriginalGiftList.clear();
        if (productList != null) {
            mOriginalGiftList.addAll(productList);
        }
        handleOriginalGiftList();
    }

    public void setGiftType(int giftType) {
        this.mGiftType = giftType;
    }

    /**
     * Selects productId without a tap and computes its page. Example: with eight items per page,
     * index 13 gives mSelectPager 13 / 8 = 1, the second page. An id not in mGiftList only resets
     * the gift type; no listener is called and no adapter is told.
     */
    public void setSelectProductId(String tabId, String productId) {
        setGiftType(0);
        if (TextUtils.isEmpty(productId)) return;
        int index = RoomDataHelper.INSTANCE.getProductPosition(mGiftList, productId);
        if (index != -1) {
            mSelectPager = index / (mColumn * 2);
            mSelectBaseProductId = productId;
            mSelectBaseProductClassify = tabId;
            mSendProductId = mSelectBaseProductId;
            ProductItem item = mGiftList.get(index);
            if (item == null) return;
            mSendProductId = item.getSelectedChild();
            mSendProductClassify = item.getClassify();
            mSendProductChannel = item.getEffectAttr().getChannel();
            isLuckGift = item.isLuckGift;
            if (!TextUtils.equals(mSendProductId, item.getProductId()) && !CommonUtil.isNullOrEmpty(item.getChildIds())) {
                ProductItem childProduct = RoomDataHelper.INSTANCE.getSeriesProduct(item, mSendProductId);
                if (childProduct != null) {
                    mSendProductClassify = childProduct.getClassify();
                    mSendProductChannel = childProduct.getEffectAttr().getChannel();
                    isLuckGift = childProduct.isLuckGift;
                }
                setGiftType(item.getChildIds().contains(mSendProductId) ? 1 : 0);
            }
        }
    }

    /**
     * Refilters for the current coin type. If the old base selection is gone from the new list,
     * the first remaining item is selected through the tap path, which notifies the listener;
     * setSelectProductId then recomputes the page and send fields. With an empty list the old id
     * stays and only the gift type is reset.
     */
    public void switchCoinType() {
        handleOriginalGiftList();
        // default selected logic
        int position = RoomDataHelper.INSTANCE.getProductPosition(mGiftList, mSelectBaseProductId);
        boolean isChanged = false;
        String selectId = mSelectBaseProductId;
        if (position == -1 && !mGiftList.isEmpty()) {
            isChanged = true;
            selectId = mGiftList.get(0).getProductId();
        }
        if (isChanged) {
            ProductItem selectProduct = RoomDataHelper.INSTANCE.getProductData(mGiftList, selectId);
            if (selectProduct != null) {
                handleSelectProduct(selectProduct);
            }
        }
        setSelectProductId(mSelectBaseProductClassify, selectId);
    }

    /**
     * The parameter, not the field, decides: the empty view shows only for a backpack tab with an
     * empty list and is hidden otherwise.
     */
    public void switchTab(boolean isBackpack) {
        if (isBackpack && mGiftList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        mEmptyView.setVisibility(View.GONE);
    }
}
