/*
 * Shows the targets of one super group as a vertical list inside a single row holder. create
 * inflates the row layout and wraps it. bindTargets sets up the inner RecyclerView only on its
 * first call, which it detects by the adapter still being unset. On every call it hands the
 * response's target list to the holder's own TargetAdapter, which diffs it against the previous
 * list.
 */
package cylatix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.layouts.RecyclerBinding

import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import com.dornerio.tbapp.resource_module.R

import decoration.DrawableItemDecoration

import ralbedor.RalbeDorViewModel

class GroupedTargetsViewHolder(
    private val context: Context,
    private val binding: RecyclerBinding,
    private val viewModel: RalbeDorViewModel
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter = TargetAdapter(viewModel)

    fun bindTargets(target: SuperGroupTargets_PyPResponse) {
        // The attached adapter doubles as a set-up flag, so later binds of a reused holder skip
        // set-up and the divider decoration is never added twice.
        val areNotSet = binding.recyclerView.adapter == null
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        if(areNotSet){
            binding.recyclerView.layoutManager = layoutManager
            (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            val divider = DrawableItemDecoration(ContextCompat.getDrawable(context, R.drawable.item_decorator_divider)!!)
            binding.recyclerView.addItemDecoration(divider)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.requestFocus()
        }

        if(arrayOf(target).none { it == null }){
            // A null data or targets value reaches submitList as null, which empties the list.
            adapter.submitList(target.data?.targets)
        }
    }

    companion object {
        fun create(
            context: Context,
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewModel: RalbeDorViewModel
        ): GroupedTargetsViewHolder {
            val binding: RecyclerBinding = DataBindingUtil.inflate(
                layoutInflater,
                com.dornerio.tbapp.ui.R.layout.new_cylatix_grouped_targets_design,
                parent,
                false
            )
            return GroupedTargetsViewHolder(context, binding, viewModel)
        }

    }
}
