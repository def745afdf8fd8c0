/*
 * Renders one product cell with two interchangeable faces and flips between them with a two-stage
 * 3D rotation. setData stores the item and coin type, marks selection and fills one face: face one
 * shows the item itself, face two shows the series child chosen by RoomDataHelper when the item's
 * first-animation flag is set. setProductSeries, also reached from productFirstAnim, fills
 * whichever face is hidden with the selected child and flips to it, remembering the shown child so
 * the same child does not flip again. setData must run before the other update methods, since they
 * read the stored item.
 */
package com.live.honey.live.component.productpanel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.elmelin.hiui.HJLOG;
import com.elmelin.hiui.anim.Rotate3dAnimation;
import com.live.honey.R;
import com.live.honey.gift.giftdata.bean.ProductListItem;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.EffectImageLoader;
import com.live.honey.util.lang.LocalManageUtil;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.Locale;

/**
 * Each face is a group of image, name, price and tag views, filled by setProductData; only one
 * face is expected to be visible at a time.
 */
public class ProductItemView extends ProductItemParentView implements View.OnClickListener {
    private OnSelectProductListener mItemClickListener;
    private FrameLayout mGiftLayout;
    private FrameLayout mItemOneView;
    private ImageView mImageView;
    private TextView mNameView;
    private TextView mGoldView;
    private TextView mTagView;
    private FrameLayout mItemTwoView;
    private ImageView mImageTwoView;
    private TextView mNameTwoView;
    private TextView mGoldTwoView;
    private TextView mTagTwoView;
    private String mSelectProductId;
    /**
     * Id of the series child last flipped to; compared in checkAnimData to skip repeat flips.
     */
    private String mCurrentProductId;
    private ProductListItem.ProductItem mProductItem;
    private FrameLayout mItemGiftAnimView;
    private Rotate3dAnimation startAnimation;
    private Rotate3dAnimation endAnimation;
    /**
     * Pivot for both rotation halves, computed once in init.
     */
    private float mAnimCenterX;
    private float mAnimCenterY;
    /**
     * Currency selector for the price icon: 1 picks the silver icon, any other value the wallet
     * coin icon.
     */
    private int mCoinType = 0;

    public ProductItemView(Context context) {
        super(context);
        init(context);
    }

    public ProductItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_product_view, this, true);

        mGiftLayout = (FrameLayout) findViewById(R.id.item_gift_bg);
        mItemGiftAnimView = (FrameLayout) findViewById(R.id.item_gift_anim_view);

        mItemOneView = (FrameLayout) findViewById(R.id.item_one_view);
        mImageView = (ImageView) findViewById(R.id.item_image_view);
        mNameView = (TextView) findViewById(R.id.item_name_view);
        mGoldView = (TextView) findViewById(R.id.item_gold_view);
        mTagView = (TextView) findViewById(R.id.product_tag);

        mItemTwoView = (FrameLayout) findViewById(R.id.item_two_view);
        mImageTwoView = (ImageView) findViewById(R.id.item_image_two_view);
        mNameTwoView = (TextView) findViewById(R.id.item_name_two_view);
        mGoldTwoView = (TextView) findViewById(R.id.item_gold_two_view);
        mTagTwoView = (TextView) findViewById(R.id.product_two_tag);

        setOnClickListener(this);

        // Screen width minus two viewpager margins and 16dp, divided by 8; e.g. a 1080px screen,
        // 30px margins and 16dp = 48px gives (1080 - 60 - 48) / 8 = 121.5px.
        mAnimCenterX = (ScreenUtils.getScreenWidth() - 2 * UIUtil.getDimensionPixelSize(R.dimen.dialog_gift_viewpager_margin) - UIUtil.dpToPxFloat(16f)) / 8f;
        // Half of 100dp, so 150px at density 3.
        mAnimCenterY = UIUtil.dpToPxFloat(100f) / 2f;
    }

    @Override
    public void onClick(View v) {
        // mProductItem is null until setData runs, so an early click reports a null item.
        if (mItemClickListener != null) {
            mItemClickListener.onSelectProduct(v, mProductItem);
        }
    }

    @Override
    public void productFirstAnim() {
        if (mProductItem != null) {
            HJLOG.instance.debug("ProductItemView",
                    "onWindowVisibilityChanged: isFirstAnim = " + mProductItem.isFirstAnim() +
                            ", selectedChild = " + mProductItem.getSelectedChild() + ", productId = " + mProductItem.getProductId());
            // Re-runs the series update only when the first-animation flag is off and the selected
            // child differs from the product's own id.
            if (!mProductItem.isFirstAnim()  // 非首次播放动画时，也要处理礼物系列情况
                    && !TextUtils.equals(mProductItem.getSelectedChild(), mProductItem.getProductId())) {
                setProductSeries(mProductItem);
            }
        }
    }

    @Override
    public void setData(String productId, ProductListItem.ProductItem productItem, int coinType) {
        this.mSelectProductId = productId;
        this.mProductItem = productItem;
        this.mCoinType = coinType;
        // Dereferences productItem, so setData requires a non-null item.
        setProductSelected(productId, productItem);

        // Flag off shows the plain item on face one; flag on shows the series child on face two,
        // and a null child leaves both faces' visibility as it was.
        if (!mProductItem.isFirstAnim()) {
            mItemOneView.setVisibility(View.VISIBLE);
            mItemTwoView.setVisibility(View.GONE);

            setProductData(productItem, mImageView, mNameView, mGoldView, mTagView);
        } else {
            String selectChild = mProductItem.getSelectedChild();
            ProductListItem.ProductItem cItem = RoomDataHelper.INSTANCE.getSeriesProduct(mProductItem, selectChild);
            if (cItem != null) {
                HJLOG.instance.debug("ProductItemView",
                        "setData: isFirstAnim = " + mProductItem.isFirstAnim() +
                                ", selectedChild = " + selectChild + ", productId = " + mProductItem.getProductId());
                mItemTwoView.setVisibility(View.VISIBLE);
                mItemOneView.setVisibility(View.GONE);

                setProductData(cItem, mImageTwoView, mNameTwoView, mGoldTwoView, mTagTwoView);
            }
        }
    }

    @Override
    public void setItemClickListener(OnSelectProductListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void setProductSelected(String productId, ProductListItem.ProductItem productItem) {
        this.mSelectProductId = productId;
        // Highlights the background only when ids match; TextUtils.equals also treats two null ids
        // as a match.
        mGiftLayout.setSelected(TextUtils.equals(productId, productItem.getProductId()));
    }

    @Override
    public void setProductSeries(ProductListItem.ProductItem productItem) {
        // Stored even when null, replacing the item set by setData.
        this.mProductItem = productItem;
        if (productItem != null) {
            // Items without child ids have no series, so nothing changes.
            if (!CommonUtil.isNullOrEmpty(mProductItem.getChildIds())) {
                String selectChild = mProductItem.getSelectedChild();
                ProductListItem.ProductItem cItem = RoomDataHelper.INSTANCE.getSeriesProduct(mProductItem, selectChild);
                if (cItem != null) {
                    HJLOG.instance.debug("ProductItemView",
                            "setProductSeries: isFirstAnim = " + mProductItem.isFirstAnim() +
                                    ", selectedChild = " + selectChild + ", productId = " + mProductItem.getProductId());
                    checkAnimData(cItem);
                    // Recorded only after a child was found, so the next call with the same child
                    // skips the flip.
                    mCurrentProductId = selectChild;
                }
            }
        }
    }

    private void checkAnimData(ProductListItem.ProductItem cItem) {
        // A flip happens only when the child differs from the one last recorded.
        if (!TextUtils.equals(mCurrentProductId, cItem.getProductId())) {
            // Setting the flag makes a later setData take the series branch.
            mProductItem.setFirstAnim(true);  // 更新首次动画标识

            // The hidden face receives the child and becomes the flip target; if neither face is
            // GONE, no data is bound and no flip starts.
            if (mItemTwoView.getVisibility() == View.GONE) {
                setProductData(cItem, mImageTwoView, mNameTwoView, mGoldTwoView, mTagTwoView);

                startAnim(mItemOneView, mItemTwoView);
            } else if (mItemOneView.getVisibility() == View.GONE) {
                setProductData(cItem, mImageView, mNameView, mGoldView, mTagView);

                startAnim(mItemTwoView, mItemOneView);
            }
        }
    }

    @Override
    public void setProductStock(ProductListItem.ProductItem productItem) {
    }

    private void setProductData(ProductListItem.ProductItem productItem, ImageView imageView, TextView nameView, TextView goldView, TextView tagView) {
        EffectImageLoader.giftPanel(getContext(), imageView, productItem.getImage());
        nameView.setText(productItem.getName());
        // Locale.ENGLISH keeps the price in ASCII digits whatever the device language.
        goldView.setText(String.format(Locale.ENGLISH, "%d", productItem.getPrice()));

        boolean isAr = LocalManageUtil.languageIsAR();

        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.icon_12_pt_wallet_coin);
        if (mCoinType == 1) {
            drawable = AppCompatResources.getDrawable(getContext(), R.drawable.icon_12_pt_silver);
        }
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds already set, so bounds must be given
            // before attaching.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            // In Arabic the icon goes after the text on the right, otherwise on the left.
            if (isAr) {
                goldView.setCompoundDrawables(null, null, drawable, null);
            } else {
                goldView.setCompoundDrawables(drawable, null, null, null);
            }
        }

        if (productItem.getTag() != null) {

            // Assumes the tag view's background is a GradientDrawable; Color.parseColor throws
            // IllegalArgumentException on a colour string it cannot parse.
            GradientDrawable tagBackground = (GradientDrawable) tagView.getBackground();
            tagBackground.setColor(Color.parseColor(productItem.getTag().getBgColor()));
            tagView.setTextColor(Color.parseColor(productItem.getTag().getFtColor()));
            tagView.setText(productItem.getTag().getTagName());

            // Reset so an unlocked item clears a lock icon left from earlier binding.
            drawable = null;
            if (productItem.isGiftLock()) {
                drawable = AppCompatResources.getDrawable(getContext(), R.drawable.icon_12_pt_white_lock);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
            }

            if (isAr) {
                tagView.setCompoundDrawables(null, null, drawable, null);
            } else {
                tagView.setCompoundDrawables(drawable, null, null, null);
            }

            tagView.setVisibility(VISIBLE);
        } else {
            // No tag hides the tag view entirely.
            tagView.setVisibility(GONE);
        }
    }

    private void startAnim(FrameLayout tmpO, FrameLayout tmpT) {
        // A second half still running is cut short so the new child can flip in.
        if (endAnimation != null && endAnimation.hasStarted() && !endAnimation.hasEnded()) {
            endAnimation.cancel();
        }
        // A new flip starts only when neither half is running, so calls arriving during the first
        // half are dropped.
        if ((startAnimation == null || !startAnimation.hasStarted() || startAnimation.hasEnded()) &&
                (endAnimation == null || !endAnimation.hasStarted() || endAnimation.hasEnded())) {
            // 动画播放
            startAnimation = new Rotate3dAnimation(getContext(), 0, 90, mAnimCenterX, mAnimCenterY, 0, false);
            startAnimation.setDuration(200);
            startAnimation.setFillAfter(true);
            startAnimation.setInterpolator(new AccelerateInterpolator());
            startAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Faces swap at 90 degrees, while the animated view is edge-on, then the
                    // second half starts.
                    tmpO.setVisibility(View.GONE);
                    tmpT.setVisibility(View.VISIBLE);

                    endAnim();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mItemGiftAnimView.startAnimation(startAnimation);
        }
    }

    public void endAnim() {
        // Second half turns 270 to 360 degrees over 200ms, giving a 400ms flip with the same
        // pivot.
        endAnimation = new Rotate3dAnimation(getContext(), 270, 360, mAnimCenterX, mAnimCenterY, 0, true);
        endAnimation.setDuration(200);
        endAnimation.setFillAfter(true);
        endAnimation.setInterpolator(new AccelerateInterpolator());
        mItemGiftAnimView.startAnimation(endAnimation);
    }
}
