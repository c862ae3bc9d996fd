/*
 * Binds the fragment_birth screen to typed fields: a ConstraintLayout root with a Toolbar, an
 * EditText input, three text buttons, two RadioGroups, five UncheckableRadioButtons and several
 * TextViews. Callers either inflate the layout or hand an existing root to bind. bind resolves all
 * sixteen children by id before it constructs anything, so a returned binding never holds a null
 * field. The first child not found stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.zaltenia.acnesafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltenia.acnesafe.R;
import com.zaltenia.acnesafe.UncheckableRadioButton;

public final class FragmentBirthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnFullList;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup2;

  /**
   * Bound as the project's UncheckableRadioButton, so the layout must declare that class for this
   * id; a plain RadioButton there would make bind fail with a ClassCastException.
   */
  @NonNull
  public final UncheckableRadioButton rbAnotherType;

  @NonNull
  public final UncheckableRadioButton rbGreater;

  @NonNull
  public final UncheckableRadioButton rbLevonorgestel;

  @NonNull
  public final UncheckableRadioButton rbLower;

  @NonNull
  public final UncheckableRadioButton rbNorgestrel;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseProgestin;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultFirst;

  private FragmentBirthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCheck,
      @NonNull TextView btnClear, @NonNull TextView btnFullList, @NonNull EditText etInput,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroup2,
      @NonNull UncheckableRadioButton rbAnotherType, @NonNull UncheckableRadioButton rbGreater,
      @NonNull UncheckableRadioButton rbLevonorgestel, @NonNull UncheckableRadioButton rbLower,
      @NonNull UncheckableRadioButton rbNorgestrel, @NonNull TextView textView2,
      @NonNull Toolbar toolbar, @NonNull TextView tvChooseProgestin, @NonNull TextView tvResult,
      @NonNull TextView tvResultFirst) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClear = btnClear;
    this.btnFullList = btnFullList;
    this.etInput = etInput;
    this.radioGroup = radioGroup;
    this.radioGroup2 = radioGroup2;
    this.rbAnotherType = rbAnotherType;
    this.rbGreater = rbGreater;
    this.rbLevonorgestel = rbLevonorgestel;
    this.rbLower = rbLower;
    this.rbNorgestrel = rbNorgestrel;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvChooseProgestin = tvChooseProgestin;
    this.tvResult = tvResult;
    this.tvResultFirst = tvResultFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent to build layout params from, so the caller must attach the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches, so it returns the new root. A non-null parent still matters for
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The sixteen lookups run in field order. Any break skips the constructor and falls through to
    // the throw, so no partial binding is ever returned.
    missingId: {
      id = R.id.btnCheck;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnFullList;
      TextView btnFullList = ViewBindings.findChildViewById(rootView, id);
      if (btnFullList == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      // Five lookups for the radio buttons start here. For example, if rbLevonorgestel were
      // absent, the ten views before it would be found and discarded, and the exception would name
      // only rbLevonorgestel, never a later missing view.
      id = R.id.rbAnotherType;
      UncheckableRadioButton rbAnotherType = ViewBindings.findChildViewById(rootView, id);
      if (rbAnotherType == null) {
        break missingId;
      }

      id = R.id.rbGreater;
      UncheckableRadioButton rbGreater = ViewBindings.findChildViewById(rootView, id);
      if (rbGreater == null) {
        break missingId;
      }

      id = R.id.rbLevonorgestel;
      UncheckableRadioButton rbLevonorgestel = ViewBindings.findChildViewById(rootView, id);
      if (rbLevonorgestel == null) {
        break missingId;
      }

      id = R.id.rbLower;
      UncheckableRadioButton rbLower = ViewBindings.findChildViewById(rootView, id);
      if (rbLower == null) {
        break missingId;
      }

      id = R.id.rbNorgestrel;
      UncheckableRadioButton rbNorgestrel = ViewBindings.findChildViewById(rootView, id);
      if (rbNorgestrel == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The field type is the androidx.appcompat Toolbar, so the layout must use that class at
      // this id and not the platform Toolbar, or this assignment throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChooseProgestin;
      TextView tvChooseProgestin = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseProgestin == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultFirst;
      TextView tvResultFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvResultFirst == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // class fails with ClassCastException rather than the missing-view message.
      return new FragmentBirthBinding((ConstraintLayout) rootView, btnCheck, btnClear, btnFullList,
          etInput, radioGroup, radioGroup2, rbAnotherType, rbGreater, rbLevonorgestel, rbLower,
          rbNorgestrel, textView2, toolbar, tvChooseProgestin, tvResult, tvResultFirst);
    }
    // getResourceName turns the int id into a readable name such as package:id/tvResult, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
