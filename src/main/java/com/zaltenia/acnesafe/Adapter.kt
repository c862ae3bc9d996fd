/*
 * Shows a mixed list in a RecyclerView: HeaderItem entries become header rows and every other
 * entry is bound as a String row. getItemViewType picks the row type from each element's class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the element back to
 * fill the title text. getAdapterData hands the same list to the sticky-header library.
 */
package com.zaltenia.acnesafe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yuyang.stickyheaders.AdapterDataProvider

/**
 * Assigning items calls no notify method here, so the caller must tell the RecyclerView that the
 * list changed.
 */
class Adapter(var items: List<Any>) : RecyclerView.Adapter<Adapter.BaseViewHolder>(), AdapterDataProvider {
    private class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.title)

    }

    private class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.title)
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is HeaderItem) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            val view = inflater.inflate(R.layout.item_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_item, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.textView.text = (items[position] as HeaderItem).title
        } else {
            (holder as ItemViewHolder).textView.text = items[position] as String
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getAdapterData(): List<*> {
        return items
    }

    companion object {
        private const val TYPE_HEADER = 0

        private const val TYPE_ITEM = 1
    }
}
