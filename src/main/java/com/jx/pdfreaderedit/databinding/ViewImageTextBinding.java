/*
 * Binds the image-text layout, whose root is a single Button; that one view is exposed both as the
 * binding root and as ivBack. inflate creates the view, and bind wraps an existing one without
 * searching for children.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jx.pdfreaderedit.R;

import unnamed.ViewBinding;

public final class ViewImageTextBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button ivBack;

  private ViewImageTextBinding(@NonNull Button rootView, @NonNull Button ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then adds the
    // view when attachToParent is true.
    View root = inflater.inflate(R.layout.view_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageTextBinding bind(@NonNull View rootView) {
    // Null is rejected with the argument name; a view that is not a Button fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the back button itself.
    Button ivBack = (Button) rootView;

    return new ViewImageTextBinding((Button) rootView, ivBack);
  }
}
