/*
 * Stand-in for the calendar library com.prolificinteractive.materialcalendarview: hears of each day
 * that the selection leaves (selected false) and then of the day it takes (selected true).
 */
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
  void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
      boolean selected);
}
