/*
 * Stores one day's skin and routine log, keyed by day, month and year, and converts to and from
 * the calendar library's CalendarDay using those same three values. Only the three constructor
 * values take part in equals and hashCode, so two records for one date with different notes are
 * equal.
 */
package com.zaltenia.acnesafe

import com.prolificinteractive.materialcalendarview.CalendarDay

data class DateRecord(
    val day: Int,
    val month: Int,
    val year: Int
) {

    var newBreakoutsCount = 0
    var morningRoutine: String? = null
    var nightRoutine: String? = null
    var stress: String? = null
    var laundry: String? = null
    var shampoo: String? = null
    var conditioner: String? = null
    var hairProducts: String? = null
    var makeup: String? = null
    var vitaminsAndSupplements: String? = null
    var newBreakouts: String? = null
    var anyRedness: String? = null
    var anyRednessDesc: String? = null
    var breakfast: String? = null
    var lunch: String? = null
    var dinner: String? = null
    var drinks: String? = null
    var snacks: String? = null

    companion object {

        fun fromCalendarDay(calendarDay: CalendarDay) = DateRecord(calendarDay.day, calendarDay.month, calendarDay.year)

    }

    fun toCalendarDay(): CalendarDay = CalendarDay.from(year, month, day)
}
