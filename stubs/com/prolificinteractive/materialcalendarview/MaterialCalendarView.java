/*
 * Stand-in for the calendar library com.prolificinteractive.materialcalendarview: one month as a
 * grid of day cells under the month's name, with previous and next buttons. Days outside the range
 * set through state() show disabled and can't be chosen. In the single mode a tap selects a day; in
 * the range mode a tap on a first and on a last day selects the days between.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
  public static final int SELECTION_MODE_SINGLE = 1;
  public static final int SELECTION_MODE_RANGE = 3;

  private static final int SELECTED_COLOR = Color.rgb(0xB2, 0xDF, 0xDB);
  private static final int DISABLED_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

  private final TextView title;
  private final LinearLayout weeks;
  private final List<DayViewDecorator> decorators = new ArrayList<>();
  private final List<CalendarDay> selectedDates = new ArrayList<>();
  private OnDateSelectedListener listener;
  private CalendarDay minimumDate;
  private CalendarDay maximumDate;
  private LocalDate month = LocalDate.now().withDayOfMonth(1);
  private int selectionMode = SELECTION_MODE_SINGLE;

  public MaterialCalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    LinearLayout header = new LinearLayout(context);
    // The arrows here are TextViews showing ‹ and ›, found by their text. The library draws them
    // as image buttons and also changes months by swiping.
    header.addView(arrow("‹", -1));
    title = new TextView(context);
    title.setGravity(Gravity.CENTER);
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    header.addView(arrow("›", 1));
    addView(header);
    weeks = new LinearLayout(context);
    weeks.setOrientation(VERTICAL);
    addView(weeks);
    showMonth();
  }

  private TextView arrow(String text, int months) {
    TextView arrow = new TextView(getContext());
    arrow.setText(text);
    arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
    arrow.setPadding(dp(16), 0, dp(16), 0);
    arrow.setOnClickListener(v -> {
      month = month.plusMonths(months);
      showMonth();
    });
    return arrow;
  }

  private int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }

  /** Rebuilds the shown month, weeks starting on Sunday, and applies the decorators again. */
  private void showMonth() {
    title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy")));
    weeks.removeAllViews();
    // Weeks always start on Sunday here. The library starts them on the locale's first day unless
    // one is set.
    int offset = month.getDayOfWeek().getValue() % 7;
    int days = month.lengthOfMonth();
    LinearLayout week = null;
    for (int cell = 0; cell < (offset + days + 6) / 7 * 7; cell++) {
      if (cell % 7 == 0) {
        week = new LinearLayout(getContext());
        weeks.addView(week);
      }
      TextView view = new TextView(getContext());
      view.setGravity(Gravity.CENTER);
      view.setPadding(0, dp(8), 0, dp(12));
      week.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
      if (cell >= offset && cell < offset + days) {
        showDay(view, CalendarDay.from(month.plusDays(cell - offset)));
      }
    }
  }

  private void showDay(TextView view, CalendarDay day) {
    DayViewFacade facade = new DayViewFacade();
    for (DayViewDecorator decorator : decorators) {
      if (decorator.shouldDecorate(day)) {
        // decorate runs once for every matching day here. The library calls it once per decorator
        // and applies the result to every day for which shouldDecorate holds.
        decorator.decorate(facade);
      }
    }
    SpannableString text = new SpannableString(String.valueOf(day.getDay()));
    for (Object span : facade.spans) {
      text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    view.setText(text);
    boolean enabled = (minimumDate == null || !day.getDate().isBefore(minimumDate.getDate()))
        && (maximumDate == null || !day.getDate().isAfter(maximumDate.getDate()));
    view.setEnabled(enabled);
    view.setTextColor(enabled ? Color.BLACK : DISABLED_COLOR);
    if (selectedDates.contains(day)) {
      view.setBackgroundColor(SELECTED_COLOR);
    }
    if (enabled) {
      view.setOnClickListener(v -> onDayTapped(day));
    }
  }

  private void onDayTapped(CalendarDay day) {
    if (selectionMode != SELECTION_MODE_RANGE) {
      CalendarDay previous = getSelectedDate();
      if (day.equals(previous)) {
        return;
      }
      setSelectedDate(day);
      if (listener != null) {
        if (previous != null) {
          listener.onDateSelected(this, previous, false);
        }
        listener.onDateSelected(this, day, true);
      }
    } else if (selectedDates.size() == 1) {
      selectRange(selectedDates.get(0), day);
    } else {
      selectedDates.clear();
      selectedDates.add(day);
      showMonth();
    }
  }

  public void setSelectionMode(int mode) {
    selectionMode = mode;
  }

  /**
   * Selects day without telling the listener; only a tap on another day does, with (this, previous
   * day, false), then (this, day, true).
   */
  public void setSelectedDate(@NonNull CalendarDay day) {
    selectedDates.clear();
    selectedDates.add(day);
    showMonth();
  }

  @Nullable
  public CalendarDay getSelectedDate() {
    return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
  }

  /** Selects every day from first to last, both included, in either order. */
  public void selectRange(@NonNull CalendarDay first, @NonNull CalendarDay last) {
    LocalDate from = first.getDate();
    LocalDate to = last.getDate();
    if (from.isAfter(to)) {
      from = last.getDate();
      to = first.getDate();
    }
    selectedDates.clear();
    for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
      selectedDates.add(CalendarDay.from(date));
    }
    showMonth();
  }

  /** The selected days, oldest first. */
  @NonNull
  public List<CalendarDay> getSelectedDates() {
    return new ArrayList<>(selectedDates);
  }

  public void setOnDateChangedListener(@Nullable OnDateSelectedListener listener) {
    this.listener = listener;
  }

  public void addDecorator(@NonNull DayViewDecorator decorator) {
    decorators.add(decorator);
    showMonth();
  }

  @NonNull
  public State state() {
    return new State();
  }

  public class State {
    @NonNull
    public StateBuilder edit() {
      return new StateBuilder();
    }
  }

  public class StateBuilder {
    private CalendarDay minimum = minimumDate;
    private CalendarDay maximum = maximumDate;

    @NonNull
    public StateBuilder setMinimumDate(@Nullable CalendarDay day) {
      minimum = day;
      return this;
    }

    @NonNull
    public StateBuilder setMaximumDate(@Nullable CalendarDay day) {
      maximum = day;
      return this;
    }

    public void commit() {
      minimumDate = minimum;
      maximumDate = maximum;
      showMonth();
    }
  }
}
