/*
 * Binds a NestedScrollView-rooted layout to one RecyclerView and five TypeCompatTextViews, so a
 * screen can reach them through final fields. inflate creates the view tree and passes its root to
 * bind. bind looks up the six IDs in order and throws a NullPointerException naming the first one
 * that is absent. Otherwise it casts the root and calls the constructor.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentEditAlbumBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TypeCompatTextView editAlbumFirstTv;

  @NonNull
  public final RecyclerView editAlbumRecycleView;

  @NonNull
  public final TypeCompatTextView registerEditAlbumDescTv;

  @NonNull
  public final TypeCompatTextView registerEditAlbumSaveBtn;

  @NonNull
  public final TypeCompatTextView registerEditAlbumSkipBtn;

  @NonNull
  public final TypeCompatTextView registerEditAlbumTitleTv;

  /**
   * Only stores references and configures nothing. Any adapter, layout or listener setup on these
   * views has to happen in the caller after binding.
   */
  public FragmentEditAlbumBinding(@NonNull NestedScrollView rootView,
      @NonNull TypeCompatTextView editAlbumFirstTv,
      @NonNull RecyclerView editAlbumRecycleView,
      @NonNull TypeCompatTextView registerEditAlbumDescTv,
      @NonNull TypeCompatTextView registerEditAlbumSaveBtn,
      @NonNull TypeCompatTextView registerEditAlbumSkipBtn,
      @NonNull TypeCompatTextView registerEditAlbumTitleTv) {
    this.rootView = rootView;
    this.editAlbumFirstTv = editAlbumFirstTv;
    this.editAlbumRecycleView = editAlbumRecycleView;
    this.registerEditAlbumDescTv = registerEditAlbumDescTv;
    this.registerEditAlbumSaveBtn = registerEditAlbumSaveBtn;
    this.registerEditAlbumSkipBtn = registerEditAlbumSkipBtn;
    this.registerEditAlbumTitleTv = registerEditAlbumTitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, which bind expects. Attaching
    // to parent happens below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_edit_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_album_first_tv;
      TypeCompatTextView editAlbumFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (editAlbumFirstTv == null) {
        break missingId;
      }

      // IDs in this layout mix snake_case and camelCase, and each field name is the camelCase form
      // of its ID. Renaming either side means updating this R.id reference as well.
      id = R.id.editAlbumRecycleView;
      RecyclerView editAlbumRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (editAlbumRecycleView == null) {
        break missingId;
      }

      id = R.id.register_edit_album_descTv;
      TypeCompatTextView registerEditAlbumDescTv = ViewBindings.findChildViewById(rootView, id);
      if (registerEditAlbumDescTv == null) {
        break missingId;
      }

      id = R.id.registerEditAlbumSaveBtn;
      TypeCompatTextView registerEditAlbumSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerEditAlbumSaveBtn == null) {
        break missingId;
      }

      id = R.id.registerEditAlbumSkipBtn;
      TypeCompatTextView registerEditAlbumSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerEditAlbumSkipBtn == null) {
        break missingId;
      }

      id = R.id.register_edit_album_title_tv;
      TypeCompatTextView registerEditAlbumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (registerEditAlbumTitleTv == null) {
        break missingId;
      }

      // The root cast to NestedScrollView runs only after all six lookups succeed. A wrong root
      // type therefore shows up as ClassCastException rather than as a missing-ID error.
      return new FragmentEditAlbumBinding((NestedScrollView) rootView, editAlbumFirstTv,
          editAlbumRecycleView, registerEditAlbumDescTv, registerEditAlbumSaveBtn,
          registerEditAlbumSkipBtn, registerEditAlbumTitleTv);
    }
    // For example, with register_edit_album_descTv absent, the third lookup breaks, id holds that
    // resource, and the message ends with its qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
