/*
 * Stand-in for the calendar library com.prolificinteractive.materialcalendarview, which no registry
 * here serves in the form that the app calls: a day of the calendar, with months 1 to 12.
 */
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalDate;

/**
 * Unlike the library's CalendarDay, this one is not Parcelable, so it cannot be put in a Bundle.
 */
public final class CalendarDay {
  private final LocalDate date;

  private CalendarDay(@NonNull LocalDate date) {
    this.date = date;
  }

  @NonNull
  public static CalendarDay today() {
    return from(LocalDate.now());
  }

  @NonNull
  public static CalendarDay from(@NonNull LocalDate date) {
    return new CalendarDay(date);
  }

  @NonNull
  public static CalendarDay from(int year, int month, int day) {
    return new CalendarDay(LocalDate.of(year, month, day));
  }

  @NonNull
  public LocalDate getDate() {
    return date;
  }

  public int getYear() {
    return date.getYear();
  }

  public int getMonth() {
    return date.getMonthValue();
  }

  public int getDay() {
    return date.getDayOfMonth();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof CalendarDay && date.equals(((CalendarDay) other).date);
  }

  @Override
  public int hashCode() {
    return date.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "CalendarDay{" + date + "}";
  }
}
