/*
 * Fills one similar-question card from a saved question and routes its tap. bind writes the title,
 * its first letter and the question text into the included user header and the card. It then sets
 * a click listener that calls openQuestion with that item, so a recycled holder opens the question
 * it last showed.
 */
package app.doubt.similar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.DoubtAnswerBaseBinding
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.doubt.similarDoubts.fragments.SimilarDoubtQuestionDetailsFragment
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

/**
 * A question from the question bank in the similar-doubts list (similar_question_item): its title
 * and first letter in the header and the question text. A tap opens the question's details page -
 * inside the similar-doubts sheet (useFragmentMode, through the shared view model, like a doubt
 * row), else on the quick-solved screen's back stack.
 */
class SavedQuestionViewHolder(
    private val binding: DoubtAnswerBaseBinding,
    private val fragmentManager: FragmentManager,
    private val similarDoubtSharedViewModel: SimilarDoubtSharedViewModel,
    private val useFragmentMode: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SavedQuestionListData, doubtsRepo: DoubtsRepo) {
        val title = item.title.orEmpty()
        binding.similarDoubtUserInclude.nameText.text = title
        // A missing or empty title falls back to the letter Q; a title of "Algebra" gives "A".
        binding.similarDoubtUserInclude.defaultNameText.text = title.firstOrNull()?.toString() ?: "Q"
        // The HTML is parsed in compact mode and the leading and trailing whitespace left by the
        // parse is trimmed; a null value parses as empty text.
        binding.questionText.text =
            HtmlCompat.fromHtml(item.data?.value.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        binding.cardView.setOnClickListener { openQuestion(item) }
    }

    private fun openQuestion(item: SavedQuestionListData) {
        if (useFragmentMode) {
            // The type and id are recorded only when the question has an id, but the details
            // fragment is selected either way.
            item.id?.let { similarDoubtSharedViewModel.setTypeAndId("question", it) }
            similarDoubtSharedViewModel.selectFragment(
                SimilarDoubtQuestionDetailsFragment.newInstance(item, false),
                "Question"
            )
        } else {
            // Replacing the container and adding the transaction to the back stack lets Back
            // return to the list.
            fragmentManager.beginTransaction()
                .replace(R.id.container, SimilarDoubtQuestionDetailsFragment.newInstance(item, true))
                .addToBackStack(null)
                .commit()
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager,
            similarDoubtSharedViewModel: SimilarDoubtSharedViewModel,
            useFragmentMode: Boolean
        ): SavedQuestionViewHolder {
            // attachToParent is false because the RecyclerView attaches the item itself.
            val binding = DataBindingUtil.inflate<DoubtAnswerBaseBinding>(
                inflater,
                R.layout.similar_question_item,
                parent,
                false
            )
            return SavedQuestionViewHolder(binding, fragmentManager, similarDoubtSharedViewModel, useFragmentMode)
        }
    }
}
