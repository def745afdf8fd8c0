/*
 * Bottom sheet that shows a room's user lists as swipeable tabs and keeps the last shown instance
 * in a static field. show creates the dialog, stores the room id, master flag, source and room
 * info, and then shows it. loadData builds the pages, adding a fans tab only for the room master,
 * and opens the tab chosen by the source. The page listener reports some tab views and bolds the
 * selected tab's text.
 */
package com.live.honey.live.view.dialog.onlineuser;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.honey.live.LiveReport;
import com.live.honey.live.bean.RoomInfoBean;
import com.live.honey.view.TouchCompatRtlViewPager;
import com.live.honey.view.dialog.AbstractBottomSheetDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.blankj.utilcode.util.ScreenUtils;

public class OnlineUserListDialog extends AbstractBottomSheetDialog {
    /**
     * These source values choose the opening tab in getCurrentCheckedItem; online and admin both
     * open tab 0.
     */
    public static final String SRC_TO_MEMBER = "src_member";
    public static final String SRC_TO_FANS = "src_fans";
    public static final String SRC_TO_ONLINE = "src_online";
    public static final String SRC_TO_ADMIN = "src_admin";


    private SmartTabLayout mTabLayout;
    private TouchCompatRtlViewPager mViewPager;
    private String roomId;
    private boolean isMaster;
    private TextView mCurrentTextView;
    // 页面中的 Views
    SparseArray<IOnlineListView> array;
    private String mSrc;
    /**
     * Holds the dialog from the latest show call. The dismiss paths clear it only while it still
     * points at this instance, so closing an older dialog leaves a newer one in place.
     */
    static OnlineUserListDialog onlineUserListDialog;
    private RoomInfoBean mRoomInfoBean;


    /**
     * Serves pages from a position-keyed array; destroyItem only detaches a view and does not
     * discard it.
     */
    public class ContentPagerAdapter extends PagerAdapter {

        private SparseArray<IOnlineListView> viewSparseArray;
        private SparseArray<IOnlineListView> viewCachedSparseArray;

        public ContentPagerAdapter(SparseArray<IOnlineListView> viewSparseArray) {
            this.viewSparseArray = viewSparseArray;
            this.viewCachedSparseArray = new SparseArray<>(viewSparseArray.size());
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getCount() {
            return viewSparseArray.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return viewSparseArray.get(position).getPagerTitle();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            IOnlineListView view = viewSparseArray.get(position);
            // The cache records which positions were already built, so each position is inflated
            // and loaded at most once; later calls just return the existing view.
            if (viewCachedSparseArray.get(position) == null) {
                view.onCreateView(container);
                view.initData();

                viewCachedSparseArray.put(position, view);
            }
            return view.getView();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are their own keys, because instantiateItem returns the view itself.
            return view == object;
        }
    }

    public OnlineUserListDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onlineUserListDialog == this) {
            onlineUserListDialog = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onlineUserListDialog == this) {
            onlineUserListDialog = null;
        }
    }

    @Override
    public int getHeight() {
        // Example: on a screen 2000 pixels high the sheet is 1300 pixels, 65% of the height
        // truncated to an int.
        return (int) (ScreenUtils.getScreenHeight() * 0.65);
    }

    @Override
    public int getLayoutId() {
        return 2131492998;
    }

    @Override
    public void initView(View view) {
        mTabLayout = view.findViewById(2131298533);
        mViewPager = view.findViewById(2131298848);
    }

    @Override
    public void loadData() {
        initFragments();
    }

    private void initFragments() {
        array = new SparseArray<>();
        // Keys are tab positions. A master gets four tabs (online, members, fans, admins); others
        // get three, with admins at 2, so the fans source opens the admin tab for non-masters.
        array.put(0, OnlineUserListView.newInstance(getContext(), roomId));
        array.put(1, MemberListView.Companion.newInstance(getContext(), roomId));
        if (isMaster) {
            array.put(2, OnlineFansListView.newInstance(getContext(), roomId));
            array.put(3, AdminListView.newInstance(getContext()));
        } else {
            array.put(2, AdminListView.newInstance(getContext()));
        }


        ContentPagerAdapter adapter = new ContentPagerAdapter(array);
        mViewPager.setNestedParent((ViewGroup) mViewPager.getParent());
        mViewPager.setAdapter(adapter);
        // The page listener is not yet added when this selection is made, so it sends no report;
        // setTextStatus is therefore called directly at the end.
        mViewPager.setCurrentItem(getCurrentCheckedItem(), true);
        // Keeping every page offscreen means no page is destroyed while the dialog is open.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if(array.get(position) instanceof OnlineFansListView){
                    LiveReport.INSTANCE.send("show_roomfanslist");
                }else if(array.get(position) instanceof MemberListView){
                    LiveReport.INSTANCE.send("show_memberslist");
                }
                setTextStatus(position);
            }
        });
        // The tab strip is bound after the adapter is set, and setTextStatus depends on its tabs
        // existing.
        mTabLayout.setViewPager(mViewPager);

        setTextStatus(getCurrentCheckedItem());
    }


    /**
     * The tab view at index is cast to TextView, so the tabs must be text views. The previous tab
     * is un-bolded first so that only one tab is bold.
     */
    private void setTextStatus(int index) {
        if (mCurrentTextView != null) {
            mCurrentTextView.getPaint().setFakeBoldText(false);
        }
        TextView textView = (TextView) mTabLayout.getTabAt(index);
        mCurrentTextView = textView;
        textView.getPaint().setFakeBoldText(true);
    }

    private boolean isMember() {
        if (mRoomInfoBean == null) return false;
        return mRoomInfoBean.isMember();
    }

    /**
     * Returns 1 for members and 2 for fans; online, admin, null and any other source give 0.
     */
    private int getCurrentCheckedItem() {
        int index = 0;
        if (TextUtils.equals(mSrc, SRC_TO_MEMBER)) {
            index = 1;
        } else if (TextUtils.equals(mSrc, SRC_TO_FANS)) {
            index = 2;
        }
        return index;
    }

    public static OnlineUserListDialog show(Context context, String roomId, boolean isMaster, RoomInfoBean bean, String src) {
        // The static field is replaced before show, so dismissDialog closes the most recent
        // dialog.
        onlineUserListDialog = new OnlineUserListDialog(context);
        onlineUserListDialog.setMaster(isMaster);
        onlineUserListDialog.setRoomId(roomId);
        onlineUserListDialog.setSrc(src);
        onlineUserListDialog.setRoomInfoBean(bean);
        onlineUserListDialog.show();
        return onlineUserListDialog;
    }

    public static void dismissDialog() {
        if (onlineUserListDialog != null) {
            onlineUserListDialog.dismiss();
            onlineUserListDialog = null;
        }
    }

    public static void showOnline(Context context, String roomId, boolean isMaster, RoomInfoBean bean) {
        show(context, roomId, isMaster, bean, SRC_TO_ONLINE);
    }

    public static void showMember(Context context, String roomId, boolean isMaster, RoomInfoBean bean) {
        show(context, roomId, isMaster, bean, SRC_TO_MEMBER);
    }

    public static void showFans(Context context, String roomId, boolean isMaster, RoomInfoBean bean) {
        show(context, roomId, isMaster, bean, SRC_TO_FANS);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public void setSrc(String src) {
        mSrc = src;
    }

    public void setRoomInfoBean(RoomInfoBean roomInfoBean) {
        mRoomInfoBean = roomInfoBean;
    }
}
