/*
 * Stand-in for the calendar library com.prolificinteractive.materialcalendarview: decorates the day
 * cells for which shouldDecorate holds.
 */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
  boolean shouldDecorate(CalendarDay day);

  void decorate(DayViewFacade view);
}
