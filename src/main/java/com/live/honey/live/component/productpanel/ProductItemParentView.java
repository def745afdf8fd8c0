/*
 * Abstract FrameLayout base for one cell of a product panel, leaving all binding and behaviour to
 * subclasses. A caller binds a product with setData, registers a click listener, then pushes
 * selection, stock and series updates, and can trigger productFirstAnim. setData and
 * setProductSelected both take the currently selected product id so each cell can compare it with
 * its own item.
 */
package com.live.honey.live.component.productpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.gift.giftdata.bean.ProductListItem;

public abstract class ProductItemParentView extends FrameLayout {
    public ProductItemParentView(@NonNull Context context) {
        super(context);
    }

    public ProductItemParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductItemParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setData(String mCurrentProductId, ProductListItem.ProductItem productItem, int coinType);

    public abstract void setItemClickListener(OnSelectProductListener listener);

    public abstract void setProductSelected(String mCurrentProductId, ProductListItem.ProductItem productItem);

    public abstract void setProductStock(ProductListItem.ProductItem productItem);

    public abstract void setProductSeries(ProductListItem.ProductItem productItem);

    public abstract void productFirstAnim();
}
