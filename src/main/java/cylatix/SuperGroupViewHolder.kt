/*
 * Hosts the horizontal row of super groups. create inflates the row layout and adds a horizontal
 * divider once per inflated view, drawn with the custom drawable when it resolves and with the
 * default divider otherwise. bindResponse attaches a SuperGroupAdapter on first use. On each
 * response with data, it submits the groups, scrolls toward the view model's index and forces a
 * full rebind.
 */
package cylatix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.layouts.RecyclerHolderBaseBinding

import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.ui.R

import ralbedor.RalbeDorViewModel

class SuperGroupViewHolder(
    private val context: Context,
    private val binding: RecyclerHolderBaseBinding,
    private val viewModel: RalbeDorViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter = SuperGroupAdapter(viewModel)

    fun bindResponse(response: TargetSuperGroupResponse?) {
        // The attached adapter marks a holder as already set up, so a reused holder keeps its
        // layout manager and adapter.
        val areAlreadySet = binding.recyclerView.adapter != null
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (!areAlreadySet) {
            binding.recyclerView.layoutManager = layoutManager
            (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            binding.recyclerView.adapter = adapter
        }
        // Only refresh the list when the response carries data
        if (arrayOf(response?.data).none { it == null }) {
            adapter.submitList(response?.data?.superGroup)
            // Scrolls the row to the selected group (the view model's PYP status index) after each new list.
            binding.recyclerView.smoothScrollToPosition(viewModel.getPypStatus())
            // submitList diffs in the background, whereas this rebinds every visible card at once,
            // so selection looks change even for groups the diff treats as unchanged.
            adapter.notifyDataSetChanged()
        }

    }

    companion object {
        fun create(
            context: Context,
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: RalbeDorViewModel
        ): SuperGroupViewHolder {
            val binding: RecyclerHolderBaseBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.new_exam_categories_design,
                parent,
                false
            )
            // Adding the divider here rather than in bindResponse keeps rebinding from stacking
            // decorations.
            val divider = DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.HORIZONTAL)
            ContextCompat.getDrawable(
                binding.recyclerView.context,
                com.dornerio.tbapp.resource_module.R.drawable.item_divider_widht
            )
                ?.let { divider.setDrawable(it) }
            binding.recyclerView.addItemDecoration(divider)
            return SuperGroupViewHolder(context, binding, viewModel)
        }

    }
}
