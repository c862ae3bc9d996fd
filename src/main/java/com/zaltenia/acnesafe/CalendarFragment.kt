/*
 * Shows a calendar limited to the last three months and lets the user edit the diary record of the
 * selected day. Breakouts, redness and stress are answered through bottom sheets, and there are
 * free-text fields plus suggestion chips for drinks and supplements. Records are loaded once from
 * Storage into a cached list. Each date's record is looked up, or created and appended, by
 * getDateRecordByCalendarDay, then changed in place by the field listeners. The whole list is
 * written back in onPause. Every listener writes to whatever date the calendar has selected at
 * that moment, so a date must be selected before fillData puts its record on screen.
 */
package com.zaltenia.acnesafe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.zaltenia.acnesafe.databinding.FragmentCalendarBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import org.threeten.bp.LocalDate

class CalendarFragment : Fragment(), OnDateSelectedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws, including from a listener that fires after the view is gone.
     */
    private var _binding: FragmentCalendarBinding? = null
    private val binding: FragmentCalendarBinding
        get() = _binding!!

    /**
     * Diary cache, newest first, null until getItems first runs; records created for viewed dates
     * stay in it and are saved in onPause.
     */
    private var items: MutableList<DateRecord>? = null
    /**
     * Holds only the latest sheet, so hideBottomSheet dismisses that one; opening another sheet
     * drops the reference to the previous one.
     */
    private var bottomSheet: BottomSheetFragment? = null

    /**
     * Default drink chips; the drinks listener compares the field text against these exact strings
     * to decide which chips to restore.
     */
    private val initialDrinks = listOf("Water", "Tea & matcha", "Coffee", "Juice & smoothie")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // default setups
        binding.calendarView.setOnDateChangedListener(this)
        // Today is selected first, so that any field listener fired while today's data is filled
        // in writes to today's record.
        binding.calendarView.setSelectedDate(CalendarDay.today())
        // Selecting in code tells no listener, so today's record is shown here.
        fillData(getDateRecordByCalendarDay(CalendarDay.today()))

        // day decorators
        getItems()
            .map { it.toCalendarDay() }
            .apply {
                // The decorator gets the days that already had a stored record when the view was
                // built; records created later in this session are not marked until the view is
                // recreated.
                binding.calendarView.addDecorator(FilledDayDecorator(this))
            }
        binding.calendarView.addDecorator(TodayDecorator(CalendarDay.today()))

        // set date range
        binding.calendarView.state().edit()
            .setMaximumDate(CalendarDay.today())
            .setMinimumDate(CalendarDay.from(LocalDate.now().minusMonths(3)))
            .commit()

        binding.btnShare.setOnClickListener {
            ShareDialogFragment().show(childFragmentManager, null)
        }

        // Cancel leaves the text unchanged but still goes through changeFieldData, which rewrites
        // the record from the text already shown.
        binding.tvNewBreakouts.setOnClickListener {
            showBottomSheet(
                listOf(getString(R.string.no), getString(R.string.yes), getString(R.string.cancel)),
                BottomSheetAdapter.BottomSheetClickListener {
                    // Only a real answer replaces the text; the Cancel entry shares the list and
                    // must not become the value.
                    if (it == getString(R.string.no) || it == getString(R.string.yes)) {
                        binding.tvNewBreakouts.text = it
                    }
                    changeFieldData(binding.tvNewBreakouts)

                    hideBottomSheet()
                }
            )
        }

        binding.tvStress.setOnClickListener {
            showBottomSheet(
                listOf(
                    getString(R.string.stress_less_than_usual),
                    getString(R.string.stress_as_usual),
                    getString(R.string.stress_more_than_usual),
                    getString(R.string.cancel)
                ),
                BottomSheetAdapter.BottomSheetClickListener {
                    // Same guard as the other sheets: the three stress answers are kept, Cancel is
                    // not.
                    if (it == getString(R.string.stress_less_than_usual) || it == getString(R.string.stress_as_usual) || it == getString(
                            R.string.stress_more_than_usual
                        )
                    ) {
                        binding.tvStress.text = it
                    }
                    changeFieldData(binding.tvStress)

                    hideBottomSheet()
                }
            )
        }

        binding.tvRedness.setOnClickListener {
            showBottomSheet(
                listOf(getString(R.string.no), getString(R.string.yes), getString(R.string.cancel)),
                BottomSheetAdapter.BottomSheetClickListener {
                    if (it == getString(R.string.no) || it == getString(R.string.yes)) {
                        binding.tvRedness.text = it
                    }
                    changeFieldData(binding.tvRedness)

                    hideBottomSheet()
                }
            )
        }

        // Input that does not parse as an integer stores 0, e.g. "" or "3a" give 0 and "12" gives
        // 12.
        binding.etNewBreakouts.addOnTextChangedListener {
            binding.calendarView.selectedDate?.also { date ->
                val dr = getDateRecordByCalendarDay(date)
                dr.newBreakoutsCount = it.toIntOrNull() ?: 0
            }
        }

        // Hides the keyboard when the field loses focus, which setupUI's touch handling and date
        // changes both cause.
        binding.etNewBreakouts.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(v)
            }
        }

        // redness field text save
        binding.etRedness.addOnTextChangedListener {
            binding.calendarView.selectedDate?.also { date ->
                val dr = getDateRecordByCalendarDay(date)
                dr.anyRednessDesc = it
            }
        }
        binding.etRedness.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(v)
            }
        }

        /** Full Active Diary **/
        // diary text save
        binding.etBreakfast.addOnTextChangedListener {
            // Each diary field writes straight into the selected date's record on every change;
            // with no date selected nothing is stored.
            binding.calendarView.selectedDate?.also { date ->
                val dr = getDateRecordByCalendarDay(date)
                dr.breakfast = it
            }
        }
        binding.etLunch.addOnTextChangedListener {
            binding.calendarView.selectedDate?.also { date ->
                val dr = getDateRecordByCalendarDay(date)
                dr.lunch = it
            }
        }
        binding.etDinner.addOnTextChangedListener {
            binding.calendarView.selectedDate?.also { date ->
                val dr = getDateRecordByCalendarDay(date)
                dr.dinner = it
            }
        }
        binding.etSnacks.addOnTextChangedListener {
            binding.calendarView.selectedDate?.also { date ->
                val dr = getDateRecordByCalendarDay(date)
                dr.snacks = it
            }
        }

        // selected drinks save
        binding.etDrinks.addOnTextChangedListener {
            binding.calendarView.selectedDate?.also { date ->
                val dr = getDateRecordByCalendarDay(date)
                // An empty field stores null, the same as a day never filled, which fillData shows
                // as "".
                if (it.isEmpty()) {
                    dr.drinks = null
                } else {
                    dr.drinks = it
                }

                // Restores a chip for any default drink no longer in the text and not already
                // shown, e.g. after it was deleted by hand or on a day with other drinks.
                initialDrinks.forEach { drinkString ->
                    if (!it.contains(drinkString) && !binding.cgDrinks.children.map { (it as Chip).text }
                            .contains(drinkString)) {
                        addChip(binding.cgDrinks, binding.etDrinks, drinkString)
                    }
                }
            }
        }

        // The default drink chips are added once for the view; after that, only the listener above
        // restores them.
        initialDrinks.forEach { s ->
            addChip(binding.cgDrinks, binding.etDrinks, s)
        }

        // selected supplements save
        binding.etVitaminsAndSupplements.addOnTextChangedListener {
            // Suggestions are rebuilt from all stored supplement texts on each change. This
            // listener only adds chips, so a chip whose text has since been typed stays until
            // fillSuggestions clears the group.
            val textList = getSuggestions(
                getItems()
                    .filter { it.vitaminsAndSupplements != null }
                    .map { it.vitaminsAndSupplements!! }
            )

            textList.forEach { text ->
                if (!it.contains(text) && !binding.cgVitamins.children.map { (it as Chip).text }
                        .contains(text)) {
                    addChip(binding.cgVitamins, binding.etVitaminsAndSupplements, text)
                }
            }
        }

        setupUI(binding.root)
    }

    /**
     * Clicking the chip adds its text to the field, after a comma unless the field is blank, and
     * then removes the chip. For example, "Water" plus chip "Coffee" gives "Water, Coffee".
     */
    private fun addChip(chipGroup: ChipGroup, editText: EditText, text: String) {
        val chip = Chip(requireContext())
        chip.text = text
        chip.isCloseIconVisible = false
        chip.setOnClickListener {
            val stringToAppend =
                if (editText.text.trim().isEmpty()) text else ", $text"
            editText.setText(editText.text.append(stringToAppend))
            chipGroup.removeView(it)
        }
        chipGroup.addView(chip)
    }

    override fun onPause() {
        // The supplements typed for the selected date are stored first, as leaving the date does.
        binding.calendarView.selectedDate?.also { date ->
            getDateRecordByCalendarDay(date).vitaminsAndSupplements = getTextToSave(binding.etVitaminsAndSupplements)
        }
        // Saved in the same order getItems builds: sorted by DateComparator, then reversed.
        Storage.saveDiary(
            requireContext(),
            getItems()
                .sortedWith(DateComparator)
                .reversed()
        )

        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    /**
     * Walks the view tree recursively and gives every view that is not an EditText a touch
     * listener. The listener hides the keyboard and moves focus to parentView, so the focused
     * EditText loses focus. Returning false lets the touch still reach the view's own handling.
     * Any touch listener those views already had is replaced.
     */
    fun setupUI(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                activity?.currentFocus?.also { view ->
                    hideKeyboard(view)

                    binding.parentView.requestFocus()
                    binding.parentView.requestFocusFromTouch()
                }
                false
            }
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    /**
     * Loads the diary from Storage only on the first call; later calls return the same mutable
     * list, which other methods append to.
     */
    fun getItems(): MutableList<DateRecord> {
        return items ?: run {
            items =
                Storage.getDiary(requireContext())
                    .sortedWith(DateComparator)
                    .reversed()
                    .toMutableList()
            items!!
        }
    }

    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token; flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showBottomSheet(
        items: List<String>,
        clickListener: BottomSheetAdapter.BottomSheetClickListener
    ) {
        val bottomSheetFragment = BottomSheetFragment()
        bottomSheetFragment.setData(
            items,
            clickListener
        )
        // Shown as a child of this fragment, so the sheet's lifetime is tied to this fragment's.
        bottomSheetFragment.show(childFragmentManager, "BottomSheetFragment")
        bottomSheet = bottomSheetFragment
    }

    private fun hideBottomSheet() {
        // Allows state loss, so a dismissal that runs after the state has been saved does not
        // throw.
        bottomSheet?.dismissAllowingStateLoss()
    }

    override fun onDateSelected(
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        // Focus is cleared before the new day is filled in, so the keyboard closes and no field
        // keeps its editing state across dates.
        activity?.currentFocus?.also { view ->
            hideKeyboard(view)

            binding.parentView.requestFocus()
            binding.parentView.requestFocusFromTouch()
        }

        // Looking up the date creates and caches an empty record if none exists, so merely viewing
        // a date adds a record that onPause will save.
        val dr = getDateRecordByCalendarDay(date)

        if (selected) {
            fillData(dr)
        } else {
            // The supplements field has no save listener, so its text is stored here, against the
            // date being left, and on pause; an empty field stores null.
            dr.vitaminsAndSupplements = getTextToSave(binding.etVitaminsAndSupplements)
        }
    }

    private fun getTextToSave(editText: EditText): String? {
        // Only a completely empty field gives null; whitespace-only text is stored as typed.
        return editText.text.toString().ifEmpty { null }
    }

    private fun fillData(day: DateRecord) {
        // Missing answers are shown as No, and stress as "as usual". These defaults are not
        // written to the record unless the user picks an answer.
        binding.tvNewBreakouts.text = day.newBreakouts ?: getString(R.string.no)

        if (binding.tvNewBreakouts.text == getString(R.string.yes)) {
            binding.llNewBreakouts.visibility = View.VISIBLE
        } else {
            binding.llNewBreakouts.visibility = View.GONE
        }

        // The count is always shown as a number, "0" when none was recorded.
        binding.etNewBreakouts.setText(day.newBreakoutsCount.toString())

        binding.tvRedness.text = day.anyRedness ?: getString(R.string.no)

        if (binding.tvRedness.text == getString(R.string.yes)) {
            binding.llRedness.visibility = View.VISIBLE
        } else {
            binding.llRedness.visibility = View.GONE
        }

        binding.etRedness.setText(day.anyRednessDesc ?: "")

        /** Diary **/
        binding.etBreakfast.setText(day.breakfast ?: "")
        binding.etLunch.setText(day.lunch ?: "")
        binding.etDinner.setText(day.dinner ?: "")
        binding.etSnacks.setText(day.snacks ?: "")
        binding.etDrinks.setText(day.drinks ?: "")

        binding.tvStress.text = day.stress ?: getString(R.string.stress_as_usual)

        binding.etVitaminsAndSupplements.setText(day.vitaminsAndSupplements ?: "")
        // Suggestion chips are rebuilt for this day from every stored supplement entry, leaving
        // out those already in the field.
        fillSuggestions(
            binding.etVitaminsAndSupplements,
            binding.cgVitamins,
            getItems().filter { it.vitaminsAndSupplements != null }
                .map { it.vitaminsAndSupplements!! }
        )
    }

    private fun fillSuggestions(editText: EditText, chipGroup: ChipGroup, texts: List<String>) {
        // The group is cleared first, so chips from the previous day do not pile up.
        chipGroup.removeAllViews()
        getSuggestions(texts).forEach { text ->
            if (!editText.text.toString().contains(text)) {
                addChip(chipGroup, editText, text)
            }
        }
    }

    /**
     * Splits each text on commas and newlines, trims the pieces, counts how often each occurs and
     * returns the distinct pieces, most frequent first. For example, "Zinc, D3" and "Zinc\nOmega"
     * give Zinc 2, D3 1 and Omega 1, returned as Zinc, Omega, D3. Ties come out in reverse of
     * their first appearance, because the ascending sort is stable and the result is then
     * reversed.
     */
    private fun getSuggestions(texts: List<String>): List<String> {
        return texts.map {
            it.split(",", "\n")
                .map { element ->
                    element.trim()
                }
        }
            .flatten()
            .groupingBy { it }
            .eachCount()
            .toList()
            .sortedBy { (_, value) -> value }
            .reversed()
            .map { it.first }
    }

    /**
     * Copies the answer just shown in one of the three sheet fields into the selected date's
     * record, matching the field by view id. For breakouts and redness it also shows or hides the
     * detail row.
     */
    private fun changeFieldData(view: View) {
        if (binding.calendarView.selectedDate != null) {
            val selectedDate = binding.calendarView.selectedDate
            val dr = getDateRecordByCalendarDay(selectedDate!!)
            if (view.id == binding.tvNewBreakouts.id) {
                if (binding.tvNewBreakouts.text == getString(R.string.yes)) {
                    binding.llNewBreakouts.visibility = View.VISIBLE
                } else {
                    binding.llNewBreakouts.visibility = View.GONE
                    // Answering No to breakouts resets the stored count, while the count field
                    // keeps its text.
                    dr.newBreakoutsCount = 0
                }

                dr.newBreakouts = binding.tvNewBreakouts.text.toString()
            } else if (view.id == binding.tvRedness.id) {
                if (binding.tvRedness.text == getString(R.string.yes)) {
                    binding.llRedness.visibility = View.VISIBLE
                } else {
                    binding.llRedness.visibility = View.GONE
                }

                dr.anyRedness = binding.tvRedness.text.toString()
            } else if (view.id == binding.tvStress.id) {
                dr.stress = binding.tvStress.text.toString()
            }
        }
    }

    /**
     * Matches on year, month and day only. When nothing matches, a new record is built from the
     * date and appended to the cache, so repeated calls for one date return that same record.
     */
    private fun getDateRecordByCalendarDay(selectedDate: CalendarDay): DateRecord {
        return getItems().find {
            it.year == selectedDate.year &&
                    it.month == selectedDate.month &&
                    it.day == selectedDate.day
        }
            ?: DateRecord.fromCalendarDay(selectedDate)
                .also { getItems().add(it) }
    }

}
