/*
 * Hosts a vertical nested list of placement-support entries inside one row of an outer
 * RecyclerView. Each holder owns one PlacementSupportAdapter created from the root view's context.
 * bindPlacement sets the layout manager and that adapter, then submits the model's data list.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.PlacementSupportAdapter
import app.databinding2.RecyclerBinding
import com.dornerio.tbapp.models.calveDex.PlacementSupportDataModel
import com.dornerio.tbapp.select.R

class PlacementSupportViewHolder2(private val binding: RecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * There is one adapter per holder, kept across rebinds, so a recycled holder reuses it for the
     * new row's data.
     */
    private var adapter = PlacementSupportAdapter(binding.root.context)

    fun bindPlacement(placementDescription: PlacementSupportDataModel) {
        // The layout manager and adapter are set again on every bind, even when the holder is
        // rebound with the same adapter.
        binding.recycler.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapter
        adapter.submitList(placementDescription.data)
    }

    companion object {
        private val LAYOUT = R.layout.placement_support_description

        fun create(inflater: LayoutInflater, parent: ViewGroup): PlacementSupportViewHolder2 {
            val binding = DataBindingUtil.inflate<RecyclerBinding>(inflater, getLayoutRes(), parent, false)
            return PlacementSupportViewHolder2(binding)
        }

        fun getLayoutRes(): Int = LAYOUT
    }
}
