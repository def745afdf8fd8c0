/*
 * Binds media rows from a cursor into a grid, choosing a capture tile or a media thumbnail for
 * each row from the item that row decodes to. Selection state lives in the shared
 * SelectedItemCollection: check taps add or remove items there, then refreshSelection redraws
 * every row and notifies the CheckStateListener, and setCheckStatus reads the same collection back
 * on each bind. Thumbnail taps and the first bound media item are reported through
 * OnMediaClickListener, while capture taps go to the hosting Context if it implements
 * OnPhotoCapture. Cell size is computed once from the grid's span count and then cached.
 */
package com.talvetra.image.imagepicker.internal.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvetra.image.R;
import com.talvetra.image.imagepicker.internal.entity.Album;
import com.talvetra.image.imagepicker.internal.entity.IncapableCause;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;
import com.talvetra.image.imagepicker.internal.model.SelectedItemCollection;
import com.talvetra.image.imagepicker.internal.ui.widget.CheckView;
import com.talvetra.image.imagepicker.internal.ui.widget.MediaGrid;

public class AlbumMediaAdapter
        extends RecyclerViewCursorAdapter<RecyclerView.ViewHolder>
        implements MediaGrid.OnMediaGridClickListener {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_CAPTURE = 0x01;
    private static final int VIEW_TYPE_MEDIA = 0x02;

    /**
     * Every selection change goes through this collection, and every bind reads its check state
     * from it.
     */
    public final SelectedItemCollection selectedItems;
    public final Drawable placeholder;

    /**
     * Set and cleared through the register and unregister methods; while null, selection changes
     * are not reported to anyone.
     */
    public CheckStateListener checkStateListener;
    public OnMediaClickListener mediaClickListener;
    public RecyclerView recyclerView;
    /**
     * Cached cell edge in pixels; zero means it has not been computed yet, see getImageSize.
     */
    public int imageSize;
    public SelectionSpec selectionSpec;
    public Context context;
    /**
     * Set to true on the first media bind, so onMediaBound fires once for each adapter instance.
     */
    public boolean firstItemDispatched = false;


    public AlbumMediaAdapter(Context context, SelectedItemCollection selectedItems, RecyclerView recyclerView) {
        super(null);
        this.context = context;
        selectionSpec = SelectionSpec.getInstance();
        this.selectedItems = selectedItems;

        // Reads the placeholder from the theme's item_placeholder attribute; the drawable must be
        // taken before the TypedArray is recycled.
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.item_placeholder});
        placeholder = ta.getDrawable(0);
        ta.recycle();
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_CAPTURE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.photo_capture_item, viewGroup, false);
            holder = new CaptureViewHolder(view);
            // The tap is routed to the Context the view was inflated with; if that Context does
            // not implement OnPhotoCapture, the tap does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getContext() instanceof OnPhotoCapture) {
                        ((OnPhotoCapture) view.getContext()).onCapture();
                    }

                }
            });
        } else if (viewType == VIEW_TYPE_MEDIA) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.media_grid_item, viewGroup, false);
            holder = new MediaViewHolder(view);
        }
        // Stays null for any view type other than the two known codes.
        return holder;
    }

    @Override
    public int getItemViewType(int position, Cursor cursor) {
        // The row type depends on the item the cursor row decodes to, so a capture entry can sit
        // at any cursor position.
        Item item = Item.valueOf(cursor);
        if (item.isCapture()) {
            return VIEW_TYPE_CAPTURE;
        }
        return VIEW_TYPE_MEDIA;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        if (viewHolder instanceof CaptureViewHolder) {
            // the capture item needs no binding
        } else if (viewHolder instanceof MediaViewHolder) {
            MediaViewHolder holder = (MediaViewHolder) viewHolder;

            Item item = Item.valueOf(cursor);

            if (!firstItemDispatched) {
                firstItemDispatched = true;
                if (mediaClickListener != null) {
                    mediaClickListener.onMediaBound(item);
                }
            }

            // Size, placeholder and countable mode are pushed before bindMedia, and the holder is
            // passed so click callbacks can report its adapter position.
            holder.mediaGrid.preBindMedia(new MediaGrid.PreBindInfo(
                    getImageSize(holder.mediaGrid.getContext()),
                    placeholder, selectionSpec.countable, viewHolder));
            holder.mediaGrid.bindMedia(item);
            // The adapter listens to every grid, so thumbnail and check taps arrive at
            // onThumbnailClick and onCheckClick.
            holder.mediaGrid.setOnMediaGridClickListener(this);
            setCheckStatus(item, holder.mediaGrid);
        }
    }

    /**
     * Countable mode shows the item's number, and the other mode shows a checked flag. Selected
     * cells stay enabled, while unselected cells are disabled once the collection reports its
     * maximum reached. With a maximum of 3 and three items chosen, a fourth cell is disabled, so
     * the user can deselect but cannot add more.
     */
    public final void setCheckStatus(Item item, MediaGrid mediaGrid) {
        if (selectionSpec.countable) {
            int checkedNum = selectedItems.checkedNumOf(item);
            if (checkedNum > 0) {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setCheckedNum(checkedNum);
            } else {
                if (selectedItems.maxSelectableReached()) {
                    mediaGrid.setCheckEnabled(false);
                    // Integer.MIN_VALUE is passed in place of a number for a cell that cannot be
                    // checked.
                    mediaGrid.setCheckedNum(Integer.MIN_VALUE);
                } else {
                    mediaGrid.setCheckEnabled(true);
                    // Here checkedNum is not positive, so the collection's value for an unselected
                    // item is passed on with the cell left tappable.
                    mediaGrid.setCheckedNum(checkedNum);
                }
            }
        } else {
            boolean selected = selectedItems.isSelected(item);
            if (selected) {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setChecked(true);
            } else if (selectedItems.maxSelectableReached()) {
                mediaGrid.setCheckEnabled(false);
                mediaGrid.setChecked(false);
            } else {
                mediaGrid.setCheckEnabled(true);
                mediaGrid.setChecked(false);
            }
        }
    }

    /**
     * Computed once and cached: the screen width minus one spacing gap between each pair of
     * columns, split by the span count, then scaled by thumbnailScale. At 1080 px wide with 3
     * spans and 4 px spacing, (1080 - 8) / 3 = 357, and a scale of 0.85 gives 303. The
     * RecyclerView must already have a GridLayoutManager, or the cast throws.
     */
    public final int getImageSize(Context context) {
        if (imageSize == 0) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int availableWidth = screenWidth - context.getResources()
                    .getDimensionPixelSize(R.dimen.media_grid_spacing)
                    * (spanCount - 1);
            imageSize = availableWidth / spanCount;
            imageSize = (int) (imageSize * selectionSpec.thumbnailScale);
        }
        return imageSize;
    }

    public void registerCheckStateListener(CheckStateListener listener) {
        this.checkStateListener = listener;
    }


    public void unregisterCheckStateListener() {
        checkStateListener = null;
    }


    public void registerOnMediaClickListener(OnMediaClickListener listener) {
        this.mediaClickListener = listener;
    }

    public void unregisterOnMediaClickListener() {
        mediaClickListener = null;
    }


    @Override
    public void onThumbnailClick(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder) {
        if (mediaClickListener != null) {
            // The album argument is null here, and the position is read from the holder at tap
            // time.
            mediaClickListener.onMediaItemClick(null, item, holder.getAdapterPosition());
        }
    }

    @Override
    public void onCheckClick(CheckView checkView, Item item, RecyclerView.ViewHolder holder) {
        // Toggles the item: a selected item is removed, and an unselected one is added only if
        // canSelect allows it. Each change goes through refreshSelection so that every cell's
        // check state is redrawn.
        if (selectionSpec.countable) {
            int checkedNum = selectedItems.checkedNumOf(item);
            // In countable mode the collection's checked number decides, and Integer.MIN_VALUE is
            // treated as not selected.
            if (checkedNum != Integer.MIN_VALUE) {
                selectedItems.remove(item);
                refreshSelection();
            } else if (canSelect(holder.itemView.getContext(), item)) {
                selectedItems.add(item);
                refreshSelection();
            }
        } else {
            boolean selected = selectedItems.isSelected(item);
            if (selected) {
                selectedItems.remove(item);
                refreshSelection();
            } else if (canSelect(holder.itemView.getContext(), item)) {
                selectedItems.add(item);
                refreshSelection();
            }
        }
    }

    /**
     * Removes the item only if it is selected; otherwise nothing is redrawn or reported.
     */
    public void deselectItem(Item item) {
        if (selectedItems.isSelected(item)) {
            selectedItems.remove(item);
            refreshSelection();
        }
    }


    public final void refreshSelection() {
        // Rebinds all rows, because adding or removing one item can change the numbers and enabled
        // state of the other cells.
        notifyDataSetChanged();
        if (checkStateListener != null) {
            checkStateListener.onSelectionChanged();
        }
    }

    /**
     * Asks the collection for a reason the item cannot be picked, hands that cause to
     * IncapableCause.handleCause even when it is null, and allows selection only when there is no
     * cause.
     */
    public final boolean canSelect(Context context, Item item) {
        IncapableCause cause = selectedItems.getIncapableCause(item);
        IncapableCause.handleCause(context, cause);
        if (null != cause) {
            return false;
        }

        return true;
    }

    public interface CheckStateListener {
        void onSelectionChanged();
    }

    public interface OnMediaClickListener {
        void onMediaItemClick(Album album, Item item, int adapterPosition);

        void onMediaBound(Item item);
    }

    public interface OnPhotoCapture {
        void onCapture();
    }

    /**
     * View holder for the capture tile; hintView is looked up by the hint id.
     */
    public static class CaptureViewHolder extends RecyclerView.ViewHolder {
        public View hintView;

        public CaptureViewHolder(View itemView) {
            super(itemView);
            hintView = itemView.findViewById(R.id.hint);
        }
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {

        public MediaGrid mediaGrid;

        public MediaViewHolder(View itemView) {
            super(itemView);
            // The root of media_grid_item is itself the MediaGrid, so this cast needs that
            // layout's root to be a MediaGrid.
            mediaGrid = (MediaGrid) itemView;
        }
    }
}
