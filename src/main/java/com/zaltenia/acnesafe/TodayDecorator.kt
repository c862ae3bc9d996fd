/*
 * The calendar asks shouldDecorate about each shown day and applies decorate's spans to those that
 * match, here only the one day given at construction.
 */
package com.zaltenia.acnesafe

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Marks the given day in bold and in a dark colour that stays readable on a selected cell.
 */
class TodayDecorator(private val today: CalendarDay) : DayViewDecorator {

    /**
     * That day is fixed when the decorator is made, so it keeps marking the same day after
     * midnight.
     */
    override fun shouldDecorate(day: CalendarDay) = day == today

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
        view.addSpan(ForegroundColorSpan(Color.rgb(0xAD, 0x14, 0x57)))
    }
}
