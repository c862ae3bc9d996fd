/*
 * Builds the share report from three sources: the name and phone fields, the range selected on the
 * calendar, and the records held by the parent CalendarFragment. The chips only set the calendar's
 * range, and buildReport reads the selection back, so a range picked by hand and one set by a chip
 * are handled alike. The dialog must be shown as a child of a CalendarFragment, or the cast in
 * buildReport throws when Send is tapped.
 */
package com.zaltenia.acnesafe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.zaltenia.acnesafe.databinding.DialogShareBinding
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.threeten.bp.LocalDate

/**
 * Shares the diary of a chosen period as plain text. Shown from CalendarFragment, whose list of
 * records it reads, so edits not yet saved are included.
 */
class ShareDialogFragment : DialogFragment() {

    private var _binding: DialogShareBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Range mode makes selectedDates hold every day between the two ends, not just the ends.
        binding.calendar.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE)
        // The bounds are fixed when the view is made: no day after today, and none earlier than
        // three months back, which the longest chip matches exactly.
        binding.calendar.state().edit()
            .setMaximumDate(CalendarDay.today())
            .setMinimumDate(CalendarDay.from(LocalDate.now().minusMonths(3)))
            .commit()

        binding.cgDrinks.setOnCheckedChangeListener { _, checkedId ->
            val today = LocalDate.now()
            // Each chip gives the first day, with today as the last and both included, so two
            // weeks selects 15 days; minusMonths clamps, so one month back from a 31st lands on
            // the last day of a shorter month.
            val first = when (checkedId) {
                R.id.chip_two_weeks -> today.minusDays(14)
                R.id.chip_one_month -> today.minusMonths(1)
                R.id.chip_two_months -> today.minusMonths(2)
                R.id.chip_three_months -> today.minusMonths(3)
                else -> return@setOnCheckedChangeListener
            }
            binding.calendar.selectRange(CalendarDay.from(first), CalendarDay.from(today))
        }

        binding.btnSend.setOnClickListener {
            // The report is built at tap time, so it reflects the fields and range as they stand
            // then.
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, buildReport())
            startActivity(Intent.createChooser(send, getString(R.string.share_title)))
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    /**
     * The name and phone number, then each day of the selected period that has filled fields,
     * oldest first, with those fields under their labels.
     */
    private fun buildReport(): String {
        // The name and phone lines are always written, even when empty.
        val report = StringBuilder()
            .appendLine(getString(R.string.report_line, getString(R.string.name_surname), binding.etNameSurname.text))
            .appendLine(getString(R.string.report_line, getString(R.string.phone_number), binding.etPhoneNumber.text))
        // Each selected day becomes a DateRecord, so the filter below matches stored records
        // through DateRecord equality.
        val days = binding.calendar.selectedDates.map { DateRecord.fromCalendarDay(it) }
        (parentFragment as CalendarFragment).getItems()
            .filter { it in days }
            .sortedWith(DateComparator)
            .forEach { record ->
                val breakouts = record.newBreakouts?.let {
                    /**
                     * A count of 0 or less is left out: "chin" with count 3 gives "chin, 3", and
                     * with 0 just "chin"; with no breakouts text, the count is dropped too.
                     */
                    if (record.newBreakoutsCount > 0) "$it, ${record.newBreakoutsCount}" else it
                }
                val redness = record.anyRedness?.let {
                    // Likewise, the description follows a comma only when it is non-empty.
                    if (record.anyRednessDesc.isNullOrEmpty()) it else "$it, ${record.anyRednessDesc}"
                }
                // Fixes the order of a day's lines; line() turns empty values into null, which
                // filterNotNull drops.
                val lines = listOf(
                    line(R.string.new_breakouts, breakouts),
                    line(R.string.redness, redness),
                    line(R.string.stress, record.stress),
                    line(R.string.breakfast, record.breakfast),
                    line(R.string.lunch, record.lunch),
                    line(R.string.dinner, record.dinner),
                    line(R.string.snacks, record.snacks),
                    line(R.string.drinks, record.drinks),
                    line(R.string.vitamins_and_supplements, record.vitaminsAndSupplements)
                ).filterNotNull()
                // A day with no filled field gets no date header either.
                if (lines.isNotEmpty()) {
                    // A blank line separates days, and LocalDate prints as year-month-day.
                    report.appendLine().appendLine(record.toCalendarDay().date.toString())
                    lines.forEach { report.appendLine(it) }
                }
            }
        return report.toString()
    }

    private fun line(@StringRes label: Int, value: String?) =
        if (value.isNullOrEmpty()) null else getString(R.string.report_line, getString(label), value)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view tree, since the fragment object can outlive its view.
        _binding = null
    }
}
