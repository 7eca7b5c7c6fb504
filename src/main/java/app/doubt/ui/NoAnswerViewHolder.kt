/*
 * A RecyclerView holder for the row shown when a doubt has no answers. create inflates the
 * item_no_answer layout into a DoubtItemBaseBinding. bind then fills its two text views with
 * strings chosen by whether the list was opened from the exam screen.
 */
package app.doubt.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.DoubtItemBaseBinding
import com.dornerio.tbapp.models.exam.examScreen.StringUtil
import com.dornerio.tbapp.models.viewType.NoAnswerItemViewType
import com.dornerio.tbapp.resource_module.R

class NoAnswerViewHolder(private val binding: DoubtItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The view is inflated with attachToParent false, because RecyclerView adds the holder's
         * view to the parent itself.
         */
        fun create(viewGroup: ViewGroup, inflater: LayoutInflater): NoAnswerViewHolder {
            val binding = DataBindingUtil.inflate<DoubtItemBaseBinding>(
                inflater,
                com.dornerio.tbapp.doubt.R.layout.item_no_answer,
                viewGroup,
                false
            )
            return NoAnswerViewHolder(binding)
        }
    }

    fun bind(noAnswerItemViewType: NoAnswerItemViewType) {
        val context = binding.secondText.context
        // stringSwitcher maps the base resource id and the exam-screen flag to the id that
        // getString actually loads.
        val noAnswersText = context.getString(StringUtil.stringSwitcher(
            R.string.no_answers_yet,
            noAnswerItemViewType.isFromExamScreen
        ))
        val beFirstText = context.getString(StringUtil.stringSwitcher(
            R.string.be_the_first_to_solve_this_question,
            noAnswerItemViewType.isFromExamScreen
        ))
        with(binding) {
            // The "no answers" text goes to secondText and the "be the first" text to firstText.
            secondText.text = noAnswersText
            firstText.text = beFirstText
        }
    }
}
