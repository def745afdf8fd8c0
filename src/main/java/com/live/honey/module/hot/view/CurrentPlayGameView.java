/*
 * Shows a horizontal row of small game label images, one for each string passed to setGames. The
 * first setGames call builds the adapter, a horizontal LinearLayoutManager and a decoration that
 * adds space to the right of each item. Later calls only hand the new list to the adapter. The
 * nested adapter keeps that list and redraws every row on each update. It creates fixed-size
 * ImageViews and passes each string to RoomImageLoader along with 4 dp converted to pixels.
 */
package com.live.honey.module.hot.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.RoomImageLoader;

import java.util.List;

/**
 * 
 *         设置当前玩家正在玩的游戏
 */
public class CurrentPlayGameView extends RecyclerView {
    public CurrentPlayGameView(@NonNull Context context) {
        super(context);
    }

    public CurrentPlayGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrentPlayGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayGameAdapter adapter;

    public void setGames(List<String> games) {
        // The null check keeps setup to a single run; otherwise each call would add another item
        // decoration, and the right gaps would add up.
        if (adapter == null) {
            adapter = new PlayGameAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            addItemDecoration(new ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the right edge gets the gap, so every item, the last one included, is
                    // followed by 2 dp of space.
                    outRect.right = UIUtil.dpToPxFloat(2);
                }
            });
            setLayoutManager(manager);
            setAdapter(adapter);
        }
        // Runs on every call, first or later; the adapter takes the list as given and rebinds all
        // rows.
        adapter.setItems(games);
    }


    public static class PlayGameAdapter extends Adapter<ViewHolder> {
        /**
         * Stored by reference, not copied.
         */
        public List<String> games;

        @Override
        public int getItemCount() {
            // A null list counts as empty, so setItems(null) clears the row instead of failing.
            return games == null ? 0 : games.size();
        }

        public void setItems(List<String> games) {
            this.games = games;
            // Rebinds every row no matter which strings changed.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always makes the item view a plain
            // ImageView.
            ImageView view = ((ImageView) holder.itemView);
            RoomImageLoader.gameLabel(view.getContext(), view, games.get(position), UIUtil.dpToPx(4));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(UIUtil.dpToPxFloat(20), UIUtil.dpToPxFloat(20)));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new ViewHolder(view) {};
        }

    }
}
