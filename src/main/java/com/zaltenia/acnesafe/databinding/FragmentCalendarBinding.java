/*
 * Holds typed references to the diary page's views, so callers need no findViewById or casts.
 * inflate creates the layout and passes its root to bind, which looks up each required view by id
 * in a fixed order and builds the holder only if all are found. The first missing id is named in a
 * NullPointerException. A holder keeps every view alive, so it should be dropped together with the
 * view tree.
 */
package com.zaltenia.acnesafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltenia.acnesafe.R;
import com.google.android.material.chip.ChipGroup;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Typed handles to the views of R.layout.fragment_calendar, the diary page.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set once; bind throws before construction if any lookup fails,
   * so none is ever null.
   */
  @NonNull
  public final Button btnShare;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ChipGroup cgDrinks;

  @NonNull
  public final ChipGroup cgVitamins;

  @NonNull
  public final EditText etBreakfast;

  @NonNull
  public final EditText etDinner;

  @NonNull
  public final EditText etDrinks;

  @NonNull
  public final EditText etLunch;

  @NonNull
  public final EditText etNewBreakouts;

  @NonNull
  public final EditText etRedness;

  @NonNull
  public final EditText etSnacks;

  @NonNull
  public final EditText etVitaminsAndSupplements;

  @NonNull
  public final LinearLayout llNewBreakouts;

  @NonNull
  public final LinearLayout llRedness;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvNewBreakouts;

  @NonNull
  public final TextView tvRedness;

  @NonNull
  public final TextView tvStress;

  /**
   * Private, so bind is the only way in and its non-null checks always run first.
   */
  private FragmentCalendarBinding(@NonNull ScrollView rootView, @NonNull Button btnShare,
      @NonNull MaterialCalendarView calendarView, @NonNull ChipGroup cgDrinks,
          @NonNull ChipGroup cgVitamins, @NonNull EditText etBreakfast, @NonNull EditText etDinner,
              @NonNull EditText etDrinks, @NonNull EditText etLunch,
                  @NonNull EditText etNewBreakouts, @NonNull EditText etRedness,
                      @NonNull EditText etSnacks, @NonNull EditText etVitaminsAndSupplements,
                          @NonNull LinearLayout llNewBreakouts, @NonNull LinearLayout llRedness,
                              @NonNull LinearLayout parentView, @NonNull TextView tvNewBreakouts,
                                  @NonNull TextView tvRedness, @NonNull TextView tvStress) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.calendarView = calendarView;
    this.cgDrinks = cgDrinks;
    this.cgVitamins = cgVitamins;
    this.etBreakfast = etBreakfast;
    this.etDinner = etDinner;
    this.etDrinks = etDrinks;
    this.etLunch = etLunch;
    this.etNewBreakouts = etNewBreakouts;
    this.etRedness = etRedness;
    this.etSnacks = etSnacks;
    this.etVitaminsAndSupplements = etVitaminsAndSupplements;
    this.llNewBreakouts = llNewBreakouts;
    this.llRedness = llRedness;
    this.parentView = parentView;
    this.tvNewBreakouts = tvNewBreakouts;
    this.tvRedness = tvRedness;
    this.tvStress = tvStress;
  }

  /**
   * Narrows the interface's View return type to ScrollView, sparing callers a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one, so its layout_ attributes are ignored
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it supplies layout params, but attach is false, because inflating
    // attached would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // A labeled block: break jumps past it to the error code, while the normal path returns inside
    // it.
    missingId: {
      id = R.id.btnShare;
      // findChildViewById searches the root's descendants but not the root itself; null means the
      // id is absent under this root.
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cgDrinks;
      ChipGroup cgDrinks = ViewBindings.findChildViewById(rootView, id);
      if (cgDrinks == null) {
        break missingId;
      }

      id = R.id.cgVitamins;
      ChipGroup cgVitamins = ViewBindings.findChildViewById(rootView, id);
      if (cgVitamins == null) {
        break missingId;
      }

      id = R.id.etBreakfast;
      EditText etBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (etBreakfast == null) {
        break missingId;
      }

      id = R.id.etDinner;
      EditText etDinner = ViewBindings.findChildViewById(rootView, id);
      if (etDinner == null) {
        break missingId;
      }

      id = R.id.etDrinks;
      EditText etDrinks = ViewBindings.findChildViewById(rootView, id);
      if (etDrinks == null) {
        break missingId;
      }

      id = R.id.etLunch;
      EditText etLunch = ViewBindings.findChildViewById(rootView, id);
      if (etLunch == null) {
        break missingId;
      }

      id = R.id.etNewBreakouts;
      EditText etNewBreakouts = ViewBindings.findChildViewById(rootView, id);
      if (etNewBreakouts == null) {
        break missingId;
      }

      id = R.id.etRedness;
      EditText etRedness = ViewBindings.findChildViewById(rootView, id);
      if (etRedness == null) {
        break missingId;
      }

      id = R.id.etSnacks;
      EditText etSnacks = ViewBindings.findChildViewById(rootView, id);
      if (etSnacks == null) {
        break missingId;
      }

      id = R.id.etVitaminsAndSupplements;
      EditText etVitaminsAndSupplements = ViewBindings.findChildViewById(rootView, id);
      if (etVitaminsAndSupplements == null) {
        break missingId;
      }

      id = R.id.llNewBreakouts;
      LinearLayout llNewBreakouts = ViewBindings.findChildViewById(rootView, id);
      if (llNewBreakouts == null) {
        break missingId;
      }

      id = R.id.llRedness;
      LinearLayout llRedness = ViewBindings.findChildViewById(rootView, id);
      if (llRedness == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tvNewBreakouts;
      TextView tvNewBreakouts = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBreakouts == null) {
        break missingId;
      }

      id = R.id.tvRedness;
      TextView tvRedness = ViewBindings.findChildViewById(rootView, id);
      if (tvRedness == null) {
        break missingId;
      }

      id = R.id.tvStress;
      TextView tvStress = ViewBindings.findChildViewById(rootView, id);
      if (tvStress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that isn't a ScrollView, such as
      // another layout's root.
      return new FragmentCalendarBinding((ScrollView) rootView, btnShare, calendarView, cgDrinks,
          cgVitamins, etBreakfast, etDinner, etDrinks, etLunch, etNewBreakouts, etRedness,
              etSnacks, etVitaminsAndSupplements, llNewBreakouts, llRedness, parentView,
                  tvNewBreakouts, tvRedness, tvStress);
    }
    // getResourceName gives the package:type/name form, for example
    // com.zaltenia.acnesafe:id/btnShare when the share button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
