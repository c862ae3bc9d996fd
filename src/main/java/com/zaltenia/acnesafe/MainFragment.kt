/*
 * Holds the main screen: a view pager of sections and a bottom tab row built from resource arrays.
 * Selecting a tab moves the pager through onTabSelected, and a TabLayoutOnPageChangeListener moves
 * the tab selection when the page changes, keeping the two in step. The pager is set up before the
 * tabs in onViewCreated. showLoading and hideLoading let other code toggle the loading view while
 * this fragment's view exists.
 */
package com.zaltenia.acnesafe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.zaltenia.acnesafe.databinding.FragmentMainBinding
import com.zaltenia.acnesafe.databinding.ItemTabBinding
import com.google.android.material.tabs.TabLayout

class MainFragment : Fragment(), TabLayout.OnTabSelectedListener {

    private var _binding: FragmentMainBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        initBottomTabs()
    }

    fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loading.visibility = View.GONE
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
    }

    private fun initBottomTabs() {
        // Removing first prevents a second registration if this runs again on the same tab layout.
        binding.tabLayout.removeOnTabSelectedListener(this)
        binding.tabLayout.addOnTabSelectedListener(this)
        val resIcons = resources.obtainTypedArray(R.array.icon_tab)
        val resTitles = resources.obtainTypedArray(R.array.title_tab)
        val colors = ContextCompat.getColorStateList(requireContext(), R.color.tab_color_selector)
        // The icon array sets the tab count, so the title array needs at least as many entries.
        // Index i pairs icon i with title i.
        val iconCount = resIcons.length()
        for (i in 0 until iconCount) {
            val tab = binding.tabLayout.newTab()
            val tabLayoutBinding = ItemTabBinding.inflate(layoutInflater, binding.tabLayout, false)
            tabLayoutBinding.ivItemTab.setImageResource(resIcons.getResourceId(i, -1))
            // One colour state list drives both the icon tint and the title colour, so they change
            // together with the tab's state.
            DrawableCompat.setTintList(DrawableCompat.wrap(tabLayoutBinding.ivItemTab.drawable), colors)
            tabLayoutBinding.tvItemTab.setText(resTitles.getResourceId(i, -1))
            tabLayoutBinding.tvItemTab.setTextColor(colors)
            tab.customView = tabLayoutBinding.root
            binding.tabLayout.addTab(tab)
        }
        // Typed arrays must be recycled once read so the framework can reuse them.
        resIcons.recycle()
        resTitles.recycle()
    }

    private fun initViewPager() {
        // childFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        val adapter = PagerAdapter(childFragmentManager)
        // With four pages, a limit of 3 keeps every page alive from any position, e.g. from page 0
        // pages 1 to 3 stay within range.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter
        binding.viewPager.setPagingEnabled(false)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
