/*
 * Shows one album's pictures in a grid and routes taps between the adapter, the host's selection
 * and optional listeners. The host activity must supply the selection through SelectionProvider,
 * which onAttach checks, and it may also receive thumbnail clicks and bind events. The adapter
 * reports check changes back here, and they go on to an OnSelectedChangeListener with a copy of
 * the selection. The album and capture flag ride in the fragment arguments set by newInstance.
 * onViewCreated builds the grid and then starts the album load through a fragment-scoped
 * LoaderManager, whose cursors are swapped into the adapter.
 */
package com.talvetra.image.imagepicker.internal.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvetra.image.R;
import com.talvetra.image.imagepicker.internal.entity.Album;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;
import com.talvetra.image.imagepicker.internal.model.AlbumMediaCollection;
import com.talvetra.image.imagepicker.internal.model.SelectedItemCollection;
import com.talvetra.image.imagepicker.internal.ui.adapter.AlbumMediaAdapter;

import java.util.List;

/**
 * The picture grid of one album. The selection lives in the host, which must implement
 * SelectionProvider; a host that implements AlbumMediaAdapter.OnMediaClickListener hears of
 * thumbnail clicks.
 */
public class MediaSelectionFragment extends Fragment implements
        AlbumMediaCollection.AlbumMediaCallbacks, AlbumMediaAdapter.CheckStateListener,
        AlbumMediaAdapter.OnMediaClickListener {

    public static final String EXTRA_ALBUM = "extra_album";
    /**
     * Private, because only newInstance writes this key.
     */
    private static final String EXTRA_ENABLE_CAPTURE = "extra_enable_capture";

    private final AlbumMediaCollection albumMediaCollection = new AlbumMediaCollection();
    private RecyclerView recyclerView;
    private AlbumMediaAdapter adapter;
    private SelectionProvider selectionProvider;
    /**
     * Stays null when the host does not implement the interface; clicks with preview on and bind
     * events are then dropped.
     */
    private AlbumMediaAdapter.OnMediaClickListener onMediaClickListener;
    private OnSelectedChangeListener onSelectedChangeListener;

    /**
     * Fragment arguments survive recreation, so the system rebuilds the fragment with the same
     * album and capture flag.
     */
    public static MediaSelectionFragment newInstance(Album album, boolean enableCapture) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ALBUM, album);
        args.putBoolean(EXTRA_ENABLE_CAPTURE, enableCapture);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time, because onViewCreated hands the host's collection to the adapter
        // and cannot work without it.
        if (!(context instanceof SelectionProvider)) {
            throw new IllegalStateException("Context must implement SelectionProvider.");
        }
        selectionProvider = (SelectionProvider) context;
        if (context instanceof AlbumMediaAdapter.OnMediaClickListener) {
            onMediaClickListener = (AlbumMediaAdapter.OnMediaClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Album album = requireArguments().getParcelable(EXTRA_ALBUM);
        adapter = new AlbumMediaAdapter(requireContext(),
                selectionProvider.provideSelectedItemCollection(), recyclerView);
        adapter.registerCheckStateListener(this);
        adapter.registerOnMediaClickListener(this);
        // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);

        final int spanCount = SelectionSpec.getInstance().spanCount;
        final int spacing = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View child,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every column gets the same width: the spacing between two columns is split
                // over the cells on either side of it.
                int position = parent.getChildAdapterPosition(child);
                // Worked through for spanCount 3 and spacing 12: column 0 gets left 0 and right 8,
                // column 1 gets 4 and 4, column 2 gets 8 and 0. Every cell loses 8 pixels, and
                // each gap between columns adds up to 12.
                int column = position % spanCount;
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Only rows after the first get the top gap, so the grid starts flush with the top
                // edge.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Scoped to this fragment, so each album's fragment has its own loader under id 2 and
        // never receives another album's results.
        albumMediaCollection.onCreate(requireContext(), LoaderManager.getInstance(this), this);
        albumMediaCollection.load(album, requireArguments().getBoolean(EXTRA_ENABLE_CAPTURE));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader is destroyed together with the view; if the view is created again,
        // onViewCreated starts a new load.
        albumMediaCollection.onDestroy();
    }

    /**
     * Valid only after onViewCreated has built the adapter.
     */
    public void refreshSelection() {
        adapter.refreshSelection();
    }

    public void deselectItem(Item item) {
        if (adapter != null) {
            adapter.deselectItem(item);
        }
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        onSelectedChangeListener = listener;
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        // The adapter takes the loader's cursor as it comes, with the camera row first when
        // capture is shown.
        adapter.swapCursor(cursor);
    }

    @Override
    public void onAlbumMediaReset() {
        // A null cursor empties the grid once the loader releases its data.
        adapter.swapCursor(null);
    }

    @Override
    public void onSelectionChanged() {
        if (onSelectedChangeListener != null) {
            // asList returns a new list, so the listener can keep it without seeing later changes.
            onSelectedChangeListener.onSelectedChange(
                    selectionProvider.provideSelectedItemCollection().asList());
        }
    }

    /**
     * Without preview a thumbnail click checks or unchecks the picture; with preview the host
     * is told, with this fragment's album.
     */
    @Override
    public void onMediaItemClick(Album album, Item item, int adapterPosition) {
        // With preview off, a tap toggles the picture. A checked one is removed through the
        // adapter, and an unchecked one is added only if canSelect allows it.
        if (!SelectionSpec.getInstance().showPreview) {
            SelectedItemCollection selection = selectionProvider.provideSelectedItemCollection();
            if (selection.isSelected(item)) {
                adapter.deselectItem(item);
            } else if (adapter.canSelect(requireContext(), item)) {
                selection.add(item);
                // The add goes straight to the collection, so the adapter has to be told to redraw
                // its marks.
                adapter.refreshSelection();
            }
            return;
        }
        if (onMediaClickListener != null) {
            // The album comes from this fragment's arguments rather than the click's parameter, so
            // the host always gets the album this grid was created for.
            onMediaClickListener.onMediaItemClick(
                    (Album) requireArguments().getParcelable(EXTRA_ALBUM), item, adapterPosition);
        }
    }

    @Override
    public void onMediaBound(Item item) {
        // Bind events are only passed on to the host; nothing else happens here.
        if (onMediaClickListener != null) {
            onMediaClickListener.onMediaBound(item);
        }
    }

    public interface SelectionProvider {
        SelectedItemCollection provideSelectedItemCollection();
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(List<Item> items);
    }
}
