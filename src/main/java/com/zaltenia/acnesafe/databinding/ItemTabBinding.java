/*
 * Typed references for one tab's custom view: an icon and a label inside a LinearLayout root.
 * inflate builds the layout, and bind finds both children by id and throws, naming the first one
 * missing.
 */
package com.zaltenia.acnesafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltenia.acnesafe.R;

/**
 * Typed handles to the views of R.layout.item_tab, the custom view of a bottom tab.
 */
public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemTab;

  @NonNull
  public final TextView tvItemTab;

  /**
   * Only bind builds one, after both lookups returned non-null.
   */
  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemTab,
      @NonNull TextView tvItemTab) {
    this.rootView = rootView;
    this.ivItemTab = ivItemTab;
    this.tvItemTab = tvItemTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from the XML aren't applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the tab's own root for bind.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup for the error message after a break.
    int id;
    missingId: {
      id = R.id.ivItemTab;
      ImageView ivItemTab = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTab == null) {
        break missingId;
      }

      id = R.id.tvItemTab;
      TextView tvItemTab = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemTabBinding((LinearLayout) rootView, ivItemTab, tvItemTab);
    }
    // Reads like com.zaltenia.acnesafe:id/tvItemTab when the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
