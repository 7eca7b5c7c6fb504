/*
 * Shows what a course includes as a grid laid out on a single row. One WhatWillYouGetAdapter is
 * created per holder and reused across binds. Each bind rebuilds the GridLayoutManager for the new
 * item count and resubmits the list.
 */
package app.course.viewholder

import app.course.adapters.WhatWillYouGetAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.velviRa.WhatWillYouGet
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetData
import com.dornerio.tbapp.select.R
import app.databinding2.ListBaseBinding

class WhatWillYouGetViewHolder2 (
        private val binding: ListBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once with the holder, so a recycled holder keeps this adapter and only its list
     * changes.
     */
    private val adapter: WhatWillYouGetAdapter = WhatWillYouGetAdapter()

    fun bind(whatWillYouGetData: WhatWillYouGetData) {
        // data must be an ArrayList at runtime, because any other list type makes this cast throw
        // ClassCastException.
        val allIncluded: ArrayList<WhatWillYouGet>  = whatWillYouGetData.data as ArrayList<WhatWillYouGet>
        // One column per item puts every entry on a single row; an empty list still gets one span,
        // since GridLayoutManager rejects zero.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, maxOf(1, allIncluded.size))
        binding.recyclerView.adapter = adapter
        adapter.submitList(allIncluded as ArrayList<Any>)
    }

    companion object {

        private val LAYOUT_RES_ID = R.layout.item_what_will_you_get_parent

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): WhatWillYouGetViewHolder2 {
            // Inflated unattached, and RecyclerView adds the view when the holder is used.
            val binding = DataBindingUtil.inflate<ListBaseBinding>(inflater, getLayoutResId(),
                    viewGroup, false)
            return WhatWillYouGetViewHolder2(binding)
        }

        fun getLayoutResId(): Int {
            return LAYOUT_RES_ID
        }
    }
}
