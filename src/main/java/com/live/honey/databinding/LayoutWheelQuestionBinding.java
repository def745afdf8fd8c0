/*
 * Binds the two views of the wheel question layout. inflate adds that layout's content straight
 * into the given parent and then binds the parent itself, so the binding's root is the caller's
 * ViewGroup rather than a new view. bind fails with a NullPointerException naming the first
 * required id it cannot find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class LayoutWheelQuestionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView questionBackView;

  public LayoutWheelQuestionBinding(@NonNull View rootView, @NonNull View backgroundView,
      @NonNull ImageView questionBackView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.questionBackView = questionBackView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWheelQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why parent, not
    // the returned view, is passed to bind.
    inflater.inflate(R.layout.layout_wheel_question, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWheelQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the thrown message can name the view that was absent.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.questionBackView;
      ImageView questionBackView = ViewBindings.findChildViewById(rootView, id);
      if (questionBackView == null) {
        break missingId;
      }

      return new LayoutWheelQuestionBinding(rootView, backgroundView, questionBackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
