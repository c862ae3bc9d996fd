/*
 * Shows a list of strings as tappable rows; tapping a row's title passes that row's string to the
 * listener given to the adapter.
 */
package com.zaltenia.acnesafe

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltenia.acnesafe.databinding.ItemBottomSheetBinding

class BottomSheetAdapter(
    private val items: List<String>,
    private val clickListener: BottomSheetClickListener
) :
        RecyclerView.Adapter<BottomSheetAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.inflate(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(items[position], clickListener)
    }

    override fun getItemCount() = items.size
    /**
     * The private constructor leaves inflate as the only way to create a holder; it inflates
     * without attaching to the parent, as RecyclerView requires.
     */
    class ViewHolder private constructor(private val binding: ItemBottomSheetBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object {

            fun inflate(
                parent: ViewGroup
            ): ViewHolder {
                val binding = ItemBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

        fun setData(value: String, clickListener: BottomSheetClickListener) {
            binding.title.text = value
            // The listener is set again on each bind, so a recycled holder reports the string it
            // now shows.
            binding.title.setOnClickListener {
                clickListener.onItemClick(value)
            }
        }

    }

    // Интерфейс для обработки нажатий
    fun interface BottomSheetClickListener {
        /**
         * A fun interface, so callers can pass a lambda.
         */
        fun onItemClick(value: String)
    }
}
