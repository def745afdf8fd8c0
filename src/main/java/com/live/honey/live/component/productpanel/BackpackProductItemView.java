/*
 * Renders one backpack product cell in the product panel: it inflates its layout into itself,
 * fills image, name, description and stock from a ProductItem, and reports taps to a selection
 * listener. A caller binds it with setData, which records the item and then applies the highlight
 * and stock text through setProductSelected and setProductStock. Those two can also be called
 * alone to refresh just the highlight or just the count. The stored item is what a later click
 * hands back, so a click before any setData passes null.
 */
package com.live.honey.live.component.productpanel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.gift.giftdata.bean.ProductListItem;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.EffectImageLoader;

import java.util.Locale;

public class BackpackProductItemView extends ProductItemParentView implements View.OnClickListener {

    private ProductListItem.ProductItem mProductItem;

    //xml component
    private LinearLayout mGiftLayout;
    private ImageView mImageView;
    private TextView mNameView;
    private TextView mTagView; //商品库存
    private TextView mDescView;

    private OnSelectProductListener mItemClickListener;

    public BackpackProductItemView(Context context) {
        super(context);
        init(context);
    }

    public BackpackProductItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public BackpackProductItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor after super. Inflating with attachToRoot true makes this view
     * the layout's parent, so the findViewById lookups below search the inflated children.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_backpack_product_view, this, true);

        mGiftLayout = findViewById(R.id.item_gift_bg);
        mImageView = findViewById(R.id.item_image_view);
        mNameView = findViewById(R.id.item_name_view);
        mTagView = findViewById(R.id.product_tag);
        mDescView = findViewById(R.id.item_time_view);

        setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (mItemClickListener != null) {
            // Passes the tapped view and the item from the last setData or setProductStock call.
            mItemClickListener.onSelectProduct(view, mProductItem);
        }

    }


    @Override
    public void setData(String productId, ProductListItem.ProductItem productItem, int position) {
        this.mProductItem = productItem;

        //图片
        EffectImageLoader.giftPanel(getContext(), mImageView, mProductItem.getImage());

        //名称
        mNameView.setText(mProductItem.getName());

        setProductSelected(productId, mProductItem);

        // The stock tag is reset on every bind whatever the stock, so a count is always shown,
        // including zero.
        mTagView.setTextColor(Color.WHITE);
        mTagView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(mProductItem.getDesc())) {
            mDescView.setVisibility(View.VISIBLE);
            mDescView.setText(mProductItem.getDesc());
        } else {
            mDescView.setVisibility(View.GONE);
        }

        setProductStock(mProductItem);

    }

    @Override
    public void productFirstAnim() {

    }

    @Override
    public void setItemClickListener(OnSelectProductListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void setProductSelected(String currentId, ProductListItem.ProductItem productItem) {
        // TextUtils.equals is null-safe: the frame is highlighted when the ids match, and also
        // when both are null.
        mGiftLayout.setSelected(TextUtils.equals(currentId, productItem.getProductId()));
    }

    @Override
    public void setProductStock(ProductListItem.ProductItem productItem) {
        this.mProductItem = productItem;
        // A positive stock, e.g. 5, is formatted through the count string resource; zero or a
        // negative stock shows a bare "0". Locale.ENGLISH keeps the digits ASCII.
        if (mProductItem.getStock() > 0) {
            //还有库存：显示库存
            mTagView.setText(String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_product_count), mProductItem.getStock()));
        } else {
            mTagView.setText(String.format(Locale.ENGLISH, "%d", 0));
        }
    }

    @Override
    public void setProductSeries(ProductListItem.ProductItem productItem) {

    }

}
