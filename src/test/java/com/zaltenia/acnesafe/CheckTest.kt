/*
 * Checks the cosmetics and food pages. Each page marks every listed ingredient or food found in
 * the typed text with a coloured span and shows a verdict line. check types the input and taps
 * Check. It then returns the verdict (null while the line is hidden), the verdict's colour, each
 * marked text with its colour, and the field text afterwards, which the page may rewrite.
 */
package com.zaltenia.acnesafe

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckTest : LaunchedApp() {

    private class Result(val message: String?, val color: Int, val spans: Map<String, Int>, val input: String)

    /** Types input on page, taps Check and reads the result line and the coloured spans. */
    private fun check(page: Fragment, input: String): Result {
        val editText = page.view<EditText>(R.id.etInput)
        editText.setText(input)
        page.view<View>(R.id.btnCheck).performClick()
        val text = editText.text
        /**
         * associate keeps the last span for a repeated text, so the same name marked twice appears
         * once in the map.
         */
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java).associate {
            text.substring(text.getSpanStart(it), text.getSpanEnd(it)) to it.foregroundColor
        }
        val result = page.view<TextView>(R.id.tvResult)
        return Result(
            if (result.visibility == View.VISIBLE) result.text.toString() else null,
            result.currentTextColor, spans, text.toString()
        )
    }

    @Test
    fun cosmeticsCheckMarksListedIngredientsAndCombinations() {
        val activity = launch().get()
        val page = showPage<CosmeticsFragment>(activity, 0)
        val safeColor = ContextCompat.getColor(activity, R.color.colorMain)

        // The brackets are removed from the field, so Aqua (Water) comes back as Aqua Water. One
        // red match gives the single verdict.
        val single = check(page, "Aqua (Water), Glycerin, coconut oil")
        assertEquals(activity.getString(R.string.cosmetics_not_safe_single), single.message)
        assertEquals(Color.RED, single.color)
        assertEquals("Aqua Water, Glycerin, coconut oil", single.input)
        assertEquals(mapOf("coconut oil" to Color.RED), single.spans)

        // Sodium Laureth Sulfate with Sodium Chloride is a listed combination, so both parts turn
        // red. Cetyl Alcohol, which alone gives blue, is not marked beside a high match.
        val combo = check(page, "Water, Sodium Laureth Sulfate, Sodium Chloride, Cetyl Alcohol")
        assertEquals(activity.getString(R.string.cosmetics_not_safe_multiple), combo.message)
        assertEquals(mapOf("Sodium Laureth Sulfate" to Color.RED, "Sodium Chloride" to Color.RED), combo.spans)

        val medium = check(page, "Water, Cetyl Alcohol, Glycerin")
        assertEquals(activity.getString(R.string.cosmetics_blue), medium.message)
        assertEquals(Color.BLUE, medium.color)
        assertEquals(mapOf("Cetyl Alcohol" to Color.BLUE), medium.spans)

        // Sodium Chloride without its partner gets no mark, and the verdict shows safe in
        // colorMain.
        val none = check(page, "Water, Glycerin, Sodium Chloride")
        assertEquals(activity.getString(R.string.cosmetics_safe), none.message)
        assertEquals(safeColor, none.color)
        assertEquals(emptyMap<String, Int>(), none.spans)

        // Laureth-40 gets no span and the verdict is safe, the case this test names as a match
        // inside a word.
        val insideAWord = check(page, "Water, Laureth-40")
        assertEquals(activity.getString(R.string.cosmetics_safe), insideAWord.message)
        assertEquals(emptyMap<String, Int>(), insideAWord.spans)

        page.view<View>(R.id.btnClear).performClick()
        assertEquals(null, check(page, "").message)
    }

    @Test
    fun foodCheckCountsListedFoods() {
        val activity = launch().get()
        val page = showPage<FoodFragment>(activity, 1)

        // Foods are found inside free text as well as in comma lists.
        val one = check(page, "Rice with cheese")
        assertEquals(activity.getString(R.string.food_not_safe_single), one.message)
        assertEquals(Color.RED, one.color)
        assertEquals(mapOf("cheese" to Color.RED), one.spans)

        // Two matches give the multiple verdict. Only the marked texts are compared here, not
        // their colours.
        val two = check(page, "Milk and chocolate")
        assertEquals(activity.getString(R.string.food_not_safe_multiple), two.message)
        assertEquals(setOf("Milk", "chocolate"), two.spans.keys)

        val none = check(page, "Apple and spinach")
        assertEquals(activity.getString(R.string.food_safe), none.message)
        assertEquals(ContextCompat.getColor(activity, R.color.colorMain), none.color)
        assertEquals(emptyMap<String, Int>(), none.spans)
    }
}
