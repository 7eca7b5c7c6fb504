/*
 * Shows the subtitle item in a single TextView. create inflates
 * scholarship_test_successful_text_item unattached, and bind sets its text from the item's
 * subtitle.
 */
package scholarship.survey.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.survey.ScholarshipSurveySubtitleItem
import com.dornerio.tbapp.scholarship_module.R
import scholarship.databinding.TextBinding

/** The survey's subtitle row: the string resource the item carries. */
class SurveySubtitleViewHolder(private val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ScholarshipSurveySubtitleItem) {
        // The resource is resolved against the view's own context at each bind.
        binding.textView.setText(item.subtitle)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SurveySubtitleViewHolder = SurveySubtitleViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.scholarship_test_successful_text_item, parent, false)
        )
    }
}
