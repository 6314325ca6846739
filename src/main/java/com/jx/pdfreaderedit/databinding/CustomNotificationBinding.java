/*
 * Binds the custom_notification layout, a LinearLayout root holding a ProgressBar and two
 * TextViews, to final fields. inflate loads the layout and hands the root to bind, which looks up
 * progress_bar, song_name and song_progress in that order and throws a NullPointerException naming
 * the first one it does not find. Instances are only built by bind, so every field is non-null.
 */
package com.jx.pdfreaderedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jx.pdfreaderedit.R;

import unnamed.RequiredViews;
import unnamed.ViewBinding;

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songProgress;

  private CustomNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView songName,
      @NonNull TextView songProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.songName = songName;
    this.songProgress = songProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind expects; parent is
    // used only for layout params until the optional addView.
    View root = inflater.inflate(R.layout.custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = RequiredViews.find(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = RequiredViews.find(rootView, R.id.song_name);
      if (songName == null) {
        break missingId;
      }

      id = R.id.song_progress;
      TextView songProgress = RequiredViews.find(rootView, R.id.song_progress);
      if (songProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new CustomNotificationBinding((LinearLayout) rootView, progressBar, songName,
          songProgress);
    }
    // id still holds the ID whose lookup returned null when the break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
