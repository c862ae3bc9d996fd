/*
 * Binds the share dialog layout to typed fields: a LinearLayout root with two text buttons, a
 * MaterialCalendarView, a ChipGroup, four period chips and two EditTexts. inflate creates the view
 * tree and passes it to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent. The constructor runs only when all ten are found, so every public
 * field of a returned instance is non-null.
 */
package com.zaltenia.acnesafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltenia.acnesafe.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final MaterialCalendarView calendar;

  @NonNull
  public final ChipGroup cgDrinks;

  @NonNull
  public final Chip chipOneMonth;

  @NonNull
  public final Chip chipThreeMonths;

  @NonNull
  public final Chip chipTwoMonths;

  @NonNull
  public final Chip chipTwoWeeks;

  @NonNull
  public final EditText etNameSurname;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSend, @NonNull MaterialCalendarView calendar,
      @NonNull ChipGroup cgDrinks, @NonNull Chip chipOneMonth, @NonNull Chip chipThreeMonths,
      @NonNull Chip chipTwoMonths, @NonNull Chip chipTwoWeeks, @NonNull EditText etNameSurname,
      @NonNull EditText etPhoneNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.calendar = calendar;
    this.cgDrinks = cgDrinks;
    this.chipOneMonth = chipOneMonth;
    this.chipThreeMonths = chipThreeMonths;
    this.chipTwoMonths = chipTwoMonths;
    this.chipTwoWeeks = chipTwoWeeks;
    this.etNameSurname = etNameSurname;
    this.etPhoneNumber = etPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and done by addView below, so inflate returns the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found,
    // and later ids are never checked. For example, if et_name_surname is missing, the eight views
    // from btnCancel to chip_two_weeks are found, the break fires at the ninth lookup, and the
    // message names et_name_surname.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.calendar;
      MaterialCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cg_drinks;
      // A view found under this id but of a class other than ChipGroup fails this assignment with
      // a ClassCastException instead of taking the break.
      ChipGroup cgDrinks = ViewBindings.findChildViewById(rootView, id);
      if (cgDrinks == null) {
        break missingId;
      }

      id = R.id.chip_one_month;
      Chip chipOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipOneMonth == null) {
        break missingId;
      }

      id = R.id.chip_three_months;
      Chip chipThreeMonths = ViewBindings.findChildViewById(rootView, id);
      if (chipThreeMonths == null) {
        break missingId;
      }

      id = R.id.chip_two_months;
      Chip chipTwoMonths = ViewBindings.findChildViewById(rootView, id);
      if (chipTwoMonths == null) {
        break missingId;
      }

      id = R.id.chip_two_weeks;
      Chip chipTwoWeeks = ViewBindings.findChildViewById(rootView, id);
      if (chipTwoWeeks == null) {
        break missingId;
      }

      id = R.id.et_name_surname;
      EditText etNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (etNameSurname == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeds, so a root of
      // another class fails with ClassCastException rather than the missing-view message.
      return new DialogShareBinding((LinearLayout) rootView, btnCancel, btnSend, calendar,
          cgDrinks, chipOneMonth, chipThreeMonths, chipTwoMonths, chipTwoWeeks, etNameSurname,
          etPhoneNumber);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
