/*
 * Binds a section header row of the solutions list. The secondary text shows the section name, or
 * "All Questions" when the name is null or empty. Sections with optional questions show a string
 * template with {number} replaced by couldHaveAttempted. Other sections show the section details
 * followed by the localized word for questions.
 */
package app.solutions.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TwoTextBindingBase
import com.dornerio.tbapp.models.tests.solutions.TestSolutionSectionItem
import com.dornerio.tbapp.test.R

class SectionViewHolder(private val binding: TwoTextBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_ID = R.layout.item_solution_section

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): SectionViewHolder {
            val binding: TwoTextBindingBase = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false)
            return SectionViewHolder(binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }
    }

    fun bind(testSolutionSectionItem: TestSolutionSectionItem) {
        binding.secondaryText.text =
            if (testSolutionSectionItem.sectionName.isNullOrEmpty()) "All Questions" else testSolutionSectionItem.sectionName
        // This stays null when the section has optional questions but couldHaveAttempted is null,
        // so the primary text is cleared rather than keeping a recycled row's text.
        var bodyString: String? = null
        // Comparing with true treats a null flag like false, which sends the row to the details
        // branch.
        if (testSolutionSectionItem.hasOptionalQuestions == true) {
            testSolutionSectionItem.couldHaveAttempted?.let {
                // A count of 0 uses its own string resource so the zero case can be worded apart;
                // a count of 5 uses the general template with "{number}" turned into "5".
                if (it == 0) {
                    bodyString = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.optional_question_text_0_question)
                        .replace("{number}", it.toString())
                } else {
                    bodyString = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.optional_question_text)
                        .replace("{number}", it.toString())
                }
            }
        } else {
            // With sectionDetails "25" and the questions string resolving to "Questions", this
            // reads "25 Questions".
            bodyString = "${testSolutionSectionItem.sectionDetails} ${itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.questions)}"
        }
        binding.primaryText.text = bodyString
    }
}
