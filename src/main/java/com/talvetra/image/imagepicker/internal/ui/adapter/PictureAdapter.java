/*
 * Shows a list of Items as fixed-size thumbnails and outlines the one whose id matches
 * selectedItem. Items and the selection are replaced through setters that redraw every row, and a
 * tap hands the tapped Item to an ItemClickListner. Images load through the shared SelectionSpec
 * image engine, using the item's file path or, when that is absent, a path resolved from its
 * content URI.
 */
package com.talvetra.image.imagepicker.internal.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvetra.image.R;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;
import com.talvetra.image.imagepicker.internal.utils.ContentUriUtils;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Item> items;
    /**
     * Padding and cell size are converted from 4 dp and 70 dp once, at construction.
     */
    public int padding;
    public int itemSize;
    public Item selectedItem;
    public ItemClickListner itemClickListener;

    public PictureAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
        padding = dpToPx(4);
        itemSize = dpToPx(70);
    }

    /**
     * 返回item数量
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Converts dp to pixels with the display density and adds 0.5 before truncating, which rounds
     * to the nearest pixel. For 70 dp at density 2.625, 183.75 + 0.5 gives 184.
     */
    public int dpToPx(final float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Redraws every row so the old outline is hidden and the new one is shown; passing null hides
     * all outlines.
     */
    public void setSelectedItem(Item selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListner itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the layout params declared on the XML root are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_picture_picker, null, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv_image);
        View stroke = holder.itemView.findViewById(R.id.stroke_view);
        // Falls back to resolving the content URI when the item has no path.
        String path = items.get(position).getPath();
        if (path == null) {
            path = ContentUriUtils.getPath(context, items.get(position).getContentUri());
        }
        SelectionSpec.getInstance().imageEngine.loadImage(context, itemSize, itemSize, imageView, path, padding);

        // The outline shows only when the selected item's id equals this row's id. Any exception
        // during the comparison, such as a null id on the selected item, hides the outline.
        try {
            if (selectedItem != null) {
                if (selectedItem.id.equals(items.get(position).id)) {
                    stroke.setVisibility(View.VISIBLE);
                } else {
                    stroke.setVisibility(View.GONE);
                }
            } else {
                stroke.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            stroke.setVisibility(View.GONE);
        }

        // The listener looks the item up at tap time, using the position this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items.get(position));
                }
            }
        });
    }

    public interface ItemClickListner {
        void onItemClick(Item item);
    }
}
