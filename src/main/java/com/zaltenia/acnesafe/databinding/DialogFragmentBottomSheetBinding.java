/*
 * Wraps the bottom-sheet dialog layout, a FrameLayout that holds one RecyclerView, so callers get
 * typed references instead of repeated id lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind can also wrap a view inflated elsewhere, and it checks for the
 * required child before building the instance.
 */
package com.zaltenia.acnesafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltenia.acnesafe.R;

public final class DialogFragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutBottomSheet;

  @NonNull
  public final RecyclerView rvBottomSheet;

  private DialogFragmentBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutBottomSheet, @NonNull RecyclerView rvBottomSheet) {
    this.rootView = rootView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.rvBottomSheet = rvBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // but leaves the add to the next step. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root itself serves as layoutBottomSheet, so that field and getRoot return the same
      // view; a root of any other class fails this cast.
      FrameLayout layoutBottomSheet = (FrameLayout) rootView;

      id = R.id.rv_bottom_sheet;
      RecyclerView rvBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomSheet == null) {
        break missingId;
      }

      return new DialogFragmentBottomSheetBinding((FrameLayout) rootView, layoutBottomSheet,
          rvBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
