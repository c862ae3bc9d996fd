/*
 * Checks the main screen after launch. It covers the four tab titles, the lists the splash stored
 * from the served data, and that pages change through the tabs. It also checks that when the
 * request fails, the lists already in Storage stay and the main screen still opens.
 */
package com.zaltenia.acnesafe

import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class MainScreenTest : LaunchedApp() {

    @Test
    fun splashLoadsTheListsAndTheTabsShowTheirPages() {
        val activity = launch().get()
        assertEquals(listOf("Cosmetics", "Food", "Birth control", "Diary"), tabTitles(activity))
        assertEquals("Isopropyl Myristate", Storage.getCosmetics(activity)!!.first())
        assertEquals(listOf("Lanolin", "Mineral Oil"), Storage.getCosmeticCombo(activity)!![1])
        assertTrue(Storage.getCosmeticsBlue(activity)!!.contains("Cetyl Alcohol"))
        assertTrue(Storage.getFood(activity)!!.contains("Milk"))
        assertTrue(Storage.getGoodBirth(activity)!!.contains("Yasmin"))
        assertTrue(Storage.getBadBirth(activity)!!.contains("Microgynon"))

        val cosmetics = showPage<CosmeticsFragment>(activity, 0)
        val birthControl = showPage<BirthControlFragment>(activity, 2)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.currentItem)
        // The pager does not consume a touch-down, so a swipe cannot move it. Only the tabs change
        // pages.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
        // The page in view is resumed, and the cosmetics page left two tabs earlier is not.
        assertTrue(birthControl.isResumed)
        assertFalse(cosmetics.isResumed)
        assertTrue(showPage<CalendarFragment>(activity, 3).isResumed)
    }

    @Test
    fun whenTheRequestFailsTheStoredListsStayAndTheMainScreenShows() {
        // Only the first two of the six lists are filled. The test expects the 404 from the
        // missing path to leave them unchanged.
        val stored = DataItem(listOf("Coconut Oil"), listOf("Milk"), listOf(), listOf(), listOf(), listOf())
        Storage.saveData(RuntimeEnvironment.getApplication(), stored)
        pointClientAt("/missing.json")
        val activity = launch().get()
        assertNotNull(mainFragment(activity))
        assertEquals(4, tabTitles(activity).size)
        assertEquals(listOf("Coconut Oil"), Storage.getCosmetics(activity))
    }
}
