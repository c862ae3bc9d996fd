/*
 * Checks the diary page, where each calendar day has its own DateRecord. The page fills that
 * record from its fields, bottom-sheet answers and chips, and Storage keeps it across a restart.
 * Helpers build a record for a day, tap a day on the calendar, answer a field through its bottom
 * sheet, read the page's record for a day and list chip texts. A record is found by comparing it
 * with a fresh fromCalendarDay record for the same day, so the lookup relies on records being
 * equal by their day alone.
 */
package com.zaltenia.acnesafe

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

class CalendarTest : LaunchedApp() {

    private val today = CalendarDay.today()
    private val yesterday = CalendarDay.from(LocalDate.now().minusDays(1))

    /**
     * Starts from the blank record for day and lets fill set fields, as in record(today) { stress
     * = "More than usual" }.
     */
    private fun record(day: CalendarDay, fill: DateRecord.() -> Unit) = DateRecord.fromCalendarDay(day).apply(fill)

    /**
     * Tab index 3 is the diary, the fourth of Cosmetics, Food, Birth control and Diary.
     */
    private fun diaryPage() = showPage<CalendarFragment>(launch().get(), 3)

    /** Taps day on the calendar, going back a month first when day is not in the month shown. */
    private fun CalendarFragment.select(day: CalendarDay) {
        val calendar = view<MaterialCalendarView>(R.id.calendarView)
        (calendar.cell("${day.day}") ?: calendar.cell("‹")!!.let { it.performClick(); calendar.cell("${day.day}")!! }).performClick()
        idle()
    }

    /**
     * single fails the test if the page holds no record for the day, or more than one.
     */
    private fun CalendarFragment.stored(day: CalendarDay) = getItems().single { it == DateRecord.fromCalendarDay(day) }

    /** Taps the field with fieldId, then the answer in the bottom sheet that opens. */
    private fun CalendarFragment.answer(fieldId: Int, answer: String) {
        view<View>(fieldId).performClick()
        idle()
        // The sheet is a child fragment tagged BottomSheetFragment, and requireView fails until it
        // has a view, hence the idle after the tap.
        val sheet = childFragmentManager.findFragmentByTag("BottomSheetFragment")!!.requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.rv_bottom_sheet)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == answer }.performClick()
        idle()
    }

    private fun chips(group: ChipGroup) = (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() }

    @Test
    fun todayIsSelectedWithItsStoredEntry() {
        Storage.saveDiary(RuntimeEnvironment.getApplication(), listOf(record(today) {
            newBreakouts = "Yes"
            newBreakoutsCount = 2
            stress = "More than usual"
            breakfast = "Oatmeal"
        }))
        val page = diaryPage()
        // The calendar opens on today, and the page shows today's stored values. Because the
        // breakouts answer is Yes, llNewBreakouts and its count of 2 are shown.
        assertEquals(today, page.view<MaterialCalendarView>(R.id.calendarView).selectedDate)
        assertEquals("Yes", page.view<TextView>(R.id.tvNewBreakouts).text.toString())
        assertEquals(View.VISIBLE, page.view<View>(R.id.llNewBreakouts).visibility)
        assertEquals("2", page.view<EditText>(R.id.etNewBreakouts).text.toString())
        assertEquals("More than usual", page.view<TextView>(R.id.tvStress).text.toString())
        assertEquals("Oatmeal", page.view<EditText>(R.id.etBreakfast).text.toString())
    }

    @Test
    fun bottomSheetAnswersAndCountsAreKeptForTheirDay() {
        val page = diaryPage()
        page.answer(R.id.tvNewBreakouts, "Yes")
        assertEquals(View.VISIBLE, page.view<View>(R.id.llNewBreakouts).visibility)
        // Typing the count writes through to today's record at once, with no save step, and an
        // emptied field is stored as 0.
        page.view<EditText>(R.id.etNewBreakouts).setText("3")
        assertEquals("Yes", page.stored(today).newBreakouts)
        assertEquals(3, page.stored(today).newBreakoutsCount)
        page.view<EditText>(R.id.etNewBreakouts).setText("")
        assertEquals(0, page.stored(today).newBreakoutsCount)

        page.view<EditText>(R.id.etNewBreakouts).setText("4")
        // Answering No hides the count row and resets the stored count to 0, although 4 had been
        // typed.
        page.answer(R.id.tvNewBreakouts, "No")
        assertEquals(View.GONE, page.view<View>(R.id.llNewBreakouts).visibility)
        assertEquals(0, page.stored(today).newBreakoutsCount)

        page.answer(R.id.tvStress, "Less than usual")
        page.answer(R.id.tvRedness, "Yes")
        assertEquals(View.VISIBLE, page.view<View>(R.id.llRedness).visibility)
        // Cancel closes the sheet and keeps the earlier answer, Yes. The stress answer given
        // before is untouched.
        page.answer(R.id.tvRedness, "Cancel")
        assertEquals("Yes", page.stored(today).anyRedness)
        assertEquals("Less than usual", page.stored(today).stress)
    }

    @Test
    fun fieldsStayWithTheirDayAndComeBackAfterARestart() {
        val controller = launch()
        val page = showPage<CalendarFragment>(controller.get(), 3)
        val breakfast = { page.view<EditText>(R.id.etBreakfast) }
        breakfast().setText("Eggs")
        page.view<EditText>(R.id.etVitaminsAndSupplements).setText("Zinc")
        // Typed text stays with its own day. Yesterday starts empty, and then today and yesterday
        // each show their own breakfast.
        page.select(yesterday)
        assertEquals("", breakfast().text.toString())
        breakfast().setText("Toast")
        page.select(today)
        assertEquals("Eggs", breakfast().text.toString())
        page.select(yesterday)
        assertEquals("Toast", breakfast().text.toString())
        assertEquals("Zinc", page.stored(today).vitaminsAndSupplements)

        // Only Storage links the destroyed activity and the new one, so these checks show what was
        // persisted. The new page opens on today again.
        controller.pause().stop().destroy()
        val again = launch()
        val restarted = showPage<CalendarFragment>(again.get(), 3)
        assertEquals("Eggs", restarted.view<EditText>(R.id.etBreakfast).text.toString())
        assertEquals("Zinc", restarted.view<EditText>(R.id.etVitaminsAndSupplements).text.toString())
        restarted.select(yesterday)
        assertEquals("Toast", restarted.view<EditText>(R.id.etBreakfast).text.toString())

        // Supplements typed for the day in view are saved when the app pauses.
        restarted.view<EditText>(R.id.etVitaminsAndSupplements).setText("Iron")
        // Only pause runs, not stop or destroy. Iron can therefore be in Storage only if the page
        // saves when it pauses.
        again.pause()
        val saved = Storage.getDiary(RuntimeEnvironment.getApplication()).single { it == DateRecord.fromCalendarDay(yesterday) }
        assertEquals("Iron", saved.vitaminsAndSupplements)
    }

    @Test
    fun chipsAppendDrinksAndSuggestSupplementsMostFrequentFirst() {
        // Zinc appears in three records, Vitamin D in two and Omega 3 in one, so the suggestions
        // read Zinc, Vitamin D, Omega 3.
        Storage.saveDiary(RuntimeEnvironment.getApplication(), listOf(
            record(CalendarDay.from(LocalDate.now().minusDays(3))) { vitaminsAndSupplements = "Omega 3, Zinc, Vitamin D" },
            record(CalendarDay.from(LocalDate.now().minusDays(2))) { vitaminsAndSupplements = "Zinc, Vitamin D" },
            record(yesterday) { vitaminsAndSupplements = "Zinc" }
        ))
        val page = diaryPage()
        assertEquals(listOf("Zinc", "Vitamin D", "Omega 3"), chips(page.view(R.id.cgVitamins)))

        val drinks = page.view<ChipGroup>(R.id.cgDrinks)
        fun tapDrink(name: String) = (0 until drinks.childCount).map { drinks.getChildAt(it) as Chip }.single { it.text == name }.performClick()
        // Each tapped drink is appended with ", " between names and stored for today. Its chip
        // then leaves the group, so only the two untapped chips remain.
        tapDrink("Water")
        tapDrink("Coffee")
        assertEquals("Water, Coffee", page.view<EditText>(R.id.etDrinks).text.toString())
        assertEquals("Water, Coffee", page.stored(today).drinks)
        assertEquals(listOf("Tea & matcha", "Juice & smoothie"), chips(drinks))
    }
}
