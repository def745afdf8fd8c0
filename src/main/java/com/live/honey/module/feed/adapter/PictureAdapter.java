/*
 * Shows a grid of up to nine picked images followed by an add tile, and reports taps back through
 * OperatePictureListener. The adapter keeps the caller's list by reference and never changes it
 * itself. The owner edits that list after onItemDelete or onAddClick and then calls refreshItems,
 * which redraws every row and reports whether another image still fits. Every row inflates the
 * same layout, and onBindViewHolder switches it between add tile and image tile by view type.
 * getSelectedPictures turns the list into path and uri pairs.
 */
package com.live.honey.module.feed.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.utils.ContentUriUtils;
import com.live.honey.R;
import com.live.honey.bean.feed.SelectPictureData;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's list, not a copy; the owner edits it and then calls refreshItems so the rows
     * and the add-tile state follow.
     */
    public List<Item> items;
    public OperatePictureListener listener;

    public PictureAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    public interface OperatePictureListener {
        void onAddClick();

        void onItemDelete(Item item);

        void onItemClick(int position);

        void onCanAddChanged(boolean canAddMore);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks the add tile, which sits one past the last image only while fewer than 9
        // images exist. With 3 images, position 3 is type 2 and positions 0 to 2 are type 1; with
        // 9 images every position is type 1.
        return items.size() < 9 && position == items.size() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows at all, so the add tile does not show until at least
        // one image is present.
        if (items == null || items.isEmpty()) {
            return 0;
        }

        int size = items.size();
        // Below the 9-image cap one extra row is counted for the add tile: 4 images give 5 rows, 9
        // images give 9.
        return size < 9 ? size + 1 : size;
    }


    /**
     * Uses the same cap as getItemViewType and getItemCount; refreshItems passes the result to
     * onCanAddChanged.
     */
    public boolean canAddMore() {
        return items.size() < 9;
    }

    public List<SelectPictureData> getSelectedPictures() {
        List<SelectPictureData> pictures = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // A non-empty getPath() is used as the path. Otherwise the path is resolved from field
            // uri through ContentUriUtils.getPath.
            if (!TextUtils.isEmpty(items.get(i).getPath())) {
                pictures.add(new SelectPictureData(items.get(i).getPath(), items.get(i).uri));
            } else {
                pictures.add(new SelectPictureData(ContentUriUtils.getPath(context, items.get(i).uri), items.get(i).uri));
            }
        }
        return pictures;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public final void onMoreClicked(View view) {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            int type = getItemViewType(position);

            ImageView imageView = view.findViewById(R.id.iv_image);
            ImageButton imgBtnClose = view.findViewById(R.id.imgBtn_close);

            // Both branches set visibility and click listeners on every bind, because a recycled
            // view still carries the previous row's state.
            if (type == 2) {
                imgBtnClose.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_picture_more);
                imageView.setOnClickListener(this::onMoreClicked);
            } else {
                imgBtnClose.setVisibility(View.VISIBLE);
                String url = items.get(position).getPath();
                // Only a null getPath() falls back here, resolving from getContentUri().
                if (url == null) {
                    url = ContentUriUtils.getPath(context, items.get(position).getContentUri());
                }
                ImgLoadUtil.loadIntoViewWithCorner(imageView.getContext(), imageView, 0, url, UIUtil.dp2px(6f));
                // position is captured at bind time, so it only matches the list again after the
                // owner has called refreshItems to rebind every row.
                imgBtnClose.setOnClickListener(v -> onDeleteClicked(position, v));
                imageView.setOnClickListener(v -> onItemClicked(position, v));
            }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_select_picture, null, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view;
        // child views are looked up by id in each onBindViewHolder call instead of being cached.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    public final void onDeleteClicked(int position, View view) {
        // Ignores a position at or beyond the end of the list, such as an index captured before
        // items were removed.
        if (position < items.size()) {
            Item item = items.get(position);
            if (listener != null) {
                listener.onItemDelete(item);
            }
        }
    }

    public final void onItemClicked(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public void refreshItems() {
        // Rebinds every row, then reports whether the cap of 9 still allows adding, so the owner
        // can update its own controls.
        super.notifyDataSetChanged();
        if (listener != null) {
            listener.onCanAddChanged(canAddMore());
        }
    }

    public void setListener(OperatePictureListener listener) {
        this.listener = listener;
    }
}
