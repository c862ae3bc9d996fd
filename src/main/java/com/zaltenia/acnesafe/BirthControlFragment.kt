/*
 * Checks a typed name against two stored lists and, when the name is in neither, asks follow-up
 * radio questions to reach a second verdict. screenType carries the state between handlers:
 * btnCheck sets 1 or 2 from the lookup, the radio listeners run checkChanged to set 3 or fall back
 * to 2, and btnClear resets it to 0. Every handler then calls setUiMode to show or hide views for
 * that state. All view access goes through binding, so it works only while the view exists.
 */
package com.zaltenia.acnesafe

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zaltenia.acnesafe.databinding.FragmentBirthBinding

class BirthControlFragment : Fragment() {

    private var _binding: FragmentBirthBinding? = null
    /**
     * Only setUiMode reads this; a value outside 0 to 3 would leave every visibility as it was.
     */
    private var screenType: Int = 0 // 0 - начальная, 1 - когда нажили "проверить" 2 - когда выбрали препарат но в списке нет, 3 - когда ответили на все вопросы.

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBirthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // clearCheck fires the radio listeners, whose checkChanged falls to its else branch and
        // sets screenType to 2, so the reset to 0 has to come after the clears.
        binding.btnClear.setOnClickListener {
            binding.etInput.setText("")
            ActivityUtils.closeKeyboard(requireActivity(), binding.etInput)
            binding.radioGroup.clearCheck()
            binding.radioGroup2.clearCheck()
            screenType = 0
            setUiMode()
        }
        binding.btnCheck.setOnClickListener {


            ActivityUtils.closeKeyboard(requireActivity(), binding.etInput)

            val input: Editable? = binding.etInput.text

            // Empty input leaves the screen as it was, apart from the closed keyboard.
            if (input.isNullOrEmpty()) return@setOnClickListener

            // Clearing fires the checked-change listeners, even when nothing was checked, which
            // run checkChanged and setUiMode. The lookup below then sets screenType again.
            binding.radioGroup.clearCheck()
            binding.radioGroup2.clearCheck()

            // Each stored name is compared with the trimmed input, ignoring case, so " Foo "
            // matches "foo"; both lists must be non-null or the !! throws.
            val isGoodProgestin = Storage.getGoodBirth(requireContext())!!.any { item ->
                input.toString().trim().equals(item, ignoreCase = true)
            }
            val isBadProgestin = Storage.getBadBirth(requireContext())!!.any { item ->
                input.toString().trim().equals(item, ignoreCase = true)
            }

            when {
                // The good list is checked first, so a name found in both lists is reported safe.
                isGoodProgestin -> {
                    screenType = 1
                    binding.tvResultFirst.setText(R.string.birth_safe)
                    binding.tvResultFirst.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorMain))
                }
                isBadProgestin -> {
                    screenType = 1
                    binding.tvResultFirst.setText(R.string.birth_unsafe)
                    binding.tvResultFirst.setTextColor(Color.RED)
                }
                else -> {
                    screenType = 2
                    binding.tvResultFirst.setText(R.string.birth_not_found)
                    binding.tvResultFirst.setTextColor(Color.BLACK)
                }
            }
            setUiMode()
        }

        // Both groups share this handler, so the second verdict is recomputed whenever either
        // group changes.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            checkChanged()
            setUiMode() }


        binding.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            checkChanged()
            setUiMode()
        }
        binding.btnFullList.setOnClickListener {
            // The full list replaces the whole activity content and goes on the back stack, so
            // Back returns to this screen.
            requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                            android.R.id.content,
                            ItemsListFragment.getInstance(ItemsListFragment.TYPE_BIRTH_CONTROL),
                            "ItemsListFragment"
                    )
                    .addToBackStack(null)
                    .commit()
        }

        // Runs the clear handler once so the screen starts in state 0 with empty input and no
        // answers.
        binding.btnClear.performClick()
    }

    /**
     * Tests the branches in order: rbLower alone gives unsafe, then rbLevonorgestel or
     * rbNorgestrel gives unsafe, and only rbGreater together with rbAnotherType gives safe. Any
     * other combination, such as a single answer, sets screenType back to 2, which hides tvResult
     * without clearing its text.
     */
    private fun checkChanged() {
        when {
            binding.rbLower.isChecked -> {
                screenType = 3
                binding.tvResult.setText(R.string.birth_unsafe)
                binding.tvResult.setTextColor(Color.RED)
            } binding.rbLevonorgestel.isChecked || binding.rbNorgestrel.isChecked -> {
            screenType = 3
            binding.tvResult.setText(R.string.birth_unsafe)
            binding.tvResult.setTextColor(Color.RED)

        } binding.rbGreater.isChecked && binding.rbAnotherType.isChecked -> {
            screenType = 3
            binding.tvResult.setText(R.string.birth_safe)
            binding.tvResult.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorMain))
        } else -> {
            screenType = 2
        }
        }

    }

    /**
     * Maps screenType to the visibility of six views; each state reveals more of the form, and
     * only state 3 shows tvResult and hides btnFullList.
     */
    private fun setUiMode() {
        when (screenType) {
            0 -> {

                binding.tvResultFirst.visibility = View.GONE
                binding.radioGroup.visibility = View.GONE
                binding.radioGroup2.visibility = View.GONE
                binding.tvChooseProgestin.visibility = View.GONE
                binding.tvResult.visibility = View.GONE
                binding.btnFullList.visibility = View.VISIBLE

            }
            1 -> {

                binding.tvResultFirst.visibility = View.VISIBLE
                binding.radioGroup.visibility = View.GONE
                binding.radioGroup2.visibility = View.GONE
                binding.tvChooseProgestin.visibility = View.GONE
                binding.tvResult.visibility = View.GONE
                binding.btnFullList.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvResultFirst.visibility = View.VISIBLE
                binding.radioGroup.visibility = View.VISIBLE
                binding.radioGroup2.visibility = View.VISIBLE
                binding.tvChooseProgestin.visibility = View.VISIBLE
                binding.tvResult.visibility = View.GONE
                binding.btnFullList.visibility = View.VISIBLE
            }
            3 -> {
                binding.tvResultFirst.visibility = View.VISIBLE
                binding.radioGroup.visibility = View.VISIBLE
                binding.radioGroup2.visibility = View.VISIBLE
                binding.tvChooseProgestin.visibility = View.VISIBLE
                binding.tvResult.visibility = View.VISIBLE
                binding.btnFullList.visibility = View.GONE

            }
        }
    }

    /**
     * Drops the binding so the fragment holds no view after destruction; reading binding after
     * this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
