/*
 * Hosts a horizontal nested RecyclerView of filter rows inside a cell of an outer list. bind
 * builds a new FilterAdapter from the view model and submits the FilterData list, which also sets
 * the layout manager and adapter each time. create attaches FilterItemDecoration once, when the
 * holder is inflated.
 */
package practice.filter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cytano.ui2.CytaNoViewModel
import app.databinding3.RecyclerOnlyBinding2
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.practice.models.FilterData

class FilterGroupViewHolder(
    private val binding: RecyclerOnlyBinding2,
    private val fragmentManager: FragmentManager,
    private val activity: Activity
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on every bind; it is null only before the first bind.
     */
    private var adapter: FilterAdapter? = null

    private fun initAdapter(viewModel: CytaNoViewModel, list: List<FilterData>) {
        adapter = FilterAdapter(
            itemView.context,
            fragmentManager,
            viewModel
        )

        submitItems(list)
    }

    private fun submitItems(list: List<FilterData>) {
        // The layout manager and adapter are reassigned on each submit, so the nested list always
        // uses the adapter just created.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerView.adapter = adapter
        adapter?.submitList(list)
    }

    fun bind(viewModel: CytaNoViewModel, data: List<FilterData>) {
        initAdapter(viewModel, data)
    }

    companion object {
        private val layoutId = R.layout.item_filter_group

        fun getLayoutId(): Int = layoutId

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager,
            activity: Activity
        ): FilterGroupViewHolder {
            val binding =
                DataBindingUtil.inflate<RecyclerOnlyBinding2>(
                    inflater,
                    getLayoutId(),
                    viewGroup,
                    false
                )

            // The decoration is added at creation, not in bind, so it is attached once per
            // inflated view rather than stacking up on each rebind.
            binding.recyclerView.addItemDecoration(
                FilterItemDecoration(binding.root.context)
            )

            return FilterGroupViewHolder(binding, fragmentManager, activity)
        }


    }
}
