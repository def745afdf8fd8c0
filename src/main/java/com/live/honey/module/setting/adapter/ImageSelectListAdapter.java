/*
 * Backs a list of picked images with an optional trailing add button, both held in items and told
 * apart by getType: 0 is an image and 1 is the button. Each change to the list goes through
 * refreshFooter. It counts the images, reports the count to the listener, and then either drops
 * the button once maxCount is reached or re-adds exactly one at the end. Tapping the button calls
 * listener.onImageAddClick, and an image's close button calls removeItem. Both holders size their
 * image to itemSize.
 */
package com.live.honey.module.setting.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.bean.ImageItemBean;
import com.live.honey.module.setting.helper.ImageSelectListener;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageSelectListAdapter extends RecyclerView.Adapter<ImageSelectListAdapter.ItemHolder> {
    public List<ImageItemBean> items;
    public Context context;
    public int maxCount;
    public ImageSelectListener listener;
    public int itemSize;
    public int imageSize;

    public ImageSelectListAdapter(Context context, int maxCount, ImageSelectListener listener) {
        this.context = context;
        this.maxCount = maxCount;
        this.listener = listener;
        items = new ArrayList<>();
        // 80dp converted to pixels. It is used both for the holders' square size and, through
        // imageSize, as the size passed to image loading.
        itemSize = UIUtil.dpToPx(80);
        imageSize = itemSize;
    }

    /**
     * The picked images go before the add button, which refreshFooter moves back to the end.
     */
    public void addImages(List<ImageItemBean> images) {
        items.addAll(images);
        refreshFooter();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public void addFooter() {
        // Removing first keeps exactly one add button, and always at the end, however often this
        // runs.
        removeFooters();
        items.add(new ImageItemBean(false, null, null));
        notifyDataSetChanged();
    }

    public final void refreshFooter() {
        int count = 0;
        // Only type 0 items are counted, so the add button never counts toward maxCount.
        for (ImageItemBean item : items) {
            // 类型 0 为图片项
            if (item.getType() == 0) {
                count++;
            }
        }
        if (listener != null) {
            listener.onImageSelected(count);
        }

        // With maxCount 3, three images remove the button and show 3 rows, while two images get a
        // button appended, also giving 3 rows.
        if (count >= maxCount) {
            removeFooters();
            notifyDataSetChanged();
        } else {
            addFooter();
        }
    }

    private void onFooterClicked(View view) {
        if (listener != null) {
            listener.onImageAddClick();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ImageItemBean item = items.get(position);
        // 类型 1 为添加按钮
        if (item.getType() == 1) {
            FooterHolder footerHolder = (FooterHolder) holder;
            footerHolder.image.setOnClickListener(view -> {
                onFooterClicked(view);
            });
        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.closeButton.setVisibility(View.VISIBLE);
            // A stored Uri takes precedence; otherwise the path string is parsed into a Uri.
            if (item.getUri() != null) {
                ImgLoadUtil.loadIntoViewFromLocal(context, viewHolder.image, item.getUri(), imageSize);
            } else {
                ImgLoadUtil.loadIntoViewFromLocal(context, viewHolder.image, Uri.parse(item.getPath()), imageSize);
            }
            viewHolder.image.setBackgroundResource(R.drawable.bg_f0f0f0_radius6_border1);
            viewHolder.closeButton.setOnClickListener(v -> {
                // The item is removed by object identity, so a shifted index does not pick the
                // wrong entry; position is the value captured at bind time.
                removeItem(item, position, v);
            });
        }
    }

    public final void removeItem(ImageItemBean item, int position, View v) {
        items.remove(item);
        refreshFooter();
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_imgselect, parent, false);
        // viewType comes from getItemViewType, and any type other than 0 gets a FooterHolder; both
        // inflate the same item_imgselect layout.
        if (viewType == 0) {
            return new ItemViewHolder(view);
        } else {
            return new FooterHolder(view);
        }
    }

    public void removeFooters() {
        // Deleting through the iterator avoids the ConcurrentModificationException that
        // items.remove would cause during the loop.
        Iterator<ImageItemBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            ImageItemBean next = iterator.next();
            if (next.getType() == 1) {
                iterator.remove();
            }
        }
    }

    public class ItemViewHolder extends ItemHolder {
        public ImageView image;
        public ImageView closeButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_problem);
            closeButton = itemView.findViewById(R.id.img_problem_close);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            // The cast requires img_problem's parent in item_imgselect to be a FrameLayout; any
            // other parent throws ClassCastException.
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) params;
            frameLayoutParams.width = itemSize;
            frameLayoutParams.height = itemSize;
            image.setLayoutParams(frameLayoutParams);
        }
    }

    public class FooterHolder extends ItemHolder {
        public ImageView image;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_problem);

            ViewGroup.LayoutParams params = image.getLayoutParams();
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) params;
            frameLayoutParams.width = itemSize;
            frameLayoutParams.height = itemSize;
            image.setLayoutParams(frameLayoutParams);
        }
    }

    /**
     * Common base so the adapter's single holder type covers both rows; holders are inner classes
     * so they can read itemSize.
     */
    public abstract class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
