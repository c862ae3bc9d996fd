/*
 * Bottom sheet dialog that lists strings through BottomSheetAdapter; setData must be called before
 * the view is created. The list and listener live only in fields, so a fragment recreated by the
 * system starts without them and dismisses itself.
 */
package com.zaltenia.acnesafe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltenia.acnesafe.databinding.DialogFragmentBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: DialogFragmentBottomSheetBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var items: List<String>? = null
    private var clickListener: BottomSheetAdapter.BottomSheetClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (items != null && clickListener != null) {
            binding.rvBottomSheet.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.rvBottomSheet.adapter = BottomSheetAdapter(items!!, clickListener!!)
        } else {
            // Allowing state loss avoids an exception when the dismiss happens after the state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }
    /**
     * Stores the data for onViewCreated; calling it after the view exists does not refresh the
     * adapter.
     */
    fun setData(items: List<String>, clickListener: BottomSheetAdapter.BottomSheetClickListener) {
        this.items = items
        this.clickListener = clickListener
    }

}
