/*
 * Shows a section of subject tiles in a nested two-column grid, capped at six until the user
 * expands it. bind creates the inner SavedItemsAdapter once per holder, resets to the collapsed
 * state and submits either the whole list or its first six items. bindViewAll then switches
 * between those two lists and flips the arrow and label. expanded is per-holder state reset on
 * every bind, so a recycled row always starts collapsed.
 */
package saved.items.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.SavedItemSubjectBinding
import saveditems.adapters.SavedItemsAdapter
import saveditems.adapters.SpacingItemDecoration
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.saved_module.R
import norrario.ChapterSelectionListener

class SubjectGridParentViewHolder(
    val binding: SavedItemSubjectBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created on the first bind and reused on every later bind of this holder.
     */
    private var adapter: SavedItemsAdapter? = null
    /**
     * With 8 subjects, the first 6 show and View all appears. With 6 or fewer, all show and the
     * toggle is hidden.
     */
    private val maxVisibleItems = 6
    private var expanded = false


    fun bind(
        item: SubjectGridParent,
        viewModel: ChapterSelectionListener
    ) {


        // The adapter is set only on the first bind; the list is submitted on every bind.
        if (adapter == null) {
            adapter =
                SavedItemsAdapter(viewModel, fragmentManager)
            binding.savedItemSubjectRv.layoutManager = GridLayoutManager(itemView.context, 2)
            binding.savedItemSubjectRv.adapter = adapter
            // The count check keeps the spacing decoration from being added twice to the same
            // inner list.
            if (binding.savedItemSubjectRv.itemDecorationCount == 0) {
                binding.savedItemSubjectRv.addItemDecoration(
                    SpacingItemDecoration(binding.root.context)
                )
            }
        }

        expanded = false
        // 90 degrees is the collapsed arrow angle; the expanded state uses -90.
        binding.viewAllIv.rotation = 90f
        binding.viewAllTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_all)
        if (item.subjectList.size <= maxVisibleItems) {
            adapter!!.submitList(item.subjectList as MutableList<Any>)
            binding.viewAllLl.visibility = View.GONE
        } else {
            adapter!!.submitList(item.subjectList.subList(0, maxVisibleItems) as MutableList<Any>)
            binding.viewAllLl.visibility = View.VISIBLE
        }
        adapter!!.notifyDataSetChanged()

        // The listener is reinstalled on each bind so that it captures the current item and
        // viewModel.
        bindViewAll(item, viewModel)
    }

    private fun bindViewAll(
        item: SubjectGridParent,
        viewModel: ChapterSelectionListener
    ) {
        binding.viewAllLl.setOnDebouncedClickListener {
            // The if expression yields the new state: the collapse branch returns false, the
            // expand branch true. Only collapsing calls markRefreshRequested.
            expanded = if (expanded){
                // This branch can only run after expanding, and the toggle is visible only when
                // there are more than six subjects, so subList(0, 6) stays in range.
                adapter!!.submitList(item.subjectList.subList(0, maxVisibleItems) as MutableList<Any>)
                binding.viewAllIv.rotation = 90f
                binding.viewAllTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_all)
                viewModel.markRefreshRequested()
                false
            } else{
                adapter!!.submitList(item.subjectList as MutableList<Any>)
                binding.viewAllIv.rotation = -90f
                binding.viewAllTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.collapse)
                true
            }
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager
        ): SubjectGridParentViewHolder {
            val binding: SavedItemSubjectBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return SubjectGridParentViewHolder(binding, fragmentManager)
        }

        /**
         * The same layout is inflated for every section row, so create needs the FragmentManager
         * that the inner adapter takes.
         */
        val layoutRes = R.layout.item_subject_grid_parent_rv
    }
}
