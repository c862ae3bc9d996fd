/*
 * Supplies the main pager's four section fragments by position, creating each instance once per
 * adapter. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is
 * resumed.
 */
package com.zaltenia.acnesafe

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * List order is page order, and the tab at the same index selects each page.
     */
    private val fragments: List<Fragment> = listOf(
            CosmeticsFragment(),
            FoodFragment(),
            BirthControlFragment(),
            CalendarFragment())

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
