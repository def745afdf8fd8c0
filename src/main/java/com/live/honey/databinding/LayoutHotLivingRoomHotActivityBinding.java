/*
 * Binds a layout of nineteen required child views: seven numbered ImageViews, four LinearLayouts,
 * and further ImageViews and text views for title and "more" items. inflate inflates into a
 * non-null parent and hands that parent to bind, so the parent becomes the root. bind resolves
 * every id in turn. It either returns a binding that holds all nineteen views or throws a
 * NullPointerException naming the first absent id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutHotLivingRoomHotActivityBinding implements ViewBinding {
  /**
   * When created through inflate, this is the parent that was passed in. It is kept as a plain
   * View, with no cast or type check.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout firstHorView;

  /**
   * The seven numbered image views are separate fields. They are declared and looked up in
   * alphabetical order of their ids (five, four, one, seven, six, three, two), not numeric order,
   * so code that needs them in sequence must order them itself.
   */
  @NonNull
  public final ImageView fiveIv;

  @NonNull
  public final ImageView fourIv;

  @NonNull
  public final LinearLayout groupMoreView;

  @NonNull
  public final LinearLayout groupTitleView;

  @NonNull
  public final ImageView moreArrowIv;

  @NonNull
  public final TypeCompatTextView moreTv;

  @NonNull
  public final ImageView oneIv;

  @NonNull
  public final ImageView sevenIv;

  @NonNull
  public final ImageView sixIv;

  @NonNull
  public final ImageView threeIv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TypeCompatTextView titleTv;

  @NonNull
  public final LinearLayout twoHorView;

  @NonNull
  public final ImageView twoIv;

  /**
   * moreArrowIcon, moreText, titleIcon and titleText are required alongside moreArrowIv, moreTv,
   * titleIv and titleTv, so bind throws if the layout contains only one of the two sets.
   */
  @NonNull
  public final ImageView moreArrowIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Stores all nineteen references as given. Only bind checks that each was found, so direct
   * callers must pass non-null views.
   */
  public LayoutHotLivingRoomHotActivityBinding(@NonNull View rootView,
      @NonNull LinearLayout firstHorView, @NonNull ImageView fiveIv, @NonNull ImageView fourIv,
      @NonNull LinearLayout groupMoreView, @NonNull LinearLayout groupTitleView,
      @NonNull ImageView moreArrowIv, @NonNull TypeCompatTextView moreTv, @NonNull ImageView oneIv,
      @NonNull ImageView sevenIv, @NonNull ImageView sixIv, @NonNull ImageView threeIv,
      @NonNull ImageView titleIv, @NonNull TypeCompatTextView titleTv,
      @NonNull LinearLayout twoHorView, @NonNull ImageView twoIv, @NonNull ImageView moreArrowIcon,
      @NonNull TextView moreText, @NonNull ImageView titleIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstHorView = firstHorView;
    this.fiveIv = fiveIv;
    this.fourIv = fourIv;
    this.groupMoreView = groupMoreView;
    this.groupTitleView = groupTitleView;
    this.moreArrowIv = moreArrowIv;
    this.moreTv = moreTv;
    this.oneIv = oneIv;
    this.sevenIv = sevenIv;
    this.sixIv = sixIv;
    this.threeIv = threeIv;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
    this.twoHorView = twoHorView;
    this.twoIv = twoIv;
    this.moreArrowIcon = moreArrowIcon;
    this.moreText = moreText;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotLivingRoomHotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why parent, and not
    // the return value, is passed to bind.
    inflater.inflate(R.layout.layout_hot_living_room_hot_activity, parent);
    return bind(parent);
  }

  /**
   * With nineteen lookups, the message names only the first missing id. For example, if both
   * six_iv and two_iv are absent, the block breaks at six_iv, the tenth lookup, and two_iv is
   * never searched.
   */
  @NonNull
  public static LayoutHotLivingRoomHotActivityBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; a missing one ends the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.first_hor_view;
      LinearLayout firstHorView = ViewBindings.findChildViewById(rootView, id);
      if (firstHorView == null) {
        break missingId;
      }

      id = R.id.five_iv;
      ImageView fiveIv = ViewBindings.findChildViewById(rootView, id);
      if (fiveIv == null) {
        break missingId;
      }

      id = R.id.four_iv;
      ImageView fourIv = ViewBindings.findChildViewById(rootView, id);
      if (fourIv == null) {
        break missingId;
      }

      id = R.id.group_more_view;
      LinearLayout groupMoreView = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreView == null) {
        break missingId;
      }

      id = R.id.group_title_view;
      LinearLayout groupTitleView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleView == null) {
        break missingId;
      }

      id = R.id.more_arrow_iv;
      ImageView moreArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TypeCompatTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.one_iv;
      ImageView oneIv = ViewBindings.findChildViewById(rootView, id);
      if (oneIv == null) {
        break missingId;
      }

      id = R.id.seven_iv;
      ImageView sevenIv = ViewBindings.findChildViewById(rootView, id);
      if (sevenIv == null) {
        break missingId;
      }

      id = R.id.six_iv;
      ImageView sixIv = ViewBindings.findChildViewById(rootView, id);
      if (sixIv == null) {
        break missingId;
      }

      id = R.id.three_iv;
      ImageView threeIv = ViewBindings.findChildViewById(rootView, id);
      if (threeIv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.two_hor_view;
      LinearLayout twoHorView = ViewBindings.findChildViewById(rootView, id);
      if (twoHorView == null) {
        break missingId;
      }

      id = R.id.two_iv;
      ImageView twoIv = ViewBindings.findChildViewById(rootView, id);
      if (twoIv == null) {
        break missingId;
      }

      id = R.id.more_arrow_icon;
      ImageView moreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIcon == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type (ImageView, LinearLayout), so a swap would still compile but would
      // bind the wrong view to a field.
      return new LayoutHotLivingRoomHotActivityBinding(rootView, firstHorView, fiveIv, fourIv,
          groupMoreView, groupTitleView, moreArrowIv, moreTv, oneIv, sevenIv, sixIv, threeIv,
          titleIv, titleTv, twoHorView, twoIv, moreArrowIcon, moreText, titleIcon, titleText);
    }
    // Converts the failing id into its resource name, so the exception identifies the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
