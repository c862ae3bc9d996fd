/*
 * Orders DateRecords chronologically, comparing year, then month, then day by subtraction; March
 * before April of the same year gives -1.
 */
package com.zaltenia.acnesafe

import java.util.Comparator

class DateComparator {

    companion object : Comparator<DateRecord> {

        override fun compare(a: DateRecord, b: DateRecord): Int =
            when {
                a.year != b.year -> a.year - b.year
                a.month != b.month -> a.month - b.month
                else -> a.day - b.day
            }
    }
}
