/*
 * Binds a SeriesGiftItemView as the whole layout root, stored in a public writable field and
 * returned as-is by getRoot.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.live.component.productpanel.series.SeriesGiftItemView;

public final class HolderSeriesGiftItemViewBinding implements ViewBinding {
  @NonNull
  public SeriesGiftItemView rootView;

  @Override
  @NonNull
  public SeriesGiftItemView getRoot() {
    return rootView;
  }

}
