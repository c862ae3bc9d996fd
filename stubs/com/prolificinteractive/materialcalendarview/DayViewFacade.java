/*
 * Stand-in for the calendar library com.prolificinteractive.materialcalendarview: collects the spans
 * that decorators put on a day's number.
 */
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers only addSpan, whereas the library's facade also sets background and selection drawables
 * and can disable days.
 */
public final class DayViewFacade {
  final List<Object> spans = new ArrayList<>();

  DayViewFacade() {
  }

  public void addSpan(@NonNull Object span) {
    spans.add(span);
  }
}
