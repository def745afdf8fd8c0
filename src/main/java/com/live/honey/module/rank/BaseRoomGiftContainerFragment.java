/*
 * Hosts rank pages in a ViewPager with a SmartTabLayout strip, one page per RankSubtype supplied
 * by the subclass. setupPager builds the adapter from the subtype names, has the subclass fill
 * rankFragments, and wires page changes to track currentIndex, bold the selected tab and report
 * which ranking is shown. The fragment registers for events when its view is created and
 * unregisters when the view is destroyed. A RankRefreshEvent whose index matches getIndex
 * refreshes the page currently on screen.
 */
package com.live.honey.module.rank;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.R;
import com.live.honey.base.BaseFragment;
import com.live.honey.bean.RankSubtype;
import com.live.honey.live.LiveReport;
import com.live.honey.module.message.focus.ui.adapter.SectionsPagerAdapter;
import com.live.honey.module.message.focus.ui.base.IPagerTitle;
import com.live.honey.module.rank.event.RankRefreshEvent;
import com.live.honey.view.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRoomGiftContainerFragment extends BaseFragment
    implements IPagerTitle {

  public RtlViewPager viewPager;
  public SmartTabLayout tabLayout;
  public SectionsPagerAdapter adapter;
  public TextView currentTabText = null;
  /**
   * Filled by createRankFragments; it must match getRankSubtypes by position, since tab titles
   * come from the subtypes and pages from this list.
   */
  public List<BaseRoomGiftRankFragment> rankFragments =
      new ArrayList<>();
  /**
   * Index of the selected page; it survives setupPager calls and falls back to 0 when out of
   * range.
   */
  public int currentIndex = 0;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(RankRefreshEvent event) {
    // Only the container whose getIndex equals the event's index refreshes.
    if (getIndex() == event.getIndex()) {
      refreshCurrentRank();
    }
  }

  @Override
  public void initOnCreateView() {
    super.initOnCreateView();

    viewPager = (RtlViewPager) mView.findViewById(R.id.rank_view_pager);
    tabLayout = (SmartTabLayout) mView.findViewById(R.id.rank_tabs);

    setupPager();
    BaseEventSubscriber.register(this);
  }

  public abstract List<RankSubtype> getRankSubtypes();

  public final List<String> getRankNames() {
    List<String> names = new ArrayList<>();
    for(RankSubtype rankSubtype: getRankSubtypes()) {
      names.add(rankSubtype.getName());
    }
    return names;
  }

  public abstract void createRankFragments();

  public int getCurrentSubType() {
    // Reads the subtype at currentIndex, so the subtype list needs an entry for every page index.
    return getRankSubtypes().get(currentIndex).getSubType();
  }

  public final void setupPager() {

    adapter = new SectionsPagerAdapter(getChildFragmentManager(),
        getRankNames());

    // Has to run before setData, so rankFragments is filled when handed to the adapter.
    createRankFragments();

    adapter.setData(rankFragments);
    viewPager.setAdapter(adapter);
    //预加载fragment
    viewPager.setOffscreenPageLimit(rankFragments.size());
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        currentIndex = position;
        selectTab(BaseRoomGiftContainerFragment.this, position);
        // Reported on every page change after currentIndex is updated, so the subtype sent is the
        // new page's.
        LiveReport.INSTANCE.reportShowRanking(getIndex(), getCurrentSubType(), "0");
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    tabLayout.setViewPager(viewPager);
    // Example: currentIndex 3 with only 2 fragments resets to 0 before the page is selected.
    if (currentIndex >= rankFragments.size()) {
      currentIndex = 0;
    }
    viewPager.setCurrentItem(currentIndex);
    // Selecting the page already shown fires no onPageSelected, so the current tab is bolded
    // directly.
    setTextStatus(currentIndex);
  }

  public static void selectTab(BaseRoomGiftContainerFragment fg, int position) {
    fg.setTextStatus(position);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    BaseEventSubscriber.unregister(this);
  }

  public final void setTextStatus(int position) {
    if (this.currentTabText != null) {
      this.currentTabText.getPaint().setFakeBoldText(false);
    }

    this.currentTabText = (TextView) this.tabLayout.getTabAt(position);
    this.currentTabText.getPaint().setFakeBoldText(true);
  }

  public void refreshCurrentRank() {
    // Uses the pager's current item rather than currentIndex to pick the page to refresh.
    rankFragments.get(viewPager.getCurrentItem()).onRefresh();
  }
}
