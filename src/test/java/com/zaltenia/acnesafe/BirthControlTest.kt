/*
 * Drives the birth-control page through one scenario, so every step starts from the state the
 * previous one left. An empty name shows nothing. A known pill name, trimmed and matched
 * regardless of case, gives a safe or unsafe verdict in tvResultFirst. An unknown name opens two
 * question groups whose answers give the verdict in tvResult. Clear empties the field, unchecks
 * the answers and hides every result.
 */
package com.zaltenia.acnesafe

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BirthControlTest : LaunchedApp() {

    @Test
    fun pillNamesAndAnswersGiveTheResult() {
        val activity = launch().get()
        val page = showPage<BirthControlFragment>(activity, 2)
        val first = page.view<TextView>(R.id.tvResultFirst)
        val result = page.view<TextView>(R.id.tvResult)
        val questions = page.view<RadioGroup>(R.id.radioGroup)
        fun check(name: String) {
            page.view<EditText>(R.id.et_input).setText(name)
            page.view<View>(R.id.btnCheck).performClick()
        }
        fun tap(id: Int) = page.view<View>(id).performClick()
        fun assertResultsHidden() {
            for (id in listOf(R.id.tvResultFirst, R.id.radioGroup, R.id.radioGroup2, R.id.tvChooseProgestin, R.id.tvResult)) {
                assertEquals(View.GONE, page.view<View>(id).visibility)
            }
        }

        check("")
        assertResultsHidden()

        check("  YASMIN ")
        assertEquals(activity.getString(R.string.birth_safe), first.text.toString())
        assertEquals(View.VISIBLE, first.visibility)
        assertEquals(View.GONE, questions.visibility)

        // An empty check after a verdict leaves that verdict in view, unlike the empty check at
        // the start, which shows nothing.
        check("")
        assertEquals(activity.getString(R.string.birth_safe), first.text.toString())
        assertEquals(View.VISIBLE, first.visibility)
        assertEquals(View.GONE, questions.visibility)

        check("Microgynon")
        assertEquals(activity.getString(R.string.birth_unsafe), first.text.toString())
        assertEquals(Color.RED, first.currentTextColor)

        // A name in neither list shows both question groups, while tvResult stays hidden until an
        // answer is chosen.
        check("Unknown pill")
        assertEquals(activity.getString(R.string.birth_not_found), first.text.toString())
        assertEquals(View.VISIBLE, questions.visibility)
        assertEquals(View.VISIBLE, page.view<View>(R.id.radioGroup2).visibility)
        assertEquals(View.GONE, result.visibility)

        tap(R.id.rbLower)
        assertEquals(activity.getString(R.string.birth_unsafe), result.text.toString())
        assertEquals(View.VISIBLE, result.visibility)
        assertEquals(View.GONE, page.view<View>(R.id.btnFullList).visibility)

        // Tapping the checked rbLower again unchecks it, which leaves the group at id -1 and hides
        // the result.
        tap(R.id.rbLower)
        assertEquals(-1, questions.checkedRadioButtonId)
        assertEquals(View.GONE, result.visibility)

        // After rbGreater the verdict depends on the second group: rbLevonorgestel gives unsafe
        // and rbAnotherType gives safe.
        tap(R.id.rbGreater)
        tap(R.id.rbLevonorgestel)
        assertEquals(activity.getString(R.string.birth_unsafe), result.text.toString())
        tap(R.id.rbAnotherType)
        assertEquals(activity.getString(R.string.birth_safe), result.text.toString())
        assertEquals(View.VISIBLE, result.visibility)

        tap(R.id.btnClear)
        assertTrue(page.view<EditText>(R.id.et_input).text.isEmpty())
        assertEquals(-1, questions.checkedRadioButtonId)
        assertResultsHidden()
        assertEquals(View.VISIBLE, page.view<View>(R.id.btnFullList).visibility)
    }
}
