/*
 * Shows one student testimonial card. bind sets the name and text, builds a single ranking line
 * from rank, exam and examYear, and loads the student's photo. create inflates the card layout
 * through data binding and passes the given Context along with the binding.
 */
package app.select.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.StudentTestimonial
import com.dornerio.tbapp.select.R
import app.databinding2.TestimonialCardBinding

class TestimonialViewHolder(
        private var context: Context,
        private val binding: TestimonialCardBinding
) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(studentTestimonial: StudentTestimonial) {
        binding.studentNameTv.text = studentTestimonial.name
        binding.studentTestimonialTv.text = studentTestimonial.testimonial
        // Joins the non-blank fields in the order rank, exam, year, with " | " between them. For
        // example, a blank rank with exam "E" and year "Y" gives "E | Y", and if all three are
        // blank the text is empty.
        val concatenatedStudentsRanking = StringBuilder()
        val rank = studentTestimonial.rank
        if (rank.isNotEmpty() && !rank.isBlank()) {
            concatenatedStudentsRanking.append(rank)
        }
        val exam = studentTestimonial.exam
        if (exam.isNotEmpty() && !exam.isBlank()) {
            // The separator is added only after an earlier field, so the line never starts with "
            // | ".
            if (concatenatedStudentsRanking.isNotEmpty()) {
                concatenatedStudentsRanking.append(" | $exam")
            } else {
                concatenatedStudentsRanking.append(exam)
            }
        }
        val examYear = studentTestimonial.examYear
        if (examYear.isNotEmpty() && !examYear.isBlank()) {
            if (concatenatedStudentsRanking.isNotEmpty()) {
                concatenatedStudentsRanking.append(" | $examYear")
            } else {
                concatenatedStudentsRanking.append(examYear)
            }
        }
        binding.studentRankingTv.text = concatenatedStudentsRanking.toString()
        // The image address goes through ensureHttpPrefix before loading, so addresses without a
        // scheme still load.
        ImageUtils.loadPlaceholderImage(
                binding.root.context,
                binding.studentIv,
                (ImageUtils.ensureHttpPrefix(studentTestimonial.image))
        )
    }

    companion object {
        private val LAYOUT_RES = R.layout.tbselect_selections_at_testbook_item

        val layoutId: Int
            get() = LAYOUT_RES

        fun create(
                ctx: Context,
                layoutInflater: LayoutInflater,
                parent: ViewGroup
        ): TestimonialViewHolder {
            val binding =
                    DataBindingUtil.inflate<TestimonialCardBinding>(
                            layoutInflater,
                            layoutId,
                            parent,
                            false
                    )
            return TestimonialViewHolder(ctx, binding)
        }
    }
}
