/*
 * Lets the user paste an ingredient list, checks it against stored lists, colours the matched
 * ingredients in the text and shows a verdict. Pressing check strips parentheses, then makes three
 * passes over the same string: single unsafe ingredients, unsafe combinations that count only when
 * every member is present, and a blue list used only if nothing unsafe was found. Matches become
 * red or blue spans on a copy of the text, which is written back into the field at the end. The
 * result view gets the message and colour of the highest-priority case. The binding exists only
 * between onCreateView and onDestroyView.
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
import androidx.core.text.getSpans
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zaltenia.acnesafe.databinding.FragmentCosmeticsBinding

class CosmeticsFragment : Fragment() {

    private var _binding: FragmentCosmeticsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so listeners must only run while
     * the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCosmeticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Drop previous highlighting once the user edits the text
                if (before != count) {
                    binding.etInput.text.apply {
                        getSpans<ForegroundColorSpan>(0, length).forEach { removeSpan(it) }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) = Unit
        })
        binding.btnClear.setOnClickListener {
            binding.etInput.setText("")
            binding.tvResult.isVisible = false
            ActivityUtils.closeKeyboard(
                requireActivity(),
                binding.etInput
            )
        }
        binding.btnCheck.setOnClickListener {
            // Writing the bracket-free text back keeps the field and the span indices below on the
            // same string.
            val input = binding.etInput.text.toString().replace("(", "").replace(")", "")
            binding.etInput.setText(input)
            val inputSS = SpannableString(input)
            // Empty input leaves the result view as it was.
            if (input.isEmpty())
                return@setOnClickListener
            // With no stored list the check stops silently, before any result is shown.
            val cosmetics = Storage.getCosmetics(requireContext()) ?: return@setOnClickListener
            var unsafeCount = 0
            cosmetics.forEach {
                if (input.contains(it, true)) {
                    // Only the first case-insensitive occurrence is tested; for zinc in "Zinc
                    // Oxide" start is 0 and end falls on the space, so it counts, while a first
                    // hit inside "zincate" is followed by a letter and does not.
                    val start = input.indexOf(it, 0, true)
                    val end = start + it.length
                    // Only count whole-word matches
                    if ((start == 0 || !input[start - 1].isLetterOrDigit())
                        && (end == input.length || !input[end].isLetterOrDigit())
                    ) {
                        unsafeCount++
                        inputSS.setSpan(ForegroundColorSpan(Color.RED), start, end, 0)
                    }
                }
            }
            // A combination is unsafe only when all of its ingredients are present
            Storage.getCosmeticCombo(requireContext())?.forEach { combo ->
                val isIncluded = combo.isNotEmpty() && combo.all { input.contains(it, true) }
                // Without isNotEmpty an empty combination would pass, because all on an empty list
                // returns true.
                if (isIncluded) {
                    combo.forEach {
                        // Each member of a matched combination adds one, so a two-ingredient
                        // combination alone gives 2 and the plural message.
                        unsafeCount++
                        val start = input.indexOf(it, 0, true)
                        val end = start + it.length
                        // Only the left boundary is checked here, and the count has already been
                        // raised even when no span is set.
                        if (start == 0 || !input[start - 1].isLetterOrDigit()) {
                            inputSS.setSpan(ForegroundColorSpan(Color.RED), start, end, 0)
                        }
                    }
                }
            }
            // A missing blue list behaves like an empty one instead of stopping the check.
            val cosmeticsBlue = Storage.getCosmeticsBlue(requireContext()) ?: listOf()
            var blueCount = 0
            // Blue matches are searched only when nothing unsafe was found, so blue and red
            // highlighting never mix.
            if (unsafeCount == 0) {
                cosmeticsBlue.forEach {
                    if (input.contains(it, true)) {
                        val start = input.indexOf(it, 0, true)
                        val end = start + it.length
                        if (start == 0 || !input[start - 1].isLetterOrDigit()) {
                            blueCount++
                            inputSS.setSpan(ForegroundColorSpan(Color.BLUE), start, end, 0)
                        }
                    }
                }
            }
            binding.tvResult.isVisible = true
            binding.tvResult.setText(
                when {
                    // Priority is unsafe, then blue, then safe; each branch sets the text colour
                    // as a side effect and yields the string resource.
                    unsafeCount > 0 -> {
                        binding.tvResult.setTextColor(Color.RED)
                        if (unsafeCount == 1)
                            R.string.cosmetics_not_safe_single
                        else
                            R.string.cosmetics_not_safe_multiple
                    }
                    blueCount > 0 -> {
                        binding.tvResult.setTextColor(Color.BLUE)
                        R.string.cosmetics_blue
                    }
                    else -> {
                        binding.tvResult.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorMain))
                        R.string.cosmetics_safe
                    }
                }
            )
            // The coloured copy replaces the field's text only after all spans are set.
            binding.etInput.setText(inputSS)
            ActivityUtils.closeKeyboard(
                requireActivity(),
                binding.etInput
            )
        }
        binding.btnFullList.setOnClickListener {
            // Replaces the activity's content root and adds the transaction to the back stack, so
            // Back returns to this screen.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ItemsListFragment.getInstance(ItemsListFragment.TYPE_COSMETICS), "ItemsListFragment")
                .addToBackStack(null)
                .commit()
        }
        // Runs the clear handler once, so each new view starts empty with the result hidden and
        // the keyboard closed.
        binding.btnClear.performClick()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
