/*
 * Builds a strip of tabs from a ViewPager's adapter and keeps it in step with the pager.
 * notifyDataSetChanged rebuilds every tab and is called by the data setters and setViewPager;
 * onPageSelected drives setCurrentItem, which highlights and centres the tab and, for emoticon
 * pages, hides the red dot. pageBeans pairs page indices with tag beans, and the recorded counts
 * live in SharedPreferences as one JSON map, read on each check and rewritten on each selection.
 * Page callbacks are passed on to the optional listener.
 */
package com.live.honey.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.live.honey.R;
import com.live.honey.bean.IndicatorTagBean;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ThumbnailImageLoader;
import com.welvavik.core.util.json.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scrollable strip with one tab per ViewPager page. The tab shows the page title, as an image url
 * in MODE_IMAGE. The current page's tab is selected and tapping a tab moves the pager there.
 * With an emoticon list, page i belongs to the i-th tag bean that has a list in it; such a tab
 * shows a red dot while the bean has one and its emotion count differs from the count recorded
 * under SP_KEY_EMOTICON_M_TAG, and selecting it records the count.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    public enum IndicatorMode {
        MODE_TEXT, MODE_IMAGE
    }

    /**
     * Sole child of the scroll view; its children are the tabs in page order, child i being page
     * i.
     */
    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Optional; hears each page callback after this view has handled it.
     */
    private ViewPager.OnPageChangeListener listener;
    private IndicatorMode mode = IndicatorMode.MODE_TEXT;
    /**
     * Never null; a null list is replaced with an empty one.
     */
    private List<? extends IndicatorTagBean> tagBeans = new ArrayList<>();
    /**
     * Keyed by tag bean id; null means no page has emoticons and no tab shows a dot.
     */
    private Map<String, ? extends List<?>> emoticonList;
    /**
     * Beans from tagBeans that have a non-null entry in emoticonList, in their order; entry i
     * belongs to page i, and pages past its end have no bean.
     */
    private final List<IndicatorTagBean> pageBeans = new ArrayList<>();

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setIndicatorTagBeanList(List<? extends IndicatorTagBean> list) {
        tagBeans = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setEmoticonList(Map<String, ? extends List<?>> map) {
        emoticonList = map;
        notifyDataSetChanged();
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        mode = indicatorMode;
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        listener = pageChangeListener;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            // Detaches from the previous pager so its page changes no longer move these tabs.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        // A null pager throws here.
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter; does nothing before a pager with an adapter is set.
     */
    public void notifyDataSetChanged() {
        // Tabs and page beans are cleared first, so with no pager or no adapter the strip is left
        // empty.
        tabLayout.removeAllViews();
        pageBeans.clear();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        if (emoticonList != null) {
            for (IndicatorTagBean bean : tagBeans) {
                // A bean whose id maps to null is skipped, which shifts each later bean to a lower
                // page index.
                if (emoticonList.get(bean.getId()) != null) {
                    pageBeans.add(bean);
                }
            }
        }
        // Each tab's content is a 40 dp square, whatever the mode.
        int size = UIUtil.dpToPx(40);
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            View content;
            if (mode == IndicatorMode.MODE_IMAGE) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (!TextUtils.isEmpty(title)) {
                    // In image mode the page title is taken as the image url; an empty title
                    // leaves the image blank.
                    ThumbnailImageLoader.thumbnailSmall(getContext(), imageView, title.toString(), 0);
                }
                content = imageView;
            } else {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setText(title);
                content = textView;
            }
            int padding = UIUtil.dpToPx(8);
            content.setPadding(padding, padding, padding, padding);

            FrameLayout tab = new FrameLayout(getContext());
            tab.addView(content, new FrameLayout.LayoutParams(size, size));
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.bg_circle_red);
            // Child 1 of the tab is the dot; setCurrentItem relies on that order to hide it.
            dot.setVisibility(hasNewEmotions(i) ? VISIBLE : GONE);
            int dotSize = UIUtil.dpToPx(6);
            tab.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));

            final int position = i;
            // Tapping only moves the pager; the highlight follows through onPageSelected.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabLayout.addView(tab);
        }
        // Marks the pager's current page once the tabs exist.
        setCurrentItem(viewPager.getCurrentItem());
    }

    private void setCurrentItem(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View tab = tabLayout.getChildAt(i);
            // Every tab is reset, so only the selected one is opaque and in the selected state;
            // the others sit at half alpha.
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : 0.5f);
        }
        View selected = tabLayout.getChildAt(position);
        // A position without a tab, such as -1 or one past the end, only clears the highlight.
        if (selected == null) {
            return;
        }
        // Selecting an emoticon page stores its current count, so the dot stays hidden until that
        // count changes again.
        if (position < pageBeans.size()) {
            recordEmotionCount(pageBeans.get(position));
            ((FrameLayout) selected).getChildAt(1).setVisibility(GONE);
        }
        // Centres the tab: with a 1000 px strip and a 120 px tab whose left is 600, the scroll x
        // is 600 - (1000 - 120) / 2 = 160.
        smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
    }

    private int emotionCount(IndicatorTagBean bean) {
        // Needs emoticonList to be set; both callers pass beans from pageBeans, which is empty
        // without it.
        List<?> list = emoticonList.get(bean.getId());
        return list == null ? 0 : list.size();
    }

    private HashMap<String, Integer> readRecordedCounts() {
        // All counts share one preference entry holding a JSON map from EMOTICON_ plus the bean id
        // to a count.
        String json = SPUtils.getInstance().getString("SP_KEY_EMOTICON_M_TAG");
        HashMap<String, Integer> map = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Unreadable JSON is logged and treated as no counts recorded.
                map = JsonUtil.getInstance().fromJson(json, new TypeToken<HashMap<String, Integer>>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map == null ? new HashMap<>() : map;
    }

    private boolean hasNewEmotions(int position) {
        if (position >= pageBeans.size()) {
            return false;
        }
        IndicatorTagBean bean = pageBeans.get(position);
        Integer recorded = readRecordedCounts().get("EMOTICON_" + bean.getId());
        // A missing record counts as 0, so a bean whose list is empty shows no dot until it gains
        // items; the bean's own red-dot flag must also be set.
        return bean.hadRedDot() && (recorded == null ? 0 : recorded) != emotionCount(bean);
    }

    private void recordEmotionCount(IndicatorTagBean bean) {
        HashMap<String, Integer> map = readRecordedCounts();
        // The whole map is read, changed and written back, so other beans' counts are kept.
        map.put("EMOTICON_" + bean.getId(), emotionCount(bean));
        SPUtils.getInstance().put("SP_KEY_EMOTICON_M_TAG", JsonUtil.getInstance().toJson(map));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll and state callbacks are only forwarded.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs update before the listener hears of the selection.
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
