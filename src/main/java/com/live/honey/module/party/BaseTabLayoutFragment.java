/*
 * Builds a tabbed page from a list of TextTabInfo entries: a ViewPager shows one
 * KtxBaseTabFragment per tab, and a SmartTabLayout strip is bound to that pager. Tabs are added in
 * initOnCreateView from getTabInfos, or later through setTabs when shouldDeferTabs returns true.
 * Both paths insert the infos, create or reuse one fragment per title in the shared fragments map,
 * and then rebuild the adapter. The adapter reads that same list and map, so it finds pages by
 * title rather than by position. Selecting a page bolds its tab text and forwards the selection to
 * onTabSelected.
 */
package com.live.honey.module.party;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.honey.R;
import com.live.honey.base.LazyFragment;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.view.material.widget.KtxBaseTabFragment;
import com.live.honey.view.material.widget.TextTabInfo;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带tab页面的基类
 */
public abstract class BaseTabLayoutFragment extends LazyFragment {

  public ViewPager viewPager;
  public SmartTabLayout tabLayout;
  /**
   * Tab view currently drawn in fake bold; stays null until the first selection.
   */
  public TextView currentTabText;
  /**
   * Replaced on every initAdapter call, after the old one is removed as a page listener.
   */
  public TabPagerAdapter adapter;
  /**
   * The adapter is handed this same list object, so tabs inserted here are what it counts and
   * titles after notifyDataSetChanged.
   */
  public ArrayList<TextTabInfo> tabInfos = new ArrayList<>();
  /**
   * Fragments are keyed by tab title, so titles must be unique. A second tab with the same title
   * reuses the first tab's fragment and rebinds it to the later TextTabInfo.
   */
  public Map<CharSequence, KtxBaseTabFragment> fragments = new HashMap<>();
  /**
   * Kept so the next initAdapter call can remove it before adding a new one.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  @Override
  public void initOnCreateView() {
    super.initOnCreateView();

    // Both views are used later without null checks, so the inflated layout must contain them.
    viewPager = (ViewPager) mView.findViewById(R.id.view_pager);
    tabLayout = (SmartTabLayout) mView.findViewById(R.id.tabs);

    // Subclasses that get their tabs later return true from shouldDeferTabs and call setTabs
    // instead.
    if (!shouldDeferTabs()) {
      addTabs(getTabInfos());
      initAdapter();
    }
  }

  /**
   * Each call inserts the given tabs at positions 0..n-1, ahead of any tabs already present. It
   * then builds a new adapter and replaces the previous page listeners.
   */
  public void setTabs(List<? extends TextTabInfo> tabInfos) {
    addTabs(tabInfos);
    initAdapter();
  }

  /**
   * Called once from initOnCreateView, unless tabs are deferred.
   */
  public abstract List<? extends TextTabInfo> getTabInfos();

  /**
   * The TabPagerAdapter constructor installs itself as the pager's adapter and adds itself as a
   * page listener. Removing the old adapter and listener first keeps repeated calls from leaving
   * several of each reacting to page events.
   */
  private void initAdapter() {
    if (adapter != null) {
      viewPager.removeOnPageChangeListener(adapter);
    }
    if (pageChangeListener != null) {
      viewPager.removeOnPageChangeListener(pageChangeListener);
    }
    adapter =
        new TabPagerAdapter(getChildFragmentManager(), tabInfos, viewPager,
            UIUtil.isRtl(getContext()));
    adapter.notifyDataSetChanged();
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        selectTab(BaseTabLayoutFragment.this, position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    };
    viewPager.addOnPageChangeListener(pageChangeListener);
    tabLayout.setViewPager(viewPager);
    // The limit equals the tab count, so every page is within range of every other, and swiping
    // alone keeps all pages attached; with 3 tabs the limit is 3.
    viewPager.setOffscreenPageLimit(tabInfos.size());
    // ViewPager reports a selection only when the item changes, so when the default page is
    // already current the first selection is dispatched here.
    boolean unchanged = viewPager.getCurrentItem() == getDefaultPage();
    viewPager.setCurrentItem(getDefaultPage());
    // Example: on the first call with 3 tabs, current item and default are both 0, so
    // setCurrentItem fires nothing and this block bolds tab 0 and calls onTabSelected. The count
    // check skips this on an empty pager, where position 0 does not exist.
    if (unchanged && adapter.getCount() > 0) {
      selectTab(this, getDefaultPage());
      adapter.onPageSelected(getDefaultPage());
    }
  }

  /**
   * Page shown and selected after each adapter rebuild; subclasses override it to open on another
   * tab.
   */
  public int getDefaultPage() {
    return 0;
  }

  /**
   * Inserting at 0..n-1 in order keeps the new tabs in their list order, ahead of existing ones;
   * existing [C] plus [A, B] gives [A, B, C].
   */
  private void addTabs(List<? extends TextTabInfo> tabInfos) {
    for (int index = 0; index < tabInfos.size(); index++) {
      insertTab(index, tabInfos.get(index));
    }
  }

  /**
   * The order matters: the info must be in tabInfos before ensureFragment reads it by index, and
   * the fragment must be mapped before bindTabInfo looks it up by title.
   */
  private void insertTab(int index, TextTabInfo info) {
    tabInfos.add(index, info);
    ensureFragment(index);
    bindTabInfo(index, info);
  }

  public boolean shouldDeferTabs() {
    return false;
  }

  /**
   * 重新绑定Tab
   */
  private void bindTabInfo(int index, TextTabInfo info) {
    // Never null here, because insertTab has just run ensureFragment for the same title.
    KtxBaseTabFragment fg = fragments.get(info.getTitle());
    fg.setTabInfo(info);
  }

  /**
   * 缺失时重新实例化fragment
   */
  private void ensureFragment(int index) {

    // A fragment is created only when none is mapped for this title. Arguments are set only when
    // the TextTabInfo has them.
    if (fragments.get(tabInfos.get(index).getTitle()) == null) {
      TextTabInfo tabInfo = tabInfos.get(index);
      KtxBaseTabFragment baseTabFragment = fragments.get(tabInfos.get(index).getTitle());
      if (baseTabFragment == null) {
        // Created from the class name through its no-argument constructor, and cast, so each tab's
        // fragment class must extend KtxBaseTabFragment and have a public empty constructor.
        baseTabFragment = (KtxBaseTabFragment) Fragment.instantiate(getContext(),
            tabInfo.getFragmentClass()
                .getName());
        if (tabInfo.getBundle() != null) {
          baseTabFragment.setArguments(tabInfo.getBundle());
        }
      }
      fragments.put(tabInfo.getTitle(), baseTabFragment);
    }
  }

  /**
   * 选中Tab处理
   */
  public void onTabSelected(int index, KtxBaseTabFragment fragment, CharSequence title) {

  }

  /**
   * Unbolds the previous tab and bolds the one at position; the cast requires each tab view to be
   * a TextView.
   */
  private void setTextStatus(int position) {
    if (this.currentTabText != null) {
      this.currentTabText.getPaint().setFakeBoldText(false);
    }

    this.currentTabText = (TextView) this.tabLayout.getTabAt(position);
    this.currentTabText.getPaint().setFakeBoldText(true);
  }

  public static void selectTab(BaseTabLayoutFragment fg, int position) {
    fg.setTextStatus(position);
  }

  /**
   * Pages and titles come from the outer tabInfos list and fragments map. The adapter attaches
   * itself to the pager on construction and passes page selection on to onTabSelected.
   */
  public class TabPagerAdapter extends FragmentPagerAdapter
      implements ViewPager.OnPageChangeListener {

    public List<TextTabInfo> tabInfos;
    public ViewPager viewPager;
    public boolean equalWidth;

    public TabPagerAdapter(@NonNull FragmentManager fm,
        List<TextTabInfo> tabInfos,
        ViewPager viewPager, boolean equalWidth) {
      super(fm);
      this.tabInfos = tabInfos;
      this.viewPager = viewPager;
      this.equalWidth = equalWidth;
      viewPager.setAdapter(this);
      this.viewPager.addOnPageChangeListener(this);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      // Found by title, so this returns whatever fragment ensureFragment created or
      // instantiateItem last recorded for that title.
      return fragments.get(getPageTitle(position));
    }

    /**
     * Example: a tab titled "Music" gets "Music".hashCode() as its id at any position, so
     * reordering tabs keeps each tab's fragment.
     */
    @Override
    public long getItemId(int position) {
      // Fragment tags follow the tab title, not the position.
      return getPageTitle(position).toString().hashCode();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the map entry holding this fragment, so a later ensureFragment for that title
      // creates a fresh instance.
      fragments.values().remove(object);
      super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
      // A null or empty list gives zero pages.
      return CommonUtil.isNullOrEmpty(tabInfos) ? 0 : tabInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return CommonUtil.isNullOrEmpty(tabInfos) ? "" : tabInfos.get(position)
          .getTitle();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The fragment manager may return a fragment already restored under this item's id instead
      // of calling getItem. Recording the result keeps later lookups by title on the instance
      // actually attached.
      KtxBaseTabFragment fg = (KtxBaseTabFragment) super.instantiateItem(container, position);
      fragments.put(getPageTitle(position), fg);
      return fg;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      // Passes the fragment mapped to the selected title, with that title, to the outer
      // onTabSelected.
      onTabSelected(position, fragments.get(getPageTitle(position)), getPageTitle(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  }
}
