/*
 * Typed references for the food page, laid out like the cosmetics page: an input, check, clear and
 * full-list buttons, and a result text. inflate builds the layout, and bind resolves each view by
 * id in declaration order, refusing to build the holder if any is missing.
 */
package com.zaltenia.acnesafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltenia.acnesafe.R;

/**
 * Typed handles to the views of R.layout.fragment_food.
 */
public final class FragmentFoodBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnFullList;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvResult;

  /**
   * Private; bind is its only caller and passes views it has already checked.
   */
  private FragmentFoodBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnClear, @NonNull Button btnFullList, @NonNull EditText etInput,
          @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClear = btnClear;
    this.btnFullList = btnFullList;
    this.etInput = etInput;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_food, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break out of the block, it holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.btnCheck;
      // Searches below the root only; null means there is no such id there.
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnFullList;
      Button btnFullList = ViewBindings.findChildViewById(rootView, id);
      if (btnFullList == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new FragmentFoodBinding((LinearLayout) rootView, btnCheck, btnClear, btnFullList,
          etInput, tvResult);
    }
    // getResourceName turns the int into a readable name, such as
    // com.zaltenia.acnesafe:id/btnCheck, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
