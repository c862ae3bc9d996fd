/*
 * Shows a scrollable, searchable list for one of three categories chosen by an integer argument
 * set through getInstance. onViewCreated builds a flat list of header items and entries from
 * Storage, keeps it unfiltered in itemsOriginal and hands it to the adapter and a sticky-header
 * layout manager. Typing or submitting a query swaps the adapter's items for a filtered copy of
 * itemsOriginal, and an empty query restores the full list. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.zaltenia.acnesafe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.zaltenia.acnesafe.databinding.FragmentItemsListBinding
import com.yuyang.stickyheaders.StickyLinearLayoutManager

class ItemsListFragment : Fragment() {

    private var _binding: FragmentItemsListBinding? = null
    /**
     * The unfiltered list. Every search filters from this copy, so earlier queries never narrow
     * later ones.
     */
    private var itemsOriginal: List<Any> = ArrayList()
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentItemsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // The cast relies on onViewCreated having installed an Adapter before any query
                // arrives.
                val adapter = binding.recycler.adapter as Adapter
                when {
                    query.isNullOrEmpty() -> {
                        adapter.items = itemsOriginal
                    }
                    else -> {
                        val list = ArrayList<Any>()
                        for (item in itemsOriginal) {
                            // Headers are always kept, so a section's header still shows when none
                            // of its entries match.
                            if (item is HeaderItem) {
                                list.add(item)
                            } else if (item.toString().contains(query, ignoreCase = true)) {
                                list.add(item)
                            }
                        }
                        adapter.items = list
                    }
                }
                adapter.notifyDataSetChanged()
                return true
            }

            // Repeats the submit logic so the list filters live on every keystroke.
            override fun onQueryTextChange(newText: String?): Boolean {
                val adapter = binding.recycler.adapter as Adapter
                when {
                    newText.isNullOrEmpty() -> {
                        adapter.items = itemsOriginal
                    }
                    else -> {
                        val list = ArrayList<Any>()
                        for (item in itemsOriginal) {
                            if (item is HeaderItem) {
                                list.add(item)
                            } else if (item.toString().contains(newText, ignoreCase = true)) {
                                list.add(item)
                            }
                        }
                        adapter.items = list
                    }
                }
                adapter.notifyDataSetChanged()
                return true
            }

        })

        // requireArguments() throws if the fragment was not given arguments, while a missing key
        // falls back to cosmetics.
        val type = requireArguments().getInt(ARG_TYPE, TYPE_COSMETICS)
        val list = ArrayList<Any>()

        when (type) {
            TYPE_COSMETICS -> {
                binding.title.setText(R.string.cosmetics_title)
                // The !! throws if Storage has no cosmetics data, and the same holds for the other
                // lists loaded below.
                val listOfHighComedogenicProperty = Storage.getCosmetics(requireContext())!!.toMutableList()

                Storage.getCosmeticCombo(requireContext())?.forEach {
                    // Each combination becomes one entry, e.g. ["A", "B"] becomes "A + B", sorted
                    // together with the single ingredients.
                    listOfHighComedogenicProperty += it.joinToString(" + ")
                }
                if (listOfHighComedogenicProperty.size > 1) {
                    listOfHighComedogenicProperty.sortBy { it }
                }

                list.add(HeaderItem("Ingredients with high comedogenic property"))
                list.addAll(listOfHighComedogenicProperty)

                list.add(HeaderItem("Ingredients with medium comedogenic property"))
                list.addAll(
                    Storage.getCosmeticsBlue(requireContext())!!.sortedWith(
                        compareBy { it }
                    )
                )
            }
            // Food entries get no header, so the search still works but nothing sticks at the top.
            TYPE_FOOD -> {
                binding.title.setText(R.string.food_title)
                list.addAll(Storage.getFood(requireContext())!!)
            }
            else -> {
                binding.title.setText(R.string.birth_title)
                list.add(HeaderItem(getString(R.string.unsafe_birth_control)))
                list.addAll(Storage.getBadBirth(requireContext())!!)
                list.add(HeaderItem(getString(R.string.safe_birth_control)))
                list.addAll(Storage.getGoodBirth(requireContext())!!)
            }
        }
        itemsOriginal = list
        val adapter = Adapter(list)
        // The layout manager and the recycler receive the same adapter instance.
        binding.recycler.layoutManager = StickyLinearLayoutManager(requireContext(), adapter)
        binding.recycler.adapter = adapter
    }

    companion object {
        const val TYPE_COSMETICS = 0
        const val TYPE_FOOD = 1
        const val TYPE_BIRTH_CONTROL = 2
        private const val ARG_TYPE = "ARG_TYPE"
        /**
         * Puts the type into the fragment's arguments, where onViewCreated reads it back under
         * ARG_TYPE.
         */
        fun getInstance(type: Int): ItemsListFragment =
            ItemsListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
