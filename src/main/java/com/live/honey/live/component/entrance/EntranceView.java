/*
 * Hosts the room's entrance column at the bottom end of the parent: a RecyclerView and two banner
 * layouts. The column fills the height between the online bar (plus the PK bar when PK is active)
 * and the bottom margin. init inflates it once and reads the mic and column counts;
 * initLayoutTopParams then computes margins and height. Operations and banner visibility go
 * through a lazily created OperationHelper. Each room-mode, bottom-game or operation update
 * re-checks whether banners show, and onReset drops the column and helper so the next init starts
 * afresh.
 */
package com.live.honey.live.component.entrance;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.live.honey.R;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.bean.OperationsBean;
import com.live.honey.live.bean.RoomShowMode;
import com.live.honey.live.component.RoomContactsKt;
import com.live.honey.live.component.headerbar.OperationHelper;
import com.live.honey.live.event.BottomGameChangeEvent;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.util.UIUtil;
import com.welvavik.core.app.AppContext;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.LinkedHashMap;

public class EntranceView extends OrderIView implements IEntranceView {

    private View view;
    private int mOriginalTopMargin = 0;
    private int mActualTopMargin = 0;
    /**
     * Height from the last bottom-game event; zero means no game, which changes the bottom margin
     * and banner visibility.
     */
    private int mBottomGameViewHeight = 0;
    private int mOriginalBottomMargin = 0;
    private int mActualBottomMargin = 0;
    //PK开始
    private boolean isPkStart;
    private OperationHelper mOperationHelper;

    private RecyclerView recyclerView;
    private EntranceBannerLayout bannerLayout;
    private EntranceBannerLayout fixedBannerLayout;
    /**
     * Defaults of 8 mics and 4 columns hold until a profile or room-mode update.
     */
    private int mCurrentMicNum = 8;
    private int mColumn = 4;

    public EntranceView(FrameLayout parentLayout, int templateType) {
        super(parentLayout, templateType);
    }

    private int getPkViewHeight() {
        return isPkStart ? RoomContactsKt.getPK_HEIGHT() : 0;
    }

    /**
     * Height = screen height - status bar - ImmersionBar navigation bar height (only without a bottom game) -
     * original bottom margin - actual top margin. For example, 2000 - 80 - 60 - 100 - 300 = 1460.
     */
    private void handleViewParams() {
        // The navigation bar height is subtracted only when there is no bottom game.
        int bottomMargin = mBottomGameViewHeight <= 0 ? ImmersionBar.getNavigationBarHeight(AppContext.getContext()) : 0;
        int realHeight = ScreenUtils.getScreenHeight() - RoomContactsKt.getSTATUS_BAR_HEIGHT() - bottomMargin - mOriginalBottomMargin - mActualTopMargin;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.width = UIUtil.dpToPx(54);
        lp.height = realHeight;
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        lp.topMargin = mActualTopMargin;
        // With a bottom game the margin is used as is; otherwise it goes through
        // applyWindowInsetsBottom.
        if (mBottomGameViewHeight > 0) {
            lp.bottomMargin = mActualBottomMargin;
        } else {
            lp.bottomMargin = applyWindowInsetsBottom(mActualBottomMargin);
        }
        lp.setMarginEnd(UIUtil.dpToPx(10));
        view.setLayoutParams(lp);
    }

    /*非语聊房模式或有底部游戏时展示banner；4列需16个麦位，6列需30个麦位*/
    private boolean isShowBanner() {
        // Outside mode 1 the banners always show; inside it a bottom game shows them, else the
        // mics must fill the grid: 4 columns with 12 mics hides them, with 16 shows them. Any
        // other column count hides them.
        if (!RoomModeRepository.INSTANCE.isCurrentRoomMode(1)) {
            return true;
        } else {
            if (mBottomGameViewHeight > 0) {
                return true;
            } else {
                if (mColumn == 4) {
                    return mCurrentMicNum >= 16;
                } else if (mColumn == 6) {
                    return mCurrentMicNum >= 30;
                }
            }
        }
        return false;
    }

    @Override
    public void bottomRoomGameChangeEvent(BottomGameChangeEvent gameChangeEvent) {
        if (view != null) {
            if (gameChangeEvent != null) {
                // A null event keeps the old height but visibility is still re-checked.
                mBottomGameViewHeight = gameChangeEvent.getGameHeight();
            }
            if (mOperationHelper != null) {
                mOperationHelper.setBannerVisible(isShowBanner());
            }
        }
    }

    @Override
    public void changeRoomMode(boolean fromRequest, RoomShowMode roomShowMode) {
        if (view != null) {
            if (roomShowMode != null && roomShowMode.getLinkDatas() != null) {
                // The mic count is the number of link entries; the column count changes only when
                // a chat detail is present.
                mCurrentMicNum = roomShowMode.getLinkDatas().size();
                if (roomShowMode.getChatDetail() != null) {
                    mColumn = roomShowMode.getChatDetail().getColumn();
                }
            }
            if (mOperationHelper != null) {
                mOperationHelper.setBannerVisible(isShowBanner());
            }
        }
    }

    @Override
    public void handlePkEvent(boolean isStart) {
        // Only stored; it affects the top margin at the next initLayoutTopParams.
        isPkStart = isStart;
    }

    @Override
    public void init(OnRoomProfileInitEvent event) {
        if (view == null) {
            // Inflated once; later init calls only refresh the mic and column counts.
            view = View.inflate(mParentLayout.getContext(), R.layout.layout_entrance_view, null);
            addChildView(view);
            recyclerView = view.findViewById(R.id.entrance_liner);
            bannerLayout = view.findViewById(R.id.entrance_banner);
            fixedBannerLayout = view.findViewById(R.id.fixed_banner);
        }
        if (event != null && event.getBean() != null) {
            mCurrentMicNum = event.getBean().getLinkNum();
            RoomShowMode roomShowMode = event.getBean().roomShowMode;
            if (roomShowMode != null && roomShowMode.getChatDetail() != null) {
                mColumn = roomShowMode.getChatDetail().getColumn();
            }
        }
    }

    @Override
    public void initLayoutTopParams(int originalTopMargin, int originalBottomMargin) {
        if (view == null) {
            return;
        }
        mOriginalTopMargin = originalTopMargin;
        // The bottom-game height at this moment is folded into the bottom margin.
        mOriginalBottomMargin = originalBottomMargin + mBottomGameViewHeight;
        // Example: original 200, online top margin 10, online height 40, no PK gives a top margin
        // of 250.
        mActualTopMargin = originalTopMargin + RoomContactsKt.getROOM_ONLINE_TOP_MARGIN()
                + RoomContactsKt.getROOM_ONLINE_HEIGHT() + getPkViewHeight();
        mActualBottomMargin = mOriginalBottomMargin;
        handleViewParams();
    }


    @Override
    public void initOperations(LinkedHashMap<String, OperationsBean> operations, String roomId) {
        if (mOperationHelper == null) {
            // Built from the views found in init, so init must run first for them to be non-null.
            mOperationHelper = new OperationHelper(recyclerView, bannerLayout, fixedBannerLayout);
        }
        mOperationHelper.setMasterId(roomId);
        mOperationHelper.setList(operations);
        mOperationHelper.setBannerVisible(isShowBanner());
    }


    @Override
    public void onDetach() {
        if (mOperationHelper != null) {
            // Releases the helper but keeps it for reuse; onReset also drops it.
            mOperationHelper.release();
        }
    }

    @Override
    public void onReset() {
        removeChildView(view);
        // Cleared so the next init inflates a new column.
        view = null;
        if (mOperationHelper != null) {
            mOperationHelper.release();
            mOperationHelper = null;
        }
    }

    @Override
    public void updateSingleOperations(OperationsBean operationsBean, String roomId) {
        // Updates before init are ignored.
        if (view == null) {
            return;
        }
        if (mOperationHelper == null) {
            mOperationHelper = new OperationHelper(recyclerView, bannerLayout, fixedBannerLayout);
        }
        mOperationHelper.setMasterId(roomId);
        mOperationHelper.singleUpdate(operationsBean);
        mOperationHelper.setBannerVisible(isShowBanner());
    }
}
