/*
 * Shows one saved question in a RecyclerView row and wires up its taps. The action icon opens a
 * remove popup that hides itself after a delay, and the popup's entry opens a removal dialog.
 * Tapping the row opens a detail pager fragment. The companion inflates the data-bound layout, and
 * bind sets all three click listeners anew for each position. Both the dialog and the fragment go
 * through the hosting NorraRioActivity's fragment manager.
 */
package saved.questions.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.QuestionItemBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.removeSavedItem.RemoveSavedItemDialogFragment
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.NorraRioActivity
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments.SavedSubjectQuestionDetailsViewPagerFragment

class SavedQuestionViewHolder(
        val binding: QuestionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @LayoutRes
        val layoutId = R.layout.item_saved_question_list

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SavedQuestionViewHolder {
            val binding: QuestionItemBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)

            return SavedQuestionViewHolder(binding)
        }
    }

    /**
     * Kept as a single field so that removeCallbacks can cancel a pending hide by identity before
     * a new one is posted.
     */
    private val hidePopupRunnable = Runnable {
        binding.removePopup.root.visibility = View.GONE
    }

    fun bind(savedSubjectQuestionData: SavedSubjectQuestionData, position: Int) {

        // INVISIBLE rather than GONE keeps the source line's space in the layout when there is no
        // title.
        if (savedSubjectQuestionData.title.isNullOrEmpty()){
            binding.sourceText.visibility = View.INVISIBLE
        } else {
            binding.sourceText.text = savedSubjectQuestionData.title
            binding.sourceText.visibility = View.VISIBLE
        }

        binding.questionText.text = parseHtml(savedSubjectQuestionData.question)

        binding.actionIcon.setOnDebouncedClickListener {
            binding.removePopup.root.visibility = View.VISIBLE
            // The menu hides itself after 5000 ms even if the user never picks an option; each tap
            // replaces any pending hide with a new one.
            binding.removePopup.root.removeCallbacks(hidePopupRunnable)
            binding.removePopup.root.postDelayed(hidePopupRunnable, 5000) // to make sure view is dismissed after some time
        }

        binding.removePopup.questionLayout.setOnDebouncedClickListener {
            val removeSavedItemDialogFragment =
                    RemoveSavedItemDialogFragment.newInstance(
                            savedSubjectQuestionData.qid,
                            savedSubjectQuestionData.subjectIdsList,
                            "saved_question"
                    )

            // Assumes the row is inflated inside NorraRioActivity; any other host context
            // makes this cast throw.
            removeSavedItemDialogFragment.show((itemView.context as NorraRioActivity).supportFragmentManager, "RemoveSavedItemDialogFragment")
            // Hides the popup at once; any pending hide stays queued and only sets GONE again.
            binding.removePopup.root.visibility = View.GONE
        }

        binding.root.setOnDebouncedClickListener {
            val savedSubjectQuestionDetailsViewPagerFragment = SavedSubjectQuestionDetailsViewPagerFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("subject_id_list", savedSubjectQuestionData.subjectIdsList)
            bundle.putString("subject_name", savedSubjectQuestionData.subjectName)
            bundle.putString("scroll_to_question_id", savedSubjectQuestionData.qid)
            // The pager is added over the current content of saved_notes_fragment_container rather
            // than replacing it, and the back-stack entry lets Back remove it again.
            savedSubjectQuestionDetailsViewPagerFragment.arguments = bundle
            (itemView.context as NorraRioActivity).supportFragmentManager.beginTransaction()
                    .add(R.id.saved_notes_fragment_container, savedSubjectQuestionDetailsViewPagerFragment)
                    .addToBackStack("QuestionsReAttemptFragment")
                    .commit()
            // The title changes only when a subject name exists; otherwise the activity keeps its
            // current title.
            if (!savedSubjectQuestionData.subjectName.isNullOrEmpty())
                (itemView.context as NorraRioActivity).setTitleText(savedSubjectQuestionData.subjectName)

        }
    }

    /**
     * From API 24 (N) the flags overload is used in compact mode, which separates block elements
     * with single line breaks; older versions fall back to the deprecated single-argument
     * overload.
     */
    private fun parseHtml(html : String) : Spanned {
        val result : Spanned
        result =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                html, Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(html)
        }

        return result;
    }

}
