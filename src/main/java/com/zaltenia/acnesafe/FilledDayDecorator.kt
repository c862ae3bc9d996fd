/*
 * Marks each calendar day found in the given list with a red dot of radius 7. The library asks
 * shouldDecorate about each day, which scans the list, and applies decorate to the days that
 * match.
 */
package com.zaltenia.acnesafe

import android.graphics.Color
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

class FilledDayDecorator(
    private val filledDays: List<CalendarDay>
) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay) =
        filledDays.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(DotSpan(7f, Color.RED))
    }
}
