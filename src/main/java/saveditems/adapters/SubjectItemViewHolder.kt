/*
 * Shows one subject cell in the saved-items grid and opens the notes for that subject when tapped.
 * bind puts the item's title and subtitle into the cell and sets a debounced click listener. The
 * click passes the id to the hosting SavedDrariRoActivity's setupSearch and then adds a
 * SavedNotesListFragment for that subject on top of the current screen.
 */
package saveditems.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.SubjectHeaderBase as ItemSavedQuestionSubjectsBase
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.savedItems.SubjectGridItem
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.savedDrariRo.SavedNotesListFragment
import com.dornerio.tbapp.saved_module.saved_notes.savedDrariRo.SavedDrariRoActivity
import norrario.ChapterSelectionListener

class SubjectItemViewHolder(private val binding: ItemSavedQuestionSubjectsBase) : RecyclerView.ViewHolder(
        binding.root
) {


    fun bind(item: SubjectGridItem, viewModel: ChapterSelectionListener) {

        // item.title goes into countView and item.subTitle into titleView.
        binding.countView.text = item.title
        val count = item.count?.toInt()

        binding.titleView.text = item.subTitle
        binding.root.setOnDebouncedClickListener {
            // The click only acts when the hosting context is SavedDrariRoActivity; in any
            // other host it does nothing.
            if (itemView.context is SavedDrariRoActivity) {
                // A null id makes the click do nothing.
                item.id?.let {
                    (itemView.context as SavedDrariRoActivity).setupSearch(it)
                    val savedNotesListFragment = SavedNotesListFragment()
                    val bundle = Bundle()
                    // The fragment gets the subject's id and its title, not the subtitle, as
                    // arguments.
                    bundle.putString("subject_id", item.id)
                    bundle.putString("subject_name", item.title)

                    // add keeps the fragment already in the container underneath, and
                    // addToBackStack lets a back press remove the list and return to the grid.
                    savedNotesListFragment.arguments = bundle
                    (itemView.context as SavedDrariRoActivity)
                            .supportFragmentManager.beginTransaction()
                            .add(R.id.saved_study_notes_fragment_container, savedNotesListFragment)
                            .addToBackStack("SavedDrariRoFragment")
                            .commit()
                }
            }
        }


    }

    companion object SubjectItemFactory {
        private val layoutRes = R.layout.item_saved_question_subjects

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): SubjectItemViewHolder {
            val binding = DataBindingUtil.inflate<ItemSavedQuestionSubjectsBase>(
                inflater,
                layoutRes,
                parent,
                false
            )
            return SubjectItemViewHolder(binding)
        }

        /**
         * The layout id doubles as the view type used by SavedItemsAdapter and
         * SpacingItemDecoration.
         */
        fun getViewType(): Int {
            return layoutRes
        }
    }
}
