package com.live.honey.live.component.productpanel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.gift.giftdata.bean.ProductListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物面板中的礼物列表适配器
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    /**
     * Payload keys for partial rebinds; onBindViewHolder with payloads maps each key to one update
     * on the item view instead of a full rebind.
     */
    private static final String REFRESH_ANIM = "refresh_anim";
    private static final String REFRESH_FIRST_ANIM = "refresh_first_anim";   // 第一个产品动画
    private static final String REFRESH_SELECTED = "refresh_selected";
    private static final String REFRESH_STOCK = "refresh_stock";
    private int mCoinType;
    private Context mContext;
    private List<ProductListItem.ProductItem> mGiftList = new ArrayList<>();

    private OnSelectProductListener mItemClickListener;
    private String mSelectId;
    private boolean isBackpack;

    public ProductAdapter(Context context, OnSelectProductListener listener, boolean isBackpack, int coinType) {
        mContext = context;
        mItemClickListener = listener;
        this.isBackpack = isBackpack;
        mCoinType = coinType;
    }

    public List<ProductListItem.ProductItem> getData() {
        return mGiftList;
    }

    @Override
    public int getItemCount() {
        return mGiftList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item keeps no id of its own after the list changes.
        return position;
    }

    /**
     * Sends the first-product animation payload to every item in the list.
     */
    public void notifyFirstProductAnim() {
        notifyItemRangeChanged(0, getItemCount(), REFRESH_FIRST_ANIM);
    }

    public void notifyProductSelected(int productItemPos, String productId) {
        // Stored even when the position is out of range, so later full binds still mark the right
        // product as selected.
        mSelectId = productId;

        // Position -1 means no item; it and positions past the end are ignored.
        if (productItemPos == -1 || productItemPos >= getItemCount()) {
            return;
        }

        notifyItemChanged(productItemPos, REFRESH_SELECTED);
    }

    public void notifyProductSeries(int productItemPos) {
        if (productItemPos == -1 || productItemPos >= getItemCount()) {
            return;
        }

        notifyItemChanged(productItemPos, REFRESH_ANIM);
    }

    public void notifyProductStock(int productItemPos) {
        if (productItemPos == -1 || productItemPos >= getItemCount()) {
            return;
        }

        notifyItemChanged(productItemPos, REFRESH_STOCK);
    }

    public void setData(List<ProductListItem.ProductItem> list) {
        mGiftList.clear();
        // Copies the given list, so later changes to the caller's list do not reach the adapter
        // until setData is called again.
        mGiftList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        // Backpack items use their own layout; both roots must be ProductItemParentView because
        // ViewHolder casts to it.
        if (isBackpack) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_product_backpack, parent, false);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_product, parent, false);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mGiftList.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full bind through setData with the current selection and coin type.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        ProductListItem.ProductItem listItem = getData().get(position);

        if (listItem == null) {
            return;
        }

        // Payloads can be merged into one call, so each string is applied in turn; values that are
        // not strings and unknown keys are skipped.
        for (Object payload : payloads) {
            if (!(payload instanceof String)) {
                continue;
            }

            if (TextUtils.equals((String) payload, REFRESH_SELECTED)) {
                holder.mItemView.setProductSelected(mSelectId, listItem);
            } else if (TextUtils.equals((String) payload, REFRESH_ANIM)) {
                holder.mItemView.setProductSeries(listItem);
            } else if (TextUtils.equals((String) payload, REFRESH_STOCK)) {
                holder.mItemView.setProductStock(listItem);
            } else if (TextUtils.equals((String) payload, REFRESH_FIRST_ANIM)) {
                holder.mItemView.productFirstAnim();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ProductItemParentView mItemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Click handling is attached once per holder rather than on every bind.
            mItemView = (ProductItemParentView) itemView;
            mItemView.setItemClickListener(mItemClickListener);
        }

        public void setData(ProductListItem.ProductItem itemBean) {
            mItemView.setData(mSelectId, itemBean, mCoinType);
        }
    }
}
