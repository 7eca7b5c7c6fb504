/*
 * Shows one saved subject with its title and question count. A tap records the subject id on the
 * hosting activity and opens a list of that subject's saved questions. The new fragment receives
 * the id and title as arguments and is placed on the back stack.
 */
package saved.questions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.SubjectHeaderBase
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.norraRio.Subject
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.NorraRioActivity
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments.SavedSubjectQuestionsListFragment
import norrario.ChapterSelectionListener

class SavedSubjectViewHolder(
    private val binding: SubjectHeaderBase
): RecyclerView.ViewHolder(binding.root){


    fun bind(
        item: Subject,
        viewModel: ChapterSelectionListener
    ) {
        binding.countView.text = item.title
        // A null count shows as "0 Questions". The count goes through toInt before formatting. The
        // title is written into countView and the count text into titleView.
        binding.titleView.text = "${item.count?.toInt() ?:0} Questions"
        binding.root.setOnDebouncedClickListener {
            // The click handler casts the context to NorraRioActivity, so this holder only
            // works when hosted by that activity.
            item.id?.let {
                (itemView.context as NorraRioActivity).setSubjectId(it)
            }
            // The fragment reads the subject by the keys "subject_id" and "subject_name"; the id
            // may be null here even though setSubjectId is skipped.
            val savedSubjectQuestionsListFragment = SavedSubjectQuestionsListFragment().apply {
                arguments = Bundle().apply {
                    putString("subject_id",item.id)
                    putString("subject_name",item.title)
                }
            }
            (itemView.context as NorraRioActivity)
                .supportFragmentManager.beginTransaction()
                .add(R.id.saved_notes_fragment_container, savedSubjectQuestionsListFragment)
                .addToBackStack(SavedSubjectQuestionsListFragment::class.java.simpleName)
                .commit();
        }

    }

    companion object {
        @LayoutRes
        private val layoutRes: Int =  R.layout.item_saved_question_subjects

        @LayoutRes
        fun getLayoutRes(): Int = layoutRes

        /**
         * Inflates with attachToRoot false for RecyclerView. The !! requires the layout to be a
         * data-binding layout.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): SavedSubjectViewHolder {
            val binding: SubjectHeaderBase? =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)

            return SavedSubjectViewHolder(binding!!)
        }
    }
}
