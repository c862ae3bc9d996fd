/*
 * Opens the full list from the cosmetics, food and birth-control pages. It checks the list's title
 * and rows against Storage's lists, checks the search filter, and checks that Back closes the
 * list. rows reads the adapter's items rather than the views, so the whole list is compared and
 * not only the rows laid out.
 */
package com.zaltenia.acnesafe

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ItemsListTest : LaunchedApp() {

    /** Taps Full list on page and returns the list's title and its rows, headers marked with '#'. */
    private fun openList(activity: MainActivity, page: Fragment): Pair<ItemsListFragment, String> {
        page.view<View>(R.id.btnFullList).performClick()
        idle()
        // The list is added to the activity's fragment manager under this tag, not to the page's
        // manager.
        val list = activity.supportFragmentManager.findFragmentByTag("ItemsListFragment") as ItemsListFragment
        return list to list.view<TextView>(R.id.title).text.toString()
    }

    private fun rows(list: ItemsListFragment) =
        (list.view<RecyclerView>(R.id.recycler).adapter as Adapter).items.map {
            // An item that is not a HeaderItem must be a String, or the cast fails the test.
            if (it is HeaderItem) "#" + it.title else it as String
        }

    @Test
    fun fullListsShowTitleHeadersAndRows() {
        val activity = launch().get()
        val (cosmetics, cosmeticsTitle) = openList(activity, showPage<CosmeticsFragment>(activity, 0))
        assertEquals(activity.getString(R.string.cosmetics_title), cosmeticsTitle)
        // Each combination is shown as its parts joined by " + ", sorted in among the single high
        // ingredients. The medium ones follow under their own header.
        val high = (Storage.getCosmetics(activity)!! + Storage.getCosmeticCombo(activity)!!.map { it.joinToString(" + ") }).sorted()
        val expected = listOf("#Ingredients with high comedogenic property") + high +
                "#Ingredients with medium comedogenic property" + Storage.getCosmeticsBlue(activity)!!.sorted()
        assertEquals(expected, rows(cosmetics))
        assertTrue("Sodium Chloride + Sodium Laureth Sulfate" in high)
        // The laid-out rows show the header text without the '#' that only rows adds.
        assertEquals(
            listOf("Ingredients with high comedogenic property", high[0]),
            texts(cosmetics.view<RecyclerView>(R.id.recycler)).take(2)
        )

        val search = cosmetics.view<SearchView>(R.id.searchView)
        // A query keeps both headers even when a section has no match. ALMOND shows that matching
        // ignores case, and an empty query brings back the full list.
        search.setQuery("palm", false)
        assertEquals(
            listOf("#Ingredients with high comedogenic property", "Isopropyl Palmitate", "#Ingredients with medium comedogenic property"),
            rows(cosmetics)
        )
        search.setQuery("ALMOND", true)
        assertEquals("Almond Oil", rows(cosmetics)[2])
        search.setQuery("", false)
        assertEquals(expected, rows(cosmetics))

        // Back removes the list fragment. The food list then has no header and keeps Storage's
        // order, and closing it leaves the pager on the food page.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ItemsListFragment"))

        val (food, foodTitle) = openList(activity, showPage<FoodFragment>(activity, 1))
        assertEquals(activity.getString(R.string.food_title), foodTitle)
        assertEquals(Storage.getFood(activity), rows(food))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)

        val (birthControl, birthTitle) = openList(activity, showPage<BirthControlFragment>(activity, 2))
        assertEquals(activity.getString(R.string.birth_title), birthTitle)
        // The birth-control list has an unsafe section and then a safe one, each in stored order,
        // under headers taken from string resources.
        assertEquals(
            listOf("#" + activity.getString(R.string.unsafe_birth_control)) + Storage.getBadBirth(activity)!! +
                    ("#" + activity.getString(R.string.safe_birth_control)) + Storage.getGoodBirth(activity)!!,
            rows(birthControl)
        )
    }
}
