/*
 * Shows one subject group as a two-column grid of its subjects with a view-all toggle. bind sets
 * up a nested SavedItemsAdapter once per holder, shows at most six subjects and hides the toggle
 * when six or fewer exist. bindViewAll then switches between the first six and the full list on
 * each click, updating the icon rotation and the label to match.
 */
package saveditems.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.ItemSubjectsBase
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.savedItems.SubjectGridParent
import com.dornerio.tbapp.saved_module.R
import norrario.ChapterSelectionListener

class SubjectGridParentViewHolder(
	val binding: ItemSubjectsBase,
	private var fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {
	private lateinit var adapter: SavedItemsAdapter
	/**
	 * True while the full list is shown; the click handler reads it before flipping it.
	 */
	private var expanded = false
	/**
	 * Each call sets a new listener that captures the latest item; expanded is reset to collapsed
	 * on each bind.
	 */
	private fun bindViewAll(item: SubjectGridParent, viewModel: ChapterSelectionListener) {
		binding.subjectLayout.setOnDebouncedClickListener {
			// Collapsing goes back to the first six subjects and calls markRefreshRequested, while
			// expanding makes no such call; with ten subjects, a first click shows all ten and a
			// second returns to six.
			if (expanded) {
				// subList needs at least six entries; the toggle is visible only when the list has
				// more than six, and expanded only becomes true after a click on it.
				adapter.submitList(item.subjectList.subList(0, 6) as MutableList<Any>)
				binding.subjectIcon.rotation = 90f
				binding.subjectTitle.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_all)
				viewModel.markRefreshRequested()
			} else {
				adapter.submitList(item.subjectList as MutableList<Any>)
				binding.subjectIcon.rotation = -90f
				binding.subjectTitle.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.collapse)
			}
			expanded = !expanded
		}
	}

	fun bind(item: SubjectGridParent, viewModel: ChapterSelectionListener) {

		// The nested adapter and grid are set up only on the first bind; the list and toggle
		// are set for each bound item.
		if (!this::adapter.isInitialized) {
			adapter = SavedItemsAdapter(viewModel, fragmentManager)
			binding.subjectsRecycler.layoutManager = GridLayoutManager(itemView.context, 2)
			binding.subjectsRecycler.adapter = adapter
			// The decoration is only added when none is present, so spacing is never stacked on
			// the nested grid.
			if (binding.subjectsRecycler.itemDecorationCount == 0) {
				binding.subjectsRecycler.addItemDecoration(
					SpacingItemDecoration(binding.root.context)
				)
			}
		}
		if (item.subjectList.size <= 6) {
			adapter.submitList(item.subjectList as MutableList<Any>)
			binding.subjectLayout.visibility = View.GONE
		} else {
			adapter.submitList(item.subjectList.subList(0, 6) as MutableList<Any>)
			binding.subjectLayout.visibility = View.VISIBLE
		}
		expanded = false
		binding.subjectIcon.rotation = 90f
		binding.subjectTitle.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_all)
		// Forces every nested row to rebind, on top of the diff that submitList runs.
		adapter.notifyDataSetChanged()
		bindViewAll(item, viewModel)
	}

	companion object SubjectParentFactory {
		private val layoutRes = R.layout.item_saved_study_notes
		fun create(
			inflater: LayoutInflater,
			parent: ViewGroup,
			fragmentManager: FragmentManager
		): SubjectGridParentViewHolder {
			val binding = DataBindingUtil.inflate<ItemSubjectsBase>(
				inflater, layoutRes, parent, false
			)
			return SubjectGridParentViewHolder(binding, fragmentManager)
		}

		/**
		 * The layout id doubles as the view type that SavedItemsAdapter and SpacingItemDecoration
		 * compare against.
		 */
		fun getViewType(): Int {
			return layoutRes
		}
	}
}
