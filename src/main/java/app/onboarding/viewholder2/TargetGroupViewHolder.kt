/*
 * Shows a row that hosts a horizontal RecyclerView of category chips. create wires the adapter, a
 * SmoothScrollLayoutManager and the item decoration once per holder, and hands the same view model
 * to the child adapter. bind only swaps in the group's category list, forces a full rebind so each
 * chip restyles against the current selection, and scrolls to the selected chip.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.RecyclerBinding2
import app.onboarding.ui.CylaTixViewModel
import app.onboarding.ui.TargetCategoryAdapter
import app.onboarding.ui.TargetCategoryItemDecoration
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import com.dornerio.tbapp.models.onboarding.models.TargetGroupItemsViewType
import com.dornerio.tbapp.onboarding.R

class TargetGroupViewHolder(private val context: Context, private val binding: RecyclerBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The lateinit fields are set only in create, so building the holder through its constructor
     * alone leaves them uninitialized.
     */
    private lateinit var adapter: TargetCategoryAdapter
    private lateinit var smoothScrollLayoutManager: SmoothScrollLayoutManager
    private lateinit var viewModel: CylaTixViewModel

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewModel: CylaTixViewModel
        ): TargetGroupViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerBinding2>(
                inflater, R.layout.target_group_horizontal_item, viewGroup, false
            )
            val holder = TargetGroupViewHolder(context, binding)
            holder.viewModel = viewModel
            holder.adapter = TargetCategoryAdapter(context, viewModel)
            holder.smoothScrollLayoutManager = SmoothScrollLayoutManager(context, RecyclerView.HORIZONTAL, false)
            holder.binding.rv.adapter = holder.adapter
            holder.binding.rv.layoutManager = holder.smoothScrollLayoutManager
            // Added once at creation because addItemDecoration adds another decoration on every
            // call.
            holder.binding.rv.addItemDecoration(TargetCategoryItemDecoration(context))
            return holder
        }
    }

    fun bind(category: TargetGroupItemsViewType) {
        // The list is passed as a List<Any> for the adapter. notifyDataSetChanged then rebinds
        // every chip, so their styles follow the current selection even when the list is
        // unchanged.
        adapter.submitList(category.mainCategory.toList<Any>())
        adapter.notifyDataSetChanged()
        scrollToSelected(category.mainCategory)
    }

    private fun scrollToSelected(list: List<TargetCategoryItem>) {
        // The position is found with indexOf, which compares the current selection to each item by
        // equality.
        val position = list.indexOf(viewModel.selectedCategoryItem.value)
        binding.rv.scrollToPosition(position)
    }

}
