/*
 * Hosts the four gift tray views, one high and three low, inside a container and places that
 * container in the room layout. Room events supply the mic seat count, the column count and the
 * top offset below the mic area. updateHeight combines these with the current room mode and any
 * open gift panel height to build fresh FrameLayout parameters. Both tray lists are filled lazily
 * on first request, and the same list objects are returned afterwards.
 */
package com.live.honey.live.component.producttray;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.live.honey.R;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.bean.RoomShowMode;
import com.live.honey.live.component.RoomContactsKt;
import com.live.honey.live.repository.RoomModeRepository;
import com.live.honey.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductTrayView extends OrderIView implements IProductTrayView {
    private final List<GiftTrayViewMix> mGiftHighViews = new ArrayList<>();
    private final List<GiftTrayViewMix> mGiftLowViews = new ArrayList<>();

    private final LinearLayout mGiftTrayGroupView;
    private final GiftTrayViewMix mHeightGiftTrayViewMix;
    private final GiftTrayViewMix mLowGiftTrayViewMix1;
    private final GiftTrayViewMix mLowGiftTrayViewMix2;
    private final GiftTrayViewMix mLowGiftTrayViewMix3;
    /**
     * Top offset in px below the mic area. It stays 0 until heightChange runs, so before then the
     * top-anchored layout ignores the mic area.
     */
    private int mDefaultMarginTop;
    /**
     * Seat count and column count start at 8 and 4 until a room event replaces them.
     */
    private int mCurrentMicNum = 8;
    private int mColumn = 4;


    @Override
    public void setGiftTrayVisibility(boolean visibility) {
        mGiftTrayGroupView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public ProductTrayView(FrameLayout root, int index) {
        super(root, index);
        View view = View.inflate(root.getContext(), R.layout.layout_gift_tray_container, null);
        // The inflated view has no parent until addChildView attaches it, so the findViewById
        // lookups on root must come after this call.
        this.addChildView(view);
        mGiftTrayGroupView = root.findViewById(R.id.gift_tray_parent);
        mHeightGiftTrayViewMix = root.findViewById(R.id.gift_tray_height1);
        mLowGiftTrayViewMix1 = root.findViewById(R.id.gift_tray_low1);
        mLowGiftTrayViewMix2 = root.findViewById(R.id.gift_tray_low2);
        mLowGiftTrayViewMix3 = root.findViewById(R.id.gift_tray_low3);
    }

    @Override
    public List<GiftTrayViewMix> getHighGiftTrayViews() {
        if(mGiftHighViews.isEmpty()) {
            mGiftHighViews.add(mHeightGiftTrayViewMix);
        }
        return mGiftHighViews;
    }

    @Override
    public List<GiftTrayViewMix> getLowGiftTrayViews() {
        if(mGiftLowViews.isEmpty()) {
            mGiftLowViews.add(mLowGiftTrayViewMix1);
            mGiftLowViews.add(mLowGiftTrayViewMix2);
            mGiftLowViews.add(mLowGiftTrayViewMix3);
        }
        return mGiftLowViews;
    }

    @Override
    public void changeRoomMode(boolean isWing, RoomShowMode model) {
        if (model != null) {
            if (model.getLinkDatas() != null) {
                // The column count is only taken when link data is present, and nothing is laid
                // out again here; the new values apply on the next updateHeight.
                mCurrentMicNum = model.getLinkDatas().size();
                if (model.getChatDetail() != null) {
                    mColumn = model.getChatDetail().getColumn();
                }
            }
        }
    }

    @Override
    public void heightChange(int heightSize) {
        if (mGiftTrayGroupView == null) {
            return;
        }
        // The offset adds the online area's height and top margin to the mic area height;
        // updateHeight(0) then applies it unless a bottom-anchored rule wins.
        mDefaultMarginTop = heightSize + RoomContactsKt.getROOM_ONLINE_HEIGHT() + RoomContactsKt.getROOM_ONLINE_TOP_MARGIN();
        updateHeight(0);
    }

    @Override
    public void init(OnRoomProfileInitEvent event) {
        if (event == null || event.getBean() == null) {
            return;
        }

        mHeightGiftTrayViewMix.setMode();
        mLowGiftTrayViewMix1.setMode();
        mLowGiftTrayViewMix2.setMode();
        mLowGiftTrayViewMix3.setMode();

        setGiftTrayVisibility(true);
        mCurrentMicNum = event.getBean().getLinkNum();
        RoomShowMode roomShowMode = event.getBean().roomShowMode;
        if (roomShowMode != null
                && roomShowMode.getChatDetail() != null) {
            mColumn = roomShowMode.getChatDetail().getColumn();
        }
    }

    /**
     * @param height 0 表示取消位移
     */
    @Override
    public void giftPanelShow(int height) {
        updateHeight(height);
    }

    private void updateHeight(int height) {
        if (mGiftTrayGroupView == null) {
            return;
        }

        // Building new parameters on each call keeps margins from an earlier placement from
        // carrying over, such as a bottomMargin left behind when switching to top gravity.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        if (height != 0) {
            layoutParams.gravity = Gravity.BOTTOM;
            // With a gift panel open, the trays sit 10 dp above the panel height, whatever the
            // room mode.
            layoutParams.bottomMargin = height + UIUtil.dpToPx(10);
        } else {
            // In game or drama mode, or normal mode with many seats, the trays anchor at the
            // bottom above the bottom bar and chat margin, with the system inset added. Otherwise
            // they sit 10 dp below the inset-adjusted top offset.
            if (isGameOrDramaModeType() || isNormalModeWithManyMicSeats()) {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.bottomMargin = RoomContactsKt.attachInsetsBottom(RoomContactsKt.getBOTTOM_BAR_VIEW_HEIGHT()
                        + RoomContactsKt.getBOTTOM_BAR_BOTTOM_MARGIN()
                        + RoomContactsKt.getROOM_CHAT_BOTTOM_MARGIN());
            } else {
                layoutParams.gravity = Gravity.TOP;
                layoutParams.topMargin = RoomContactsKt.attachInsetsTop(mDefaultMarginTop)
                        + UIUtil.dpToPx(10);
            }
        }
        layoutParams.setMarginStart(UIUtil.dpToPx(15));
        mGiftTrayGroupView.setLayoutParams(layoutParams);
    }

    /**
     * 是否为游戏模式或者剧本杀模式
     */
    private boolean isGameOrDramaModeType(){
        return RoomModeRepository.INSTANCE.isCurrentRoomMode(2)
                || RoomModeRepository.INSTANCE.isCurrentRoomMode(3);
    }

    /**
     * 判断是否为普通模式 且 座位数在设置范围内
     */
    private boolean isNormalModeWithManyMicSeats(){
        // Only room mode 1 qualifies. A 4-column layout needs at least 16 seats and a 6-column one
        // at least 30, so 4 columns with 16 seats gives true, while any other column count gives
        // false.
        if(!RoomModeRepository.INSTANCE.isCurrentRoomMode(1)){
            return false;
        }
        if(mColumn == 4){
            return mCurrentMicNum >= 16;
        }else if(mColumn == 6){
            return mCurrentMicNum >= 30;
        }
        return false;
    }
}
