/*
 * Checks free text typed by the user against the stored food list and reports whether it names any
 * listed food. Each list entry found is counted once and has its first occurrence in the input
 * coloured red, and the result label shows the safe, single or multiple verdict. A text watcher
 * removes those red spans once the input's length changes, so stale highlights do not outlive an
 * edit. The binding exists only between onCreateView and onDestroyView, and the clear button is
 * clicked once at setup to start from an empty, hidden state.
 */
package com.zaltenia.acnesafe

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zaltenia.acnesafe.databinding.FragmentFoodBinding

class FoodFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not hold the view
     * hierarchy while its view is gone.
     */
    private var _binding: FragmentFoodBinding? = null

    /**
     * Throws a NullPointerException if used outside the view's lifetime, for example from a
     * callback that fires after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFoodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Editing the input drops the highlighting of found items
                if (before != count) {
                    binding.etInput.text.apply {
                        for (span in getSpans(0, length, ForegroundColorSpan::class.java)) {
                            removeSpan(span)
                        }
                    }
                }
            }
        })

        binding.btnClear.setOnClickListener {
            // This replaces the whole text, which also fires the watcher above and drops any
            // remaining spans.
            binding.etInput.setText("")
            binding.tvResult.visibility = View.GONE
            ActivityUtils.closeKeyboard(requireActivity(), binding.etInput)
        }

        binding.btnCheck.setOnClickListener {
            val text = binding.etInput.text
            // Spans go on a copy, which then replaces the field's text in one setText call.
            val spanText = SpannableString(text)
            if (text.isNullOrEmpty()) return@setOnClickListener
            val foodList = Storage.getFood(requireContext()) ?: return@setOnClickListener
            var totalFoundNumber = 0
            for (el in foodList) {
                // Only the first match per entry is coloured, and each entry adds at most one to
                // the count. For input "milk and milk tea" with entries "milk" and "tea", indices
                // 0..4 and 14..17 turn red and the total is 2, which picks the multiple-items
                // message.
                if (text.contains(el, true)) {
                    val startIndex = text.indexOf(el, ignoreCase = true)
                    spanText.setSpan(
                        ForegroundColorSpan(Color.RED),
                        startIndex, startIndex + el.length,
                        0
                    )
                    totalFoundNumber++
                }
            }
            binding.tvResult.visibility = View.VISIBLE
            // The text colour is set in the same branch that picks the message, so colour and
            // verdict always agree.
            val result = if (totalFoundNumber > 0) {
                binding.tvResult.setTextColor(Color.RED)
                if (totalFoundNumber == 1)
                    R.string.food_not_safe_single
                else
                    R.string.food_not_safe_multiple
            } else {
                binding.tvResult.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorMain
                    )
                )
                R.string.food_safe
            }
            binding.tvResult.setText(result)
            binding.etInput.setText(spanText)
            ActivityUtils.closeKeyboard(
                requireActivity(),
                binding.etInput
            )
        }
        binding.btnFullList.setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(
                        android.R.id.content,
                        ItemsListFragment.getInstance(ItemsListFragment.TYPE_FOOD),
                        "ItemsListFragment"
                )
                .addToBackStack(null)
                .commit()
        }
        // Runs the clear handler once so a freshly created view starts with an empty input, a
        // hidden result and the keyboard closed.
        binding.btnClear.performClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
