/*
 * Builds one preview page for a single Item. newInstance stores the Item in the fragment
 * arguments, and onCreateView makes an ImageView that fills the page and fits the whole picture
 * inside it. onViewCreated then reads the Item back, sends taps to the hosting preview activity
 * and hands loading to the image engine in SelectionSpec. The arguments bundle is the only state,
 * so a page rebuilt by the fragment manager shows the same Item.
 */
package com.talvetra.image.imagepicker.internal.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;

import java.io.File;

/**
 * One page of the preview pager: the whole picture, fitted to the screen. A tap on it is passed
 * to the preview activity, which may hide its toolbars.
 */
public class PreviewItemFragment extends Fragment {

    private static final String ARGS_ITEM = "args_item";

    /**
     * The Item goes into the arguments rather than a field, so a fragment recreated after a
     * configuration change or process death still finds it.
     */
    public static PreviewItemFragment newInstance(Item item) {
        PreviewItemFragment fragment = new PreviewItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return image;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was made without newInstance. A missing Item
        // only leaves the page empty.
        Item item = requireArguments().getParcelable(ARGS_ITEM);
        if (item == null) {
            return;
        }
        ImageView image = (ImageView) view;
        image.setOnClickListener(v -> {
            // The host is checked on each tap. When the fragment is detached, getActivity returns
            // null and the instanceof test fails, so the tap is ignored.
            if (getActivity() instanceof BasePreviewActivity) {
                ((BasePreviewActivity) getActivity()).onPreviewClick();
            }
        });

        // Items the app made itself may have only a file path.
        Uri uri = item.getContentUri();
        if (uri == null && item.getPath() != null) {
            uri = Uri.fromFile(new File(item.getPath()));
        }
        // The screen size, not the view size, is given as the target size, because the view has
        // not been measured yet at this point.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        SelectionSpec spec = SelectionSpec.getInstance();
        // GIFs take the engine's GIF call and every other Item takes the still-image call. Both
        // get the same size and Uri, and the Uri is still null when the Item has neither a content
        // Uri nor a path.
        if (item.isGif()) {
            spec.imageEngine.loadGifImage(requireContext(), metrics.widthPixels, metrics.heightPixels, image, uri);
        } else {
            spec.imageEngine.loadImage(requireContext(), metrics.widthPixels, metrics.heightPixels, image, uri);
        }
    }
}
