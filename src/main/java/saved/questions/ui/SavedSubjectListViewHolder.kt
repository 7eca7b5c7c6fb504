/*
 * Shows a two-column grid of saved subjects inside an outer list row, listing at most six subjects
 * until the user expands it. Each bind resets the row to the collapsed state, submits either the
 * whole list or its first six entries, and shows the view-all control only when there are more
 * than six. The toggle listener is re-registered on each bind so it works on the item currently
 * bound. The nested adapter and the grid setup are created on the first bind and reused when the
 * holder is recycled.
 */
package saved.questions.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.SavedSubjectsBase
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.norraRio.NorraRioSubjectList
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.SavedQuestionsItemDecoration
import norrario.NorraRioAdapter
import norrario.ChapterSelectionListener

class SavedSubjectListViewHolder(
    val binding: SavedSubjectsBase
): RecyclerView.ViewHolder(binding.root){

    /**
     * Created on the first bind and kept for the holder's lifetime, so recycling this holder
     * reuses the same nested adapter.
     */
    private lateinit var adapter: NorraRioAdapter
    /**
     * Tracks whether the full list or only the first six subjects is shown; it is reset to
     * collapsed on each bind of this holder.
     */
    private var expanded = false

    /**
     * Each call replaces the click listener, so the captured item and viewModel always belong to
     * the latest bind. Only the collapse path calls markRefreshRequested.
     */
    private fun setupViewAllToggle(
        item: NorraRioSubjectList,
        viewModel: ChapterSelectionListener
    ) {
        binding.viewAllLayout.setOnDebouncedClickListener {
            if (expanded) {
                // subList(0, 6) is a view of the subject list rather than a new list. This path
                // runs only when the toggle is visible, which requires more than six subjects.
                adapter.submitList(item.subjectList.subList(0, 6) as MutableList<*>)
                binding.viewAllIcon.rotation = 90f
                binding.viewAllText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_all)
                viewModel.markRefreshRequested()
                expanded = false
            } else {
                adapter.submitList(item.subjectList as MutableList<*>)
                binding.viewAllIcon.rotation = -90f
                binding.viewAllText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.collapse)
                expanded = true
            }
        }
    }




    fun bind(
        item: NorraRioSubjectList,
        viewModel: ChapterSelectionListener
    ) {

        //SETUP RV
        if(!::adapter.isInitialized) {
            adapter = NorraRioAdapter(viewModel)
            binding.subjectsRecycler.layoutManager = GridLayoutManager(itemView.context, 2)

            binding.subjectsRecycler.adapter = adapter

            // The count check prevents a second decoration from stacking spacing if this setup
            // ever runs again on the same RecyclerView.
            if (binding.subjectsRecycler.itemDecorationCount == 0) {
                binding.subjectsRecycler.addItemDecoration(
                    SavedQuestionsItemDecoration(
                        binding.root.context
                    )
                )
            }
        }

        //SETUP VIEW ALL
        expanded = false
        binding.viewAllIcon.rotation = 90f
        binding.viewAllText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_all)
        // For example, 6 subjects are all shown and the toggle is hidden, while 9 subjects show
        // the first 6 and make the toggle visible.
        if (item.subjectList.size <= 6) {
            adapter.submitList(item.subjectList as MutableList<*>)
            binding.viewAllLayout.visibility = View.GONE
        } else {
            adapter.submitList(item.subjectList.subList(0, 6) as MutableList<*>)
            binding.viewAllLayout.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
        // The listener is registered after the collapsed state is set, so the first tap always
        // expands.
        setupViewAllToggle(item,viewModel)


    }

    companion object {
        @LayoutRes
        private val layoutRes: Int =  R.layout.item_saved_questions_subjects_rv

        @LayoutRes
        fun getLayoutRes(): Int = layoutRes

        /**
         * Inflates with attachToRoot false because the parent RecyclerView attaches the view. The
         * !! requires a data-binding layout.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): SavedSubjectListViewHolder {
            val binding: SavedSubjectsBase? =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)

            return SavedSubjectListViewHolder(binding!!)
        }
    }
}
