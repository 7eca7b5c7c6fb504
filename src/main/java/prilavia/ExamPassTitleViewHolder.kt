/*
 * Renders a header row describing a pass offer, created by the Factory through data binding. bind
 * either shows a fixed description string or builds a sentence from the header's student count and
 * exam title.
 */
package prilavia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.exam.prilaVia.PrilaViaTitleHeader
import com.dornerio.tbapp.resource_module.R
import app.databinding3.ImagePairBaseBinding

class ExamPassTitleViewHolder(private val binding: ImagePairBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(examTestbookPassHeader: PrilaViaTitleHeader) {
        val tbPassStudentCount = examTestbookPassHeader.tbPassStudentCount
        // A null or empty count falls back to the plain description alone.
        if (tbPassStudentCount.isNullOrEmpty()) {
            binding.labelText.text = itemView.context.getString(R.string.testbook_pass_description)
        } else {
            // This joins the count, a connecting string, the exam title and a closing string. For
            // example, a count of "500" gives "500" followed by the selections_in text, the title
            // and the ending text, with no spaces added here.
            binding.labelText.text =
                examTestbookPassHeader.tbPassStudentCount.toString() +
                        itemView.context.getString(R.string.selections_in) +
                        examTestbookPassHeader.tbPassExamTitle +
                        itemView.context.getString(R.string.testbook_pass_description_ending_text)
        }
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ExamPassTitleViewHolder {
            return ExamPassTitleViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    com.dornerio.tbapp.R.layout.exam_pass_title_item,
                    viewGroup,
                    false
                )
            )
        }
    }
}
