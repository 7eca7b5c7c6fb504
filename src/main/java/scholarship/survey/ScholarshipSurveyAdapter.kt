/*
 * Shows a mixed list of survey subtitle items and questions in a RecyclerView, choosing a layout
 * per item type. getItemViewType returns the layout resource id as the view type, and
 * onCreateViewHolder maps that id back to the matching holder. onBindViewHolder then binds the
 * item, giving question holders the view model so they can report answers.
 */
package scholarship.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.survey.Question
import com.dornerio.tbapp.models.scholarshipTest.survey.ScholarshipSurveySubtitleItem
import com.dornerio.tbapp.scholarship_module.R
import scholarship.survey.viewholders.SurveyQuestionViewHolder
import scholarship.survey.viewholders.SurveySubtitleViewHolder

class ScholarshipSurveyAdapter(private val viewModel: ScholarshipSurveyViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(SurveyItemDiffCallback()) {

    /**
     * Any item that is neither a subtitle nor a question yields view type 0, which matches no
     * branch in onCreateViewHolder, so holder!! there throws.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            item is ScholarshipSurveySubtitleItem -> R.layout.scholarship_test_successful_text_item
            item is Question -> R.layout.scholarship_test_successful_question_item
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on the holder having been created from this same item's view type.
        when (holder) {
            is SurveySubtitleViewHolder -> holder.bind(item as ScholarshipSurveySubtitleItem)
            is SurveyQuestionViewHolder -> holder.bind(item as Question, viewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        var holder: RecyclerView.ViewHolder? = null

        when (viewType) {
            R.layout.scholarship_test_successful_text_item -> {
                holder = SurveySubtitleViewHolder.create(layoutInflater, parent)
            }
            R.layout.scholarship_test_successful_question_item -> {
                holder = SurveyQuestionViewHolder.create(layoutInflater, parent)
            }
        }
        return holder!!
    }

}
