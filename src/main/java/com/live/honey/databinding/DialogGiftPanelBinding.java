/*
 * Holds typed references to the views of the dialog_gift_panel layout, whose root is a
 * RelativeLayout. The static bind method walks an already inflated tree and resolves each required
 * id in a fixed order with ViewBindings.findChildViewById. It then hands the results to the
 * constructor, which only stores them in public final fields. inflate is the entry point when no
 * view exists yet: it inflates the layout without attaching it, optionally adds it to a parent by
 * hand, and then calls bind. Because bind needs every lookup to succeed, one id absent from the
 * layout makes it throw instead of returning a partly filled binding.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.elmelin.hiui.textview.TypeStrokeTextView;
import com.elmelin.hiui.view.CircleCountdownView;
import com.tortaria.svgaplayer.view.LayUpSVGAImageView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.live.component.productpanel.GiftLevelView;
import com.live.honey.live.component.productpanel.SendGiftCoinTypeView;
import com.live.honey.live.component.productpanel.SendNumView;
import com.live.honey.live.component.productpanel.luckgift.LuckGiftInfoView;
import com.live.honey.live.component.productpanel.series.SeriesGiftView;
import com.live.honey.module.webview.RoundCornerFrameLayout;
import com.live.honey.view.RtlViewPager;
import com.live.honey.view.ViewPagerIndicator;

/**
 * 礼物面板的页面布局
 */
public final class DialogGiftPanelBinding implements ViewBinding {

    /**
     * Filled by bind from R.id.backpack_frame_view, which is the very first lookup. When that id
     * is absent, the thrown message names it and no other lookup runs. The RelativeLayout type
     * must match the layout element, or the assignment inside bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout backpackFrameLayout;

    /**
     * Filled from R.id.backpack_name, the second id bind tries. It is a TypeCompatTextView, the
     * same type as chargeTitleText, firstRechargeText, panelComboText and others, so swapping
     * these constructor arguments would still compile.
     */
    @NonNull
    public final TypeCompatTextView backpackNameText;

    //背包标签信息
    @NonNull
    public final TypeCompatTextView backpackTagText;

    /**
     * Filled from R.id.backpack_view. findChildViewById searches every descendant of the root but
     * never the root itself, so this ImageView may sit at any depth in the layout.
     */
    @NonNull
    public final ImageView backpackImage;

    //礼物列表的bar数据
    @NonNull
    public final RecyclerView barRecyclerView;

    /**
     * Filled from R.id.charge_package_iv. It is a different ImageView from chargePackageIcon,
     * which comes from R.id.charge_package_icon, so changing one leaves the other untouched.
     */
    @NonNull
    public final ImageView chargePackageImage;

    //充值礼包布局
    @NonNull
    public final LinearLayout chargePackageLayout;

    /**
     * Filled from R.id.charge_title_arrow_iv. Like every field here it is final and set once in
     * the constructor, so pointing it at another view requires building a new binding.
     */
    @NonNull
    public final ImageView chargeTitleArrowImage;

    /**
     * Filled from R.id.charge_title_tv. Because id is updated before each lookup, a layout without
     * this id produces an exception that names charge_title_tv rather than an earlier id.
     */
    @NonNull
    public final TypeCompatTextView chargeTitleText;

    //礼物面板倒计时的显示
    @NonNull
    public final CircleCountdownView comboCountdownView;

    /**
     * Filled from R.id.combo_num_tv and typed as TypeStrokeTextView, the only field of that type.
     * The element under that id must be that class or a subclass for the assignment in bind to
     * succeed.
     */
    @NonNull
    public final TypeStrokeTextView comboNumText;

    @NonNull

    public final LinearLayout comboNumLayout;

    /**
     * Filled from R.id.combo_view. bind resolves each id independently from the root, so whether
     * other combo views sit inside this FrameLayout is decided only by the layout file and is
     * never checked here.
     */
    @NonNull
    public final FrameLayout comboLayout;

    /**
     * Filled from R.id.first_recharge_view. It is separate from firstChargeTagView, which bind
     * takes from R.id.first_charge_tag_view and which is typed only as TextView.
     */
    @NonNull
    public final TypeCompatTextView firstRechargeText;

    /**
     * Filled from R.id.gift_level_view as a GiftLevelView. bind only locates and casts it, and
     * leaves any setup of the view to the code that uses this binding.
     */
    @NonNull
    public final GiftLevelView giftLevelView;

    /**
     * Filled from R.id.gift_tip_iv, which is looked up just before giftTipLayout. It is
     * independent of giftActivityTipView, which bind takes from R.id.gift_activity_tip_view.
     */
    @NonNull
    public final ImageView giftTipImage;

    /**
     * Filled from R.id.gift_tip_view as a RoundCornerFrameLayout, the same class as
     * panelRoundLayout. The two come from different ids and are separate views.
     */
    @NonNull
    public final RoundCornerFrameLayout giftTipLayout;

    /**
     * Filled from R.id.gold_view. silverView has the same SendGiftCoinTypeView type, so the
     * compiler cannot catch a swap of their constructor arguments; only the argument order in
     * bind's return keeps gold_view here.
     */
    @NonNull
    public final SendGiftCoinTypeView goldView;

    //幸运礼物信息
    @NonNull
    public final LuckGiftInfoView luckGiftInfoView;

    /**
     * Filled from R.id.lucky_gift_win_effect_parent_view, looked up just before
     * luckyGiftWinEffectView. bind does not verify that the effect view lies inside this
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout luckyGiftWinEffectParent;

    /**
     * Filled from R.id.lucky_gift_win_effect_view as a LayUpSVGAImageView. luckyGiftWinSvgaView
     * and luckyGiftSvgaView share that type, each filled from its own id.
     */
    @NonNull
    public final LayUpSVGAImageView luckyGiftWinEffectView;

    /**
     * Filled from R.id.lucky_gift_win_svga_parent_view. bind passes the same lookup result to
     * luckyGiftWinSvgaParentView too, so both fields reference one FrameLayout and a change made
     * through either shows through the other.
     */
    @NonNull
    public final FrameLayout luckyGiftWinSvgaParent;

    /**
     * Filled from R.id.lucky_gift_win_svga_view. Unlike its parent FrameLayout, this view is
     * stored in one field only.
     */
    @NonNull
    public final LayUpSVGAImageView luckyGiftWinSvgaView;

    /**
     * Filled from R.id.panel_backpack_empty. The view must exist in the layout even when it is not
     * shown: a view set to GONE is still found, but an absent id makes bind throw.
     */
    @NonNull
    public final LinearLayout panelBackpackEmpty;

    //背包礼物列表的view
    @NonNull
    public final RtlViewPager panelBackpackPager;

    /**
     * Filled from R.id.panel_combo_layout. This lookup and those for panelComboSvgaView and
     * panelComboText run one after another, so a layout lacking all three ids reports only
     * panel_combo_layout, the first one reached.
     */
    @NonNull
    public final LinearLayout panelComboLayout;

    /**
     * Filled from R.id.panel_combo_svga_view as an SVGAImageView. comboSvgaView has the same class
     * but comes from the separate id R.id.combo_svga_view.
     */
    @NonNull
    public final SVGAImageView panelComboSvgaView;

    /**
     * Filled from R.id.panel_combo_text as a TypeCompatTextView, whereas comboHitText, from
     * R.id.combo_hit_text, is declared as a plain TextView.
     */
    @NonNull
    public final TypeCompatTextView panelComboText;

    /**
     * Filled from R.id.panel_gift_list_parent, one of many FrameLayout fields. The compiler treats
     * all FrameLayout arguments as interchangeable, so the position in bind's constructor call
     * alone decides which id lands here.
     */
    @NonNull
    public final FrameLayout panelGiftListParent;

    /**
     * Filled from R.id.panel_header_layout, an id distinct from R.id.header_layout, which feeds
     * headerLayout. Both FrameLayouts must exist for bind to succeed.
     */
    @NonNull
    public final FrameLayout panelHeaderLayout;

    /**
     * Filled from R.id.panel_intercept_layout. bind only stores the FrameLayout, so listeners and
     * state are left to whoever uses the binding.
     */
    @NonNull
    public final FrameLayout panelInterceptLayout;

    /**
     * Filled from R.id.panel_line and declared as a plain View. Any view class in the layout
     * satisfies the type, and only View methods are available without a cast.
     */
    @NonNull
    public final View panelLine;

    /**
     * Filled from R.id.panel_send_gift as a TypeCompatTextView. It is distinct from sendButton,
     * which bind takes from R.id.send_button as a plain View.
     */
    @NonNull
    public final TypeCompatTextView panelSendGiftText;

    //赠送礼物相关
    @NonNull
    public final SendNumView panelSendNumView;

    /**
     * Filled from R.id.panel_viewpager_indicator. pageIndicator has the same ViewPagerIndicator
     * type but comes from R.id.page_indicator, so the two fields hold separate views.
     */
    @NonNull
    public final ViewPagerIndicator panelViewPagerIndicator;

    /**
     * Filled from R.id.parent_layout, not from the root. The root itself is stored in rootView and
     * rootLayout, while this FrameLayout is found among its descendants.
     */
    @NonNull
    public final FrameLayout parentLayout;

    //商品数量
    @NonNull
    public final TypeCompatTextView productCountText;

    /**
     * Filled from R.id.product_count_iv. In bind it is looked up between product_count and
     * product_count_view; those three consecutive lookups lead straight to the root cast.
     */
    @NonNull
    public final ImageView productCountImage;

    /**
     * Filled from R.id.product_count_view, the last lookup before bind casts the root to
     * RelativeLayout for rootLayout.
     */
    @NonNull
    public final LinearLayout productCountLayout;

    /**
     * Not looked up by id. bind sets it by casting the passed-in view to RelativeLayout, so it
     * always refers to the same object as rootView and as the result of getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Filled from R.id.send_layout, the first lookup after the root cast. The exception for a
     * missing send_layout can therefore occur only after that cast has succeeded.
     */
    @NonNull
    public final FrameLayout sendLayout;

    /**
     * Filled from R.id.series_gift_view as a SeriesGiftView. The element under that id must be
     * that class or a subclass, or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final SeriesGiftView seriesGiftView;

    /**
     * Filled from R.id.silver_view. It pairs by type with goldView: both are SendGiftCoinTypeView
     * and are told apart only by their ids and argument positions.
     */
    @NonNull
    public final SendGiftCoinTypeView silverView;

    /**
     * The view handed to bind, cast to RelativeLayout. getRoot returns it, and rootLayout holds
     * the same object. A root of another type fails with ClassCastException once bind reaches the
     * cast, provided the lookups before it succeeded.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from R.id.tab_divider as a plain View. It uses a different id from
     * R.id.header_divider, which fills headerDivider.
     */
    @NonNull
    public final View tabDivider;

    /**
     * Filled from R.id.backpack_button and declared only as View, so any view class under that id
     * passes the type check. Code that needs a subclass method must cast it.
     */
    @NonNull
    public final View backpackButton;

    /**
     * Filled from R.id.backpack_icon as a plain View. It is separate from backpackImage, which
     * comes from R.id.backpack_view.
     */
    @NonNull
    public final View backpackIcon;

    /**
     * Filled from R.id.backpack_num_view and typed as TextView, so the layout element under that
     * id must be a TextView or a subclass.
     */
    @NonNull
    public final TextView backpackNumView;

    /**
     * Filled from R.id.backpack_title as a plain View, looked up right after backpack_num_view.
     * bind does not require it to be a text view.
     */
    @NonNull
    public final View backpackTitle;

    /**
     * Filled from R.id.backpack_view_pager, an id that differs from R.id.panel_backpack_viewpager
     * behind panelBackpackPager. Both fields are RtlViewPager, and both ids must be present.
     */
    @NonNull
    public final RtlViewPager backpackViewPager;

    /**
     * Filled from R.id.charge_package_icon. It is a different ImageView from chargePackageImage,
     * which comes from R.id.charge_package_iv.
     */
    @NonNull
    public final ImageView chargePackageIcon;

    /**
     * Filled from R.id.charge_package_title as a TextView. It is separate from chargeTitleText,
     * which is a TypeCompatTextView from R.id.charge_title_tv.
     */
    @NonNull
    public final TextView chargePackageTitle;

    /**
     * Has no lookup of its own. bind passes the LinearLayout it found at R.id.charge_package_view,
     * the same object stored in chargePackageLayout, so both fields point to one view.
     */
    @NonNull
    public final LinearLayout chargePackageView;

    /**
     * Filled from R.id.combo_hit_text as a plain TextView. It is distinct from comboNumText and
     * panelComboText, which come from other ids.
     */
    @NonNull
    public final TextView comboHitText;

    /**
     * Filled from R.id.combo_send_button as a plain View. The binding only holds the reference, so
     * callers must attach any click listener themselves.
     */
    @NonNull
    public final View comboSendButton;

    /**
     * Filled from R.id.combo_svga_view. The other SVGAImageView field, panelComboSvgaView, uses
     * R.id.panel_combo_svga_view instead.
     */
    @NonNull
    public final SVGAImageView comboSvgaView;

    /**
     * Filled from R.id.first_charge_tag_view as a TextView, separate from firstRechargeText.
     */
    @NonNull
    public final TextView firstChargeTagView;

    /**
     * Filled from R.id.gift_activity_tip_view, an ImageView independent of giftTipImage.
     */
    @NonNull
    public final ImageView giftActivityTipView;

    /**
     * Filled from R.id.gift_info_layout as a plain View, so this binding does not fix which layout
     * class the element uses.
     */
    @NonNull
    public final View giftInfoLayout;

    /**
     * Filled from R.id.header_divider as a plain View, distinct from tabDivider and panelLine.
     */
    @NonNull
    public final View headerDivider;

    /**
     * Filled from R.id.header_layout. panelHeaderLayout comes from R.id.panel_header_layout, so
     * the two FrameLayouts are different views.
     */
    @NonNull
    public final FrameLayout headerLayout;

    /**
     * Filled from R.id.luck_gift_view. It shares the LuckGiftInfoView type with luckGiftInfoView,
     * which bind takes from R.id.luck_gift_info_view, so the two fields hold different views.
     */
    @NonNull
    public final LuckGiftInfoView luckGiftView;

    /**
     * Filled from R.id.lucky_gift_svga_view. It is a third LayUpSVGAImageView alongside
     * luckyGiftWinEffectView and luckyGiftWinSvgaView, each filled from its own id.
     */
    @NonNull
    public final LayUpSVGAImageView luckyGiftSvgaView;

    /**
     * Not looked up separately. bind reuses the FrameLayout found at
     * R.id.lucky_gift_win_svga_parent_view, so this is the same object as luckyGiftWinSvgaParent.
     */
    @NonNull
    public final FrameLayout luckyGiftWinSvgaParentView;

    /**
     * Filled from R.id.outside_view as a plain View. Like every looked-up view it is a descendant
     * of the root, never the root itself.
     */
    @NonNull
    public final View outsideView;

    /**
     * Filled from R.id.page_indicator, separate from panelViewPagerIndicator.
     */
    @NonNull
    public final ViewPagerIndicator pageIndicator;

    /**
     * Filled from R.id.panel_container, a FrameLayout distinct from parentLayout and
     * panelGiftListParent.
     */
    @NonNull
    public final FrameLayout panelContainer;

    /**
     * Filled from R.id.panel_round_layout, a RoundCornerFrameLayout separate from giftTipLayout.
     */
    @NonNull
    public final RoundCornerFrameLayout panelRoundLayout;

    /**
     * Reuses the SendNumView that bind found at R.id.panel_send_num_layout. panelSendNumView
     * receives the same object, so only one SendNumView stands behind both fields.
     */
    @NonNull
    public final SendNumView panelSendNumLayout;

    /**
     * Filled from R.id.send_button as a plain View, independent of panelSendGiftText.
     */
    @NonNull
    public final View sendButton;

    /**
     * Filled from R.id.send_num_arrow. This ImageView is separate from the SendNumView held by
     * panelSendNumView and panelSendNumLayout.
     */
    @NonNull
    public final ImageView sendNumArrow;

    /**
     * Filled from R.id.send_num_button as a plain View, with no subclass required.
     */
    @NonNull
    public final View sendNumButton;

    /**
     * Filled from R.id.send_num_text as a TextView, the second-to-last lookup in bind.
     */
    @NonNull
    public final TextView sendNumText;

    /**
     * Filled from R.id.touch_layout, the last lookup in bind; the binding is constructed only when
     * this lookup succeeds.
     */
    @NonNull
    public final View touchLayout;

    public DialogGiftPanelBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout backpackFrameLayout,
            @NonNull TypeCompatTextView backpackNameText,
            @NonNull TypeCompatTextView backpackTagText,
            @NonNull ImageView backpackImage,
            @NonNull RecyclerView barRecyclerView,
            @NonNull ImageView chargePackageImage,
            @NonNull LinearLayout chargePackageLayout,
            @NonNull ImageView chargeTitleArrowImage,
            @NonNull TypeCompatTextView chargeTitleText,
            @NonNull CircleCountdownView comboCountdownView,
            @NonNull TypeStrokeTextView comboNumText,
            @NonNull LinearLayout comboNumLayout,
            @NonNull FrameLayout comboLayout,
            @NonNull TypeCompatTextView firstRechargeText,
            @NonNull GiftLevelView giftLevelView,
            @NonNull ImageView giftTipImage,
            @NonNull RoundCornerFrameLayout giftTipLayout,
            @NonNull SendGiftCoinTypeView goldView,
            @NonNull LuckGiftInfoView luckGiftInfoView,
            @NonNull FrameLayout luckyGiftWinEffectParent,
            @NonNull LayUpSVGAImageView luckyGiftWinEffectView,
            @NonNull FrameLayout luckyGiftWinSvgaParent,
            @NonNull LayUpSVGAImageView luckyGiftWinSvgaView,
            @NonNull LinearLayout panelBackpackEmpty,
            @NonNull RtlViewPager panelBackpackPager,
            @NonNull LinearLayout panelComboLayout,
            @NonNull SVGAImageView panelComboSvgaView,
            @NonNull TypeCompatTextView panelComboText,
            @NonNull FrameLayout panelGiftListParent,
            @NonNull FrameLayout panelHeaderLayout,
            @NonNull FrameLayout panelInterceptLayout,
            @NonNull View panelLine,
            @NonNull TypeCompatTextView panelSendGiftText,
            @NonNull SendNumView panelSendNumView,
            @NonNull ViewPagerIndicator panelViewPagerIndicator,
            @NonNull FrameLayout parentLayout,
            @NonNull TypeCompatTextView productCountText,
            @NonNull ImageView productCountImage,
            @NonNull LinearLayout productCountLayout,
            @NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout sendLayout,
            @NonNull SeriesGiftView seriesGiftView,
            @NonNull SendGiftCoinTypeView silverView,
            @NonNull View tabDivider,
            @NonNull View backpackButton,
            @NonNull View backpackIcon,
            @NonNull TextView backpackNumView,
            @NonNull View backpackTitle,
            @NonNull RtlViewPager backpackViewPager,
            @NonNull ImageView chargePackageIcon,
            @NonNull TextView chargePackageTitle,
            @NonNull LinearLayout chargePackageView,
            @NonNull TextView comboHitText,
            @NonNull View comboSendButton,
            @NonNull SVGAImageView comboSvgaView,
            @NonNull TextView firstChargeTagView,
            @NonNull ImageView giftActivityTipView,
            @NonNull View giftInfoLayout,
            @NonNull View headerDivider,
            @NonNull FrameLayout headerLayout,
            @NonNull LuckGiftInfoView luckGiftView,
            @NonNull LayUpSVGAImageView luckyGiftSvgaView,
            @NonNull FrameLayout luckyGiftWinSvgaParentView,
            @NonNull View outsideView,
            @NonNull ViewPagerIndicator pageIndicator,
            @NonNull FrameLayout panelContainer,
            @NonNull RoundCornerFrameLayout panelRoundLayout,
            @NonNull SendNumView panelSendNumLayout,
            @NonNull View sendButton,
            @NonNull ImageView sendNumArrow,
            @NonNull View sendNumButton,
            @NonNull TextView sendNumText,
            @NonNull View touchLayout) {
        // Each assignment only copies a reference. The binding never creates views, so every field
        // points into the tree that was passed to bind.
        this.rootView = rootView;
        this.backpackFrameLayout = backpackFrameLayout;
        this.backpackNameText = backpackNameText;
        this.backpackTagText = backpackTagText;
        this.backpackImage = backpackImage;
        this.barRecyclerView = barRecyclerView;
        this.chargePackageImage = chargePackageImage;
        this.chargePackageLayout = chargePackageLayout;
        this.chargeTitleArrowImage = chargeTitleArrowImage;
        this.chargeTitleText = chargeTitleText;
        this.comboCountdownView = comboCountdownView;
        this.comboNumText = comboNumText;
        this.comboNumLayout = comboNumLayout;
        this.comboLayout = comboLayout;
        this.firstRechargeText = firstRechargeText;
        this.giftLevelView = giftLevelView;
        this.giftTipImage = giftTipImage;
        this.giftTipLayout = giftTipLayout;
        this.goldView = goldView;
        this.luckGiftInfoView = luckGiftInfoView;
        this.luckyGiftWinEffectParent = luckyGiftWinEffectParent;
        this.luckyGiftWinEffectView = luckyGiftWinEffectView;
        this.luckyGiftWinSvgaParent = luckyGiftWinSvgaParent;
        this.luckyGiftWinSvgaView = luckyGiftWinSvgaView;
        this.panelBackpackEmpty = panelBackpackEmpty;
        this.panelBackpackPager = panelBackpackPager;
        this.panelComboLayout = panelComboLayout;
        this.panelComboSvgaView = panelComboSvgaView;
        this.panelComboText = panelComboText;
        this.panelGiftListParent = panelGiftListParent;
        this.panelHeaderLayout = panelHeaderLayout;
        this.panelInterceptLayout = panelInterceptLayout;
        this.panelLine = panelLine;
        this.panelSendGiftText = panelSendGiftText;
        this.panelSendNumView = panelSendNumView;
        this.panelViewPagerIndicator = panelViewPagerIndicator;
        this.parentLayout = parentLayout;
        this.productCountText = productCountText;
        this.productCountImage = productCountImage;
        this.productCountLayout = productCountLayout;
        // rootLayout receives the root view that bind cast, so it is the same object as rootView.
        this.rootLayout = rootLayout;
        this.sendLayout = sendLayout;
        this.seriesGiftView = seriesGiftView;
        this.silverView = silverView;
        this.tabDivider = tabDivider;
        this.backpackButton = backpackButton;
        this.backpackIcon = backpackIcon;
        this.backpackNumView = backpackNumView;
        this.backpackTitle = backpackTitle;
        this.backpackViewPager = backpackViewPager;
        this.chargePackageIcon = chargePackageIcon;
        this.chargePackageTitle = chargePackageTitle;
        // When the binding is built by bind, chargePackageView and chargePackageLayout receive the
        // same LinearLayout.
        this.chargePackageView = chargePackageView;
        this.comboHitText = comboHitText;
        this.comboSendButton = comboSendButton;
        this.comboSvgaView = comboSvgaView;
        this.firstChargeTagView = firstChargeTagView;
        this.giftActivityTipView = giftActivityTipView;
        this.giftInfoLayout = giftInfoLayout;
        this.headerDivider = headerDivider;
        this.headerLayout = headerLayout;
        this.luckGiftView = luckGiftView;
        this.luckyGiftSvgaView = luckyGiftSvgaView;
        // When the binding is built by bind, this is the same FrameLayout as
        // luckyGiftWinSvgaParent.
        this.luckyGiftWinSvgaParentView = luckyGiftWinSvgaParentView;
        this.outsideView = outsideView;
        this.pageIndicator = pageIndicator;
        this.panelContainer = panelContainer;
        this.panelRoundLayout = panelRoundLayout;
        // When the binding is built by bind, this is the same SendNumView as panelSendNumView.
        this.panelSendNumLayout = panelSendNumLayout;
        this.sendButton = sendButton;
        this.sendNumArrow = sendNumArrow;
        this.sendNumButton = sendNumButton;
        this.sendNumText = sendNumText;
        this.touchLayout = touchLayout;
    }

    /**
     * Implements the ViewBinding contract with a covariant RelativeLayout return type, so callers
     * can use RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view originally passed to bind, not a new inflation, so repeated calls give
        // the same instance.
        return rootView;
    }

    /**
     * Builds a binding from an already inflated tree. It resolves each required id beneath view in
     * a fixed order and returns only when every lookup is non-null. The lookups do not depend on
     * each other's results; the nesting only turns the first failure into a single exception.
     */
    @NonNull
    public static DialogGiftPanelBinding bind(@NonNull View view) {
        // id always holds the resource id currently being looked up, so the throw at the end can
        // name exactly the one that failed. For example, if backpack_frame_view is present but
        // backpack_name is not, id equals R.id.backpack_name when control falls out of the
        // nesting.
        int id = R.id.backpack_frame_view;
        // findChildViewById searches the children of view and their descendants but never matches
        // the root itself, which is why rootView comes from a cast instead. The result type is
        // inferred from the local's declared type, so a layout element of another class fails here
        // with ClassCastException rather than the missing-view exception.
        RelativeLayout backpack_frame_view = ViewBindings.findChildViewById(view, R.id.backpack_frame_view);
        // Each null check guards the rest of the chain. If it fails, control skips all remaining
        // lookups and reaches the single throw below.
        if (backpack_frame_view != null) {
            id = R.id.backpack_name;
            TypeCompatTextView backpack_name = ViewBindings.findChildViewById(view, R.id.backpack_name);
            if (backpack_name != null) {
                id = R.id.backpack_tag;
                TypeCompatTextView backpack_tag = ViewBindings.findChildViewById(view, R.id.backpack_tag);
                if (backpack_tag != null) {
                    id = R.id.backpack_view;
                    ImageView backpack_view = ViewBindings.findChildViewById(view, R.id.backpack_view);
                    if (backpack_view != null) {
                        id = R.id.bar_recyclerview;
                        // bar_recyclerview is typed as RecyclerView, so an element of any
                        // RecyclerView subclass also passes this assignment.
                        RecyclerView bar_recyclerview = ViewBindings.findChildViewById(view, R.id.bar_recyclerview);
                        if (bar_recyclerview != null) {
                            id = R.id.charge_package_iv;
                            ImageView charge_package_iv = ViewBindings.findChildViewById(view, R.id.charge_package_iv);
                            if (charge_package_iv != null) {
                                id = R.id.charge_package_view;
                                // This single LinearLayout is later passed twice to the
                                // constructor, filling both chargePackageLayout and
                                // chargePackageView.
                                LinearLayout charge_package_view = ViewBindings.findChildViewById(view, R.id.charge_package_view);
                                if (charge_package_view != null) {
                                    id = R.id.charge_title_arrow_iv;
                                    ImageView charge_title_arrow_iv = ViewBindings.findChildViewById(view, R.id.charge_title_arrow_iv);
                                    if (charge_title_arrow_iv != null) {
                                        id = R.id.charge_title_tv;
                                        TypeCompatTextView charge_title_tv = ViewBindings.findChildViewById(view, R.id.charge_title_tv);
                                        if (charge_title_tv != null) {
                                            id = R.id.combo_countdown_view;
                                            // The element under combo_countdown_view must be a
                                            // CircleCountdownView or a subclass for this
                                            // assignment to succeed.
                                            CircleCountdownView combo_countdown_view = ViewBindings.findChildViewById(view, R.id.combo_countdown_view);
                                            if (combo_countdown_view != null) {
                                                id = R.id.combo_num_tv;
                                                TypeStrokeTextView combo_num_tv = ViewBindings.findChildViewById(view, R.id.combo_num_tv);
                                                if (combo_num_tv != null) {
                                                    id = R.id.combo_num_view;
                                                    LinearLayout combo_num_view = ViewBindings.findChildViewById(view, R.id.combo_num_view);
                                                    if (combo_num_view != null) {
                                                        id = R.id.combo_view;
                                                        FrameLayout combo_view = ViewBindings.findChildViewById(view, R.id.combo_view);
                                                        if (combo_view != null) {
                                                            id = R.id.first_recharge_view;
                                                            TypeCompatTextView first_recharge_view = ViewBindings.findChildViewById(view, R.id.first_recharge_view);
                                                            if (first_recharge_view != null) {
                                                                id = R.id.gift_level_view;
                                                                GiftLevelView gift_level_view = ViewBindings.findChildViewById(view, R.id.gift_level_view);
                                                                if (gift_level_view != null) {
                                                                    id = R.id.gift_tip_iv;
                                                                    ImageView gift_tip_iv = ViewBindings.findChildViewById(view, R.id.gift_tip_iv);
                                                                    if (gift_tip_iv != null) {
                                                                        id = R.id.gift_tip_view;
                                                                        RoundCornerFrameLayout gift_tip_view = ViewBindings.findChildViewById(view, R.id.gift_tip_view);
                                                                        if (gift_tip_view != null) {
                                                                            id = R.id.gold_view;
                                                                            SendGiftCoinTypeView gold_view = ViewBindings.findChildViewById(view, R.id.gold_view);
                                                                            if (gold_view != null) {
                                                                                id = R.id.luck_gift_info_view;
                                                                                // luck_gift_info_view and the later luck_gift_view
                                                                                // are different ids, and both are required; each
                                                                                // produces its own LuckGiftInfoView.
                                                                                LuckGiftInfoView luck_gift_info_view = ViewBindings.findChildViewById(view, R.id.luck_gift_info_view);
                                                                                if (luck_gift_info_view != null) {
                                                                                    id = R.id.lucky_gift_win_effect_parent_view;
                                                                                    FrameLayout lucky_gift_win_effect_parent_view = ViewBindings.findChildViewById(view, R.id.lucky_gift_win_effect_parent_view);
                                                                                    if (lucky_gift_win_effect_parent_view != null) {
                                                                                        id = R.id.lucky_gift_win_effect_view;
                                                                                        LayUpSVGAImageView lucky_gift_win_effect_view = ViewBindings.findChildViewById(view, R.id.lucky_gift_win_effect_view);
                                                                                        if (lucky_gift_win_effect_view != null) {
                                                                                            id = R.id.lucky_gift_win_svga_parent_view;
                                                                                            // The FrameLayout found here goes to the constructor
                                                                                            // twice, for luckyGiftWinSvgaParent and for
                                                                                            // luckyGiftWinSvgaParentView.
                                                                                            FrameLayout lucky_gift_win_svga_parent_view = ViewBindings.findChildViewById(view, R.id.lucky_gift_win_svga_parent_view);
                                                                                            if (lucky_gift_win_svga_parent_view != null) {
                                                                                                id = R.id.lucky_gift_win_svga_view;
                                                                                                LayUpSVGAImageView lucky_gift_win_svga_view = ViewBindings.findChildViewById(view, R.id.lucky_gift_win_svga_view);
                                                                                                if (lucky_gift_win_svga_view != null) {
                                                                                                    id = R.id.panel_backpack_empty;
                                                                                                    LinearLayout panel_backpack_empty = ViewBindings.findChildViewById(view, R.id.panel_backpack_empty);
                                                                                                    if (panel_backpack_empty != null) {
                                                                                                        id = R.id.panel_backpack_viewpager;
                                                                                                        // panel_backpack_viewpager is a separate id from
                                                                                                        // backpack_view_pager, which is looked up much
                                                                                                        // later; the layout needs both.
                                                                                                        RtlViewPager panel_backpack_viewpager = ViewBindings.findChildViewById(view, R.id.panel_backpack_viewpager);
                                                                                                        if (panel_backpack_viewpager != null) {
                                                                                                            id = R.id.panel_combo_layout;
                                                                                                            LinearLayout panel_combo_layout = ViewBindings.findChildViewById(view, R.id.panel_combo_layout);
                                                                                                            if (panel_combo_layout != null) {
                                                                                                                id = R.id.panel_combo_svga_view;
                                                                                                                SVGAImageView panel_combo_svga_view = ViewBindings.findChildViewById(view, R.id.panel_combo_svga_view);
                                                                                                                if (panel_combo_svga_view != null) {
                                                                                                                    id = R.id.panel_combo_text;
                                                                                                                    TypeCompatTextView panel_combo_text = ViewBindings.findChildViewById(view, R.id.panel_combo_text);
                                                                                                                    if (panel_combo_text != null) {
                                                                                                                        id = R.id.panel_gift_list_parent;
                                                                                                                        FrameLayout panel_gift_list_parent = ViewBindings.findChildViewById(view, R.id.panel_gift_list_parent);
                                                                                                                        if (panel_gift_list_parent != null) {
                                                                                                                            id = R.id.panel_header_layout;
                                                                                                                            FrameLayout panel_header_layout = ViewBindings.findChildViewById(view, R.id.panel_header_layout);
                                                                                                                            if (panel_header_layout != null) {
                                                                                                                                id = R.id.panel_intercept_layout;
                                                                                                                                FrameLayout panel_intercept_layout = ViewBindings.findChildViewById(view, R.id.panel_intercept_layout);
                                                                                                                                if (panel_intercept_layout != null) {
                                                                                                                                    id = R.id.panel_line;
                                                                                                                                    View panel_line = ViewBindings.findChildViewById(view, R.id.panel_line);
                                                                                                                                    if (panel_line != null) {
                                                                                                                                        id = R.id.panel_send_gift;
                                                                                                                                        TypeCompatTextView panel_send_gift = ViewBindings.findChildViewById(view, R.id.panel_send_gift);
                                                                                                                                        if (panel_send_gift != null) {
                                                                                                                                            id = R.id.panel_send_num_layout;
                                                                                                                                            // This SendNumView fills both panelSendNumView and
                                                                                                                                            // panelSendNumLayout in the constructor call.
                                                                                                                                            SendNumView panel_send_num_layout = ViewBindings.findChildViewById(view, R.id.panel_send_num_layout);
                                                                                                                                            if (panel_send_num_layout != null) {
                                                                                                                                                id = R.id.panel_viewpager_indicator;
                                                                                                                                                ViewPagerIndicator panel_viewpager_indicator = ViewBindings.findChildViewById(view, R.id.panel_viewpager_indicator);
                                                                                                                                                if (panel_viewpager_indicator != null) {
                                                                                                                                                    id = R.id.parent_layout;
                                                                                                                                                    FrameLayout parent_layout = ViewBindings.findChildViewById(view, R.id.parent_layout);
                                                                                                                                                    if (parent_layout != null) {
                                                                                                                                                        id = R.id.product_count;
                                                                                                                                                        TypeCompatTextView product_count = ViewBindings.findChildViewById(view, R.id.product_count);
                                                                                                                                                        if (product_count != null) {
                                                                                                                                                            id = R.id.product_count_iv;
                                                                                                                                                            ImageView product_count_iv = ViewBindings.findChildViewById(view, R.id.product_count_iv);
                                                                                                                                                            if (product_count_iv != null) {
                                                                                                                                                                id = R.id.product_count_view;
                                                                                                                                                                // product_count_view is the last id checked before
                                                                                                                                                                // the root is cast.
                                                                                                                                                                LinearLayout product_count_view = ViewBindings.findChildViewById(view, R.id.product_count_view);
                                                                                                                                                                if (product_count_view != null) {
                                                                                                                                                                    // The root is cast without a lookup and without
                                                                                                                                                                    // updating id. A root that is not a RelativeLayout
                                                                                                                                                                    // throws ClassCastException here instead of reaching
                                                                                                                                                                    // the missing-view message.
                                                                                                                                                                    RelativeLayout root_layout = (RelativeLayout) view;
                                                                                                                                                                    // Lookups resume with send_layout, so every id from
                                                                                                                                                                    // here on is checked only after the root has passed
                                                                                                                                                                    // the cast.
                                                                                                                                                                    id = R.id.send_layout;
                                                                                                                                                                    FrameLayout send_layout = ViewBindings.findChildViewById(view, R.id.send_layout);
                                                                                                                                                                    if (send_layout != null) {
                                                                                                                                                                        id = R.id.series_gift_view;
                                                                                                                                                                        SeriesGiftView series_gift_view = ViewBindings.findChildViewById(view, R.id.series_gift_view);
                                                                                                                                                                        if (series_gift_view != null) {
                                                                                                                                                                            id = R.id.silver_view;
                                                                                                                                                                            SendGiftCoinTypeView silver_view = ViewBindings.findChildViewById(view, R.id.silver_view);
                                                                                                                                                                            if (silver_view != null) {
                                                                                                                                                                                id = R.id.tab_divider;
                                                                                                                                                                                View tab_divider = ViewBindings.findChildViewById(view, R.id.tab_divider);
                                                                                                                                                                                if (tab_divider != null) {
                                                                                                                                                                                    id = R.id.backpack_button;
                                                                                                                                                                                    View backpackButton = ViewBindings.findChildViewById(view, R.id.backpack_button);
                                                                                                                                                                                    if (backpackButton != null) {
                                                                                                                                                                                        id = R.id.backpack_icon;
                                                                                                                                                                                        View backpackIcon = ViewBindings.findChildViewById(view, R.id.backpack_icon);
                                                                                                                                                                                        if (backpackIcon != null) {
                                                                                                                                                                                            id = R.id.backpack_num_view;
                                                                                                                                                                                            TextView backpackNumView = ViewBindings.findChildViewById(view, R.id.backpack_num_view);
                                                                                                                                                                                            if (backpackNumView != null) {
                                                                                                                                                                                                id = R.id.backpack_title;
                                                                                                                                                                                                View backpackTitle = ViewBindings.findChildViewById(view, R.id.backpack_title);
                                                                                                                                                                                                if (backpackTitle != null) {
                                                                                                                                                                                                    id = R.id.backpack_view_pager;
                                                                                                                                                                                                    RtlViewPager backpackViewPager = ViewBindings.findChildViewById(view, R.id.backpack_view_pager);
                                                                                                                                                                                                    if (backpackViewPager != null) {
                                                                                                                                                                                                        id = R.id.charge_package_icon;
                                                                                                                                                                                                        ImageView chargePackageIcon = ViewBindings.findChildViewById(view, R.id.charge_package_icon);
                                                                                                                                                                                                        if (chargePackageIcon != null) {
                                                                                                                                                                                                            id = R.id.charge_package_title;
                                                                                                                                                                                                            TextView chargePackageTitle = ViewBindings.findChildViewById(view, R.id.charge_package_title);
                                                                                                                                                                                                            if (chargePackageTitle != null) {
                                                                                                                                                                                                                id = R.id.combo_hit_text;
                                                                                                                                                                                                                TextView comboHitText = ViewBindings.findChildViewById(view, R.id.combo_hit_text);
                                                                                                                                                                                                                if (comboHitText != null) {
                                                                                                                                                                                                                    id = R.id.combo_send_button;
                                                                                                                                                                                                                    View comboSendButton = ViewBindings.findChildViewById(view, R.id.combo_send_button);
                                                                                                                                                                                                                    if (comboSendButton != null) {
                                                                                                                                                                                                                        id = R.id.combo_svga_view;
                                                                                                                                                                                                                        SVGAImageView comboSvgaView = ViewBindings.findChildViewById(view, R.id.combo_svga_view);
                                                                                                                                                                                                                        if (comboSvgaView != null) {
                                                                                                                                                                                                                            id = R.id.first_charge_tag_view;
                                                                                                                                                                                                                            TextView firstChargeTagView = ViewBindings.findChildViewById(view, R.id.first_charge_tag_view);
                                                                                                                                                                                                                            if (firstChargeTagView != null) {
                                                                                                                                                                                                                                id = R.id.gift_activity_tip_view;
                                                                                                                                                                                                                                ImageView giftActivityTipView = ViewBindings.findChildViewById(view, R.id.gift_activity_tip_view);
                                                                                                                                                                                                                                if (giftActivityTipView != null) {
                                                                                                                                                                                                                                    id = R.id.gift_info_layout;
                                                                                                                                                                                                                                    View giftInfoLayout = ViewBindings.findChildViewById(view, R.id.gift_info_layout);
                                                                                                                                                                                                                                    if (giftInfoLayout != null) {
                                                                                                                                                                                                                                        id = R.id.header_divider;
                                                                                                                                                                                                                                        View headerDivider = ViewBindings.findChildViewById(view, R.id.header_divider);
                                                                                                                                                                                                                                        if (headerDivider != null) {
                                                                                                                                                                                                                                            id = R.id.header_layout;
                                                                                                                                                                                                                                            FrameLayout headerLayout = ViewBindings.findChildViewById(view, R.id.header_layout);
                                                                                                                                                                                                                                            if (headerLayout != null) {
                                                                                                                                                                                                                                                id = R.id.luck_gift_view;
                                                                                                                                                                                                                                                // luck_gift_view is distinct from
                                                                                                                                                                                                                                                // luck_gift_info_view, and both lookups must
                                                                                                                                                                                                                                                // succeed.
                                                                                                                                                                                                                                                LuckGiftInfoView luckGiftView = ViewBindings.findChildViewById(view, R.id.luck_gift_view);
                                                                                                                                                                                                                                                if (luckGiftView != null) {
                                                                                                                                                                                                                                                    id = R.id.lucky_gift_svga_view;
                                                                                                                                                                                                                                                    LayUpSVGAImageView luckyGiftSvgaView = ViewBindings.findChildViewById(view, R.id.lucky_gift_svga_view);
                                                                                                                                                                                                                                                    if (luckyGiftSvgaView != null) {
                                                                                                                                                                                                                                                        id = R.id.outside_view;
                                                                                                                                                                                                                                                        View outsideView = ViewBindings.findChildViewById(view, R.id.outside_view);
                                                                                                                                                                                                                                                        if (outsideView != null) {
                                                                                                                                                                                                                                                            id = R.id.page_indicator;
                                                                                                                                                                                                                                                            ViewPagerIndicator pageIndicator = ViewBindings.findChildViewById(view, R.id.page_indicator);
                                                                                                                                                                                                                                                            if (pageIndicator != null) {
                                                                                                                                                                                                                                                                id = R.id.panel_container;
                                                                                                                                                                                                                                                                FrameLayout panelContainer = ViewBindings.findChildViewById(view, R.id.panel_container);
                                                                                                                                                                                                                                                                if (panelContainer != null) {
                                                                                                                                                                                                                                                                    id = R.id.panel_round_layout;
                                                                                                                                                                                                                                                                    RoundCornerFrameLayout panelRoundLayout = ViewBindings.findChildViewById(view, R.id.panel_round_layout);
                                                                                                                                                                                                                                                                    if (panelRoundLayout != null) {
                                                                                                                                                                                                                                                                        id = R.id.send_button;
                                                                                                                                                                                                                                                                        View sendButton = ViewBindings.findChildViewById(view, R.id.send_button);
                                                                                                                                                                                                                                                                        if (sendButton != null) {
                                                                                                                                                                                                                                                                            id = R.id.send_num_arrow;
                                                                                                                                                                                                                                                                            ImageView sendNumArrow = ViewBindings.findChildViewById(view, R.id.send_num_arrow);
                                                                                                                                                                                                                                                                            if (sendNumArrow != null) {
                                                                                                                                                                                                                                                                                id = R.id.send_num_button;
                                                                                                                                                                                                                                                                                View sendNumButton = ViewBindings.findChildViewById(view, R.id.send_num_button);
                                                                                                                                                                                                                                                                                if (sendNumButton != null) {
                                                                                                                                                                                                                                                                                    id = R.id.send_num_text;
                                                                                                                                                                                                                                                                                    TextView sendNumText = ViewBindings.findChildViewById(view, R.id.send_num_text);
                                                                                                                                                                                                                                                                                    if (sendNumText != null) {
                                                                                                                                                                                                                                                                                        id = R.id.touch_layout;
                                                                                                                                                                                                                                                                                        // touch_layout is the last lookup, and its success
                                                                                                                                                                                                                                                                                        // is the only path to the return statement.
                                                                                                                                                                                                                                                                                        View touchLayout = ViewBindings.findChildViewById(view, R.id.touch_layout);
                                                                                                                                                                                                                                                                                        if (touchLayout != null) {
                                                                                                                                                                                                                                                                                            // Arguments follow the constructor's parameter
                                                                                                                                                                                                                                                                                            // order. Because many parameters share a type,
                                                                                                                                                                                                                                                                                            // moving one would still compile while pointing a
                                                                                                                                                                                                                                                                                            // field at the wrong view. The root appears both as
                                                                                                                                                                                                                                                                                            // the cast first argument and as root_layout.
                                                                                                                                                                                                                                                                                            // charge_package_view,
                                                                                                                                                                                                                                                                                            // lucky_gift_win_svga_parent_view and
                                                                                                                                                                                                                                                                                            // panel_send_num_layout each appear twice, so six
                                                                                                                                                                                                                                                                                            // fields share those three looked-up views.
                                                                                                                                                                                                                                                                                            return new DialogGiftPanelBinding(
                                                                                                                                                                                                                                                                                                    (RelativeLayout) view,
                                                                                                                                                                                                                                                                                                    backpack_frame_view,
                                                                                                                                                                                                                                                                                                    backpack_name,
                                                                                                                                                                                                                                                                                                    backpack_tag,
                                                                                                                                                                                                                                                                                                    backpack_view,
                                                                                                                                                                                                                                                                                                    bar_recyclerview,
                                                                                                                                                                                                                                                                                                    charge_package_iv,
                                                                                                                                                                                                                                                                                                    charge_package_view,
                                                                                                                                                                                                                                                                                                    charge_title_arrow_iv,
                                                                                                                                                                                                                                                                                                    charge_title_tv,
                                                                                                                                                                                                                                                                                                    combo_countdown_view,
                                                                                                                                                                                                                                                                                                    combo_num_tv,
                                                                                                                                                                                                                                                                                                    combo_num_view,
                                                                                                                                                                                                                                                                                                    combo_view,
                                                                                                                                                                                                                                                                                                    first_recharge_view,
                                                                                                                                                                                                                                                                                                    gift_level_view,
                                                                                                                                                                                                                                                                                                    gift_tip_iv,
                                                                                                                                                                                                                                                                                                    gift_tip_view,
                                                                                                                                                                                                                                                                                                    gold_view,
                                                                                                                                                                                                                                                                                                    luck_gift_info_view,
                                                                                                                                                                                                                                                                                                    lucky_gift_win_effect_parent_view,
                                                                                                                                                                                                                                                                                                    lucky_gift_win_effect_view,
                                                                                                                                                                                                                                                                                                    lucky_gift_win_svga_parent_view,
                                                                                                                                                                                                                                                                                                    lucky_gift_win_svga_view,
                                                                                                                                                                                                                                                                                                    panel_backpack_empty,
                                                                                                                                                                                                                                                                                                    panel_backpack_viewpager,
                                                                                                                                                                                                                                                                                                    panel_combo_layout,
                                                                                                                                                                                                                                                                                                    panel_combo_svga_view,
                                                                                                                                                                                                                                                                                                    panel_combo_text,
                                                                                                                                                                                                                                                                                                    panel_gift_list_parent,
                                                                                                                                                                                                                                                                                                    panel_header_layout,
                                                                                                                                                                                                                                                                                                    panel_intercept_layout,
                                                                                                                                                                                                                                                                                                    panel_line,
                                                                                                                                                                                                                                                                                                    panel_send_gift,
                                                                                                                                                                                                                                                                                                    panel_send_num_layout,
                                                                                                                                                                                                                                                                                                    panel_viewpager_indicator,
                                                                                                                                                                                                                                                                                                    parent_layout,
                                                                                                                                                                                                                                                                                                    product_count,
                                                                                                                                                                                                                                                                                                    product_count_iv,
                                                                                                                                                                                                                                                                                                    product_count_view,
                                                                                                                                                                                                                                                                                                    root_layout,
                                                                                                                                                                                                                                                                                                    send_layout,
                                                                                                                                                                                                                                                                                                    series_gift_view,
                                                                                                                                                                                                                                                                                                    silver_view,
                                                                                                                                                                                                                                                                                                    tab_divider,
                                                                                                                                                                                                                                                                                                    backpackButton,
                                                                                                                                                                                                                                                                                                    backpackIcon,
                                                                                                                                                                                                                                                                                                    backpackNumView,
                                                                                                                                                                                                                                                                                                    backpackTitle,
                                                                                                                                                                                                                                                                                                    backpackViewPager,
                                                                                                                                                                                                                                                                                                    chargePackageIcon,
                                                                                                                                                                                                                                                                                                    chargePackageTitle,
                                                                                                                                                                                                                                                                                                    charge_package_view,
                                                                                                                                                                                                                                                                                                    comboHitText,
                                                                                                                                                                                                                                                                                                    comboSendButton,
                                                                                                                                                                                                                                                                                                    comboSvgaView,
                                                                                                                                                                                                                                                                                                    firstChargeTagView,
                                                                                                                                                                                                                                                                                                    giftActivityTipView,
                                                                                                                                                                                                                                                                                                    giftInfoLayout,
                                                                                                                                                                                                                                                                                                    headerDivider,
                                                                                                                                                                                                                                                                                                    headerLayout,
                                                                                                                                                                                                                                                                                                    luckGiftView,
                                                                                                                                                                                                                                                                                                    luckyGiftSvgaView,
                                                                                                                                                                                                                                                                                                    lucky_gift_win_svga_parent_view,
                                                                                                                                                                                                                                                                                                    outsideView,
                                                                                                                                                                                                                                                                                                    pageIndicator,
                                                                                                                                                                                                                                                                                                    panelContainer,
                                                                                                                                                                                                                                                                                                    panelRoundLayout,
                                                                                                                                                                                                                                                                                                    panel_send_num_layout,
                                                                                                                                                                                                                                                                                                    sendButton,
                                                                                                                                                                                                                                                                                                    sendNumArrow,
                                                                                                                                                                                                                                                                                                    sendNumButton,
                                                                                                                                                                                                                                                                                                    sendNumText,
                                                                                                                                                                                                                                                                                                    touchLayout);
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full name of the form package:type/entry, so a missing send_layout yields a message
        // ending in id/send_layout. The exception is a NullPointerException, so callers catching
        // other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates dialog_gift_panel and binds it in one step; the result is the same as calling bind
     * on the freshly inflated root.
     */
    @NonNull
    public static DialogGiftPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so root is the layout's own root rather than
        // parent. When parent is non-null, it still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.dialog_gift_panel, parent, false);
        // Attachment is done by hand, so when attachToParent is true, parent must be non-null
        // because addView is called on it directly. Since this happens before bind runs, a bind
        // failure leaves root already added to parent.
        if (attachToParent) parent.addView(root);
        // bind receives the inflated root. That root is a RelativeLayout only when the layout's
        // root element is one; otherwise the cast in bind fails.
        return bind(root);
    }
}
