/*
 * Checks the diary's share dialog. The dialog picks days either by a period chip or by a range
 * tapped on its own calendar. It writes the chosen records as text after the typed name and phone,
 * hands that text to a chooser, and closes. openShare stores the records before launch so the page
 * starts with them. send returns the ACTION_SEND text wrapped inside the started chooser.
 */
package com.zaltenia.acnesafe

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

class ShareTest : LaunchedApp() {

    private fun record(date: LocalDate, fill: DateRecord.() -> Unit) =
        DateRecord.fromCalendarDay(CalendarDay.from(date)).apply(fill)

    /** Stores the diary, opens the share dialog from the diary page and returns it. */
    private fun openShare(vararg diary: DateRecord): Pair<MainActivity, ShareDialogFragment> {
        Storage.saveDiary(RuntimeEnvironment.getApplication(), diary.toList())
        val activity = launch().get()
        val page = showPage<CalendarFragment>(activity, 3)
        page.view<View>(R.id.btnShare).performClick()
        idle()
        // The dialog is a child fragment of the diary page, and single fails if it did not open.
        return activity to page.childFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()
    }

    /** Types the name and phone, taps Send and returns the text handed to the chooser. */
    private fun send(activity: MainActivity, dialog: ShareDialogFragment): String {
        dialog.view<EditText>(R.id.et_name_surname).setText("Ann Lee")
        dialog.view<EditText>(R.id.et_phone_number).setText("555 0100")
        dialog.view<View>(R.id.btnSend).performClick()
        idle()
        // nextStartedActivity takes the next recorded start off Robolectric's list, and is null
        // when nothing was started.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertFalse(dialog.isAdded)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun aPeriodChipSharesTheDaysInsideIt() {
        // Three days ago lies inside the chip's period and twenty days ago lies outside it.
        val inside = LocalDate.now().minusDays(3)
        val outside = LocalDate.now().minusDays(20)
        val (activity, dialog) = openShare(
            record(outside) { breakfast = "Pancakes" },
            record(inside) {
                newBreakouts = "Yes"
                newBreakoutsCount = 2
                anyRedness = "Yes"
                anyRednessDesc = "Cheeks"
                breakfast = "Oatmeal"
                drinks = "Water"
            }
        )
        dialog.view<View>(R.id.chip_two_weeks).performClick()
        val text = send(activity, dialog)
        // The text holds the name and phone lines, a blank line, then each day in LocalDate's
        // yyyy-MM-dd form with one line per filled field. Empty fields are left out, and a count
        // or description follows after ", ", as in "Yes, 2".
        assertEquals(
            "Name and surname: Ann Lee\nPhone number: 555 0100\n\n$inside\nNew breakouts: Yes, 2\n" +
                    "Any redness: Yes, Cheeks\nBreakfast: Oatmeal\nDrinks: Water\n",
            text
        )
    }

    @Test
    fun aRangeTappedOnTheCalendarIsShared() {
        // The first of last month. The dialog's calendar opens on the current month, so ‹ moves
        // back one.
        val month = LocalDate.now().minusMonths(1).withDayOfMonth(1)
        val (activity, dialog) = openShare(
            record(month.withDayOfMonth(3)) { lunch = "Soup" },
            record(month.withDayOfMonth(20)) { lunch = "Pizza" }
        )
        val calendar = dialog.view<MaterialCalendarView>(R.id.calendar)
        fun tap(text: String) = calendar.cell(text)!!.performClick()
        tap("‹")
        // Tapping 1 and then 10 selects days 1 to 10, which take in the 3rd but not the 20th.
        tap("1")
        tap("10")
        val text = send(activity, dialog)
        assertTrue(text.contains("${month.withDayOfMonth(3)}\nLunch: Soup\n"))
        assertFalse(text.contains("Pizza"))
    }

    @Test
    fun cancelClosesWithoutSending() {
        // No records are stored. Cancel closes the dialog and starts no activity.
        val (activity, dialog) = openShare()
        dialog.view<View>(R.id.btnCancel).performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
